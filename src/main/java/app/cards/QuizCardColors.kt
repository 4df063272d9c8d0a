package app.cards

import androidx.compose.ui.graphics.Color

/** The colours of a talk-topic card below its header. */
data class QuizCardColors(val background: Color, val border: Color, val titleColor: Color, val descriptionColor: Color)
