package app.cards

import androidx.compose.ui.graphics.Color
import app.theme.Accent
import app.theme.Ink
import app.theme.Muted
import app.theme.Success

/** The colours of a trainer tool's screen: surfaces, text, fields and buttons. */
data class SurveyState(
    val accentColor: Color = Accent,
    val surfaceColor: Color = Color(0xFFFDFBF4),
    val primaryColor: Color = Accent,
    val titleColor: Color = Ink,
    val bodyColor: Color = Ink.copy(alpha = 0.85f),
    val successColor: Color = Success,
    val outlineColor: Color = Color(0x241D2B26),
    val fieldColor: Color = Color.White,
    val textColor: Color = Ink,
    val mutedTextColor: Color = Muted,
    val fieldBackground: Color = Color.White,
    val fieldBorder: Color = Color(0x3314684F),
    val backButtonBackground: Color = Color(0x141D2B26),
    val backButtonText: Color = Ink,
    val surface: Color = Color(0xF2FFFFFF),
    val border: Color = Color(0x241D2B26),
    val buttonSurface: Color = Accent,
    val buttonText: Color = Color.White,
)
