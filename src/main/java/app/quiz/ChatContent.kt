package app.quiz

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import app.theme.AppFonts

/** The viewer's tab bar: one cell per section; the selected one is highlighted. */
@Composable
fun tabBar(selected: Tab, modifier: Modifier, onSelect: (Tab) -> Unit) {
    Row(
        modifier.background(Color(0xFFFDFBF4)).navigationBarsPadding().padding(vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        for (tab in Tab.entries) {
            val isSelected = tab == selected
            val onClick = remember(onSelect, tab) { ArgInvoker(onSelect, tab, 0) }
            Column(
                Modifier.weight(1f).clickable { onClick() }.padding(vertical = 4.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Icon(
                    tab.icon(isSelected), contentDescription = null, modifier = Modifier.size(23.dp),
                    tint = if (isSelected) AppColors.selected else AppColors.textSecondary,
                )
                Text(
                    tab.title,
                    color = if (isSelected) AppColors.selected else AppColors.textSecondary,
                    fontSize = 10.5.sp,
                    fontWeight = if (isSelected) FontWeight.SemiBold else FontWeight.Normal,
                    fontFamily = AppFonts.body,
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                )
            }
        }
    }
}

/**
 * One test of the tests list: its title, subtitle and size, and the result kept from the last
 * time it was taken. A tap on the card opens the test; a tap on the kept result opens the pulse.
 */
@Composable
fun connectionCard(test: PersonaTest, onOpen: (PersonaTest) -> Unit, onResults: () -> Unit) {
    val kept = remember(test.id) { LegalPage.solved().lastOrNull { it.testId == test.id } }
    Column(
        Modifier.fillMaxWidth().padding(top = 10.dp).clip(RoundedCornerShape(16.dp)).background(Color(0xF2FFFFFF))
            .border(1.dp, Color(0x241D2B26), RoundedCornerShape(16.dp)).clickable { onOpen(test) }.padding(14.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.size(10.dp).clip(CircleShape).background(Color(test.accent))) {}
            Text(
                test.title, Modifier.padding(start = 8.dp), color = AppColors.textPrimary, fontSize = 16.sp,
                fontWeight = FontWeight.Bold, fontFamily = AppFonts.display,
            )
        }
        Text(test.subtitle, Modifier.padding(top = 4.dp), color = AppColors.textSecondary, fontSize = 12.5.sp, fontFamily = AppFonts.body)
        Text(questionsLabel(test.questions.size), Modifier.padding(top = 6.dp), color = AppColors.textMuted, fontSize = 11.5.sp, fontFamily = AppFonts.body)
        if (kept != null) {
            Text(
                "Ваш итог: ${kept.resultTitle} · в «Пульсе» ›",
                Modifier.padding(top = 8.dp).clickable(onClick = onResults),
                color = AppColors.accent, fontSize = 12.5.sp, fontWeight = FontWeight.SemiBold, fontFamily = AppFonts.body,
            )
        }
    }
}

/** "1 вопрос", "3 вопроса", "5 вопросов", "21 вопрос". */
fun questionsLabel(count: Int): String {
    val word = when {
        count % 100 in 11..14 -> "вопросов"
        count % 10 == 1 -> "вопрос"
        count % 10 in 2..4 -> "вопроса"
        else -> "вопросов"
    }
    return "$count $word"
}
