package app.callbacks

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.unit.sp
import app.cards.StepData
import app.cards.SurveyState
import app.theme.FontFamilies
import app.ui.compose

/**
 * Decoration of the manifest builder's answer field: the step's hint while the answer is empty,
 * then the field itself. Passed as the composable lambda (innerTextField, composer, changed).
 */
class AnswerFieldDecoration(
    private val stepData: StepData,
    private val colors: SurveyState,
    private val answers: State<*>,
    private val stepIndex: MutableIntState,
    private val kind: Int,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(inner: Any?, composer: Any?, changed: Any?): Any? {
        (composer as Composer).compose {
            Box {
                if (((answers.value as List<*>)[stepIndex.intValue] as String).isEmpty()) {
                    Text(stepData.hint, color = colors.mutedTextColor.copy(alpha = 0.7f), fontSize = 15.sp, fontFamily = FontFamilies.body)
                }
                @Suppress("UNCHECKED_CAST")
                (inner as (Composer, Int) -> Unit).invoke(currentComposer, 0)
            }
        }
        return Unit
    }
}
