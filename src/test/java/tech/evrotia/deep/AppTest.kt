/*
 * Shared base for the Robolectric UI tests. Before each test it resets leftover static state,
 * starts a fresh StubServer on a free port and writes that server's URL into the app's
 * preferences. Helpers launch MainActivity through ActivityScenario, wait on Compose semantics for
 * text, and click or type by text or tag through the real sign-in form. The inner Client signs in
 * over plain HTTP and keeps its session cookie, so a test can act as a second user or inspect
 * server answers. pointAppAt has to run before launch, so setup finishes before any test launches.
 */
package tech.evrotia.deep

import android.content.Context
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.ComposeTimeoutException
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.filterToOne
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.session.SeekerViewModel
import com.google.firebase.FirebaseApp
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tech.evrotia.deep.stub.Account
import tech.evrotia.deep.stub.StubServer
import tech.evrotia.deep.wire.RemoteSetup
import tech.evrotia.deep.wire.WireClient
import java.awt.image.BufferedImage
import java.io.File
import java.io.FileInputStream
import java.net.HttpURLConnection
import java.net.ServerSocket
import java.net.URL
import javax.imageio.ImageIO

/** Base of the app's tests: a fresh server stand-in on a free port, the app pointed at it, a phone-sized screen. */
@Config(qualifiers = "w411dp-h891dp-xhdpi")
abstract class AppTest {
    /**
     * An empty rule starts no activity itself; tests launch MainActivity through launch, so they
     * can close and relaunch it.
     */
    @get:Rule
    val compose: ComposeTestRule = createEmptyComposeRule()

    lateinit var server: StubServer
    /**
     * Stays null until launch. stopServer closes it, and tests that relaunch assign a new scenario
     * here.
     */
    var scenario: ActivityScenario<MainActivity>? = null
    /**
     * This is a getter, so each access asks ApplicationProvider again.
     */
    val context: Context get() = ApplicationProvider.getApplicationContext()

    @Before
    fun startServer() {
        // Statics outlive one test in Robolectric's sandbox: start each test as a new process would.
        RemoteSetup::class.java.getDeclaredField("last").apply { isAccessible = true }.set(null, null)
        SeekerViewModel.checkingEnter = false
        SeekerViewModel.loaded = false
        // Clears registered Firebase instances, so a test that configures push initialises from
        // nothing.
        FirebaseApp.clearInstancesForTest()
        server = StubServer(freePort()).start()
        // Runs before any launch, so MainActivity never starts without the server URL.
        pointAppAt(server.baseUrl())
    }

    @After
    fun stopServer() {
        // The safe call covers tests that never launched, which leave scenario null.
        scenario?.close()
        server.stop()
    }

    fun pointAppAt(url: String) {
        // commit writes synchronously, so the URL is stored before the next step can launch the
        // activity.
        context.getSharedPreferences(WireClient.PREFS, Context.MODE_PRIVATE)
            .edit().putString(WireClient.KEY_SERVER_URL, url).commit()
    }

    /**
     * also records the scenario, so stopServer can close it and activity can reach it.
     */
    fun launch(): ActivityScenario<MainActivity> = ActivityScenario.launch(MainActivity::class.java).also { scenario = it }

    fun activity(): MainActivity {
        var out: MainActivity? = null
        // onActivity runs the block on the main thread and returns after it, so out is set by the
        // next line. The !! fails if launch was never called.
        scenario!!.onActivity { out = it }
        return out!!
    }

    /** Waits until some node shows this text. */
    fun waitForText(text: String, substring: Boolean = false, timeoutMillis: Long = 10_000) {
        try {
            compose.waitUntil(timeoutMillis) {
                // fetchSemanticsNodes returns an empty list instead of throwing when nothing
                // matches, so polling continues until the timeout.
                compose.onAllNodesWithText(text, substring = substring).fetchSemanticsNodes().isNotEmpty()
            }
        } catch (e: ComposeTimeoutException) {
            // Rethrown as an AssertionError that lists every visible text, so a failure shows what
            // the screen held.
            throw AssertionError("no text \"$text\" on screen; texts: ${screenTexts()}", e)
        }
    }

    /**
     * onNodeWithText needs exactly one match, so text shown twice fails here; tab covers that
     * case.
     */
    fun click(text: String) = compose.onNodeWithText(text).performClick()

    /** Taps the tab-bar item [title] (the page may show the same title). */
    fun tab(title: String) = compose.onAllNodesWithText(title).filterToOne(hasClickAction()).performClick()

