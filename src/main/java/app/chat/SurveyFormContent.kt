/*
 * Draws five pieces of the survey form from one lambda class, and kind picks the piece: 0 is a
 * fixed 8-column grid panel, 1 is a box that wraps passed-in field content with a placeholder, 2
 * is a clickable delete block, 3 is the name field, and any other kind is the about field. Every
 * branch works on the one text state. Each remembered callback is rebuilt only when
 * composer.changed(text) reports a change or the slot still holds Composer.Empty. Branches 1 and 2
 * build their layout node by hand in a fixed order: start a reusable node, create or reuse it, set
 * measure policy, locals, key hash and modifier, draw children, then end(true).
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.chat

import O.currentCompositionLocalScope
import O.end
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.callbacks.FieldValueSetter
import app.callbacks.StateSetterAction
import app.theme.AppFontFamily
import app.theme.ColorBorder
import app.theme.ColorMuted
import app.theme.ColorText
import app.ui.compose

/**
 * kind chooses the branch in invoke, and any value other than 0 to 3, such as 7, falls to the
 * about field. text is shared by all branches and is read as a String wherever its value is used.
 */
@Suppress("UNCHECKED_CAST")
class SurveyFormContent(
    val text: MutableState<Any?>,
    val kind: Int
) : (Any?, Any?, Any?) -> Any? {

    /**
     * The three arguments arrive untyped and each branch casts them to what it expects, so a
     * mismatched argument throws ClassCastException. In kind 1 the first argument is the inner
     * content lambda, not a scope.
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        when (kind) {
            0 -> {
                scope as AnimatedVisibilityScope
                composer as Composer
                (changed as Number).toInt()
                // Eight equal columns span the panel width.
                val cells = GridCells.Fixed(8)
                // The panel is full width and 178 high, then gets a background, a 1-wide
                // ColorBorder border and 10 of inner padding. This order makes the padding inset
                // the grid inside the border.
                val size = androidx.compose.foundation.layout.SizeBridge.height(
                    androidx.compose.foundation.layout.SizeBridge.fillMaxWidth(Modifier, 1.0f), 178f
                )
                val background = Color(4211081215L)
                val shape = RectangleShape
                val panel = androidx.compose.foundation.layout.PaddingBridge.padding(
                    M0.ShadowAndBorder.border(androidx.compose.foundation.BackgroundAndClickable.background(size, background, shape), 1f, ColorBorder, shape),
                    10f
                )
                // LazyVerticalGrid takes verticalSpacing before horizontalSpacing. Swapping the
                // arguments swaps 7 and 4.
                val horizontalSpacing = Arrangement.spacedBy(4.dp)
                val verticalSpacing = Arrangement.spacedBy(7.dp)
                // This fixed-key group holds the one remembered slot for the grid content, and
                // end(false) closes it before the grid is composed.
                composer.startReplaceGroup(1836139660)
                // Reuse the remembered grid content unless the state changed
                val stateChanged = composer.changed(text)
                var gridContent = composer.rememberedValue()
                // A new FieldValueSetter is built on the first pass, when the identity sentinel is
                // still stored, or when changed reports that text changed. Otherwise the stored
                // callback is reused, so the grid sees the same instance.
                if (stateChanged || gridContent === Composer.Empty) {
                    gridContent = FieldValueSetter(text, 16)
                    composer.updateRememberedValue(gridContent)
                }
                composer.end(false)
                // The cast assumes the slot holds the FieldValueSetter stored above.
                composer.compose {
                    LazyVerticalGrid(cells, panel, verticalArrangement = verticalSpacing, horizontalArrangement = horizontalSpacing,
                        content = gridContent as LazyGridScope.() -> Unit)
                }
            }
            1 -> {
                // Here the first argument is the field's inner content, which is drawn after the
                // placeholder with the masked flags.
                val content = scope as (Any?, Any?) -> Any?
                composer as Composer
                val flags = (changed as Number).toInt()
                // When bits 2 and 4 are clear, changedInstance(content) adds 4 if true, else 2. For
                // example, flags 16 becomes 20 or 18.
                val dirty = if ((flags and 6) == 0) flags or (if (composer.changedInstance(content)) 4 else 2) else flags
                // 0x13 needs bits 16 and 2 with bit 1 clear, so 18 may take skipToGroupEnd() and 20 always
                // draws.
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val fill = androidx.compose.foundation.layout.SizeBridge.FillWholeMaxWidth
                    // Children align to the vertical center of the start edge.
                    val measurePolicy = s.BoxBridge.maybeCachedBoxMeasurePolicy(Alignment.CenterStart, false)
                    // These four values are gathered before the node is started and are applied to
                    // it below.
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalScope()
                    val materialized = a0.MaterializeBridge.materialize(composer, fill)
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
                    // The key hash is written when the node is new or the remembered hash differs,
                    // so an unchanged hash on recomposition costs no update.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        A.InlineSteps.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    O.RuntimeBridge.set(composer, y0.ComposeUiNodeCompanion.SetModifier, materialized)
                    // Wrapping the optional placeholder in a fixed-key group keeps the slot layout
                    // the same whether or not the placeholder is emitted.
                    composer.startReplaceGroup(-792610141)
                    // Placeholder shown while the field is empty
                    if ((text.value as String).length == 0) {
                        // The placeholder is one line with soft wrap off, drawn in the muted color
                        // at 12 sp.
                        L.TextBridge.Text("Что напишете?", null,
                            ColorMuted, M0.UnitsAndSaveable.sp(12), null, null, AppFontFamily, 0L, null, null, 0L, 2, false, 1,
                            0, null, null, composer, 3078, 3120, 120754)
                    }
                    composer.end(false)
                    // Only bits 2, 4 and 8 of dirty reach the content. For example, dirty 20
                    // passes 4 and dirty 18 passes 2.
                    content(composer, dirty and 0xe)
                    // Closes the node started by startReusableNode.
                    composer.end(true)
                }
            }
            2 -> {
                scope as LazyItemScope
                composer as Composer
                val flags = (changed as Number).toInt()
                // Same skip rule as the other item branches: only flags whose 0x11 bits equal 16
                // may skip.
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val base = Modifier
                    val modifier = androidx.compose.foundation.layout.SizeBridge.fillMaxWidth(base, 1.0f)
                    // This fixed-key group holds the remembered click handler, and end(false)
                    // closes it before the modifier is built.
                    composer.startReplaceGroup(1292911831)
                    // Reuse the remembered click handler unless the state changed
                    val stateChanged = composer.changed(text)
                    var onClick = composer.rememberedValue()
                    // StateSetterAction 23 is rebuilt only on the first pass or after text changes, so
                    // the click modifier keeps one handler.
                    if (stateChanged || onClick === Composer.Empty) {
                        onClick = StateSetterAction(text, 23)
                        composer.updateRememberedValue(onClick)
                    }
                    composer.end(false)
                    // Padding follows clickable in the chain, so the 32 above and 12 below fall
                    // inside the clickable area.
                    val clickable = androidx.compose.foundation.layout.PaddingBridge.padding(
                        androidx.compose.foundation.BackgroundAndClickable.clickable(7, onClick as () -> Any?, modifier, null, false),
                        0.0f, 32f, 0.0f, 12f, 5
                    )
                    val alignment = Alignment.CenterHorizontally
                    // A top-arranged column centers its children horizontally across the
                    // full-width clickable area.
                    val measurePolicy = s.ColumnBridge.columnMeasurePolicy(Arrangement.Top, alignment, composer, 48)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalScope()
                    val materialized = a0.MaterializeBridge.materialize(composer, clickable)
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
                    // The title is underlined, 13 sp, in ColorText at 85% alpha.
                    L.TextBridge.Text("Удалить анкету",
                        null, h0.ColorBridge.copy(ColorText, 0.85f), M0.UnitsAndSaveable.sp(13), null, null, AppFontFamily, 0L,
                        TextDecoration.Underline, null, 0L, 0, false, 0, 0, null, null, composer, 100666374, 0, 130738)
                    val subtitleSize = M0.UnitsAndSaveable.sp(11)
                    // The subtitle is muted, 11 sp, and set 4 below the title.
                    L.TextBridge.Text("Это действие необратимо",
                        androidx.compose.foundation.layout.PaddingBridge.padding(base, 0.0f, 4f, 0.0f, 0.0f, 13), ColorMuted,
                        subtitleSize, null, null, AppFontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 3126, 0, 130992)
                    // Closes the column node.
                    composer.end(true)
                }
            }
            3 -> {
                scope as LazyItemScope
                composer as Composer
                val flags = (changed as Number).toInt()
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The current text is read before the group, so the field shows the latest
                    // value on this pass.
                    val value = text.value as String
                    // This group key differs from the about field's, keeping FieldValueSetter 20 and 21
                    // apart, though both use the same text.
                    composer.startReplaceGroup(1342956582)
                    val stateChanged = composer.changed(text)
                    var onValueChange = composer.rememberedValue()
                    // The setter is rebuilt only on the first pass or after text changes, as in
                    // the other branches.
                    if (stateChanged || onValueChange === Composer.Empty) {
                        onValueChange = FieldValueSetter(text, 20)
                        composer.updateRememberedValue(onValueChange)
                    }
                    composer.end(false)
                    // Only the label distinguishes this field from the other.
                    composer.compose { ProfileTextField("Имя", value, onValueChange as (String) -> Unit) }
                }
            }
            else -> {
                // Every kind other than 0 to 3 reaches this branch.
                scope as LazyItemScope
                composer as Composer
                val flags = (changed as Number).toInt()
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // As with the name field, the value is read before the remembered setter is
                    // fetched.
                    val value = text.value as String
                    // This group key differs from the name field's, so this FieldValueSetter 21 is
                    // remembered separately.
                    composer.startReplaceGroup(1342958822)
                    val stateChanged = composer.changed(text)
                    var onValueChange = composer.rememberedValue()
                    if (stateChanged || onValueChange === Composer.Empty) {
                        onValueChange = FieldValueSetter(text, 21)
                        composer.updateRememberedValue(onValueChange)
                    }
                    composer.end(false)
                    // The about field gets its own label and the setter remembered just above.
                    composer.compose { ProfileTextField("О себе", value, onValueChange as (String) -> Unit) }
                }
            }
        }
        return Unit
    }
}
