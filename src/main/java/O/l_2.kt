package O

import androidx.compose.runtime.Composer

/** The project's handle on Composer.Companion: the marker of an empty remembered slot. */
object l_2 {
    @JvmField
    val casketine: Any = Composer.Empty
}
