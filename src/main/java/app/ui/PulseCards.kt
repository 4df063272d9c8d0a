/*
 * Building blocks of the "Пульс" screen: a light rounded card container, a small accent link, and
 * a scrolling page that explains where the screen's numbers come from. None of them holds state.
 * The link and the info page only take callbacks, so the caller decides when the page is shown
 * (onClick) and when it is left (onBack).
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import app.theme.AppFonts
import app.ui2.PrimaryButton

/** A light card of the "Пульс" screen. */
@Composable
fun PulseCard(modifier: Modifier, content: @Composable () -> Unit) {
    // The clip comes first, so the translucent background stays inside the 16dp rounded corners.
    // The border is drawn on that same shape. The padding comes last, so the content sits 14dp
    // inside the border.
    Column(
        modifier
            .clip(RoundedCornerShape(16.dp))
            .background(Color(0xF2FFFFFF))
            .border(1.dp, Color(0x2E1D2B26), RoundedCornerShape(16.dp))
            .padding(14.dp),
    ) { content() }
}

/** The link that opens [PulseInfoScreen]. */
@Composable
fun PulseInfoButton(onClick: () -> Unit) {
    // The clip comes before clickable, so the press ripple stays inside the 10dp rounded shape.
    // The 4dp vertical padding comes after clickable, so it is part of the tap area.
    Text(
        "Откуда эти цифры?",
        Modifier.clip(RoundedCornerShape(10.dp)).clickable(onClick = onClick).padding(vertical = 4.dp),
        color = AppColors.accent,
        fontSize = 13.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = AppFonts.body,
    )
}

/** How the "Пульс" numbers come about. */
@Composable
fun PulseInfoScreen(onBack: () -> Unit) {
    // Status bar padding comes before the scroll, so the text scrolls below the bar. The 16dp
    // padding comes inside the scroll, so it moves with the content.
    Column(
        Modifier.fillMaxSize().statusBarsPadding().verticalScroll(rememberScrollState()).padding(16.dp),
    ) {
        Text("Откуда эти цифры", color = AppColors.accent, fontSize = 21.sp, fontWeight = FontWeight.Bold, fontFamily = AppFonts.heading)
        // Each string becomes its own paragraph, 10dp below the item before it.
        for (line in listOf(
            "Ваша активность и ответы считаются только на этом телефоне: коллекция, голоса «моё / не моё», выбор дня и вопрос дня. На сервер они не уходят.",
            "Проценты в вопросе дня и «Цифры о знакомствах» — усреднённые данные соцопросов, а не результаты этого приложения.",
            "Удалите приложение — и вместе с ним исчезнет всё, что здесь посчитано.",
        )) {
            Text(
                line, Modifier.padding(top = 10.dp), color = AppColors.textPrimary, fontSize = 13.5.sp,
                fontFamily = AppFonts.body, lineHeight = 19.sp,
            )
        }
        // The button is wrapped in a column only to place it 18dp below the last paragraph.
        Column(Modifier.padding(top = 18.dp)) { PrimaryButton("Назад", onClick = onBack) }
    }
}
