/*
 * Exercises the VIEW-mode viewer from MainActivity: advice articles, question tests, the talk
 * emulator, the card collection and the trainer tools. Each test clicks visible labels and waits
 * for the text that should follow. Progress the viewer keeps on the phone is checked through
 * ViewerStore right after the outcome appears on screen. One test writes to that store's
 * preferences before opening the viewer. Tools open through tool, which scrolls to the title,
 * clicks it and waits for the close button. The emulator opens through openEmulator, which changes
 * tab and swipes up to reach the scenarios.
 */
package tech.evrotia.deep

import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeRight
import androidx.compose.ui.test.swipeUp
import app.quiz.ViewerStore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The viewer's advice, tests, talk emulator and trainer tools, from MainActivity in VIEW mode. */
@RunWith(RobolectricTestRunner::class)
class TrainerTest : AppTest() {

    @Test
    fun adviceArticleOpensByCategoryAndIsMarkedRead() {
        openViewer()
        tab("Советы")
        waitForText("Фотография, которой доверяют")
        // More than one node carries this category label, so the first one in the tree is clicked.
        compose.onAllNodesWithText("Переписка").onFirst().performClick()
        waitForText("Первое сообщение")
        // Choosing the category filters the list, so the photo article from another category is
        // gone.
        assertEquals(true, screenTexts().none { it == "Фотография, которой доверяют" })
        click("Первое сообщение")
        waitForText("Два-три предложения достаточно", substring = true)
        waitForText("3 \u043c\u0438\u043d \u0447\u0442\u0435\u043d\u0438\u044f")
        // Opening the article is enough to record it as read, under the id first-message.
        assertEquals(setOf("first-message"), ViewerStore.readAdvice())
        compose.onNodeWithContentDescription("Назад").performClick()
        // Back on the list, the article's entry is expected to carry the read marker, given as an
        // escaped string.
        waitForText(" \u00b7 \u043f\u0440\u043e\u0447\u0438\u0442\u0430\u043d\u043e")
    }

    @Test
    fun testIsTakenQuestionByQuestionAndItsOutcomeIsKept() {
        openViewer()
        tab("Тесты")
        click("Что для вас важно в паре")
        waitForText("Вопрос 1 из 3")
        // Going back to question 1 and choosing a different answer leads forward to question 2
        // again.
        click("прогулка и долгий разговор")
        waitForText("Вопрос 2 из 3")
        click("← предыдущий вопрос")
        waitForText("Вопрос 1 из 3")
        click("поездка за город или в новый город")
        waitForText("Вопрос 2 из 3")
        click("Отказ от совместных планов")
        waitForText("Вопрос 3 из 3")
        click("Близкий друг, с которым можно говорить обо всём")
        waitForText("Общие впечатления")
        // After one finished test, the store holds exactly one pair: the test id values with its
        // outcome title.
        assertEquals(listOf("values" to "Общие впечатления"), ViewerStore.solved().map { it.testId to it.resultTitle })
        click("К списку тестов")
        // The stored outcome appears on the test list as a link to the Пульс statistics, where
        // this test is listed.
        click("Ваш итог: Общие впечатления · в «Пульсе» ›")
        waitForText("Ваша статистика")
        waitForText("Что для вас важно в паре")
    }

    @Test
    fun outcomeIsTheMostChosenAndATieGoesToTheFirstOutcome() {
        openViewer()
        tab("Тесты")
        click("Ваш стиль общения")
        click("Спрашиваю, сколько это стоило и как всё устроить")
        click("Предлагаю обсудить планы на выходные")
        click("Длинное письмо с историей")
        click("рассказываете истории")
        waitForText("Вопрос 5 из 5")
        // Outcome counts are now 0, 2, 2: the tie goes to the first of the two.
        click("Понять, что за человек передо мной")
        // The tie goes to Рассказчик, and the store records that title under talk-style.
        waitForText("Рассказчик")
        assertEquals(listOf("talk-style" to "Рассказчик"), ViewerStore.solved().map { it.testId to it.resultTitle })
    }

    @Test
    fun leavingATestHalfwayAsksFirst() {
        openViewer()
        tab("Тесты")
        click("Готовы ли вы к встрече?")
        // Leaving after one answer asks for confirmation first. Отмена keeps the place at question
        // 2 of 4.
        click("Неделю-две, пока не появится доверие")
        click("← К тестам")
        waitForText("Прервать тест?")
        click("Отмена")
        waitForText("Вопрос 2 из 4")
        click("← К тестам")
        click("Прервать")
        waitForText("Ответы остаются на телефоне, итог — сразу после последнего вопроса.")
        // Confirming the exit drops the partial answers, so nothing is recorded as solved.
        assertEquals(emptyList<Any>(), ViewerStore.solved())
    }

