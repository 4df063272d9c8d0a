/*
 * Holds the fixed content of the idea cards: the colours of their screen, the tiles shown in the
 * list, and the question or situation each tile opens. A tile is linked to its content only by a
 * shared id string: "values-talk" for the question and "late-reply" for the situation. Renaming
 * one side without the other breaks the lookup.
 */
package app.cards

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import app.formats.FormatGradient
import app.theme.Accent
import app.theme.Danger
import app.theme.Highlight
import app.theme.Ink
import app.theme.Success

/** What an idea card is about. */
enum class QuizCategory(val title: String) {
    QUESTIONS("Вопросы"),
    SITUATIONS("Ситуации"),
}

/** The cover colours of an idea card. */
enum class CardTint(val colors: List<Color>) {
    /**
     * Each tint reuses the colour list of a FormatGradient entry instead of defining its own.
     */
    ROSE(FormatGradient.ROSE_GOLD.colors),
    SKY(FormatGradient.GOLD_SKY.colors),
    SUN(FormatGradient.SUN_SKY.colors),
}

/** The idea cards, and the question or situation behind each (found by the card id as the tag). */
object IdeaCatalog {
    /**
     * Built from a GOLD_SKY gradient plus shared theme colours and a few fixed colour values, in
     * the order ScreenBounds takes them.
     */
    val bounds = ScreenBounds(
        Brush.linearGradient(FormatGradient.GOLD_SKY.colors),
        Ink, Color(0xB31D2B26), Accent, Color(0xF2FFFFFF), Color(0x241D2B26),
        Color.White, Highlight, Color(0x1414684F), Danger, Success,
    )

    val tiles: List<IdeaTile> = listOf(
        IdeaTile("values-talk", "💬", "О чём спросить", "Какие вопросы помогают узнать человека ближе", "3 варианта", QuizCategory.QUESTIONS, CardTint.ROSE, true),
        IdeaTile("late-reply", "⏳", "Долгое молчание", "Собеседница не отвечает третий день", "1 минута • 3 варианта", QuizCategory.SITUATIONS, CardTint.SUN, false),
    )

    /**
     * Answers and feedback texts pair by position: the first answer goes with the first remark.
     * Both lists must keep the same order and the same length, three here, as the tile's label
     * says.
     */
    val questions: List<MultiChoiceOption> = listOf(
        MultiChoiceOption(
            "О чём спросить", "Выберите вопрос для второго сообщения", "Какой вопрос лучше всего продолжит разговор?",
            "values-talk", "3 варианта", QuizCategory.QUESTIONS,
            listOf("«Что вас радует в обычный день?»", "«Сколько вы зарабатываете?»", "«Почему вы одна?»"),
            listOf(
                "Хороший выбор: лёгкий вопрос о жизни, на него приятно ответить.",
                "Слишком рано: о деньгах говорят, когда уже есть доверие.",
                "Может задеть: личные причины лучше не трогать в начале.",
            ),
        ),
    )

    /**
     * The three answers here match the "3 варианта" label on the late-reply tile.
     */
    val situations: List<TimedOption> = listOf(
        TimedOption(
            "Долгое молчание", "У вас минута на ответ", "Вы договорились созвониться, но собеседница не отвечает третий день. Что напишете?",
            "late-reply", "60",
            listOf("«Надеюсь, у вас всё хорошо. Напишите, когда будет время»", "«Вы меня игнорируете?»", "Ничего не писать"),
        ),
    )
}
