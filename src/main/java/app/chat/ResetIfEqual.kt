/*
 * Sets target to null only when its value currently equals expected's value.
 */
package app.chat

import androidx.compose.runtime.MutableState

class ResetIfEqual(
    private val target: MutableState<Int?>,
    private val expected: MutableState<Int?>
) {
    suspend fun run() {
        if (target.value == expected.value) {
            target.value = null
        }
    }
}
