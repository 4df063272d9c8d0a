package a0

import androidx.compose.ui.Modifier

/** The project's handle on Modifier.Companion, the empty modifier every chain starts from. */
object l_2 {
    @JvmField
    val casketine: Modifier = Modifier
}
