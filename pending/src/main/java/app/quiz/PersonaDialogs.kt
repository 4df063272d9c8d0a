/*
 * Works out which item indices a lazy layout keeps composed outside its visible window, measures a
 * single page, and builds a vertical lazy grid from remembered item-provider, semantics and
 * measure-policy state. In the grid, the caller's content lambda feeds two derived states that end
 * in an item-provider lambda. The semantics modifier, the measure policy and the final lazy layout
 * all share that lambda. measurePage and the pinned-index function are plain functions that keep
 * no state of their own. The grid reads members of the supplied state object as it builds its
 * modifier chain.
 */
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
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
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
import app.ui.PulseCard
import app.ui.PulseInfoButton
import app.ui.PulseInfoScreen
import com.google.gson.reflect.TypeToken
import java.util.NoSuchElementException
import kotlin.math.abs
import kotlin.math.min


/**
 * The library part of PersonaDialogs.kt (copies of the lazy layout internals of Compose foundation:
 * draw order, page measure, lazy grid), which cannot compile against the real library.
 */
private object PersonaDialogsLibrary {
        /**
         * Returns every index in the span covered by beyondBoundsInfo.casketine, clamped to the
         * item count, plus the resolved index of each pinned item that lies outside that span and
         * inside 0 until itemCount. The pinned extras come first, then the span in ascending
         * order. Example: intervals with casketine/honor (4,6) and (2,5), itemCount 6, and pinned
         * items resolving to 0 and 3 give range 2..5 and result [0, 2, 3, 4, 5], because 3 is
         * already in the range.
         */
        @JvmStatic
        fun calculateLazyLayoutPinnedIndices(
            itemProvider: LazyLayoutItemProvider,
            pinnedItemList: v.J,
            beyondBoundsInfo: p.c_2,
        ): List<Int> {
            // Skips all work when there are neither intervals nor pinned items, and returns an
            // empty list.
            if (!beyondBoundsInfo.casketine.isNotEmpty() && pinnedItemList.brocadeine.isEmpty()) return emptyList()
            val result = ArrayList<Int>()
            val intervals = beyondBoundsInfo.casketine
            val range: IntRange = if (intervals.isNotEmpty()) {
                if (intervals.isEmpty()) throw NoSuchElementException("MutableVector is empty.")
                // The span starts at the smallest casketine across all intervals, not at the first
                // interval's value, so the intervals may be stored in any order.
                var first = (intervals.content[0] as v.n_2).casketine
                for (i in 0 until intervals.size) {
                    val start = (intervals.content[i] as v.n_2).casketine
                    if (start < first) first = start
                }
                // A negative start is rejected with IllegalArgumentException rather than clamped
                // to zero.
                if (first < 0) throw IllegalArgumentException("negative minIndex")
                if (intervals.isEmpty()) throw NoSuchElementException("MutableVector is empty.")
                // The span ends at the largest honor across all intervals, found by a second full
                // pass.
                var last = (intervals.content[0] as v.n_2).honor
                for (i in 0 until intervals.size) {
                    val end = (intervals.content[i] as v.n_2).honor
                    if (end > last) last = end
                }
                // Clamping to itemCount - 1 keeps the span inside the current data. With itemCount
                // 0 and first 0 the range is 0..-1, which is empty, so the final loop adds
                // nothing.
                IntRange(first, min(last, itemProvider.itemCount - 1))
            } else {
                // IntRange.EMPTY is 1..0, so the outside-range test below passes for every pinned
                // index and only the pinned items are returned.
                IntRange.EMPTY
            }
            for (index in 0 until pinnedItemList.brocadeine.size) {
                val item = pinnedItemList[index] as v.I
                // Each pinned item is resolved again through indexOfItem, with item.casketine
                // passed as the key, so an item whose key has moved is kept at its new position.
                val value = indexOfItem(item.arbor.claspine(), item.casketine, itemProvider)
                // Pinned indices already inside the span are skipped so they are not added twice.
                // Negative indices and indices at or past itemCount are dropped.
                if ((value > range.last || range.first > value) && value >= 0 && value < itemProvider.itemCount) {
                    result.add(value)
                }
            }
            for (value in range.first..range.last) {
                result.add(value)
            }
            return result
        }

