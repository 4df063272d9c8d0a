package app.chat

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import app.theme.AppFonts

/** The subscription screen's title row ("Финансы"); its arrow leads back through [onBack]. */
@Composable
fun LazyItemScope.header(onBack: () -> Unit) {
    ChatScreenItems(0, onBack).invoke(this, currentComposer, 0)
}

/** The line between the plan card and the payments. */
@Composable
fun divider() {
    HorizontalDivider(Modifier.padding(horizontal = 24.dp, vertical = 8.dp), color = AppColors.muted.copy(alpha = 0.25f))
}

/** What the payments list shows while it holds no payment. */
@Composable
fun empty() {
    Text(
        "Платежей пока нет", Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 16.dp),
        color = AppColors.textSecondary, fontSize = 15.sp, fontFamily = AppFonts.body, textAlign = TextAlign.Center,
    )
}
