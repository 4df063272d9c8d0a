@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.cards

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.FontFamilies
import app.ui.compose

class AnimatedStepContent(
    @JvmField val colors: SurveyState,
    @JvmField val ideas: List<DateIdea>,
) : (AnimatedContentScope, String, Composer, Int) -> Unit {

    override fun invoke(scope: AnimatedContentScope, title: String, composer: Composer, changed: Int) {
        val base = Modifier
        val columnModifier = base.fillMaxWidth(1.0f).padding(16f.dp)
        val measurePolicy = s.u_2.casketine(Arrangement.Top, Alignment.Start, composer, 0)
        val composerImpl = composer
        val compositeKey = composerImpl.compoundKeyHash
        val locals = composerImpl.currentCompositionLocalMap
        val materialized = composer.materialize(columnModifier)
        val factory = y0.j_2.honor
        composerImpl.startReusableNode()
        // Create the layout node on first insert, otherwise reuse it.
        if (composerImpl.inserting) {
            composerImpl.createNode(factory)
        } else {
            composerImpl.useNode()
        }
        O.d_2.tongs(composer, y0.j_2.coffer, measurePolicy)
        O.d_2.tongs(composer, y0.j_2.bandine, locals)
        val setCompositeKey = y0.j_2.drawerine
        // The composite key is written only on first insert or when the stored key differs.
        if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKey) {
            A.f0_2.grace(compositeKey, composerImpl, compositeKey, setCompositeKey)
        }
        O.d_2.tongs(composer, y0.j_2.brocadeine, materialized)
        val heading = FontFamilies.heading
        val titleWeight = FontWeight.Bold
        val titleSize = 17.sp
        val titleLineHeight = 22.sp
        composer.compose { Text(title, color = colors.textColor, fontSize = titleSize, fontWeight = titleWeight, fontFamily = heading, lineHeight = titleLineHeight) }
        // first throws NoSuchElementException when no idea has this title. With duplicate titles,
        // the earliest match in the list is shown.
        val idea = ideas.first { item -> item.title == title }
        val body = FontFamilies.body
        val descriptionSize = 13.sp
        val descriptionLineHeight = 18.sp
        val descriptionModifier = base.padding(top = 6f.dp)
        composer.compose { Text(idea.description, modifier = descriptionModifier, color = colors.mutedTextColor, fontSize = descriptionSize, fontFamily = body, lineHeight = descriptionLineHeight) }
        // Closes the column node started by startReusableNode(). Both texts must be emitted before this to stay
        // inside it.
        composerImpl.endNode()
    }
}
