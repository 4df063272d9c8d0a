/*
 * Renders the quiz's pulse screen and a snapping wheel picker, and wraps LazyRow and LazyColumn so
 * callers can pass settings straight through. personaDialog reads counts, lists and the saved poll
 * answer from ViewerStore once and picks the day's poll. It then lays out cards, a two-column fact
 * grid and a footer, and an info button swaps in PulseInfoScreen until its back action.
 * personaList builds its wheel on personaAnswers and reports the row under a fixed center band
 * through onSelect. indexOfItem maps an index and key to the key's current position, while
 * personaCache and personaReset provide a Unit state in which every write counts as a change.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.quiz

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.referentialEqualityPolicy
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.modifier.ModifierLocal
import androidx.compose.ui.platform.LocalGraphicsContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.icons.AppIcons
import app.theme.AppColors
import app.theme.AppFonts
import app.ui.compose
import app.ui.PulseCard
import app.ui.PulseInfoButton
import app.ui.PulseInfoScreen
import com.google.gson.reflect.TypeToken
import java.util.NoSuchElementException
import kotlin.math.abs
import kotlin.math.min

/**
 * Subclasses supply lookups keyed by ModifierLocal. The companion holds the static composables and
 * helpers, and none of them call these abstract members.
 */
abstract class PersonaDialogs {

    abstract fun valueFor(key: ModifierLocal<*>): Any?

    abstract fun contains(key: ModifierLocal<*>): Boolean

