package app.cards

/** Настроение для рулетки идей свидания; [id] — подпись в селекторе «Настроение». */
enum class MoodItem(val id: String) {
    CALM("Спокойное"),
    ROMANTIC("Романтичное"),
    ACTIVE("Активное"),
    CHEERFUL("Весёлое"),
}
