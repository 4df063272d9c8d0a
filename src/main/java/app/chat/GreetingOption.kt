/*
 * Immutable value that pairs a greeting key with its text and icon.
 */
package app.chat

import androidx.compose.ui.graphics.vector.ImageVector

data class GreetingOption(
    val key: String,
    val text: String,
    val icon: ImageVector
)
