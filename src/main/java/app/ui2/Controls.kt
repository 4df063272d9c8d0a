/*
 * Holds the shared styling for form controls: a palette for text fields, a full-width gradient
 * button with a primary variant, a single-line text input, and a labelled switch row.
 * PrimaryButton passes a fixed two-colour gradient to GradientButton, which paints it only while
 * enabled. TextInput follows its own focus through an interaction source and swaps background and
 * border colours from it. controlRow holds no state of its own: the row tap and the switch both
 * report the new value through onChange, and the caller must pass it back as value.
 */
@file:JvmName("Controls")

package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import app.theme.ButtonLabels
import app.theme.ButtonTokens
import app.theme.FontFamilies

/**
 * Used for the text cursor and, through FieldFocusedBorder, the focused border.
 */
val FieldAccent = Color(0xFF14684F)
val FieldText = Color(0xFF1D2B26)
val FieldBackground = Color(0xFFF7F3EA)
/**
 * Replaces the cream FieldBackground only while the field has focus.
 */
val FieldFocusedBackground = Color.White
/**
 * FieldText's RGB at alpha 0x2E, about 18%; used for the unfocused field border.
 */
val FieldBorder = Color(0x2E1D2B26)
/**
 * The focused field border reuses the accent colour.
 */
val FieldFocusedBorder = FieldAccent

// ─── Gradient button ─────────────────────────────────────────────────────────

@Composable
fun GradientButton(
    text: String,
    colors: List<Color>,
    onClick: () -> Unit,
    enabled: Boolean = true,
) {
    // One shape is shared by shadow, clip and background, so all three follow the same rounded
    // corners.
    val shape = RoundedCornerShape(ButtonTokens.CornerRadius)
    // When disabled, the colors argument is ignored and a solid GradientStart at 32% alpha is
    // drawn instead.
    val gradientBrush = if (enabled) Brush.horizontalGradient(colors)
                        else SolidColor(ButtonLabels.GradientStart.copy(alpha = 0.32f))
    // Modifier order matters: the shadow comes before clip so it is not cut off, the background
    // comes after clip so it takes the rounded shape, and padding comes last so it only insets the
    // label while the whole 50dp box stays tappable. With indication set to null, a tap shows no
    // ripple.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(50.dp)
            .shadow(10.dp, shape, spotColor = Color.Black.copy(alpha = 0.18f),
                    ambientColor = Color.Black.copy(alpha = 0.18f))
            .clip(shape)
            .background(gradientBrush)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                enabled = enabled,
                onClick = onClick,
            )
            .padding(horizontal = 16.dp),
        contentAlignment = Alignment.Center,
    ) {
        // The label is white while enabled and DisabledLabel at 55% alpha otherwise.
        Text(
            text = text,
            color = if (enabled) Color.White else ButtonLabels.DisabledLabel.copy(alpha = 0.55f),
            fontFamily = FontFamilies.Primary,
            fontWeight = FontWeight.Bold,
            fontSize = 16.sp,
            letterSpacing = 0.8.sp,
        )
    }
}

@Composable
fun PrimaryButton(text: String, enabled: Boolean = true, onClick: () -> Unit) {
    // The gradient is drawn horizontally, from GradientStart on the left to GradientEnd on the
    // right.
    val gradient = listOf(ButtonLabels.GradientStart, ButtonLabels.GradientEnd)
    GradientButton(text, gradient, onClick, enabled)
}

@Composable
fun TextInput(value: String, onValueChange: (String) -> Unit, placeholder: String, enabled: Boolean) {
    val interaction = remember { MutableInteractionSource() }
    // Reading the focus state here means each focus change recomposes the field and swaps its
    // background and border.
    val focused = interaction.collectIsFocusedAsState().value
    // Autocorrect is off and no visual transformation is applied, so the text appears exactly as
    // typed.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        enabled = enabled,
        singleLine = true,
        textStyle = TextStyle(
            color = FieldText,
            fontSize = ButtonTokens.TextSize,
            fontFamily = FontFamilies.Primary,
        ),
        keyboardOptions = KeyboardOptions(autoCorrectEnabled = false),
        visualTransformation = VisualTransformation.None,
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(ButtonTokens.CornerRadius))
            .background(if (focused) FieldFocusedBackground else FieldBackground)
            .border(
                1.dp,
                if (focused) FieldFocusedBorder else FieldBorder,
                RoundedCornerShape(ButtonTokens.CornerRadius),
            )
            .padding(ButtonTokens.FieldPadding),
        interactionSource = interaction,
        cursorBrush = SolidColor(FieldAccent),
        decorationBox = { innerTextField ->
            Box {
                // Placeholder is shown only while the field is empty.
                if (value.isEmpty()) {
                    // Drawn before innerTextField inside the Box, so the typed text stacks over
                    // it. It uses the same colour and size as the entered text.
                    Text(
                        text = placeholder,
                        color = FieldText,
                        fontSize = ButtonTokens.TextSize,
                        fontFamily = FontFamilies.Primary,
                    )
                }
                // Compose expects decorationBox to call innerTextField exactly once, or no
                // editable text is shown.
                innerTextField()
            }
        },
    )
}

/** A switch row: [title] over its [detail], [value] switched through [onChange]. */
@Composable
fun controlRow(title: String, onChange: (Boolean) -> Unit, detail: String, value: Boolean) {
    // A tap on the row sends the inverse of value: when value is true, onChange(false) is called.
    // The Switch reports its own toggles through the same onChange.
    Row(Modifier.fillMaxWidth().clickable { onChange(!value) }.padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) gives the texts all the width left over, which keeps the Switch pinned to the
        // right edge.
        Column(Modifier.weight(1f)) {
            Text(title, color = AppColors.textPrimary, fontSize = 17.sp)
            Text(detail, color = AppColors.textMuted, fontSize = 14.sp)
        }
        // Only the checked track colour is overridden; every other switch colour keeps the
        // Material default.
        Switch(value, onChange, colors = SwitchDefaults.colors(checkedTrackColor = AppColors.accent))
    }
}
