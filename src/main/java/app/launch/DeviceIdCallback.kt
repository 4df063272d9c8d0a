/*
 * Takes AppMetrica startup parameters and, when a non-blank device id hash is present, sends it to
 * the server in a stamp request launched on the activity's lifecycle scope. Request errors are not
 * reported.
 */
package app.launch

import io.appmetrica.analytics.StartupParamsCallback

import kotlinx.coroutines.launch

import androidx.lifecycle.lifecycleScope

import tech.evrotia.deep.MainActivity
import tech.evrotia.deep.wire.StampRequest
import tech.evrotia.deep.wire.WireClient

class DeviceIdCallback(private val activity: MainActivity) : StartupParamsCallback {

    override fun onReceive(result: StartupParamsCallback.Result?) {
        val deviceId = result?.deviceIdHash?.takeIf { it.isNotBlank() } ?: return
        activity.lifecycleScope.launch {
            // Any failure of the call is caught and dropped.
            runCatching {
                WireClient.api.stamp(StampRequest(appmetricaDeviceId = deviceId))
            }
        }
    }

    override fun onRequestError(reason: StartupParamsCallback.Reason, result: StartupParamsCallback.Result?) {}
}
