@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.callbacks

import A.f0_2
import L.Z_2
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
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                // nothing changed: skip the group
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val labelColor = ButtonLabels.accent
                    val labelFont = FontFamilies.heading
                    val labelWeight = FontWeight.SemiBold
                    val labelSize = M0.b_2.sp(13)
                    val labelLineHeight = M0.b_2.sp(17)
                    Z_2.Text(capture as String, null, labelColor, labelSize, null, labelWeight, labelFont, 0L, null, null,
                        labelLineHeight, 0, false, 0, 0, null, null, composer, 199680, 6, 129938)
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
                    val fullWidth = androidx.compose.foundation.layout.c_2.fillMaxWidth(modifier, 1.0f)
                    // Also used as the content column's bottom padding. Changing it moves both the
                    // card's side margin and the space under the button.
                    val outerPadding = 18f
                    val paddedCard = androidx.compose.foundation.layout.a_2.padding(fullWidth, outerPadding, 0.0f, 2)
                    // Shared by the shadow, clip and border shapes so their outlines line up. It
                    // is also reused as the header icon size (26).
                    val cornerSize = 26f
                    val shadowedCard = M0.r_2.clip(M0.s_2.shadow(paddedCard, 16f, z.e_2.RoundedCornerShape(cornerSize),
                        h0.s_2.copy(Color.Black, 0.16f), h0.s_2.copy(ButtonLabels.accent, 0.25f), 4),
                        z.e_2.RoundedCornerShape(cornerSize))
                    val backgroundColor = Color(4294835188L)
                    val rectShape = RectangleShape
                    val borderedCard = M0.s_2.border(androidx.compose.foundation.a_2.background(shadowedCard, backgroundColor, rectShape),
                        1f, Color(773663526), z.e_2.RoundedCornerShape(cornerSize))
                    val topStart = Alignment.TopStart
                    val cardPolicy = s.n_2.maybeCachedBoxMeasurePolicy(topStart, false)
                    val composerImpl = composer

                    // card container
                    val cardKeyHash = composerImpl.compoundKeyHash
                    val cardLocals = composerImpl.currentCompositionLocalScope()
                    val cardModifier = a0.a_2.materialize(composer, borderedCard)
                    val nodeFactory = y0.j_2.Constructor
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    val setMeasurePolicy = y0.j_2.SetMeasurePolicy
                    O.d_2.set(composer, setMeasurePolicy, cardPolicy)
                    val setLocalMap = y0.j_2.SetResolvedCompositionLocals
                    O.d_2.set(composer, setLocalMap, cardLocals)
                    val setKeyHash = y0.j_2.SetCompositeKeyHash
                    // The key hash is written only when inserting is set or the stored value
                    // differs, so a recomposition with an unchanged hash skips the write.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != cardKeyHash) {
                        f0_2.setCompositeKeyHash(cardKeyHash, composerImpl, cardKeyHash, setKeyHash)
                    }
                    val setModifier = y0.j_2.SetModifier
                    O.d_2.set(composer, setModifier, cardModifier)
                    // Kept from the card container's scope for the close button, which is added to
                    // this container after the column closes.
                    val boxScope = androidx.compose.foundation.layout.b_2.boxScope

                    // scrollable content column
                    val scrollable = K0.e_2.verticalScroll(androidx.compose.foundation.layout.c_2.heightIn(modifier, 0.0f,
                        540f, 1), K0.e_2.rememberScrollState(composer))
                    val sidePadding = 20f
                    val contentPadded = androidx.compose.foundation.layout.a_2.padding(scrollable, sidePadding, 22f, sidePadding, outerPadding)
                    val centerHorizontally = Alignment.CenterHorizontally
                    val columnPolicy = s.u_2.columnMeasurePolicy(Arrangement.Top, centerHorizontally, composer, 48)
                    val columnKeyHash = composerImpl.compoundKeyHash
                    val columnLocals = composerImpl.currentCompositionLocalScope()
                    val columnModifier = a0.a_2.materialize(composer, contentPadded)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    O.d_2.set(composer, setMeasurePolicy, columnPolicy)
                    O.d_2.set(composer, setLocalMap, columnLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
                        f0_2.setCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                    }
                    O.d_2.set(composer, setModifier, columnModifier)

                    // round gradient badge with the header icon
                    val badgeSize = androidx.compose.foundation.layout.c_2.size(modifier, 56f)
                    val circle = CircleShape
                    val clippedBadge = M0.r_2.clip(badgeSize, circle)
                    val gradientStart = Color(4279527503L)
                    val gradientEnd = Color(4280974691L)
                    val gradientColors = arrayOf(h0.s_2(gradientStart), h0.s_2(gradientEnd))
                    val gradient = C2.o_2.listOf(gradientColors)
                    val gradientBadge = androidx.compose.foundation.a_2.background(clippedBadge,
                        LinearGradient(gradient, 0L, 9187343241974906880L, 0), null, 6)
                    val center = Alignment.Center
                    val badgePolicy = s.n_2.maybeCachedBoxMeasurePolicy(center, false)
                    val badgeKeyHash = composerImpl.compoundKeyHash
                    val badgeLocals = composerImpl.currentCompositionLocalScope()
                    val badgeModifier = a0.a_2.materialize(composer, gradientBadge)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    O.d_2.set(composer, setMeasurePolicy, badgePolicy)
                    O.d_2.set(composer, setLocalMap, badgeLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != badgeKeyHash) {
                        f0_2.setCompositeKeyHash(badgeKeyHash, composerImpl, badgeKeyHash, setKeyHash)
                    }
                    O.d_2.set(composer, setModifier, badgeModifier)
                    val headerIcon = Icons.Filled.Favorite
                    val white = Color.White
                    L.C_2.Icon(headerIcon, null, androidx.compose.foundation.layout.c_2.size(modifier, cornerSize), white,
                        composer, 3504, 0)
                    // Closes the badge before the title, so the title and subtitle sit in the
                    // column as siblings of the badge.
                    composerImpl.end(true)

                    // title and subtitle
                    val titleColor = ButtonLabels.textPrimary
                    val headingFont = FontFamilies.heading
                    val titleWeight = FontWeight.Bold
                    val titleSize = M0.b_2.sp(19)
                    val titleLineHeight = M0.b_2.sp(25)
                    Z_2.Text("Перед Вами виртуальный тренажёр знакомств",
                        androidx.compose.foundation.layout.a_2.padding(modifier, 0.0f, 12f, 0.0f, 0.0f, 13),
                        titleColor, titleSize, null, titleWeight, headingFont, 0L, null, TextAlign.Center, titleLineHeight, 0,
                        false, 0, 0, null, null, composer, 199734, 6, 129424)
                    val subtitleColor = ButtonLabels.textSecondary
                    val bodyFont = FontFamilies.body
                    val subtitleSize = M0.b_2.sp(13)
                    val subtitleLineHeight = M0.b_2.sp(19)
                    Z_2.Text("Спокойная тренировка перед реальными встречами: смотрите анкеты, собирайте симпатии, репетируйте первые сообщения — без регистрации.",
                        androidx.compose.foundation.layout.a_2.padding(modifier, 0.0f, 8f, 0.0f, 0.0f, 13), subtitleColor,
                        subtitleSize, null, null, bodyFont, 0L, null, TextAlign.Center, subtitleLineHeight, 0, false, 0, 0,
                        null, null, composer, 3126, 6, 129456)

                    // list of sections
                    val fullWidthList = androidx.compose.foundation.layout.c_2.fillMaxWidth(modifier, 1.0f)
                    // Used as the top padding of both the section list and the confirm button,
                    // keeping the two gaps equal.
                    val sectionSpacing = 14f
                    val listPadded = androidx.compose.foundation.layout.a_2.padding(fullWidthList, 0.0f, sectionSpacing, 0.0f, 0.0f, 13)
                    val listPolicy = s.u_2.columnMeasurePolicy(Arrangement.spacedBy(9f.dp), Alignment.Start, composer, 6)
                    val listKeyHash = composerImpl.compoundKeyHash
                    val listLocals = composerImpl.currentCompositionLocalScope()
                    val listModifier = a0.a_2.materialize(composer, listPadded)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    O.d_2.set(composer, setMeasurePolicy, listPolicy)
                    O.d_2.set(composer, setLocalMap, listLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != listKeyHash) {
                        f0_2.setCompositeKeyHash(listKeyHash, composerImpl, listKeyHash, setKeyHash)
                    }
                    O.d_2.set(composer, setModifier, listModifier)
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
                    composerImpl.end(true)

                    // confirm button
                    val buttonPadded = androidx.compose.foundation.layout.a_2.padding(androidx.compose.foundation.layout.c_2.fillMaxWidth(modifier,
                        1.0f), 0.0f, sectionSpacing, 0.0f, 0.0f, 13)
                    val buttonPolicy = s.n_2.maybeCachedBoxMeasurePolicy(topStart, false)
                    val buttonKeyHash = composerImpl.compoundKeyHash
                    val buttonLocals = composerImpl.currentCompositionLocalScope()
                    val buttonModifier = a0.a_2.materialize(composer, buttonPadded)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    O.d_2.set(composer, setMeasurePolicy, buttonPolicy)
                    O.d_2.set(composer, setLocalMap, buttonLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != buttonKeyHash) {
                        f0_2.setCompositeKeyHash(buttonKeyHash, composerImpl, buttonKeyHash, setKeyHash)
                    }
                    O.d_2.set(composer, setModifier, buttonModifier)
                    // The same callback serves both the OK button and the close button below, so
                    // both ways of leaving the card run identical code.
                    val onClick = capture as () -> Unit
                    composer.compose { PrimaryButton("ОК", onClick = onClick) }
                    composerImpl.end(true)
                    // The first end(true) above closes the button container and this one closes
                    // the scrollable column. The close button that follows is therefore a child of
                    // the card container, which is why boxScope.align can place it. Moving this
                    // call below the close button would put it inside the column.
                    composerImpl.end(true)

                    // close button in the top-end corner of the card
                    val closeClickable = androidx.compose.foundation.a_2.clickable(7, onClick,
                        androidx.compose.foundation.a_2.background(M0.r_2.clip(androidx.compose.foundation.layout.c_2.size(androidx.compose.foundation.layout.a_2.padding(with(boxScope) { modifier.align(
                            Alignment.TopEnd) }, 10f), 30f), circle), Color(337455910), rectShape), null,
                        false)
                    val closePolicy = s.n_2.maybeCachedBoxMeasurePolicy(center, false)
                    val closeKeyHash = composerImpl.compoundKeyHash
                    val closeLocals = composerImpl.currentCompositionLocalScope()
                    val closeModifier = a0.a_2.materialize(composer, closeClickable)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    O.d_2.set(composer, setMeasurePolicy, closePolicy)
                    O.d_2.set(composer, setLocalMap, closeLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != closeKeyHash) {
                        f0_2.setCompositeKeyHash(closeKeyHash, composerImpl, closeKeyHash, setKeyHash)
                    }
                    O.d_2.set(composer, setModifier, closeModifier)
                    // The close icon uses subtitleColor, so restyling the subtitle also recolors
                    // this icon.
                    L.C_2.Icon(C2.o_2.close(), null,
                        androidx.compose.foundation.layout.c_2.size(modifier, 17f), subtitleColor, composer, 432, 0)
                    composerImpl.end(true)
                    // Closes the card container opened first, after the close button has been
                    // added to it.
                    composerImpl.end(true)
                }
                return Unit
            }
        }
    }
}