    companion object {

        /**
         * Forwards every argument unchanged, in order, to LazyRow. horizontalArrangement has no
         * default here, so callers must always pass it.
         */
        @Composable
        @JvmStatic
        fun personaSection(
            modifier: Modifier = Modifier,
            state: LazyListState = rememberLazyListState(),
            contentPadding: PaddingValues = PaddingValues(0.dp),
            reverseLayout: Boolean = false,
            horizontalArrangement: Arrangement.Horizontal,
            verticalAlignment: Alignment.Vertical = Alignment.Top,
            flingBehavior: FlingBehavior = ScrollableDefaults.flingBehavior(),
            userScrollEnabled: Boolean = true,
            content: LazyListScope.() -> Unit,
        ) {
            LazyRow(
                modifier,
                state,
                contentPadding,
                reverseLayout,
                horizontalArrangement,
                verticalAlignment,
                flingBehavior,
                userScrollEnabled,
                content,
            )
        }

        /**
         * Draws a centered bold title over a smaller muted subtitle inside a rounded, translucent,
         * bordered box. The caller's modifier comes first, so its size and placement apply outside
         * the clip and the border.
         */
        @Composable
        @JvmStatic
        fun dialog(title: String, subtitle: String, modifier: Modifier) {
            Column(
                modifier = modifier
                    .clip(RoundedCornerShape(13.dp))
                    .background(Color(0x11FFFFFF))
                    .border(1.dp, Color(0x241D2B26), RoundedCornerShape(13.dp))
                    .padding(vertical = 10.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = title,
                    color = AppColors.ink,
                    fontSize = 21.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppFonts.heading,
                )
                Text(
                    text = subtitle,
                    modifier = Modifier.padding(top = 2.dp),
                    color = AppColors.muted,
                    fontSize = 11.sp,
                    fontFamily = AppFonts.body,
                )
            }
        }

        /**
         * Finds where an item sits now. It returns index unchanged when the key is null or the
         * provider is empty, and also when the key still matches at that position. Otherwise it
         * asks getIndex for the key and falls back to index when the answer is -1. Example: index
         * 4 with key "b" now found at 2 returns 2. If "b" is gone, 4 is returned even if it is
         * past the end, so callers must check the bounds themselves.
         */
        @JvmStatic
        fun indexOfItem(index: Int, item: Any?, itemProvider: LazyLayoutItemProvider): Int {
            if(item==null) return index
            if(itemProvider.itemCount == 0) return index

            // Checking the old position first avoids the getIndex lookup when nothing moved. The
            // bound test keeps getKey from being called past the end.
            if(index<itemProvider.itemCount && item==itemProvider.getKey(index)) {
                return index
            }

            val indexOfFirst= itemProvider.getIndex(item)
            return if(indexOfFirst == -1) {
                index
            } else {
                indexOfFirst
            }
        }

        @Composable
        @JvmStatic
        fun personaDialog() {
            val showInfo = remember { mutableStateOf(false) }
            if (showInfo.value) {
                // Because of the early return, none of the store reads or layout below run while
                // the info screen is shown.
                PulseInfoScreen(onBack = { showInfo.value = false })
                return
            }
            // These are remembered without keys, so the counts and lists are read from
            // the store once per composition and do not refresh while the screen stays shown.
            val likesCount = remember { ViewerStore.likes().size }
            val viewsCount = remember { ViewerStore.views().size }
            val recent = remember { ViewerStore.recent() }
            val history = remember { ViewerStore.history() }
            // Today's poll is chosen from the hash of the day key
            val poll = remember {
                val polls = PulseData.polls
                // hashCode can be negative, so the remainder lies in -(size-1)..size-1. Adding
                // size and taking the modulo again maps it into 0 until size. Example: a hash of
                // -7 with 3 polls gives -1, and (3 + -1) % 3 = 2. PulseData.polls must be
                // non-empty, or the modulo throws ArithmeticException.
                val remainder = ViewerStore.today().hashCode() % polls.size
                polls[(polls.size + remainder) % polls.size]
            }
            // The stored map links day keys to answers. Only today's entry is read, which is null
            // if today has no answer. The value is held as MutableState and handed to PulsePoll,
            // so writes to it recompose whatever reads it.
            val pollAnswer = remember {
                // The anonymous TypeToken keeps the full generic Map<String, String> type at
                // runtime, so the loader gets it instead of a raw Map.
                val type = object : TypeToken<Map<String, String>>() {}.type
                mutableStateOf(
                    (ViewerStore.load("daily_poll_v1", type, emptyMap<String, String>()) as Map<*, *>)
                        .get(ViewerStore.today()) as String?
                )
            }
            // The whole screen scrolls as one column. statusBarsPadding keeps the header clear of
            // the status bar, and the horizontal padding comes after verticalScroll, so it is
            // applied inside the scrolled content.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .statusBarsPadding()
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 16.dp),
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(vertical = 10.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(
                        imageVector = AppIcons.pulse(),
                        contentDescription = null,
                        modifier = Modifier.size(38.dp),
                        tint = AppColors.ink,
                    )
                    // weight(1f) gives the title block all the row width left after the 38dp icon.
                    Column(modifier = Modifier.weight(1f).padding(start = 12.dp)) {
                        Text(
                            text = "Пульс",
                            color = AppColors.accent,
                            fontSize = 21.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = AppFonts.heading,
                        )
                        Text(
                            text = "Цифры о знакомствах — спокойные и без обещаний",
                            color = AppColors.muted,
                            fontSize = 12.sp,
                            fontFamily = AppFonts.body,
                        )
                    }
                }
                PulseInfoButton(onClick = { showInfo.value = true })
                // The three cards share the same top spacing and receive the values remembered
                // above, so they are not reloaded on recomposition.
                PulseCard(Modifier.fillMaxWidth().padding(top = 12.dp)) {
                    PulseActivity(likesCount, viewsCount, recent)
                }
                PulseCard(Modifier.fillMaxWidth().padding(top = 12.dp)) {
                    PulseHistory(history)
                }
                PulseCard(Modifier.fillMaxWidth().padding(top = 12.dp)) {
                    PulsePoll(poll, pollAnswer)
                }
                Text(
                    text = "Цифры о знакомствах",
                    modifier = Modifier.padding(top = 18.dp, bottom = 4.dp),
                    color = AppColors.accent,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppFonts.heading,
                )
                Text(
                    text = "Усреднённые данные социопросов и исследований — не результаты этого приложения.",
                    color = AppColors.muted,
                    fontSize = 11.sp,
                    fontFamily = AppFonts.body,
                    lineHeight = 15.sp,
                )
                // Facts are laid out two per row. chunked(2) leaves a last row of one when the
                // count is odd; for example, 5 facts give rows of 2, 2 and 1.
                for (row in PulseData.facts.chunked(2)) {
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(top = 10.dp),
                        horizontalArrangement = Arrangement.spacedBy(10.dp),
                        verticalAlignment = Alignment.Top,
                    ) {
                        for (fact in row) {
                            // Each card takes weight 1f, so the cards in a row split the width
                            // equally. The shadow is applied before the clip, so it stays outside
                            // the rounded shape.
                            Column(
                                modifier = Modifier
                                    .weight(1f)
                                    .shadow(
                                        elevation = 7.dp,
                                        shape = RoundedCornerShape(13.dp),
                                        ambientColor = Color.Black.copy(alpha = 0.09f),
                                    )
                                    .clip(RoundedCornerShape(13.dp))
                                    .background(Color(0xF2FFFFFF))
                                    .border(1.dp, Color(0x2E1D2B26), RoundedCornerShape(13.dp))
                                    .padding(13.dp),
                            ) {
                                Text(
                                    text = fact.number,
                                    color = AppColors.ink,
                                    fontSize = 24.sp,
                                    fontWeight = FontWeight.Bold,
                                    fontFamily = AppFonts.heading,
                                )
                                Text(
                                    text = fact.caption,
                                    modifier = Modifier.padding(top = 4.dp),
                                    color = AppColors.accent,
                                    fontSize = 12.5.sp,
                                    fontFamily = AppFonts.body,
                                    lineHeight = 17.sp,
                                )
                                Text(
                                    text = fact.detail,
                                    modifier = Modifier.padding(top = 6.dp),
                                    color = AppColors.muted,
                                    fontSize = 11.sp,
                                    fontFamily = AppFonts.body,
                                    lineHeight = 15.sp,
                                )
                            }
                        }
                        // Keeps a lone card at half width
                        if (row.size == 1) {
                            Spacer(Modifier.weight(1f))
                        }
                    }
                }
                Text(
                    text = "«Пример приложения» · support@pulse.example",
                    modifier = Modifier.fillMaxWidth().padding(vertical = 18.dp),
                    color = AppColors.muted,
                    fontSize = 11.sp,
                    fontFamily = AppFonts.body,
                    textAlign = TextAlign.Center,
                )
            }
        }

        /**
         * Forwards to LazyColumn in its own parameter order. modifier and contentPadding have no
         * defaults here, so callers must always pass them.
         */
        @Composable
        @JvmStatic
        fun personaAnswers(
            modifier: Modifier,
            state: LazyListState = rememberLazyListState(),
            contentPadding: PaddingValues,
            reverseLayout: Boolean = false,
            verticalArrangement: Arrangement.Vertical = Arrangement.Top,
            horizontalAlignment: Alignment.Horizontal = Alignment.Start,
            flingBehavior: FlingBehavior = ScrollableDefaults.flingBehavior(),
            userScrollEnabled: Boolean = true,
            content: LazyListScope.() -> Unit,
        ) {
            LazyColumn(
                modifier,
                state,
                contentPadding,
                reverseLayout,
                verticalArrangement,
                horizontalAlignment,
                flingBehavior,
                userScrollEnabled,
                content,
            )
        }

        /** [personaList] in the argument order of its caller (TallyListAction). */
        @JvmStatic
        fun tallyDialog(index: Int, changed: Int, composer: Composer, onSelect: (Int) -> Unit, modifier: Modifier, items: List<String>) =
            composer.compose { personaList(items, index, onSelect, modifier) }

        /**
         * Shows items in a five-row wheel with a highlighted middle band, and snapping settles a
         * row into that band. After the user has scrolled, each new centered index triggers a
         * haptic tick and onSelect. The row text color follows selectedIndex, not the row under
         * the band, so it only moves once the caller passes the new index back.
         */
        @Composable
        @JvmStatic
        fun personaList(
            items: List<String>,
            selectedIndex: Int,
            onSelect: (Int) -> Unit,
            modifier: Modifier,
        ) {
            val itemHeight = 42.dp
            // Five rows of 42dp give a 210dp viewport.
            val visibleHeight = itemHeight * 5
            val haptic = LocalHapticFeedback.current
            // Starts the list at selectedIndex: the content padding below puts it in the band.
            val state = rememberLazyListState(
                initialFirstVisibleItemIndex = selectedIndex
            )
            // SnapPosition.Center snaps an item's center to the viewport center, which the content
            // padding below lines up with the band.
            val snapLayoutInfoProvider = remember(state) { SnapLayoutInfoProvider(state, SnapPosition.Center) }
            val flingBehavior = rememberSnapFlingBehavior(snapLayoutInfoProvider)
            // Index of the item closest to the middle of the viewport
            val centeredIndex = remember {
                derivedStateOf {
                    val layoutInfo = state.layoutInfo
                    val center = (layoutInfo.viewportStartOffset + layoutInfo.viewportEndOffset) / 2
                    // Compares each visible item's midpoint with the viewport midpoint and falls
                    // back to 0 when no items are visible. Because this is derived state, the
                    // effect below restarts only when the winning index changes, not on every
                    // scrolled pixel.
                    layoutInfo.visibleItemsInfo.minByOrNull { abs(it.offset + it.size / 2 - center) }?.index ?: 0
                }
            }
            // Stays false until the first scroll. This keeps the initial layout, including the
            // moment before the first layout when centeredIndex reads 0, from reporting a
            // selection.
            val userScrolled = remember { mutableStateOf(false) }
            // Keyed on isScrollInProgress, this effect runs again at each scroll start and end. It
            // only ever sets the flag, so once true it stays true while the picker is composed.
            LaunchedEffect(state.isScrollInProgress) {
                if (state.isScrollInProgress) {
                    userScrolled.value = true
                }
            }
            LaunchedEffect(centeredIndex.value) {
                val index = centeredIndex.value
                // Skipping index == selectedIndex avoids sending the caller's current choice back
                // to it, for example when a fling settles on the row that is already selected.
                if (userScrolled.value && index != selectedIndex) {
                    haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                    onSelect(index)
                }
            }
            // Children draw in order: the band first so rows draw over it, then the list, then the
            // two fades on top.
            Box(modifier = modifier.height(visibleHeight).clip(RoundedCornerShape(14.dp))) {
                // Band marking the selected row
                Box(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .fillMaxWidth()
                        .height(itemHeight)
                        .background(AppColors.ink.copy(alpha = 0.09f))
                        .border(1.dp, AppColors.ink.copy(alpha = 0.35f), RoundedCornerShape(12.dp))
                )
                // (210dp - 42dp) / 2 = 84dp above and below the items, so the first item rests at
                // 84dp..126dp, exactly inside the band, and the last item can also scroll into the
                // band.
                val verticalPadding = (visibleHeight - itemHeight) / 2
                personaAnswers(
                    modifier = Modifier.fillMaxSize(),
                    state = state,
                    contentPadding = PaddingValues(0.dp, verticalPadding, 0.dp, verticalPadding),
                    flingBehavior = flingBehavior,
                ) {
                    // Rows are addressed by position only, with no stable keys.
                    items(items.size) { index ->
                        Box(
                            modifier = Modifier.fillMaxWidth().height(itemHeight),
                            contentAlignment = Alignment.Center,
                        ) {
                            Text(
                                text = items[index],
                                color = if (index == selectedIndex) AppColors.ink else AppColors.muted,
                            )
                        }
                    }
                }
                // Fades from an opaque color at the top edge to transparent over one row height.
                // The box at the bottom mirrors this in reverse.
                Box(
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .fillMaxWidth()
                        .height(itemHeight)
                        .background(Brush.verticalGradient(listOf(Color(0xFFF3FAF5), Color.Transparent)))
                )
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth()
                        .height(itemHeight)
                        .background(Brush.verticalGradient(listOf(Color.Transparent, Color(0xFFF3FAF5))))
                )
            }
        }

        /**
         * Creates a Unit state with neverEqualPolicy, so every write counts as a change even
         * though the value is always Unit. Anything reading it is invalidated each time
         * personaReset runs.
         */
        @JvmStatic
        fun personaCache(): MutableState<Unit> {
            return mutableStateOf(Unit, neverEqualPolicy())
        }

        @JvmStatic
        fun personaReset(state: MutableState<Unit>) {
            // Writing the same Unit is the whole effect, because the never-equal policy turns the
            // write into a change notification.
            state.value = Unit
        }
    }
}
