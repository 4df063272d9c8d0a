/*
 * Chooses the screen for the current tab and draws it in one box that fills the space, passing
 * each screen parts of viewerState. The chat list, chat and duel screens also get a WidthSetter
 * built from selectedTab and a fixed number, remembered with selectedTab as the key so a new one
 * is built only when a different state object is passed.
 */
package app.quiz

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.callbacks.WidthSetter
import app.session.ViewerState

@Composable
internal fun AnimatedContentScope.TabContent(
    current: Tab,
    viewerState: ViewerState,
    selectedTab: MutableState<Tab>,
    onOpenPersona: (ViewerState) -> Unit,
) {
    // Leaves 92dp free at the bottom and the status bar inset at the top, so no tab draws into
    // those areas.
    Box(Modifier.fillMaxSize().statusBarsPadding().padding(bottom = 92.dp)) {
        when (current) {
            Tab.ChatList -> ChatListScreen(
                viewerState.chats,
                viewerState.kind,
                remember(selectedTab) { WidthSetter(selectedTab, 5) },
            )
            // Hands onOpenPersona on unchanged, so the chat screen picks which ViewerState to
            // pass.
            Tab.Chat -> ChatScreen(
                viewerState.chats,
                viewerState.kind,
                viewerState.contacts,
                viewerState.ownId,
                onOpenPersona,
                remember(selectedTab) { WidthSetter(selectedTab, 6) },
            )
            // Wraps onOpenPersona so the duel screen's call always passes this composition's
            // viewerState.
            Tab.Duel -> DuelScreen(
                viewerState.chats,
                viewerState.contacts,
                viewerState.ownId,
                { onOpenPersona(viewerState) },
                remember(selectedTab) { WidthSetter(selectedTab, 7) },
            )
            Tab.Rates -> M0.casketine()
            Tab.Payments -> PaymentsScreen()
            Tab.Settings -> SettingsScreen()
        }
    }
}
