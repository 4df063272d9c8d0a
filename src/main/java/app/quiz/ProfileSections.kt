/*
 * Builds pieces of a profile and quiz screen with Jetpack Compose. The LazyListScope extensions
 * (stats row, finance row, tale item) each add exactly one list item. The other functions are
 * standalone composables: advice card, daily poll, quiz results, format grid, text inputs and a
 * toast. Only the poll keeps state of its own, the chosen answer, in rememberSaveable. The rest
 * read values passed in and report back through callbacks or by writing to MutableState parameters
 * such as showPlans, selectedFormat and formatChosen. Colors and fonts come from app.theme.
 */
package app.quiz

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material.icons.rounded.Favorite
import androidx.compose.material.icons.rounded.Face
import androidx.compose.material.icons.rounded.Star
import androidx.compose.material.icons.rounded.ThumbUp
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.chat.ChatComposables
import app.session.Feed
import app.formats.FormatGradient
import app.formats.formatOptions
import app.input.InputTextColor
import app.notice.NoticeBubble
import app.theme.Accent
import app.theme.BodyFont
import app.theme.HeadingFont
import app.theme.Highlight
import app.theme.InputFontSize
import app.theme.LikesColor
import app.theme.RatingColor
import app.theme.TextPrimary
import app.theme.TextSecondary
import app.theme.TextTertiary
import app.ui.PulseCard
import tech.evrotia.deep.wire.BillingResponse
import tech.evrotia.deep.wire.TaleDto

/**
 * Adds one list item with four equal-weight stat cards. Each card's click passes a fixed index to
 * onStatClick: 0 likes, 1 matches, 2 views, 3 rating. The caller decides what each index opens.
 */
fun LazyListScope.StatsItemContent(s: Feed, onStatClick: (Int) -> Unit) {
    item {
        // Modifier order matters here. The first padding is an outer margin outside the clipped,
        // bordered background. The last padding is inner spacing drawn inside it.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 10.dp)
                .clip(RoundedCornerShape(18.dp))
                .background(Color(0x99FFFFFF))
                .border(1.dp, Color(0x141D2B26), RoundedCornerShape(18.dp))
                .padding(vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Live track data wins; the panorama only fills in when no track is loaded
            val track = s.activity
            val panorama = s.dashboard
            ChatComposables.StatCard("Симпатии", "${if (track != null) track.likes else panorama.likes}", Icons.Rounded.Favorite, LikesColor, modifier = Modifier.weight(1f), onClick = { onStatClick(0) })
            ChatComposables.StatCard("Совпадения", "${if (track != null) track.matches else panorama.matches}", Icons.Rounded.ThumbUp, Accent, modifier = Modifier.weight(1f), onClick = { onStatClick(1) })
            // Views have no panorama fallback, so with no track loaded this card shows 0 rather
            // than a dashboard value.
            ChatComposables.StatCard("Просмотры", "${if (track != null) track.viewsToday else 0}", Icons.Rounded.Face, TextTertiary, modifier = Modifier.weight(1f), onClick = { onStatClick(2) })
            // The elvis operator covers two cases: a null track and a track whose rating is null.
            // Both show the literal "0.0".
            ChatComposables.StatCard("Рейтинг", "${track?.rating ?: "0.0"}", Icons.Rounded.Star, RatingColor, modifier = Modifier.weight(1f), onClick = { onStatClick(3) })
        }
    }
}

