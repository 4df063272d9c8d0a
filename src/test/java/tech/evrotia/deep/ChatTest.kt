/*
 * Chat tests between two matched accounts. The UI tests drive Anna's app through MainActivity
 * while Boris acts through the HTTP Client, and the tests after them check message order, paging
 * by id and refused sends on the server alone. matched writes both accounts straight into
 * StubServer and has to run before any sign-in or Client is created. chat reads Anna's stored
 * messages from the server's account object. Time-based behaviour runs by moving Robolectric's
 * main looper clock, so polls and timers fire without real waiting.
 */
package tech.evrotia.deep

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tech.evrotia.deep.stub.Account
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** Chats between two accounts with a match, from MainActivity; then the server's message rules. */
@RunWith(RobolectricTestRunner::class)
class ChatTest : AppTest() {

    private lateinit var anna: Account
    private lateinit var boris: Account

    /** Anna and Boris like each other; Anna will use the app, Boris answers over HTTP. */
    private fun matched() {
        // Both accounts have finished onboarding, so sign-in goes straight to the feed.
        anna = server.addAccount("anna@example.org", "secret1", "Анна").apply { onboardingComplete = true }
        boris = server.addAccount("boris@example.org", "secret1", "Борис").apply {
            onboardingComplete = true
            // Age and bio are checked later on the partner's profile page.
            age = 64
            bio = "Инженер на пенсии, люблю рыбалку и шахматы."
        }
        // The match lists are filled on both accounts directly, without any like passing through
        // the server.
        anna.matches.add(boris.id)
        boris.matches.add(anna.id)
    }

    /** Signs Anna in and opens her chat with Boris. */
    private fun openChat() {
        // Uses the base signIn with its default email, which is Anna's.
        signIn()
        compose.onNodeWithText("Чаты").performClick()
        waitForText("Борис")
        compose.onNodeWithText("Борис").performClick()
        waitForText("Сообщение")
    }

    /**
     * Messages are maps whose content is cast to String; a chat with no messages gives an empty
     * list.
     */
    private fun chat(): List<String> = anna.chats[boris.id].orEmpty().map { it["content"] as String }

