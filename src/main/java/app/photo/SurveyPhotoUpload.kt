/*
 * Prepares the photo part on the IO dispatcher, sends it through the injected uploader and writes
 * the outcome into the shared Compose states that the photo step displays.
 */
package app.photo

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody

class SurveyPhotoUpload(private val uploader: suspend (MultipartBody.Part) -> String?, private val context: Context, private val uri: Uri, private val photo: MutableState<Bitmap?>, private val isLoading: MutableState<Boolean>, private val error: MutableState<String?>, private val approved: MutableState<Boolean>, private val status: MutableState<String?>, private val done: MutableState<Boolean>) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
      // The loader is passed as the withContext block, so decoding and compression run off the
      // caller's thread.
      val part = withContext(Dispatchers.IO, PhotoPartLoader(context, uri, photo))
      if (part == null) {
         isLoading.value = false
         error.value = "Не удалось прочитать фото"
         return
      }
      // A null result means the photo was accepted; otherwise it is the message to show
      val result = uploader(part)
      isLoading.value = false
      if (result == null) {
         approved.value = true
         status.value = "Фото прошло проверку"
         done.value = true
      } else {
         // A rejection only replaces status and clears done, while approved and error keep their
         // previous values.
         status.value = result
         done.value = false
      }
   }
}
