package app.formats

import androidx.compose.ui.graphics.Color

/** The app's gradient presets (card covers and headers). */
enum class FormatGradient(val colors: List<Color>) {
    ROSE_GOLD(listOf(Color(0xFFB76E79), Color(0xFFC9A227))),
    GOLD_SKY(listOf(Color(0xFFC9A227), Color(0xFF5B8DB8))),
    SUN_SKY(listOf(Color(0xFFE8A33D), Color(0xFF4A90B8))),
}
