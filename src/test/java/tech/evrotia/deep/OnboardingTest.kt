/*
 * Drives the onboarding survey through the real UI under Robolectric, then checks what the stub
 * server stored for the account. The UI tests share one path: signInToSurvey creates an account
 * and signs in, and answerUpToAgeRange fills in region, gender and birth date. The photo tests
 * then answer the system picker through the shadow activity in pickPhoto. The last four tests skip
 * the UI. They call RegistrationValidator and AgeAdjuster directly, and validator builds each one
 * from fresh Compose state holders so a test can start at any step.
 */
package tech.evrotia.deep

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.ViewModelProvider
import app.photo.AgeAdjuster
import app.photo.RegistrationValidator
import app.session.Feed
import app.session.SeekerViewModel
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tech.evrotia.deep.wire.OnboardingRequest
import java.net.URL
import java.time.LocalDate

/** The onboarding survey and the profile photo, from MainActivity; then the survey's rules. */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest : AppTest() {

    /** Waits until [condition] holds while the app runs. */

    /** Signs in with an account whose onboarding is not complete and waits for the survey. */
    private fun signInToSurvey() {
        // The account must exist on the server before launch, or the sign-in that follows would
        // fail.
        server.addAccount("anna@example.org", "secret1", "Анна")
        launch()
        waitForText("Вход")
        compose.onNodeWithTag("Электронная почта").performTextReplacement("anna@example.org")
        compose.onNodeWithTag("Пароль").performTextReplacement("secret1")
        click("Войти")
        waitForText("Где вы живёте?")
    }

    /**
     * Scrolling first is needed because the tap only finds a node once the value has been scrolled
     * into view. waitForIdle lets the chosen value settle before the next wheel is touched.
     */
    private fun pickOnWheel(wheel: String, value: String) {
        compose.onNodeWithTag(wheel).performScrollToNode(hasText(value))
        click(value)
        compose.waitForIdle()
    }

    /** Region, gender (when given) and birth date 15 May 1960, up to the age range step. */
    private fun answerUpToAgeRange(gender: String?) {
        // Typing a fragment filters the region list, so the full region name becomes a tappable
        // node.
        compose.onNodeWithTag("Найти регион").performTextReplacement("новосиб")
        click("Новосибирская область")
        click("Далее")
        waitForText("Кто вы?")
        // A null gender leaves the step unanswered, which the server-error test relies on to make
        // the final save fail.
        gender?.let { click(it) }
        click("Далее")
        waitForText("Дата рождения")
        pickOnWheel("День", "15")
        pickOnWheel("Месяц", "Май")
        pickOnWheel("Год", "1960")
        // Waiting for the formatted date proves all three wheels took effect before leaving the
        // step.
        waitForText("15 мая 1960")
        click("Далее")
        waitForText("Кого вы ищете?")
    }

    /** Taps the photo button and answers the picker with [uri]. */
    private fun pickPhoto(uri: Uri) {
        click("Выбрать фото")
        compose.waitForIdle()
        // The shadow exposes activities started for a result. The picker request is taken and
        // answered with RESULT_OK and a data Uri, as if the user had chosen that file.
        val shadow = shadowOf(activity())
        val request = shadow.nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        shadow.receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
    }

    @Test
    fun surveyStepsSaveTheProfileAndReachTheFeed() {
        signInToSurvey()
        answerUpToAgeRange("Женщина")
        // One tap raises the lower bound and one lowers the upper bound; the text checked below is
        // the range after both taps.
        compose.onNodeWithTag("От +").performClick()
        compose.onNodeWithTag("До −").performClick()
        waitForText("от 46 до 64 лет")
        click("Далее")
        waitForText("Фото анкеты")
        // The photo step is passed without choosing a photo, so saving must not need one.
        click("Далее")
        waitForText("Как вас зовут?")
        click("Готово")

        // A provider on the same activity returns the ViewModel instance the activity uses, so its
        // uiState reflects the app.
        val vm = ViewModelProvider(activity())[SeekerViewModel::class.java]
        waitUntil { vm.uiState.value is Feed }
        compose.onNodeWithText("Как вас зовут?").assertDoesNotExist()
        val account = server.accountByEmail("anna@example.org")
        assertEquals("Анна", account.name)
        assertEquals("Новосибирская область", account.region)
        // The tapped label "Женщина" is stored as "female", and the wheel date as ISO
        // "1960-05-15".
        assertEquals("female", account.gender)
        assertEquals("1960-05-15", account.birthDate)
        assertEquals(46, account.ageFrom)
        assertEquals(64, account.ageTo)
    }

    @Test
    fun aServerErrorKeepsTheSurveyAndItsAnswers() {
        signInToSurvey()
        answerUpToAgeRange(gender = null)
        // These taps pass the age range and photo steps with their defaults.
        click("Далее")
        click("Далее")
        waitForText("Как вас зовут?")
        click("Готово")

        // The server's refusal is shown on the name step, and the name field is still there, so
        // the survey was not left.
        waitForText("Укажите пол")
        compose.onNodeWithTag("Имя").assertExists()
        assertFalse(server.accountByEmail("anna@example.org").onboardingComplete)
        // The answers are still there: back to the birth date step, it shows the chosen date.
        click("Назад")
        click("Назад")
        click("Назад")
        waitForText("15 мая 1960")
    }

    @Test
    fun aPickedPhotoIsStoredAndShownFromTheServersAddress() {
        signInToSurvey()
        answerUpToAgeRange("Мужчина")
        click("Далее")
        waitForText("Фото анкеты")
        // Any photo upload starts as soon as the picker result arrives, with no further tap.
        pickPhoto(pngInCache())

        waitForText("Фото прошло проверку")
        val account = server.accountByEmail("anna@example.org")
        val stored = checkNotNull(account.photo) { "no photo stored" }
        // The avatar must be served from the server's uploads path. Reading that URL must return
        // the very bytes the server stored.
        assertTrue(account.avatar.startsWith(server.baseUrl() + "uploads/"))
        assertArrayEquals(stored, URL(account.avatar).readBytes())
        // The image node carries its URL as a tag, so its appearance means the UI loaded the photo
        // from that address.
        waitUntil { compose.onAllNodesWithTag(account.avatar).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun aRefusedUploadShowsTheServersError() {
        // The limit is set before sign-in, and the test PNG is larger than 200 bytes, so the
        // upload is refused. The message quotes the limit.
        server.photoLimit = 200
        signInToSurvey()
        answerUpToAgeRange("Мужчина")
        click("Далее")
        waitForText("Фото анкеты")
        pickPhoto(pngInCache())

        waitForText("Фото слишком большое: не больше 200 байт")
        assertNull(server.accountByEmail("anna@example.org").photo)
    }

    /**
     * Arguments are passed by position. The gender " female " is padded with spaces, and
     * theLastStepSendsTheAnswers shows it is trimmed before sending.
     */
    private fun validator(stage: Int, region: String = "Москва", birthDate: String = "1960-05-15", onSubmit: (OnboardingRequest) -> Unit = {}) =
        RegistrationValidator(
            onSubmit, mutableIntStateOf(stage), mutableStateOf(region), mutableStateOf(birthDate), mutableStateOf(false),
            mutableStateOf<String?>(null), mutableStateOf("Анна"), mutableStateOf(" female "), mutableIntStateOf(40), mutableIntStateOf(60),
        )

    @Test
    fun regionIsRequiredOnTheFirstStep() {
        // A region of only a space counts as missing: an error is set and the stage stays 0. A
        // real region clears the error and moves to stage 1.
        val check = validator(0, region = " ")
        check()
        assertEquals("Выберите регион из списка", check.errorState.value)
        assertEquals(0, check.stage.intValue)
        val next = validator(0)
        next()
        assertNull(next.errorState.value)
        assertEquals(1, next.stage.intValue)
    }

    @Test
    fun birthDateMustBeOfAnAdult() {
        // Born one day short of 18 years ago is refused. The later case, exactly 18 years ago,
        // passes, so the boundary day itself counts as adult.
        val underAge = LocalDate.now().minusYears(18).plusDays(1).toString()
        val young = validator(2, birthDate = underAge)
        young()
        assertEquals("Приложение доступно только пользователям 18+", young.errorState.value)
        assertEquals(2, young.stage.intValue)
        // An empty birth date gets its own message rather than the age one.
        val blank = validator(2, birthDate = "")
        blank()
        assertEquals("Выберите день рождения", blank.errorState.value)
        val adult = validator(2, birthDate = LocalDate.now().minusYears(18).toString())
        adult()
        assertNull(adult.errorState.value)
    }

    @Test
    fun theLastStepSendsTheAnswers() {
        var sent: OnboardingRequest? = null
        // At stage 5 invoking the validator hands the request to onSubmit.
        val last = validator(5) { sent = it }
        last()
        // The trimmed gender appears in the request, with the ages 40 and 60 as given.
        assertEquals(OnboardingRequest("Анна", "1960-05-15", "female", "Москва", 40, 60), sent)
    }

    @Test
    fun partnerAgeStaysFrom18To80AndWithinTheOtherBound() {
        val seen = mutableListOf<Any?>()
        // Each case passes a value, the other bound and a step code, and seen records what the
        // setter receives. The first four sit at a limit and come back unchanged: 18, the other
        // bound 60, the other bound 40, then 80. The last moves 40 up to 41, since 60 leaves room.
        AgeAdjuster(18, 60, 0, { v: Any? -> seen += v }).invoke()
        AgeAdjuster(60, 60, 1, { v: Any? -> seen += v }).invoke()
        AgeAdjuster(40, 40, 2, { v: Any? -> seen += v }).invoke()
        AgeAdjuster(80, 40, 3, { v: Any? -> seen += v }).invoke()
        AgeAdjuster(40, 60, 1, { v: Any? -> seen += v }).invoke()
        assertEquals(listOf(18, 60, 40, 80, 41), seen)
    }
}
