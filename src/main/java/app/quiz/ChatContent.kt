package app.quiz

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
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
