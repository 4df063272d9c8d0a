package app.input

import androidx.compose.ui.graphics.Color
import app.theme.TextPrimary

/** The colour of text typed into the app's plain input fields (their hints use it at a lower alpha). */
val InputTextColor: Color = TextPrimary
