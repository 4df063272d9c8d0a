@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.quiz

import A.f0_2
import O.olive
import O.onyx
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.style.TextAlign
import app.callbacks.ActionInvoker
import app.chat.ChatComposables
import app.components.CardPalette
import app.theme.AppColors
import app.theme.AppFonts
import app.ui.compose
import tech.evrotia.deep.wire.ActivityResponse

/**
 * Each kind draws one slot, and value holds what that kind reads: a List<EmulatorRun> for 0, a
 * CardPalette for 1, a ActivityResponse for 2, and a one-argument callback for any other kind. Any
 * other type throws ClassCastException at the cast.
 */
class ResultsContent(
    @JvmField val kind: Int,
    @JvmField val value: Any?,
) : (Any?, Any?, Any?) -> Any {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (kind) {
            0 -> {
                val scope = p1 as ColumnScope
                val composer = p2 as Composer
                // flags and 0x11 equals 16 only when bit 0x10 is set and bit 0x01 is clear. Only
                // then is getSkipping() asked, and a true answer takes the skipToGroupEnd() path instead of the
                // body.
                val flags = (p3 as Number).toInt()
                // Skip when the arguments did not change
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val alignment = a0.b_2.twill
                    val modifier = a0.l_2.casketine
                    // Header row: title and progress chip
                    val rowPolicy = s.n0_2.honor(s.i_2.casketine, alignment, composer, 48)
                    val impl = composer
                    val keyHash = impl.compoundKeyHash
                    val locals = impl.olive()
                    val nodeModifier = a0.a_2.brocadeine(composer, modifier)
                    val factory = y0.j_2.honor
                    // startReusableNode() opens a node that the onyx(true) after the chip closes. Every startReusableNode()
                    // in this file is paired with one onyx(true).
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    O.d_2.tongs(composer, y0.j_2.coffer, rowPolicy)
                    O.d_2.tongs(composer, y0.j_2.bandine, locals)
                    val keyHashSetter = y0.j_2.drawerine
                    // The hash setter runs only when inserting is set or rememberedValue() differs from
                    // keyHash, so an unchanged hash is not written again.
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        f0_2.grace(keyHash, impl, keyHash, keyHashSetter)
                    }
                    O.d_2.tongs(composer, y0.j_2.brocadeine, nodeModifier)
                    val titleColor = AppColors.textPrimary
                    val titleFont = AppFonts.display
                    val titleWeight = M0.B_2.fortitude
                    val titleSize = M0.b_2.engrave(16)
                    L.Z_2.honor(
                        "Тренажёр общения",
                        s.p0_2.honor(modifier, 1.0f), titleColor, titleSize, null, titleWeight, titleFont, 0L, null,
                        null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 130960,
                    )
                    val results = value as List<EmulatorRun>
                    // The denominator is fixed at 3, so two results give "2 из 3". An empty list
                    // prints "0 из 3", the same text the template would build.
                    val summary = if (results.isEmpty()) "0 из 3" else "${results.size} из 3"
                    val chipColor = h0.o_2.brocadeine(4287393055L)
                    val bodyFont = AppFonts.body
                    val chipWeight = M0.B_2.beryl
                    val chipSize = M0.b_2.spruce(12.5)
                    val radius = 10f
                    L.Z_2.honor(
                        summary,
                        androidx.compose.foundation.layout.a_2.villa(
                            androidx.compose.foundation.a_2.honor(
                                M0.r_2.forge(modifier, z.e_2.casketine(radius)),
                                h0.s_2.arbor(h0.o_2.brocadeine(4291404327L), 0.14f),
                                h0.o_2.casketine,
                            ),
                            radius, 4f,
                        ),
                        chipColor, chipSize, null, chipWeight, bodyFont, 0L, null, null,
                        0L, 0, false, 0, 0, null, null, composer, 200064, 0, 130960,
                    )
                    impl.onyx(true)
                    val mutedColor = AppColors.textMuted
                    val descriptionSize = M0.b_2.spruce(11.5)
                    val descriptionLineHeight = M0.b_2.engrave(16)
                    L.Z_2.honor(
                        "Эмулятор диалогов из раздела «Женщины»: " +
                            "учит правильному тону первого сообщения, пауз и приглашения на встречу.",
                        androidx.compose.foundation.layout.a_2.forge(modifier, 0.0f, 3f, 0.0f, 0.0f, 13), mutedColor,
                        descriptionSize, null, null, bodyFont, 0L, null, null, descriptionLineHeight, 0, false, 0, 0,
                        null, null, composer, 3126, 6, 129968,
                    )
                    if (results.isNotEmpty()) {
                        // Two nested groups open here. The two onyx(false) calls after the loop
                        // close them, inner first.
                        impl.startReplaceGroup(1886317229)
                        impl.startReplaceGroup(-1878812340)
                        // One row per result
                        for (result in results.sortedWith(ValueComparator(2))) {
                            // A result whose scenarioId matches no entry in ScenarioScreens.kt
                            // still gets a row, titled with the raw id.
                            val scenario = scenarios.firstOrNull { it.id == result.scenarioId }
                            val itemModifier = androidx.compose.foundation.layout.a_2.forge(
                                androidx.compose.foundation.layout.c_2.arbor(modifier, 1.0f),
                                0.0f, 8f, 0.0f, 0.0f, 13,
                            )
                            val itemPolicy = s.n0_2.honor(s.i_2.casketine, alignment, composer, 48)
                            val itemKeyHash = impl.compoundKeyHash
                            val itemLocals = impl.olive()
                            val itemNodeModifier = a0.a_2.brocadeine(composer, itemModifier)
                            val itemFactory = y0.j_2.honor
                            impl.startReusableNode()
                            if (impl.inserting) {
                                impl.createNode(itemFactory)
                            } else {
                                impl.useNode()
                            }
                            O.d_2.tongs(composer, y0.j_2.coffer, itemPolicy)
                            O.d_2.tongs(composer, y0.j_2.bandine, itemLocals)
                            val itemKeyHashSetter = y0.j_2.drawerine
                            if (impl.inserting || impl.rememberedValue() != itemKeyHash) {
                                f0_2.grace(itemKeyHash, impl, itemKeyHash, itemKeyHashSetter)
                            }
                            O.d_2.tongs(composer, y0.j_2.brocadeine, itemNodeModifier)
                            val name = if (scenario != null) scenario.title else result.scenarioId
                            val nameColor = AppColors.textMuted
                            val itemFont = AppFonts.body
                            val nameSize = M0.b_2.engrave(12)
                            L.Z_2.honor(
                                name, s.p0_2.honor(modifier, 1.0f), nameColor, nameSize, null, null, itemFont,
                                0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 130992,
                            )
                            // For example, best 2, steps 3 and attempts 5 give "лучший 2/3 ·
                            // попыток 5".
                            val stats = "лучший ${result.best}/${result.steps} · попыток ${result.attempts}"
                            val statsColor = AppColors.accent
                            val statsWeight = M0.B_2.beryl
                            L.Z_2.honor(
                                stats, null, statsColor, M0.b_2.engrave(12), null, statsWeight, itemFont, 0L, null,
                                null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 130962,
                            )
                            impl.onyx(true)
                        }
                        impl.onyx(false)
                        // This line runs only with at least one result, so average() never sees an
                        // empty list, which would give NaN. For example, 2/3 and 3/3 average
                        // 0.8333, and toInt truncates ×100 to 83. A count of 0 divides in Double
                        // and gives NaN or Infinity instead of throwing.
                        val average = results.map { it.best.toDouble() / it.steps }.average()
                        val accuracy = "Средняя точность ответов: ${(average * 100).toInt()}" +
                            "% — с каждым прохождением пояснения запоминаются сами."
                        val accuracyColor = AppColors.textMuted
                        val accuracyFont = AppFonts.body
                        val accuracySize = M0.b_2.engrave(11)
                        L.Z_2.honor(
                            accuracy,
                            androidx.compose.foundation.layout.a_2.forge(modifier, 0.0f, 8f, 0.0f, 0.0f, 13),
                            accuracyColor, accuracySize, null, null, accuracyFont, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer, 3120, 0, 130992,
                        )
                        impl.onyx(false)
                    } else {
                        // The empty case opens its own keyed group, and the onyx(false) below
                        // closes it. Either branch therefore leaves the opens and closes balanced.
                        impl.startReplaceGroup(1886028092)
                        val emptySize = M0.b_2.spruce(12.5)
                        val emptyLineHeight = M0.b_2.engrave(18)
                        L.Z_2.honor(
                            "Пока ни одного прохождения. " +
                                "Откройте «Женщины» → карточка «Эмулятор общения» внизу раздела.",
                            androidx.compose.foundation.layout.a_2.forge(modifier, 0.0f, 8f, 0.0f, 0.0f, 13),
                            titleColor, emptySize, null, null, bodyFont, 0L, null, null, emptyLineHeight, 0, false,
                            0, 0, null, null, composer, 3126, 6, 129968,
                        )
                        impl.onyx(false)
                    }
                }
                return Unit
            }
            1 -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val cardModifier = M0.r_2.forge(
                        androidx.compose.foundation.layout.c_2.arbor(a0.l_2.casketine, 1.0f),
                        z.e_2.casketine(16f),
                    )
                    val palette = value as CardPalette
                    val shape = h0.o_2.casketine
                    val boxModifier = androidx.compose.foundation.layout.a_2.beryl(
                        androidx.compose.foundation.a_2.honor(cardModifier, palette.background, shape),
                        0.0f, 26f, 1,
                    )
                    val boxPolicy = s.n_2.bandine(a0.b_2.claspine, false)
                    val impl = composer
                    val keyHash = impl.compoundKeyHash
                    val locals = impl.olive()
                    val nodeModifier = a0.a_2.brocadeine(composer, boxModifier)
                    val factory = y0.j_2.honor
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    O.d_2.tongs(composer, y0.j_2.coffer, boxPolicy)
                    O.d_2.tongs(composer, y0.j_2.bandine, locals)
                    val keyHashSetter = y0.j_2.drawerine
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        f0_2.grace(keyHash, impl, keyHash, keyHashSetter)
                    }
                    O.d_2.tongs(composer, y0.j_2.brocadeine, nodeModifier)
                    val bodyFont = AppFonts.body
                    val fontSize = M0.b_2.engrave(13)
                    val centered = TextAlign.Center
                    L.Z_2.honor(
                        "Пока никто не ответил.\nВаш ответ будет первым!",
                        null, palette.textColor, fontSize, null, null, bodyFont, 0L, null, centered, 0L, 0, false, 0, 0,
                        null, null, composer, 3078, 0, 130482,
                    )
                    impl.onyx(true)
                }
                return Unit
            }
            2 -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // This kind only hands the activities straight to ActivityList.
                    composer.compose { ChatComposables.ActivityList((value as ActivityResponse).activities) }
                }
                return Unit
            }
            else -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val impl = composer
                    // This group is closed by the onyx(false) just before ActionEntry, so the
                    // remembered slot sits inside it.
                    impl.startReplaceGroup(1868966748)
                    val callback = value as (Any?) -> Any?
                    val changed = impl.changed(callback)
                    // A new ActionInvoker is built only when changed reports that the callback
                    // changed, or when the slot still holds O.l_2.casketine. Otherwise the stored
                    // instance is reused, so ActionEntry gets the same action across
                    // recompositions.
                    var remembered = impl.rememberedValue()
                    if (changed || remembered === O.l_2.casketine) {
                        remembered = ActionInvoker(20, callback)
                        impl.updateRememberedValue(remembered)
                    }
                    val action = remembered as () -> Any?
                    impl.onyx(false)
                    impl.compose { ChatComposables.ActionEntry { action() } }
                }
                return Unit
            }
        }
    }
}
