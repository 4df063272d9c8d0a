/*
 * Tests of the signed-in feed. The UI tests in MainActivity cover the profile of the day, likes by
 * button and by swipe, search pages, background sync, network recovery and push cohorts. The tests
 * after them use the HTTP Client to check matching, the free daily like limit and search paging on
 * the server alone. They rely on StubServer's seeded accounts, looked up by number through seeded,
 * and on the liking of new accounts that the comments below describe. The clock moves through
 * Robolectric's main looper so periodic syncs run, and push tests call pushSettings before
 * anything launches.
 */
package tech.evrotia.deep

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import app.launch.NotificationSubscriptionUpdater
import com.google.firebase.messaging.FirebaseMessaging
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import tech.evrotia.deep.stub.Account
import tech.evrotia.deep.stub.FeedRoutes
import tech.evrotia.deep.stub.StubServer
import tech.evrotia.deep.wire.ProfileRecord
import tech.evrotia.deep.wire.SeekerDto
import java.time.Duration
import java.time.LocalDate

/** The signed-in home feed from MainActivity, and the server's rules behind it. */
@RunWith(RobolectricTestRunner::class)
class FeedTest : AppTest() {

    /**
     * The !! fails at once if StubServer has no account for that seed number.
     */
    private fun seeded(n: Int): Account = server.accountByEmail("seed$n@profiles.deep.example")!!

    /** Lets the view model's timers (the 15-second sync) run. */
    private fun passTime(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun feedShowsTheProfileOfTheDayCountersAndTheSearch() {
        signedIn()
        // The profile of the day here is seeded(1), as the like test below confirms.
        waitForText("Галина, 58")
        // Four seeded profiles like every new account.
        waitForText("Симпатии к вам: 4")
        compose.onNodeWithText("Анкеты").performClick()
        waitForText("Страница 1")
        waitForText("Людмила, 63")
    }

    @Test
    fun failedShowcaseShowsItsError() {
        // Replaces only GET /showcase with a 503, so the feed's error state appears while every
        // other route keeps working.
        server.route("GET", "/showcase") { StubServer.error(503, "Поиск на обслуживании") }
        signedIn()
        waitForText("Не удалось загрузить анкеты")
        waitForText("Повторить")
    }

    @Test
    fun likeByButtonAndDislikeBySwipeReachTheServerAndTheMatchShowsInChats() {
        val anna = signedIn()
        val galina = seeded(1)
        val lyudmila = seeded(2)
        waitForText("Галина, 58")
        // The like goes to the card on screen, Galina, so the next card follows.
        compose.onNodeWithTag("Нравится").performClick()
        waitForText("Людмила, 63")
        // waitForIdle lets the like request finish before the server's state is read.
        compose.waitForIdle()
        assertEquals("like", anna.choices[galina.id])
        // Galina liked every new account: the like is mutual.
        assertTrue(galina.id in anna.matches)

        // swipeLeft on the dashboard card sends a dislike for the card shown at that moment.
        compose.onNodeWithTag("dashboard-card").performTouchInput { swipeLeft() }
        waitForText("Татьяна, 52")
        assertEquals("dislike", anna.choices[lyudmila.id])

        compose.onNodeWithText("Чаты").performClick()
        // 16 seconds passes the 15-second sync, so the new match reaches the chat list.
        passTime(16)
        waitForText("Галина")
    }

    @Test
    fun searchPagesAndDashboardReload() {
        val anna = signedIn()
        compose.onNodeWithText("Анкеты").performClick()
        waitForText("Страница 1")
        compose.onNodeWithText("Ещё анкеты").performClick()
        waitForText("Страница 2")
        waitForText("Надежда, 71")

        // The profile of the day was answered elsewhere; a reload brings the next one.
        anna.choices[seeded(1).id] = "dislike"
        compose.onNodeWithText("Главная").performClick()
        // The reload asks the server again, which skips the answered seed and brings the next one.
        compose.onNodeWithContentDescription("Обновить").performClick()
        waitForText("Людмила, 63")
    }

    @Test
    fun backgroundSyncBringsNewLikesAndCounters() {
        val anna = signedIn()
        waitForText("Симпатии к вам: 4")
        // Boris likes Anna by editing his choices directly, with no request, so only the sync can
        // reveal the like.
        server.addAccount("boris@example.org", "secret1", "Борис").apply {
            onboardingComplete = true
            choices[anna.id] = "like"
        }
        // Passing the 15-second sync moves the counter from 4 to 5.
        passTime(16)
        waitForText("Симпатии к вам: 5")
        compose.onNodeWithText("Симпатии").performClick()
        waitForText("Борис")
    }

    @Test
    fun networkComingBackChecksTheSessionAgain() {
        signedIn()
        // The activity closes and the server stops, so the relaunch fails its session check.
        scenario?.close()
        server.stop()
        launch()
        waitForText("Нет соединения с сервером")

        // The same StubServer object starts again with the port it was built with, so the saved
        // URL still points at it.
        server.start()
        val manager = context.getSystemService(ConnectivityManager::class.java)!!
        val network = manager.activeNetwork!!
        val callbacks = shadowOf(manager).networkCallbacks
        // The network is first reported with no capabilities and then with internet and validated,
        // so the app sees it go down and come back.
        callbacks.forEach { it.onCapabilitiesChanged(network, ShadowNetworkCapabilities.newInstance()) }
        compose.waitForIdle()
        val back = ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        }
        callbacks.forEach { it.onCapabilitiesChanged(network, back) }
        // Reaching the feed shows that the session was checked again without a relaunch.
        waitForText("Анкета дня")
    }

