package app.envelope

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.cards.DeckData
import app.theme.Accent
import app.theme.AppFonts
import app.theme.Ink
import app.theme.Link
import app.theme.Muted

/** Colours of the letter builder. */
data class Palette(
    val text: Color = Ink,
    val surface: Color = Color(0x1414684F),
    val link: Color = Link,
    val textSecondary: Color = Muted,
    val card: Color = Color(0xF2FFFFFF),
    val border: Color = Color(0x241D2B26),
)

/** A free-text question of the letter builder: what its empty field shows. */
data class Question(val placeholder: String)

/** What the envelope badge shows. */
data class EnvelopeState(val content: String)

object EnvelopeViews {
    /** The envelope badge next to the envelope's button. */
    @Composable
    fun envelopeContent(content: String, modifier: Modifier = Modifier) {
        Text(
            content,
            modifier.clip(RoundedCornerShape(12.dp)).background(Color(0xFFFDF6E3)).border(1.dp, Color(0x66C9A227), RoundedCornerShape(12.dp))
                .padding(horizontal = 12.dp, vertical = 10.dp),
            color = Color(0xFF8C6D1F), fontSize = 14.sp, fontWeight = FontWeight.SemiBold, fontFamily = AppFonts.body,
        )
    }
}

object EnvelopeLambdas {
    /** One envelope: the scene of the day at this index of DeckData.cards. */
    @JvmField
    val cardContent: @Composable AnimatedContentScope.(Int) -> Unit = { index ->
        val cards = DeckData.cards
        Column(
            Modifier.fillMaxWidth().clip(RoundedCornerShape(18.dp)).background(Color(0xFFFDF6E3))
                .border(1.dp, Color(0x66C9A227), RoundedCornerShape(18.dp)).padding(16.dp),
        ) {
            Text("Конверт ${index % cards.size + 1} из ${cards.size}", color = Accent, fontSize = 12.sp, fontWeight = FontWeight.SemiBold, fontFamily = AppFonts.body)
            Text(cards[index % cards.size], Modifier.padding(top = 8.dp), color = Ink, fontSize = 15.sp, fontFamily = AppFonts.body, lineHeight = 21.sp)
        }
    }
}
