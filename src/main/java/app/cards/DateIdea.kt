package app.cards

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.random.Random

/** An idea for a date. */
data class DateIdea(val title: String, val description: String)

/** Date ideas by budget and mood. */
object DateIdeas {
    private val byBudget: Map<BudgetItem, List<DateIdea>> = mapOf(
        BudgetItem.FREE to listOf(
            DateIdea("Прогулка по набережной", "Час неспешной прогулки и разговоров о любимых местах"),
            DateIdea("Пикник в парке", "Плед, термос и домашние пирожки"),
            DateIdea("Бесплатный концерт", "Летняя сцена в городском саду"),
        ),
        BudgetItem.LOW to listOf(
            DateIdea("Кофе и выставка", "Небольшой музей и чашка кофе после"),
            DateIdea("Мастер-класс", "Гончарный круг или урок рисования на двоих"),
            DateIdea("Кино днём", "Дневной сеанс и обсуждение фильма"),
        ),
        BudgetItem.GENEROUS to listOf(
            DateIdea("Ужин в ресторане", "Столик у окна и неторопливый вечер"),
            DateIdea("Театр", "Спектакль и прогулка после"),
            DateIdea("Поездка за город", "Усадьба, обед и дорога с хорошей музыкой"),
        ),
    )

    /** The ideas of [budget], the one that suits [mood] best first. */
    fun forChoice(budget: BudgetItem, mood: MoodItem): List<DateIdea> {
        val ideas = byBudget.getValue(budget)
        val first = mood.ordinal % ideas.size
        return ideas.drop(first) + ideas.take(first)
    }
}

/**
 * The spin (kind 0) and "Ещё раз" (kind 1): picks an idea at random (another one than shown for
 * kind 1), marks the spin as running and lets the reel run before the pick is shown.
 */
class ForgeCall(
    private val items: List<DateIdea>,
    private val scope: CoroutineScope,
    private val loading: MutableState<Boolean>,
    private val selected: MutableState<Any?>,
    private val anim: Animatable<Float, AnimationVector1D>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val candidates = items.indices.filter { kind == 0 || items.size < 2 || items[it].title != selected.value }
        val index = candidates[Random.nextInt(candidates.size)]
        loading.value = true
        @Suppress("UNCHECKED_CAST")
        scope.launch { ItemFlashEffect(anim, items, index, loading, selected as MutableState<String?>) }
    }
}
