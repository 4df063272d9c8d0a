/*
 * Reads the image at the uri and rejects unreadable, over-10-MiB or undecodable data with a
 * message. Otherwise it shrinks and JPEG-encodes the image, sends it to the uploader as part
 * "photo", and returns the uploader's result.
 */
package app.chat

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.core.graphics.scale
import java.io.ByteArrayOutputStream
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

suspend fun photoUploadTask(uploader: suspend (MultipartBody.Part) -> String?, context: Context, uri: Uri): String? {
    // A thrown exception and a null stream both leave bytes null.
    val bytes = runCatching {
        context.contentResolver.openInputStream(uri)?.use { it.readBytes() }
    }.getOrNull()
    return if (bytes == null) {
        "Не удалось прочитать фото"
    } else if (bytes.size > 10 * 1024 * 1024) {
        "Фото слишком большое"
    } else {
        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        if (bitmap == null) {
            "Не удалось декодировать фото"
        } else {
            // Уменьшаем так, чтобы длинная сторона была не больше 800 px
            val scale = minOf(1.0f, 800f / maxOf(bitmap.width, bitmap.height))
            // For example, 1600×1200 gives scale 0.5 and 800×600, while 640×480 gives 1.0 and is
            // sent unscaled.
            val upload = if (scale < 1.0f) bitmap.scale((bitmap.width * scale).toInt(), (bitmap.height * scale).toInt()) else bitmap
            val jpg = ByteArrayOutputStream()
            upload.compress(Bitmap.CompressFormat.JPEG, 80, jpg)
            // The scaled copy is recycled only if one was made; the JPEG bytes are already in jpg.
            if (upload != bitmap) {
                upload.recycle()
            }
            bitmap.recycle()
            uploader.invoke(MultipartBody.Part.createFormData("photo", "photo.jpg", jpg.toByteArray().toRequestBody("image/jpeg".toMediaTypeOrNull())))
        }
    }
}
