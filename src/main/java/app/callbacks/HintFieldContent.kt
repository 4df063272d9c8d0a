/*
 * Wraps an input field's inner content in a padded Box-style layout node, as a lambda that takes
 * the content, the Composer and change flags. The flags are completed first: when neither of the
 * two low bits is set, 4 is added if the content instance changed, otherwise 2. The lambda then
 * either skips the whole group or emits the node. Inside the node, a hint Text is emitted only
 * while text is empty, followed by the inner content. The node is started, its properties are set,
 * the hint group is opened and closed, the content is called, and the node is closed, in that
 * fixed order.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.callbacks

import O.currentCompositionLocalScope
import O.end
import androidx.compose.runtime.Composer

import androidx.compose.ui.Alignment
import app.theme.AppColors
import app.theme.AppTypography

/** Оформление поля ввода: Box с отступами, подсказка при пустом тексте, затем само поле. */
internal class HintFieldContent(
    private val text: String,
    private val isPassword: Boolean,
) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        @Suppress("UNCHECKED_CAST")
        val content = p1 as (Composer, Int) -> Any?
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        // Example: a changed value of 16 with an unchanged content instance becomes 18. A value of
        // 1 already has a low bit set and is kept as it is.
        val effectiveChanged = if ((changed and 6) == 0) {
            changed or if (composer.changedInstance(content)) 4 else 2
        } else {
            changed
        }
        // With 18, 18 and 19 is 18, so the group is skipped only if the composer is skipping. With
        // 2 or 22, the masked value differs from 18, and the node is always emitted.
        if ((effectiveChanged and 19) != 18 || !composer.skipping) {
            val boxModifier = androidx.compose.foundation.layout.PaddingBridge.padding(
                androidx.compose.foundation.layout.SizeBridge.FillWholeMaxWidth,
                16f,
                0.0f,
                2,
            )
            // The layout policy is CenterStart with false as its second argument. So the hint and
            // the field are placed from the start edge, centred vertically.
            val measurePolicy = s.BoxBridge.maybeCachedBoxMeasurePolicy(Alignment.CenterStart, false)
            val composerImpl = composer
            val compoundKeyHash = composerImpl.compoundKeyHash
            val localMap = composerImpl.currentCompositionLocalScope()
            val materializedModifier = a0.MaterializeBridge.materialize(composer, boxModifier)
            val nodeFactory = y0.ComposeUiNodeCompanion.Constructor
            // If inserting is set, a new node is built from nodeFactory; otherwise the existing
            // node is reused. The node is closed by end(true).
            composerImpl.startReusableNode()
            // Properties are set only after this node is created or reused. Moving the set calls
            // above it would target the wrong node.
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            O.RuntimeBridge.set(
                composer,
                y0.ComposeUiNodeCompanion.SetMeasurePolicy,
                measurePolicy,
            )
            O.RuntimeBridge.set(
                composer,
                y0.ComposeUiNodeCompanion.SetResolvedCompositionLocals,
                localMap,
            )
            val keyHashSetter = y0.ComposeUiNodeCompanion.SetCompositeKeyHash
            // A reused node whose remembered value already equals compoundKeyHash skips the
            // key-hash setter.
            if (composerImpl.inserting || composerImpl.rememberedValue() != compoundKeyHash) {
                A.InlineSteps.setCompositeKeyHash(compoundKeyHash, composerImpl, compoundKeyHash, keyHashSetter)
            }
            O.RuntimeBridge.set(
                composer,
                y0.ComposeUiNodeCompanion.SetModifier,
                materializedModifier,
            )
            // The hint is wrapped in a group opened here and closed by end(false). Keep this pair
            // balanced around the if.
            composerImpl.startReplaceGroup(964865323)
            // The hint appears only for an empty string. A single space counts as text and hides
            // it.
            if (text.length == 0) {
                // Password fields show a masked placeholder rather than the prompt text.
                val hintText = if (isPassword) "••••••••" else "Заполните поле"
                val hintColor = h0.ColorBridge.copy(AppColors.text, 0.35f)
                L.TextBridge.Text(
                    hintText,
                    null,
                    hintColor,
                    M0.UnitsAndSaveable.sp(14),
                    null,
                    null,
                    AppTypography.fontFamily,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    1,
                    0,
                    null,
                    null,
                    composer,
                    3072,
                    3072,
                    122802,
                )
            }
            composerImpl.end(false)
            // The content receives only the bits under mask 14 of the completed flags. Because it
            // runs after the hint group closes, the field is emitted after the hint inside the
            // same node.
            content.invoke(composer, effectiveChanged and 14)
            composerImpl.end(true)
        } else {
            // When skipped, no hint or content is emitted, and the previous output stays.
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
