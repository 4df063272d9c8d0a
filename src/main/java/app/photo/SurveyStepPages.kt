/*
 * Renders one page of a multi-step survey form, choosing the page from the step index and wiring
 * each page to the shared state it edits. Pages get values read from MutableState, so Compose
 * recomposes them when those states change, including the upload fields written by
 * SurveyPhotoUpload.
 */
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

class SurveyStepPages(private val region: MutableState<String>, private val gender: MutableState<String>, private val birthDate: MutableState<String>, private val ageFrom: MutableIntState, private val ageTo: MutableIntState, private val picker: ActivityResultLauncher<String>, private val userName: MutableState<String>, private val photo: MutableState<Bitmap?>, private val uploading: MutableState<Boolean>, private val approved: MutableState<Boolean>, private val status: MutableState<String?>, private val done: MutableState<Boolean>) : @Composable (AnimatedContentScope, Int) -> Unit {
	/**
	 * Covers the casts of typed states to MutableState<Any?> and of the remembered setters to
	 * function types.
	 */
	@Suppress("UNCHECKED_CAST")
	@Composable
	override fun invoke(scope: AnimatedContentScope, step: Int) {
      val modifier = Modifier.fillMaxWidth().heightIn(max = 560.dp)
      Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
         // Shows the form page that belongs to the current step
         when (step) {
            0 -> {
               // remember is keyed on the state object, so the setter is built once per state
               // instance and reused across recompositions.
               regionStep(region.value, remember(region){FieldValueSetter(region as MutableState<Any?>, 22)} as (String) -> Unit)
            }
            1 -> {
               genderStep(gender.value, remember(gender){FieldValueSetter(gender as MutableState<Any?>, 23)} as (String) -> Unit)
            }
            2 -> {
               birthDateStep(birthDate.value, remember(birthDate){FieldValueSetter(birthDate as MutableState<Any?>, 24)} as (String) -> Unit)
            }
            3 -> {
               // Each bound of the age range gets its own setter, keyed on its own state.
               ageRangeField(ageFrom.intValue, ageTo.intValue, remember(ageFrom){ValueSetter(ageFrom, 0)} as (Int) -> Unit, remember(ageTo){ValueSetter(ageTo, 1)} as (Int) -> Unit)
            }
            4 -> {
               // The photo page only receives the upload states as values, and its one action is
               // built from the picker launcher.
               uploadPhoto(photo.value, uploading.value, approved.value, status.value, done.value, remember(picker){PickImageAction(picker, 1)} as () -> Unit)
            }
            else -> {
               nameStep(userName.value, remember(userName){FieldValueSetter(userName as MutableState<Any?>, 25)} as (String) -> Unit)
            }
         }
      }
   }
}