@Composable
fun DayAdviceCard(advice: AdviceOfDay, onOpen: (Boolean) -> Unit) {
    PulseCard(Modifier) {
        Text(
            text = "Совет дня",
            color = Color(0xFF8C6D1F),
            fontSize = 11.5.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = BodyFont,
            letterSpacing = 1.2.sp,
        )
        // Precondition: advice.lines must be non-empty, because first() throws on an empty list.
        // Only the first line is shown.
        Text(
            text = advice.lines.first(),
            modifier = Modifier.padding(top = 7.dp),
            color = TextPrimary,
            fontSize = 13.5.sp,
            fontFamily = BodyFont,
            lineHeight = 20.sp,
        )
        Row(
            modifier = Modifier.fillMaxWidth().padding(top = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The caption takes weight(1f), so a long caption shrinks or wraps while the chip
            // keeps its natural width at the end of the row.
            Text(
                text = advice.caption,
                modifier = Modifier.weight(1f),
                color = TextSecondary,
                fontSize = 11.5.sp,
                fontFamily = BodyFont,
            )
            // For example, readMinutes 3 gives "Читать · 3 мин". The value is interpolated as is,
            // with no pluralisation or bounds.
            val meta = "Читать · ${advice.readMinutes} мин"
            Text(
                text = meta,
                modifier = Modifier
                    .clip(RoundedCornerShape(10.dp))
                    .background(Accent.copy(alpha = 0.1f))
                    .clickable { onOpen(true) }
                    .padding(horizontal = 11.dp, vertical = 6.dp),
                color = Accent,
                fontSize = 12.5.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = BodyFont,
            )
        }
    }
}

/**
 * Adds one list item for the finance row. Tapping anywhere on the row sets showPlans.value to
 * true. The caller observes that state to open the plans screen, and this row never sets it back
 * to false. sub may be null, which renders the free-plan look.
 */
fun LazyListScope.SIdasItemContent(
    sub: BillingResponse?,
    showPlans: MutableState<Boolean>,
) {
    item {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 6.dp)
                .clip(RoundedCornerShape(16.dp))
                .background(Brush.linearGradient(listOf(Color(0x141D2B26), Accent.copy(alpha = 0.08f))))
                .clickable { showPlans.value = true }
                .padding(horizontal = 14.dp, vertical = 13.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(Icons.Filled.ShoppingCart, contentDescription = null, modifier = Modifier.size(27.dp), tint = Highlight)
            Column(Modifier.weight(1f).padding(horizontal = 12.dp)) {
                Text("Финансы", color = TextPrimary, fontSize = 15.sp, fontWeight = FontWeight.SemiBold, fontFamily = HeadingFont)
                // The safe calls turn a null response, a null subscription or a null plan into a
                // null plan. The when below sends null to its else branch.
                val plan = sub?.subscription?.plan
                // Maps the plan to a badge. "trial" gives ⭐ ТЕСТОВЫЙ and "full" gives 💎 ПОЛНЫЙ.
                // "free", null or any other string gives 🔓 БЕСПЛАТНЫЙ.
                val (emoji, label) = when (plan) {
                    "trial" ->  "⭐" to "ТЕСТОВЫЙ"
                    "full"  ->  "💎" to "ПОЛНЫЙ"
                    else    ->  "🔓" to "БЕСПЛАТНЫЙ"
                }
                // The badge color and the Премиум/Базовый line below share one test: a
                // subscription is present and the plan is not "free". For example, plan "trial"
                // gives Highlight and "Премиум", while plan "free" or a null response gives
                // TextSecondary and "Базовый".
                Text(
                    text = "$emoji $label",
                    modifier = Modifier.padding(top = 2.dp),
                    color = if (plan != "free" && sub?.subscription != null) Highlight else TextSecondary,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = BodyFont,
                )
                Text(
                    text = if (plan != "free" && sub?.subscription != null) "Премиум" else "Базовый",
                    color = TextSecondary,
                    fontSize = 11.sp,
                    fontFamily = BodyFont,
                )
                Text(
                    text = "Статус",
                    modifier = Modifier.padding(top = 1.dp),
                    color = TextTertiary,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = BodyFont,
                )
            }
            Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null, tint = TextTertiary)
        }
    }
}

