/*
 * Two composable lambdas with a ColumnScope receiver, so a caller must invoke them inside a
 * Column, such as a glass panel, which supplies the layout. trainerIntroPanel stacks a bold title,
 * a body paragraph, four step bullets and a small footnote. chatRulesPanel stacks a title and four
 * rule bullets. Both take fonts and colours from app.theme, and every string is a literal in the
 * code.
 */
package app.quiz

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.BodyFont
import app.theme.TextPrimary
import app.theme.TextSecondary
import app.theme.TitleFont

/** Glass panel content that explains how the trainer works. */
internal val trainerIntroPanel: @Composable ColumnScope.() -> Unit = {
    Text(
        text = "Помощник, который учит общаться",
        color = TextPrimary,
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = TitleFont,
    )
    Text(
        text = "Каждый, кто знакомится онлайн, наступает на одни и те же грабли: фамильярность вместо приветствия, допрос вместо разговора, давление вместо приглашения. Тренажёр прогоняет эти ситуации спокойно, без собеседницы и риска.",
        modifier = Modifier.padding(top = 6.dp),
        color = TextPrimary,
        fontSize = 12.5.sp,
        fontFamily = BodyFont,
        lineHeight = 18.sp,
    )
    for (step in listOf(
        "Шаг 1 — живая ситуация: она уже написала, выбираете ответ",
        "Шаг 2 — три варианта: один спокойный и рабочий, два привычных промаха",
        "Шаг 3 — разбор: почему хорошо, а почему мимо, одним предложением",
        "Итог — счёт из трёх и вердикт; лучший результат виден в «Пульсе»",
    )) {
        // Each list entry becomes its own Text with 6dp top spacing, so adding a string adds a
        // bullet with no other change. The dot is part of the text, so a wrapped line restarts at
        // the left edge under the dot rather than indenting. Steps use TextSecondary at 12sp, a
        // step smaller than the 12.5sp paragraph above.
        Text(
            text = "· $step",
            modifier = Modifier.padding(top = 6.dp),
            color = TextSecondary,
            fontSize = 12.sp,
            fontFamily = BodyFont,
            lineHeight = 17.sp,
        )
    }
    Text(
        text = "Всё происходит только на устройстве: ни сообщений, ни аккаунтов, ни отправки данных.",
        modifier = Modifier.padding(top = 8.dp),
        color = TextSecondary,
        fontSize = 11.sp,
        fontFamily = BodyFont,
    )
}

/** Glass panel content with the rules of calm correspondence. */
internal val chatRulesPanel: @Composable ColumnScope.() -> Unit = {
    Text(
        text = "Правила спокойной переписки",
        color = TextPrimary,
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = TitleFont,
    )
    for (rule in listOf(
        "Закончил мысль — задай вопрос: диалог без вопросов гаснет за три сообщения.",
        "Имя и конкретика из анкеты работают лучше любого комплимента.",
        "Пауза — тоже ответ: не очередью сообщений, а одним тёплым словом.",
        "Первая встреча — нейтральная территория и дневное время.",
    )) {
        // Rules reuse the intro paragraph's TextPrimary, 12.5sp and 18sp line height, with 7dp
        // spacing. Wrapped lines start under the dot, and no footnote follows the last rule.
        Text(
            text = "· $rule",
            modifier = Modifier.padding(top = 7.dp),
            color = TextPrimary,
            fontSize = 12.5.sp,
            fontFamily = BodyFont,
            lineHeight = 18.sp,
        )
    }
}
