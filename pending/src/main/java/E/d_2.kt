/*
 * Forwards every captured field and the composer to j0_2.brocadeine and ignores the value in p2.
 */
package E

import kotlin.jvm.internal.Lambda

class d_2(
        @JvmField val brocadeine: p_2,
        @JvmField val bandine: Boolean,
        @JvmField val coffer: S0.f_2,
        @JvmField val drawerine: Boolean,
        @JvmField val claspine: Long,
        @JvmField val villa: a0.o_2,
        @JvmField val beryl: Int
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as O.m_2
        (p2 as Number).toInt()
        // beryl or 1 sets bit 1 before banner sees it: beryl = 6 gives 7, and an odd beryl stays
        // unchanged.
        j0_2.brocadeine(brocadeine, bandine, coffer, drawerine, claspine, villa, composer, O.RuntimeBridge.banner(beryl or 1))
        return Unit
    }
}
