@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.callbacks

import A.f0_2
import L.Z_2
import O.olive
import O.onyx
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.quiz.Tab
import app.quiz.TabCard
import app.theme.ButtonLabels
import app.theme.FontFamilies
import app.ui.compose
import app.ui2.PrimaryButton
import h0.C_2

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
                    val labelSize = M0.b_2.engrave(13)
                    val labelLineHeight = M0.b_2.engrave(17)
                    Z_2.honor(capture as String, null, labelColor, labelSize, null, labelWeight, labelFont, 0L, null, null,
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
                    val modifier = a0.l_2.casketine
                    val fullWidth = androidx.compose.foundation.layout.c_2.arbor(modifier, 1.0f)
                    // Also used as the content column's bottom padding. Changing it moves both the
                    // card's side margin and the space under the button.
                    val outerPadding = 18f
                    val paddedCard = androidx.compose.foundation.layout.a_2.beryl(fullWidth, outerPadding, 0.0f, 2)
                    // Shared by the shadow, clip and border shapes so their outlines line up. It
                    // is also reused as the header icon size (26).
                    val cornerSize = 26f
                    val shadowedCard = M0.r_2.forge(M0.s_2.culetine(paddedCard, 16f, z.e_2.casketine(cornerSize),
                        h0.s_2.arbor(h0.s_2.honor, 0.16f), h0.s_2.arbor(ButtonLabels.accent, 0.25f), 4),
                        z.e_2.casketine(cornerSize))
                    val backgroundColor = h0.o_2.brocadeine(4294835188L)
                    val rectShape = h0.o_2.casketine
                    val borderedCard = M0.s_2.oliveine(androidx.compose.foundation.a_2.honor(shadowedCard, backgroundColor, rectShape),
                        1f, h0.o_2.arbor(773663526), z.e_2.casketine(cornerSize))
                    val topStart = a0.b_2.brocadeine
                    val cardPolicy = s.n_2.bandine(topStart, false)
                    val composerImpl = composer

                    // card container
                    val cardKeyHash = composerImpl.compoundKeyHash
                    val cardLocals = composerImpl.olive()
                    val cardModifier = a0.a_2.brocadeine(composer, borderedCard)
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
                    // The key hash is written only when inserting is set or the stored value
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
                    val scrollable = K0.e_2.patina(androidx.compose.foundation.layout.c_2.drawerine(modifier, 0.0f,
                        540f, 1), K0.e_2.lusterine(composer))
                    val sidePadding = 20f
                    val contentPadded = androidx.compose.foundation.layout.a_2.fortitude(scrollable, sidePadding, 22f, sidePadding, outerPadding)
                    val centerHorizontally = a0.b_2.garnet
                    val columnPolicy = s.u_2.casketine(s.i_2.arbor, centerHorizontally, composer, 48)
                    val columnKeyHash = composerImpl.compoundKeyHash
                    val columnLocals = composerImpl.olive()
                    val columnModifier = a0.a_2.brocadeine(composer, contentPadded)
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
                    val badgeSize = androidx.compose.foundation.layout.c_2.beryl(modifier, 56f)
                    val circle = z.e_2.casketine
                    val clippedBadge = M0.r_2.forge(badgeSize, circle)
                    val gradientStart = h0.o_2.brocadeine(4279527503L)
                    val gradientEnd = h0.o_2.brocadeine(4280974691L)
                    val gradientColors = arrayOf(h0.s_2(gradientStart), h0.s_2(gradientEnd))
                    val gradient = C2.o_2.annealine(gradientColors)
                    val gradientBadge = androidx.compose.foundation.a_2.casketine(clippedBadge,
                        C_2(gradient, 0L, 9187343241974906880L, 0), null, 6)
                    val center = a0.b_2.claspine
                    val badgePolicy = s.n_2.bandine(center, false)
                    val badgeKeyHash = composerImpl.compoundKeyHash
                    val badgeLocals = composerImpl.olive()
                    val badgeModifier = a0.a_2.brocadeine(composer, gradientBadge)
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
                    val headerIcon = d2.a_2.twill()
                    val white = h0.s_2.arbor
                    L.C_2.casketine(headerIcon, null, androidx.compose.foundation.layout.c_2.beryl(modifier, cornerSize), white,
                        composer, 3504, 0)
                    // Closes the badge before the title, so the title and subtitle sit in the
                    // column as siblings of the badge.
                    composerImpl.onyx(true)

                    // title and subtitle
                    val titleColor = ButtonLabels.textPrimary
                    val headingFont = FontFamilies.heading
                    val titleWeight = FontWeight.Bold
                    val titleSize = M0.b_2.engrave(19)
                    val titleLineHeight = M0.b_2.engrave(25)
                    Z_2.honor("Перед Вами виртуальный тренажёр знакомств",
                        androidx.compose.foundation.layout.a_2.forge(modifier, 0.0f, 12f, 0.0f, 0.0f, 13),
                        titleColor, titleSize, null, titleWeight, headingFont, 0L, null, TextAlign.Center, titleLineHeight, 0,
                        false, 0, 0, null, null, composer, 199734, 6, 129424)
                    val subtitleColor = ButtonLabels.textSecondary
                    val bodyFont = FontFamilies.body
                    val subtitleSize = M0.b_2.engrave(13)
                    val subtitleLineHeight = M0.b_2.engrave(19)
                    Z_2.honor("Спокойная тренировка перед реальными встречами: смотрите анкеты, собирайте симпатии, репетируйте первые сообщения — без регистрации.",
                        androidx.compose.foundation.layout.a_2.forge(modifier, 0.0f, 8f, 0.0f, 0.0f, 13), subtitleColor,
                        subtitleSize, null, null, bodyFont, 0L, null, TextAlign.Center, subtitleLineHeight, 0, false, 0, 0,
                        null, null, composer, 3126, 6, 129456)

                    // list of sections
                    val fullWidthList = androidx.compose.foundation.layout.c_2.arbor(modifier, 1.0f)
                    // Used as the top padding of both the section list and the confirm button,
                    // keeping the two gaps equal.
                    val sectionSpacing = 14f
                    val listPadded = androidx.compose.foundation.layout.a_2.forge(fullWidthList, 0.0f, sectionSpacing, 0.0f, 0.0f, 13)
                    val listPolicy = s.u_2.casketine(Arrangement.spacedBy(9f.dp), a0.b_2.onyx, composer, 6)
                    val listKeyHash = composerImpl.compoundKeyHash
                    val listLocals = composerImpl.olive()
                    val listModifier = a0.a_2.brocadeine(composer, listPadded)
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
                    composer.compose {
                        TabCard(Tab.OVERVIEW.icon(false), "Обзор",
                            "«Выбор дня» из двух анкет, опрос дня и свежий совет на утро.",
                        )
                        TabCard(Tab.VITRINE.icon(false), "Женщины",
                            "Колода «нравится / мимо» — понравившиеся анкеты собираются в личную коллекцию на устройстве.",
                        )
                        // This entry has no Tab of its own, so its icon comes from d2.a_2.fortitude()
                        // rather than Tab.icon.
                        TabCard(d2.a_2.fortitude(),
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
                    composerImpl.onyx(true)

                    // confirm button
                    val buttonPadded = androidx.compose.foundation.layout.a_2.forge(androidx.compose.foundation.layout.c_2.arbor(modifier,
                        1.0f), 0.0f, sectionSpacing, 0.0f, 0.0f, 13)
                    val buttonPolicy = s.n_2.bandine(topStart, false)
                    val buttonKeyHash = composerImpl.compoundKeyHash
                    val buttonLocals = composerImpl.olive()
                    val buttonModifier = a0.a_2.brocadeine(composer, buttonPadded)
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
                    composerImpl.onyx(true)
                    // The first onyx(true) above closes the button container and this one closes
                    // the scrollable column. The close button that follows is therefore a child of
                    // the card container, which is why boxScope.align can place it. Moving this
                    // call below the close button would put it inside the column.
                    composerImpl.onyx(true)

                    // close button in the top-end corner of the card
                    val closeClickable = androidx.compose.foundation.a_2.coffer(7, onClick,
                        androidx.compose.foundation.a_2.honor(M0.r_2.forge(androidx.compose.foundation.layout.c_2.beryl(androidx.compose.foundation.layout.a_2.claspine(with(boxScope) { modifier.align(
                            a0.b_2.coffer) }, 10f), 30f), circle), h0.o_2.arbor(337455910), rectShape), null,
                        false)
                    val closePolicy = s.n_2.bandine(center, false)
                    val closeKeyHash = composerImpl.compoundKeyHash
                    val closeLocals = composerImpl.olive()
                    val closeModifier = a0.a_2.brocadeine(composer, closeClickable)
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
                    L.C_2.casketine(C2.o_2.olive(), null,
                        androidx.compose.foundation.layout.c_2.beryl(modifier, 17f), subtitleColor, composer, 432, 0)
                    composerImpl.onyx(true)
                    // Closes the card container opened first, after the close button has been
                    // added to it.
                    composerImpl.onyx(true)
                }
                return Unit
            }
        }
    }
}
