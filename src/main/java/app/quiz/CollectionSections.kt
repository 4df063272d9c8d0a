/*
 * Composables for the swipe deck and the collection stats: the empty-deck message, the swipeable
 * card with its counter and buttons, a shared button, a letter placeholder, number tiles and a
 * histogram bar. The card shows the profile through AnimatedContent. Each shown card keeps its own
 * drag offset, which detectCardSwipe updates, and rotation is derived from that offset. The number
 * of swipes left decides whether swiping and the buttons work at all. A finished swipe and a
 * button tap both call the same onLike and onPass callbacks.
 */
package app.quiz

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppFonts
import app.theme.Palette
import app.chat.detectCardSwipe
import app.ui2.PrimaryButton
import tech.evrotia.deep.wire.FigureDto

/** Shown when the deck has no profile left: [title], and a way to the page at [position]. */
@Composable
fun CollectionEmpty(title: String, position: Int, onOpen: (Int) -> Unit) {
    // spacedBy with CenterVertically puts 16 dp between the title and button and centres the pair
    // vertically.
    Column(
        Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(title, color = Palette.TextPrimary, fontSize = 17.sp, fontFamily = AppFonts.Display, textAlign = TextAlign.Center)
        // The position received is passed back unchanged.
        PrimaryButton("Открыть коллекцию") { onOpen(position) }
    }
}

/**
 * The deck's card ([ProfileCardContent]), which follows the finger: a swipe past the mark to the right keeps
 * the profile, to the left passes it, as "Нравится" and "Мимо" do. Each uses one of the [left] swipes; with
 * none left the deck stops.
 */
