/*
 * Uploads the photo on the IO dispatcher, then clears uploading and reports: the error text with
 * done false, or a success message with done true.
 */
package app.chat

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody

suspend fun photoUpdateTask(uploader: suspend (MultipartBody.Part) -> String?, context: Context, uri: Uri, uploading: MutableState<Boolean>, message: MutableState<String?>, done: MutableState<Boolean>) {
    val err = withContext(Dispatchers.IO) { photoUploadTask(uploader, context, uri) }
    // Cleared before branching, so both outcomes end the uploading state.
    uploading.value = false
    if (err != null) {
        message.value = err
        done.value = false
    } else {
        message.value = "Фото обновлено"
        done.value = true
    }

}
