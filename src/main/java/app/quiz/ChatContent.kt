/*
 * Composables for the quiz and ideas screens: a test card with its kept result, a Russian plural
 * label for question counts, the idea list, an opened idea, and two question pages. The idea pages
 * take all their colours from a ScreenBounds, except the white text on the opened idea. Each
 * question page keeps its pick in state created with remember keyed on the option, so passing a
 * different option starts it fresh, while recompositions with the same option keep the pick. The
 * timed page also runs a one-second countdown coroutine that stops once an answer is picked or the
 * time reaches zero.
 */
package app.quiz

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Brush
import app.cards.IdeaTile
import app.cards.MultiChoiceOption
import app.cards.ScreenBounds
import app.cards.TimedOption
import app.theme.AppColors
import kotlinx.coroutines.delay
import app.theme.AppFonts

/**
 * One test of the tests list: its title, subtitle and size, and the result kept from the last
 * time it was taken. A tap on the card opens the test; a tap on the kept result opens the pulse.
 */
@Composable
fun connectionCard(test: PersonaTest, onOpen: (PersonaTest) -> Unit, onResults: () -> Unit) {
    // Keyed on test.id, so ViewerStore.solved() is read once per test id; a result saved while the
    // card stays composed with the same id appears only after the card is recreated. lastOrNull
    // takes the last matching entry in list order.
    val kept = remember(test.id) { ViewerStore.solved().lastOrNull { it.testId == test.id } }
    // The clip comes before background and clickable, so both follow the rounded shape; the inner
    // padding comes after clickable, so the 14 dp margin is also tappable.
    Column(
        Modifier.fillMaxWidth().padding(top = 10.dp).clip(RoundedCornerShape(16.dp)).background(Color(0xF2FFFFFF))
            .border(1.dp, Color(0x241D2B26), RoundedCornerShape(16.dp)).clickable { onOpen(test) }.padding(14.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // An empty Column used as a 10 dp dot in the test's accent colour.
            Column(Modifier.size(10.dp).clip(CircleShape).background(Color(test.accent))) {}
            Text(
                test.title, Modifier.padding(start = 8.dp), color = AppColors.textPrimary, fontSize = 16.sp,
                fontWeight = FontWeight.Bold, fontFamily = AppFonts.display,
            )
        }
        Text(test.subtitle, Modifier.padding(top = 4.dp), color = AppColors.textSecondary, fontSize = 12.5.sp, fontFamily = AppFonts.body)
        Text(questionsLabel(test.questions.size), Modifier.padding(top = 6.dp), color = AppColors.textMuted, fontSize = 11.5.sp, fontFamily = AppFonts.body)
        if (kept != null) {
            // This text has its own clickable, so a tap on it is handled here as onResults rather
            // than by the card's onOpen.
            Text(
                "Ваш итог: ${kept.resultTitle} · в «Пульсе» ›",
                Modifier.padding(top = 8.dp).clickable(onClick = onResults),
                color = AppColors.accent, fontSize = 12.5.sp, fontWeight = FontWeight.SemiBold, fontFamily = AppFonts.body,
            )
        }
    }
}

/** "1 вопрос", "3 вопроса", "5 вопросов", "21 вопрос". */
fun questionsLabel(count: Int): String {
    // The teens check must come first: 11 gives 11 % 100 = 11, so "вопросов", while without it 11
    // % 10 = 1 would give "вопрос". 21 gives 21 % 10 = 1, so "вопрос"; 112 gives 12, so
    // "вопросов"; 0 falls to else.
    val word = when {
        count % 100 in 11..14 -> "вопросов"
        count % 10 == 1 -> "вопрос"
        count % 10 in 2..4 -> "вопроса"
        else -> "вопросов"
    }
    return "$count $word"
}

/** The idea cards as a list; a tap opens a card. The colours come from [bounds]. */
@Composable
fun offersList(bounds: ScreenBounds, tiles: List<IdeaTile>, onOpen: (IdeaTile) -> Unit) {
    Column {
        // Tiles are placed in a plain Column, so every tile is composed at once, whether or not it
        // is on screen.
        for (tile in tiles) {
            Column(
                Modifier.fillMaxWidth().padding(top = 10.dp).clip(RoundedCornerShape(16.dp)).background(bounds.cardBackground)
                    .border(1.dp, bounds.cardBorder, RoundedCornerShape(16.dp)).clickable { onOpen(tile) },
            ) {
                // The header strip draws a horizontal gradient through the tile's cover colours,
                // with the emoji at the default top-start.
                Box(Modifier.fillMaxWidth().background(Brush.horizontalGradient(tile.cover.colors)).padding(12.dp)) {
                    Text(tile.emoji, fontSize = 26.sp)
                    if (tile.isNew) {
                        // Aligned TopEnd inside the header Box, so the badge sits opposite the
                        // emoji.
                        Text(
                            "новое", Modifier.align(Alignment.TopEnd).clip(RoundedCornerShape(8.dp)).background(bounds.badgeBackground).padding(horizontal = 8.dp, vertical = 2.dp),
                            color = bounds.accentColor, fontSize = 11.sp, fontFamily = AppFonts.body,
                        )
                    }
                }
                Column(Modifier.padding(12.dp)) {
                    Text(tile.title, color = bounds.titleColor, fontSize = 16.sp, fontWeight = FontWeight.Bold, fontFamily = AppFonts.display)
                    Text(tile.description, Modifier.padding(top = 4.dp), color = bounds.bodyColor, fontSize = 13.sp, fontFamily = AppFonts.body)
                    Text("${tile.category.title} · ${tile.meta}", Modifier.padding(top = 6.dp), color = bounds.metaColor, fontSize = 11.5.sp, fontFamily = AppFonts.body)
                }
            }
        }
    }
}

