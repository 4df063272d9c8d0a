@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.callbacks

import A.f0_2
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materialize
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.quiz.Tab
import app.quiz.TabCard
import app.theme.ButtonLabels
import app.theme.FontFamilies
import app.ui.compose
import app.ui2.PrimaryButton

/**
 * Renders one of two composable bodies chosen by typeId. For 0, capture must be the label String.
 * For any other value, capture must be the () -> Unit click callback. A mismatched pairing fails with
 * ClassCastException at the cast.
 */
class TrainerScreenLambda(
    @JvmField val typeId: Int,
    @JvmField val capture: Any?
) : (Any?, Any?) -> Any? {
    /**
     * p1 must be a Composer and p2 a Number whose low two bits are tested below. Any other types
     * throw at the casts before anything is drawn.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (typeId) {
            0 -> {
                val composer = p1 as Composer
                // nothing changed: skip the group
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val labelColor = ButtonLabels.accent
                    val labelFont = FontFamilies.heading
                    val labelWeight = FontWeight.SemiBold
                    val labelSize = 13.sp
                    val labelLineHeight = 17.sp
                    composer.compose {
                        Text(capture as String, color = labelColor, fontSize = labelSize, fontWeight = labelWeight, fontFamily = labelFont,
                            lineHeight = labelLineHeight)
                    }
                }
                // Both branches return the same value whether the group was skipped or drawn.
                return Unit
            }
            else -> {
                val composer = p1 as Composer
                // nothing changed: skip the group
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier
                    val fullWidth = modifier.fillMaxWidth(1.0f)
                    // Also used as the content column's bottom padding. Changing it moves both the
                    // card's side margin and the space under the button.
                    val outerPadding = 18f
                    val paddedCard = fullWidth.padding(horizontal = outerPadding.dp)
                    // Shared by the shadow, clip and border shapes so their outlines line up. It
                    // is also reused as the header icon size (26).
                    val cornerSize = 26f
                    val shadowedCard = paddedCard.shadow(16.dp, RoundedCornerShape(cornerSize.dp),
                        ambientColor = Color.Black.copy(alpha = 0.16f), spotColor = ButtonLabels.accent.copy(alpha = 0.25f))
                        .clip(RoundedCornerShape(cornerSize.dp))
                    val backgroundColor = Color(4294835188L)
                    val rectShape = RectangleShape
                    val borderedCard = shadowedCard.background(backgroundColor, rectShape)
                        .border(1.dp, Color(773663526), RoundedCornerShape(cornerSize.dp))
                    val topStart = Alignment.TopStart
                    val cardPolicy = s.n_2.bandine(topStart, false)
                    val composerImpl = composer

                    // card container
                    val cardKeyHash = composerImpl.compoundKeyHash
                    val cardLocals = composerImpl.currentCompositionLocalMap
                    val cardModifier = composer.materialize(borderedCard)
                    val nodeFactory = y0.j_2.honor
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    val setMeasurePolicy = y0.j_2.coffer
                    O.d_2.tongs(composer, setMeasurePolicy, cardPolicy)
                    val setLocalMap = y0.j_2.bandine
                    O.d_2.tongs(composer, setLocalMap, cardLocals)
                    val setKeyHash = y0.j_2.drawerine
                    // The key hash is written only when inserting or the stored value
                    // differs, so a recomposition with an unchanged hash skips the write.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != cardKeyHash) {
                        f0_2.grace(cardKeyHash, composerImpl, cardKeyHash, setKeyHash)
                    }
                    val setModifier = y0.j_2.brocadeine
                    O.d_2.tongs(composer, setModifier, cardModifier)
                    // Kept from the card container's scope for the close button, which is added to
                    // this container after the column closes.
                    val boxScope = androidx.compose.foundation.layout.b_2.casketine

                    // scrollable content column
                    val scrollable = modifier.heightIn(max = 540f.dp).verticalScroll(K0.e_2.lusterine(composer))
                    val sidePadding = 20f
                    val contentPadded = scrollable.padding(sidePadding.dp, 22f.dp, sidePadding.dp, outerPadding.dp)
                    val centerHorizontally = Alignment.CenterHorizontally
                    val columnPolicy = s.u_2.casketine(Arrangement.Top, centerHorizontally, composer, 48)
                    val columnKeyHash = composerImpl.compoundKeyHash
                    val columnLocals = composerImpl.currentCompositionLocalMap
                    val columnModifier = composer.materialize(contentPadded)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    O.d_2.tongs(composer, setMeasurePolicy, columnPolicy)
                    O.d_2.tongs(composer, setLocalMap, columnLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
                        f0_2.grace(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                    }
                    O.d_2.tongs(composer, setModifier, columnModifier)

                    // round gradient badge with the header icon
                    val badgeSize = modifier.size(56f.dp)
                    val circle = CircleShape
                    val clippedBadge = badgeSize.clip(circle)
                    val gradientStart = Color(4279527503L)
                    val gradientEnd = Color(4280974691L)
                    val gradientColors = arrayOf(gradientStart, gradientEnd)
                    val gradient = listOf(*gradientColors)
                    val gradientBadge = clippedBadge.background(
                        Brush.linearGradient(gradient))
                    val center = Alignment.Center
                    val badgePolicy = s.n_2.bandine(center, false)
                    val badgeKeyHash = composerImpl.compoundKeyHash
                    val badgeLocals = composerImpl.currentCompositionLocalMap
                    val badgeModifier = composer.materialize(gradientBadge)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    O.d_2.tongs(composer, setMeasurePolicy, badgePolicy)
                    O.d_2.tongs(composer, setLocalMap, badgeLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != badgeKeyHash) {
                        f0_2.grace(badgeKeyHash, composerImpl, badgeKeyHash, setKeyHash)
                    }
                    O.d_2.tongs(composer, setModifier, badgeModifier)
                    val headerIcon = Icons.Filled.Favorite
                    val white = Color.White
                    composer.compose {
                        Icon(headerIcon, null, modifier.size(cornerSize.dp), white)
                    }
                    // Closes the badge before the title, so the title and subtitle sit in the
                    // column as siblings of the badge.
                    composerImpl.endNode()

                    // title and subtitle
                    val titleColor = ButtonLabels.textPrimary
                    val headingFont = FontFamilies.heading
                    val titleWeight = FontWeight.Bold
                    val titleSize = 19.sp
                    val titleLineHeight = 25.sp
                    composer.compose {
                        Text("Перед Вами виртуальный тренажёр знакомств",
                            modifier.padding(top = 12f.dp),
                            titleColor, titleSize, fontWeight = titleWeight, fontFamily = headingFont, textAlign = TextAlign.Center,
                            lineHeight = titleLineHeight)
                    }
                    val subtitleColor = ButtonLabels.textSecondary
                    val bodyFont = FontFamilies.body
                    val subtitleSize = 13.sp
                    val subtitleLineHeight = 19.sp
                    composer.compose {
                        Text("Спокойная тренировка перед реальными встречами: смотрите анкеты, собирайте симпатии, репетируйте первые сообщения — без регистрации.",
                            modifier.padding(top = 8f.dp), subtitleColor,
                            subtitleSize, fontFamily = bodyFont, textAlign = TextAlign.Center, lineHeight = subtitleLineHeight)
                    }

                    // list of sections
                    val fullWidthList = modifier.fillMaxWidth(1.0f)
                    // Used as the top padding of both the section list and the confirm button,
                    // keeping the two gaps equal.
                    val sectionSpacing = 14f
                    val listPadded = fullWidthList.padding(top = sectionSpacing.dp)
                    val listPolicy = s.u_2.casketine(Arrangement.spacedBy(9f.dp), Alignment.Start, composer, 6)
                    val listKeyHash = composerImpl.compoundKeyHash
                    val listLocals = composerImpl.currentCompositionLocalMap
                    val listModifier = composer.materialize(listPadded)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    O.d_2.tongs(composer, setMeasurePolicy, listPolicy)
                    O.d_2.tongs(composer, setLocalMap, listLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != listKeyHash) {
                        f0_2.grace(listKeyHash, composerImpl, listKeyHash, setKeyHash)
                    }
                    O.d_2.tongs(composer, setModifier, listModifier)
                    composer.compose { TabCard(Tab.OVERVIEW.icon(false), "Обзор",
                        "«Выбор дня» из двух анкет, опрос дня и свежий совет на утро.") }
                    composer.compose { TabCard(Tab.VITRINE.icon(false), "Женщины",
                        "Колода «нравится / мимо» — понравившиеся анкеты собираются в личную коллекцию на устройстве.") }
                    // This entry has no Tab of its own, so its icon comes from Icons.Filled.Edit
                    // rather than Tab.icon.
                    composer.compose { TabCard(Icons.Filled.Edit,
                        "Эмулятор общения",
                        "Три сценария переписки с разбором каждого варианта. Живет внутри «Женщин» — свайп вниз.") }
                    composer.compose { TabCard(Tab.TASTE.icon(false), "Вкус",
                        "Голосуйте «моё / не моё» — из выборов складывается портрет предпочтений: возрасты, черты, имена.") }
                    composer.compose { TabCard(Tab.ADVICE.icon(false), "Советы",
                        "Короткие правила спокойных знакомств и переписки.") }
                    composer.compose { TabCard(Tab.TESTS.icon(false), "Тесты",
                        "Мини-тесты и опросники о характере и стиле общения — итог и разбор сразу после ответов.") }
                    composer.compose { TabCard(Tab.PULSE.icon(false), "Пульс",
                        "Аналитика психологического портрета: тесты, голоса и решения превращаются в цифры и инсайты о вас.") }
                    composerImpl.endNode()

                    // confirm button
                    val buttonPadded = modifier.fillMaxWidth(
                        1.0f).padding(top = sectionSpacing.dp)
                    val buttonPolicy = s.n_2.bandine(topStart, false)
                    val buttonKeyHash = composerImpl.compoundKeyHash
                    val buttonLocals = composerImpl.currentCompositionLocalMap
                    val buttonModifier = composer.materialize(buttonPadded)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    O.d_2.tongs(composer, setMeasurePolicy, buttonPolicy)
                    O.d_2.tongs(composer, setLocalMap, buttonLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != buttonKeyHash) {
                        f0_2.grace(buttonKeyHash, composerImpl, buttonKeyHash, setKeyHash)
                    }
                    O.d_2.tongs(composer, setModifier, buttonModifier)
                    // The same callback serves both the OK button and the close button below, so
                    // both ways of leaving the card run identical code.
                    val onClick = capture as () -> Unit
                    composer.compose { PrimaryButton("ОК", onClick = onClick) }
                    composerImpl.endNode()
                    // The first endNode() above closes the button container and this one closes
                    // the scrollable column. The close button that follows is therefore a child of
                    // the card container, which is why boxScope.align can place it. Moving this
                    // call below the close button would put it inside the column.
                    composerImpl.endNode()

                    // close button in the top-end corner of the card
                    val closeClickable = with(boxScope) {
                        modifier.align(
                            Alignment.TopEnd) }.padding(10f.dp).size(30f.dp).clip(circle).background(Color(337455910), rectShape)
                        .clickable(onClick = onClick)
                    val closePolicy = s.n_2.bandine(center, false)
                    val closeKeyHash = composerImpl.compoundKeyHash
                    val closeLocals = composerImpl.currentCompositionLocalMap
                    val closeModifier = composer.materialize(closeClickable)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    O.d_2.tongs(composer, setMeasurePolicy, closePolicy)
                    O.d_2.tongs(composer, setLocalMap, closeLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != closeKeyHash) {
                        f0_2.grace(closeKeyHash, composerImpl, closeKeyHash, setKeyHash)
                    }
                    O.d_2.tongs(composer, setModifier, closeModifier)
                    // The close icon uses subtitleColor, so restyling the subtitle also recolors
                    // this icon.
                    composer.compose {
                        Icon(Icons.Filled.Close, null,
                            modifier.size(17f.dp), subtitleColor)
                    }
                    composerImpl.endNode()
                    // Closes the card container opened first, after the close button has been
                    // added to it.
                    composerImpl.endNode()
                }
                return Unit
            }
        }
    }
}
