package app.quiz

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.compose

/** The persona pages' pieces under the names their callers use. */
object PersonaScreens {
    /** The tally wheel: [PersonaDialogs.personaList], in the argument order of TallyListAction. */
    @JvmStatic
    fun tallyList(index: Int, changed: Int, composer: Composer, onSelect: (Int) -> Unit, modifier: Modifier, items: List<String>) =
        composer.compose { PersonaDialogs.personaList(items, index, onSelect, modifier) }
}
