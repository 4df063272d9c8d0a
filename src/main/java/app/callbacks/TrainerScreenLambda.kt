/*
 * Draws one of two Compose bodies, selected by kind. Kind 0 draws a single styled label taken from
 * capture. Every other kind builds an intro card: a shadowed, bordered box holding a scrollable
 * column, with a gradient badge, a title and subtitle, a list of section cards and an OK button
 * inside it, and a round close button in the box's corner. Both buttons call the same capture
 * callback. Each layout node follows one sequence: read the key hash and locals, materialize the
 * modifier, start or reuse the node, apply the four setters, emit the children, then end(true),
 * and every start must be matched by an end in nesting order.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.callbacks

import A.InlineSteps
import L.TextBridge
import O.currentCompositionLocalScope
import O.end
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.quiz.Tab
import app.quiz.TabCard
import app.theme.ButtonLabels
import app.theme.FontFamilies
import app.ui.compose
import app.ui2.PrimaryButton
import h0.LinearGradient

/**
 * Renders one of two composable bodies chosen by kind. For 0, capture must be the label String.
 * For any other value, capture must be the () -> Unit click callback. A mismatched pairing fails with
 * ClassCastException at the cast.
 */
class TrainerScreenLambda(
    @JvmField val kind: Int,
    @JvmField val capture: Any?
) : kotlin.Function2<Any?, Any?, Any?> {
    /**
     * p1 must be a Composer and p2 a Number whose low two bits are tested below. Any other types
     * throw at the casts before anything is drawn.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Only 0 picks the label body. Any other Int, negatives included, falls through to the
        // card body.
        when (kind) {
            0 -> {
                // Only the low two bits of p2 count. For example, p2 = 6 gives 6 and 3 = 2, so the
                // group is skipped if the composer is also skipping, while p2 = 7 gives 3 and the
                // label is drawn again.
                val composer = p1 as Composer
                // nothing changed: skip the group
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The style is fixed: accent colour, heading family, semibold, 13 sp text on a
                    // 17 sp line height. Only the text changes, through capture.
                    val labelColor = ButtonLabels.accent
                    val labelFont = FontFamilies.heading
                    val labelWeight = FontWeight.SemiBold
                    val labelSize = M0.UnitsAndSaveable.sp(13)
                    val labelLineHeight = M0.UnitsAndSaveable.sp(17)
                    // The arguments are positional. The style values fill the colour, size,
                    // weight, family and line-height slots, and the trailing integers are passed
                    // as given, so inserting or reordering an argument shifts every later one.
                    TextBridge.Text(capture as String, null, labelColor, labelSize, null, labelWeight, labelFont, 0L, null, null,
                        labelLineHeight, 0, false, 0, 0, null, null, composer, 199680, 6, 129938)
                }
                // Both the skip path and the draw path return Unit, so the caller never sees a
                // different result.
                return Unit
            }
            else -> {
                val composer = p1 as Composer
                // nothing changed: skip the group
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Every modifier chain below starts from this empty Modifier, so each chain
                    // carries only the elements built onto it.
                    val modifier = Modifier
                    val fullWidth = androidx.compose.foundation.layout.SizeBridge.fillMaxWidth(modifier, 1.0f)
                    // outerPadding sets the card's horizontal inset and is reused as the content
                    // column's last padding value, so changing it moves both.
                    val outerPadding = 18f
                    val paddedCard = androidx.compose.foundation.layout.PaddingBridge.padding(fullWidth, outerPadding, 0.0f, 2)
                    // cornerSize is used for the shadow shape, the clip and the border, and it is
                    // also the header icon's size, so changing the radius resizes that icon too.
                    val cornerSize = 26f
                    // The same rounded shape is passed to shadow, clip and border so their
                    // outlines match. The background later uses RectangleShape, but because it
                    // comes after the clip in the chain, the fill still follows the rounded
                    // corners.
                    val shadowedCard = M0.ClipBridge.clip(M0.ShadowAndBorder.shadow(paddedCard, 16f, z.ShapeBridge.RoundedCornerShape(cornerSize),
                        h0.ColorBridge.copy(Color.Black, 0.16f), h0.ColorBridge.copy(ButtonLabels.accent, 0.25f), 4),
                        z.ShapeBridge.RoundedCornerShape(cornerSize))
                    val backgroundColor = Color(4294835188L)
                    val rectShape = RectangleShape
                    val borderedCard = M0.ShadowAndBorder.border(androidx.compose.foundation.BackgroundAndClickable.background(shadowedCard, backgroundColor, rectShape),
                        1f, Color(773663526), z.ShapeBridge.RoundedCornerShape(cornerSize))
                    val topStart = Alignment.TopStart
                    // TopStart places children that carry no alignment of their own. The close
                    // button overrides this with TopEnd through boxScope.
                    val cardPolicy = s.BoxBridge.maybeCachedBoxMeasurePolicy(topStart, false)
                    // composerImpl is the same object as composer under a second name, and both
                    // are used interchangeably below.
                    val composerImpl = composer

                    // card container
                    val cardKeyHash = composerImpl.compoundKeyHash
                    // The key hash and locals are read before the node starts, then written into
                    // it by the setters below.
                    val cardLocals = composerImpl.currentCompositionLocalScope()
                    val cardModifier = a0.MaterializeBridge.materialize(composer, borderedCard)
                    val nodeFactory = y0.ComposeUiNodeCompanion.Constructor
                    // On first composition inserting is true and a new node is created from the
                    // factory. On later passes the node already at this slot is reused. This start
                    // stays open until the matching end(true) right at the bottom.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    val setMeasurePolicy = y0.ComposeUiNodeCompanion.SetMeasurePolicy
                    // The setters run in a fixed order: measure policy, composition locals, key
                    // hash, modifier. The same four setter objects are reused for every node
                    // below.
                    O.RuntimeBridge.set(composer, setMeasurePolicy, cardPolicy)
                    val setLocalMap = y0.ComposeUiNodeCompanion.SetResolvedCompositionLocals
                    O.RuntimeBridge.set(composer, setLocalMap, cardLocals)
                    val setKeyHash = y0.ComposeUiNodeCompanion.SetCompositeKeyHash
                    // The key hash is written only when inserting is set or the stored value
                    // differs, so a recomposition with an unchanged hash skips the write.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != cardKeyHash) {
                        InlineSteps.setCompositeKeyHash(cardKeyHash, composerImpl, cardKeyHash, setKeyHash)
                    }
                    val setModifier = y0.ComposeUiNodeCompanion.SetModifier
                    O.RuntimeBridge.set(composer, setModifier, cardModifier)
                    // boxScope is captured while the card box is the current parent. It is used
                    // later to align the close button, which must be emitted as a direct child of
                    // this box.
                    val boxScope = androidx.compose.foundation.layout.BoxScopeBridge.boxScope

                    // scrollable content column
                    val scrollable = K0.ScrollAndAnimatedContent.verticalScroll(androidx.compose.foundation.layout.SizeBridge.heightIn(modifier, 0.0f,
                        540f, 1), K0.ScrollAndAnimatedContent.rememberScrollState(composer))
                    // heightIn caps the column at 540 before verticalScroll is applied, so content
                    // taller than that scrolls inside the card instead of growing it. The padding
                    // values are 20, 22, 20 and outerPadding, in that order.
                    val sidePadding = 20f
                    val contentPadded = androidx.compose.foundation.layout.PaddingBridge.padding(scrollable, sidePadding, 22f, sidePadding, outerPadding)
                    val centerHorizontally = Alignment.CenterHorizontally
                    // CenterHorizontally makes the badge, title and subtitle sit on the column's
                    // centre line.
                    val columnPolicy = s.ColumnBridge.columnMeasurePolicy(Arrangement.Top, centerHorizontally, composer, 48)
                    val columnKeyHash = composerImpl.compoundKeyHash
                    val columnLocals = composerImpl.currentCompositionLocalScope()
                    val columnModifier = a0.MaterializeBridge.materialize(composer, contentPadded)
                    // The column node stays open through the badge, texts, list and button. It is
                    // closed by the second of the two end calls after the OK button.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    O.RuntimeBridge.set(composer, setMeasurePolicy, columnPolicy)
                    O.RuntimeBridge.set(composer, setLocalMap, columnLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
                        InlineSteps.setCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                    }
                    O.RuntimeBridge.set(composer, setModifier, columnModifier)

                    // round gradient badge with the header icon
                    val badgeSize = androidx.compose.foundation.layout.SizeBridge.size(modifier, 56f)
                    val circle = CircleShape
                    // The badge is 56 in size and clipped to a circle before the gradient
                    // background is added, so the gradient only fills the circle.
                    val clippedBadge = M0.ClipBridge.clip(badgeSize, circle)
                    val gradientStart = Color(4279527503L)
                    val gradientEnd = Color(4280974691L)
                    val gradientColors = arrayOf(gradientStart, gradientEnd)
                    val gradient = C2.IconGetters.listOf(gradientColors)
                    val gradientBadge = androidx.compose.foundation.BackgroundAndClickable.background(clippedBadge,
                        LinearGradient(gradient, 0L, 9187343241974906880L, 0), null, 6)
                    val center = Alignment.Center
                    // The Center policy puts the heart icon in the middle of the badge.
                    val badgePolicy = s.BoxBridge.maybeCachedBoxMeasurePolicy(center, false)
                    val badgeKeyHash = composerImpl.compoundKeyHash
                    val badgeLocals = composerImpl.currentCompositionLocalScope()
                    val badgeModifier = a0.MaterializeBridge.materialize(composer, gradientBadge)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    O.RuntimeBridge.set(composer, setMeasurePolicy, badgePolicy)
                    O.RuntimeBridge.set(composer, setLocalMap, badgeLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != badgeKeyHash) {
                        InlineSteps.setCompositeKeyHash(badgeKeyHash, composerImpl, badgeKeyHash, setKeyHash)
                    }
                    O.RuntimeBridge.set(composer, setModifier, badgeModifier)
                    val headerIcon = Icons.Filled.Favorite
                    val white = Color.White
                    // The icon reuses cornerSize (26) as its size and is tinted white against the
                    // gradient.
                    L.IconBridge.Icon(headerIcon, null, androidx.compose.foundation.layout.SizeBridge.size(modifier, cornerSize), white,
                        composer, 3504, 0)
                    // Closes the badge node, so the next texts become siblings of the badge inside
                    // the column.
                    composerImpl.end(true)

                    // title and subtitle
                    val titleColor = ButtonLabels.textPrimary
                    val headingFont = FontFamilies.heading
                    val titleWeight = FontWeight.Bold
                    val titleSize = M0.UnitsAndSaveable.sp(19)
                    val titleLineHeight = M0.UnitsAndSaveable.sp(25)
                    // The title uses the heading family, bold, 19 sp on 25 sp, centred, with 12 of
                    // space above it.
                    TextBridge.Text("Перед Вами виртуальный тренажёр знакомств",
                        androidx.compose.foundation.layout.PaddingBridge.padding(modifier, 0.0f, 12f, 0.0f, 0.0f, 13),
                        titleColor, titleSize, null, titleWeight, headingFont, 0L, null, TextAlign.Center, titleLineHeight, 0,
                        false, 0, 0, null, null, composer, 199734, 6, 129424)
                    // subtitleColor is reused as the tint of the close icon, so changing it
                    // recolours both.
                    val subtitleColor = ButtonLabels.textSecondary
                    val bodyFont = FontFamilies.body
                    val subtitleSize = M0.UnitsAndSaveable.sp(13)
                    val subtitleLineHeight = M0.UnitsAndSaveable.sp(19)
                    // The subtitle uses the body family at 13 sp on 19 sp, centred, with 8 above
                    // it. No weight is passed (null).
                    TextBridge.Text("Спокойная тренировка перед реальными встречами: смотрите анкеты, собирайте симпатии, репетируйте первые сообщения — без регистрации.",
                        androidx.compose.foundation.layout.PaddingBridge.padding(modifier, 0.0f, 8f, 0.0f, 0.0f, 13), subtitleColor,
                        subtitleSize, null, null, bodyFont, 0L, null, TextAlign.Center, subtitleLineHeight, 0, false, 0, 0,
                        null, null, composer, 3126, 6, 129456)

                    // list of sections
                    val fullWidthList = androidx.compose.foundation.layout.SizeBridge.fillMaxWidth(modifier, 1.0f)
                    val sectionSpacing = 14f
                    val listPadded = androidx.compose.foundation.layout.PaddingBridge.padding(fullWidthList, 0.0f, sectionSpacing, 0.0f, 0.0f, 13)
                    // The section list is full width, starts 14 below the subtitle, and leaves 9
                    // dp between cards. Alignment.Start overrides the outer column's centring for
                    // the cards.
                    val listPolicy = s.ColumnBridge.columnMeasurePolicy(Arrangement.spacedBy(9f.dp), Alignment.Start, composer, 6)
                    val listKeyHash = composerImpl.compoundKeyHash
                    val listLocals = composerImpl.currentCompositionLocalScope()
                    val listModifier = a0.MaterializeBridge.materialize(composer, listPadded)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    O.RuntimeBridge.set(composer, setMeasurePolicy, listPolicy)
                    O.RuntimeBridge.set(composer, setLocalMap, listLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != listKeyHash) {
                        InlineSteps.setCompositeKeyHash(listKeyHash, composerImpl, listKeyHash, setKeyHash)
                    }
                    O.RuntimeBridge.set(composer, setModifier, listModifier)
                    // The seven entries appear in exactly this order. Six take their icon from a
                    // Tab with icon(false), and one uses a fixed icon.
                    composer.compose {
                        TabCard(Tab.OVERVIEW.icon(false), "Обзор",
                            "«Выбор дня» из двух анкет, опрос дня и свежий совет на утро.",
                        )
                        TabCard(Tab.VITRINE.icon(false), "Женщины",
                            "Колода «нравится / мимо» — понравившиеся анкеты собираются в личную коллекцию на устройстве.",
                        )
                        // This entry has no Tab of its own, so its icon comes from Icons.Filled.Edit
                        // rather than Tab.icon.
                        TabCard(Icons.Filled.Edit,
                            "Эмулятор общения",
                            "Три сценария переписки с разбором каждого варианта. Живет внутри «Женщин» — свайп вниз.",
                        )
                        TabCard(Tab.TASTE.icon(false), "Вкус",
                            "Голосуйте «моё / не моё» — из выборов складывается портрет предпочтений: возрасты, черты, имена.",
                        )
                        TabCard(Tab.ADVICE.icon(false), "Советы",
                            "Короткие правила спокойных знакомств и переписки.",
                        )
                        TabCard(Tab.TESTS.icon(false), "Тесты",
                            "Мини-тесты и опросники о характере и стиле общения — итог и разбор сразу после ответов.",
                        )
                        TabCard(Tab.PULSE.icon(false), "Пульс",
                            "Аналитика психологического портрета: тесты, голоса и решения превращаются в цифры и инсайты о вас.",
                        )
                    }
                    // Closes the section list column, returning to the scrollable column.
                    composerImpl.end(true)

                    // confirm button
                    val buttonPadded = androidx.compose.foundation.layout.PaddingBridge.padding(androidx.compose.foundation.layout.SizeBridge.fillMaxWidth(modifier,
                        1.0f), 0.0f, sectionSpacing, 0.0f, 0.0f, 13)
                    // The button box is full width with 14 above it, matching the gap above the
                    // list.
                    val buttonPolicy = s.BoxBridge.maybeCachedBoxMeasurePolicy(topStart, false)
                    val buttonKeyHash = composerImpl.compoundKeyHash
                    val buttonLocals = composerImpl.currentCompositionLocalScope()
                    val buttonModifier = a0.MaterializeBridge.materialize(composer, buttonPadded)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    O.RuntimeBridge.set(composer, setMeasurePolicy, buttonPolicy)
                    O.RuntimeBridge.set(composer, setLocalMap, buttonLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != buttonKeyHash) {
                        InlineSteps.setCompositeKeyHash(buttonKeyHash, composerImpl, buttonKeyHash, setKeyHash)
                    }
                    O.RuntimeBridge.set(composer, setModifier, buttonModifier)
                    // capture is cast to a callback here. The same onClick also goes into the
                    // close button's clickable, so OK and close run identical code.
                    val onClick = capture as () -> Unit
                    composer.compose { PrimaryButton("ОК", onClick = onClick) }
                    composerImpl.end(true)
                    // The first end(true) above closes the button container and this one closes
                    // the scrollable column. The close button that follows is therefore a child of
                    // the card container, which is why boxScope.align can place it. Moving this
                    // call below the close button would put it inside the column.
                    composerImpl.end(true)

                    // close button in the top-end corner of the card
                    val closeClickable = androidx.compose.foundation.BackgroundAndClickable.clickable(7, onClick,
                        androidx.compose.foundation.BackgroundAndClickable.background(M0.ClipBridge.clip(androidx.compose.foundation.layout.SizeBridge.size(androidx.compose.foundation.layout.PaddingBridge.padding(with(boxScope) { modifier.align(
                            Alignment.TopEnd) }, 10f), 30f), circle), Color(337455910), rectShape), null,
                        false)
                    // The clickable chain just above aligns TopEnd through boxScope, then pads by
                    // 10, sizes to 30, clips to the circle, draws a tinted background and makes
                    // the whole area clickable with onClick. The Center policy then centres the
                    // cross icon inside it.
                    val closePolicy = s.BoxBridge.maybeCachedBoxMeasurePolicy(center, false)
                    val closeKeyHash = composerImpl.compoundKeyHash
                    val closeLocals = composerImpl.currentCompositionLocalScope()
                    // The close node goes through the same start, setter and key-hash sequence as
                    // the others. Because the column is already closed, it is created as a child
                    // of the card box.
                    val closeModifier = a0.MaterializeBridge.materialize(composer, closeClickable)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    O.RuntimeBridge.set(composer, setMeasurePolicy, closePolicy)
                    O.RuntimeBridge.set(composer, setLocalMap, closeLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != closeKeyHash) {
                        InlineSteps.setCompositeKeyHash(closeKeyHash, composerImpl, closeKeyHash, setKeyHash)
                    }
                    O.RuntimeBridge.set(composer, setModifier, closeModifier)
                    // The cross icon is 17, which leaves space inside the 30 circle, and it is
                    // tinted with subtitleColor.
                    L.IconBridge.Icon(C2.IconGetters.close(), null,
                        androidx.compose.foundation.layout.SizeBridge.size(modifier, 17f), subtitleColor, composer, 432, 0)
                    // The first end closes the close-button node and the second closes the card
                    // box. This matches the six starts, taken in order: card, column, badge, list,
                    // button, close.
                    composerImpl.end(true)
                    composerImpl.end(true)
                }
                // The card body returns Unit whether it skipped or drew.
                return Unit
            }
        }
    }
}