    /** Starts the app in VIEW mode and closes the trainer's intro. */
    fun openViewer() {
        // Set before launch, so the server answers in this mode from the app's first request.
        server.mode = "view"
        launch()
        waitForText("Перед Вами виртуальный тренажёр знакомств")
        click("ОК")
    }

    /** Waits until [condition] holds, letting the app settle between checks. */
    fun waitUntil(condition: () -> Boolean) = compose.waitUntil(10_000) {
        // waitForIdle inside the loop lets recompositions and queued work finish before each
        // check.
        compose.waitForIdle()
        condition()
    }

    /** Signs in from the sign-in screen with [email] and the tests' password, and waits for the feed. */
    fun signIn(email: String = "anna@example.org") {
        launch()
        waitForText("Вход")
        compose.onNodeWithTag("Электронная почта").performTextReplacement(email)
        compose.onNodeWithTag("Пароль").performTextReplacement("secret1")
        compose.onNodeWithText("Войти").performClick()
        waitForText("Анкета дня")
    }

    /** Anna from Moscow, with a finished profile, signs in and reaches the feed. */
    fun signedIn(email: String = "anna@example.org", setup: (Account) -> Unit = {}): Account {
        // Every test account shares the password that signIn types.
        val account = server.addAccount(email, "secret1", "Анна").apply {
            onboardingComplete = true
            region = "Москва"
            // setup runs after the defaults, so it can override onboardingComplete or region.
            setup(this)
        }
        signIn(email)
        return account
    }

    /** A small PNG in the app's cache, handed out under a content address. */
    fun pngInCache(): Uri {
        val file = File(context.cacheDir, "picked.png")
        val image = BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB)
        // Colour rises with x and not with y, so each column is uniform: x=0 gives 0x14684F and
        // x=63 adds 189.
        for (x in 0 until 64) for (y in 0 until 48) image.setRGB(x, y, 0x14684F + x * 3)
        ImageIO.write(image, "png", file)
        val uri = Uri.parse("content://tech.evrotia.deep.test/cache/picked.png")
        // The supplier opens a new stream on the file each time the address is read through the
        // content resolver.
        shadowOf(context.contentResolver).registerInputStreamSupplier(uri) { FileInputStream(file) }
        return uri
    }

    /** A signed-in HTTP client of the server stand-in. */
    inner class Client(email: String) {
        /**
         * Holds only the name=value part of the last Set-Cookie and is sent back on every later
         * request.
         */
        private var cookie: String? = null

        init {
            // Logging in at construction means every Client starts with whatever cookie the login
            // returned.
            call("POST", "session/login", """{"email":"$email","password":"secret1"}""")
        }

        private fun open(method: String, path: String, body: String?): HttpURLConnection {
            // baseUrl is joined with no separator, so it has to end with a slash for paths like
            // session/login.
            val connection = URL(server.baseUrl() + path).openConnection() as HttpURLConnection
            connection.requestMethod = method
            cookie?.let { connection.setRequestProperty("Cookie", it) }
            if (body != null) {
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json")
                // Getting the output stream connects, so the method and headers have to be set
                // before this line.
                connection.outputStream.use { it.write(body.toByteArray()) }
            }
            // Reading a header forces the response, so every open returns a connection that has
            // already been answered.
            connection.getHeaderField("Set-Cookie")?.let { cookie = it.substringBefore(';') }
            return connection
        }

        /**
         * Reads only the status code and never parses a body.
         */
        fun status(method: String, path: String, body: String? = null): Int = open(method, path, body).responseCode

        fun get(path: String) = call("GET", path)

        fun call(method: String, path: String, body: String? = null): JsonObject {
            val connection = open(method, path, body)
            // Codes of 400 and above put the body on errorStream, so server refusals still parse
            // as JSON; a 399 would read inputStream.
            val stream = if (connection.responseCode < 400) connection.inputStream else connection.errorStream
            // asJsonObject throws if the body is a JSON array or a plain value.
            return JsonParser.parseString(stream.bufferedReader().readText()).asJsonObject
        }
    }

    /**
     * Searches the unmerged tree, so texts inside merged nodes are listed one by one; a node with
     * several text parts yields each part.
     */
    fun screenTexts(): List<String> =
        compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text), useUnmergedTree = true)
            .fetchSemanticsNodes().flatMap { n -> n.config[SemanticsProperties.Text].map { it.text } }

    companion object {
        /**
         * Port 0 lets the OS choose a free port; the socket closes before the number is used.
         */
        fun freePort(): Int = ServerSocket(0).use { it.localPort }
    }
}
