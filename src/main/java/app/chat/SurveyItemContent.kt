/*
 * Draws three survey list pieces from one fixed text string, and kind picks the piece. Kind 0
 * draws the text alone in ColorText. Kind 1 places a SectionHeader for it inside a full-width row
 * pushed to the end edge. Any other kind draws a full-width column that wraps passed-in content
 * and shows a hint while the text is empty. Kinds 0 and 1 skip on the 0x11 flag check, while the
 * last branch first folds changedInstance(content) into dirty. Node branches set measure policy,
 * locals, key hash and modifier in the same order before drawing children and closing with
 * end(true).
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.chat

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyItemScope
import O.currentCompositionLocalScope
import O.end
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme.AppFontFamily
import app.theme.ColorHint
import app.theme.ColorText
import app.ui.compose

/**
 * text is a plain String fixed at construction, so the empty check and the drawn text change only
 * when a new instance is built. Every kind value other than 0 and 1 reaches the column branch.
 */
class SurveyItemContent(
    val text: String,
    val kind: Int
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Arguments are cast per branch, and in the last branch the first one is the inner content
     * lambda.
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        when (kind) {
            0 -> {
                scope as LazyItemScope
                composer as Composer
                val flags = (changed as Number).toInt()
                // Only flags with bit 0x10 set and bit 0x01 clear reach the skipping check. For
                // example, 0x10 gives 16 and may take skipToGroupEnd(), while 0x11 gives 17 and always
                // draws.
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Plain text drawn in ColorText and AppFontFamily.
                    L.TextBridge.Text(text, null, ColorText, 0L, null, null, AppFontFamily, 0L, null, null, 0L, 0, false, 0,
                        0, null, null, composer, 0, 0, 131002)
                }
            }
            1 -> {
                scope as LazyItemScope
                composer as Composer
                val flags = (changed as Number).toInt()
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = androidx.compose.foundation.layout.SizeBridge.fillMaxWidth(Modifier, 1.0f)
                    // Arrangement.End pushes the header to the end edge of the full-width row.
                    val measurePolicy = s.RowBridge.rowMeasurePolicy(Arrangement.End, Alignment.Top, composer, 6)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalScope()
                    val materialized = a0.MaterializeBridge.materialize(composer, modifier)
                    val factory = y0.ComposeUiNodeCompanion.Constructor
                    // Create or reuse the layout node, then apply policy, locals, key hash and modifier
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    O.RuntimeBridge.set(composer, y0.ComposeUiNodeCompanion.SetMeasurePolicy, measurePolicy)
                    O.RuntimeBridge.set(composer, y0.ComposeUiNodeCompanion.SetResolvedCompositionLocals, localMap)
                    val setKeyHash = y0.ComposeUiNodeCompanion.SetCompositeKeyHash
                    // The hash is written only for a new node or when the remembered one differs.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        A.InlineSteps.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    O.RuntimeBridge.set(composer, y0.ComposeUiNodeCompanion.SetModifier, materialized)
                    // The header is composed while the row node is open, so it becomes the row's
                    // child.
                    composer.compose { SectionHeader(text) }
                    composer.end(true)
                }
            }
            else -> {
                // Here the first argument is the content placed under the hint.
                val content = scope as (Any?, Any?) -> Any?
                composer as Composer
                val flags = (changed as Number).toInt()
                // When bits 2 and 4 are both clear, changedInstance(content) sets one of them: 4 if it
                // returns true, else 2. For example, flags 16 becomes 20 or 18.
                val dirty = if ((flags and 6) == 0) flags or (if (composer.changedInstance(content)) 4 else 2) else flags
                // With the dirty values above, 18 may skip, while 20 always redraws.
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = androidx.compose.foundation.layout.SizeBridge.fillMaxWidth(Modifier, 1.0f)
                    // The column stacks the hint and the content from the top, aligned to the
                    // start edge.
                    val measurePolicy = s.ColumnBridge.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalScope()
                    val materialized = a0.MaterializeBridge.materialize(composer, modifier)
                    val factory = y0.ComposeUiNodeCompanion.Constructor
                    // Create or reuse the layout node, then apply policy, locals, key hash and modifier
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    O.RuntimeBridge.set(composer, y0.ComposeUiNodeCompanion.SetMeasurePolicy, measurePolicy)
                    O.RuntimeBridge.set(composer, y0.ComposeUiNodeCompanion.SetResolvedCompositionLocals, localMap)
                    val setKeyHash = y0.ComposeUiNodeCompanion.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        A.InlineSteps.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    O.RuntimeBridge.set(composer, y0.ComposeUiNodeCompanion.SetModifier, materialized)
                    // This fixed-key group is closed by end(false) below, around the optional
                    // hint text.
                    composer.startReplaceGroup(2041944481)
                    // Placeholder shown while the field is empty
                    if (text.length == 0) {
                        // The hint uses ColorHint at 45% alpha, 15 sp, with a 21 sp line height.
                        L.TextBridge.Text("Несколько слов о вас — это увидят в анкете",
                            null, h0.ColorBridge.copy(ColorHint, 0.45f), M0.UnitsAndSaveable.sp(15), null, null, AppFontFamily, 0L,
                            null, null, M0.UnitsAndSaveable.sp(21), 0, false, 0, 0, null, null, composer, 1576326, 6, 129970)
                    }
                    composer.end(false)
                    // Passes bits 2, 4 and 8 of dirty, so dirty 20 gives 4 and dirty 18 gives 2.
                    content(composer, dirty and 0xe)
                    // Closes the column node.
                    composer.end(true)
                }
            }
        }
        return Unit
    }
}
