package app.chat

import androidx.compose.runtime.Composer
import app.ui.compose
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageContent
import coil.compose.SubcomposeAsyncImageScope

object SuccessImageSlot : (SubcomposeAsyncImageScope, AsyncImagePainter.State.Success, Composer, Int) -> Unit {
    override fun invoke(
        scope: SubcomposeAsyncImageScope,
        state: AsyncImagePainter.State.Success,
        composer: Composer,
        changed: Int
    ) {
        var dirty = changed
        // When the low two bits are clear, they are filled from changed(scope): 4 if it returns
        // true, otherwise 2.
        if ((dirty and 6) == 0) {
            dirty = dirty or if (composer.changed(scope)) 4 else 2
        }
        // (dirty and 0x83) equals 130 only with bits 0x80 and 0x02 set and bit 0x01 clear.
        if ((dirty and 0x83) == 130 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Every parameter of the content takes its default.
            composer.compose { scope.SubcomposeAsyncImageContent() }
        }
    }
}
