package app.chat

import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope
import t3.AppColors

object LoadingImageSlot : (SubcomposeAsyncImageScope, AsyncImagePainter.State.Loading, O.m_2, Int) -> Unit {
    override fun invoke(
        scope: SubcomposeAsyncImageScope,
        state: AsyncImagePainter.State.Loading,
        composer: O.m_2,
        changed: Int
    ) {
        // Here the mask is 0x81: fern() runs only when bit 0x80 is set, bit 0x01 clear, and
        // bezel() returns true.
        if ((changed and 0x81) == 128 && (composer as O.q_2).bezel()) {
            (composer as O.q_2).fern()
        } else {
            val modifier = a0.l_2.casketine
            val boxModifier = androidx.compose.foundation.layout.c_2.bandine(
                androidx.compose.foundation.layout.c_2.arbor,
                120
            )
            val measurePolicy = s.n_2.bandine(a0.b_2.claspine, false)
            val impl = composer as O.q_2
            val keyHash = impl.fern
            val localMap = impl.olive()
            val materialized = a0.a_2.brocadeine(composer, boxModifier)
            val constructor = y0.j_2.honor
            impl.tome()
            // pearline chooses forge(constructor) over sage(); the tongs calls below run in the
            // same order as in ErrorImageSlot.
            if (impl.pearline) {
                impl.forge(constructor)
            } else {
                impl.sage()
            }
            O.d_2.tongs(composer, y0.j_2.coffer, measurePolicy)
            O.d_2.tongs(composer, y0.j_2.bandine, localMap)
            val setKeyHash = y0.j_2.drawerine
            // grace runs when pearline is true or when garnetine() no longer equals keyHash.
            if (impl.pearline || impl.garnetine() != keyHash) {
                A.f0_2.grace(keyHash, impl, keyHash, setKeyHash)
            }
            O.d_2.tongs(composer, y0.j_2.brocadeine, materialized)
            val indicatorColor = AppColors.accent
            // The indicator uses the accent colour at size 26, inside a box that uses the same 120
            // as ErrorImageSlot's column.
            L.M_2.casketine(
                androidx.compose.foundation.layout.c_2.beryl(modifier, 26), indicatorColor, 2, 0L, 0, composer, 390,
                24
            )
            // Pairs with tome() above; an early return between them would skip this call.
            impl.onyx(true)
        }
    }
}
