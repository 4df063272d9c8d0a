package app.session

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class SaveProfileActionRef(private val receiver: SeekerViewModel) :
    (String, String, String) -> Unit {
    override fun invoke(name: String, city: String, about: String) {
        // Returns immediately while the profile is saved in viewModelScope.
        receiver.viewModelScope.launch {
            SaveProfileAction(receiver, name, city, about)()
        }
    }
}
