/*
 * Emits composable content whose layout depends on whether brocadeine holds a specified offset.
 * With an offset, it opens a group, builds a row node sized from that offset and calls
 * j0_2.bandine inside it. Without one, it opens only a group and calls j0_2.bandine with the
 * coffer modifier. Both paths remember an a_2 built from drawerine, and the whole body is skipped
 * when the composer allows it.
 */
package E

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

class b_2(
        @JvmField val brocadeine: Long,
        @JvmField val bandine: Boolean,
        @JvmField val coffer: a0.o_2,
        @JvmField val drawerine: p_2
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as O.m_2
        // The body is skipped through fern() only when the low two bits of p2 equal 2 and bezel()
        // returns true; any other combination runs the content.
        if (((p2 as Number).toInt() and 3) != 2 || !(composer as O.ComposerEnds).bezel()) {
            // 9205357640488583168L is the unspecified offset
            if (brocadeine != 9205357640488583168L) {
                val composer2 = composer as O.ComposerEnds
                composer2.folio(-837727128)
                val arrangement = if (bandine) s.b_2.honor else s.b_2.casketine
                // The two size arguments come from T0.g_2.honor and T0.g_2.casketine applied to
                // the same packed offset.
                val modifier2 = androidx.compose.foundation.layout.SizeBridge.villa(coffer, T0.g_2.honor(brocadeine), T0.g_2.casketine(brocadeine), 0f, 0f, 12)
                val style = s.RowBridge.rowMeasurePolicy(arrangement, Alignment.Top, composer2, 0)
                val restart = composer2.fern
                val locals = composer2.olive()
                val layoutMod = a0.MaterializeBridge.materialize(composer2, modifier2)
                val key = y0.ComposeUiNodeCompanion.Constructor
                composer2.tome()
                // When pearline is true the node is made from the ComposeUiNode constructor
                // through forge; otherwise sage() runs instead.
                if (composer2.pearline) {
                    composer2.forge(key)
                } else {
                    composer2.sage()
                }
                O.RuntimeBridge.set(composer2, y0.ComposeUiNodeCompanion.SetMeasurePolicy, style)
                O.RuntimeBridge.set(composer2, y0.ComposeUiNodeCompanion.SetResolvedCompositionLocals, locals)
                // The composite key hash is written only when pearline is true or the slot value
                // read by garnetine differs from restart, so an unchanged hash is not written
                // again.
                if (composer2.pearline || composer2.garnetine() != restart) {
                    A.InlineSteps.setCompositeKeyHash(restart, composer2, restart, y0.ComposeUiNodeCompanion.SetCompositeKeyHash)
                }
                O.RuntimeBridge.set(composer2, y0.ComposeUiNodeCompanion.SetModifier, layoutMod)
                val modifierCompanion = Modifier
                val changed = composer2.claspine(drawerine)
                var remembered = composer2.garnetine()
                // The a_2 lambda is rebuilt only when drawerine changed or the slot holds the
                // Composer.Empty sentinel; otherwise the stored instance is reused.
                if (changed || remembered === Composer.Empty) {
                    remembered = a_2(drawerine, 0)
                    composer2.orchard(remembered)
                }
                j0_2.bandine(modifierCompanion, remembered as Function0<*>, bandine, composer2, 6)
                // onyx(true) follows the node work begun by tome, and onyx(false) then ends the
                // path, as in the branch without a row, which never calls tome.
                composer2.onyx(true)
                composer2.onyx(false)
                return Unit
            }
            val composer3 = composer as O.ComposerEnds
            composer3.folio(-836867312)
            val changed2 = composer3.claspine(drawerine)
            var remembered3 = composer3.garnetine()
            // The same remember rule as above applies, but this a_2 carries 1 and the content gets
            // coffer directly with flag 0 instead of Modifier with 6.
            if (changed2 || remembered3 === Composer.Empty) {
                remembered3 = a_2(drawerine, 1)
                composer3.orchard(remembered3)
            }
            j0_2.bandine(coffer, remembered3 as Function0<*>, bandine, composer3, 0)
            composer3.onyx(false)
            return Unit
        }
        (composer as O.ComposerEnds).fern()
        return Unit
    }
}
