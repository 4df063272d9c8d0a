/*
 * Bundles three unrelated UI actions behind one no-argument callable, picking one by caseIndex.
 * The untyped slots first through sixth and list are cast to a different type in each case, so
 * every caller has to fill them in the layout its case expects. Case 0 saves a figure to the kept
 * cards, moves counters and can switch tabs. Case 1 records a single "like" with haptic feedback
 * and starts a delayed action. Every other index launches saveBallot.
 */
package app.quiz

import android.content.SharedPreferences
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import tech.evrotia.deep.wire.FigureDto
import app.chat.delayedActionTask
import app.chat.saveBallot
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// caseIndex selects which of the grouped actions runs on invoke.
class FigureTask : () -> Unit {
    val caseIndex: Int
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?
    val fifth: Any?
    val sixth: MutableState<Any?>
    val list: MutableState<Any?>

    /**
     * The parameter order puts list before fifth, unlike the field order, so positional callers
     * have to follow this signature.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        list: MutableState<Any?>,
        fifth: MutableState<Any?>,
        sixth: MutableState<Any?>,
        caseIndex: Int
    ) {
        this.caseIndex = caseIndex
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.list = list
        this.fifth = fifth
        this.sixth = sixth
    }

    /**
     * This form always selects case 1 and maps addFavorites to third, scope to fourth and onAction to
     * fifth.
     */
    constructor(
        haptics: HapticFeedback,
        addFavorites: () -> Unit,
        reaction: MutableState<Any?>,
        scope: CoroutineScope,
        onAction: (Any?, Any?) -> Any?,
        figure: FigureDto,
        busy: MutableState<Any?>
    ) {
        // Besides the mapping described above, reaction becomes list and busy becomes sixth.
        caseIndex = 1
        first = haptics
        third = addFavorites
        list = reaction
        fourth = scope
        fifth = onAction
        second = figure
        sixth = busy
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val list = this.list

        when (caseIndex) {
            0 -> {
                val count = fourth as MutableIntState
                // Once the count has reached SWIPE_CAP, the only effect is a switch to the TESTS
                // tab; no counter, card or position changes.
                if (count.intValue >= SWIPE_CAP) {
                    (first as (Tab) -> Unit)(Tab.TESTS)
                } else {
                    count.intValue = count.intValue + 1
                    val figure = second as FigureDto
                    var stored = ViewerStore.kept()
                    // Cards are unique by id, so saving the same figure twice neither duplicates
                    // it nor rewrites the store.
                    if (stored.none { card -> card.id == figure.id }) {
                        stored = stored + KeptCard(
                            id = figure.id,
                            name = figure.name,
                            age = figure.age,
                            region = figure.region,
                            avatar = figure.avatar,
                            keptAt = System.currentTimeMillis()
                        )
                        ViewerStore.save(stored, "vitrine_kept_v1")
                    }
                    // The state receives the stored list even when nothing was added.
                    list.value = stored
                    val balance = fifth as MutableIntState
                    balance.intValue = balance.intValue + 1
                    val position = sixth as MutableIntState
                    // The position is clamped to the size of third: with 10 items, 9 becomes 10,
                    // and 10 stays 10.
                    position.intValue = minOf(position.intValue + 1, (third as List<*>).size)
                    // The TASTE switch fires only when the count equals 20 exactly, so a list
                    // already above 20 never triggers it.
                    if ((list.value as List<*>).size == 20) {
                        (first as (Tab) -> Unit)(Tab.TASTE)
                    }
                }
            }
            1 -> {
                // Only a null reaction is acted on, and "like" is set before anything is launched,
                // so repeated taps after the first do nothing.
                if (list.value == null) {
                    val haptics = first as HapticFeedback
                    haptics.performHapticFeedback(HapticFeedbackType.LongPress)
                    list.value = "like"
                    (third as () -> Unit).invoke()
                    (fourth as CoroutineScope).launch {
                        delayedActionTask(
                            fifth as (String, FigureDto) -> Unit,
                            "like",
                            second as FigureDto,
                            sixth as MutableState<Boolean>
                        )
                    }
                }
            }
            else -> {
                (first as CoroutineScope).launch {
                    // Here first is the scope, second through fourth and sixth are ballot inputs,
                    // and list and fifth are Boolean states.
                    saveBallot(
                        second as SnapshotStateList<Int>,
                        third as SharedPreferences,
                        fourth as String,
                        list as MutableState<Boolean>,
                        fifth as MutableState<Boolean>,
                        sixth as MutableState<String?>
                    )
                }
            }
        }
    }
}
