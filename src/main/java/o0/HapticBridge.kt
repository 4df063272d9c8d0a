@file:JvmName("HapticBridge")

package o0

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

/** Bridge for Java callers: HapticFeedback.performHapticFeedback(type) (its JVM name is mangled). */
@JvmName("performHapticFeedback")
fun performHapticFeedback(feedback: HapticFeedback, type: HapticFeedbackType) = feedback.performHapticFeedback(type)
