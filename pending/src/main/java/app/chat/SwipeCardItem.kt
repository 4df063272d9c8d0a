package app.chat

import androidx.compose.animation.AnimatedContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.session.FeedState

/** Shows the current figure; on the free plan with finished swipes the figure is hidden. */
@Composable
fun swipeCardItem(
    feed: FeedState,
    unlocked: Boolean,
    borderline: Boolean,
    onAction: (String) -> Unit,
    onSwipe: (String, Int) -> Unit,
    onClick: () -> Unit,
    counter: O.d0_2,
) {
    // Hiding needs all four conditions together: borderline, not unlocked, swipes finished, and
    // the free plan; any other plan keeps showing feed.figure.
    val figure =
        if (borderline && !unlocked && feed.account.swipesFinished && feed.account.plan == "free") {
            null
        } else {
            feed.figure
        }
    // Both a change of figure and a switch to null animate through one remembered transition.
    AnimatedContent(
        targetState = figure,
        transitionSpec = remember { FigureTransition(18) },
        label = "dashboard-profile",
    ) { shown ->
        swipeCardContent(
            shown,
            feed,
            unlocked,
            borderline,
            onSwipe,
            onClick,
            onAction,
            counter,
        )
    }
}
