/*
 * Compose rows for the own-profile editor: a header, the photo with its picker and upload status,
 * name and city fields, the subscription card, the about field with the save button, and a close
 * button. None of these rows keeps its own form data. Each value lives in a MutableState handed in
 * by the caller; the fields write to it and the save action reads it. Several rows cast
 * MutableState<*> to a concrete type, so the caller must pass states that hold the expected kind
 * of value.
 */
package app.chat

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.callbacks.FieldValueSetter
import app.screens.SaveChangesLambda
import app.theme.AppColors
import app.theme.AppTypography
import app.theme.ButtonTokens
import app.theme.ColorBorder
import app.theme.Danger
import app.theme.HeadingFont
import app.theme.InputFontSize
import app.ui2.PrimaryButton
import app.ui2.ThumbnailImage
import tech.evrotia.deep.wire.ProfileRecord
import tech.evrotia.deep.wire.BillingResponse

// The pieces of the own-profile editor (see profileEditorContent) and its form fields.

/** A labelled text field of the profile form; the label is also the field's test tag. */
@Composable
fun ProfileTextField(label: String, value: String, onValueChange: (String) -> Unit) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 6.dp)) {
        Text(label, color = AppColors.textSecondary, fontSize = 13.sp, fontFamily = AppTypography.fontFamily)
        // The field is controlled and shows only value, so onValueChange must write the new text
        // back into the caller's state, or typing has no visible effect. With maxLines 6 the field
        // grows to six lines and then scrolls.
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            maxLines = 6,
            textStyle = TextStyle(color = AppColors.text, fontSize = InputFontSize, fontFamily = AppTypography.fontFamily),
            cursorBrush = SolidColor(AppColors.primary),
            modifier = Modifier.fillMaxWidth().padding(top = 4.dp)
                .border(1.dp, ColorBorder, RoundedCornerShape(ButtonTokens.CornerRadius))
                .padding(horizontal = 14.dp, vertical = 12.dp)
                .testTag(label),
        )
    }
}

/** The heading of a part of the profile form. */
@Composable
fun SectionHeader(text: String) {
    Text(
        text, Modifier.padding(horizontal = 20.dp, vertical = 8.dp), color = AppColors.titleText, fontSize = 22.sp,
        fontFamily = HeadingFont, fontWeight = FontWeight.Bold,
    )
}

/** The editor's title and a line on what the profile is for. */
@Composable
fun LazyItemScope.EditorHeader() {
    Column {
        // Both texts come from prebuilt composable lambdas. Each is invoked directly with the
        // current composer, this item scope as receiver and 0 as the changed flags, so no argument
        // is treated as known to be unchanged.
        SurveyItemContent("Моя анкета", 1).invoke(this@EditorHeader, currentComposer, 0)
        Box(Modifier.padding(horizontal = 20.dp)) {
            SurveyItemContent("Имя, город и пара слов о себе — это увидят в анкете.", 0).invoke(this@EditorHeader, currentComposer, 0)
        }
    }
}

/**
 * The profile photo with the way to change it through [launcher]; while a new one is [uploading]
 * a spinner shows, then the upload's [message] ([done] when it was taken).
 */
