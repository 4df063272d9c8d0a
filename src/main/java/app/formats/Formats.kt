package app.formats

import androidx.compose.ui.graphics.Color

/** One meeting format the user may prefer, as the format grid shows it. */
data class FormatOption(val emoji: String, val title: String, val description: String)

/** The meeting formats shipped with the app. */
val formatOptions: List<FormatOption> = listOf(
    FormatOption("☕", "Кофе", "Короткая встреча в кафе: час на знакомство"),
    FormatOption("🌳", "Прогулка", "Парк или набережная, разговор на ходу"),
    FormatOption("🎭", "Театр", "Спектакль или концерт и обсуждение после"),
    FormatOption("🖼", "Выставка", "Музей или галерея в спокойном темпе"),
    FormatOption("📞", "Звонок", "Сначала поговорить по телефону"),
)

/** The gradients of the format cards, in the order the grid cycles through them. */
enum class FormatGradient(val colors: List<Color>) {
    ROSE_GOLD(listOf(Color(0xFFB76E79), Color(0xFFC9A227))),
    GOLD_SKY(listOf(Color(0xFFC9A227), Color(0xFF5B8DB8))),
    SUN_SKY(listOf(Color(0xFFE8A33D), Color(0xFF3F7CAC))),
}
