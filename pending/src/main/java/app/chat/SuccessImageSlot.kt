package app.chat

import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageContent
import coil.compose.SubcomposeAsyncImageScope

object SuccessImageSlot : (SubcomposeAsyncImageScope, AsyncImagePainter.State.Success, O.m_2, Int) -> Unit {
    override fun invoke(
        scope: SubcomposeAsyncImageScope,
        state: AsyncImagePainter.State.Success,
        composer: O.m_2,
        changed: Int
    ) {
        var dirty = changed
        // When the low two bits are clear, they are filled from coffer(scope): 4 if it returns
        // true, otherwise 2.
        if ((dirty and 6) == 0) {
            dirty = dirty or if ((composer as O.q_2).coffer(scope)) 4 else 2
        }
        // (dirty and 0x83) equals 130 only with bits 0x80 and 0x02 set and bit 0x01 clear.
        if ((dirty and 0x83) == 130 && (composer as O.q_2).bezel()) {
            (composer as O.q_2).fern()
        } else {
            // Only bits 0x0e of dirty are forwarded.
            SubcomposeAsyncImageContent(scope, null, null, null, null, null, 0.0f, null, false, composer, dirty and 0xe, 255)
        }
    }
}
