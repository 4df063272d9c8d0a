/*
 * Stateless composables for the sign-in form, the legal-text dialog and the Profile settings card.
 * Each one draws from the values it is given and reports taps through callbacks, so the caller
 * owns all state. Test tags come from the visible text or the LegalPage name, which ties UI tests
 * to these strings. The legal dialog feeds each line of a document to linkRow or textRow, and the
 * contact row hands its tap to CopyOrOpenLinkAction.
 */
package app.callbacks

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import app.theme.AppTypography
import app.theme.HeadingFont
import app.theme.ButtonTokens
import app.theme.ColorBorder
import app.theme.Danger
import app.theme.InputFontSize
import app.theme.Link
import app.ui2.PrimaryButton

/** Rows of the sign-in form and of the legal texts. */
object Screens {

    /** A labelled text field; the label is also the field's test tag. */
    @JvmStatic
    @Composable
    fun inputField(label: String, value: String, isPassword: Boolean = false, onChange: (String) -> Unit) {
        Column(Modifier.fillMaxWidth().padding(vertical = 6.dp)) {
            Text(label, color = AppColors.textSecondary, fontSize = 13.sp, fontFamily = AppTypography.fontFamily)
            // Any field that is not a password gets the email keyboard, so the name field on the
            // registration form opens it too. The decoration passes value and isPassword to
            // HintFieldContent, which receives the inner field to draw.
            BasicTextField(
                value = value,
                onValueChange = onChange,
                singleLine = true,
                textStyle = TextStyle(color = AppColors.text, fontSize = InputFontSize, fontFamily = AppTypography.fontFamily),
                cursorBrush = SolidColor(AppColors.primary),
                visualTransformation = if (isPassword) PasswordVisualTransformation() else VisualTransformation.None,
                keyboardOptions = KeyboardOptions(
                    keyboardType = if (isPassword) KeyboardType.Password else KeyboardType.Email,
                ),
                modifier = Modifier.fillMaxWidth().padding(top = 4.dp)
                    .border(1.dp, ColorBorder, RoundedCornerShape(ButtonTokens.CornerRadius))
                    .padding(vertical = 12.dp)
                    .testTag(label),
                decorationBox = { innerTextField ->
                    HintFieldContent(value, isPassword).invoke(innerTextField, currentComposer, 0)
                },
            )
        }
    }

    /** The consent check box with the links to the two legal texts. */
    @JvmStatic
    @Composable
    fun consentCheckbox(checked: Boolean, consentMissing: Boolean, onChange: (Boolean) -> Unit, onPrivacy: () -> Unit, onTerms: () -> Unit) {
        Row(Modifier.fillMaxWidth().padding(vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
            // When consentMissing is true, the border of the unchecked box and the label below
            // turn red. Once the box is checked, the checked colour is used regardless.
            Checkbox(
                checked = checked,
                onCheckedChange = onChange,
                colors = CheckboxDefaults.colors(checkedColor = AppColors.primary, uncheckedColor = if (consentMissing) Danger else ColorBorder),
                modifier = Modifier.testTag("consent"),
            )
            Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
                Text("Я согласен(на) с документами:", color = if (consentMissing) Danger else AppColors.text, fontSize = 14.sp)
                // The test tags become "PRIVACY" and "TERMS" from the enum names. The two
                // callbacks decide which dialog opens.
                legalPageLink(LegalPage.PRIVACY, "Политика конфиденциальности", onPrivacy)
                legalPageLink(LegalPage.TERMS, "Условия использования", onTerms)
            }
        }
    }

    @JvmStatic
    @Composable
    fun legalPageLink(page: LegalPage, text: String, onClick: () -> Unit) {
        Text(
            text,
            color = Link,
            fontSize = 14.sp,
            textDecoration = TextDecoration.Underline,
            modifier = Modifier.clickable(onClick = onClick).testTag(page.name),
        )
    }

    @JvmStatic
    @Composable
    fun submitButton(text: String, onClick: () -> Unit) {
        // Wraps the shared PrimaryButton only to add spacing above it.
        Column(Modifier.padding(top = 12.dp)) { PrimaryButton(text, onClick = onClick) }
    }

    /** A heading line of a legal text. */
    @JvmStatic
    @Composable
    fun linkRow(text: String) {
        // Gets the heading lines of a legal text, already stripped of their "## " prefix by the
        // dialog.
        Text(text, color = Link, fontSize = 16.sp, fontFamily = AppTypography.fontFamily, modifier = Modifier.padding(top = 10.dp))
    }

