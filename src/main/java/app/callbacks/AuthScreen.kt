/*
 * Draws the signed-out screen and routes its input. show keeps the form's fields, consent, open
 * legal dialog and validation message in Compose state, hands them to LoginForm, and passes the
 * caller's onLogin and onRegister through unchanged. Switching mode clears any old validation
 * message. legalDialog appears above the form while the dialog state holds a LegalPage, and
 * closing it sets that state back to null. The privacy text is fetched when its dialog opens; the
 * terms come from a string resource.
 */
package app.callbacks

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import app.theme.Danger
import app.theme.HeadingFont
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tech.evrotia.deep.R
import tech.evrotia.deep.wire.AppMode
import tech.evrotia.deep.wire.RemoteSetup

/** The signed-out screen: sign in or register, the legal texts, the web login. */
object AuthScreen {

    /**
     * Renders the whole screen. error is an outside message shown under the form's own status, and
     * mode decides whether the web login button may appear.
     */
    @JvmStatic
    @Composable
    fun show(
        error: String?,
        mode: AppMode,
        onLogin: (String, String) -> Unit,
        onRegister: (String, String, String, Boolean) -> Unit,
    ) {
        // The typed fields, consent and mode use rememberSaveable, so they survive recreation of
        // the activity. The open dialog and the status message use plain remember and start over
        // as null.
        val name = rememberSaveable { mutableStateOf<Any?>("") }
        val email = rememberSaveable { mutableStateOf<Any?>("") }
        val password = rememberSaveable { mutableStateOf<Any?>("") }
        val consent = rememberSaveable { mutableStateOf<Any?>(false) }
        val dialog = remember { mutableStateOf<Any?>(null) }
        // Holds the validation message as a String or null. It also drives the consent highlight,
        // which turns on only once a check has failed while the box is still unchecked.
        val status = remember { mutableStateOf<Any?>(null) }
        val registerMode = rememberSaveable { mutableStateOf<Any?>(false) }
        val register = registerMode.value as Boolean
        val uriHandler = LocalUriHandler.current

        Column(
            Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Text(
                if (register) "Регистрация" else "Вход",
                color = AppColors.titleText, fontSize = 28.sp, fontFamily = HeadingFont, fontWeight = FontWeight.Bold,
            )
            // Switching mode drops the last message, so an error such as a missing name does not
            // linger on the sign-in form.
            toggle(register) {
                registerMode.value = it
                status.value = null
            }
            AnimatedVisibility(visible = true) {
                // The form gets the same state objects this screen reads, so its writes show up
                // here on the next recomposition. It is invoked as a lambda with the
                // AnimatedVisibility scope as receiver.
                LoginForm(
                    name, email, password, status.value != null && consent.value == false, consent, dialog, status,
                    registerMode, onRegister, onLogin,
                ).invoke(this, currentComposer, 0)
            }
            (status.value as String?)?.let { Text(it, color = Danger, fontSize = 14.sp) }
            error?.let { Text(it, color = Danger, fontSize = 14.sp) }
            // The button appears only in PAY mode and only when the last loaded setup carries a
            // login URL. With no setup loaded or no URL, it is left out.
            RemoteSetup.last?.yaAuthUrl?.takeIf { mode == AppMode.PAY }?.let { url ->
                authButton { uriHandler.openUri(url) }
            }
        }
        (dialog.value as LegalPage?)?.let { page -> legalDialog(page) { dialog.value = null } }
    }

    /** Sign-in / registration switch. */
    @JvmStatic
    @Composable
    fun toggle(registerMode: Boolean, onToggle: (Boolean) -> Unit) {
        Row(
            Modifier.fillMaxWidth().background(AppColors.muted.copy(alpha = 0.12f), RoundedCornerShape(12.dp)).padding(4.dp),
        ) {
            // Two segments in fixed order, sign-in first. The one whose value equals registerMode
            // is filled with the primary colour and gets a white label. Tapping either calls
            // onToggle with its value, even when it is already selected.
            listOf(false to "Вход", true to "Регистрация").forEach { (value, label) ->
                val selected = value == registerMode
                Box(
                    Modifier.weight(1f)
                        .background(if (selected) AppColors.primary else Color.Transparent, RoundedCornerShape(10.dp))
                        .clickable { onToggle(value) }
                        .padding(vertical = 10.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(label, color = if (selected) Color.White else AppColors.text)
                }
            }
        }
    }

    /** Sign-in through the outside web login named by the setup file. */
    @JvmStatic
    @Composable
    fun authButton(onClick: () -> Unit) {
        TextButton(onClick = onClick, modifier = Modifier.fillMaxWidth()) {
            Text("Войти через Яндекс", color = AppColors.primary, fontSize = 16.sp)
        }
    }

    /**
     * The dialog leaves composition when dialog goes back to null, so policy and loaded are
     * forgotten then. Reopening the privacy page fetches it again.
     */
    @Composable
    private fun legalDialog(page: LegalPage, onDismiss: () -> Unit) {
        val policy: MutableState<String?> = remember { mutableStateOf(null) }
        val loaded = remember { mutableStateOf(false) }
        if (page == LegalPage.PRIVACY) {
            LaunchedEffect(page) {
                // The screen's state is written on the main thread.
                withContext(Dispatchers.Main) {
                    // Fills policy when the fetch succeeds. loaded is set after it returns
                    // whatever the result, so a null policy with loaded true means the fetch ended
                    // without text.
                    PrivacyPolicyFetcher(false, policy).invoke(this)
                    loaded.value = true
                }
            }
        }
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = { TextButton(onClick = onDismiss) { Text("Закрыть") } },
            title = { Text(if (page == LegalPage.PRIVACY) "Политика конфиденциальности" else "Условия использования") },
            text = {
                Column(Modifier.heightIn(max = 420.dp).verticalScroll(rememberScrollState())) {
                    // The terms never need loading, so for TERMS text is always non-null. Only the
                    // privacy page can reach the loading or failure branch.
                    val text = if (page == LegalPage.PRIVACY) policy.value else stringResource(R.string.terms_of_use)
                    when {
                        // Each line is drawn on its own. A line starting with "## " becomes a
                        // heading without that prefix, so "## Cookies" renders as the heading
                        // "Cookies"; all other lines are paragraphs.
                        text != null -> text.lines().forEach { line ->
                            if (line.startsWith("## ")) Screens.linkRow(line.removePrefix("## ")) else Screens.textRow(line)
                        }
                        loaded.value -> Text("Не удалось загрузить документ. Проверьте соединение.", color = Danger)
                        else -> Text("Загрузка…", color = AppColors.textMuted)
                    }
                }
            },
        )
    }
}
