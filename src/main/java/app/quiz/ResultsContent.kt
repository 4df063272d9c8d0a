/*
 * Draws the bodies of three-argument composable lambdas that receive a scope, the Composer and a
 * Number of change flags, choosing what to draw by kind. Kind 0 shows a header row with a title
 * and run-count chip, a description, then either sorted result rows with an average accuracy line
 * or an empty-state message. Kind 1 draws a rounded card with centered placeholder text in palette
 * colors, kind 2 hands activities to ChatComposables.ActivityList, and any other kind remembers an
 * ActionInvoker for ChatComposables.ActionEntry. Each branch first tests the flags for a skip, and
 * closes every node and group it opens.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.quiz

import A.InlineSteps
import O.currentCompositionLocalScope
import O.end
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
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

    /**
     * Each branch casts p2 to Composer and p3 to Number itself; a wrong type throws
     * ClassCastException, and every path returns Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        // kind is fixed at construction, so one instance always draws the same slot.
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
                    // skipToGroupEnd moves the composer past everything this lambda emitted last
                    // time, leaving that UI as it was.
                    composer.skipToGroupEnd()
                } else {
                    // The same vertical alignment serves the header row and every result row.
                    val alignment = Alignment.CenterVertically
                    // The bare Modifier companion is the empty starting chain that each child
                    // modifier below is built on.
                    val modifier = Modifier
                    // Header row: title and progress chip
                    val rowPolicy = s.RowBridge.rowMeasurePolicy(Arrangement.Start, alignment, composer, 48)
                    val impl = composer
                    val keyHash = impl.compoundKeyHash
                    val locals = impl.currentCompositionLocalScope()
                    val nodeModifier = a0.MaterializeBridge.materialize(composer, modifier)
                    val factory = y0.ComposeUiNodeCompanion.Constructor
                    // startReusableNode() opens a node that the end(true) after the chip closes. Every startReusableNode()
                    // in this file is paired with one end(true).
                    impl.startReusableNode()
                    // On first composition inserting is true and the factory builds a new layout
                    // node; on recomposition the existing node at this position is reused.
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    // The policy, locals, key hash and modifier are set in this order on the node
                    // just created or reused.
                    O.RuntimeBridge.set(composer, y0.ComposeUiNodeCompanion.SetMeasurePolicy, rowPolicy)
                    O.RuntimeBridge.set(composer, y0.ComposeUiNodeCompanion.SetResolvedCompositionLocals, locals)
                    val keyHashSetter = y0.ComposeUiNodeCompanion.SetCompositeKeyHash
                    // The hash setter runs only when inserting is set or rememberedValue() differs from
                    // keyHash, so an unchanged hash is not written again.
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        InlineSteps.setCompositeKeyHash(keyHash, impl, keyHash, keyHashSetter)
                    }
                    O.RuntimeBridge.set(composer, y0.ComposeUiNodeCompanion.SetModifier, nodeModifier)
                    // titleColor is read once here and also colors the empty-state message further
                    // down.
                    val titleColor = AppColors.textPrimary
                    val titleFont = AppFonts.display
                    val titleWeight = FontWeight.Bold
                    val titleSize = M0.UnitsAndSaveable.sp(16)
                    // The weight of 1 lets the title take the row width left after the chip, which
                    // has no weight and keeps its own size.
                    L.TextBridge.Text(
                        "Тренажёр общения",
                        s.RowScopeBridge.weight(modifier, 1.0f), titleColor, titleSize, null, titleWeight, titleFont, 0L, null,
                        null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 130960,
                    )
                    // value is cast to List<EmulatorRun> only inside the body that was not
                    // skipped, so a skipped pass never casts it.
                    val results = value as List<EmulatorRun>
                    // The count is the number of stored runs; for example, two results give "2 из
                    // 3", and an empty list gives "0 из 3", the same text the other branch would
                    // build.
                    val summary = if (results.isEmpty()) "0 из 3" else "${results.size} из 3"
                    val chipColor = Color(4287393055L)
                    val bodyFont = AppFonts.body
                    val chipWeight = FontWeight.SemiBold
                    val chipSize = M0.UnitsAndSaveable.sp(12.5)
                    // radius is used twice: as the chip's corner radius and as the first padding
                    // value beside 4f.
                    val radius = 10f
                    // The chip modifier is clipped first, then given the tinted background, then
                    // padded, so the fill follows the rounded shape and the padding lies inside
                    // it.
                    L.TextBridge.Text(
                        summary,
                        androidx.compose.foundation.layout.PaddingBridge.padding(
                            androidx.compose.foundation.BackgroundAndClickable.background(
                                M0.ClipBridge.clip(modifier, z.ShapeBridge.RoundedCornerShape(radius)),
                                h0.ColorBridge.copy(Color(4291404327L), 0.14f),
                                RectangleShape,
                            ),
                            radius, 4f,
                        ),
                        chipColor, chipSize, null, chipWeight, bodyFont, 0L, null, null,
                        0L, 0, false, 0, 0, null, null, composer, 200064, 0, 130960,
                    )
                    impl.end(true)
                    // The description sits below the header row, outside its node, since that row
                    // was closed just before.
                    val mutedColor = AppColors.textMuted
                    val descriptionSize = M0.UnitsAndSaveable.sp(11.5)
                    val descriptionLineHeight = M0.UnitsAndSaveable.sp(16)
                    L.TextBridge.Text(
                        "Эмулятор диалогов из раздела «Женщины»: " +
                            "учит правильному тону первого сообщения, пауз и приглашения на встречу.",
                        androidx.compose.foundation.layout.PaddingBridge.padding(modifier, 0.0f, 3f, 0.0f, 0.0f, 13), mutedColor,
                        descriptionSize, null, null, bodyFont, 0L, null, null, descriptionLineHeight, 0, false, 0, 0,
                        null, null, composer, 3126, 6, 129968,
                    )
                    // The branch is chosen on the same list that fed the chip, so the count and
                    // the rows agree.
                    if (results.isNotEmpty()) {
                        // Two nested groups open here. The two end(false) calls after the loop
                        // close them, inner first.
                        impl.startReplaceGroup(1886317229)
                        impl.startReplaceGroup(-1878812340)
                        // One row per result
                        for (result in results.sortedWith(ValueComparator(2))) {
                            // A result whose scenarioId matches no entry in ScenarioScreens.kt
                            // still gets a row, titled with the raw id.
                            val scenario = scenarios.firstOrNull { it.id == result.scenarioId }
                            // Each row gets the full width before its padding is added.
                            val itemModifier = androidx.compose.foundation.layout.PaddingBridge.padding(
                                androidx.compose.foundation.layout.SizeBridge.fillMaxWidth(modifier, 1.0f),
                                0.0f, 8f, 0.0f, 0.0f, 13,
                            )
                            // Each row builds its own measure policy, key hash and locals, since
                            // the composer position differs for each row.
                            val itemPolicy = s.RowBridge.rowMeasurePolicy(Arrangement.Start, alignment, composer, 48)
                            val itemKeyHash = impl.compoundKeyHash
                            val itemLocals = impl.currentCompositionLocalScope()
                            val itemNodeModifier = a0.MaterializeBridge.materialize(composer, itemModifier)
                            val itemFactory = y0.ComposeUiNodeCompanion.Constructor
                            // Each result opens its own row node here, closed by the end(true) at
                            // the bottom of the loop, so nodes stay balanced however many results
                            // there are.
                            impl.startReusableNode()
                            if (impl.inserting) {
                                impl.createNode(itemFactory)
                            } else {
                                impl.useNode()
                            }
                            O.RuntimeBridge.set(composer, y0.ComposeUiNodeCompanion.SetMeasurePolicy, itemPolicy)
                            O.RuntimeBridge.set(composer, y0.ComposeUiNodeCompanion.SetResolvedCompositionLocals, itemLocals)
                            val itemKeyHashSetter = y0.ComposeUiNodeCompanion.SetCompositeKeyHash
                            if (impl.inserting || impl.rememberedValue() != itemKeyHash) {
                                InlineSteps.setCompositeKeyHash(itemKeyHash, impl, itemKeyHash, itemKeyHashSetter)
                            }
                            O.RuntimeBridge.set(composer, y0.ComposeUiNodeCompanion.SetModifier, itemNodeModifier)
                            val name = if (scenario != null) scenario.title else result.scenarioId
                            val nameColor = AppColors.textMuted
                            val itemFont = AppFonts.body
                            val nameSize = M0.UnitsAndSaveable.sp(12)
                            L.TextBridge.Text(
                                name, s.RowScopeBridge.weight(modifier, 1.0f), nameColor, nameSize, null, null, itemFont,
                                0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 130992,
                            )
                            // For example, best 2, steps 3 and attempts 5 give "лучший 2/3 ·
                            // попыток 5".
                            val stats = "лучший ${result.best}/${result.steps} · попыток ${result.attempts}"
                            val statsColor = AppColors.accent
                            val statsWeight = FontWeight.SemiBold
                            // The stats text has no modifier and keeps its natural width, while
                            // the name beside it takes the rest through its weight.
                            L.TextBridge.Text(
                                stats, null, statsColor, M0.UnitsAndSaveable.sp(12), null, statsWeight, itemFont, 0L, null,
                                null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 130962,
                            )
                            impl.end(true)
                        }
                        impl.end(false)
                        // This line runs only with at least one result, so average() never sees an
                        // empty list, which would give NaN. For example, 2/3 and 3/3 average
                        // 0.8333, and toInt truncates ×100 to 83. A count of 0 divides in Double
                        // and gives NaN or Infinity instead of throwing.
                        val average = results.map { it.best.toDouble() / it.steps }.average()
                        // For example, an average of 0.5 gives "Средняя точность ответов: 50% —
                        // …".
                        val accuracy = "Средняя точность ответов: ${(average * 100).toInt()}" +
                            "% — с каждым прохождением пояснения запоминаются сами."
                        val accuracyColor = AppColors.textMuted
                        val accuracyFont = AppFonts.body
                        val accuracySize = M0.UnitsAndSaveable.sp(11)
                        L.TextBridge.Text(
                            accuracy,
                            androidx.compose.foundation.layout.PaddingBridge.padding(modifier, 0.0f, 8f, 0.0f, 0.0f, 13),
                            accuracyColor, accuracySize, null, null, accuracyFont, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer, 3120, 0, 130992,
                        )
                        impl.end(false)
                    } else {
                        // The empty case opens its own keyed group, and the end(false) below
                        // closes it. Either branch therefore leaves the opens and closes balanced.
                        impl.startReplaceGroup(1886028092)
                        val emptySize = M0.UnitsAndSaveable.sp(12.5)
                        val emptyLineHeight = M0.UnitsAndSaveable.sp(18)
                        // The empty message reuses the title color rather than the muted one used
                        // for the description.
                        L.TextBridge.Text(
                            "Пока ни одного прохождения. " +
                                "Откройте «Женщины» → карточка «Эмулятор общения» внизу раздела.",
                            androidx.compose.foundation.layout.PaddingBridge.padding(modifier, 0.0f, 8f, 0.0f, 0.0f, 13),
                            titleColor, emptySize, null, null, bodyFont, 0L, null, null, emptyLineHeight, 0, false,
                            0, 0, null, null, composer, 3126, 6, 129968,
                        )
                        impl.end(false)
                    }
                }
                return Unit
            }
            1 -> {
                // Kinds 1, 2 and the rest receive a LazyItemScope, unlike kind 0's ColumnScope; a
                // wrong scope type throws on this cast.
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Clipping before the background keeps the palette fill inside the 16-unit
                    // rounded corners.
                    val cardModifier = M0.ClipBridge.clip(
                        androidx.compose.foundation.layout.SizeBridge.fillMaxWidth(Modifier, 1.0f),
                        z.ShapeBridge.RoundedCornerShape(16f),
                    )
                    // A value that is not a CardPalette throws here only when the body runs, not
                    // when the branch is skipped.
                    val palette = value as CardPalette
                    val shape = RectangleShape
                    val boxModifier = androidx.compose.foundation.layout.PaddingBridge.padding(
                        androidx.compose.foundation.BackgroundAndClickable.background(cardModifier, palette.background, shape),
                        0.0f, 26f, 1,
                    )
                    // The box centers its single child, so the two-line message sits in the middle
                    // of the card.
                    val boxPolicy = s.BoxBridge.maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                    val impl = composer
                    val keyHash = impl.compoundKeyHash
                    val locals = impl.currentCompositionLocalScope()
                    val nodeModifier = a0.MaterializeBridge.materialize(composer, boxModifier)
                    val factory = y0.ComposeUiNodeCompanion.Constructor
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    O.RuntimeBridge.set(composer, y0.ComposeUiNodeCompanion.SetMeasurePolicy, boxPolicy)
                    O.RuntimeBridge.set(composer, y0.ComposeUiNodeCompanion.SetResolvedCompositionLocals, locals)
                    val keyHashSetter = y0.ComposeUiNodeCompanion.SetCompositeKeyHash
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        InlineSteps.setCompositeKeyHash(keyHash, impl, keyHash, keyHashSetter)
                    }
                    O.RuntimeBridge.set(composer, y0.ComposeUiNodeCompanion.SetModifier, nodeModifier)
                    val bodyFont = AppFonts.body
                    val fontSize = M0.UnitsAndSaveable.sp(13)
                    val centered = TextAlign.Center
                    // The \n splits the message into two lines, each centered by TextAlign.Center.
                    L.TextBridge.Text(
                        "Пока никто не ответил.\nВаш ответ будет первым!",
                        null, palette.textColor, fontSize, null, null, bodyFont, 0L, null, centered, 0L, 0, false, 0, 0,
                        null, null, composer, 3078, 0, 130482,
                    )
                    // Closes the box node opened above; the card holds only this text.
                    impl.end(true)
                }
                return Unit
            }
            // Kind 2 opens no node or group itself and leaves all layout to ActivityList, called
            // through composer.compose.
            2 -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The response's activities are passed on as they are; how they look is left
                    // to ActivityList.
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
                    // This group is closed by the end(false) just before ActionEntry, so the
                    // remembered slot sits inside it.
                    impl.startReplaceGroup(1868966748)
                    val callback = value as (Any?) -> Any?
                    val changed = impl.changed(callback)
                    // A new ActionInvoker is built only when changed reports that the callback
                    // changed, or when the slot still holds Composer.Empty. Otherwise the stored
                    // instance is reused, so ActionEntry gets the same action across
                    // recompositions.
                    var remembered = impl.rememberedValue()
                    if (changed || remembered === Composer.Empty) {
                        remembered = ActionInvoker(20, callback)
                        impl.updateRememberedValue(remembered)
                    }
                    val action = remembered as () -> Any?
                    impl.end(false)
                    // ActionEntry receives a fresh lambda on each run, but it forwards to the
                    // remembered action, so the work done stays tied to the stored ActionInvoker.
                    impl.compose { ChatComposables.ActionEntry { action() } }
                }
                return Unit
            }
        }
    }
}
