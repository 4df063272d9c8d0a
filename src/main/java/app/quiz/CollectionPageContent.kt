/*
 * Renders one page of a vertical pager. Any page other than 0 lists the saved collection through
 * ScenarioScreen. Page 0 shows a header with the saved count, one storefront card at a time and a
 * footer hint. The caller owns every MutableState passed in, and this function only reads and
 * writes them. On the storefront, a pass or a like increases swipesUsed and index and then calls
 * onClose with the new index. A like also replaces keptCards with what ViewerStore.keep returns
 * and increases likeBurst.
 */
package app.quiz

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.theme.AppFonts
import app.theme.Palette
import app.ui.LikeBurst
import app.ui.TintIcon

import tech.evrotia.deep.wire.FigureDto

/**
 * Страница вертикального пейджера: страница 0 — витрина анкет,
 * любая другая — сохранённая коллекция.
 */
@Composable
fun CollectionPageContent(
    page: Int,
    keptCards: MutableState<List<KeptCard>>,
    selectedCard: MutableState<KeptCard?>,
    showDialog: MutableState<Boolean>,
    isLoading: Boolean,
    profile: FigureDto?,
    title: String,
    position: Int,
    onOpen: (Int) -> Unit,
    onClose: (Int) -> Unit,
    index: MutableIntState,
    profiles: List<FigureDto>,
    swipesUsed: MutableIntState,
    likeBurst: MutableIntState,
) {
    // The collection branch reads keptCards.value during composition, so a like written on page 0
    // shows up here on the next composition.
    if (page != 0) {
        val list = keptCards.value
        // Both handlers are remembered without keys, so they stay the same instances across
        // recompositions. They keep writing to the state holders passed in when this branch first
        // composed.
        val onSelect = remember { { card: KeptCard -> selectedCard.value = card } }
        val onShowDialog = remember { { showDialog.value = true } }
        ScenarioScreen(list, onSelect, onShowDialog)
    } else {
        Column(Modifier.fillMaxSize().statusBarsPadding()) {
            Row(
                Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 10.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                TintIcon(Icons.Filled.Favorite, Palette.Accent, Modifier.size(38.dp))
                Column(Modifier.weight(1f).padding(start = 12.dp)) {
                    Text("Женщины", color = Palette.TextPrimary, fontSize = 21.sp,
                        fontWeight = FontWeight.Bold, fontFamily = AppFonts.Display)
                    Text("Нравится — в коллекцию. Всё остаётся на вашем телефоне",
                        color = Palette.TextMuted, fontSize = 12.sp, fontFamily = AppFonts.Body)
                }
                // Число сохранённых анкет.
                Text(
                    keptCards.value.size.toString(),
                    Modifier.clip(CircleShape)
                        .background(Color(0xFFC9A227).copy(alpha = 0.16f))
                        .padding(horizontal = 12.dp, vertical = 4.dp),
                    color = Color(0xFF8C6D1F), fontSize = 19.sp, fontWeight = FontWeight.Bold,
                    fontFamily = AppFonts.Display,
                )
            }
            // Weight 1 gives this box all the height left between the header row and the footer
            // hint.
            Box(Modifier.weight(1f)) {
                // Loading is checked before profile, so the spinner shows even when a profile is
                // already present.
                if (isLoading) {
                    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        CircularProgressIndicator(color = Palette.Accent)
                    }
                } else if (profile == null) {
                    // Once loading ends, a null profile shows CollectionEmpty instead of a card.
                    CollectionEmpty(title, position, onOpen)
                } else {
                    Box(Modifier.fillMaxSize()) {
                        // Computed from the store rather than from keptCards.
                        val liked = ViewerStore.kept().any { it.id == profile.id }
                        // Оставшиеся свайпы из 21, не меньше нуля.
                        val left = (SWIPE_CAP - swipesUsed.intValue).coerceAtLeast(0)
                        // The order of the counters matters: index is increased before onClose
                        // reads it, so a pass from index 4 calls onClose(5).
                        val onPass = remember(onClose, index, profiles) {
                            {
                                swipesUsed.intValue += 1
                                index.intValue += 1
                                onClose(index.intValue)
                            }
                        }
                        // Keyed on profile so that keep() receives the card currently shown; a
                        // lambda kept from an earlier profile would save that earlier one.
                        val onLike = remember(onClose, profile, index, profiles) {
                            {
                                // The collection is replaced with the list the store returns, not
                                // appended to locally.
                                keptCards.value = ViewerStore.keep(profile)
                                // A new value here changes the count handed to LikeBurst below.
                                likeBurst.intValue += 1
                                swipesUsed.intValue += 1
                                index.intValue += 1
                                onClose(index.intValue)
                            }
                        }
                        // liked and left are recomputed on each recomposition, so the card follows
                        // the store and the swipe counter after every swipe.
                        KeptCollectionCard(profile, liked, left, onPass, onLike)
                        LikeBurst(likeBurst.intValue)
                    }
                }
            }
            // The footer sits outside the weighted box, so it stays pinned under the card area.
            Text("Свайп вниз — тренажёр общения и ваша коллекция",
                Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp),
                color = Palette.TextMuted, fontSize = 11.sp, fontFamily = AppFonts.Body)
        }
    }
}