@Composable
fun PulseItemContent(p: DailyPoll) {
    // The answer is kept as the option's text, not its index. rememberSaveable lets it survive
    // recomposition and activity recreation, so a voted poll stays in its results view.
    var pollAnswer by rememberSaveable { mutableStateOf<String?>(null) }

    PulseCard(Modifier) {
        Text("Вопрос дня", color = TextPrimary, fontSize = 16.sp, fontWeight = FontWeight.Bold, fontFamily = HeadingFont)
        Text(
            p.question,
            modifier = Modifier.padding(top = 6.dp),
            color = TextPrimary,
            fontSize = 14.sp,
            fontFamily = BodyFont,
            lineHeight = 20.sp,
        )

        // Before an answer, each option is a tappable row. Tapping stores that option's text,
        // which switches this card to the results branch on the next recomposition. There is no
        // way back to the options from here.
        if (pollAnswer == null) {
            p.options.forEachIndexed { i, opt ->
                Text(
                    text = opt,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp)
                        .clip(RoundedCornerShape(11.dp))
                        .background(Brush.linearGradient(listOf(Color(0xFFFDFBF4), Color(0xFFF1EBDD))))
                        .border(1.dp, Color(0x241D2B26), RoundedCornerShape(11.dp))
                        .clickable { pollAnswer = p.options[i] }
                        .padding(horizontal = 12.dp, vertical = 10.dp),
                    color = TextPrimary,
                    fontSize = 13.5.sp,
                    fontFamily = BodyFont,
                )
            }
        } else {
            // Precondition: p.shares must have at least as many entries as p.options, or the
            // indexing below throws.
            p.options.forEachIndexed { i, opt ->
                val result = p.shares[i]
                // Selection is matched by text. If two options had identical text, both would show
                // the check mark and accent styling.
                val isSelected = opt == pollAnswer
                // result is a percent turned into a fraction, so 35 becomes 0.35. The 700 ms tween
                // runs when that target changes while the item stays composed. Each bar gets its
                // own label by index.
                val progress by animateFloatAsState(result / 100f, tween(700), label = "poll-$i")

                Column(modifier = Modifier.fillMaxWidth().padding(top = 8.dp)) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            text = if (isSelected) "✓ $opt" else opt,
                            modifier = Modifier.weight(1f),
                            color = if (isSelected) Accent else TextPrimary,
                            fontSize = 13.sp,
                            fontWeight = if (isSelected) FontWeight.SemiBold else FontWeight.Normal,
                            fontFamily = BodyFont,
                        )
                        // Prints the raw share with a percent sign, for example 35 gives "35%".
                        // The bar below uses the same number as a fraction of the track width.
                        Text(
                            "$result%",
                            color = Color(0xFF8C6D1F),
                            fontSize = 13.sp,
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = BodyFont,
                        )
                    }
                    // Result bar: the track, with the animated share filled in over it
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 4.dp)
                            .height(7.dp)
                            .clip(RoundedCornerShape(4.dp))
                            .background(Color(0x141D2B26)),
                    ) {
                        // fillMaxWidth(progress) fills that fraction of the 7 dp track. A share of
                        // 100 gives progress 1.0 and a full bar, and 0 gives an empty one. The
                        // gradient spans only the filled part.
                        Box(
                            Modifier
                                .fillMaxHeight()
                                .fillMaxWidth(progress)
                                .clip(RoundedCornerShape(4.dp))
                                .background(Brush.horizontalGradient(listOf(Color(0xFFC9A227), Color(0xFF14684F)))),
                        )
                    }
                }
            }

            // This source note appears only in the results branch, after the user has answered.
            Text(
                "Усреднённые данные соцопросов о знакомствах 40+",
                modifier = Modifier.padding(top = 8.dp),
                color = TextSecondary,
                fontSize = 10.5.sp,
                fontFamily = BodyFont,
            )
        }
    }
}

@Composable
fun ResultsItemContent(
    answers: List<*>,
    correctCount: IntState,
) {
    PulseCard(Modifier) {
        Text(
            text = "${correctCount.intValue} из ${answers.size}",
            color = Accent,
            fontSize = 30.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = HeadingFont,
        )
        // Branches are checked in order. With 5 answers: 5 correct gives the first text, 4 gives
        // the second, and 3 or fewer give the third. An empty list with 0 correct hits the first
        // branch, because 0 equals 0.
        val feedback = when {
            correctCount.intValue == answers.size      -> "Спокойно и по делу — так пишут те, кому отвечают. Вы готовы к настоящему диалогу."
            correctCount.intValue >= answers.size - 1  -> "Хорошая база: главное вы держите — живой интерес к человеку. Помните про вопрос в конце сообщения."
            else                                       -> "Ошибки в тренажёре — его смысл. Пройдите сценарий ещё раз и вчитайтесь в пояснения: они короткие, но по делу."
        }
        Text(
            text = feedback,
            modifier = Modifier.padding(top = 6.dp),
            color = TextPrimary,
            fontSize = 13.5.sp,
            fontFamily = BodyFont,
            lineHeight = 19.sp,
        )
        Text(
            text = "Результат сохранён на устройстве и виден в разделе «Пульс».",
            modifier = Modifier.padding(top = 8.dp),
            color = TextSecondary,
            fontSize = 11.sp,
            fontFamily = BodyFont,
        )
    }
}

