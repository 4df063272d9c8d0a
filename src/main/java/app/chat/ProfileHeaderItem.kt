package app.chat

import androidx.compose.runtime.Composable
import app.session.Feed

@Composable
fun profileHeaderItem(
    feed: Feed,
    borderline: Boolean,
    unlocked: Boolean,
    onAction: (Int) -> Unit,
) {
    // Both header callbacks go through one onAction, told apart only by codes 14 and 15.
    ChatComposables.profileHeader(
        feed.profile?.name ?: feed.user.name,
        feed.profile?.avatar ?: feed.user.avatar,
        feed.dashboard.plan,
        borderline,
        unlocked,
        { onAction(14) },
        { onAction(15) },
    )
}
