package app.quiz

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppFonts
import app.theme.Palette
import app.ui2.PrimaryButton
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tech.evrotia.deep.wire.FigureDto

/** How many daily pairs make the day's set. */
private const val DUELS_PER_DAY = 10

/**
 * The daily pair ("Выбор дня"): two profiles side by side; a tap on one, or a drag towards it,
 * picks it. The day's picks are stored under today's date; after ten the set is done for the day
 * and [tab] is offered next.
 */
@Composable
fun duelScreen(title: String, onTab: (Tab) -> Unit, tab: Tab = Tab.ADVICE) {
    val pairOptions = remember { mutableStateOf<List<FigureDto>>(emptyList()) }
    LaunchedEffect(Unit) { withContext(Dispatchers.Main) { ProfilesLoader(1, pairOptions).load() } }
    val collectedDuels = remember { mutableStateOf(todaysDuels()) }
    val pendingDailyDuelKey = remember { mutableStateOf(if (collectedDuels.value.size >= DUELS_PER_DAY) null else ViewerStore.today()) }
    // Each pick moves two profiles on, so the day continues where it stopped.
    val pickedIndex = remember { mutableStateOf<Int?>(collectedDuels.value.size * 2) }
    val offset = remember { mutableFloatStateOf(0f) }

    Column(Modifier.fillMaxWidth()) {
        Row {
            Text(title, Modifier.weight(1f), color = Palette.TextPrimary, fontSize = 16.sp, fontWeight = FontWeight.Bold, fontFamily = AppFonts.Display)
            Text("${collectedDuels.value.size.coerceAtMost(DUELS_PER_DAY)} / $DUELS_PER_DAY", color = Palette.TextMuted, fontSize = 12.sp, fontFamily = AppFonts.Body)
        }
        val options = pairOptions.value
        val index = pickedIndex.value
        if (pendingDailyDuelKey.value == null) {
            Text(
                "Выбор дня сделан. Новые пары — завтра.", Modifier.padding(vertical = 8.dp), color = Palette.TextMuted,
                fontSize = 13.sp, fontFamily = AppFonts.Body,
            )
            PrimaryButton("Дальше: ${tab.title}") { onTab(tab) }
        } else if (index == null || options.size < 2) {
            Text("Подбираем пары…", Modifier.padding(vertical = 8.dp), color = Palette.TextMuted, fontSize = 13.sp, fontFamily = AppFonts.Body)
        } else {
            val start = index % (options.size - options.size % 2)
            val left = options[start]
            val right = options[start + 1]
            val pickLeft = DailyDuelRecorder(left, onTab, collectedDuels, pendingDailyDuelKey, options, start, pickedIndex)
            val pickRight = DailyDuelRecorder(right, onTab, collectedDuels, pendingDailyDuelKey, options, start, pickedIndex)
            Text(
                "Кто вам ближе? Коснитесь анкеты или потяните пару к ней.", Modifier.padding(vertical = 6.dp),
                color = Palette.TextMuted, fontSize = 12.sp, fontFamily = AppFonts.Body,
            )
            Row(
                Modifier
                    .fillMaxWidth()
                    .graphicsLayer { translationX = offset.floatValue }
                    .pointerInput(start) { detectDuelDrags(pickLeft, pickRight, offset) },
                horizontalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                DuelCard(left, Modifier.weight(1f), pickLeft)
                DuelCard(right, Modifier.weight(1f), pickRight)
            }
        }
    }
}

@Composable
private fun DuelCard(profile: FigureDto, modifier: Modifier, onPick: () -> Unit) {
    Column(
        modifier
            .clip(RoundedCornerShape(16.dp))
            .background(Color(0xF2FFFFFF))
            .border(1.dp, Color(0x241D2B26), RoundedCornerShape(16.dp))
            .clickable(onClick = onPick)
            .padding(10.dp),
    ) {
        Initial(profile.name, Modifier.fillMaxWidth().height(90.dp), RoundedCornerShape(12.dp))
        Text("${profile.name}, ${profile.age}", Modifier.padding(top = 6.dp), color = Palette.TextPrimary, fontSize = 14.sp, fontWeight = FontWeight.SemiBold, fontFamily = AppFonts.Body)
        profile.region?.let { Text(it, color = Palette.TextMuted, fontSize = 11.5.sp, fontFamily = AppFonts.Body, textAlign = TextAlign.Start) }
    }
}

/** Today's picks of the daily pair, as stored. */
private fun todaysDuels(): List<Int> {
    val type = object : TypeToken<Map<String, List<Int>>>() {}.type
    return ViewerStore.load("daily_duel_v1", type, emptyMap<String, List<Int>>())[ViewerStore.today()] ?: emptyList()
}

/**
 * Moves the daily pair on to the next two profiles (round the list again at its end) and keeps the
 * day's set open under today's date.
 */
fun nextDuelPair(pairOptions: List<FigureDto>, index: Int, pickedIndex: MutableState<Int?>, pendingDailyDuelKey: MutableState<String?>) {
    val pairs = pairOptions.size - pairOptions.size % 2
    pickedIndex.value = if (pairs == 0) null else (index + 2) % pairs
    pendingDailyDuelKey.value = ViewerStore.today()
}

/** How far the pair must be dragged towards a card to pick it. */
private const val DUEL_PICK_PX = 120f

/**
 * End of a drag on the daily pair. Kind 1 picks by the drag: far enough left picks the left card
 * ([onPickLeft]), far enough right the right one ([onPickRight]); kind 0 only lets the pair go. Both
 * put the pair back in place.
 */
class DuelGestureEnd(
    private val onPickLeft: () -> Unit,
    private val onPickRight: () -> Unit,
    private val dragOffset: MutableFloatState,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val dragged = dragOffset.floatValue
        dragOffset.floatValue = 0f
        if (kind == 0) return
        when {
            dragged <= -DUEL_PICK_PX -> onPickLeft()
            dragged >= DUEL_PICK_PX -> onPickRight()
        }
    }
}

/** A drag step on the daily pair: the pair follows the finger sideways. */
class DuelGestureDrag(private val dragOffset: MutableFloatState) : (PointerInputChange, Float) -> Unit {
    override fun invoke(change: PointerInputChange, dragAmount: Float) {
        change.consume()
        dragOffset.floatValue += dragAmount
    }
}
