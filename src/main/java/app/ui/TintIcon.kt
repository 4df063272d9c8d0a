/*
 * Wraps the material Icon with a null content description, so accessibility services skip it. The
 * caller chooses the colour and size.
 */
package app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/** A decorative icon in one colour. */
@Composable
fun TintIcon(icon: ImageVector, tint: Color, modifier: Modifier) {
    Icon(icon, contentDescription = null, modifier = modifier, tint = tint)
}
