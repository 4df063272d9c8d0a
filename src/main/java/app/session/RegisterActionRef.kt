/*
 * Turns a registration form's four inputs into a deferred register request and passes it to the
 * view model's enterFlow in a viewModelScope coroutine, so invoke returns at once.
 */
package app.session

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import retrofit2.Response
import tech.evrotia.deep.wire.EnterResponse

internal class RegisterActionRef(private val receiver: SeekerViewModel) :
    (String, String, String, Boolean) -> Unit {
    override fun invoke(name: String, email: String, password: String, consent: Boolean) {
        // The request is built before launching and sent inside the enter flow.
        val request: suspend () -> Response<EnterResponse> = { registerRequest(name, email, password, consent) }
        receiver.viewModelScope.launch {
            receiver.enterFlow(
                request
            )
        }
    }
}
