/*
 * Draws the figure card for a non-null figure, passing ChatComposables.figureCard the dashboard's
 * swipe count and plan, the given flags and callbacks, and a remembered callback built from the
 * counter.
 */
package app.chat

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.MutableIntState
import app.session.Feed
import tech.evrotia.deep.wire.FigureDto

@Composable
fun swipeCardContent(
    figure: FigureDto?,
    feed: Feed,
    unlocked: Boolean,
    borderline: Boolean,
    onSwipe: (String, Int) -> Unit,
    onClick: () -> Unit,
    onAction: (String) -> Unit,
    counter: MutableIntState,
) {
    // A null figure emits nothing, which is how swipeCardItem's hidden free-plan state leaves the
    // slot empty.
    figure?.let { figure ->
        val swipesToday = feed.dashboard.swipesToday
        val plan = feed.dashboard.plan
        // Unkeyed remember keeps the first CounterIncrementAction, so a later counter argument is not
        // picked up.
        val onCounter: () -> Unit = remember { CounterIncrementAction(counter) }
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
