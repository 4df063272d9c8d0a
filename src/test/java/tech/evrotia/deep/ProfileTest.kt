/*
 * Tests the own-profile tab under Robolectric. Each UI test starts from onProfileTab, which signs
 * in a finished account, lets a setup lambda change it, opens the tab and waits for the header.
 * Tests act through test tags and visible texts. They then assert on the stub server's Account
 * object held by the test, so server-side changes show up without a refetch. The photo tests
 * answer the picker through the shadow activity. The rules section calls
 * ProfileRoutes.checkProfile and the greetings endpoints directly through Client, with no UI.
 */
package tech.evrotia.deep

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertTextContains
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextReplacement
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tech.evrotia.deep.stub.Account
import tech.evrotia.deep.stub.ProfileRoutes
import java.time.LocalDate

/** The own profile from MainActivity: editing, the photo, stats and activity, greetings, sign-out and deletion. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest : AppTest() {

    /** An account with a finished profile signs in and opens the Profile tab. */
    private fun onProfileTab(setup: (Account) -> Unit = {}): Account {
        // setup is forwarded to signedIn, so a test can set fields such as gender or counters on
        // the account.
        val account = signedIn(setup = setup)
        click("Профиль")
        // The header's photo button appearing marks the tab as loaded.
        waitForText("ИЗМЕНИТЬ ФОТО")
        return account
    }

    /** Scrolls the profile list to the row with [text] and taps it. */
    private fun scrollAndClick(text: String, list: String = "profile") {
        // The profile tab's list is tagged "profile"; the editor's list is "profile-editor" and
        // has to be named.
        compose.onNodeWithTag(list).performScrollToNode(hasText(text))
        click(text)
    }

    private fun openEditor() {
        scrollAndClick("Редактировать анкету")
        waitForText("Моя анкета")
    }

    @Test
    fun editedProfileIsSavedAndShownAgain() {
        val anna = onProfileTab()
        openEditor()
        compose.onNodeWithTag("Имя").performTextReplacement("Анна Петровна")
        compose.onNodeWithTag("Город").performTextReplacement("Казань")
        // The bio field lies below the visible part of the editor and must be scrolled to before
        // its text can be replaced.
        compose.onNodeWithTag("profile-editor").performScrollToNode(hasTestTag("О себе"))
        compose.onNodeWithTag("О себе").performTextReplacement("Люблю театр и долгие прогулки")
        scrollAndClick("Сохранить изменения", "profile-editor")

        waitForText("Ваши данные обновлены")
        // anna is the server's own Account object, so these checks see the saved values directly.
        assertEquals("Анна Петровна", anna.name)
        assertEquals("Казань", anna.region)
        assertEquals("Люблю театр и долгие прогулки", anna.bio)
        click("Готово")
        waitForText("Анна Петровна")
        // The city is shown inside a longer text, hence the substring match.
        waitForText("Казань", substring = true)
        waitForText("Люблю театр и долгие прогулки")
    }

    @Test
    fun aProfileWithoutNameIsRefusedWithTheServersMessage() {
        val anna = onProfileTab()
        openEditor()
        // A name of only spaces reaches the server, which refuses it with its own message; the
        // stored name stays "Анна".
        compose.onNodeWithTag("Имя").performTextReplacement("  ")
        scrollAndClick("Сохранить изменения", "profile-editor")

        waitForText("Укажите имя")
        assertEquals("Анна", anna.name)
        compose.onNodeWithText("Ваши данные обновлены").assertDoesNotExist()
        // The next good save takes the error away.
        compose.onNodeWithTag("Имя").performTextReplacement("Анна")
        scrollAndClick("Сохранить изменения", "profile-editor")
        waitForText("Ваши данные обновлены")
        compose.onNodeWithText("Укажите имя").assertDoesNotExist()
    }

    @Test
    fun aNewPhotoIsUploadedAndShownInTheHeader() {
        val anna = onProfileTab()
        click("ИЗМЕНИТЬ ФОТО")
        compose.waitForIdle()
        // The photo picker is answered the same way as in the onboarding tests, with RESULT_OK and
        // the test PNG's Uri.
        val shadow = shadowOf(activity())
        val request = shadow.nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        shadow.receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(pngInCache()))

        waitForText("Фото обновлено")
        // The avatar stays null until an upload is accepted.
        val avatar = checkNotNull(anna.avatar) { "no avatar stored" }
        assertTrue(avatar.startsWith(server.baseUrl() + "uploads/"))
        // The image's URL tag is inside the merged header semantics, so only the unmerged tree
        // exposes it.
        waitUntil { compose.onAllNodesWithTag(avatar, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun aRefusedPhotoShowsTheServersMessageInTheHeader() {
        val anna = onProfileTab()
        // Setting the limit after sign-in still works because it is only checked on upload.
        server.photoLimit = 200
        click("ИЗМЕНИТЬ ФОТО")
        compose.waitForIdle()
        val shadow = shadowOf(activity())
        shadow.receiveResult(shadow.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(pngInCache()))

        // The header's result box holds the refusal, and the photo can be picked again.
        waitForText("Фото слишком большое", substring = true)
        // After the refusal the button is enabled again, so the user can retry.
        compose.onNodeWithText("ИЗМЕНИТЬ ФОТО").assertIsEnabled()
        assertNull(anna.avatar)
    }

    @Test
    fun statsAndActivityShowTheServersCounters() {
        onProfileTab {
            // An event added to the account appears in the activity list with its text and its
            // time.
            it.events.add(mapOf("type" to "like", "text" to "Вам симпатизирует Борис", "time" to "09:30"))
        }
        // Four seeded profiles like every new account.
        compose.onNodeWithTag("Симпатии").assertTextContains("4")
        // The rating is shown with one decimal, so zero reads "0.0".
        compose.onNodeWithTag("Совпадения").assertTextContains("0")
        compose.onNodeWithTag("Просмотры").assertTextContains("0")
        compose.onNodeWithTag("Рейтинг").assertTextContains("0.0")
        compose.onNodeWithTag("profile").performScrollToNode(hasText("Вам симпатизирует Борис"))
        compose.onNodeWithText("09:30").assertExists()
    }

    @Test
    fun aGreetingReachesNewMenAndTheDailyCountDrops() {
        val anna = onProfileTab {
            // Greeting others needs a female account marked realWoman; a male account gets 403, as
            // the rules test below shows.
            it.gender = "female"
            it.realWoman = true
        }
        // A finished male account becomes one more recipient of the greeting.
        val boris = server.addAccount("boris@example.org", "secret1", "Борис").apply { onboardingComplete = true; gender = "male" }
        compose.onNodeWithTag("profile").performScrollToNode(hasText("Осталось приветствий на сегодня: 5"))
        // The greeting is chosen by tapping a template's text.
        val greeting = flirt.greetingTemplates.first()
        click(greeting)
        scrollAndClick("Отправить приветствие")

        // A greeting that went out opens the chats.
        waitUntil { boris.greetings.isNotEmpty() }
        assertEquals(greeting, boris.greetings.single()["text"])
        assertEquals(anna.id, boris.greetings.single()["from_id"])
        // One send reaches five men but counts once toward the daily limit.
        assertEquals(1, anna.greetingsToday)
        // It stands in Boris's chat with her, which her chat list shows too.
        assertEquals(greeting, boris.chats[anna.id]!!.single()["content"])
        // Boris's name appearing means the app switched to the chats after the send.
        waitForText("Борис")
        click("Профиль")
        // The remaining count on the tab drops from 5 to 4 after that one send.
        compose.onNodeWithTag("profile").performScrollToNode(hasText("Осталось приветствий на сегодня: 4"))
        // The four seeded men and Boris.
        waitForText("Приветствие отправлено мужчинам: 5")
    }

    @Test
    fun pastTheDailyLimitTheLimitMessageShows() {
        onProfileTab {
            it.gender = "female"
            it.realWoman = true
            // Setting greetingsDay to today makes the count at the limit apply to today, so 0
            // remain.
            it.greetingsDay = LocalDate.now()
            it.greetingsToday = ProfileRoutes.DAILY_GREETINGS
        }
        compose.onNodeWithTag("profile").performScrollToNode(hasText("Осталось приветствий на сегодня: 0"))
        click(flirt.greetingTemplates.last())
        scrollAndClick("Отправить приветствие")
        waitForText("На сегодня пять приветствий уже отправлены")
        // A seeded account's greetings stay empty, so nothing went out past the limit.
        assertTrue(server.accountByEmail("seed11@profiles.deep.example")!!.greetings.isEmpty())
    }

    @Test
    fun signOutRowEndsTheSession() {
        onProfileTab()
        scrollAndClick("ВЫЙТИ ИЗ АККАУНТА")
        waitForText("Вход")
        // Signing out leaves the server with no session for the account.
        assertEquals(0, server.sessionsOf("anna@example.org"))
    }

    @Test
    fun deleteRowAsksAndThenDeletesTheAccount() {
        onProfileTab()
        scrollAndClick("Удалить анкету")
        waitForText("Удалить аккаунт?")
        // Cancelling closes the dialog and deletes nothing; the second attempt confirms.
        click("Отмена")
        compose.onNodeWithText("Удалить аккаунт?").assertDoesNotExist()
        scrollAndClick("Удалить анкету")
        click("Удалить")
        waitForText("Вход")
        // The server no longer finds the account by its email.
        assertNull(server.accountByEmail("anna@example.org"))
    }

    // ─── rules ───────────────────────────────────────────────────────────────

    @Test
    fun profileSaveChecksNameCityAndLengths() {
        // checkProfile returns null when all is valid, and an empty bio is allowed. The length
        // cases sit one character past each limit: 101 for the name, 1001 for the bio.
        assertNull(ProfileRoutes.checkProfile("Анна", "Москва", ""))
        assertEquals("Укажите имя", ProfileRoutes.checkProfile("", "Москва", "О себе"))
        assertEquals("Укажите город", ProfileRoutes.checkProfile("Анна", "", ""))
        assertEquals("Имя — не длиннее 100 символов", ProfileRoutes.checkProfile("а".repeat(101), "Москва", ""))
        assertEquals("О себе — не длиннее 1000 символов", ProfileRoutes.checkProfile("Анна", "Москва", "б".repeat(1001)))
    }

    @Test
    fun greetingsAreForCheckedWomenAndStopAtTheDailyLimit() {
        server.addAccount("ivan@example.org", "secret1", "Иван").apply { onboardingComplete = true; gender = "male" }
        // Client talks to the server's API as the given account, with no UI.
        val ivan = Client("ivan@example.org")
        // A male account is refused with 403.
        assertEquals(403, ivan.status("POST", "greetings", """{"greeting":"Здравствуйте!"}"""))

        val anna = server.addAccount("anna@example.org", "secret1", "Анна").apply {
            onboardingComplete = true; gender = "female"; realWoman = true
        }
        val client = Client("anna@example.org")
        // Before any greeting the panorama reports the full daily allowance.
        assertEquals(ProfileRoutes.DAILY_GREETINGS, client.call("GET", "panorama")["flirt_remaining"].asInt)
        val first = client.call("POST", "greetings", """{"greeting":"Здравствуйте!"}""")
        // The four seeded men and Ivan.
        assertEquals(5, first["sent"].asInt)
        assertEquals(ProfileRoutes.DAILY_GREETINGS - 1, first["remaining"].asInt)
        // No new men: nothing sent and nothing counted.
        val none = client.call("POST", "greetings", """{"greeting":"Добрый день!"}""")
        // With no new men nothing is sent. The limit is not reported as reached, and the count
        // stays 1, so a send without recipients is not counted.
        assertEquals(0, none["sent"].asInt)
        assertFalse(none["limit_reached"].asBoolean)
        assertEquals(1, anna.greetingsToday)
        // Each round adds one new man and greets him, spending the remaining DAILY_GREETINGS − 1
        // greetings one by one.
        repeat(ProfileRoutes.DAILY_GREETINGS - 1) { n ->
            server.addAccount("man$n@example.org", "secret1", "Пётр").apply { onboardingComplete = true; gender = "male" }
            assertEquals(1, client.call("POST", "greetings", """{"greeting":"Привет!"}""")["sent"].asInt)
        }
        val late = server.addAccount("late@example.org", "secret1", "Олег").apply { onboardingComplete = true; gender = "male" }
        // Past the limit the call still succeeds with ok and limit_reached. It sends nothing,
        // reports 0 remaining, and the newly added man gets no greeting.
        val over = client.call("POST", "greetings", """{"greeting":"Привет!"}""")
        assertTrue(over["ok"].asBoolean && over["limit_reached"].asBoolean)
        assertEquals(0, over["sent"].asInt)
        assertEquals(0, over["remaining"].asInt)
        assertTrue(late.greetings.isEmpty())
    }
}
