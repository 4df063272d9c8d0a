package app.session

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

private class FlaggedActionRef(private val receiver: SeekerViewModel) :
    (String, String, String, Boolean) -> Unit {
    override fun invoke(p1: String, p2: String, p3: String, p4: Boolean) {
        // The request is built before launching, on the calling thread.
        val request = app.session.EngraveRequester(p1, p2, p3, p4)
        receiver.viewModelScope.launch {
            app.session.EnterFlowCoroutine(
                receiver,
                request
            )
        }
    }
}
