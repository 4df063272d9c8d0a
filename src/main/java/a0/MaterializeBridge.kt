/*
 * Exposes Composer.materialize as a static method, so code that holds its own Composer can call
 * it.
 */
package a0

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

/** Bridge to Composer.materialize(modifier) (ComposedModifierKt.materializeModifier). */
object MaterializeBridge {
    @JvmStatic
    fun materialize(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
}