    /** Lets the app's timers (the 12-second chat refresh, the 2-second state poll) run. */
    private fun passTime(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** Waits, running what the main thread has to do, until [condition] holds. */
    private fun until(condition: () -> Boolean) = compose.waitUntil(10_000) {
        // idle runs only work that is due now without moving the clock, unlike passTime.
        shadowOf(Looper.getMainLooper()).idle()
        condition()
    }

    /** Waits for [text] while time passes a second at a time, so the app's polls keep running. */
    private fun waitPassingTime(text: String) = compose.waitUntil(10_000) {
        // Each check moves the looper clock one second before looking for the text.
        passTime(1)
        compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun chatListShowsNamesLastMessageAndUnreadAndOpensTheMessages() {
        matched()
        val borisClient = Client("boris@example.org")
        // Both messages are sent before Anna signs in, so the chat list shows them on its first
        // load.
        borisClient.send(anna.id, "Добрый вечер, Анна!")
        borisClient.send(anna.id, "Как прошёл ваш день?")
        signIn()
        compose.onNodeWithText("Чаты").performClick()
        waitForText("Как прошёл ваш день?")
        // useUnmergedTree finds the badge even if a parent merges its semantics.
        compose.onNodeWithTag("unread-${boris.id}", useUnmergedTree = true).assertExists()
        // The badge counts the two unread messages.
        waitForText("2")
        compose.onNodeWithText("Борис").performClick()
        waitForText("Добрый вечер, Анна!")
        waitForText("Как прошёл ваш день?")
        // Reading the chat marked both messages read.
        assertEquals(0, Client("anna@example.org").get("chats")["chats"].asJsonArray.single().asJsonObject["unread"].asInt)
    }

    @Test
    fun aMessageTheSyncBringsShowsTheBannerWhichOpensTheChat() {
        matched()
        signIn()
        Client("boris@example.org").send(anna.id, "Вы сегодня свободны?")
        // Matches the sender's name only inside the new-message banner, not the same name
        // elsewhere on screen.
        val banner = hasText("Борис") and hasAnyAncestor(hasTestTag("new-message"))
        compose.waitUntil(10_000) {
            // Each check moves the clock 16 seconds, so a periodic sync can fall inside every
            // loop.
            passTime(16)
            compose.onAllNodes(banner).fetchSemanticsNodes().isNotEmpty()
        }
        compose.onNode(banner).performClick()
        waitForText("Вы сегодня свободны?")
        compose.onNodeWithTag("Сообщение").assertExists()
        compose.onNodeWithTag("new-message").assertDoesNotExist()
    }

    @Test
    fun aSentTextShowsInBothChatsAndAnEmptyDraftSendsNothing() {
        matched()
        openChat()
        // The first tap has an empty draft and the second has only spaces; neither may store a
        // message.
        compose.onNodeWithContentDescription("Отправить").performClick()
        compose.onNodeWithTag("Сообщение").performTextReplacement("   ")
        compose.onNodeWithContentDescription("Отправить").performClick()
        compose.waitForIdle()
        // waitForIdle lets any send the taps started finish before the server is checked.
        assertTrue(chat().isEmpty())

        // The spaces around the text have to be trimmed, as the next assertions show.
        compose.onNodeWithTag("Сообщение").performTextReplacement("  Здравствуйте, Борис!  ")
        compose.onNodeWithContentDescription("Отправить").performClick()
        waitForText("Здравствуйте, Борис!")
        assertEquals(listOf("Здравствуйте, Борис!"), chat())
        val borisClient = Client("boris@example.org")
        // Boris's view of the same chat ends with the trimmed text.
        assertEquals("Здравствуйте, Борис!", borisClient.lines(anna.id).last())

        borisClient.send(anna.id, "Рад вас слышать!")
        // 13 seconds covers the 12-second chat refresh, so Boris's reply arrives without any
        // action in the app.
        passTime(13)
        waitForText("Рад вас слышать!")
    }

    @Test
    fun aPickedPhotoGoesIntoTheChatAndShows() {
        matched()
        openChat()
        compose.onNodeWithContentDescription("Прикрепить фото").performClick()
        compose.waitForIdle()
        val shadow = shadowOf(activity())
        // Robolectric records the picker request instead of showing a picker; receiveResult
        // answers it with the cached PNG.
        val request = shadow.nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        shadow.receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(pngInCache()))
        until { chat().isNotEmpty() }
        val message = chat().single()
        // A photo is stored as a message of the form [IMG,<url>], where the URL points into the
        // server's uploads.
        assertTrue(message, message.startsWith("[IMG," + server.baseUrl() + "uploads/"))
        val url = message.removePrefix("[IMG,").removeSuffix("]")
        // The image element is tagged with its URL, so this waits until the picture is on screen.
        until { compose.onAllNodesWithTag(url).fetchSemanticsNodes().isNotEmpty() }
        val served = URL(url).openConnection() as HttpURLConnection
        // The upload is served back with the PNG content type.
        assertEquals("image/png", served.contentType)
    }

    @Test
    fun thePartnersTypingAndOnlineFlagsShow() {
        matched()
        // lastSeen set to now counts as online, and typingUntil a minute ahead marks Boris as
        // typing to Anna.
        boris.lastSeen = System.currentTimeMillis()
        boris.typingUntil[anna.id] = System.currentTimeMillis() + 60_000
        openChat()
        waitPassingTime("печатает…")
        // With typing cleared, only the online flag should remain, because lastSeen still holds
        // the wall-clock time set above.
        boris.typingUntil.clear()
        waitPassingTime("В сети")
        // A lastSeen of zero turns the flag to offline.
        boris.lastSeen = 0
        waitPassingTime("Не в сети")
    }

    @Test
    fun tappingThePartnersNameShowsTheirProfile() {
        matched()
        openChat()
        waitForText("Борис")
        // Tapping the name in the open chat shows the partner's profile, with name and age
        // together.
        compose.onNodeWithText("Борис").performClick()
        waitForText("Борис, 64")
        waitForText("Инженер на пенсии, люблю рыбалку и шахматы.")
    }

    @Test
    fun aGreetingChipSendsAReadyGreeting() {
        matched()
        openChat()
        // The chip sends its own text, with no typing.
        compose.onNodeWithText("Здравствуйте! Приятно познакомиться").performClick()
        until { chat().isNotEmpty() }
        assertEquals(listOf("Здравствуйте! Приятно познакомиться"), chat())
        // Waits until another greeting chip is gone once the chat holds a message.
        until { compose.onAllNodesWithText("Добрый день! Мне очень понравилась ваша анкета").fetchSemanticsNodes().isEmpty() }
    }

    // ─── rules ───────────────────────────────────────────────────────────────

    @Test
    fun messagesComeInTheOrderTheyWereSentOnBothSides() {
        matched()
        val annaClient = Client("anna@example.org")
        val borisClient = Client("boris@example.org")
        // Senders alternate, and both sides must see the same single order.
        annaClient.send(boris.id, "один")
        borisClient.send(anna.id, "два")
        annaClient.send(boris.id, "три")
        assertEquals(listOf("один", "два", "три"), annaClient.lines(boris.id))
        assertEquals(listOf("один", "два", "три"), borisClient.lines(anna.id))
    }

    @Test
    fun afterAnIdOnlyLaterMessagesCome() {
        matched()
        val annaClient = Client("anna@example.org")
        // send returns the stored message, and its id serves as the paging cursor.
        val first = annaClient.send(boris.id, "первое")["message"].asJsonObject["id"].asInt
        annaClient.send(boris.id, "второе")
        val last = annaClient.send(boris.id, "третье")["message"].asJsonObject["id"].asInt
        // after_id is exclusive: the first id yields the two later messages and the last id yields
        // none.
        assertEquals(listOf("второе", "третье"), annaClient.lines(boris.id, after = first))
        assertEquals(emptyList<String>(), annaClient.lines(boris.id, after = last))
    }

    @Test
    fun emptyTextIsRefusedAndChatsNeedAMatch() {
        matched()
        val annaClient = Client("anna@example.org")
        // A text of only spaces is refused with ok false and nothing stored.
        val blank = annaClient.call("POST", "chats/messages", """{"chat_id":${boris.id},"text":"   "}""")
        assertFalse(blank["ok"].asBoolean)
        assertTrue(chat().isEmpty())
        val stranger = server.addAccount("ivan@example.org", "secret1", "Иван").apply { onboardingComplete = true }
        // Ivan has no match with Anna, so a send to him is refused.
        val unmatched = annaClient.call("POST", "chats/messages", """{"chat_id":${stranger.id},"text":"Привет"}""")
        assertFalse(unmatched["ok"].asBoolean)
        assertTrue(anna.chats[stranger.id].isNullOrEmpty())
    }

    /**
     * The text goes into the JSON unescaped, so it must not contain quotes or backslashes.
     */
    private fun Client.send(chatId: Int, text: String) = call("POST", "chats/messages", """{"chat_id":$chatId,"text":"$text"}""")

    /**
     * after defaults to 0, which returns the whole chat in the tests above.
     */
    private fun Client.lines(chatId: Int, after: Int = 0): List<String> =
        get("chats/messages?chat_id=$chatId&after_id=$after")["messages"].asJsonArray.map { it.asJsonObject["content"].asString }
}
