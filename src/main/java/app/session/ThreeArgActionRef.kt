package app.session

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class ThreeArgActionRef(private val receiver: SeekerViewModel) :
    (String, String, String) -> Unit {
    override fun invoke(p1: String, p2: String, p3: String) {
        // Returns immediately while the profile is saved in viewModelScope.
        receiver.viewModelScope.launch {
            SaveBandAction(receiver, p1, p2, p3)()
        }
    }
}
