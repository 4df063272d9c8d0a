package app.notice

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.BodyFont
import app.theme.TextPrimary

/** A short notice in a rounded bubble. */
@Composable
fun NoticeBubble(text: String) {
    Text(
        text,
        Modifier.clip(RoundedCornerShape(14.dp)).background(Color(0xF2FFFFFF)).padding(horizontal = 14.dp, vertical = 10.dp),
        color = TextPrimary,
        fontSize = 14.sp,
        fontFamily = BodyFont,
    )
}
