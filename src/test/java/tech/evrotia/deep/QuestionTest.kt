/*
 * Tests the question-of-the-day and poll cards from MainActivity, and the server's refusals behind
 * them. answered creates other accounts that already answered today, and onQuestionTab signs in
 * and opens the tab. Expected texts come from QuizRoutes.questionOf and pollOf for today's date,
 * so they match what the server serves. The last two tests change the account on the server after
 * the screen loaded, so the app still offers an action the server then refuses.
 */
package tech.evrotia.deep

import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextReplacement
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tech.evrotia.deep.stub.Account
import tech.evrotia.deep.stub.QuizRoutes
import java.time.LocalDate

/** The question of the day and the poll from MainActivity, and the server's rules behind them. */
@RunWith(RobolectricTestRunner::class)
class QuestionTest : AppTest() {
    /**
     * A getter, so the date is read anew on each use.
     */
    private val today: LocalDate get() = LocalDate.now()
    /**
     * The poll is chosen by date; it is looked up again each time through today.
     */
    private val poll get() = QuizRoutes.pollOf(today)

    /** An account from Moscow with a finished profile signs in and opens the question tab. */
    private fun onQuestionTab(setup: (Account) -> Unit = {}): Account {
        val account = signedIn(setup = setup)
        compose.onNodeWithText("Вопрос").performClick()
        waitForText("Вопрос дня 💬")
        return account
    }

    /**
     * Builds another finished account aged 61 in the given city. Its answer is keyed by today's
     * date, so it counts as today's answer.
     */
    private fun answered(email: String, name: String, city: String, answer: String) =
        server.addAccount(email, "secret1", name).apply {
            onboardingComplete = true
            region = city
            age = 61
            dayAnswers[today] = answer
        }

    private fun scrollTo(text: String) {
        // The tab's one scrollable node is found by its scroll action; waiting afterwards makes
        // sure the text is shown.
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(text))
        waitForText(text)
    }

    @Test
    fun questionOfTheDayTakesTheAnswerAndShowsTheCitysAnswers() {
        answered("boris@example.org", "Борис", "Москва", "Прогулка по Воробьёвым горам")
        answered("oleg@example.org", "Олег", "Казань", "Кремль на закате")
        val anna = onQuestionTab()
        waitForText(QuizRoutes.questionOf(today).text)
        // The answers heading names the signed-in user's city.
        waitForText("Ответы людей из города: Москва")

        // Too short an answer is not sent.
        compose.onNodeWithTag("Ваш ответ").performTextReplacement(" а ")
        // Trimmed, " а " is a single letter and is refused before anything is stored.
        compose.onNodeWithText("Ответить").performClick()
        waitForText("Напишите пару слов")
        assertEquals(null, anna.dayAnswers[today])

        compose.onNodeWithTag("Ваш ответ").performTextReplacement("  Сходили бы в Третьяковку  ")
        compose.onNodeWithText("Ответить").performClick()
        waitForText("Ваш ответ сегодня ✔")
        waitForText("Сходили бы в Третьяковку")
        // The answer is stored without its surrounding spaces.
        assertEquals("Сходили бы в Третьяковку", anna.dayAnswers[today])

        // Boris is from Moscow, like Anna, and is shown as "name, age". Oleg's Kazan answer must
        // not appear, so only the user's city is listed.
        scrollTo("Прогулка по Воробьёвым горам")
        waitForText("Борис, 61")
        assertFalse("Кремль на закате" in screenTexts())
    }

    @Test
    fun pollShowsItsOptionsRecordsTheVoteAndShowsTheResult() {
        // With the region set to Vologda, none of the test's accounts answered there.
        val anna = onQuestionTab { it.region = "Вологда" }
        val option = poll.options[1]
        waitForText(poll.question)
        // Nobody from Vologda answered yet: the card asks for the first answer.
        scrollTo("Пока никто не ответил.\nВаш ответ будет первым!")
        compose.onNodeWithText("Пройти опрос").performClick()
        poll.options.forEach { waitForText(it.text) }
        compose.onNodeWithText(option.text).performClick()
        compose.onNodeWithText("Голосовать").performClick()
        waitForText("Ваш голос учтён. Результаты опроса:")
        // ballots maps a poll id to the list of chosen option ids, here just the one picked.
        assertEquals(listOf(option.id), anna.ballots[poll.id])
        // Seeded profiles voted too: the count is theirs and Anna's.
        val votes = 1 + (1..14).count { server.accountByEmail("seed$it@profiles.deep.example")!!.ballots[poll.id]?.contains(option.id) == true }
        // The results are loaded again once the vote is in.
        compose.waitUntil(10_000) { screenTexts().let { it.getOrNull(it.indexOf(option.text) + 1) == "$votes" } }
        // After voting the button to take the poll is gone.
        assertFalse("Пройти опрос" in screenTexts())
    }

    // ─── rules ───────────────────────────────────────────────────────────────

    @Test
    fun aSecondBallotInAPollIsRefusedWithTheServersMessage() {
        // The account voted on another device: this one still offers the poll.
        val first = listOf(poll.options[0].id)
        val anna = onQuestionTab { it.ballots[poll.id] = first }
        waitForText(poll.question)
        compose.onNodeWithText("Пройти опрос").performClick()
        // A different option is sent; the server refuses it and the earlier ballot stays as it
        // was.
        compose.onNodeWithText(poll.options[2].text).performClick()
        compose.onNodeWithText("Голосовать").performClick()
        waitForText("Вы уже голосовали в этом опросе")
        assertEquals(first, anna.ballots[poll.id])
    }

    @Test
    fun aSecondAnswerTheSameDayIsRefusedWithTheServersMessage() {
        val anna = onQuestionTab()
        waitForText("Ответить")
        // Answered on another device after this screen loaded.
        anna.dayAnswers[today] = "Первый ответ"
        // The screen loaded before the change, so it still offers the answer field.
        compose.onNodeWithTag("Ваш ответ").performTextReplacement("Второй ответ")
        compose.onNodeWithText("Ответить").performClick()
        waitForText("Сегодня вы уже ответили на вопрос дня")
        // The refused second answer leaves the first one stored for today.
        assertEquals("Первый ответ", anna.dayAnswers[today])
    }
}
