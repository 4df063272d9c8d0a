package app.quiz

/**
 * Content of the "Пульс" screen and of the poll of the day, shipped with the app. The shares are
 * sample figures in the spirit of the screen's note on averaged surveys, not sourced research.
 */
object PulseData {
    /** Polls of the day; the shares (per cent, one per option) are shown after an answer. */
    val polls: List<DailyPoll> = listOf(
        DailyPoll(
            "Где удобнее всего познакомиться после 40?",
            listOf("В приложении", "Через друзей", "На прогулке или в клубе по интересам", "На работе"),
            listOf(38, 29, 22, 11),
        ),
        DailyPoll(
            "Каким должно быть первое сообщение?",
            listOf("Короткое приветствие", "Вопрос о чём-то из анкеты", "Комплимент", "Рассказ о себе"),
            listOf(21, 52, 12, 15),
        ),
        DailyPoll(
            "Когда лучше предложить встречу?",
            listOf("В первый же день", "Через несколько дней переписки", "Через пару недель", "Когда предложит она"),
            listOf(9, 47, 28, 16),
        ),
        DailyPoll(
            "Что важнее всего на первом свидании?",
            listOf("Внимание к собеседнице", "Место встречи", "Внешний вид", "Чувство юмора"),
            listOf(54, 12, 14, 20),
        ),
    )

    /** Short facts about dating, two to a row. */
    val facts: List<InsightFact> = listOf(
        InsightFact("2 из 3", "знакомств после 40 начинаются с переписки", "Люди чаще решаются на встречу, когда уже поговорили"),
        InsightFact("3–5 дней", "переписки обычно проходит до первой встречи", "Слишком долгая переписка остывает"),
        InsightFact("7 из 10", "женщин отвечают охотнее на вопрос по анкете", "Общая тема важнее шаблонного приветствия"),
        InsightFact("1 час", "— привычная длина первой встречи", "Короткая встреча снимает напряжение с обеих сторон"),
        InsightFact("60%", "ценят в мужчине спокойствие больше, чем настойчивость", "Давление в переписке — частая причина молчания"),
    )
}
