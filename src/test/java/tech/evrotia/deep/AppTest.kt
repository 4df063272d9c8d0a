package tech.evrotia.deep

import android.content.Context
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.ComposeTimeoutException
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.session.SeekerViewModel
import com.google.firebase.FirebaseApp
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.robolectric.annotation.Config
import tech.evrotia.deep.stub.StubServer
import tech.evrotia.deep.wire.RemoteSetup
import tech.evrotia.deep.wire.WireClient
import java.net.ServerSocket

/** Base of the app's tests: a fresh server stand-in on a free port, the app pointed at it, a phone-sized screen. */
@Config(qualifiers = "w411dp-h891dp-xhdpi")
abstract class AppTest {
    @get:Rule
    val compose: ComposeTestRule = createEmptyComposeRule()

    lateinit var server: StubServer
    var scenario: ActivityScenario<MainActivity>? = null
    val context: Context get() = ApplicationProvider.getApplicationContext()

    @Before
    fun startServer() {
        // Statics outlive one test in Robolectric's sandbox: start each test as a new process would.
        RemoteSetup::class.java.getDeclaredField("last").apply { isAccessible = true }.set(null, null)
        SeekerViewModel.checkingEnter = false
        SeekerViewModel.loaded = false
        FirebaseApp.clearInstancesForTest()
        server = StubServer(freePort()).start()
        pointAppAt(server.baseUrl())
    }

    @After
    fun stopServer() {
        scenario?.close()
        server.stop()
    }

    fun pointAppAt(url: String) {
        context.getSharedPreferences(WireClient.PREFS, Context.MODE_PRIVATE)
            .edit().putString(WireClient.KEY_SERVER_URL, url).commit()
    }

    fun launch(): ActivityScenario<MainActivity> = ActivityScenario.launch(MainActivity::class.java).also { scenario = it }

    fun activity(): MainActivity {
        var out: MainActivity? = null
        scenario!!.onActivity { out = it }
        return out!!
    }

    /** Waits until some node shows this text. */
    fun waitForText(text: String, substring: Boolean = false, timeoutMillis: Long = 10_000) {
        try {
            compose.waitUntil(timeoutMillis) {
                compose.onAllNodesWithText(text, substring = substring).fetchSemanticsNodes().isNotEmpty()
            }
        } catch (e: ComposeTimeoutException) {
            throw AssertionError("no text \"$text\" on screen; texts: ${screenTexts()}", e)
        }
    }

    fun screenTexts(): List<String> =
        compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text), useUnmergedTree = true)
            .fetchSemanticsNodes().flatMap { n -> n.config[SemanticsProperties.Text].map { it.text } }

    companion object {
        fun freePort(): Int = ServerSocket(0).use { it.localPort }
    }
}
