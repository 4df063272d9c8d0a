@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.chat

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materialize
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.callbacks.FieldValueSetter
import app.callbacks.StateSetterAction
import app.theme.AppFontFamily
import app.theme.ColorBorder
import app.theme.ColorMuted
import app.theme.ColorText
import app.ui.compose

/**
 * text is a state holder read through value as a String. kind picks one of five bodies: a grid
 * panel, a hinted input, a delete row, the name field or the about field.
 */
@Suppress("UNCHECKED_CAST")
class SurveyFormContent(
    val text: MutableState<Any?>,
    val kind: Int
) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        when (kind) {
            0 -> {
                scope as AnimatedVisibilityScope
                composer as Composer
                (changed as Number).toInt()
                val cells = GridCells.Fixed(8)
                val size = Modifier.fillMaxWidth(1.0f).height(178.dp)
                val background = Color(4211081215L)
                val shape = RectangleShape
                // The fill and the ColorBorder pass share one shape, so a change to shape affects
                // both.
                val panel = size.background(background, shape).border(1.dp, ColorBorder, shape).padding(10.dp)
                // LazyVerticalGrid takes verticalSpacing before horizontalSpacing. Swapping the
                // arguments swaps 7 and 4.
                val horizontalSpacing = Arrangement.spacedBy(4.dp)
                val verticalSpacing = Arrangement.spacedBy(7.dp)
                val composerImpl = composer
                composerImpl.startReplaceGroup(1836139660)
                // Reuse the remembered grid content unless the state changed
                val stateChanged = composerImpl.changed(text)
                var gridContent = composerImpl.rememberedValue()
                // A new FieldValueSetter is built on the first pass, when the identity sentinel is
                // still stored, or when changed reports that text changed. Otherwise the stored
                // callback is reused, so the grid sees the same instance.
                if (stateChanged || gridContent === Composer.Empty) {
                    gridContent = FieldValueSetter(text, 16)
                    composerImpl.updateRememberedValue(gridContent)
                }
                composerImpl.endReplaceGroup()
                composerImpl.compose {
                    LazyVerticalGrid(cells, panel, verticalArrangement = verticalSpacing, horizontalArrangement = horizontalSpacing,
                        content = gridContent as LazyGridScope.() -> Unit)
                }
            }
            1 -> {
                val content = scope as (Any?, Any?) -> Any?
                composer as Composer
                val flags = (changed as Number).toInt()
                // When bits 2 and 4 are clear, changedInstance(content) adds 4 if true, else 2. For
                // example, flags 16 becomes 20 or 18.
                val dirty = if ((flags and 6) == 0) flags or (if (composer.changedInstance(content)) 4 else 2) else flags
                // 0x13 needs bits 16 and 2 with bit 1 clear, so 18 may take skipToGroupEnd() and 20 always
                // draws.
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val fill = Modifier.fillMaxWidth()
                    val measurePolicy = s.n_2.bandine(Alignment.CenterStart, false)
                    val composerImpl = composer
                    val keyHash = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materialized = composer.materialize(fill)
                    val factory = y0.j_2.honor
                    // Create or reuse the layout node, then apply policy, locals, key hash and modifier
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    O.d_2.tongs(composer, y0.j_2.coffer, measurePolicy)
                    O.d_2.tongs(composer, y0.j_2.bandine, localMap)
                    val setKeyHash = y0.j_2.drawerine
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        A.f0_2.grace(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    O.d_2.tongs(composer, y0.j_2.brocadeine, materialized)
                    composerImpl.startReplaceGroup(-792610141)
                    // Placeholder shown while the field is empty
                    if ((text.value as String).length == 0) {
                        composer.compose {
                            Text("Что напишете?", color = ColorMuted, fontSize = 12.sp, fontFamily = AppFontFamily,
                                overflow = TextOverflow.Ellipsis, maxLines = 1)
                        }
                    }
                    composerImpl.endReplaceGroup()
                    // Only bits 2, 4 and 8 of dirty reach content.
                    content(composer, dirty and 0xe)
                    composerImpl.endNode()
                }
            }
            2 -> {
                scope as LazyItemScope
                composer as Composer
                val flags = (changed as Number).toInt()
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // base stays separate because the subtitle builds its modifier from it, not
                    // from the clickable one.
                    val base = Modifier
                    val modifier = base.fillMaxWidth(1.0f)
                    val composerImpl = composer
                    composerImpl.startReplaceGroup(1292911831)
                    // Reuse the remembered click handler unless the state changed
                    val stateChanged = composerImpl.changed(text)
                    var onClick = composerImpl.rememberedValue()
                    // StateSetterAction 23 is rebuilt only on the first pass or after text changes, so
                    // the click modifier keeps one handler.
                    if (stateChanged || onClick === Composer.Empty) {
                        onClick = StateSetterAction(text, 23)
                        composerImpl.updateRememberedValue(onClick)
                    }
                    composerImpl.endReplaceGroup()
                    val clickable = modifier.clickable(onClick = onClick as () -> Unit)
                        .padding(top = 32.dp, bottom = 12.dp)
                    val alignment = Alignment.CenterHorizontally
                    val measurePolicy = s.u_2.casketine(Arrangement.Top, alignment, composerImpl, 48)
                    val keyHash = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materialized = composerImpl.materialize(clickable)
                    val factory = y0.j_2.honor
                    // Create or reuse the layout node, then apply policy, locals, key hash and modifier
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    O.d_2.tongs(composerImpl, y0.j_2.coffer, measurePolicy)
                    O.d_2.tongs(composerImpl, y0.j_2.bandine, localMap)
                    val setKeyHash = y0.j_2.drawerine
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        A.f0_2.grace(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    O.d_2.tongs(composerImpl, y0.j_2.brocadeine, materialized)
                    // The title is size 13 at 0.85 of ColorText's alpha. The subtitle below is
                    // size 11 in ColorMuted.
                    composerImpl.compose {
                        Text("Удалить анкету", color = ColorText.copy(alpha = 0.85f), fontSize = 13.sp,
                            fontFamily = AppFontFamily, textDecoration = TextDecoration.Underline)
                    }
                    val subtitleSize = 11.sp
                    composerImpl.compose {
                        Text("Это действие необратимо", base.padding(top = 4.dp), color = ColorMuted,
                            fontSize = subtitleSize, fontFamily = AppFontFamily)
                    }
                    composerImpl.endNode()
                }
            }
            3 -> {
                scope as LazyItemScope
                composer as Composer
                val flags = (changed as Number).toInt()
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // value is read before the handler is remembered, so each pass shows the
                    // current string.
                    val value = text.value as String
                    val composerImpl = composer
                    // This group key differs from the about field's, keeping FieldValueSetter 20 and 21
                    // apart, though both use the same text.
                    composerImpl.startReplaceGroup(1342956582)
                    val stateChanged = composerImpl.changed(text)
                    var onValueChange = composerImpl.rememberedValue()
                    if (stateChanged || onValueChange === Composer.Empty) {
                        onValueChange = FieldValueSetter(text, 20)
                        composerImpl.updateRememberedValue(onValueChange)
                    }
                    composerImpl.endReplaceGroup()
                    // Only the label distinguishes this field from the other.
                    composerImpl.compose { ProfileTextField("Имя", value, onValueChange as (String) -> Unit) }
                }
            }
            else -> {
                scope as LazyItemScope
                composer as Composer
                val flags = (changed as Number).toInt()
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val value = text.value as String
                    val composerImpl = composer
                    // This group key differs from the name field's, so this FieldValueSetter 21 is
                    // remembered separately.
                    composerImpl.startReplaceGroup(1342958822)
                    val stateChanged = composerImpl.changed(text)
                    var onValueChange = composerImpl.rememberedValue()
                    if (stateChanged || onValueChange === Composer.Empty) {
                        onValueChange = FieldValueSetter(text, 21)
                        composerImpl.updateRememberedValue(onValueChange)
                    }
                    composerImpl.endReplaceGroup()
                    composerImpl.compose { ProfileTextField("О себе", value, onValueChange as (String) -> Unit) }
                }
            }
        }
        return Unit
    }
}
