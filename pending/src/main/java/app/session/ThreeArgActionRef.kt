package app.session

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

private class ThreeArgActionRef(private val receiver: SeekerViewModel) :
    (String, String, String) -> Unit {
    override fun invoke(p1: String, p2: String, p3: String) {
        // Returns immediately while the detail screen loads in viewModelScope.
        receiver.viewModelScope.launch {
            PersonaDetailScreen(receiver, p1, p2, p3)
        }
    }
}
