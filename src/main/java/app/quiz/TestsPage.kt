/*
 * Shows the TESTS section: a scrolling list of test cards while no test is open, and the run of
 * the chosen test once one is picked. The open test is kept only as its id in saveable state and
 * is looked up in Tab.tests on every composition. TestRun keeps the answers as comma-separated
 * text together with a question counter. It hands both, along with a callback that records the
 * outcome, to ResultsAnimatedContent for the question shown. Leaving a run that has answers but no
 * result asks for confirmation first.
 */
package app.quiz

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import app.theme.AppFonts

/** The TESTS section: the tests list, or the test being taken question by question. */
@Composable
fun TestsPage(onTab: (Tab) -> Unit) {
    var openId by rememberSaveable { mutableStateOf<String?>(null) }
    // firstOrNull rather than first: a saved id that is no longer in the catalog yields null, and
    // the list is shown instead of an exception being thrown.
    val test = Tab.tests.firstOrNull { it.id == openId }
    if (test == null) {
        Column(Modifier.fillMaxSize().statusBarsPadding().verticalScroll(rememberScrollState()).padding(horizontal = 16.dp)) {
            Text(
                Tab.TESTS.title, Modifier.padding(top = 16.dp), color = AppColors.textPrimary, fontSize = 21.sp,
                fontWeight = FontWeight.Bold, fontFamily = AppFonts.display,
            )
            Text(
                "Ответы остаются на телефоне, итог — сразу после последнего вопроса.",
                Modifier.padding(top = 2.dp, bottom = 4.dp), color = AppColors.textMuted, fontSize = 12.sp, fontFamily = AppFonts.body,
            )
            for (item in Tab.tests) {
                // Tapping a card sets openId, which recomposes this page into TestRun. The third
                // callback switches the viewer to the PULSE tab.
                connectionCard(item, { openId = it.id }, { onTab(Tab.PULSE) })
            }
        }
    } else {
        // Closing sets openId back to null, which returns to the list. The run's own state is
        // remembered under the test id.
        TestRun(test) { openId = null }
    }
}

/**
 * One test being taken. The answers are kept as "a,b,c" text (the answer index per question) and
 * the counter is the question shown; past the last question the outcome is shown and kept.
 */
@Composable
private fun TestRun(test: PersonaTest, onClose: () -> Unit) {
    // Saveable and keyed on the test id, so the answers survive a configuration change and a
    // different test starts with empty text.
    val answersText = rememberSaveable(test.id) { mutableStateOf("") }
    // Uses plain remember, so unlike the answers text the counter goes back to 0 after a
    // configuration change.
    val counter = remember(test.id) { mutableIntStateOf(0) }
    // Set to true only by the back link, and only while the run is unfinished and has answers. The
    // dialog below resets it.
    val quitAsked: MutableState<Boolean?> = remember { mutableStateOf(false) }
    // Parses the answers text: "2,0,1" gives [2, 0, 1]. Empty text splits into one empty part,
    // which the filter drops, so no answers gives an empty list. Any part that is not an integer
    // makes toInt throw.
    val selected = ArrayList(answersText.value.split(",").filter { it.isNotEmpty() }.map { it.toInt() })
    // The run counts as finished once the counter reaches the number of questions, for example 5
    // of 5. Nothing here caps the counter.
    val finished = counter.intValue >= test.questions.size
    Column(Modifier.fillMaxSize().statusBarsPadding().padding(horizontal = 16.dp)) {
        Row(Modifier.fillMaxWidth().padding(top = 12.dp), verticalAlignment = Alignment.CenterVertically) {
            // Leaves at once after the result or before any answer. Otherwise it only raises the
            // quit dialog.
            Text(
                "← К тестам",
                Modifier.clickable { if (finished || selected.isEmpty()) onClose() else quitAsked.value = true },
                color = AppColors.accent, fontSize = 13.sp, fontWeight = FontWeight.SemiBold, fontFamily = AppFonts.body,
            )
            // The counter is zero-based, so counter 0 shows "Вопрос 1 из N".
            Text(
                if (finished) "Итог" else "Вопрос ${counter.intValue + 1} из ${test.questions.size}",
                Modifier.weight(1f), color = AppColors.textMuted, fontSize = 12.sp, fontFamily = AppFonts.body,
                textAlign = androidx.compose.ui.text.style.TextAlign.End,
            )
        }
        Text(
            test.title, Modifier.padding(top = 10.dp), color = AppColors.textPrimary, fontSize = 18.sp,
            fontWeight = FontWeight.Bold, fontFamily = AppFonts.display,
        )
        // Remembered per test id, so the same lambda is passed down on each recomposition. It
        // records the given outcome title for this test through ViewerStore.markSolved.
        val onAnswer: (String) -> Unit = remember(test.id) { { title: String -> ViewerStore.markSolved(test.id, title) } }
        // Keyed on the counter, so each change of question fades the old content out and the new
        // content in. Inside the lambda, q is the counter value that this content was composed
        // for, and during the fade it can differ from the live counter.
        AnimatedContent(
            targetState = counter.intValue,
            transitionSpec = { fadeIn() togetherWith fadeOut() },
            label = "test-question",
        ) { q ->
            // Called on the class itself: its composable invoke is not reachable through the
            // function interface.
            ResultsAnimatedContent(test, selected, counter, answersText, onAnswer, onClose).invoke(this, q)
        }
    }
    // Dismissing the dialog only clears the flag. Confirming clears the flag and then closes the
    // run.
    if (quitAsked.value == true) {
        AlertDialog(
            onDismissRequest = { quitAsked.value = false },
            title = { Text("Прервать тест?") },
            text = { Text("Ответы этого прохождения не сохранятся.") },
            dismissButton = { remember(quitAsked) { DialogButtonsContent(quitAsked, 1) }.invoke(currentComposer, 0) },
            confirmButton = { TextButton(onClick = { quitAsked.value = false; onClose() }) { Text("Прервать") } },
        )
    }
}
