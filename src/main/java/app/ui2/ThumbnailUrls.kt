package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import java.net.URLDecoder
import java.net.URLEncoder

/**
 * Maps an uploaded image path to its "thumbs/" variant:
 * ".../uploads/dir/name.ext" becomes ".../uploads/dir/thumbs/name.jpg".
 * Paths that are not uploads, or are already thumbnails, are returned unchanged.
 */
fun thumbnailUrl(url: String): String =
    if (url.contains("uploads/") && !url.contains("/thumbs/")) {
        // The dot must come after the last slash, so a dot in a host or directory name is not
        // taken as an extension; e.g. "a/uploads/d/x.png" becomes "a/uploads/d/thumbs/x.jpg".
        val lastSlash = url.lastIndexOf('/')
        val lastDot = url.lastIndexOf('.')
        if (lastSlash >= 0 && lastDot > lastSlash) {
            val prefix = url.substring(0, lastSlash)
            val filename = url.substring(lastSlash + 1, lastDot)
            "$prefix/thumbs/$filename.jpg"
        } else {
            url
        }
    } else {
        url
    }

/**
 * Renders `url` as an image, preferring its thumbnail variant.
 * Pass `fullSize = true` to show the original image instead of a thumb.
 */
@Composable
fun ThumbnailImage(
    url: String,
    contentDescription: String?,
    modifier: Modifier,
    contentScale: ContentScale = ContentScale.Crop,
    fullSize: Boolean = false,
) {
    // Memoize the derived thumbnail URL per source URL and size.
    val thumbUrl = remember(url, fullSize) {
        if (fullSize) {
            url
        } else {
            val paramStart = url.indexOf("display.php?p=")
            if (paramStart >= 0) {
                // The image path is URL-encoded in the "p" query parameter.
                val afterP = paramStart + "display.php?p=".length
                val rest = url.substring(afterP)
                val ampIdx = rest.indexOf('&')
                val rawPath = if (ampIdx >= 0) rest.substring(0, ampIdx) else rest
                // Keeps the '&' and any later parameters so they are re-appended unchanged.
                val tail = if (ampIdx >= 0) rest.substring(ampIdx) else ""
                // Decode first: an encoded path holds "%2F" instead of '/', so thumbnailUrl would
                // find no slash to split on.
                val decoded = URLDecoder.decode(rawPath, "UTF-8")
                val newDecoded = thumbnailUrl(decoded)
                // When nothing changed, the original URL is returned as is rather than re-encoded.
                if (newDecoded != decoded) {
                    url.substring(0, afterP) + URLEncoder.encode(newDecoded, "UTF-8") + tail
                } else {
                    url
                }
            } else {
                // Requires "/uploads/" with a leading slash, stricter than thumbnailUrl's own
                // "uploads/" check.
                if (url.contains("/uploads/")) thumbnailUrl(url) else url
            }
        }
    }

    // Start with the thumbnail; if it fails to load, fall back to the original.
    val display = remember(url, fullSize) { mutableStateOf(thumbUrl) }
    AsyncImage(
        model = display.value,
        contentDescription = contentDescription,
        modifier = modifier,
        onError = {
            display.value = url   // thumb failed -> fall back to the original
        },
        contentScale = contentScale,
    )
}
