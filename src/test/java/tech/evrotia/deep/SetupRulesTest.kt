/*
 * Checks how the app reads its setup reply, how WireClient picks the mode from the stored copy or
 * a fresh request, and what MainActivity shows when the session check fails. The parsing test
 * calls RemoteSetup.parse directly. The other two tests run against the test server and
 * preferences from AppTest, so order matters: the stored copy is written before the first fetch,
 * and the server stops only after the live fetch has been checked.
 */
package tech.evrotia.deep

import android.content.Context
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tech.evrotia.deep.stub.StubServer
import tech.evrotia.deep.wire.AppMode
import tech.evrotia.deep.wire.RemoteSetup
import tech.evrotia.deep.wire.WireClient

/** The rules the start rests on: reading the setup file, choosing the mode, the session check's errors. */
@RunWith(RobolectricTestRunner::class)
class SetupRulesTest : AppTest() {

    @Test
    fun setupFileParsing() {
        // One reply covers several checks at once: a login address that is not http(s), a firebase
        // block with an empty api key, and a topic with an empty name, which allNames leaves out.
        val full = RemoteSetup.parse(
            """{"mode":"PAY","appmetrica_key":"k1","ya_auth_url":"ftp://x",
               "firebase":{"project_id":"p","app_id":"a","api_key":"","sender_id":"s"},
               "topics":{"all":"all","men_free":"mf","women":""}}"""
        )!!
        assertEquals(AppMode.PAY, full.mode)
        assertEquals("k1", full.appmetricaKey)
        assertNull("a login address must be http(s)", full.yaAuthUrl)
        assertNull("firebase ids without an api key are dropped", full.firebase)
        assertEquals(listOf("all", "mf"), full.topics!!.allNames())

        // The mode can also come from plain text, which is trimmed and whose case is ignored. An
        // unknown mode becomes VIEW, while an HTML error page gives null.
        assertEquals(AppMode.VIEW, RemoteSetup.parse("""{"mode":"other"}""")!!.mode)
        assertEquals(AppMode.PAY, RemoteSetup.parse(" Pay \n")!!.mode)
        assertEquals(AppMode.VIEW, RemoteSetup.parse("view")!!.mode)
        assertNull(RemoteSetup.parse("<html>502</html>"))
    }

    @Test
    fun modeChoiceKeepsTheStoredSetupFirstAndAsksTheServerNow() = runBlocking {
        WireClient.init(context)
        server.mode = "pay"
        // The stored copy says VIEW and the server says PAY, so each fetch shows which source it
        // read.
        context.getSharedPreferences("deep_config", Context.MODE_PRIVATE).edit().putString("raw", "view").commit()
        assertEquals(AppMode.VIEW, WireClient.fetchModeCachedFirst())
        assertEquals(AppMode.PAY, WireClient.fetchModeNowOrNull())
        // A reply that does not parse keeps the stored copy, which load then uses.
        server.route("GET", "/setup/mode") { StubServer.ok("<html>502</html>") }
        assertEquals(AppMode.VIEW, RemoteSetup.load(context)?.mode)
        // With the server stopped, the live fetch gets no answer and returns null, not the stored
        // mode.
        server.stop()
        assertNull(WireClient.fetchModeNowOrNull())
    }

    @Test
    fun serverErrorOnTheSessionCheckShowsItsCode() {
        server.route("GET", "/session") { StubServer.error(500, "db down") }
        launch()
        waitForText("Сервер временно недоступен (500)")
    }
}
