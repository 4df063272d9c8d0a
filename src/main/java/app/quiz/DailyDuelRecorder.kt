/*
 * Records one pick in the daily duel. It works as a plain () -> Unit callback that adds the chosen
 * figure's id to today's list in ViewerStore and copies that list into collectedDuels. It then
 * either ends the daily run or asks nextDuelPair for another pair.
 */
package app.quiz

import androidx.compose.runtime.MutableState
import com.google.gson.reflect.TypeToken
import tech.evrotia.deep.wire.FigureDto

class DailyDuelRecorder(
    private val figure: FigureDto,
    private val onTab: (Tab) -> Unit,
    private val collectedDuels: MutableState<List<Int>>,
    private val pendingDailyDuelKey: MutableState<String?>,
    private val pairOptions: List<FigureDto>,
    private val index: Int,
    private val pickedIndex: MutableState<Int?>,
) : () -> Unit {
    override operator fun invoke() {
        val type = object : TypeToken<Map<String, List<Int>>>() {}.type
        val map = ViewerStore.load("daily_duel_v1", type, emptyMap<String, List<Int>>()).toMutableMap()
        // A figure picked twice is added twice, and both entries count toward the limit.
        val todays = (map[ViewerStore.today()] ?: emptyList()) + figure.id
        map[ViewerStore.today()] = todays
        // Only the entry under the current key is written back.
        val dayOnly = map.filterKeys { key -> key == ViewerStore.today() }
        // Any earlier day's entries are dropped from the saved map.
        ViewerStore.save(dayOnly, "daily_duel_v1")
        collectedDuels.value = todays
        // Example: with nine ids stored, this pick makes ten, so the pending key is cleared and
        // ADVICE opens.
        if (collectedDuels.value.size >= 10) {
            pendingDailyDuelKey.value = null
            onTab(Tab.ADVICE)
        } else {
            nextDuelPair(pairOptions, index, pickedIndex, pendingDailyDuelKey)
        }
    }
}
