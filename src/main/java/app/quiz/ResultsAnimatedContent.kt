/*
 * Renders one step of a persona quiz inside an animated content transition, where the Int target
 * state is either a question index or, once it reaches the question count, the result screen. A
 * question screen draws each option as a card and highlights the one whose index equals the stored
 * answer in selected at that position. Clicks hand selected, the index, answersText and counter to
 * action objects. The result screen counts answers per outcome through model.tallies and shows the
 * winning outcome. It then launches a keyed effect carrying onAnswer and that outcome.
 */
package app.quiz

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.*
import androidx.compose.runtime.*
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope
import app.ui2.GradientButton
import app.theme.TestColors
import app.theme.Fonts

/**
 * Implements the composable function type itself, so an instance can be passed wherever content
 * taking an AnimatedContentScope and an Int is expected, with every input held as a constructor
 * field.
 */
class ResultsAnimatedContent(
    private val model: PersonaTest,
    private val selected: ArrayList<Int>,
    private val counter: MutableIntState,
    private val answersText: MutableState<String>,
    private val onAnswer: (String) -> Unit,
    private val onRetry: () -> Unit,
) : @Composable (AnimatedContentScope, Int) -> Unit {
    @Composable override fun invoke(it: AnimatedContentScope, q: Int) {
        // Any q at or above questions.size shows the result, so stepping past the last question
        // means raising the index to questions.size.
        if (q < model.questions.size) { // вопрос
            val qu = model.questions[q]
            Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(top = 18.dp, bottom = 16.dp)) {
                Text(qu.text, color = TestColors.Ink, fontSize = 19.sp, fontWeight = FontWeight.SemiBold, fontFamily = Fonts.Heading, lineHeight = 26.sp)
                // getOrNull returns null when selected has no entry at q, so an unanswered
                // question highlights no card instead of throwing.
                qu.options.forEachIndexed { i, text ->
                    val chosen = selected.getOrNull(q) == i
                    Text(
                        text,
                        modifier = Modifier.fillMaxWidth().padding(top = 10.dp)
                            .shadow(5.dp, RoundedCornerShape(13.dp), ambientColor = Color.Black.copy(alpha = 0.08f))
                            .clip(RoundedCornerShape(13.dp))
                            .background(if (chosen) Brush.linearGradient(listOf(Color(0xFF14684F), Color(0xFF0B4A38))) else Brush.linearGradient(listOf(Color(0xFFFDFBF4), Color(0xFFF1EBDD))))
                            .border(1.dp, if (chosen) TestColors.Accent else Color(0x241D2B26), RoundedCornerShape(13.dp))
                            .clickable { ListSetterAction(selected, q, i, answersText, counter)() }
                            .padding(horizontal = 14.dp, vertical = 13.dp),
                        color = if (chosen) Color.White else TestColors.Ink, fontSize = 14.5.sp, fontFamily = Fonts.Body, lineHeight = 20.sp,
                    )
                }
                // The back link is only offered from the second question on, so DecrementAction is
                // never invoked from index 0.
                if (q > 0) Text("← предыдущий вопрос", modifier = Modifier.padding(top = 14.dp).clickable { DecrementAction(q, counter, 0)() }, color = TestColors.Antique, fontSize = 12.5.sp, fontFamily = Fonts.Body)
            }
        } else { // результат
            // итог: исход, набравший больше всего ответов
            val hit = IntArray(model.outcomes.size)
            // Negative entries are skipped, and tallies maps question qi and answer a to an
            // outcome index. For example, answers mapping to outcomes 1, 1 and 0 give hit = [1,
            // 2], so outcome 1 wins.
            selected.forEachIndexed { qi, a ->
                if (a >= 0) model.tallies.getOrNull(qi)?.get(a)?.let { hit[it]++ }
            }
            // maxByOrNull keeps the first largest count, so ties go to the lowest outcome index.
            // With no counted answers all counts are zero and outcome 0 is shown.
            val o = model.outcomes[(hit.indices.maxByOrNull { hit[it] } ?: 0)]
            Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(top = 24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                Box(
                    Modifier.size(86.dp)
                        .shadow(10.dp, CircleShape, ambientColor = Color.Black.copy(alpha = 0.16f))
                        .clip(CircleShape)
                        .background(Brush.linearGradient(listOf(Color(0xFF14684F), Color(0xFF0B4A38))))
                        .border(2.dp, Color(0xFFC9A227), CircleShape),
                    contentAlignment = Alignment.Center,
                ) {
                    Text("✦", color = Color(0xFFE3C25C), fontSize = 34.sp)
                }
                Text(o.title, color = TestColors.Ink, fontSize = 21.sp, fontWeight = FontWeight.Bold, fontFamily = Fonts.Heading, textAlign = TextAlign.Center, modifier = Modifier.padding(top = 16.dp))
                Text(o.description, color = TestColors.Ink.copy(alpha = 0.9f), fontSize = 14.sp, fontFamily = Fonts.Body, lineHeight = 21.sp, modifier = Modifier.padding(top = 10.dp))
                // Keying on the outcome title keeps recompositions from relaunching the effect; it
                // restarts only when a different title is shown. The cast to a suspend receiver
                // lambda is unchecked, hence the suppression.
                @Suppress("UNCHECKED_CAST")
                LaunchedEffect(o.title, block = CoroutineCall(onAnswer, o, null) as suspend CoroutineScope.() -> Unit)
                Box(Modifier.fillMaxWidth().padding(top = 20.dp), contentAlignment = Alignment.TopCenter) {
                    val grad = listOf(Color(0xFF14684F), Color(0xFF5E7268))
                    // The button's only action is onRetry.
                    GradientButton("К списку тестов", grad, onRetry)
                }
                Text("Результат сохранён на устройстве и виден в разделе «Пульс».", color = TestColors.Muted, fontSize = 11.sp, fontFamily = Fonts.Body, modifier = Modifier.padding(top = 12.dp, bottom = 20.dp))
            }
        }
    }
}
