/*
 * Draws the parts of the pulse screen: the viewer's activity counts with the latest kept cards,
 * the recent answers to the poll of the day, and the poll itself. None of the three composables
 * wraps its output in a container, so each one's heading, rows and hints stack inside whatever
 * column the caller provides. PulsePoll both reads and writes the answer through the MutableState
 * it is handed. While that state holds null the options are tappable; once it holds a string, the
 * poll switches to bars of shares and marks the option whose text equals that string.
 */
package app.quiz

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import app.theme.AppFonts

/** What the device has collected: liked profiles, profiles voted on, the latest kept ones. */
@Composable
fun PulseActivity(likes: Int, views: Int, recent: List<KeptCard>) {
    Text("Ваша активность", color = AppColors.ink, fontSize = 16.sp, fontWeight = FontWeight.Bold, fontFamily = AppFonts.heading)
    // Both numbers get weight 1f, so each takes exactly half the row, whatever the number of
    // digits.
    Row(Modifier.fillMaxWidth().padding(top = 8.dp)) {
        PulseNumber(likes.toString(), "в коллекции", Modifier.weight(1f))
        PulseNumber(views.toString(), "анкет оценено", Modifier.weight(1f))
    }
    // An empty list shows a hint in place of a bare "Последние: " line with nothing after it.
    if (recent.isEmpty()) {
        Text(
            "Отметьте анкету «нравится» — и здесь появятся последние из коллекции.",
            Modifier.padding(top = 8.dp), color = AppColors.muted, fontSize = 12.sp, fontFamily = AppFonts.body,
        )
    } else {
        // Each kept card becomes "name, age", and all of them are joined by ", " into one line.
        // Two cards aged 45 and 50 give "Последние: <name>, 45, <name>, 50". The list is shown
        // exactly as passed in, with no limit applied here.
        Text(
            "Последние: " + recent.joinToString(", ") { "${it.name}, ${it.age}" },
            Modifier.padding(top = 8.dp), color = AppColors.muted, fontSize = 12.sp, fontFamily = AppFonts.body,
        )
    }
}

@Composable
private fun PulseNumber(value: String, label: String, modifier: Modifier) {
    Column(modifier) {
        Text(value, color = AppColors.accent, fontSize = 24.sp, fontWeight = FontWeight.Bold, fontFamily = AppFonts.heading)
        Text(label, color = AppColors.muted, fontSize = 11.5.sp, fontFamily = AppFonts.body)
    }
}

/** Earlier answers to the poll of the day, newest first. */
@Composable
fun PulseHistory(history: Map<String, String>) {
    Text("Ваши ответы на вопрос дня", color = AppColors.ink, fontSize = 16.sp, fontWeight = FontWeight.Bold, fontFamily = AppFonts.heading)
    // The hint shows only when the map is empty, and in that case the loop below draws nothing.
    if (history.isEmpty()) {
        Text(
            "Ответьте на вопрос дня — ответы соберутся здесь по дням.",
            Modifier.padding(top = 8.dp), color = AppColors.muted, fontSize = 12.sp, fontFamily = AppFonts.body,
        )
    }
    // Reverses the map's iteration order and then keeps at most seven entries. If the map keeps
    // insertion order and days are added oldest first, this lists the seven latest days with the
    // newest at the top. Ten stored days show only the last seven.
    for ((day, answer) in history.entries.reversed().take(7)) {
        Row(Modifier.fillMaxWidth().padding(top = 6.dp)) {
            // The day keeps its natural width and the answer takes the rest of the row through
            // weight. A long answer therefore wraps instead of pushing the day out of view.
            Text(day, Modifier.padding(end = 10.dp), color = AppColors.muted, fontSize = 12.sp, fontFamily = AppFonts.body)
            Text(answer, Modifier.weight(1f), color = AppColors.ink, fontSize = 12.5.sp, fontFamily = AppFonts.body)
        }
    }
}

