/*
 * A zero-argument action whose kind, fixed by the constructor that built it, picks one of three
 * effects: saving the chosen poll option under today's date and showing it, reporting a step
 * number to a callback, or switching a mode and clearing text. The primary constructor is private
 * and the three secondary ones set kind to 0, 1 and 2, so no other kind exists.
 */
package app.quiz

import androidx.compose.runtime.MutableState
import com.google.gson.reflect.TypeToken

class PollAnswerAction private constructor(
    @JvmField val kind: Int,
    @JvmField val index: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : () -> Any {

    /** Stores the chosen option as today's answer and shows it in [selected]. */
    constructor(poll: DailyPoll, index: Int, selected: MutableState<String?>) : this(
        kind = 0,
        index = index,
        first = selected,
        second = poll,
    )

    /** Reports [index] when [state] is set, otherwise the step after it (back to 1 from 2 on). */
    constructor(index: Int, state: String?, onAnswer: (Any?) -> Any?) : this(
        kind = 1,
        index = index,
        first = state,
        second = onAnswer,
    )

    /** Sets [mode] to [index] and clears [text]. */
    constructor(index: Int, mode: MutableState<Int>, text: MutableState<String>) : this(
        kind = 2,
        index = index,
        first = mode,
        second = text,
    )

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        val unit = Unit
        when (kind) {
            1 -> {
                val onAnswer = second as (Any?) -> Any?
                val state = first as String?
                val next = when {
                    state != null -> index
                    index < 2 -> 1 + index
                    else -> 1
                }
                onAnswer(next)
                return unit
            }
            0 -> {
                val poll = second as DailyPoll
                // An index outside options throws here, before anything is loaded or saved.
                val option: String = poll.options[index]
                // The anonymous TypeToken subclass keeps the generic Map<String, String> type at
                // runtime, which Gson needs to rebuild the stored map.
                val pollsType = object : TypeToken<Map<String, String>>() {}.type
                val localPolls = ViewerStore.load(
                    "daily_poll_v1",
                    pollsType,
                    emptyMap<String, String>()
                ) as Map<String, String>
                val today = ViewerStore.today()
                val answer = Pair(today, option)
                // Keys are days, so a second answer on the same day replaces the first; for
                // example, {d1: A} with today d2 and option B becomes {d1: A, d2: B}.
                val updatedPolls = if (localPolls.isEmpty()) {
                    mapOf(answer)
                } else {
                    LinkedHashMap(localPolls).apply { this[today] = option }
                }
                ViewerStore.save(updatedPolls, "daily_poll_v1")
                (first as MutableState<String?>).value = poll.options[index]
                return unit
            }
        }
        (first as MutableState<Int>).value = index
        (second as MutableState<String>).value = ""
        return unit
    }
}