@Composable
fun BandSection(
    launcher: ActivityResultLauncher<String>,
    band: ProfileRecord,
    uploading: MutableState<*>,
    message: MutableState<*>,
    done: MutableState<*>,
) {
    // Remembered per launcher, so the photo circle and the button share one pick action, which is
    // rebuilt only if a different launcher arrives.
    val pick = remember(launcher) { PickImageAction(launcher, 0) }
    Row(Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Box(
            Modifier.size(72.dp).clip(CircleShape).background(AppColors.accent.copy(alpha = 0.12f)).clickable { pick.invoke() },
            contentAlignment = Alignment.Center,
        ) {
            val avatar = band.avatar
            // With no usable avatar the circle shows the name's first character. take(1) on an
            // empty name gives an empty string, which leaves the circle blank.
            if (avatar.isNullOrBlank()) Text(band.name.take(1), color = AppColors.accent, fontSize = 30.sp, fontFamily = HeadingFont)
            else ThumbnailImage(avatar, band.name, Modifier.fillMaxSize())
        }
        Spacer(Modifier.width(14.dp))
        Column {
            // During an upload the spinner takes the button's place, while the photo circle above
            // keeps its click handler.
            if (uploading.value == true) CircularProgressIndicator(Modifier.size(24.dp), color = AppColors.accent, strokeWidth = 2.dp)
            else TextButton(onClick = { pick.invoke() }) { Text("Сменить фото", color = AppColors.accent) }
            (message.value as String?)?.let {
                Text(it, color = if (done.value == true) AppColors.successColor else Danger, fontSize = 14.sp)
            }
        }
    }
}

/** The name field. */
@Suppress("UNCHECKED_CAST")
@Composable
fun LazyItemScope.NameField(name: MutableState<*>) {
    // The name field is one of the shared survey form lambdas, invoked with the state cast to
    // MutableState<Any?>.
    SurveyFormContent(name as MutableState<Any?>, 3).invoke(this, currentComposer, 0)
}

/** The city field. */
@Suppress("UNCHECKED_CAST")
@Composable
fun CityField(city: MutableState<*>) {
    // The setter is remembered per city state and cast to a String callback. city.value is cast to
    // a non-null String, so this state must never hold null.
    val onChange = remember(city) { FieldValueSetter(city as MutableState<Any?>, 20) }
    ProfileTextField("Город", city.value as String, onChange as (String) -> Unit)
}

/** The subscription in the editor: the plan, and on a tap ([expanded]) when it ends. */
@Suppress("UNCHECKED_CAST")
@Composable
fun SafetySection(expanded: MutableState<*>, safe: BillingResponse) {
    // A click toggles the expansion: null or false becomes true, and true becomes false.
    val open = expanded as MutableState<Any?>
    val tier = safe.subscription
    Column(
        Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 6.dp).clip(RoundedCornerShape(14.dp))
            .background(AppColors.accent.copy(alpha = 0.06f)).clickable { open.value = open.value != true }.padding(14.dp),
    ) {
        // A missing subscription or plan counts as "free". Any other plan value is shown as it
        // comes, e.g. plan "pro" gives "Тариф: pro".
        val plan = tier?.plan ?: "free"
        Text(if (plan == "free") "Тариф: бесплатный" else "Тариф: $plan", color = AppColors.textPrimary, fontSize = 16.sp)
        // The end date appears only while the card is expanded. When the subscription or its end
        // is null, a fixed no-end text shows instead.
        if (open.value == true) {
            Text(
                tier?.end?.let { "Действует до $it" } ?: "Без срока окончания",
                color = AppColors.textSecondary, fontSize = 14.sp,
            )
        }
    }
}

/** The about field and the save button, which hands name, city and about to [onSubmit]. */
@Suppress("UNCHECKED_CAST")
@Composable
fun LazyItemScope.SubmitSection(
    onSubmit: (Any?, Any?, Any?) -> Unit,
    name: MutableState<*>,
    city: MutableState<*>,
    about: MutableState<*>,
) {
    // Rebuilt whenever any of the four inputs changes, so the button hands the current states to
    // onSubmit.
    val save = remember(onSubmit, name, city, about) { SaveChangesLambda(onSubmit, name, city, about) }
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        SurveyFormContent(about as MutableState<Any?>, 4).invoke(this@SubmitSection, currentComposer, 0)
        Box(Modifier.padding(horizontal = 20.dp)) { PrimaryButton("Сохранить изменения", onClick = save) }
    }
}

/** Leaves the editor. */
@Composable
fun CloseButton(onClose: () -> Unit) {
    TextButton(onClick = onClose, modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp)) {
        Text("Закрыть", color = AppColors.textSecondary)
    }
}