    @Test
    fun feedSubscribesThePushCohortForGenderAndPlan() {
        // pushSettings runs before signedIn launches the app.
        pushSettings()
        // The setup lambda makes Anna male, which the rules test below maps to the men's free
        // cohort.
        signedIn { it.gender = "male" }
        val prefs = context.getSharedPreferences("deep_notify_store", Context.MODE_PRIVATE)
        // Polls because the cohort key stays absent until the app has stored it.
        compose.waitUntil(10_000) { prefs.getString("cohort", null) != null }
        assertEquals("deep_men_free", prefs.getString("cohort", null))

        // Switched off in the profile, push stays off when the next like brings a new feed state.
        tab("Профиль")
        compose.onNodeWithTag("profile").performScrollToNode(hasText("Уведомления"))
        // One click on the Уведомления toggle turns push off.
        compose.onNodeWithTag("Уведомления").performClick()
        tab("Главная")
        // This like brings a new feed state, which must not turn push back on.
        compose.onNodeWithTag("Нравится").performClick()
        waitForText("Людмила, 63")
        // The enabled flag is read with true as its default, so a missing key would fail the check
        // just as a true value would.
        assertFalse(FirebaseMessaging.getInstance().isAutoInitEnabled)
        assertFalse(prefs.getBoolean("enabled", true))
    }

    // ─── rules ───────────────────────────────────────────────────────────────

    @Test
    fun cohortIsChosenFromGenderAndPlan() {
        pushSettings()
        launch()
        waitForText("Вход")
        // The updater is driven directly with hand-made records, so nothing beyond launching is
        // needed.
        val updater = NotificationSubscriptionUpdater(activity())
        val prefs = context.getSharedPreferences("deep_notify_store", Context.MODE_PRIVATE)
        fun cohort(gender: String, plan: String): String? {
            // Only gender and plan change between calls, and the result is read back from
            // preferences.
            updater(true, ProfileRecord(1, "Анна", "", "", null, "a@b.cd", gender, null), SeekerDto(1, "Анна", null, plan, onboardingComplete = true))
            return prefs.getString("cohort", null)
        }
        // Female with a capital letter still gives the women's topic.
        assertEquals("deep_women", cohort("Female", "free"))
        assertEquals("deep_men_free", cohort("male", "free"))
        // A full plan gives the paid cohort. The two null results after it show that the updater
        // clears a previously stored cohort when no cohort applies.
        assertEquals("deep_men_paid", cohort("male", "full"))
        assertNull(cohort("male", ""))
        assertNull(cohort("other", "full"))
    }

    @Test
    fun freePlanOverTheDailyLimitHidesTheCardAndOffersTheSubscription() {
        signedIn {
            // Today's count is already at the limit, so the first like goes over it.
            it.likesDay = LocalDate.now()
            it.likesToday = FeedRoutes.FREE_DAILY_LIKES
        }
        waitForText("Симпатии на сегодня закончились")
        compose.onNodeWithText("Анкеты").performClick()
        waitForText("Людмила, 63")
        // Index 0 taps the first like button among the search cards.
        compose.onAllNodesWithContentDescription("Нравится")[0].performClick()
        waitForText("Оформить подписку")
        // The count shown is likesToday, which was set to FREE_DAILY_LIKES above; the match is by
        // substring because the line holds more text.
        waitForText("Сегодня отмечено: 10, осталось: 0", substring = true)
    }

    @Test
    fun searchCardOpensTheProfileWhoseLikeDislikeAndWriteWork() {
        // Valentina greeted Anna: they have a talk.
        val anna = signedIn { it.chats[seeded(4).id] = mutableListOf() }
        // tab is used because the page also shows the tab's title.
        tab("Анкеты")
        waitForText("Людмила, 63")
        click("Людмила, 63")
        // No talk with her: "Написать" offers the subscription.
        click("Написать")
        waitForText("Оформить подписку")
        click("Закрыть")
        // Several nodes carry this description, and the last one is tapped.
        compose.onAllNodesWithContentDescription("Нравится").onLast().performClick()
        // waitUntil lets the app settle between checks until the server records the like.
        waitUntil { anna.choices[seeded(2).id] == "like" }
        click("Татьяна, 52")
        compose.onAllNodesWithContentDescription("Не нравится").onLast().performClick()
        waitUntil { anna.choices[seeded(3).id] == "dislike" }
        click("Валентина, 67")
        click("Написать")
        // A chat with Valentina already exists but holds no messages, so Написать opens it with
        // the empty-chat hint.
        waitForText("Сообщений пока нет. Поздоровайтесь первым!")
    }