    /**
     * The scenarios are reached from the Женщины tab. The page is swiped up, the Первое сообщение
     * entry is clicked, and the picker's heading and helper text confirm that it is open.
     */
    private fun openEmulator() {
        tab("Женщины")
        waitForText("Нравится — в коллекцию. Всё остаётся на вашем телефоне")
        // A swipe from 70% to 10% of the root's height scrolls the page far enough for the
        // Сценарии heading to be composed.
        compose.onRoot().performTouchInput { swipeUp(startY = height * 0.7f, endY = height * 0.1f) }
        waitForText("Сценарии")
        click("Первое сообщение")
        waitForText("Выберите ситуацию")
        waitForText("Помощник, который учит общаться")
    }

    @Test
    fun talkEmulatorRunsAScenarioWithFeedbackAndKeepsTheBestRun() {
        openViewer()
        openEmulator()
        // The picker lies over the collection page, which lists the same scenarios.
        compose.onAllNodesWithText("Первое сообщение").onLast().performClick()
        // A weak first answer still gets feedback, and Следующий шаг then moves on to step 2.
        waitForText("Шаг 1 из 3")
        click("Привет! Ты такая красотка, поехали ко мне сериальчик смотреть))")
        waitForText("Мимо. Слишком быстро и фамильярно — серьёзные знакомства так не начинают.")
        click("Следующий шаг")
        waitForText("Шаг 2 из 3")
        click("Работаю в технике, а по вечерам — книги и длинные прогулки. И с вашими хризантемами интересно: с чего началось цветоводство?")
        waitForText("Хороший выбор.", substring = true)
        click("Следующий шаг")
        waitForText("Шаг 3 из 3")
        click("Предложите встречу днём: «В субботу в оранжерее выставка хризантем — составите мне компанию?»")
        click("Итог сценария")
        // Two good answers out of three give 2/3. Pulse later shows 2 of 3 (66.7%) as 66%.
        waitForText("2/3")
        // The first run is stored as best 2 with one attempt.
        assertEquals(listOf(Triple("first_message", 2, 1)), ViewerStore.emulatorRuns().map { Triple(it.scenarioId, it.best, it.attempts) })
        click("Закрыть")
        tab("Пульс")
        waitForText("лучший 2/3 · попыток 1")
        waitForText("Средняя точность ответов: 66%", substring = true)
    }

    @Test
    fun emulatorKeepsTheBestScoreAndCountsAttempts() {
        // A stored run for short_replies with best 2 and one attempt is written before the viewer
        // opens, so the scenario list shows that best score.
        context.getSharedPreferences(MainActivity.VIEWER_STORE, android.content.Context.MODE_PRIVATE).edit()
            .putString("talk_emulator_v1", """[{"scenarioId":"short_replies","best":2,"steps":3,"attempts":1,"at":1}]""").commit()
        openViewer()
        openEmulator()
        waitForText("лучший счёт 2/3")
        compose.onAllNodesWithText("Она отвечает коротко").onLast().performClick()
        click("«Почему вы так сухо отвечаете? Я, может, зря стараюсь»")
        click("Следующий шаг")
        click("«Работа — не повод. Либо общаемся, либо нет»")
        click("Следующий шаг")
        click("Пропасть на неделю — пусть почувствует, каково это.")
        click("Итог сценария")
        // A worse run scoring 0/3 keeps best at 2 and raises attempts to 2.
        waitForText("0/3")
        assertEquals(listOf(Triple("short_replies", 2, 2)), ViewerStore.emulatorRuns().map { Triple(it.scenarioId, it.best, it.attempts) })
        // Пройти ещё раз restarts the same scenario at step 1.
        click("Пройти ещё раз")
        waitForText("Шаг 1 из 3")
    }

    /**
     * Opens a trainer tool by title. The title may be below the visible part, so it is scrolled to
     * first, and the close button shows that the tool is open.
     */
    private fun tool(title: String) {
        compose.onNodeWithText(title).performScrollTo().performClick()
        waitForText("Закрыть")
    }

    @Test
    fun topFiveListIsPutTogetherFromTheFilledEntries() {
        openViewer()
        tool("Мои пять")
        click("маленьких радостей")
        // Fields are found by their tags. The summary trims the spaces around the first entry.
        compose.onNodeWithTag("Утро").performTextReplacement("  кофе на балконе ")
        compose.onNodeWithTag("Звук").performTextReplacement("дождь по крыше")
        click("Собрать список")
        // Only the two filled entries make the list, joined by a semicolon.
        waitForText("Мои пять «маленьких радостей»: кофе на балконе; дождь по крыше")
    }

