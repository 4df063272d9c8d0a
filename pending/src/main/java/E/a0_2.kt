/*
 * Runs one of three behaviours picked by brocadeine and casts its arguments and bandine to that
 * behaviour's types, so a wrong type ends in ClassCastException. Branch 0 clamps a packed position
 * into a layout's bounds and, if the adjusted position passes diligence, drives the h0_2 manager
 * through a fixed call sequence. Branch 1 resolves a Typeface, caching non-O_2 results in the
 * resolver. Branch 2 forwards to a W.a_2 delegate unless the composer lets it skip.
 */
package E

import android.graphics.Typeface
import androidx.compose.ui.text.font.FontWeight
import kotlin.jvm.internal.Lambda

/**
 * Four-argument lambda whose branch is chosen by brocadeine: 0, 1 and 2 pick fixed branches, and
 * every other value only applies the skip check. bandine is cast to a different type in each
 * branch.
 */
class a0_2(
        @JvmField val brocadeine: Int,
        @JvmField val bandine: Any?
) : Lambda<Any?>(4), (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        return when (brocadeine) {
            0 -> {
                val touchMode = p1 as Boolean
                val coordinates = p2 as w0.s_2
                var position = (p3 as g0.c_2).casketine
                val adjustment = p4 as t_2
                val size = coordinates.virtue()
                // virtue() packs width in the high 32 bits and height in the low 32; e.g. (100L
                // shl 32) or 50L gives width 100 and height 50.
                val width = (size shr 32).toInt().toFloat()
                val height = (size and 0xffffffffL).toInt().toFloat()
                val x = g0.c_2.brocadeine(position)
                val inside = 0.0f <= x && x <= width && g0.c_2.bandine(position).let { 0.0f <= it && it <= height }
                // Each axis is clamped on its own: with width 100 and height 50, x = -5 becomes 0
                // and y = 70 becomes 50, while an in-range axis keeps its value.
                if (!inside) {
                    // clamp the position into the layout bounds
                    position = M0.ShadowAndBorder.claspine(
                            if (g0.c_2.brocadeine(position) < 0.0f) 0.0f
                            else if (g0.c_2.brocadeine(position) > width) width else g0.c_2.brocadeine(position),
                            if (g0.c_2.bandine(position) < 0.0f) 0.0f
                            else if (g0.c_2.bandine(position) > height) height else g0.c_2.bandine(position))
                }
                val manager = bandine as h0_2
                val adjusted = h0_2.casketine(manager, coordinates, position)
                // When diligence rejects the adjusted position nothing on the manager changes, and
                // the lambda still returns Unit.
                if (M0.ShadowAndBorder.diligence(adjusted)) {
                    manager.forge(touchMode)
                    manager.tilline = null
                    // 9205357640488583168L is the unspecified offset
                    manager.onyx(adjusted, 9205357640488583168L, false, adjustment)
                    manager.claspine.honor()
                    manager.twill(false)
                }
                Unit
            }
            1 -> {
                val family = p1 as M0.o_2
                val weight = p2 as FontWeight
                val style = (p3 as M0.x_2).casketine
                val synthesis = (p4 as M0.y_2).casketine
                val resolver = bandine as P0.c_2
                val result = (resolver.claspine as M0.p_2).honor(family, weight, style, synthesis)
                if (result !is M0.O_2) {
                    // A non-O_2 result is wrapped with the previous resolver.olive, and that
                    // wrapper replaces olive before its drawerine is returned.
                    val cached = g2.e_2(result, resolver.olive)
                    resolver.olive = cached
                    cached.drawerine as Typeface
                } else {
                    result.brocadeine as Typeface
                }
            }
            2 -> {
                val scope = p1 as t.c_2
                (p2 as Number).toInt()
                val composer = p3 as O.m_2
                var changed = (p4 as Number).toInt()
                // Bits 2 and 4 both clear means the scope bits are still unknown, so the composer
                // is asked: changed = 0 becomes 4 when coffer(scope) is true and 2 when it is
                // false.
                if ((changed and 6) == 0) {
                    changed = changed or (if (!(composer as O.ComposerEnds).coffer(scope)) 2 else 4)
                }
                // Skipping needs bits 2 and 128 set and bit 1 clear; with changed = 130 and
                // bezel() true, fern() runs and the delegate is never called.
                if ((changed and 0x83) == 130) {
                    val impl = composer as O.ComposerEnds
                    if (impl.bezel()) {
                        impl.fern()
                        return Unit
                    }
                }
                (bandine as W.a_2).invoke(scope, composer, changed and 0xe)
                Unit
            }
            else -> {
                val scope = p1 as t.c_2
                val index = (p2 as Number).toInt()
                val composer = p3 as O.m_2
                val changed = (p4 as Number).toInt()
                val withScope = if ((changed and 6) == 0) changed or (if (!(composer as O.ComposerEnds).coffer(scope)) 2 else 4) else changed
                val dirty = if ((changed and 0x30) == 0) withScope or (if ((composer as O.ComposerEnds).brocadeine(index)) 32 else 16) else withScope
                // Here the computed bits only decide whether fern() runs, and the result is Unit
                // either way; 146 needs bits 2, 16 and 128 set and bit 1 clear.
                if ((dirty and 0x93) == 146) {
                    val impl = composer as O.ComposerEnds
                    if (impl.bezel()) {
                        impl.fern()
                        return Unit
                    }
                }
                Unit
            }
        }
    }
}
