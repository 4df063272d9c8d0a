/*
 * Shows one search-list profile card whose visibility depends on shown. That state starts false
 * and is handed to figureDelayTask in an effect keyed by the figure's id. A tap on the card bumps
 * the counter before calling onClick. Either button first records its choice in chosen, which
 * disables both buttons, then launches dislikeDelayed520 or likeDelayed1150 with onAction. Because
 * shown and chosen are remembered per figure.id, a card given a different figure starts hidden and
 * unchosen again.
 */
package app.chat

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import kotlinx.coroutines.launch
import tech.evrotia.deep.wire.FigureDto

/**
 * One profile of the search list: photo, name, age and region, with a dislike and a like. The
 * cards appear one after another; once one is chosen its buttons are off until the list changes.
 */
@Composable
fun FigureCard(figure: FigureDto, onClick: () -> Unit, counter: () -> Unit, onAction: (String) -> Unit) {
    // This scope belongs to the composition, so a launched reaction is cancelled if the card
    // leaves the screen before it finishes.
    val scope = rememberCoroutineScope()
    // Keyed on the id, so a new figure gets a fresh false value rather than inheriting the
    // previous card's visibility.
    val shown = remember(figure.id) { mutableStateOf(false) }
    val chosen = remember(figure.id) { mutableStateOf<String?>(null) }
    // The effect restarts when the id changes and is cancelled when the card leaves composition.
    LaunchedEffect(figure.id) { figureDelayTask(figure, shown) }
    AnimatedVisibility(shown.value, enter = fadeIn()) {
        Column(
            Modifier.fillMaxWidth().clip(RoundedCornerShape(16.dp)).background(Color.White)
                .border(1.dp, AppColors.muted.copy(alpha = 0.2f), RoundedCornerShape(16.dp))
                .clickable {
                    // The counter is bumped before onClick runs, so whatever onClick opens already
                    // sees the new count.
                    counter()
                    onClick()
                },
        ) {
            ChatComposables.photo(figure, Modifier.fillMaxWidth().height(150.dp))
            Column(Modifier.padding(horizontal = 10.dp, vertical = 6.dp), verticalArrangement = Arrangement.spacedBy(2.dp)) {
                Text(
                    "${figure.name}, ${figure.age}", color = AppColors.titleText, fontSize = 17.sp,
                    fontWeight = FontWeight.Bold, maxLines = 1, overflow = TextOverflow.Ellipsis,
                )
                // A null region drops the second line entirely instead of showing an empty one.
                figure.region?.let {
                    Text(it, color = AppColors.textSecondary, fontSize = 14.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
                }
            }
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                // chosen is set synchronously, before the delayed call is launched. A second tap
                // on either button therefore finds both disabled while the call is still pending.
                // Nothing in this card resets chosen for the same figure.
                IconButton(enabled = chosen.value == null, onClick = {
                    chosen.value = "dislike"
                    scope.launch { dislikeDelayed520(onAction) }
                }) {
                    Icon(Icons.Filled.Close, contentDescription = "Не нравится", tint = AppColors.danger)
                }
                IconButton(enabled = chosen.value == null, onClick = {
                    chosen.value = "like"
                    scope.launch { likeDelayed1150(onAction) }
                }) {
                    Icon(Icons.Filled.Favorite, contentDescription = "Нравится", tint = AppColors.accent)
                }
            }
        }
    }
}
