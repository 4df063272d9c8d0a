/*
 * Builds three home tabs: the dashboard list, the paged search grid, and the likes and events
 * column. Each tab takes its data and callbacks from the caller. Each keeps only screen state of
 * its own: scroll positions, sync flags and the profile opened in a dialog. Reactions, paging and
 * navigation all go back out through onSend or onChoice, onPage, onWrite and onOpenTab.
 */
package app.chat

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import app.callbacks.BridgeLambda
import app.session.Feed
import app.theme.AppColors
import app.theme.HeadingFont
import tech.evrotia.deep.wire.FigureDto
import tech.evrotia.deep.wire.LikeDto

/** The dashboard: greeting and counters, the profile of the day, a look at the search, activity, advice. */
@Composable
internal fun dashboardTab(
    feed: Feed,
    onSend: (String, FigureDto) -> Unit,
    onOpenTab: (Any?) -> Any?,
    onUpgrade: () -> Unit,
    counter: MutableIntState,
) {
    // The list state, synced flag and last figure id are kept across recompositions and handed to
    // matchStateSync whenever the profile of the day changes.
    val listState = rememberLazyListState()
    val synced = remember { mutableStateOf(false) }
    val lastFigureId = remember { mutableStateOf<Int?>(null) }
    // A new profile of the day brings the card back into view.
    LaunchedEffect(feed.dashboardProfile?.id) { matchStateSync(feed, listState, true, synced, lastFigureId) }
    LazyColumn(
        Modifier.fillMaxSize(), listState, PaddingValues(vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp),
    ) {
        // showUpsell is derived from the plan being "free". Names are turned back into Tab values
        // with Tab.valueOf, which throws IllegalArgumentException for a string that is not a Tab
        // entry's name. Both purchase callbacks end in onUpgrade, so the pack argument is dropped.
        feedContent(
            feedAd = true,
            feed = feed,
            showUpsell = feed.dashboard.plan == "free",
            onOpenTab = { onOpenTab(it) },
            onOpenTabNamed = { name -> onOpenTab(Tab.valueOf(name)) },
            onReact = onSend,
            onPurchaseBoost = onUpgrade,
            onPurchaseFreeBalance = { onUpgrade() },
            counter = counter,
            onAdviceAction = { onOpenTab(Tab.Profile) },
        )
    }
}

/**
 * The search, a page at a time. The end of the list moves to the next page (or back); past the
 * last page the server answers with no profiles.
 */
@Composable
internal fun peopleTab(
    profiles: List<FigureDto>, page: Int, onChoice: (String, FigureDto) -> Unit, onPage: (Int) -> Unit, counter: MutableIntState,
    onWrite: (FigureDto) -> Unit,
) {
    val grid = rememberLazyGridState()
    val selected = remember { mutableStateOf<FigureDto?>(null) }
    // The effect is keyed on page, so it reruns with the grid state each time the page number
    // changes.
    LaunchedEffect(page) { RefreshAction(grid).run() }
    LazyVerticalGrid(
        GridCells.Fixed(2), Modifier.fillMaxSize(), grid, PaddingValues(12.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp), horizontalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // maxLineSpan makes the page label take a full row of the two-column grid.
        item(span = { GridItemSpan(maxLineSpan) }) {
            Text("Страница $page", color = AppColors.textSecondary, fontSize = 15.sp)
        }
        // Items are keyed by profile id, so two profiles with the same id make the lazy grid throw
        // on the duplicate key.
        items(profiles.size, key = { profiles[it].id }) {
            // The item content is rebuilt only when the list, onChoice or counter change. It
            // shares the selected state, which is how a tap on a card opens the dialog below.
            remember(profiles, onChoice, counter) { FigureListContent(profiles, onChoice, selected, counter) }.invoke(this, it, currentComposer, 0)
        }
        if (profiles.isEmpty()) {
            item(span = { GridItemSpan(maxLineSpan) }) { ChatComposables.emptyNote("Сейчас нет новых подходящих анкет") }
        }
        item(span = { GridItemSpan(maxLineSpan) }) {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                // Back appears only after page 1, and the next-page button only while the current
                // page has profiles. For example, an empty page 3 shows Back alone, so paging
                // stops at the first empty page.
                if (page > 1) TextButton(onClick = { onPage(page - 1) }) { Text("Назад", color = AppColors.accent) }
                if (profiles.isNotEmpty()) {
                    TextButton(onClick = { onPage(page + 1) }) { Text("Ещё анкеты", color = AppColors.accent) }
                }
            }
        }
    }
    // A tapped card opens its profile: a like or dislike there closes it and goes the feed's way.
    selected.value?.let { figure ->
        Dialog(onDismissRequest = { selected.value = null }) {
            // Visibility is fixed to true, so the fade-in plays once, when the dialog enters.
            AnimatedVisibility(visible = true, enter = fadeIn()) {
                remember(figure, onChoice, onWrite) {
                    // Each path out of the dialog clears selected. The choice path clears it
                    // before calling onChoice, and casts its argument to String, which throws
                    // ClassCastException for anything else. onWrite receives the figure and leaves
                    // the dialog open.
                    BridgeLambda(figure, { selected.value = null }, { selected.value = null; onChoice(it as String, figure) }, { onWrite(figure) })
                }.invoke(this, currentComposer, 0)
            }
        }
    }
}

/** Who liked the user (a like in return makes a match), then the latest events. */
@Composable
internal fun likesTab(feed: Feed, onChoice: (String, FigureDto) -> Unit) {
    // A scrolling Column, not a lazy list, so every like and event is composed at once.
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(vertical = 12.dp)) {
        heading("Вам симпатизируют")
        ChatComposables.LikesList(feed.likes) { item ->
            val pair = item as LikeDto
            // Each item must be a LikeDto; the cast throws otherwise. A null name becomes an empty
            // string, 0 fills the third argument, and the reaction is always "like".
            onChoice("like", FigureDto(pair.id, pair.name ?: "", 0, avatar = pair.avatar))
        }
        heading("События")
        // A missing activity object shows an empty list rather than failing.
        Box(Modifier.padding(horizontal = 16.dp)) { ChatComposables.ActivityList(feed.activity?.activities.orEmpty()) }
    }
}

@Composable
private fun heading(text: String) {
    Text(
        text, Modifier.padding(horizontal = 16.dp, vertical = 8.dp), color = AppColors.titleText, fontSize = 19.sp,
        fontFamily = HeadingFont, fontWeight = FontWeight.Bold,
    )
}
