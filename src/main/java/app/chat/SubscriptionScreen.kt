package app.chat

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.session.Feed
import app.session.SeekerViewModel
import app.session.billingStatusLoader
import app.theme.AppColors
import kotlinx.coroutines.launch
import java.io.IOException

/** SharedPreferences file and key of the trial notice: set once the notice has shown. */
const val TRIAL_STORE = "deep_trial_store"
const val TRIAL_NOTICE_KEY = "trial_notice_shown"

/**
 * The subscription screen: the plan card with its payments ([ReceiptListContent]); "Подключить тариф"
 * calls [onUpgrade] (the web checkout), "Отписаться" asks first and then cancels the subscription, and
 * the plan is checked again from the server. [onBack] leaves the screen.
 */
@Composable
fun subscriptionScreen(feed: Feed, onBack: () -> Unit, onUpgrade: () -> Unit) {
    val vm: SeekerViewModel = viewModel()
    val scope = rememberCoroutineScope()
    // The unsubscribe button writes false into it (StateSetterAction kind 22): false shows the confirmation.
    val confirmHidden = remember { mutableStateOf(true) }
    val failed = remember { mutableStateOf(false) }
    val busy = remember { mutableStateOf(false) }
    BackHandler(onBack = onBack)
    LazyColumn(
        Modifier.fillMaxSize().testTag("subscription"), contentPadding = PaddingValues(vertical = 8.dp),
        content = ReceiptListContent(feed.billing, onBack, onUpgrade, confirmHidden, failed),
    )
    if (confirmHidden.value == false) {
        AlertDialog(
            onDismissRequest = { confirmHidden.value = true },
            icon = { DialogActionLambda.variant3.invoke(currentComposer, 0) },
            title = { DialogActionLambda.variant4.invoke(currentComposer, 0) },
            text = { DialogActionLambda.variant5.invoke(currentComposer, 0) },
            confirmButton = {
                TextButton(enabled = !busy.value, onClick = {
                    busy.value = true
                    scope.launch {
                        val error = try {
                            unsubscribeTask(busy)
                        } catch (e: IOException) {
                            busy.value = false
                            "Нет соединения с сервером"
                        }
                        confirmHidden.value = true
                        failed.value = error != null
                        if (error == null) {
                            billingStatusLoader(vm)
                        } else {
                            (vm.uiState.value as? Feed)?.let { vm.uiState.value = it.copy(error = error) }
                        }
                    }
                }) { Text("Да, отписаться", color = AppColors.danger) }
            },
            dismissButton = { TextButton(onClick = { confirmHidden.value = true }) { Text("Отмена") } },
        )
    }
}

/**
 * On the free plan ([plan]), once the trial time has passed (CheckForTrialNotice), a notice offers a
 * plan through [onUpgrade]; it shows once, unless the prefs key is set already.
 */
@Composable
fun trialNotice(plan: String, onUpgrade: () -> Unit) {
    if (plan != "free") return
    val context = LocalContext.current
    val prefs = remember { context.getSharedPreferences(TRIAL_STORE, Context.MODE_PRIVATE) }
    val show = remember { mutableStateOf(false) }
    LaunchedEffect(Unit) {
        CheckForTrialNotice(prefs, TRIAL_NOTICE_KEY, show)
        if (show.value) prefs.edit().putBoolean(TRIAL_NOTICE_KEY, true).apply()
    }
    if (show.value) {
        AlertDialog(
            onDismissRequest = { show.value = false },
            title = { Text("Пробное время закончилось") },
            text = {
                Text("Вы познакомились с приложением на бесплатном тарифе. Подключите тариф, чтобы переписываться и ставить симпатии без ограничений.")
            },
            confirmButton = {
                TextButton(onClick = {
                    show.value = false
                    onUpgrade()
                }) { Text("Подключить тариф", color = AppColors.accent) }
            },
            dismissButton = { TextButton(onClick = { show.value = false }) { Text("Позже") } },
        )
    }
}
