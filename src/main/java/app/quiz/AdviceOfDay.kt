package app.quiz

/**
 * The advice of the day (shown by DayAdviceCard): its lines (the card shows the first), the
 * caption under them and the reading time of the whole advice.
 */
data class AdviceOfDay(val lines: List<String>, val caption: String, val readMinutes: Int) {
    companion object {
        /** The advice shipped with the app. */
        val all: List<AdviceOfDay> = listOf(
            AdviceOfDay(
                listOf(
                    "Начните с вопроса о том, что она написала о себе: так видно, что анкету вы прочли.",
                    "Один вопрос в сообщении лучше трёх: на него легко ответить.",
                ),
                "Первое сообщение", 2,
            ),
            AdviceOfDay(
                listOf(
                    "Предложите встречу, когда разговор идёт легко, — обычно через несколько дней переписки.",
                    "Назовите место и время, но оставьте ей право выбрать другое.",
                ),
                "Приглашение на встречу", 3,
            ),
            AdviceOfDay(
                listOf(
                    "Если ответа нет два дня, одно спокойное сообщение уместно, второе — уже нет.",
                    "Молчание — не повод для упрёков: у каждого своя жизнь.",
                ),
                "Когда не отвечают", 2,
            ),
            AdviceOfDay(
                listOf(
                    "На первой встрече больше слушайте: вопрос «а как это было?» говорит о внимании лучше комплиментов.",
                    "Час — хорошая длина первой встречи.",
                ),
                "Первое свидание", 3,
            ),
        )

        /** Today's advice: the same one all day, chosen from the date like the poll of the day. */
        fun today(): AdviceOfDay {
            val remainder = ViewerStore.today().hashCode() % all.size
            return all[(all.size + remainder) % all.size]
        }
    }
}
