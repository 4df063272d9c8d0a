@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("UNCHECKED_CAST")

package app.cards

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.materialize
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.callbacks.AnswerFieldDecoration
import app.quiz.ViewAction
import app.theme.ButtonLabels
import app.theme.FontFamilies
import app.ui.StepProgress
import app.ui.compose
import app.ui2.PrimaryButton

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
            val step = stepIndex
            // Float division, so the bar reaches 1.0 only on the last step: index 2 of 4 steps
            // gives (2 + 1) / 4 = 0.75. An empty DeckData.steps gives infinity rather than an
            // exception.
            val progress = (step.intValue + 1.0f) / DeckData.steps.size
            composer.compose { StepProgress(progress) }
            val title = stepData.title
            val titleSize = 34.sp
            val base = Modifier
            val spacing = 18f
            composer.compose { Text(title, modifier = base.padding(top = spacing.dp), fontSize = titleSize) }
            val primary = ButtonLabels.primary
            val heading = FontFamilies.heading
            val promptWeight = FontWeight.Bold
            val promptSize = 18.sp
            val promptLineHeight = 23.sp
            val promptModifier = base.padding(top = 8f.dp)
            composer.compose { Text(stepData.prompt, modifier = promptModifier, color = primary, fontSize = promptSize, fontWeight = promptWeight, fontFamily = heading, lineHeight = promptLineHeight) }
            val muted = ButtonLabels.muted
            val body = FontFamilies.body
            val hintSize = 12.sp
            val hintModifier = base.padding(top = 4f.dp)
            composer.compose { Text(stepData.hint, modifier = hintModifier, color = muted, fontSize = hintSize, fontFamily = body) }
            val fieldTop = 14f
            val cornerRadius = 16f
            val rectangle = RectangleShape
            // Answer box: full width, clipped, filled and bordered in the colour scheme.
            val fieldBox = base.fillMaxWidth(1.0f).padding(top = fieldTop.dp).heightIn(min = 130f.dp).clip(RoundedCornerShape(cornerRadius.dp)).background(colors.fieldBackground, rectangle).border(1f.dp, colors.fieldBorder, RoundedCornerShape(cornerRadius.dp))
            val measurePolicy = s.n_2.bandine(Alignment.TopStart, false)
            val composerImpl = composer
            val compositeKey = composerImpl.compoundKeyHash
            val locals = composerImpl.currentCompositionLocalMap
            val materialized = composer.materialize(fieldBox)
            val factory = y0.j_2.honor
            composerImpl.startReusableNode()
            // Create the layout node on first insert, otherwise reuse it.
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            O.d_2.tongs(composer, y0.j_2.coffer, measurePolicy)
            O.d_2.tongs(composer, y0.j_2.bandine, locals)
            val setCompositeKey = y0.j_2.drawerine
            // The composite key is written on first insert, or when the stored value no longer
            // matches the current key.
            if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKey) {
                A.f0_2.grace(compositeKey, composerImpl, compositeKey, setCompositeKey)
            }
            O.d_2.tongs(composer, y0.j_2.brocadeine, materialized)
            val boxScope = androidx.compose.foundation.layout.b_2.casketine
            val answerState: State<*> = answers
            // The answers list must hold a String at the current step index, or this throws
            // (out-of-bounds index or failed cast).
            val answer = (answerState.value as List<*>)[step.intValue] as String
            val inputSize = 15.sp
            val inputLineHeight = 21.sp
            val textStyle = TextStyle(color = colors.textColor, fontSize = inputSize, fontFamily = body, lineHeight = inputLineHeight)
            val cursorBrush = SolidColor(ButtonLabels.accent)
            val fieldModifier = base.fillMaxWidth(1.0f).padding(fieldTop.dp).heightIn(min = 96f.dp)
            // Remembered value-change callback, recreated when its inputs change.
            composerImpl.startReplaceGroup(-2002816129)
            // Boolean `or` does not short-circuit, so all three changed checks run on every pass
            // even when an earlier one already reports a change.
            val inputsChanged = composerImpl.changed(answerState) or composerImpl.changed(stepIndex) or
                composerImpl.changed(stepData)
            var onValueChange: Any? = composerImpl.rememberedValue()
            val empty = Composer.Empty
            // The callback is rebuilt when any of its inputs changed, or when the slot still holds
            // the empty marker on first composition.
            if (inputsChanged || onValueChange === empty) {
                // Writes the text, cut to the step's longest answer, as the answer of this step.
                onValueChange = { text: String -> ViewAction(answers, text.take(stepData.maxLength), stepIndex)() }
                composerImpl.updateRememberedValue(onValueChange)
            }
            val onValueChangeCallback = onValueChange as (String) -> Unit
            // Closes the group opened by startReplaceGroup(-2002816129) before the text field is emitted.
            composerImpl.endReplaceGroup()
            val decoration = AnswerFieldDecoration(stepData, colors, answerState, stepIndex, 1)
            composer.compose {
                BasicTextField(
                    answer, onValueChangeCallback, fieldModifier, textStyle = textStyle, cursorBrush = cursorBrush,
                    decorationBox = { inner -> decoration.invoke(inner, currentComposer, 0) },
                )
            }
            // The answer is read again from the state, so the counter follows the latest value. A
            // 5-character answer with maxLength 120 reads "5 / 120". String.length counts UTF-16
            // units, not visible characters.
            val counter = "${((answerState.value as List<*>)[step.intValue] as String).length} / ${stepData.maxLength}"
            val counterSize = 11.sp
            // Uses boxScope, so the counter is placed inside the answer box, not below it.
            val counterAlign = with(boxScope) { base.align(Alignment.BottomEnd) }
            val gap = 10f
            composer.compose { Text(counter, modifier = counterAlign.padding(gap.dp, 6f.dp), color = muted, fontSize = counterSize, fontFamily = body) }
            // Closes the box node started by startReusableNode(). The counter is emitted before this so it
            // stays inside the box.
            composerImpl.endNode()
            composer.compose { Spacer(base.height(spacing.dp)) }
            // Only the last step gets the collect-manifest label. Every other step gets the next
            // label.
            val buttonText = if (this.isLastStep) "Собрать манифест" else "Дальше"
            composerImpl.startReplaceGroup(1519609902)
            val indexChanged = composerImpl.changed(stepIndex)
            var onNext: Any? = composerImpl.rememberedValue()
            if (indexChanged || onNext === empty) {
                // This uses the same IndexStep type as the back handler. Only the second
                // argument differs: 1 here, 2 there.
                onNext = IndexStep(stepIndex, 1)
                composerImpl.updateRememberedValue(onNext)
            }
            val onNextClick = onNext as () -> Unit
            composerImpl.endReplaceGroup()
            composer.compose { PrimaryButton(buttonText, onClick = onNextClick) }
            // The back button is shown from the second step on.
            if (step.intValue > 0) {
                val backWeight = FontWeight.SemiBold
                val backSize = 13.sp
                val backCorner = 12f
                val backBox = base.fillMaxWidth(1.0f).padding(top = gap.dp).clip(RoundedCornerShape(backCorner.dp)).background(colors.backButtonBackground, rectangle)
                // Its own group key keeps the back callback's slot separate from the next-button
                // callback above.
                composerImpl.startReplaceGroup(1519620334)
                val backIndexChanged = composerImpl.changed(stepIndex)
                var onBack: Any? = composerImpl.rememberedValue()
                if (backIndexChanged || onBack === empty) {
                    onBack = IndexStep(stepIndex, 2)
                    composerImpl.updateRememberedValue(onBack)
                }
                val onBackClick = onBack as () -> Unit
                composerImpl.endReplaceGroup()
                val backModifier = backBox.clickable(onClick = onBackClick).padding(vertical = backCorner.dp)
                val textAlign = TextAlign.Center
                composer.compose { Text("Назад", modifier = backModifier, color = colors.backButtonText, fontSize = backSize, fontWeight = backWeight, fontFamily = body, textAlign = textAlign) }
            }
        }
    }
}