/**
 * The poll of the day: the options until [answer] is set (a tap stores it for today), then the
 * survey shares with the chosen option marked.
 */
@Composable
fun PulsePoll(poll: DailyPoll, answer: MutableState<String?>) {
    Text("Вопрос дня", color = AppColors.ink, fontSize = 16.sp, fontWeight = FontWeight.Bold, fontFamily = AppFonts.heading)
    Text(poll.question, Modifier.padding(top = 6.dp), color = AppColors.ink, fontSize = 14.sp, fontFamily = AppFonts.body, lineHeight = 20.sp)
    // Read during composition, so any write to answer, including the one a tap makes, recomposes
    // this function and switches to the other branch.
    val chosen = answer.value
    if (chosen == null) {
        poll.options.forEachIndexed { i, option ->
            val onPick = remember(poll, i, answer) { PollAnswerAction(poll, i, answer) }
            // Modifier order matters here. The top padding comes first and stays outside the
            // tappable area. Clip and background come before clickable, so the ripple follows the
            // rounded shape. The last padding lies inside the tap area.
            Text(
                option,
                Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp)
                    .clip(RoundedCornerShape(11.dp))
                    .background(Brush.linearGradient(listOf(Color(0xFFFDFBF4), Color(0xFFF1EBDD))))
                    .border(1.dp, Color(0x241D2B26), RoundedCornerShape(11.dp))
                    .clickable { onPick() }
                    .padding(horizontal = 12.dp, vertical = 10.dp),
                color = AppColors.ink,
                fontSize = 13.5.sp,
                fontFamily = AppFonts.body,
            )
        }
    } else {
        // Every option gets a row, chosen or not. A share missing from the list, because there are
        // fewer shares than options, shows as 0.
        poll.options.forEachIndexed { i, option ->
            val share = poll.shares.getOrElse(i) { 0 }
            // The chosen option is found by its text, because the answer state holds the option's
            // text and not its index.
            val isChosen = option == chosen
            // The target is share / 100, so 38 gives 0.38. The state is created when this branch
            // first composes, so it starts at that target. Only later changes of the target
            // animate, over 700 ms. The label carries the index so each bar's animation can be
            // told apart.
            val progress by animateFloatAsState(share / 100f, tween(700), label = "poll-$i")
            Column(Modifier.fillMaxWidth().padding(top = 8.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        if (isChosen) "✓ $option" else option,
                        Modifier.weight(1f),
                        color = if (isChosen) AppColors.accent else AppColors.ink,
                        fontSize = 13.sp,
                        fontWeight = if (isChosen) FontWeight.SemiBold else FontWeight.Normal,
                        fontFamily = AppFonts.body,
                    )
                    // Shows the raw share with a percent sign, for example "38%", whether the
                    // option was chosen or not.
                    Text("$share%", color = Color(0xFF8C6D1F), fontSize = 13.sp, fontWeight = FontWeight.SemiBold, fontFamily = AppFonts.body)
                }
                // The grey track spans the full width. The inner box fills the progress fraction
                // of it, so 0.38 fills 38% of the track, and the shared 4 dp rounding keeps both
                // ends aligned.
                Box(
                    Modifier.fillMaxWidth().padding(top = 4.dp).height(7.dp).clip(RoundedCornerShape(4.dp)).background(Color(0x141D2B26)),
                ) {
                    Box(
                        Modifier.fillMaxHeight().fillMaxWidth(progress).clip(RoundedCornerShape(4.dp))
                            .background(Brush.horizontalGradient(listOf(Color(0xFFC9A227), Color(0xFF14684F)))),
                    )
                }
            }
        }
        // The note on the source of the figures appears only after an answer, under the bars.
        Text(
            "Усреднённые данные соцопросов о знакомствах 40+",
            Modifier.padding(top = 8.dp), color = AppColors.muted, fontSize = 10.5.sp, fontFamily = AppFonts.body,
        )
    }
}
