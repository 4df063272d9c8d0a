package app.callbacks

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
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import app.theme.AppTypography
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
    fun consentCheckbox(checked: Boolean, consentFlag: Boolean, onChange: (Boolean) -> Unit, onPrivacy: () -> Unit, onTerms: () -> Unit) {
        Row(Modifier.fillMaxWidth().padding(vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
            Checkbox(
                checked = checked,
                onCheckedChange = onChange,
                colors = CheckboxDefaults.colors(checkedColor = AppColors.primary, uncheckedColor = if (consentFlag) Danger else ColorBorder),
                modifier = Modifier.testTag("consent"),
            )
            Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
                Text("Я согласен(на) с документами:", color = if (consentFlag) Danger else AppColors.text, fontSize = 14.sp)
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
        Column(Modifier.padding(top = 12.dp)) { PrimaryButton(text, onClick = onClick) }
    }

    /** A heading line of a legal text. */
    @JvmStatic
    @Composable
    fun linkRow(text: String) {
        Text(text, color = Link, fontSize = 16.sp, fontFamily = AppTypography.fontFamily, modifier = Modifier.padding(top = 10.dp))
    }

    /** A paragraph of a legal text. */
    @JvmStatic
    @Composable
    fun textRow(text: String) {
        Text(text, color = AppColors.text, fontSize = 14.sp, fontFamily = AppTypography.fontFamily, modifier = Modifier.padding(top = 4.dp))
    }
}
