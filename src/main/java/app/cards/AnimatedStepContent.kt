/*
 * Builds one card by hand through the composer. It opens a full-width column node padded by 16,
 * adds a bold heading showing the title it is given, and finds the idea with that title. It then
 * adds that idea's description in muted body text below, and closes the node. Both texts use the
 * colours from the shared SurveyState.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.cards

import O.currentCompositionLocalScope
import O.end
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import app.theme.FontFamilies

/**
 * Called with the animation scope, the title being shown, the composer and the changed flags, in
 * that order.
 */
class AnimatedStepContent(
    @JvmField val colors: SurveyState,
    @JvmField val ideas: List<DateIdea>,
) : (AnimatedContentScope, String, Composer, Int) -> Unit {

    override fun invoke(scope: AnimatedContentScope, title: String, composer: Composer, changed: Int) {
        val base = Modifier
        val columnModifier = androidx.compose.foundation.layout.PaddingBridge.padding(
            androidx.compose.foundation.layout.SizeBridge.fillMaxWidth(base, 1.0f), 16f
        )
        val measurePolicy = s.ColumnBridge.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
        val composerImpl = composer
        // The key and locals are read before the node starts so they can be applied to the node
        // created or reused below.
        val compositeKey = composerImpl.compoundKeyHash
        val locals = composerImpl.currentCompositionLocalScope()
        val materialized = a0.MaterializeBridge.materialize(composer, columnModifier)
        val factory = y0.ComposeUiNodeCompanion.Constructor
        composerImpl.startReusableNode()
        // Create the layout node on first insert, otherwise reuse it.
        if (composerImpl.inserting) {
            composerImpl.createNode(factory)
        } else {
            composerImpl.useNode()
        }
        O.RuntimeBridge.set(composer, y0.ComposeUiNodeCompanion.SetMeasurePolicy, measurePolicy)
        O.RuntimeBridge.set(composer, y0.ComposeUiNodeCompanion.SetResolvedCompositionLocals, locals)
        val setCompositeKey = y0.ComposeUiNodeCompanion.SetCompositeKeyHash
        // The key hash is written only on first insert or when the remembered key no longer
        // matches.
        if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKey) {
            A.InlineSteps.setCompositeKeyHash(compositeKey, composerImpl, compositeKey, setCompositeKey)
        }
        O.RuntimeBridge.set(composer, y0.ComposeUiNodeCompanion.SetModifier, materialized)
        val heading = FontFamilies.heading
        val titleWeight = FontWeight.Bold
        val titleSize = M0.UnitsAndSaveable.sp(17)
        val titleLineHeight = M0.UnitsAndSaveable.sp(22)
        // Shifting right by 3 and masking with 0xe moves the caller's change bits for title into
        // the slot of Text's first argument, so the title text can be skipped when it is
        // unchanged.
        L.TextBridge.Text(
            title, null, colors.textColor, titleSize, null, titleWeight, heading, 0L, null, null, titleLineHeight, 0,
            false, 0, 0, null, null, composer, ((changed shr 3) and 0xe) or 0x30c00, 6, 129938
        )
        // The first idea with an equal title wins. If no idea has that title, first throws
        // NoSuchElementException.
        val idea = ideas.first { item -> item.title == title }
        val body = FontFamilies.body
        val descriptionSize = M0.UnitsAndSaveable.sp(13)
        val descriptionLineHeight = M0.UnitsAndSaveable.sp(18)
        // Only the top gets padding, 6, which sets the description apart from the heading.
        val descriptionModifier = androidx.compose.foundation.layout.PaddingBridge.padding(base, 0.0f, 6f, 0.0f, 0.0f, 13)
        L.TextBridge.Text(
            idea.description, descriptionModifier, colors.mutedTextColor, descriptionSize, null, null, body, 0L, null,
            null, descriptionLineHeight, 0, false, 0, 0, null, null, composer, 3120, 6, 129968
        )
        // Closes the column node started by startReusableNode(). Both texts must be emitted before this to stay
        // inside it.
        composerImpl.end(true)
    }
}
