/*
 * Turns a session state into a short line and writes it to the network log; messages and errors
 * are cut to 120 characters.
 */
package app.session

import diag.threads.NetworkLog

/**
 * Viewer and feed states log only list sizes, not profile contents.
 */
private fun describeState(state: SessionState): String {
    return when (state) {
        is LoadingState -> "loading"
        is SessionUnavailable -> "session-unavailable: ${state.message.take(120)}"
        is SignedOut -> "signed-out" + (state.error?.let { ": ${it.take(120)}" }.orEmpty())
        is Onboarding -> "onboarding"
        is ViewerState -> "viewer (profiles=${state.profiles.size}, page=${state.page})"
        is Feed -> "feed (profiles=${state.profiles.size}, chats=${state.chats.size}, likes=${state.likes.size})"
    }
}

private suspend fun logState(state: SessionState) {
    NetworkLog.log(describeState(state))
}
