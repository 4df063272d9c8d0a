package app.chat

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.cards.CounterAction
import app.session.FeedState
import tech.evrotia.deep.wire.FigureDto

@Composable
fun swipeCardContent(
    figure: FigureDto?,
    feed: FeedState,
    unlocked: Boolean,
    borderline: Boolean,
    onSwipe: (String, Int) -> Unit,
    onClick: () -> Unit,
    onAction: (String) -> Unit,
    counter: O.d0_2,
) {
    // A null figure renders nothing, which is what AnimatedContent shows while the figure is
    // hidden.
    figure?.let { figure ->
        val swipesToday = feed.account.swipesToday
        val plan = feed.account.plan
        // Unkeyed remember keeps the first CounterAction, so a later counter argument is not
        // picked up.
        val onCounter: () -> Unit = remember { CounterAction(counter, 6) }
        ChatComposables.figureCard(
            figure,
            swipesToday,
            plan,
            unlocked,
            borderline,
            onSwipe,
            onClick,
            onAction,
            onCounter,
        )
    }
}
