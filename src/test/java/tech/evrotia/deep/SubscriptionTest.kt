/*
 * Walks the subscription flow from a signed-in session. The Profile tab's finance row opens the
 * plan screen, whose header, payments list and buttons follow the plan the test server holds for
 * the account. Tests change that plan directly, with setPaid or by setting the account's plan
 * field, then drive the screen and check both the visible text and the account state. The
 * trial-notice tests advance the Compose test clock instead of waiting, and they read the
 * dismissal flag kept in the TRIAL_STORE preferences.
 */
package tech.evrotia.deep

import android.content.Context
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollToNode
import androidx.lifecycle.Lifecycle
import app.chat.TRIAL_NOTICE_KEY
import app.chat.TRIAL_STORE
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tech.evrotia.deep.stub.Account
import java.net.URL
import java.time.LocalDate

/** The subscription from MainActivity: plan and payments, the web checkout, unsubscribing, the trial notice. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionTest : AppTest() {

    /** The finance row of the Profile tab opens the subscription screen. */
    private fun onSubscription(setup: (Account) -> Unit = {}): Account {
        // The setup callback is passed to signedIn, so each test can give the account its plan
        // before the finance screen is opened.
        val account = signedIn(setup = setup)
        click("Профиль")
        waitForText("ИЗМЕНИТЬ ФОТО")
        // The finance row lies below the visible part of the profile list, so it is scrolled into
        // the tree before the click.
        compose.onNodeWithTag("profile").performScrollToNode(hasText("Финансы"))
        click("Финансы")
        waitForText("Ваш тариф")
        return account
    }

    private fun scrollTo(text: String) = compose.onNodeWithTag("subscription").performScrollToNode(hasText(text))

    /** Three minutes pass for the screen's timers. */
    private fun passTrialTime() {
        // Three minutes plus one second puts the clock past the three-minute mark, not on it.
        // waitForIdle then lets recomposition show or hide the notice.
        compose.mainClock.advanceTimeBy(3 * 60_000L + 1_000L)
        compose.waitForIdle()
    }

    @Test
    fun financeRowShowsThePlanAndThePayments() {
        onSubscription { server.setPaid(it, "full", 990.0, "RUB") }
        waitForText("💎 ПОЛНЫЙ ДОСТУП")
        waitForText("Тариф \"Полный доступ\" активен (Бессрочно)")
        scrollTo("990.0 RUB")
        // Each payment row includes its date. The payment set by setPaid is dated today, so
        // today's ISO date, such as yyyy-MM-dd, appears as part of a row.
        waitForText(LocalDate.now().toString(), substring = true)
        compose.onNodeWithText("Платежей пока нет").assertDoesNotExist()
    }

    @Test
    fun connectOpensTheCheckoutAndTheReturnChecksThePlanAgain() {
        val anna = onSubscription()
        waitForText("🔓 БЕСПЛАТНЫЙ")
        scrollTo("Платежей пока нет")
        scrollTo("Подключить тариф")
        click("Подключить тариф")

        // The checkout opens as a started activity. Its data is the server's billing/checkout URL
        // with the account id as the user parameter.
        val checkout = checkNotNull(waitForStartedActivity()) { "no browser opened" }.data.toString()
        assertEquals(server.baseUrl() + "billing/checkout?user=${anna.id}", checkout)
        // The browser's part: the stand-in's checkout page takes no payment.
        val page = URL(checkout).readText()
        // Reading the page directly plays the browser's part. The page says payment is not
        // available, and the account's plan stays free.
        assertTrue(page, page.contains("Оплата здесь недоступна"))
        assertEquals("free", anna.plan)

        // Paid elsewhere (the test's own call), then back in the app.
        server.setPaid(anna, "full", 990.0, "RUB")
        // Moving the activity down to STARTED and back to RESUMED reproduces a return from the
        // browser. After that return the screen is expected to show the new paid plan.
        scenario!!.moveToState(Lifecycle.State.STARTED)
        scenario!!.moveToState(Lifecycle.State.RESUMED)
        waitForText("💎 ПОЛНЫЙ ДОСТУП")
        scrollTo("990.0 RUB")
    }

    @Test
    fun unsubscribeAsksAndThenEndsThePlan() {
        val anna = onSubscription { server.setPaid(it, "full", 990.0, "RUB") }
        scrollTo("Отписаться")
        click("Отписаться")
        waitForText("Отписаться?")
        click("Да, отписаться")

        waitForText("🔓 БЕСПЛАТНЫЙ")
        // After unsubscribing, the header shows the free plan with today's date as its end, and
        // the earlier 990.0 payment is still listed.
        waitForText("Активен до: " + LocalDate.now())
        assertEquals("free", anna.plan)
        compose.onNodeWithText("Отписаться").assertDoesNotExist()
        scrollTo("990.0 RUB")
    }

    @Test
    fun unsubscribeShowsTheServersError() {
        val anna = onSubscription { server.setPaid(it, "full", 990.0, "RUB") }
        // The subscription ended meanwhile on the server.
        anna.plan = "free"
        // The account's plan was set to free after the screen loaded the paid plan, so the screen
        // still offers Отписаться but the server rejects it.
        scrollTo("Отписаться")
        click("Отписаться")
        click("Да, отписаться")
        waitForText("Активной подписки нет")
        scrollTo("Подписка не отменена: попробуйте ещё раз позже.")
    }

    @Test
    fun trialNoticeShowsOnceAfterTheTrialTime() {
        signedIn()
        compose.onNodeWithText("Пробное время закончилось").assertDoesNotExist()
        passTrialTime()
        waitForText("Пробное время закончилось")
        click("Позже")
        // Dismissing the notice with Позже stores the flag under TRIAL_NOTICE_KEY.
        assertTrue(prefs().getBoolean(TRIAL_NOTICE_KEY, false))

        // Recreating the activity checks that the stored flag holds: another three minutes pass
        // with no notice.
        scenario!!.recreate()
        waitForText("Анкета дня")
        passTrialTime()
        compose.onNodeWithText("Пробное время закончилось").assertDoesNotExist()
    }

    // ─── the plan gating ─────────────────────────────────────────────────────

    @Test
    fun trialPlanShowsItsLabelAndCanBeCancelled() {
        onSubscription { server.setPaid(it, "trial", 10.0, "RUB") }
        waitForText("⭐ ТЕСТОВЫЙ")
        waitForText("Тариф \"Тестовый\" активен ещё ограниченный период")
        scrollTo("Отписаться")
        compose.onNodeWithText("Подключить тариф").assertDoesNotExist()
        scrollTo("10.0 RUB")
    }

    @Test
    fun paidPlanGetsNoTrialNotice() {
        // The account starts on the full plan, so no notice appears, and the flag stays unset
        // because nothing was dismissed.
        signedIn { server.setPaid(it, "full", 990.0, "RUB") }
        passTrialTime()
        compose.onNodeWithText("Пробное время закончилось").assertDoesNotExist()
        assertTrue(!prefs().getBoolean(TRIAL_NOTICE_KEY, false))
    }

    private fun prefs() = context.getSharedPreferences(TRIAL_STORE, Context.MODE_PRIVATE)

    /**
     * Polls for up to ten seconds and idles Compose on each pass, so an activity started by the
     * click can appear. nextStartedActivity removes the intent it returns, so the non-null result
     * is kept in the local variable.
     */
    private fun waitForStartedActivity(): android.content.Intent? {
        var intent: android.content.Intent? = null
        compose.waitUntil(10_000) {
            compose.waitForIdle()
            intent = shadowOf(activity().application).nextStartedActivity
            intent != null
        }
        return intent
    }
}
