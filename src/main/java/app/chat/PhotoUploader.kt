/*
 * Uploads one image from uri to a chat and reports progress through the shared states. Bytes are
 * read on Dispatchers.IO and checked for size. They are then sent as a "photo" part with the chat
 * id as a text part; success hands off to sendPhotoMessage, and failure fills errorMessage.
 */
package app.chat

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import tech.evrotia.deep.wire.MessageDto
import tech.evrotia.deep.wire.WireClient
import tech.evrotia.deep.wire.errorBodyMessage

class PhotoUploader(
    private val context: Context,
    private val uri: Uri,
    private val chatId: Int,
    private val errorMessage: MutableState<String?>,
    private val isUploading: MutableState<Boolean>,
    private val statusText: MutableState<String?>,
    private val messages: MutableState<List<MessageDto>>
) {
    suspend fun upload() {
        val bytes: ByteArray? = withContext(Dispatchers.IO, ReadUriStream(context, uri))
        // The limit is 5,242,880 bytes. A null or larger read only sets errorMessage, so
        // isUploading and statusText stay as they were.
        if (bytes == null || bytes.size > 5 * 1024 * 1024) {
            errorMessage.value = "Фото не прочитано или превышает 5 МБ"
        } else {
            isUploading.value = true
            errorMessage.value = null
            statusText.value = "Загрузка фото…"
            val contentType = context.contentResolver.getType(uri) ?: "image/jpeg"
            // Unknown types fall back to jpg: image/heic is named chat.jpg but still sent with its
            // own content type.
            val extension = when (contentType) {
                "image/png" -> "png"
                "image/webp" -> "webp"
                "image/gif" -> "gif"
                else -> "jpg"
            }
            val part = MultipartBody.Part.createFormData(
                "photo",
                "chat.$extension",
                bytes.toRequestBody(contentType.toMediaTypeOrNull())
            )
            val chatIdBody = chatId.toString().toRequestBody("text/plain".toMediaTypeOrNull())
            // Any exception from the call becomes a null response and lands in the error branch.
            val response = runCatching { WireClient.api.uploadChatPhoto(part, chatIdBody) }.getOrNull()
            if (response != null && response.isSuccessful() && response.body() != null && response.body()!!.ok) {
                val url = response.body()?.url
                if (url != null) {
                    // When a url comes back, statusText holds it as an [IMG,url] marker while
                    // sendPhotoMessage runs, and the lines below clear it.
                    statusText.value = "[IMG,$url]"
                }
                // The chat is brought up to date even when the response has no url.
                sendPhotoMessage(chatId, messages, errorMessage)
            } else {
                // Error text is tried in order: the body's error, then errorBodyMessage, then a
                // fixed message.
                errorMessage.value = response?.body()?.error
                    ?: response?.let { errorBodyMessage(it) }
                    ?: "Не удалось загрузить фото. Повторной отправки не было."
            }
            statusText.value = null
            isUploading.value = false
        }
    }
}