@Composable
fun KeptCollectionCard(profile: FigureDto, liked: Boolean, left: Int, onPass: () -> Unit, onLike: () -> Unit) {
    val haptics = LocalHapticFeedback.current
    val scope = rememberCoroutineScope()
    // The swipe handler is set up once per pointerInput key, so reading the callbacks through
    // updated state makes a finished swipe call the latest onPass and onLike, not the ones
    // captured when the handler started.
    val pass by rememberUpdatedState(onPass)
    val like by rememberUpdatedState(onLike)
    Column(Modifier.fillMaxSize().padding(horizontal = 16.dp)) {
        Box(Modifier.fillMaxWidth().weight(1f)) {
            // While one profile replaces another, both are composed, each with its own content
            // state.
            AnimatedContent(profile, Modifier.fillMaxSize().testTag("deck-card"), label = "deck-card") { shown ->
                // Each card keeps its own drag, so the one leaving stays where the swipe left it.
                val offset = remember { mutableFloatStateOf(0f) }
                val choice = remember { mutableStateOf<String?>(null) }
                // The rotation is the offset divided by 40; an offset of 200 gives 5. Derived
                // state recomputes only when the offset changes.
                val rotation = remember { derivedStateOf { offset.floatValue / 40f } }
                Box(
                    Modifier.fillMaxSize().pointerInput(shown.id, left > 0) {
                        // A result of "like" calls like(); any other result calls pass().
                        if (left > 0) detectCardSwipe(haptics, {}, scope, offset, choice) { if (it == "like") like() else pass() }
                    },
                ) { ProfileCardContent(shown, offset, rotation) }
            }
            // The badge is drawn over the card, centred at its top.
            if (liked) {
                Text(
                    "В коллекции",
                    Modifier.align(Alignment.TopCenter).padding(10.dp).clip(CircleShape).background(Color(0xE614684F))
                        .padding(horizontal = 10.dp, vertical = 4.dp),
                    color = Color.White, fontSize = 11.sp, fontFamily = AppFonts.Body,
                )
            }
        }
        // With swipes left, the counter and both buttons are shown; otherwise the fixed closing
        // message replaces them.
        if (left > 0) {
            Text(
                "Осталось свайпов: $left", Modifier.fillMaxWidth().padding(top = 8.dp), color = Palette.TextMuted,
                fontSize = 12.sp, fontFamily = AppFonts.Body, textAlign = TextAlign.Center,
            )
            Row(Modifier.fillMaxWidth().padding(vertical = 8.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                // Both boxes have weight 1, so the two buttons split the row equally around the 12
                // dp gap.
                Box(Modifier.weight(1f)) { DeckButton("Мимо", Color(0xFF8C6D1F), onClick = onPass) }
                Box(Modifier.weight(1f)) { DeckButton("Нравится", Color(0xFF14684F), onClick = onLike) }
            }
        } else {
            Text(
                "На сегодня всё: 21 анкета просмотрена. Загляните в тесты и в свою коллекцию.",
                Modifier.fillMaxWidth().padding(vertical = 14.dp), color = Palette.TextPrimary,
                fontSize = 13.sp, fontFamily = AppFonts.Body, textAlign = TextAlign.Center,
            )
        }
    }
}

@Composable
internal fun DeckButton(text: String, color: Color, modifier: Modifier = Modifier.fillMaxWidth(), onClick: () -> Unit) {
    // clip comes before background and clickable, so the fill follows the rounded shape; the
    // padding comes after clickable, so it is also tappable.
    Text(
        text,
        modifier.clip(RoundedCornerShape(14.dp)).background(color).clickable(onClick = onClick).padding(vertical = 13.dp),
        color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.SemiBold, fontFamily = AppFonts.Body, textAlign = TextAlign.Center,
    )
}

/** A solid placeholder with the first letter of [name], for profiles without a photo. */
@Composable
internal fun Initial(name: String, modifier: Modifier, shape: androidx.compose.ui.graphics.Shape = CircleShape) {
    Box(
        modifier.clip(shape).background(Brush.linearGradient(listOf(Color(0xFFC9A227), Color(0xFF14684F)))),
        contentAlignment = Alignment.Center,
    ) {
        // An empty name gives an empty letter over the gradient.
        Text(name.take(1), color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Bold, fontFamily = AppFonts.Display)
    }
}

/** A number with its label that opens [target] through [onClick]. */
@Composable
fun StatTile(value: String, label: String, modifier: Modifier, onClick: (Tab) -> Unit, target: Tab) {
    // Same look as StatCell, but with a white card, a border, and a tap that passes target to
    // onClick.
    Column(
        modifier
            .clip(RoundedCornerShape(14.dp))
            .background(Color(0xF2FFFFFF))
            .border(1.dp, Color(0x241D2B26), RoundedCornerShape(14.dp))
            .clickable { onClick(target) }
            .padding(vertical = 10.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) { StatCellText(value, label) }
}

/** A number with its label. */
@Composable
fun StatCell(value: String, label: String, modifier: Modifier) {
    // Not clickable, and tinted instead of bordered.
    Column(
        modifier
            .clip(RoundedCornerShape(14.dp))
            .background(Color(0x0F14684F))
            .padding(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) { StatCellText(value, label) }
}

@Composable
private fun StatCellText(value: String, label: String) {
    Text(value, color = Palette.accent, fontSize = 20.sp, fontWeight = FontWeight.Bold, fontFamily = AppFonts.Display)
    Text(label, color = Palette.TextMuted, fontSize = 11.sp, fontFamily = AppFonts.Body, textAlign = TextAlign.Center, lineHeight = 14.sp)
}

/** One bar of a histogram: [label], a bar [count] / [max] wide, and the count. */
@Composable
fun ArchivalBar(label: String, count: Int, max: Int, modifier: Modifier) {
    Row(modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // The label gets a fixed 48 by 16 dp slot, so bars in stacked rows start at the same x.
        Text(label, Modifier.padding(end = 8.dp).size(width = 48.dp, height = 16.dp), color = Palette.TextMuted, fontSize = 11.5.sp, fontFamily = AppFonts.Body)
        // The track takes the remaining width and its height is that width divided by 28; a track
        // 280 dp wide is 10 dp high.
        Box(Modifier.weight(1f).aspectRatio(28f).clip(RoundedCornerShape(4.dp)).background(Color(0x141D2B26))) {
            // A count of zero or below draws no fill. Otherwise the fill fraction is count / max,
            // with max raised to at least 1 so zero cannot divide: 3 of 12 fills a quarter.
            if (count > 0) {
                Box(
                    Modifier.fillMaxWidth(count.toFloat() / max.coerceAtLeast(1)).fillMaxHeight().clip(RoundedCornerShape(4.dp))
                        .background(Brush.horizontalGradient(listOf(Color(0xFFC9A227), Color(0xFF14684F)))),
                )
            }
        }
        // The raw count is shown after the bar, whatever its width.
        Text(count.toString(), Modifier.padding(start = 8.dp), color = Palette.TextPrimary, fontSize = 12.sp, fontFamily = AppFonts.Body)
    }
}