    /** A paragraph of a legal text. */
    @JvmStatic
    @Composable
    fun textRow(text: String) {
        // Gets every other line of a legal text, including blank ones. A blank line still takes up
        // a row with its top padding.
        Text(text, color = AppColors.text, fontSize = 14.sp, fontFamily = AppTypography.fontFamily, modifier = Modifier.padding(top = 4.dp))
    }

    // ─── settings rows of the Profile tab ───────────────────────────────────────

    /**
     * The settings card: the notifications switch ([notifications], toggled through [onNotifications]),
     * the way to edit the profile ([onEdit]) and, on the free plan ([freePlan]), to subscribe ([onUpgrade]).
     */
    @JvmStatic
    @Composable
    fun settingsGroup(
        notifications: Boolean,
        freePlan: Boolean,
        onNotifications: (Boolean) -> Unit,
        onEdit: () -> Unit,
        onUpgrade: () -> Unit,
    ) {
        // The clip comes before the white background, so the card is painted with rounded corners.
        // The outer padding keeps the card 16 dp from the screen edges, and the inner padding
        // spaces the rows.
        Column(
            Modifier.fillMaxWidth().padding(horizontal = 16.dp).clip(RoundedCornerShape(18.dp))
                .background(Color.White).padding(horizontal = 16.dp, vertical = 8.dp),
        ) {
            Text(
                "Настройки", Modifier.padding(vertical = 6.dp), color = AppColors.titleText, fontSize = 19.sp,
                fontFamily = HeadingFont, fontWeight = FontWeight.Bold,
            )
            // The callback receives the opposite of the current value, so with notifications on, a
            // tap asks for false. The parent must update notifications for the switch to move.
            switchRow("Уведомления", notifications) { onNotifications(!notifications) }
            iconRow("Редактировать анкету", onEdit, Modifier)
            // The subscription row is composed only on the free plan.
            if (freePlan) iconRow("Оформить подписку", onUpgrade, Modifier)
        }
    }

    /** A labelled switch; the switch carries the label as its test tag. */
    @JvmStatic
    @Composable
    fun switchRow(text: String, checked: Boolean, onClick: () -> Unit) = toggleRow(text, checked, Modifier, onClick)

    /** [switchRow] under [modifier]. */
    @JvmStatic
    @Composable
    fun toggleRow(text: String, checked: Boolean, modifier: Modifier, onClick: () -> Unit) {
        // The row and the switch call the same onClick, and the switch's new value is ignored. A
        // tap anywhere therefore toggles once, and the caller works out the new state.
        Row(modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(text, Modifier.weight(1f), color = AppColors.textPrimary, fontSize = 17.sp, fontFamily = AppTypography.fontFamily)
            Switch(
                checked = checked, onCheckedChange = { onClick() }, modifier = Modifier.testTag(text),
                colors = SwitchDefaults.colors(checkedTrackColor = AppColors.accent),
            )
        }
    }

    /** A row that leads somewhere: its text and an arrow. */
    @JvmStatic
    @Composable
    fun iconRow(text: String, onClick: () -> Unit, modifier: Modifier) {
        // The arrow icon has no content description, so accessibility services read only the text.
        Row(modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(text, Modifier.weight(1f), color = AppColors.textPrimary, fontSize = 17.sp, fontFamily = AppTypography.fontFamily)
            Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null, tint = AppColors.textMuted)
        }
    }

    /** A contact: [label] and [value]; a tap copies an email address ([isEmail]) or opens the link. */
    @JvmStatic
    @Composable
    fun contactScreen(label: String, value: String, isEmail: Boolean, uriHandler: UriHandler, clipboard: ClipboardManager, context: Context) {
        // A new CopyOrOpenLinkAction is built on each recomposition with the current value. That
        // class chooses between copying and opening from isEmail.
        Column(
            Modifier.fillMaxWidth().clickable(onClick = CopyOrOpenLinkAction(isEmail, clipboard, value, context, uriHandler) as () -> Unit)
                .padding(horizontal = 20.dp, vertical = 10.dp),
        ) {
            Text(label, color = AppColors.textSecondary, fontSize = 13.sp, fontFamily = AppTypography.fontFamily)
            Text(value, color = AppColors.accent, fontSize = 16.sp, fontFamily = AppTypography.fontFamily)
        }
    }
}
