package app.quiz

import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * The same duelsUnlocked value reaches both the end and drag handlers.
 */
suspend fun PointerInputScope.DuelSyncCoroutine(caste: () -> Unit, dailyVersion: () -> Unit, duelsUnlocked: O.c0_2) {
    p.I.brocadeine(this, DuelGestureEnd(caste, dailyVersion, duelsUnlocked, 1), DuelGestureDrag(duelsUnlocked))
}
