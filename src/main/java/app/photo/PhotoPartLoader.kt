/*
 * Reads an image from a URI, downscales it, publishes the result to a shared Compose state for
 * display and returns it as a JPEG multipart part. A null result means the image could not be
 * read, was over the size limit or failed to decode.
 */
package app.photo

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.compose.runtime.MutableState
import java.io.ByteArrayOutputStream
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

class PhotoPartLoader(private val context: Context, private val uri: Uri, private val photo: MutableState<Bitmap?>) : suspend (CoroutineScope) -> MultipartBody.Part? {
	override suspend fun invoke(scope: CoroutineScope): MultipartBody.Part? {
      val bytes = runCatching<ByteArray?> { context.getContentResolver().openInputStream(uri)?.use { it.readBytes() } }.getOrNull()
      if (bytes == null) {
         return null
      }
      // The limit is 10 × 1024 × 1024 = 10,485,760 bytes, and it is checked before decoding.
      if (bytes.size > 10 * 1024 * 1024) {
         return null
      }
      val original = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)

      if (original == null) {
         return null
      }
      // Downscale so that the longer side is at most 800 px
      val scale = min(1.0f, 800.0f / max(original.width, original.height))
      val scaled: Bitmap = if (scale < 1.0f) {
         Bitmap.createScaledBitmap(original, (original.width.toFloat() * scale).toInt(), (original.height.toFloat() * scale).toInt(), true)
      } else {
         original
      }
      photo.value = scaled
      val stream = ByteArrayOutputStream()
      scaled.compress(Bitmap.CompressFormat.JPEG, 80, stream)
      // The original is recycled only when a separate scaled copy exists, because otherwise it is
      // the bitmap now held by photo.
      if (scaled !== original) {
         original.recycle()
      }
      return MultipartBody.Part.createFormData("photo", "photo.jpg", stream.toByteArray().toRequestBody("image/jpeg".toMediaTypeOrNull()))
   }
}