@Composable
fun FormatGrid(
    selectedFormat: MutableState<Int>,
    formatChosen: MutableState<Boolean>,
) {
    FormatScaffold {
        // Two cards per row; a lone last card is balanced by a spacer
        for (row in formatOptions.chunked(2)) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(bottom = 10.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                for (format in row) {
                    // indexOf scans the whole list and returns the first equal element. Two equal
                    // options would therefore share the first one's index, and so its gradient and
                    // its selection value.
                    val index = formatOptions.indexOf(format)
                    // Gradients cycle every three cards by overall index, not row position.
                    // Indexes 0, 1, 2 get rose gold, gold sky and sun sky, and index 3 starts over
                    // with rose gold.
                    val gradient = when (index % 3) {
                        0 -> FormatGradient.ROSE_GOLD
                        1 -> FormatGradient.GOLD_SKY
                        else -> FormatGradient.SUN_SKY
                    }
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .heightIn(min = 132.dp)
                            .clip(RoundedCornerShape(16.dp))
                            .background(Brush.linearGradient(gradient.colors))
                            .border(1.dp, Color.White.copy(alpha = 0.28f), RoundedCornerShape(16.dp))
                            .clickable {
                                selectedFormat.value = index
                                formatChosen.value = true
                            },
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Text(
                            text = format.emoji,
                            modifier = Modifier.padding(top = 16.dp),
                            fontSize = 30.sp,
                        )
                        Text(
                            text = format.title,
                            modifier = Modifier.padding(horizontal = 8.dp, vertical = 6.dp),
                            color = Color.White,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = HeadingFont,
                            textAlign = TextAlign.Center,
                        )
                        Text(
                            text = format.description,
                            modifier = Modifier.padding(horizontal = 10.dp).padding(bottom = 12.dp),
                            color = Color.White.copy(alpha = 0.85f),
                            fontSize = 10.5.sp,
                            fontFamily = BodyFont,
                            textAlign = TextAlign.Center,
                            lineHeight = 14.sp,
                        )
                    }
                }
                // For example, 5 options chunk into [0,1], [2,3], [4]. The last row gets this
                // weighted spacer, so the lone card stays half width instead of stretching across
                // the row.
                if (row.size == 1) {
                    Spacer(Modifier.weight(1f))
                }
            }
        }
    }
}

/**
 * Adds one list item that renders only the tale's text through TaleCard. onClick is passed
 * straight through.
 */
fun LazyListScope.TaleItem(tale: TaleDto, onClick: () -> Unit) {
    item {
        ChatComposables.TaleCard(tale.text, onClick)
    }
}

@Composable
fun SimpleLabeledInput(
    text: String,
    onTextChange: (String) -> Unit,
    hint: String,
    modifier: Modifier = Modifier,
) {
    BasicTextField(
        value = text,
        onValueChange = onTextChange,
        modifier = modifier,
        singleLine = true,
        decorationBox = { inner ->
            Box {
                if (text.isEmpty()) {
                    Text(
                        text = hint,
                        color = InputTextColor.copy(alpha = 0.55f),
                        fontSize = InputFontSize,
                        fontFamily = BodyFont,
                    )
                }
                // inner() is called in every state and after the hint, so the real field, with its
                // cursor and input, sits on top of the hint in the same Box and stays usable when
                // empty.
                inner()
            }
        },
    )
}

@Composable
fun RegionSearchField(
    icon: ImageVector,
    query: String,
    onQueryChange: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    BasicTextField(
        value = query,
        onValueChange = onQueryChange,
        modifier = modifier,
        singleLine = true,
        decorationBox = { inner ->
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 14.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(icon, contentDescription = null, modifier = Modifier.size(20.dp), tint = TextSecondary)
                Spacer(Modifier.width(10.dp))
                Box(Modifier.weight(1f)) {
                    // The placeholder is limited to one line, so on a narrow field it is cut off
                    // rather than pushing the row taller.
                    if (query.isEmpty()) {
                        Text(
                            text = "Найти регион",
                            color = TextPrimary.copy(alpha = 0.45f),
                            fontSize = 15.sp,
                            fontFamily = BodyFont,
                            maxLines = 1,
                        )
                    }
                    inner()
                }
            }
        },
    )
}

@Composable
fun CoinBalanceToast(
    visible: Boolean,
    message: MutableState<String?>,
    defaultMessage: String,
    modifier: Modifier = Modifier,
) {
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
    ) {
        NoticeBubble(message.value ?: defaultMessage)
    }
}