    @Test
    fun talkDeckEndsWithTheMostChosenAnswer() {
        openViewer()
        tool("Колоды вопросов")
        // The deck has three questions, and the final card comes from the answers given.
        waitForText("3 вопросов")
        click("Вечер вдвоём")
        click("Концерт или спектакль")
        click("Домашний пирог")
        waitForText("Вопрос 3 из 3")
        // Going back from question 3 and picking Билеты на выставку replaces the second answer
        // before the last one is given.
        click("← предыдущий вопрос")
        click("Билеты на выставку")
        click("О семье и друзьях")
        waitForText("🎭 Ценитель впечатлений")
        click("Пройти ещё раз")
        waitForText("Вопрос 1 из 3")
    }

    @Test
    fun keptCardIsRemovedFromTheCollection() {
        openViewer()
        tab("Женщины")
        waitForText("Елена, 46")
        // Liking the first card keeps it and shows the next card. Swiping up then reaches the
        // collection below.
        click("Нравится")
        waitForText("Ольга, 52")
        compose.onRoot().performTouchInput { swipeUp(startY = height * 0.7f, endY = height * 0.1f) }
        click("Елена, 46")
        click("Убрать")
        // Removing the only kept card brings the on-screen count to 0 and leaves ViewerStore.kept
        // empty.
        waitForText("Моя коллекция · 0")
        assertEquals(emptyList<Any>(), ViewerStore.kept())
    }

    @Test
    fun manifestIsBuiltStepByStep() {
        openViewer()
        tool("Манифест знакомства")
        waitForText("Кого вы ищете?")
        // The step has a single text field, found by its set-text action; onNode would fail if
        // there were more than one.
        compose.onNode(hasSetTextAction()).performTextReplacement("Добрую и весёлую спутницу")
        // The 25 typed characters, counting spaces, show as 25 out of a 120-character limit.
        waitForText("25 / 120")
        click("Дальше")
        waitForText("Каким вы видите первое свидание?")
        // Going back shows the first answer again, so the step keeps what was typed.
        click("Назад")
        waitForText("Добрую и весёлую спутницу")
        click("Дальше")
        compose.onNode(hasSetTextAction()).performTextReplacement("Прогулка в парке днём")
        click("Дальше")
        waitForText("Что вы цените в отношениях?")
        // The third step is left empty, and the manifest is still built with the two answers that
        // were given.
        click("Собрать манифест")
        waitForText("Мой манифест")
        waitForText("Добрую и весёлую спутницу")
        waitForText("Прогулка в парке днём")
    }

    @Test
    fun letterIsPutTogetherStepByStepAndTheEnvelopesTurn() {
        openViewer()
        tool("Конструктор письма")
        waitForText("Приветствие")
        click("Добрый вечер, Ирина!")
        click("Дальше")
        click("Вы пишете, что любите долгие прогулки, — я тоже.")
        click("Дальше")
        waitForText("Немного о себе")
        // The escaped button leads back to an earlier step, whose heading then shows. Going
        // forward again keeps the choice already made there.
        click("\u2190 \u0412\u0435\u0440\u043d\u0443\u0442\u044c\u0441\u044f \u043a \u0448\u0430\u0433\u0443 2")
        waitForText("Чем зацепила анкета")
        click("Дальше")
        click("Люблю готовить и собирать друзей за большим столом.")
        click("Дальше")
        click("Что вы читаете сейчас?")
        click("\u0421\u043e\u0431\u0440\u0430\u0442\u044c \u043f\u0438\u0441\u044c\u043c\u043e")
        // The letter joins the four chosen lines in step order, separated by single spaces.
        waitForText("Добрый вечер, Ирина! Вы пишете, что любите долгие прогулки, — я тоже. Люблю готовить и собирать друзей за большим столом. Что вы читаете сейчас?")
        // The escaped button below moves the envelope count from 1 of 3 to 2 of 3, and the badge
        // shows the same 2/3.
        waitForText("Конверт 1 из 3")
        compose.onNodeWithText("\u041e\u0442\u043a\u0440\u044b\u0442\u044c \u0441\u043b\u0435\u0434\u0443\u044e\u0449\u0438\u0439 \u043a\u043e\u043d\u0432\u0435\u0440\u0442").performScrollTo().performClick()
        waitForText("Конверт 2 из 3")
        waitForText("✉ 2/3")
        compose.onNodeWithText("\u041e\u0431\u0441\u0443\u0434\u0438\u0442\u044c \u0432 \u0447\u0430\u0442\u0435").performScrollTo().performClick()
        waitForText("Переписка открывается в полной версии приложения", substring = true)
        // The dialog's button, over the tool's own "Закрыть".
        compose.onAllNodesWithText("Закрыть").onLast().performClick()
        // Closing the dialog returns to the tool, still on envelope 2, and none of the dialog's
        // text remains.
        waitForText("Конверт 2 из 3")
        assertEquals(true, screenTexts().none { it.startsWith("Переписка открывается") })
    }

