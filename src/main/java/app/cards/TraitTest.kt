package app.cards

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.Accent
import app.theme.Fonts
import app.theme.Ink
import app.theme.Muted

/** Colours of the trait test and of the postcard screen. */
data class Palette(
    val cardBackground: Color = Color(0xF2FFFFFF),
    val cardBorder: Color = Color(0x241D2B26),
    val textColor: Color = Ink,
    val buttonBackground: Color = Color(0x1414684F),
    val buttonText: Color = Accent,
    val hintColor: Color = Muted,
)

/** One scale of the trait test, with what each end of it is called. */
enum class TraitAxis(val negativeLabel: String, val positiveLabel: String) {
    RHYTHM("спокойный ритм", "живой ритм"),
    PLACE("домашний уют", "город"),
    PLANS("планы заранее", "спонтанность"),
    COMPANY("вдвоём", "компания"),
    TALK("лёгкость", "глубина"),
}

/** A scale and where the answers put it: below zero the first label, above zero the second. */
data class AxisScore(val axis: TraitAxis, val score: Int)

/** What a scale says about its end. */
data class TraitInsight(val emoji: String, val description: String)

/** A postcard to sign: its picture, title and the text it carries without a signature. */
data class Postcard(val emoji: String, val title: String, val defaultText: String)

/**
 * Strongest scales first: kind 1 orders [AxisScore]s, kind 0 orders (axis, score) pairs, both by
 * the size of the score; equal sizes keep their order.
 */
class ScoreComparator(private val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = strength(b).compareTo(strength(a))

    private fun strength(item: Any?): Int = kotlin.math.abs(
        if (kind == 1) (item as AxisScore).score else ((item as Pair<*, *>).second as Int)
    )
}

/** Questions of the trait test: question i moves scale i (left answer down, right answer up). */
object QuizQuestions {
    val items: List<ChoicePair> = listOf(
        ChoicePair("Тихий вечер с книгой", "Танцы до полуночи"),
        ChoicePair("Ужин дома", "Новое кафе в центре"),
        ChoicePair("Билеты за месяц", "Решить в последний момент"),
        ChoicePair("Прогулка вдвоём", "Праздник с друзьями"),
        ChoicePair("Весёлый разговор ни о чём", "Беседа о жизни до утра"),
    )

    val postcards: List<Postcard> = listOf(
        Postcard("🌷", "С добрым утром", "Пусть день будет светлым и спокойным!"),
        Postcard("☕", "Приглашение на кофе", "Буду рад(а) встрече за чашкой кофе."),
        Postcard("🌅", "Хорошего вечера", "Спасибо за приятную переписку!"),
    )
}

object SignatureNote {
    /** A small note under the postcard's send button. */
    @Composable
    fun content(text: String, modifier: Modifier = Modifier) {
        Text(text, modifier.padding(top = 8.dp), color = Muted, fontSize = 11.5.sp, fontFamily = Fonts.body, textAlign = TextAlign.Center)
    }
}

/** "Выбрать другую открытку": clears the chosen postcard and its signature. */
class CardAction(
    private val kind: Int,
    private val selection: MutableState<Any?>,
    private val input: MutableState<Any?>,
) : () -> Unit {
    override fun invoke() {
        selection.value = null
        input.value = ""
    }
}
