package O

import androidx.compose.ui.graphics.vector.PathBuilder

/** PathBuilder() (the number is the id of the merged class the builder once was, and is not used). */
fun W0_2(@Suppress("UNUSED_PARAMETER") kind: Int): PathBuilder = PathBuilder()
