package app.theme

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// ─── Base palette ────────────────────────────────────────────────────────────
// Every token below is one of these few colours. The muted text tones are the ink at a
// lower alpha, so they stay readable on the cream surface.

private val Green = Color(0xFF14684F)
private val GreenDeep = Color(0xFF0B4A38)
private val InkBase = Color(0xFF1D2B26)
private val Cream = Color(0xFFF7F3EA)
private val Gold = Color(0xFFC9A227)
private val GoldDark = Color(0xFF8C6D1F)
private val InkSecondary = InkBase.copy(alpha = 0.72f)
private val InkMuted = InkBase.copy(alpha = 0.60f)
private val InkFaint = InkBase.copy(alpha = 0.50f)
private val InkBorder = InkBase.copy(alpha = 0.18f)
private val ErrorRed = Color(0xFF96302A)
private val SuccessGreen = Color(0xFF2F7D5B)
private val OnlineGreen = Color(0xFF2E8B6E)
private val OfflineGrey = InkBase.copy(alpha = 0.35f)

// No font files ship with the app: display and heading text is serif, body and UI text sans.
private val SerifFont: FontFamily = FontFamily.Serif
private val SansFont: FontFamily = FontFamily.SansSerif

// ─── Top-level colour tokens ─────────────────────────────────────────────────

val Ink = InkBase
val TextPrimary = InkBase
val TextSecondary = InkSecondary
val TextTertiary = InkFaint
val Muted = InkMuted
val Accent = Green
val AccentColor = Accent
val Link = Accent
val LikesColor = Accent
val Highlight = GoldDark
val RatingColor = Gold
val Success = SuccessGreen
val Danger = ErrorRed
val RejectColor = GoldDark
val OptionTextColor = InkBase
val ColorText = InkBase
val ColorHint = InkBase
val ColorMuted = InkMuted
val ColorBorder = InkBorder

// ─── Top-level type tokens ───────────────────────────────────────────────────

val AppFontFamily: FontFamily = SansFont
val BodyFont: FontFamily = SansFont
val NoteFont: FontFamily = SansFont
val DisplayFont: FontFamily = SerifFont
val HeadingFont: FontFamily = SerifFont
val TitleFont: FontFamily = SerifFont
val InputFontSize = 15.sp

// ─── Grouped tokens ──────────────────────────────────────────────────────────

object AppColors {
    val primary = Green
    val accent = Accent
    val selected = Accent
    val highlight = Highlight
    val text = Ink
    val ink = Ink
    val textPrimary = TextPrimary
    val titleText = TextPrimary
    val textSecondary = TextSecondary
    val subtitleText = TextSecondary
    val textMuted = Muted
    val muted = Muted
    val iconTint = Accent
    // The search pop-up's text and its dislike and like icons.
    val onSurface = Ink
    val iconPrimary = Danger
    val iconSecondary = Accent
    val online = OnlineGreen
    val offline = OfflineGrey
    val pendingColor = GoldDark
    val successColor = Success
    val Error = Danger
    val danger = Danger
    val logoutText = Danger
}

object Palette {
    val ink = Ink
    val heading = Ink
    val TextPrimary = app.theme.TextPrimary
    val secondaryText = app.theme.TextSecondary
    val muted = Muted
    val TextMuted = Muted
    val accent = app.theme.Accent
    @get:JvmName("getAccentAlias") // getAccent would clash with `accent`
    val Accent = app.theme.Accent
    val accentAlt = GreenDeep
}

object QuizColors {
    val text = Ink
    val textMuted = Muted
    val textFaint = TextTertiary
    val accent = Accent
}

object TestColors {
    val Ink = app.theme.Ink
    val Accent = app.theme.Accent
    val Antique = GoldDark
    val Muted = app.theme.Muted
}

object ButtonLabels {
    // Icon tints read as packed colour values by Java code (a Color property has a mangled getter there).
    @JvmField val primaryTint: Long = Green.value.toLong()
    @JvmField val secondaryTint: Long = GoldDark.value.toLong()
    val GradientStart = Green
    val GradientEnd = GreenDeep
    val DisabledLabel = Ink
    val accent = Accent
    val textPrimary = TextPrimary
    val textSecondary = TextSecondary
    val muted = Muted
    val primary = Green
    // Read as packed colour values by Java code (a Color property has a mangled getter there).
    @JvmField val buttonColor: Long = Green.value.toLong()
    @JvmField val removeColor: Long = Danger.value.toLong()
}

object ButtonTokens {
    val CornerRadius = 14.dp
    val TextSize = 16.sp
    val FieldPadding = PaddingValues(horizontal = 16.dp, vertical = 14.dp)
}

// The capitalised aliases are JVM fields, so their getters do not clash with the lower-case ones.
object AppFonts {
    val body = BodyFont
    @JvmField val Body = BodyFont
    val primaryFontFamily = BodyFont
    val display = DisplayFont
    @JvmField val Display = DisplayFont
    val heading = HeadingFont
    val secondaryFontFamily = DisplayFont
}

object Fonts {
    val body = BodyFont
    @JvmField val Body = BodyFont
    val ui = BodyFont
    val display = DisplayFont
    val title = TitleFont
    val Heading = HeadingFont
}

object FontFamilies {
    val Primary = BodyFont
    val body = BodyFont
    val heading = HeadingFont
}

object QuizFonts {
    val title = TitleFont
    val body = BodyFont
    val note = NoteFont
}

object AppTypography {
    val fontFamily = BodyFont
}

object ThemeBrushes {
    val accent: Brush = Brush.linearGradient(listOf(Green, GreenDeep))
}

// ─── Theme wrapper ───────────────────────────────────────────────────────────

private val LightColors = lightColorScheme(
    primary = Green,
    onPrimary = Color.White,
    secondary = GoldDark,
    onSecondary = Color.White,
    tertiary = Gold,
    onTertiary = InkBase,
    background = Cream,
    onBackground = InkBase,
    surface = Cream,
    onSurface = InkBase,
    onSurfaceVariant = InkSecondary,
    outline = InkBorder,
    error = ErrorRed,
    onError = Color.White,
)

@Composable
fun AppTheme(content: @Composable () -> Unit) {
    MaterialTheme(colorScheme = LightColors, content = content)
}
