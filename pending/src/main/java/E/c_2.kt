/*
 * Composable lambda that, unless skipped, passes z0.g0_2.garnet.casketine(brocadeine) and a b_2
 * built from the other four fields to O.RuntimeBridge.casketine.
 */
package E

import kotlin.jvm.internal.Lambda
import z0.K0_2

class c_2(
        @JvmField val brocadeine: K0_2,
        @JvmField val bandine: Long,
        @JvmField val coffer: Boolean,
        @JvmField val drawerine: a0.o_2,
        @JvmField val claspine: p_2
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as O.m_2
        // A new b_2 is built on each call that is not skipped; skipping needs p2's low two bits to
        // equal 2 and bezel() to be true.
        if (((p2 as Number).toInt() and 3) != 2 || !(composer as O.ComposerEnds).bezel()) {
            O.RuntimeBridge.casketine(z0.g0_2.garnet.casketine(brocadeine), W.b_2.honor(-1426434671, b_2(bandine, coffer, drawerine, claspine), composer), composer, 56)
            return Unit
        }
        (composer as O.ComposerEnds).fern()
        return Unit
    }
}
