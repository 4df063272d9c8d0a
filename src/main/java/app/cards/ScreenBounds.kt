package app.cards

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** Цвета карточек идей: фон вступления, текст, акцент, карточки, метка «новое» и ответы. */
class ScreenBounds(
    val introBackground: Brush,
    val titleColor: Color,
    val bodyColor: Color,
    val accentColor: Color,
    val cardBackground: Color,
    val cardBorder: Color,
    val badgeBackground: Color,
    val metaColor: Color,
    val pickedBackground: Color,
    val answerColor: Color,
    val successColor: Color
)
