package app.photo

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import android.graphics.Bitmap
import app.callbacks.FieldValueSetter
import app.chat.PickImageAction

/**
 * Renders one page of a stepped form as AnimatedContent content, where the Int is the current
 * step. Steps 0 to 4 each have their own page, and any other value, including negatives, shows the
 * caption page.
 */
class PhotoOverlayContent(private val firstName: MutableState<String>, private val lastName: MutableState<String>, private val email: MutableState<String>, private val minAge: MutableIntState, private val maxAge: MutableIntState, private val picker: ActivityResultLauncher<String>, private val caption: MutableState<String>, private val photo: MutableState<Bitmap?>, private val isFlagged: MutableState<Boolean>, private val isConfirmed: MutableState<Boolean>, private val note: MutableState<String?>, private val isPublic: MutableState<Boolean>) : @Composable (AnimatedContentScope, Int) -> Unit {
	@Suppress("UNCHECKED_CAST")
	@Composable
	override fun invoke(scope: AnimatedContentScope, step: Int) {
      // Pages taller than 560 dp are constrained to that height.
      val modifier = Modifier.fillMaxWidth().heightIn(max = 560.dp)
      Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
         // Shows the form page that belongs to the current step
         when (step) {
            0 -> {
               val firstName = this@PhotoOverlayContent.firstName
               // remember is keyed on the state object, so one setter survives recompositions and
               // is rebuilt only when a different state is passed in.
               showFirst(firstName.value, remember(firstName){FieldValueSetter(firstName as MutableState<Any?>, 22)} as (String) -> Unit)
            }
            1 -> {
               val lastName = this@PhotoOverlayContent.lastName
               showSecond(lastName.value, remember(lastName){FieldValueSetter(lastName as MutableState<Any?>, 23)} as (String) -> Unit)
            }
            2 -> {
               val email = this@PhotoOverlayContent.email
               showThird(email.value, remember(email){FieldValueSetter(email as MutableState<Any?>, 24)} as (String) -> Unit)
            }
            3 -> {
               ageRangeField(minAge.intValue, maxAge.intValue, remember(minAge){ValueSetter(minAge, 0)} as (Int) -> Unit, remember(maxAge){ValueSetter(maxAge, 1)} as (Int) -> Unit)
            }
            4 -> {
               // This page reads five states, so a change to any of them recomposes it.
               uploadPhoto(photo.value, isFlagged.value, isConfirmed.value, note.value, isPublic.value, remember(picker){PickImageAction(picker, 1)} as () -> Unit)
            }
            else -> {
               val caption = this@PhotoOverlayContent.caption
               showFourth(caption.value, remember(caption){FieldValueSetter(caption as MutableState<Any?>, 25)} as (String) -> Unit)
            }
         }
      }
   }
}
