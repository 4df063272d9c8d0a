@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.chat

import O.currentCompositionLocalScope
import O.end
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope
import app.theme.AppColors

object LoadingImageSlot : (SubcomposeAsyncImageScope, AsyncImagePainter.State.Loading, Composer, Int) -> Unit {
    override fun invoke(
        scope: SubcomposeAsyncImageScope,
        state: AsyncImagePainter.State.Loading,
        composer: Composer,
        changed: Int
    ) {
        // Here the mask is 0x81: skipToGroupEnd() runs only when bit 0x80 is set, bit 0x01 clear, and
        // skipping is true.
        if ((changed and 0x81) == 128 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier
            val boxModifier = androidx.compose.foundation.layout.SizeBridge.height(
                androidx.compose.foundation.layout.SizeBridge.FillWholeMaxWidth,
                120f
            )
            val measurePolicy = s.BoxBridge.maybeCachedBoxMeasurePolicy(Alignment.Center, false)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalScope()
            val materialized = a0.MaterializeBridge.materialize(composer, boxModifier)
            val constructor = y0.ComposeUiNodeCompanion.Constructor
            composer.startReusableNode()
            // inserting chooses createNode(constructor) over useNode(); the set calls below run in the
            // same order as in ErrorImageSlot.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            O.RuntimeBridge.set(composer, y0.ComposeUiNodeCompanion.SetMeasurePolicy, measurePolicy)
            O.RuntimeBridge.set(composer, y0.ComposeUiNodeCompanion.SetResolvedCompositionLocals, localMap)
            val setKeyHash = y0.ComposeUiNodeCompanion.SetCompositeKeyHash
            // setCompositeKeyHash runs when inserting is true or when rememberedValue() no longer equals keyHash.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                A.InlineSteps.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            O.RuntimeBridge.set(composer, y0.ComposeUiNodeCompanion.SetModifier, materialized)
            val indicatorColor = AppColors.accent
            // The indicator uses the accent colour at size 26, inside a box that uses the same 120
            // as ErrorImageSlot's column.
            L.ProgressIndicatorBridge.CircularProgressIndicator(
                androidx.compose.foundation.layout.SizeBridge.size(modifier, 26f), indicatorColor, 2f, 0L, 0, composer, 390,
                24
            )
            // Pairs with startReusableNode() above; an early return between them would skip this call.
            composer.end(true)
        }
    }
}