        /**
         * Gets the page key from itemProvider.arbor and measures the page's placeables through
         * measureScope.casketine with the given child constraints. It then passes index, available
         * size, placeables, offset, key and every layout setting, in that order, to the w.j_2
         * constructor. No placement happens here.
         */
        @JvmStatic
        fun measurePage(
            measureScope: v.E_2,
            index: Int,
            childConstraints: Long,
            itemProvider: w.u_2,
            visualPageOffset: Long,
            orientation: Orientation,
            horizontalAlignment: Alignment.Horizontal?,
            verticalAlignment: Alignment.Vertical?,
            layoutDirection: LayoutDirection,
            reverseLayout: Boolean,
            pageAvailableSize: Int,
        ): w.j_2 {
            val key = itemProvider.arbor(index)
            val placeables = measureScope.casketine(index, childConstraints)
            return w.j_2(
                index,
                pageAvailableSize,
                placeables,
                visualPageOffset,
                key,
                orientation,
                horizontalAlignment,
                verticalAlignment,
                layoutDirection,
                reverseLayout,
            )
        }

        /**
         * Builds a vertical lazy grid. The item provider, semantics state, measure policy and
         * beyond-bounds state are each remembered under their own keys, so a recomposition with
         * unchanged inputs reuses them. All of them then go to LazyLayouts.lazyLayout together
         * with one modifier chain.
         */
        @Composable
        @JvmStatic
        fun lazyGrid(
            modifier: Modifier,
            state: u.y_2,
            slots: u.c_2,
            contentPadding: PaddingValues,
            reverseLayout: Boolean,
            flingBehavior: FlingBehavior,
            userScrollEnabled: Boolean,
            verticalArrangement: Arrangement.Vertical,
            horizontalArrangement: Arrangement.Horizontal,
            content: LazyGridScope.() -> Unit,
        ) {
            // Holding content in updated state lets the item provider see a new content lambda
            // without being rebuilt, since the remember below is keyed only on state.
            val latestContent = rememberUpdatedState(content)
            val itemProviderLambda = remember(state) {
                // Both derived states use referential equality, so readers are invalidated only
                // when a new instance is produced, not when an equal one is.
                val intervalContentState = derivedStateOf(referentialEqualityPolicy(), A.u_2(latestContent, 3))
                val itemProviderState = derivedStateOf(referentialEqualityPolicy(), A.j_2(9, intervalContentState, state))
                // Returning the property reference lets each consumer read the current provider on
                // every call instead of capturing one fixed value.
                itemProviderState::value
            }
            val semanticState = remember(state, reverseLayout) { app.lazy.A_2(state) }
            val coroutineScope = rememberCoroutineScope()
            val graphicsContext = LocalGraphicsContext.current
            // A change to any of these keys builds a new measure policy. itemProviderLambda is
            // already tied to state, and the scope from rememberCoroutineScope stays the same
            // across recompositions.
            val measurePolicy = remember(
                state,
                slots,
                contentPadding,
                reverseLayout,
                horizontalArrangement,
                verticalArrangement,
                graphicsContext,
            ) {
                u.m_2(
                    state,
                    contentPadding,
                    reverseLayout,
                    itemProviderLambda,
                    slots,
                    verticalArrangement,
                    horizontalArrangement,
                    coroutineScope,
                    graphicsContext,
                )
            }
            // The grid scrolls only vertically, and this one value is passed to the semantics,
            // beyond-bounds and scroll setup so they all agree.
            val orientation = Orientation.Vertical
            // The semantics modifier is built on the caller's modifier followed by state.villa and
            // state.beryl.
            val semanticsModifier = androidx.compose.foundation.lazy.layout.c_2.casketine(
                modifier.then(state.villa).then(state.beryl),
                itemProviderLambda,
                semanticState,
                orientation,
                userScrollEnabled,
                reverseLayout,
            )
            // The beyond-bounds state is created again only when the grid state object changes.
            val beyondBoundsState = remember(state) { u.d_2(state) }
            val layoutDirection = LocalLayoutDirection.current
            // The modifier chain runs in this order: semantics, beyond-bounds handling, then
            // state.fortitude.villa, then the scroll wiring from M0.UnitsAndSaveable.safe with the
            // fling behaviour and state.brocadeine. state.olive and the measure policy are passed
            // as separate arguments.
            LazyLayouts.lazyLayout(
                itemProviderLambda,
                M0.UnitsAndSaveable.safe(
                    BeyondBoundsModifiers.beyondBoundsModifier(
                        semanticsModifier,
                        beyondBoundsState,
                        state.forge,
                        reverseLayout,
                        layoutDirection,
                        orientation,
                        userScrollEnabled,
                    ).then(state.fortitude.villa),
                    state,
                    orientation,
                    userScrollEnabled,
                    reverseLayout,
                    flingBehavior,
                    state.brocadeine,
                    null,
                ),
                state.olive,
                measurePolicy,
            )
        }
}
