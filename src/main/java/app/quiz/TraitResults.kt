package app.quiz

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.cards.Palette
import app.theme.Fonts
import app.ui.SoftButton

object ResultShare {
    /** The one-line summary of the trait test, to copy or to sign on a postcard. */
    @Composable
    fun content(palette: Palette, summary: String, onShare: (String) -> Unit, onShareAction: () -> Unit) {
        Column(Modifier.fillMaxWidth().clip(RoundedCornerShape(14.dp)).background(palette.cardBackground).padding(14.dp)) {
            Text(summary, color = palette.textColor, fontSize = 15.sp, fontWeight = FontWeight.SemiBold, fontFamily = Fonts.body, lineHeight = 21.sp)
            Box(Modifier.padding(top = 10.dp)) { SoftButton("Скопировать") { onShare(summary) } }
            Box(Modifier.padding(top = 8.dp)) { SoftButton("Подписать открытку", onShareAction) }
        }
    }
}

/** "Пройти ещё раз" of the trait test: clears the answers and the signature and goes back to the first question. */
class QuizAction(
    private val kind: Int,
    private val input: MutableState<Any?>,
    private val counts: MutableState<Any?>,
    private val step: MutableIntState,
) : () -> Unit {
    override fun invoke() {
        input.value = ""
        counts.value = emptyMap<String, Int>()
        step.intValue = 0
    }
}
