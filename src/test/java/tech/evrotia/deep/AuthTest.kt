/*
 * Robolectric UI tests of the signed-out flows of MainActivity against StubServer: sign-in with a
 * good and a bad password, registration gated by a consent control, the legal pages, web login
 * finished through a returned link, and the session actions run through SessionActionRef. Each
 * test checks both the screen and the server's state, such as whether an account or a session
 * exists. The last test calls SubmitAction.check directly, with no UI. Unlike the base class's
 * signIn, the local overload takes the password and waits for nothing after the tap.
 */
package tech.evrotia.deep

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.assertTextContains
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import app.callbacks.SubmitAction
import app.session.SessionActionRef
import app.session.SeekerViewModel
import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tech.evrotia.deep.wire.WireClient
import java.net.HttpURLConnection
import java.net.URL

/** Sign in, register, legal texts, web login, sign out and account deletion, from MainActivity. */
@RunWith(RobolectricTestRunner::class)
class AuthTest : AppTest() {

    /**
     * Fields are found by test tag, and performTextReplacement overwrites any text already in
     * them.
     */
    private fun fill(field: String, text: String) = compose.onNodeWithTag(field).performTextReplacement(text)

    private fun signIn(email: String, password: String) {
        launch()
        waitForText("Вход")
        fill("Электронная почта", email)
        fill("Пароль", password)
        compose.onNodeWithText("Войти").performClick()
    }

    @Test
    fun signInWithEmailAndPassword() {
        server.addAccount("anna@example.org", "secret1", "Анна")
        signIn("anna@example.org", "secret1")
        // A new account has not finished onboarding, so a successful sign-in lands on the region
        // question rather than the feed.
        waitForText("Где вы живёте?")
    }

    @Test
    fun wrongPasswordStaysSignedOutWithTheServersError() {
        server.addAccount("anna@example.org", "secret1", "Анна")
        signIn("anna@example.org", "wrong-pass")
        waitForText("Неверная почта или пароль")
        // The sign-in button is still shown, so the screen has not moved on.
        compose.onNodeWithText("Войти").assertExists()
        // What was typed stays after the refusal.
        compose.onNodeWithTag("Электронная почта").assertTextContains("anna@example.org")
    }

    @Test
    fun registerNeedsConsentThenCreatesTheAccount() {
        launch()
        waitForText("Вход")
        compose.onNodeWithText("Регистрация").performClick()
        fill("Имя", "Ольга")
        fill("Электронная почта", "olga@example.org")
        fill("Пароль", "secret22")
        compose.onNodeWithText("Создать анкету").performClick()
        waitForText("Подтвердите согласие с документами")
        // The refusal happens before sending, so the server has no account for this email yet.
        assertNull(server.accountByEmail("olga@example.org"))

        // One click on the consent control turns it on before the second attempt.
        compose.onNodeWithTag("consent").performClick()
        compose.onNodeWithText("Создать анкету").performClick()
        waitForText("Где вы живёте?")
        assertEquals("Ольга", server.accountByEmail("olga@example.org").name)
    }

    @Test
    fun legalPagesShowThePrivacyPolicyAndTheTerms() {
        launch()
        waitForText("Вход")
        compose.onNodeWithText("Регистрация").performClick()
        // Both legal pages open from the registration screen through the tags PRIVACY and TERMS.
        compose.onNodeWithTag("PRIVACY").performClick()
        // Sections are renumbered from 1 and entities decoded; the date line and scripts are dropped.
        waitForText("1. Какие данные мы храним")
        waitForText("данные будут стёрты «сразу»!", substring = true)
        compose.onNodeWithText("Дата актуальной редакции", substring = true).assertDoesNotExist()
        compose.onNodeWithText("Закрыть").performClick()

        compose.onNodeWithTag("TERMS").performClick()
        waitForText("Общие положения")
    }

