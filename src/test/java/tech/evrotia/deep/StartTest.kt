/*
 * Drives MainActivity from launch to its first screen and checks the visible text that each path
 * ends on: sign-in in PAY mode, the viewer in VIEW mode, and the no-connection screen when the
 * server is down. It also checks that the analytics device-id hash reaches the server. Each test
 * sets up the server or the stored setup before calling launch, because the start reads them as it
 * begins.
 */
package tech.evrotia.deep

import android.content.Context
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import io.appmetrica.analytics.StartupParamsCallback
import io.appmetrica.analytics.StartupParamsItem
import io.appmetrica.analytics.StartupParamsItemStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tech.evrotia.deep.stub.StubServer

/** The start from MainActivity: setup file, mode choice, session check, no server, analytics. */
@RunWith(RobolectricTestRunner::class)
class StartTest : AppTest() {

    @Test
    fun payModeChecksTheSessionAndReachesSignedOut() {
        server.mode = "pay"
        launch()
        waitForText("Войти")
    }

    @Test
    fun viewModeNeedsNoAccountAndReachesTheViewer() {
        server.mode = "view"
        launch()
        waitForText("Перед Вами виртуальный тренажёр знакомств")
    }

    @Test
    fun withoutServerShowsNoConnectionAndRetryReachesSignedOut() {
        // A setup file kept from an earlier run names PAY; the server is down now.
        context.getSharedPreferences("deep_config", Context.MODE_PRIVATE).edit().putString("raw", """{"mode":"pay"}""").commit()
        // The port is kept so the restarted server listens where the app's saved address already
        // points.
        val port = server.port()
        server.stop()
        launch()
        waitForText("Нет соединения с сервером")

        // A new StubServer on the same port replaces the stopped one, and clicking Повторить makes
        // the app start again against it.
        server = StubServer(port).start()
        compose.onNodeWithText("Повторить").performClick()
        waitForText("Войти")
    }

    @Test
    fun analyticsKeyRegistersTheDeviceIdCallbackAndStampsTheHash() {
        // With an analytics key in the setup reply, the activity is expected to bind and to hold a
        // device-id callback.
        server.appmetricaKey = "5c1a0e2e-8f3a-4b8e-9a52-4b1f0d9e7c11"
        launch()
        waitForText("Войти")
        val activity = activity()
        assertTrue(activity.isBound)
        val callback = assertNotNullAndGet(activity.deviceIdCallback)
        // AppMetrica's own startup server can't be reached here: hand the callback what it would send.
        callback.onReceive(
            StartupParamsCallback.Result(mapOf(StartupParamsCallback.APPMETRICA_DEVICE_ID_HASH to
                StartupParamsItem("9a8b7c6d", StartupParamsItemStatus.OK, null)))
        )
        // The stamp arrives asynchronously, so the test polls for up to five seconds. It then
        // expects exactly one stamp, and that stamp carries the hash.
        compose.waitUntil(5_000) { server.stamps.isNotEmpty() }
        assertEquals("9a8b7c6d", server.stamps.single().get("appmetrica_device_id").asString)
    }

    /**
     * Asserts that the value is not null and returns it as a non-nullable type, so the callback
     * can be used without a safe call.
     */
    private fun <T> assertNotNullAndGet(value: T?): T {
        assertNotNull(value)
        return value!!
    }
}