/** One idea card opened: what it is about, and the way to start it. */
@Composable
fun notes(tile: IdeaTile, bounds: ScreenBounds, onStart: () -> Unit) {
    Column(Modifier.fillMaxWidth().clip(RoundedCornerShape(16.dp)).background(bounds.introBackground).padding(16.dp)) {
        Text("${tile.emoji} ${tile.title}", color = Color.White, fontSize = 19.sp, fontWeight = FontWeight.Bold, fontFamily = AppFonts.display)
        Text(tile.description, Modifier.padding(top = 6.dp), color = Color.White, fontSize = 14.sp, fontFamily = AppFonts.body)
        // The clickable comes before the padding, so the whole white pill, margins included,
        // starts the idea.
        Text(
            "Начать", Modifier.padding(top = 12.dp).clip(RoundedCornerShape(12.dp)).background(Color.White).clickable(onClick = onStart)
                .padding(horizontal = 16.dp, vertical = 8.dp),
            color = bounds.accentColor, fontSize = 14.sp, fontWeight = FontWeight.SemiBold, fontFamily = AppFonts.body,
        )
    }
}

/** A question with several answers; each answer shows its comment once picked. */
@Composable
fun multiChoice(option: MultiChoiceOption, bounds: ScreenBounds, onBack: () -> Unit, onAnswer: (String) -> Unit) {
    // Holds the index of the picked choice, or null while nothing is picked; keyed on option, so a
    // new option resets it.
    var picked by remember(option) { mutableStateOf<Int?>(null) }
    Column {
        Text(option.title, color = bounds.titleColor, fontSize = 18.sp, fontWeight = FontWeight.Bold, fontFamily = AppFonts.display)
        Text(option.description, Modifier.padding(top = 6.dp), color = bounds.bodyColor, fontSize = 14.sp, fontFamily = AppFonts.body)
        // Only the first tap counts: once picked is set, clickable is disabled on every choice, so
        // onAnswer fires at most once per option.
        option.choices.forEachIndexed { i, choice ->
            Text(
                choice as String,
                Modifier.fillMaxWidth().padding(top = 8.dp).clip(RoundedCornerShape(12.dp))
                    .background(if (picked == i) bounds.pickedBackground else bounds.cardBackground).border(1.dp, bounds.cardBorder, RoundedCornerShape(12.dp))
                    .clickable(enabled = picked == null) { picked = i; onAnswer(choice) }.padding(12.dp),
                color = bounds.titleColor, fontSize = 14.sp, fontFamily = AppFonts.body,
            )
        }
        // answers is read at the picked index, so it must line up with choices and hold at least
        // as many entries.
        picked?.let { i ->
            Text(option.answers[i] as String, Modifier.padding(top = 10.dp), color = bounds.answerColor, fontSize = 13.sp, fontFamily = AppFonts.body)
        }
        Text("← К карточкам", Modifier.padding(top = 12.dp).clickable(onClick = onBack), color = bounds.accentColor, fontSize = 13.sp, fontFamily = AppFonts.body)
    }
}

/** A situation to answer within its time: the seconds count down, and the answer is kept. */
@Composable
fun timed(option: TimedOption, bounds: ScreenBounds, onBack: () -> Unit, onAnswer: (String) -> Unit) {
    // A duration that is not a plain integer falls back to 60; for example "45" gives 45 and "1
    // мин" gives 60. A value of zero or below starts the page with the time already up.
    val total = option.duration.toIntOrNull() ?: 60
    // Keyed on option, so a new option restarts the countdown from its own total.
    var left by remember(option) { mutableIntStateOf(total) }
    var picked by remember(option) { mutableStateOf<String?>(null) }
    // Keyed on picked as well, so a pick restarts the effect, the loop condition fails at once,
    // and counting stops. For example, with a total of 3 and no pick, left goes 3, 2, 1, 0 about a
    // second apart, and the loop ends.
    LaunchedEffect(option, picked) {
        while (picked == null && left > 0) {
            delay(1000)
            left -= 1
        }
    }
    Column {
        Text(option.title, color = bounds.titleColor, fontSize = 18.sp, fontWeight = FontWeight.Bold, fontFamily = AppFonts.display)
        Text(option.meta, color = bounds.metaColor, fontSize = 11.5.sp, fontFamily = AppFonts.body)
        Text(option.description, Modifier.padding(top = 6.dp), color = bounds.bodyColor, fontSize = 14.sp, fontFamily = AppFonts.body)
        // A pick takes precedence over the timer, so the line keeps showing the answer even once
        // left would have reached zero.
        Text(
            if (picked != null) "Ответ: $picked" else if (left > 0) "Осталось $left с" else "Время вышло",
            Modifier.padding(top = 8.dp), color = bounds.accentColor, fontSize = 13.sp, fontWeight = FontWeight.SemiBold, fontFamily = AppFonts.body,
        )
        // Choices are shown only while unanswered and time remains, so no answer can be given
        // after the countdown ends.
        if (picked == null && left > 0) {
            for (choice in option.choices) {
                Text(
                    choice as String,
                    Modifier.fillMaxWidth().padding(top = 8.dp).clip(RoundedCornerShape(12.dp)).background(bounds.cardBackground)
                        .border(1.dp, bounds.cardBorder, RoundedCornerShape(12.dp)).clickable { picked = choice; onAnswer(choice) }.padding(12.dp),
                    color = bounds.titleColor, fontSize = 14.sp, fontFamily = AppFonts.body,
                )
            }
        }
        // The back link stays available in every state, including before any answer.
        Text("← К карточкам", Modifier.padding(top = 12.dp).clickable(onClick = onBack), color = bounds.accentColor, fontSize = 13.sp, fontFamily = AppFonts.body)
    }
}