    @Test
    fun mutualLikeMakesAMatchAndAChatForBoth() {
        val anna = server.addAccount("anna@example.org", "secret1", "Анна").apply { onboardingComplete = true }
        val boris = server.addAccount("boris@example.org", "secret1", "Борис").apply { onboardingComplete = true }
        val annaClient = Client("anna@example.org")
        val borisClient = Client("boris@example.org")

        annaClient.call("POST", "choices", """{"seeker_id":${boris.id},"choice":"like","mode":"dashboard"}""")
        assertTrue(anna.matches.isEmpty())
        assertEquals(0, annaClient.call("GET", "chats")["chats"].asJsonArray.size())
        // Boris sees Anna's like among his likes, and answers it.
        assertTrue(borisClient.call("GET", "likes")["likes"].asJsonArray.any { it.asJsonObject["id"].asInt == anna.id })
        borisClient.call("POST", "choices", """{"seeker_id":${anna.id},"choice":"like","mode":"dashboard"}""")

        assertTrue(boris.id in anna.matches && anna.id in boris.matches)
        assertEquals(boris.id, annaClient.call("GET", "chats")["chats"].asJsonArray.single().asJsonObject["partner_id"].asInt)
        // panorama reports Boris's match count, which is now 1.
        assertEquals(1, borisClient.call("GET", "panorama")["matches"].asInt)
        // Once they match, Anna no longer appears among Boris's likes.
        assertFalse(borisClient.call("GET", "likes")["likes"].asJsonArray.any { it.asJsonObject["id"].asInt == anna.id })
    }

    @Test
    fun freePlanLikesStopAtTheDailyLimit() {
        val anna = server.addAccount("anna@example.org", "secret1", "Анна").apply { onboardingComplete = true }
        val client = Client("anna@example.org")
        // One more seed than the limit, so the last id is the one that gets refused.
        val ids = (1..FeedRoutes.FREE_DAILY_LIKES + 1).map { seeded(it).id }
        ids.take(FeedRoutes.FREE_DAILY_LIKES).forEach {
            // Each like up to the limit is accepted with blocked false.
            assertFalse(client.call("POST", "choices", """{"seeker_id":$it,"choice":"like","mode":"dashboard"}""")["blocked"].asBoolean)
        }
        val over = client.call("POST", "choices", """{"seeker_id":${ids.last()},"choice":"like","mode":"dashboard"}""")
        assertTrue(over["ok"].asBoolean && over["blocked"].asBoolean)
        assertTrue(over["redirect"].asString.isNotBlank())
        assertNull(anna.choices[ids.last()])
        val panorama = client.call("GET", "panorama")
        // remaining is 0 once the limit is reached, and swipes_finished reports the same state.
        assertEquals(0, panorama["remaining"].asInt)
        assertTrue(panorama["swipes_finished"].asBoolean)
        // Dislikes are not limited.
        client.call("POST", "choices", """{"seeker_id":${ids.last()},"choice":"dislike","mode":"dashboard"}""")
        assertEquals("dislike", anna.choices[ids.last()])
    }

    @Test
    fun searchPagesStayInBoundsAndNeverRepeatTheProfileOfTheDay() {
        server.addAccount("ivan@example.org", "secret1", "Иван").apply { onboardingComplete = true; gender = "male" }
        val client = Client("ivan@example.org")
        // Ivan is male, and single fails unless the dashboard returns exactly one profile.
        val day = client.call("GET", "showcase?mode=dashboard")["profiles"].asJsonArray.single().asJsonObject["id"].asInt
        fun page(n: Int) = client.call("GET", "showcase?mode=search&page=$n")
        // Page 0 is answered as page 1, both in its page field and in its contents.
        assertEquals(page(1), page(0).also { assertEquals(1, it["page"].asInt) })
        val ids = (1..3).flatMap { n -> page(n)["profiles"].asJsonArray.map { it.asJsonObject["id"].asInt } }
        // Ten seeded women: the profile of the day and nine more over three pages, none twice.
        assertEquals(9, ids.size)
        assertEquals(ids.size, ids.toSet().size)
        assertFalse(day in ids)
        // Seeds 1 to 14 are fetched to look up each shown id's gender; single fails if an id is
        // not among them.
        val seeds = (1..14).map { seeded(it) }
        assertTrue(ids.all { id -> seeds.single { it.id == id }.gender == "female" })
        // Page 4 is past the end and returns an empty list rather than an error.
        assertEquals(0, page(4)["profiles"].asJsonArray.size())
    }

    private fun pushSettings() {
        // Fills StubServer's Firebase settings before the app launches.
        server.firebase.putAll(mapOf(
            "project_id" to "deep-stand-in", "app_id" to "1:100000000001:android:0a1b2c3d4e5f6a7b",
            "api_key" to "AIzaSyA0000000000000000000000000000000", "sender_id" to "100000000001",
        ))
        // The women, men_free and men_paid entries supply the cohort names that the tests above
        // expect.
        server.topics.putAll(mapOf(
            "all" to "deep_all", "pay" to "deep_pay", "women" to "deep_women",
            "men_free" to "deep_men_free", "men_paid" to "deep_men_paid",
        ))
    }
}
