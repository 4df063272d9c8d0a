package app.chat

import androidx.compose.animation.AnimatedContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import app.session.Feed

/** Shows the current figure; on the free plan with finished swipes the figure is hidden. */
@Composable
fun swipeCardItem(
    feed: Feed,
    unlocked: Boolean,
    borderline: Boolean,
    onAction: (String) -> Unit,
    onSwipe: (String, Int) -> Unit,
    onClick: () -> Unit,
    counter: MutableIntState,
) {
    // Hiding needs all four conditions together: borderline, not unlocked, swipes finished, and
    // the free plan; any other plan keeps showing feed.dashboardProfile.
    val figure =
        if (borderline && !unlocked && feed.dashboard.swipesFinished && feed.dashboard.plan == "free") {
            null
        } else {
            feed.dashboardProfile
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
