/*
 * Adapts SeekerViewModel actions to a two-argument function value chosen by kind. Kinds 0 and any
 * kind other than 1 launch SendChoiceAction in viewModelScope, and kind 1 launches the enter flow.
 * invoke returns at once, and the launched work runs later.
 */
package app.session

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import retrofit2.Response
import tech.evrotia.deep.wire.EnterResponse
import tech.evrotia.deep.wire.FigureDto

/**
 * Routes a two-argument call by kind: 1 starts the enter flow from two strings, and any other kind
 * sends a choice (SendChoiceAction).
 */
internal class ActionFunctionRef(private val kind: Int, private val receiver: SeekerViewModel) :
    (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                // The unchecked casts throw ClassCastException at the call site if a caller passes
                // arguments of the wrong types for this kind, before anything is launched.
                val first = p1 as String
                val second = p2 as FigureDto
                // SendChoiceAction takes the arguments in reverse order.
                receiver.viewModelScope.launch {
                    app.session.SendChoiceAction(
                        receiver,
                        second,
                        first
                    )()
                }
            }
            1 -> {
                val first = p1 as String
                val second = p2 as String
                // Wrapping the call in a lambda defers enterRequest until enterFlow invokes it, so
                // enterFlow decides when the request is made.
                val request: suspend () -> Response<EnterResponse> = { enterRequest(first, second) }
                receiver.viewModelScope.launch {
                    receiver.enterFlow(
                        request
                    )
                }
            }
            else -> {
                val first = p1 as String
                val second = p2 as FigureDto
                receiver.viewModelScope.launch {
                    app.session.SendChoiceAction(
                        receiver,
                        second,
                        first
                    )()
                }
            }
        }
    }
}
