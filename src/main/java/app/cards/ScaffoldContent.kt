/*
 * Builds the body of the choice screen as a ColumnScope lambda rather than as a composable
 * function of its own. It shows a progress bar, a 300 dp area split into two tappable halves with
 * a badge over the seam, and a hint line. Progress is (index + 1) / size, so index 2 of 10 items
 * shows 0.3 and the last item shows 1. Taps and horizontal swipes act on the same state holders: a
 * tap goes to ChoiceAction with side 0 or 1, and a swipe goes to ScaffoldSuspendAction. SwipeLayer
 * draws the area from offset and phase.
 */
package app.cards

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.Accent
import app.theme.BodyFont
import app.theme.OptionTextColor
import app.theme.TitleFont
import app.ui.StepProgress
import kotlinx.coroutines.CoroutineScope

// Content of FormatScaffold: progress, the two halves to choose from and the hint below them.
fun ScaffoldContent(
    palette: ChoiceColors,
    index: MutableIntState,
    items: MutableState<List<ChoicePair>>,
    pair: ChoicePair,
    haptics: HapticFeedback,
    answers: MutableState<List<Int>>,
    coroutineScope: CoroutineScope,
    offset: MutableFloatState,
    phase: MutableIntState,
): @Composable ColumnScope.() -> Unit = {
    StepProgress((index.intValue + 1f) / items.value.size)
    Box(Modifier.fillMaxWidth().padding(top = 18.dp)) {
        // This 300 dp area takes both gestures: swipes come through pointerInput and taps through
        // the clickable modifiers of the two halves below. SwipeLayer is remembered with no keys,
        // so one instance per composition position keeps reading the same offset and phase
        // holders.
        Box(
            Modifier
                .fillMaxWidth()
                .height(300.dp)
                .graphicsLayer(remember { SwipeLayer(6, offset, phase) })
                .pointerInput(
                    pair,
                    remember(index, haptics, answers, coroutineScope) {
                        // pointerInput restarts its block whenever pair changes, so each new pair
                        // gets a fresh drag detector. The remember keys are the holder objects
                        // rather than their values, so a change to index.intValue does not rebuild
                        // this action.
                        ScaffoldSuspendAction(offset, haptics, coroutineScope, items, index, answers, phase)
                    }
                )
        ) {
            // Both halves have weight 1f, so each takes exactly half the width and the seam falls
            // at the centre, where the badge is drawn.
            Row(Modifier.fillMaxSize()) {
                // Left half: tapping it picks the first option.
                Box(
                    Modifier
                        .weight(1f)
                        .fillMaxHeight()
                        .background(Brush.horizontalGradient(listOf(Color(0x146B5CA5), Color(0x2414684F))))
                        .clickable(
                            onClick = remember(index, haptics, answers, coroutineScope) {
                                // Side 0 marks the left option. The same holders as on the swipe
                                // path are passed, so a tap and a swipe end in the same shared
                                // state.
                                ChoiceAction(haptics, coroutineScope, items, index, answers, phase, offset, 0)
                            }
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    // The text is centred and padded 12 dp on each side, so a long option label
                    // wraps inside its own half.
                    Text(
                        text = pair.left,
                        modifier = Modifier.padding(horizontal = 12.dp),
                        color = OptionTextColor,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = TitleFont,
                        textAlign = TextAlign.Center,
                        lineHeight = 24.sp
                    )
                }
                // Right half: tapping it picks the second option.
                Box(
                    Modifier
                        .weight(1f)
                        .fillMaxHeight()
                        .background(Brush.horizontalGradient(listOf(Color(0x14DB8B1F), Color(0x24DB8B1F))))
                        .clickable(
                            onClick = remember(index, haptics, answers, coroutineScope) {
                                // Side 1 marks the right option; apart from this argument, the
                                // call matches the left half's.
                                ChoiceAction(haptics, coroutineScope, items, index, answers, phase, offset, 1)
                            }
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    // The styling matches the left label, so change both together to keep the
                    // halves alike.
                    Text(
                        text = pair.right,
                        modifier = Modifier.padding(horizontal = 12.dp),
                        color = OptionTextColor,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = TitleFont,
                        textAlign = TextAlign.Center,
                        lineHeight = 24.sp
                    )
                }
            }
            // This 44 dp circle is drawn after the Row inside the same Box, so it sits on top of
            // both halves, centred over the seam.
            Box(
                Modifier
                    .align(Alignment.Center)
                    .size(44.dp)
                    .background(Color.White, CircleShape)
                    .border(2.dp, Accent, CircleShape),
                contentAlignment = Alignment.Center
            ) {
                // The label reads "or" between the two options, in the same accent colour as the
                // circle's border.
                Text(
                    text = "или",
                    color = Accent,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = TitleFont
                )
            }
        }
    }
    Text(
        text = "Свайпните в сторону выбора или коснитесь половины",
        modifier = Modifier.fillMaxWidth().padding(top = 14.dp),
        color = palette.hint,
        fontSize = 12.sp,
        fontFamily = BodyFont,
        textAlign = TextAlign.Center
    )
}
