/*
 * Draws one step of a multi-step survey inside a column. It shows a progress bar, the title,
 * prompt and hint, and a bordered answer box holding a text field and a character counter. Below
 * that come a next button and, from the second step on, a back button. Two pieces of state are
 * shared with the callbacks: stepIndex picks the step, and answers holds a list whose entry at
 * that index is the step's text. Edits go through ViewAction and navigation through IndexStep.
 * Each callback is remembered in its own replace group and rebuilt only when its inputs change.
 * The box node is opened and closed by hand, so everything meant to sit inside it must be emitted
 * between those calls.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("UNCHECKED_CAST")

package app.cards

import O.currentCompositionLocalScope
import O.end
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.callbacks.AnswerFieldDecoration
import app.quiz.ViewAction
import app.theme.ButtonLabels
import app.theme.FontFamilies
import app.ui.StepProgress
import app.ui.compose
import app.ui2.PrimaryButton

/**
 * isLastStep only changes the label of the forward button. answers must hold a List with a String
 * at every index stepIndex can take.
 */
class ManifestStepContent(
    @JvmField val stepData: StepData,
    @JvmField val colors: SurveyState,
    @JvmField val isLastStep: Boolean,
    @JvmField val stepIndex: MutableIntState,
    @JvmField val answers: MutableState<*>,
) : (ColumnScope, Composer, Int) -> Unit {

    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // Skip the whole group when nothing changed and the composer allows it.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Progress is the one-based step over the step count. For example, index 0 of 5 steps
            // gives 0.2, and index 4 gives 1.0.
            val progress = (stepIndex.intValue + 1.0f) / DeckData.steps.size
            composer.compose { StepProgress(progress) }
            val title = stepData.title
            val titleSize = M0.UnitsAndSaveable.sp(34)
            val base = Modifier
            // The same 18 is used as the title's top padding and as the height of the spacer after
            // the answer box.
            val spacing = 18f
            L.TextBridge.Text(
                title, androidx.compose.foundation.layout.PaddingBridge.padding(base, 0.0f, spacing, 0.0f, 0.0f, 13),
                0L, titleSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3120, 0,
                131060
            )
            val primary = ButtonLabels.primary
            val heading = FontFamilies.heading
            val promptWeight = FontWeight.Bold
            val promptSize = M0.UnitsAndSaveable.sp(18)
            val promptLineHeight = M0.UnitsAndSaveable.sp(23)
            val promptModifier = androidx.compose.foundation.layout.PaddingBridge.padding(base, 0.0f, 8f, 0.0f, 0.0f, 13)
            L.TextBridge.Text(
                stepData.prompt, promptModifier, primary, promptSize, null, promptWeight, heading, 0L, null, null,
                promptLineHeight, 0, false, 0, 0, null, null, composer, 199728, 6, 129936
            )
            val muted = ButtonLabels.muted
            val body = FontFamilies.body
            val hintSize = M0.UnitsAndSaveable.sp(12)
            val hintModifier = androidx.compose.foundation.layout.PaddingBridge.padding(base, 0.0f, 4f, 0.0f, 0.0f, 13)
            L.TextBridge.Text(
                stepData.hint, hintModifier, muted, hintSize, null, null, body, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, composer, 3120, 0, 130992
            )
            // fieldTop is used twice: as the box's top margin and as the padding on all sides of
            // the text field inside it.
            val fieldTop = 14f
            val cornerRadius = 16f
            // The background uses a plain rectangle because the clip before it already rounds the
            // corners. The border repeats the rounded shape so it follows the same outline.
            val rectangle = RectangleShape
            // Answer box: full width, clipped, filled and bordered in the colour scheme.
            val fieldBox = M0.ShadowAndBorder.border(
                androidx.compose.foundation.BackgroundAndClickable.background(
                    M0.ClipBridge.clip(
                        androidx.compose.foundation.layout.SizeBridge.heightIn(
                            androidx.compose.foundation.layout.PaddingBridge.padding(
                                androidx.compose.foundation.layout.SizeBridge.fillMaxWidth(base, 1.0f), 0.0f, fieldTop, 0.0f, 0.0f, 13
                            ), 130f, 0.0f, 2
                        ), z.ShapeBridge.RoundedCornerShape(cornerRadius)
                    ), colors.fieldBackground, rectangle
                ), 1f, colors.fieldBorder, z.ShapeBridge.RoundedCornerShape(cornerRadius)
            )
            // Children are placed at the top start, and the box's minimum constraints are not
            // passed down to them.
            val measurePolicy = s.BoxBridge.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val composerImpl = composer
            val compositeKey = composerImpl.compoundKeyHash
            val locals = composerImpl.currentCompositionLocalScope()
            val materialized = a0.MaterializeBridge.materialize(composer, fieldBox)
            val factory = y0.ComposeUiNodeCompanion.Constructor
            composerImpl.startReusableNode()
            // Create the layout node on first insert, otherwise reuse it.
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            O.RuntimeBridge.set(composer, y0.ComposeUiNodeCompanion.SetMeasurePolicy, measurePolicy)
            O.RuntimeBridge.set(composer, y0.ComposeUiNodeCompanion.SetResolvedCompositionLocals, locals)
            val setCompositeKey = y0.ComposeUiNodeCompanion.SetCompositeKeyHash
            if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKey) {
                A.InlineSteps.setCompositeKeyHash(compositeKey, composerImpl, compositeKey, setCompositeKey)
            }
            O.RuntimeBridge.set(composer, y0.ComposeUiNodeCompanion.SetModifier, materialized)
            val boxScope = androidx.compose.foundation.layout.BoxScopeBridge.boxScope
            val answerState: State<*> = answers
            // The current answer is read from the list at the step index. This throws if the list
            // is shorter than stepIndex + 1 or the entry is not a String.
            val answer = (answerState.value as List<*>)[stepIndex.intValue] as String
            val inputSize = M0.UnitsAndSaveable.sp(15)
            val inputLineHeight = M0.UnitsAndSaveable.sp(21)
            val textStyle = TextStyle(color = colors.textColor, fontSize = L.TextBridge.unit(inputSize), fontFamily = body, lineHeight = L.TextBridge.unit(inputLineHeight))
            val cursorBrush = h0.SolidColor(ButtonLabels.accent)
            // The field is at least 96 tall inside a box that is at least 130 tall, leaving room
            // below it for the counter.
            val fieldModifier = androidx.compose.foundation.layout.SizeBridge.heightIn(
                androidx.compose.foundation.layout.PaddingBridge.padding(
                    androidx.compose.foundation.layout.SizeBridge.fillMaxWidth(base, 1.0f), fieldTop
                ), 96f, 0.0f, 2
            )
            // Remembered value-change callback, recreated when its inputs change.
            composerImpl.startReplaceGroup(-2002816129)
            // Boolean `or` does not short-circuit, so all three changed checks run on every pass
            // even when an earlier one already reports a change.
            val inputsChanged = composerImpl.changed(answerState) or composerImpl.changed(stepIndex) or
                composerImpl.changed(stepData)
            var onValueChange: Any? = composerImpl.rememberedValue()
            val empty = Composer.Empty
            // The callback is rebuilt when answers, stepIndex or stepData change, or on the first
            // pass. A new callback would otherwise keep writing to a stale step or use a stale
            // length limit. For example, with a maxLength of 200, pasting 205 characters stores
            // only the first 200.
            if (inputsChanged || onValueChange === empty) {
                // Writes the text, cut to the step's longest answer, as the answer of this step.
                onValueChange = { text: String -> ViewAction(answers, text.take(stepData.maxLength), stepIndex)() }
                composerImpl.updateRememberedValue(onValueChange)
            }
            val onValueChangeCallback = onValueChange as (String) -> Unit
            // Closes the group opened by startReplaceGroup(-2002816129) before the text field is emitted.
            composerImpl.end(false)
            // The decoration gets the same step data, colours and state as the field, so it reads
            // the same answer the field shows.
            val decoration = AnswerFieldDecoration(stepData, colors, answerState, stepIndex, 1)
            composer.compose {
                BasicTextField(
                    answer, onValueChangeCallback, fieldModifier, textStyle = textStyle, cursorBrush = cursorBrush,
                    decorationBox = { inner -> decoration.invoke(inner, currentComposer, 0) },
                )
            }
            // The counter shows the stored length over the limit, such as "42 / 200". Because
            // input is cut by take, the first number never passes the second after an edit.
            val counter = "${((answerState.value as List<*>)[stepIndex.intValue] as String).length} / ${stepData.maxLength}"
            val counterSize = M0.UnitsAndSaveable.sp(11)
            // The counter is aligned to the bottom end of the box through the box scope. This only
            // works because it is emitted before the box node is closed.
            val counterAlign = with(boxScope) { base.align(Alignment.BottomEnd) }
            val gap = 10f
            L.TextBridge.Text(
                counter, androidx.compose.foundation.layout.PaddingBridge.padding(counterAlign, gap, 6f), muted, counterSize,
                null, null, body, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 130992
            )
            // Closes the box node started by startReusableNode(). The counter is emitted before this so it
            // stays inside the box.
            composerImpl.end(true)
            composer.compose { Spacer(base.height(spacing.dp)) }
            // The last step gets a different button label from the earlier steps.
            val buttonText = if (this.isLastStep) "Собрать манифест" else "Дальше"
            composerImpl.startReplaceGroup(1519609902)
            // The next callback depends only on stepIndex, so it is the only input checked here.
            val indexChanged = composerImpl.changed(stepIndex)
            var onNext: Any? = composerImpl.rememberedValue()
            if (indexChanged || onNext === empty) {
                // This uses the same IndexStep type as the back handler. Only the second
                // argument differs: 1 here, 2 there.
                onNext = IndexStep(stepIndex, 1)
                composerImpl.updateRememberedValue(onNext)
            }
            val onNextClick = onNext as () -> Unit
            composerImpl.end(false)
            composer.compose { PrimaryButton(buttonText, onClick = onNextClick) }
            // The back button is shown from the second step on.
            if (stepIndex.intValue > 0) {
                val backWeight = FontWeight.SemiBold
                val backSize = M0.UnitsAndSaveable.sp(13)
                val backCorner = 12f
                // The back box is full width with a top gap of 10, rounded by 12 and filled with
                // the back-button colour.
                val backBox = androidx.compose.foundation.BackgroundAndClickable.background(
                    M0.ClipBridge.clip(
                        androidx.compose.foundation.layout.PaddingBridge.padding(
                            androidx.compose.foundation.layout.SizeBridge.fillMaxWidth(base, 1.0f), 0.0f, gap, 0.0f, 0.0f, 13
                        ), z.ShapeBridge.RoundedCornerShape(backCorner)
                    ), colors.backButtonBackground, rectangle
                )
                // The back button has its own replace group and its own remembered callback, so
                // showing or hiding it does not disturb the next button's remembered slot.
                composerImpl.startReplaceGroup(1519620334)
                val backIndexChanged = composerImpl.changed(stepIndex)
                var onBack: Any? = composerImpl.rememberedValue()
                if (backIndexChanged || onBack === empty) {
                    onBack = IndexStep(stepIndex, 2)
                    composerImpl.updateRememberedValue(onBack)
                }
                val onBackClick = onBack as () -> Unit
                composerImpl.end(false)
                // The click handler is attached to the rounded box first, and the 12 is then
                // reused as padding, so the whole filled area responds to taps.
                val backModifier = androidx.compose.foundation.layout.PaddingBridge.padding(
                    androidx.compose.foundation.BackgroundAndClickable.clickable(7, onBackClick, backBox, null, false), 0.0f, backCorner, 1
                )
                val textAlign = TextAlign.Center
                // The label is bold-ish and centred across the full width of the back box.
                L.TextBridge.Text(
                    "Назад", backModifier, colors.backButtonText, backSize, null, backWeight, body, 0L, null,
                    textAlign, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 130448
                )
            }
        }
    }
}
