package app.components

import androidx.compose.ui.graphics.Color

/** The colours of a plain message card: its background and its text. */
class CardPalette(val background: Color, val textColor: Color)
