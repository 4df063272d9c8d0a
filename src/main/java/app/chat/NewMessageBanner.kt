package app.chat

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.callbacks.StateUpdater
import app.feed.ChatFeed
import app.quiz.ChatScreenContent
import app.session.Feed

/**
 * The new-message banner over the signed-in home: when the background sync brings a chat whose unread count rose
 * (and that talk is not the one open), the banner names its partner. A tap opens that talk in the chats tab ([tab],
 * [talk]); the cross closes the banner.
 */
@Composable
internal fun newMessageBanner(feed: Feed, talk: MutableState<Any?>, tab: MutableState<Any?>) {
    // The unread counts last seen, so that only a rise brings the banner.
    val unread = remember { feed.chats.associate { it.partnerId to it.unread }.toMutableMap() }
    val partner = remember { mutableStateOf<Any?>(null) }
    val visible = remember { mutableStateOf<Any?>(false) }
    val dismissed = remember { mutableStateOf<Any?>(false) }
    val openChat = remember { mutableStateOf<Any?>(null) }
    LaunchedEffect(feed.chats) {
        val risen = feed.chats.firstOrNull {
            it.unread > (unread[it.partnerId] ?: 0) && !(tab.value == Tab.Talks && talk.value == it.partnerId)
        }
        feed.chats.forEach { unread[it.partnerId] = it.unread }
        if (risen != null) {
            partner.value = risen.partnerId
            visible.value = true
            dismissed.value = false
        }
    }
    // A tap opens the talk the way a chat row does: that partner's talk on the chats tab.
    val openTalk = remember(talk, tab) { StateUpdater(4, talk, tab) }
    LaunchedEffect(openChat.value) {
        openChat.value?.let {
            openTalk(it)
            openChat.value = null
        }
    }
    if (visible.value == true && dismissed.value != true) {
        val banner = remember(feed.chats) { ChatScreenContent(ChatFeed(feed.chats), openChat, visible, partner, dismissed, 4) }
        Box(Modifier.fillMaxWidth().padding(top = 12.dp).testTag("new-message"), contentAlignment = Alignment.TopCenter) {
            banner.invoke(this, currentComposer, 0)
        }
    }
}
