package app.session

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import retrofit2.Response
import tech.evrotia.deep.wire.EnterResponse

internal class FlaggedActionRef(private val receiver: SeekerViewModel) :
    (String, String, String, Boolean) -> Unit {
    override fun invoke(p1: String, p2: String, p3: String, p4: Boolean) {
        // The request is built before launching and sent inside the enter flow.
        val request: suspend () -> Response<EnterResponse> = { engraveRequester(p1, p2, p3, p4) }
        receiver.viewModelScope.launch {
            receiver.enterFlow(
                request
            )
        }
    }
}
