/*
 * Draws the error state of an async image load: a full-width column 120 high with padding 18,
 * centred both ways, holding a muted broken-image icon of size 32 above a centred 12 sp caption.
 * invoke builds the column's layout node by hand through the composer in a fixed order: it starts
 * a reusable node, creates or reuses it, then sets the measure policy, composition locals, key
 * hash and modifier. It then emits the two children and ends the node. The icon vector is built on
 * first use and kept in C2.IconGetters.brokenImage for later calls.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.chat

import O.currentCompositionLocalScope
import O.end
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.text.style.TextAlign
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope
import app.theme.AppColors
import app.theme.FontFamilies

object ErrorImageSlot : (SubcomposeAsyncImageScope, AsyncImagePainter.State.Error, Composer, Int) -> Unit {
    override fun invoke(
        scope: SubcomposeAsyncImageScope,
        state: AsyncImagePainter.State.Error,
        composer: Composer,
        changed: Int
    ) {
        // Same 0x81 mask and skipToGroupEnd() condition as LoadingImageSlot.
        if ((changed and 0x81) == 128 && composer.skipping) {
            // Skipping keeps the column and children from an earlier pass, so none of the steps
            // below run.
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier
            // The column uses fraction 1.0f, 120 via height, then padding 18.
            val columnModifier = androidx.compose.foundation.layout.PaddingBridge.padding(
                androidx.compose.foundation.layout.SizeBridge.height(
                    androidx.compose.foundation.layout.SizeBridge.fillMaxWidth(modifier, 1.0f),
                    120f
                ),
                18f
            )
            val horizontalAlignment = Alignment.CenterHorizontally
            val measurePolicy = s.ColumnBridge.columnMeasurePolicy(Arrangement.Center, horizontalAlignment, composer, 54)
            // The key hash and locals are read before the node starts, because the set calls below
            // need them.
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalScope()
            val materialized = a0.MaterializeBridge.materialize(composer, columnModifier)
            val constructor = y0.ComposeUiNodeCompanion.Constructor
            composer.startReusableNode()
            // inserting is true the first time this slot is composed, so the node is created; on
            // later passes the existing node is reused.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            // The measure policy, locals, key hash and modifier are all applied to the node before
            // any child is emitted.
            O.RuntimeBridge.set(composer, y0.ComposeUiNodeCompanion.SetMeasurePolicy, measurePolicy)
            O.RuntimeBridge.set(composer, y0.ComposeUiNodeCompanion.SetResolvedCompositionLocals, localMap)
            val setKeyHash = y0.ComposeUiNodeCompanion.SetCompositeKeyHash
            // setCompositeKeyHash runs when inserting is true or when rememberedValue() differs from keyHash.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                A.InlineSteps.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            O.RuntimeBridge.set(composer, y0.ComposeUiNodeCompanion.SetModifier, materialized)
            // Broken-image icon, built once and cached
            var icon = C2.IconGetters.brokenImage
            // The vector is built only while the cached field is null, then stored, so later calls
            // skip the path building.
            if (icon == null) {
                val builder = m0.ImageVectorBridge("Outlined.BrokenImage", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                val fill = h0.SolidColor(Color.Black)
                val path = PathBuilder()
                // Each curveToRelative call ends 2 units away on both axes and the straight runs are 14, so
                // each side spans 3 + 2 + 14 + 2 = 21.
                path.moveTo(19.0f, 3.0f)
                path.lineTo(5.0f, 3.0f)
                // From (5, 3) this curve ends at (3, 5), rounding the top-left corner; the other
                // three curves round the remaining corners the same way.
                path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                path.verticalLineToRelative(14.0f)
                path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                path.horizontalLineToRelative(14.0f)
                path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                path.lineTo(21.0f, 5.0f)
                path.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                path.close()
                // The second and third subpaths start at (19, 19) and (19, 9.59); each is ended by
                // close() before the next moveTo().
                path.moveTo(19.0f, 19.0f)
                path.lineTo(5.0f, 19.0f)
                // From (5, 19) the edge rises to (5, 14.42). The relative steps then zigzag
                // through (5.99, 15.41), (9.99, 11.41), (13.99, 15.41) and (17.99, 11.42), and the
                // right edge at x 19 closes the lower shape.
                path.verticalLineToRelative(-4.58f)
                path.lineToRelative(0.99f, 0.99f)
                path.lineToRelative(4.0f, -4.0f)
                path.lineToRelative(4.0f, 4.0f)
                path.lineToRelative(4.0f, -3.99f)
                path.lineTo(19.0f, 12.43f)
                path.lineTo(19.0f, 19.0f)
                path.close()
                path.moveTo(19.0f, 9.59f)
                // These steps zigzag back through (17.99, 8.58), (13.99, 12.59), (9.99, 8.59),
                // (5.99, 12.59) and (5, 11.59). Each vertex sits about 2.8 above the lower zigzag,
                // so a gap splits the two shapes.
                path.lineToRelative(-1.01f, -1.01f)
                path.lineToRelative(-4.0f, 4.01f)
                path.lineToRelative(-4.0f, -4.0f)
                path.lineToRelative(-4.0f, 4.0f)
                path.lineToRelative(-0.99f, -1.0f)
                path.lineTo(5.0f, 5.0f)
                path.horizontalLineToRelative(14.0f)
                // Rising 4.59 from (19, 5) returns to the start point (19, 9.59).
                path.verticalLineToRelative(4.59f)
                path.close()
                m0.ImageVectorBridge.addPath(builder, path.nodes, fill)
                icon = builder.build()
                C2.IconGetters.brokenImage = icon
            }
            val mutedColor = AppColors.textMuted
            L.IconBridge.Icon(
                icon, null, androidx.compose.foundation.layout.SizeBridge.size(modifier, 32f), mutedColor, composer, 432,
                0
            )
            val fontFamily = FontFamilies.body
            val fontSize = M0.UnitsAndSaveable.sp(12)
            // The caption is size 12, with 8 passed in padding's second slot (top).
            L.TextBridge.Text(
                "\u041e\u0442\u043a\u0440\u044b\u0442\u043a\u0430 \u043d\u0435 \u0437\u0430\u0433\u0440\u0443\u0437\u0438\u043b\u0430\u0441\u044c",
                androidx.compose.foundation.layout.PaddingBridge.padding(modifier, 0.0f, 8f, 0.0f, 0.0f, 13), mutedColor, fontSize,
                null, null, fontFamily, 0L, null, TextAlign.Center, 0L, 0, false, 0, 0, null, null, composer, 3126, 0,
                130480
            )
            // Pairs with startReusableNode() above, matching LoadingImageSlot.
            composer.end(true)
        }
    }
}