    @Test
    fun webLoginKeyFromTheReturnLinkSignsIn() {
        server.addAccount("anna@example.org", "secret1", "Анна")
        launch()
        waitForText("Вход")
        compose.onNodeWithText("Войти через Яндекс").performClick()
        // Robolectric records the started outside activity instead of opening a browser, and
        // nextStartedActivity reads it back.
        val opened = shadowOf(activity().application).nextStartedActivity
        val loginPage = opened.data.toString()
        // The message argument shows the actual address if the prefix check fails.
        assertTrue(loginPage, loginPage.startsWith(server.baseUrl() + "ya/authorize"))

        // The browser's part: the outside login page hands out a key for the account.
        val form = URL(server.baseUrl() + "ya/authorize").openConnection() as HttpURLConnection
        form.requestMethod = "POST"
        // Redirects are not followed, so the 302 and its Location header can be read.
        form.instanceFollowRedirects = false
        form.doOutput = true
        // The form-encoded body carries the account's credentials and a redirect_uri in the app's
        // own scheme.
        form.outputStream.use { it.write("email=anna%40example.org&password=secret1&redirect_uri=tech.evrotia.deep%3A%2F%2Fenter".toByteArray()) }
        assertEquals(302, form.responseCode)
        val back = form.getHeaderField("Location")

        scenario?.close()
        // The app is relaunched with a VIEW intent holding the returned link, the way a browser
        // would deliver it.
        scenario = ActivityScenario.launch(Intent(Intent.ACTION_VIEW, Uri.parse(back), context, MainActivity::class.java))
        waitForText("Где вы живёте?")
    }

    @Test
    fun signOutAndDeleteAccountEndSignedOutAndForgetTheSession() {
        server.addAccount("anna@example.org", "secret1", "Анна")
        signIn("anna@example.org", "secret1")
        waitForText("Где вы живёте?")
        // ViewModelProvider on the activity returns the SeekerViewModel instance that the screens
        // already use.
        val vm = ViewModelProvider(activity())[SeekerViewModel::class.java]
        // The action is built on that view model and invoked directly, with no button involved.
        SessionActionRef(2, vm)()
        waitForText("Вход")
        assertTrue(server.sessionsOf("anna@example.org") == 0)
        // Passes when the stored cookie set is missing or empty, because takeIf turns an empty set
        // into null.
        assertNull(context.getSharedPreferences(WireClient.PREFS, 0).getStringSet("cookies", null)?.takeIf { it.isNotEmpty() })
    }

    @Test
    fun deleteAccountRemovesItOnTheServer() {
        // Onboarding is marked finished, so sign-in reaches the feed.
        server.addAccount("anna@example.org", "secret1", "Анна").onboardingComplete = true
        signIn("anna@example.org", "secret1")
        waitForText("Анкета дня")
        val vm = ViewModelProvider(activity())[SeekerViewModel::class.java]
        SessionActionRef(1, vm)()
        waitForText("Вход")
        assertNull(server.accountByEmail("anna@example.org"))
    }

    @Test
    fun submitChecksTheFormBeforeSending() {
        // check takes a flag, a name, an email, a password and a consent value, and returns the
        // first error message or null. A blank name fails when the flag is true; with the flag
        // false, an empty name and no consent pass, and spaces around the email are accepted while
        // a space inside it is not.
        assertEquals("Введите имя", SubmitAction.check(true, " ", "a@b.cd", "secret1", true))
        assertEquals("Введите корректный адрес электронной почты", SubmitAction.check(false, "", "anna@", "secret1", false))
        assertEquals("Пароль должен быть не короче 6 символов", SubmitAction.check(false, "", "a@b.cd", "12345", false))
        assertEquals("Подтвердите согласие с документами", SubmitAction.check(true, "Анна", "a@b.cd", "secret1", false))
        assertNull(SubmitAction.check(false, "", " a@b.cd ", "secret1", false))
        assertNotNull(SubmitAction.check(true, "Анна", "a b@c.de", "secret1", true))
    }
}
