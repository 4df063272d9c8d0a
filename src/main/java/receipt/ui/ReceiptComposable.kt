package receipt.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import app.theme.AppFonts

/**
 * The footer of the payments list: where payments are charged and, while [errorState] is raised
 * (the last unsubscribe failed), that the subscription is still on, until the user hides it.
 */
@Composable
fun ReceiptComposable(errorState: MutableState<Boolean>) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 12.dp)) {
        if (errorState.value) {
            Text(
                "Подписка не отменена: попробуйте ещё раз позже.", color = AppColors.danger, fontSize = 14.sp,
                fontFamily = AppFonts.body,
            )
            TextButton(onClick = { errorState.value = false }) { Text("Скрыть", color = AppColors.accent) }
        }
        Text(
            "Тариф подключается на странице оплаты в браузере.",
            color = AppColors.textSecondary, fontSize = 13.sp, fontFamily = AppFonts.body,
        )
    }
}
