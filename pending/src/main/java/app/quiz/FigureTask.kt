package app.quiz

import android.content.SharedPreferences
import tech.evrotia.deep.wire.FigureDto
import app.chat.DelayedActionTask
import app.chat.SaveBallotAction
import app.collections.IdSet
import app.defaults.PrefsEditor
import app.defaults.PrefsStore
import app.state.AnimatedInt
import app.state.MutableState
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
     * list comes before fifth here. Mind the order when passing states positionally.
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
     * This form always selects case 1 and maps addFavorites to third, scope to fourth and repo to
     * fifth.
     */
    constructor(
        store: PrefsStore,
        addFavorites: () -> Unit,
        resultTile: MutableState<Any?>,
        scope: CoroutineScope,
        repo: (Any?, Any?) -> Any?,
        figure: FigureDto,
        sessionCount: MutableState<Any?>
    ) {
        caseIndex = 1
        first = store
        third = addFavorites
        list = resultTile
        fourth = scope
        fifth = repo
        second = figure
        sixth = sessionCount
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val list = this.list

        when (caseIndex) {
            0 -> {
                val count = fourth as AnimatedInt
                // Once the count reaches 21 nothing is saved and the TESTS tab opens instead.
                if (count.get() >= 21) {
                    (first as (Tab) -> Unit)(Tab.TESTS)
                } else {
                    count.set(count.get() + 1)
                    val figure = second as FigureDto
                    var stored = ResultStore.load()
                    // Cards are matched by id, so keeping the same figure twice leaves one entry.
                    if (stored.none { card -> card.id == figure.getId() }) {
                        stored = stored + KeptCard(
                            id = figure.getId(),
                            name = figure.getName(),
                            age = figure.getAge(),
                            region = figure.getRegion(),
                            photoUrl = figure.getAvatar(),
                            keptAtMillis = System.currentTimeMillis()
                        )
                        ResultStore.save(stored, "vitrine_kept_v1")
                    }
                    list.value = stored
                    val balance = fifth as AnimatedInt
                    balance.set(balance.get() + 1)
                    val position = sixth as AnimatedInt
                    // Capped at the size of third. With position 9 and 10 items it becomes 10, and
                    // then stays there.
                    position.set(minOf(position.get() + 1, (third as List<*>).size))
                    // Equals 20 only once because stored never shrinks, so TASTE opens a single
                    // time.
                    if ((list.value as List<*>).size == 20) {
                        (first as (Tab) -> Unit)(Tab.TASTE)
                    }
                }
            }
            1 -> {
                // A non-null value means the like already happened. Setting "like" first makes
                // repeat taps do nothing.
                if (list.value == null) {
                    val store = first as PrefsEditor
                    store.trigger(0)
                    list.value = "like"
                    (third as () -> Unit).invoke()
                    (fourth as CoroutineScope).launch(
                        block = DelayedActionTask(
                            fifth as (Any?, Any?) -> Any?,
                            "like",
                            second as FigureDto,
                            sixth,
                            null
                        )
                    )
                }
            }
            else -> {
                (first as CoroutineScope).launch(
                    block = SaveBallotAction(
                        second as IdSet,
                        third as SharedPreferences,
                        fourth as String,
                        list,
                        fifth as MutableState<Any?>,
                        sixth,
                        null
                    )
                )
            }
        }
    }
}
