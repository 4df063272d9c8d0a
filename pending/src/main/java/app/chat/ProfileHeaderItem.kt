package app.chat

import androidx.compose.runtime.Composable
import app.session.FeedState

@Composable
fun profileHeaderItem(
    feed: FeedState,
    borderline: Boolean,
    unlocked: Boolean,
    onAction: (Int) -> Unit,
) {
    // Both header callbacks go through one onAction, told apart only by codes 14 and 15.
    ChatComposables.profileHeader(
        feed.profile.name,
        feed.profile.avatar,
        feed.account.plan,
        borderline,
        unlocked,
        { onAction(14) },
        { onAction(15) },
    )
}
