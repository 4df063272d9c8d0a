/*
 * Maps an Int kind to a no-argument SeekerViewModel action. Kinds 0, 1, 2 and any unlisted kind
 * launch suspend work in viewModelScope. Kinds 3 and 4 call reset directly on the caller's thread.
 */
package app.session

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class SessionActionRef(private val kind: Int, private val receiver: SeekerViewModel) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> receiver.viewModelScope.launch {
                app.session.panoramaLoader(
                    receiver
                )
            }
            1 -> receiver.viewModelScope.launch {
                receiver.deleteAccount()
            }
            2 -> receiver.viewModelScope.launch {
                receiver.signOut()
            }
            3 -> receiver.reset()
            4 -> receiver.reset()
            else -> receiver.viewModelScope.launch {
                app.session.showcaseDashboardLoader(
                    receiver
                )
            }
        }
    }
}
