/*
 * Robolectric UI tests that open the app in viewer mode and drive its Compose screens by visible
 * text, tab labels and one test tag. They check both what the screens show and what ViewerStore
 * reports afterwards. restart and the seeded preference entries are the tools for testing
 * persistence: a test writes or acts, relaunches, then checks that the same state comes back. Day
 * keys come from dayKey, counted back from today, so seeded data always lines up with the current
 * date whenever the test runs.
 */
package tech.evrotia.deep

import android.content.Context
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeRight
import androidx.compose.ui.test.swipeUp
import app.quiz.ViewerStore
import app.quiz.AdviceOfDay
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar

/** The viewer (VIEW mode, no account), from MainActivity against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class ViewerTest : AppTest() {

    /**
     * The safe call skips closing when no scenario is open; after closing, the viewer is opened
     * fresh, so later checks see only what was persisted.
     */
    private fun restart() {
        scenario?.close()
        openViewer()
    }

    private fun store(): android.content.SharedPreferences =
        context.getSharedPreferences(MainActivity.VIEWER_STORE, Context.MODE_PRIVATE)

    /**
     * Calendar.add with a negative day count rolls month and year back as needed. MONTH counts
     * from zero, hence the +1, and the padded format matches the keys the store writes, for
     * example in daily_poll_v1.
     */
    private fun dayKey(daysAgo: Int): String = Calendar.getInstance().run {
        add(Calendar.DAY_OF_MONTH, -daysAgo)
        "%04d-%02d-%02d".format(get(Calendar.YEAR), get(Calendar.MONTH) + 1, get(Calendar.DAY_OF_MONTH))
    }

    @Test
    fun tabBarOpensEachSectionAndTheIntroComesBack() {
        openViewer()
        waitForText("Выбор дня")
        tab("Женщины")
        waitForText("Нравится — в коллекцию. Всё остаётся на вашем телефоне")
        tab("Вкус")
        waitForText("Портрет вкуса")
        tab("Пульс")
        waitForText("Цифры о знакомствах")
        tab("Советы")
        // Two nodes are expected once advice opens: the tab's own label and one more on the opened
        // section.
        compose.onAllNodesWithText("Советы").assertCountEquals(2)
        tab("Обзор")
        click("О тренажёре")
        waitForText("Перед Вами виртуальный тренажёр знакомств")
    }

    @Test
    fun keptProfileStaysInTheCollectionAfterARestart() {
        openViewer()
        tab("Женщины")
        waitForText("Елена, 46")
        click("Нравится")
        waitForText("Ольга, 52")
        click("Мимо")
        waitForText("Наталья, 49")
        // Only the liked profile, id 101, is kept; the skipped one leaves no trace in kept().
        assertEquals(listOf(101), ViewerStore.kept().map { it.id })

        restart()
        tab("Женщины")
        waitForText("Елена, 46")
        // Swipe up on the deck (above the tab bar) for the collection page.
        compose.onRoot().performTouchInput { swipeUp(startY = height * 0.7f, endY = height * 0.1f) }
        waitForText("Моя коллекция · 1")
        click("Елена, 46")
        waitForText("Анкета из вашей коллекции. Она сохранена только на этом устройстве.")
    }

    @Test
    fun swipeRightOnTheDeckCardKeepsTheProfileAsTheKeepButtonDoes() {
        openViewer()
        tab("Женщины")
        waitForText("Елена, 46")
        compose.onNodeWithTag("deck-card").performTouchInput { swipeRight() }
        waitForText("Ольга, 52")
        // The counter starts at 21, so one swipe leaves 20, the same as one press of the keep
        // button.
        waitForText("Осталось свайпов: 20")
        assertEquals(listOf(101), ViewerStore.kept().map { it.id })
    }

    @Test
    fun dailyPairAndPollOfTheDayAreKeptForToday() {
        openViewer()
        waitForText("Юлия, 43")
        click("Юлия, 43")
        // One pick has been made of the day's ten.
        waitForText("1 / 10")
        click("Через пару недель")
        waitForText("✓ Через пару недель")
        waitForText("Усреднённые данные соцопросов о знакомствах 40+")

        restart()
        waitForText("1 / 10")
        waitForText("✓ Через пару недель")
        // History maps today's key to the chosen answer, and it is the only entry because nothing
        // was seeded.
        assertEquals(mapOf(dayKey(0) to "Через пару недель"), ViewerStore.history())
    }

    @Test
    fun adviceOfTheDayOpensTheAdvice() {
        openViewer()
        val advice = AdviceOfDay.today()
        compose.onNodeWithText(advice.lines.first()).performScrollTo().assertExists()
        compose.onNodeWithText("Читать · ${advice.readMinutes} мин").performScrollTo().performClick()
        // Up to ten seconds are allowed for the advice section to open, shown by the second node
        // with this label.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Советы").fetchSemanticsNodes().size == 2 }
    }

    @Test
    fun tasteVotesBuildThePortrait() {
        openViewer()
        tab("Вкус")
        waitForText("Елена, 46")
        click("моё")
        waitForText("Ольга, 52")
        click("не моё")
        // Only the 46-year-old was voted "моё", so the average and range are both 46. One mine
        // vote out of two gives 50%.
        waitForText("В среднем 46 лет · от 46 до 46")
        waitForText("50%")
        assertEquals(listOf(101 to true, 102 to false), ViewerStore.votes().map { it.id to it.mine })
    }

    @Test
    fun pulseShowsWhatTheDeviceCollected() {
        openViewer()
        click(pollOption())
        tab("Женщины")
        waitForText("Елена, 46")
        click("Нравится")
        tab("Вкус")
        waitForText("Елена, 46")
        click("моё")
        tab("Пульс")
        waitForText("Последние: Елена, 46")
        waitForText(dayKey(0))
        compose.onAllNodesWithText("в коллекции").onFirst().performClick()
        waitForText("Нравится — в коллекцию. Всё остаётся на вашем телефоне")
    }

    /** The first option of today's poll, whichever poll the date picked. */
    private fun pollOption(): String {
        waitForText("Вопрос дня")
        val texts = screenTexts()
        // This relies on the screen's text order having exactly one text between the heading and
        // the first option.
        return texts[texts.indexOf("Вопрос дня") + 2]
    }

    @Test
    fun pollOfTheDayOpensAgainTheNextDayAndKeepsEarlierAnswers() {
        // commit writes synchronously, so yesterday's answer is already stored when the viewer
        // starts.
        store().edit().putString("daily_poll_v1", """{"${dayKey(1)}":"вчерашний ответ"}""").commit()
        openViewer()
        val option = pollOption()
        click(option)
        waitForText("✓ $option")
        // Yesterday's answer is kept, and today's is added after it.
        assertEquals(listOf(dayKey(1), dayKey(0)), ViewerStore.history().keys.toList())
        restart()
        waitForText("✓ $option")
        // Once answered, the plain option text is gone; only the checked form remains.
        assertTrue(compose.onAllNodesWithText(option).fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun dailyPairClosesAfterTenPicksForTheDayOnly() {
        // Yesterday holds a full ten picks and today nine, so one more click finishes the day.
        store().edit().putString("daily_duel_v1", """{"${dayKey(1)}":[1,2,3,4,5,6,7,8,9,10],"${dayKey(0)}":[1,2,3,4,5,6,7,8,9]}""").commit()
        openViewer()
        waitForText("9 / 10")
        waitForText("Кто вам ближе? Коснитесь анкеты или потяните пару к ней.")
        // This takes the first text shaped like "name, age", which is one card of the pair.
        val pair = screenTexts().first { it.matches(Regex(".+, \\d+")) }
        click(pair)
        // The tenth pick ends the day's set and hands over to the advice.
        compose.onAllNodesWithText("Советы").assertCountEquals(2)
        // After the tenth pick, only today's entry is left; yesterday's is no longer stored.
        assertEquals(setOf(dayKey(0)), storedDuelDays())

        restart()
        waitForText("Выбор дня сделан. Новые пары — завтра.")
        waitForText("10 / 10")
    }

    private fun storedDuelDays(): Set<String> =
        com.google.gson.JsonParser.parseString(store().getString("daily_duel_v1", "{}")).asJsonObject.keySet()

    @Test
    fun deckStopsAfterTwentyOneSwipesAndHandsOverToTheTests() {
        openViewer()
        tab("Женщины")
        // Before each skip, the counter reads 21, 20 and so on down to 1.
        repeat(21) { i ->
            waitForText("Осталось свайпов: ${21 - i}")
            click("Мимо")
        }
        compose.onAllNodesWithText("Тесты").assertCountEquals(2)
        tab("Женщины")
        waitForText("На сегодня всё: 21 анкета просмотрена. Загляните в тесты и в свою коллекцию.")
        assertTrue(compose.onAllNodesWithText("Мимо").fetchSemanticsNodes().isEmpty())
    }
}