    @Test
    fun traitTestSumsUpTheStrongestScalesAndSignsAPostcard() {
        openViewer()
        tool("Тест черт и открытка")
        click("Тихий вечер с книгой")
        click("Новое кафе в центре")
        click("Решить в последний момент")
        click("Прогулка вдвоём")
        click("Беседа о жизни до утра")
        // Every scale moved by one: the first three in the axes' order make the summary.
        waitForText("спокойный ритм, город, спонтанность", substring = true)
        click("Подписать открытку")
        click("☕ Приглашение на кофе")
        waitForText("Буду рад(а) встрече за чашкой кофе.")
        // The postcard has one set-text field, and the name typed into it appears on the card.
        compose.onNode(hasSetTextAction()).performTextReplacement("Сергей")
        waitForText("Сергей")
        compose.onNodeWithText("\u041e\u0442\u043f\u0440\u0430\u0432\u0438\u0442\u044c \u0432 \u0447\u0430\u0442").performScrollTo().performClick()
        waitForText("Открытки отправляются в чат в полной версии приложения, после регистрации.")
        click("ОК")
        compose.onNodeWithText("\u0412\u044b\u0431\u0440\u0430\u0442\u044c \u0434\u0440\u0443\u0433\u0443\u044e \u043e\u0442\u043a\u0440\u044b\u0442\u043a\u0443").performScrollTo().performClick()
        waitForText("Выберите открытку")
        click("← К результату")
        compose.onNodeWithText("\u041f\u0440\u043e\u0439\u0442\u0438 \u0435\u0449\u0451 \u0440\u0430\u0437").performScrollTo().performClick()
        waitForText("Вопрос 1 из 5")
    }

    @Test
    fun rouletteLandsOnAnIdeaOfTheChosenBudgetAndSpinsAgainToAnother() {
        openViewer()
        tool("Рулетка идей")
        click("Недорого")
        click("Весёлое")
        click("Крутить")
        waitForText("Ещё раз")
        val low = listOf("Кофе и выставка", "Мастер-класс", "Кино днём")
        // Exactly one text on screen starts with a low-budget idea title followed by a period and
        // a space. That text is the idea the roulette landed on.
        val first = screenTexts().single { text -> low.any { text.startsWith("$it. ") } }
        click("Ещё раз")
        waitForText("Ещё раз")
        // The test waits up to ten seconds for the first idea's text to disappear before it reads
        // the second idea, which must be different.
        compose.waitUntil(10_000) { screenTexts().none { it == first } }
        val second = screenTexts().single { text -> low.any { text.startsWith("$it. ") } }
        assertEquals(true, first != second)
        // Proposing the idea in chat is not available in the viewer. A dialog explains this, and
        // Отмена closes it.
        click("Предложить в чат")
        waitForText("Предложить идею в чате можно в полной версии приложения, после регистрации.")
        click("Отмена")
        compose.waitUntil(5_000) { screenTexts().none { it.startsWith("Предложить идею в чате") } }
    }

    @Test
    fun thisOrThatIsPickedByTapOrSwipe() {
        openViewer()
        tool("Это или то")
        click("Чай")
        waitForText("Горы")
        click("Горы")
        waitForText("Утро")
        // A right swipe picks the second option of the pair, so Утро или Вечер ends as Вечер.
        compose.onNodeWithText("Утро").performTouchInput { swipeRight() }
        waitForText("Книга")
        click("Книга")
        waitForText("Ваш выбор")
        waitForText("Чай или Кофе: Чай")
        waitForText("Море или Горы: Горы")
        waitForText("Утро или Вечер: Вечер")
        waitForText("Книга или Фильм: Книга")
    }

    @Test
    fun ideaCardsOpenAQuestionAndATimedSituation() {
        openViewer()
        tool("Идеи и ситуации")
        click("О чём спросить")
        click("Начать")
        click("«Что вас радует в обычный день?»")
        waitForText("Хороший выбор: лёгкий вопрос о жизни, на него приятно ответить.")
        click("← К карточкам")
        click("Долгое молчание")
        click("Начать")
        waitForText("Осталось 60 с")
        // The situation counts down from 60 s on the Compose test clock, so advancing the clock by
        // 3 s shows 57 s.
        compose.mainClock.advanceTimeBy(3_000)
        waitForText("Осталось 57 с")
        click("«Надеюсь, у вас всё хорошо. Напишите, когда будет время»")
        waitForText("Ответ: «Надеюсь, у вас всё хорошо. Напишите, когда будет время»")
        click("← К карточкам")
        // The question card and the timed situation were both answered, so the card list counts
        // two answers.
        waitForText("Ваши ответы: 2")
    }
}
