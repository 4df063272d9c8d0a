package app.cards

/** Бюджет для рулетки идей свидания; [id] — подпись в селекторе «Бюджет». */
enum class BudgetItem(val id: String) {
    FREE("Бесплатно"),
    LOW("Недорого"),
    GENEROUS("Не экономим"),
}
