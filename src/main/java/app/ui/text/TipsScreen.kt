/*
 * Builds the advice screen directly on the Compose runtime: it opens groups and layout nodes on
 * the composer itself and hands ordinary composables to it through compose. Three remembered
 * states drive it: the chosen category, the id of the opened article, and the read ids loaded from
 * ViewerStore. When that id matches an article, a fixed header and a scrolling body are emitted,
 * and a launched effect keyed on the id runs. Otherwise, a scrolling list is emitted: a heading
 * row, category chips, and one card per matching article. Each node start needs its endNode, and
 * each group start its end, in matching order.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("UNCHECKED_CAST")

package app.ui.text

import A.InlineSteps
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.materialize
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.callbacks.StateSetterAction
import app.quiz.AdviceArticle
import app.quiz.AdviceReadAction
import articles.ArticleData

import app.quiz.ViewerStore
import app.theme.Fonts
import app.theme.Palette
import app.ui.TintIcon
import app.ui.compose

/**
 * The advice articles ("Советы"): category chips over the article list; a tapped article opens
 * its text and is marked read.
 */
fun tipsScreen(changed: Int, composer: Composer) {
    val q = composer
    // Opens the restart group that is closed at the end of whichever branch runs. Its scope lets
    // the runtime rerun just this function when a state read inside it changes.
    q.startRestartGroup(-901597634)
    // changed is the caller's change mask. The function has no parameters, so 0 means nothing
    // forces a rerun, and while the composer is skipping, the previous output is kept whole.
    if (changed == 0 && q.skipping) {
        q.skipToGroupEnd()
    } else {
        val categoryKeys = arrayOf<Any>()
        q.startReplaceGroup(802796703)
        // Each remembered slot is created only when the stored value is the empty marker.
        // After that the same object is returned on every recomposition.
        var categoryInit = q.rememberedValue()
        // The sentinel is read once here and then reused to test every remembered slot below,
        // including the click actions and the effect.
        val empty = Composer.Empty
        if (categoryInit === empty) {
            // The factory lambda itself is remembered, so the same instance is passed on every
            // recomposition. The literal it returns is also the value that later means "show every
            // article".
            categoryInit = { mutableStateOf("\u0412\u0441\u0451") }
            q.updateRememberedValue(categoryInit)
        }
        val categoryFactory = categoryInit as () -> MutableState<Any?>
        q.endReplaceGroup()
        // The factory's type was widened to Any?, so every later read casts the value back to
        // String?.
        val selectedCategory = M0.UnitsAndSaveable.rememberSaveable(categoryKeys, null, categoryFactory, q, 3072, 6)
        val articleKeys = arrayOf<Any>()
        q.startReplaceGroup(802798823)
        var articleInit = q.rememberedValue()
        if (articleInit === empty) {
            // No article is open at first, so the first composition always takes the list path.
            articleInit = { mutableStateOf<String?>(null) }
            q.updateRememberedValue(articleInit)
        }
        val articleFactory = articleInit as () -> MutableState<Any?>
        q.endReplaceGroup()
        val selectedArticle = M0.UnitsAndSaveable.rememberSaveable(articleKeys, null, articleFactory, q, 3072, 6)
        q.startReplaceGroup(802800412)
        var readInit = q.rememberedValue()
        // The read ids are loaded once, when the slot is first filled. Later
        // recompositions reuse the stored state and do not reload.
        if (readInit === empty) {
            // Structural equality means writing a set equal to the current one does not notify
            // readers. Only a set with different contents changes the list's read markers.
            readInit = mutableStateOf(ViewerStore.readAdvice(), structuralEqualityPolicy())
            q.updateRememberedValue(readInit)
        }
        val readIds = readInit as MutableState<Set<String>>
        q.endReplaceGroup()
        // An id that matches no article yields null, and the list is shown instead of a
        // detail page.
        val value = selectedArticle.value as String?
        val article: AdviceArticle? = if (value != null) {
            // The search is linear over ArticleData.articles and repeats on every composition that
            // reaches this point.
            ArticleData.articles.firstOrNull { it.id == value }
        } else {
            null
        }
        // This group closes at the end of the detail branch but immediately in the list branch. As
        // a result, only detail content ever sits inside it.
        q.startReplaceGroup(802806454)
        val alignStart = Alignment.Start
        val base = Modifier
        // When an article is found, the detail view is emitted and the function returns early. The
        // list code below runs only when article is null.
        if (article != null) {
            // Article detail
            val fillWidth = Modifier.fillMaxWidth()
            // Unlike the list, this outer column does not scroll. Only the body column nested
            // inside it does, so the header stays in place.
            val columnModifier: Modifier = fillWidth.statusBarsPadding().navigationBarsPadding().padding(horizontal = 16f.dp)
            val top = Arrangement.Top
            val columnPolicy = s.ColumnBridge.columnMeasurePolicy(top, alignStart, q, 0)
            // The key hash and composition locals are read here, before the node opens, so they
            // belong to this node and not to one of its children.
            val hash = q.compoundKeyHash
            val locals = q.currentCompositionLocalMap
            // materialize resolves any composed modifier elements with this composer before the
            // modifier is handed to the node.
            val materialized: Modifier = q.materialize(columnModifier)
            val factory = y0.ComposeUiNodeCompanion.Constructor
            // Opens a layout node. On first composition the node is created from the factory; on
            // later ones the existing node is reused. The next lines pair the policy, locals, hash
            // and modifier with their setters. Everything emitted afterwards becomes a child until
            // the matching endNode.
            q.startReusableNode()
            if (q.inserting) {
                q.createNode(factory)
            } else {
                q.useNode()
            }
            val setPolicy = y0.ComposeUiNodeCompanion.SetMeasurePolicy
            O.RuntimeBridge.set(q, setPolicy, columnPolicy)
            val setLocals = y0.ComposeUiNodeCompanion.SetResolvedCompositionLocals
            O.RuntimeBridge.set(q, setLocals, locals)
            val setHash = y0.ComposeUiNodeCompanion.SetCompositeKeyHash
            // The key hash is written only for a new node, or when the remembered slot holds a
            // different hash. A steady recomposition skips the write.
            if (q.inserting || q.rememberedValue() != hash) {
                InlineSteps.setCompositeKeyHash(hash, q, hash, setHash)
            }
            val setModifier = y0.ComposeUiNodeCompanion.SetModifier
            O.RuntimeBridge.set(q, setModifier, materialized)
            val category = article.category
            q.startReplaceGroup(485189147)
            val changedArticle = q.changed(selectedArticle)
            var back = q.rememberedValue()
            // The back action is rebuilt when selectedArticle changes, so it always clears
            // the current state object.
            if (changedArticle || back === empty) {
                back = StateSetterAction(selectedArticle, 4)
                q.updateRememberedValue(back)
            }
            val onBack = back as () -> Unit
            q.endReplaceGroup()
            // compose runs the composable with this composer. Because the outer column is still
            // open, ArticleHeader's output becomes its first child.
            q.compose { ArticleHeader(
                onBack, category,
                "${article.minutes} \u043c\u0438\u043d \u0447\u0442\u0435\u043d\u0438\u044f"
            ) }
            // The body column fills the width under the header and scrolls on its own remembered
            // scroll state. Its 24dp bottom padding is inside the scroll, so the last line can
            // scroll clear of the edge.
            val bodyModifier: Modifier = fillWidth.verticalScroll(K0.ScrollAndAnimatedContent.rememberScrollState(q)).padding(bottom = 24f.dp)
            val bodyPolicy = s.ColumnBridge.columnMeasurePolicy(top, alignStart, q, 0)
            val bodyHash = q.compoundKeyHash
            val bodyLocals = q.currentCompositionLocalMap
            val bodyMaterialized: Modifier = q.materialize(bodyModifier)
            // These are the same open-and-fill steps as for the outer column, with the same
            // factory and setters, now for the nested body column.
            q.startReusableNode()
            if (q.inserting) {
                q.createNode(factory)
            } else {
                q.useNode()
            }
            O.RuntimeBridge.set(q, setPolicy, bodyPolicy)
            O.RuntimeBridge.set(q, setLocals, bodyLocals)
            if (q.inserting || q.rememberedValue() != bodyHash) {
                InlineSteps.setCompositeKeyHash(bodyHash, q, bodyHash, setHash)
            }
            O.RuntimeBridge.set(q, setModifier, bodyMaterialized)
            val title = article.title
            val ink = Palette.ink
            val display = Fonts.display
            val bold = FontWeight.Bold
            // The title is the body's first child: 22sp text on 29sp lines.
            q.compose { Text(title, color = ink, fontSize = 22.sp, fontWeight = bold, fontFamily = display, lineHeight = 29.sp) }
            // This replace group wraps the paragraph loop, whose number of children varies from
            // one article to the next.
            q.startReplaceGroup(-133396625)
            // Only the first paragraph is drawn in full ink with 12dp above it. The rest use 0.9
            // alpha and 10dp. For three paragraphs, the gaps are 12, 10 and 10dp.
            article.paragraphs.forEachIndexed { index, paragraph ->
                val color = if (index == 0) Palette.ink else Palette.ink.copy(alpha = 0.9f)
                val body = Fonts.body
                val fontSize = 15.sp
                val lineHeight = 23.sp
                q.compose { Text(paragraph, modifier = base.padding(top = (if (index == 0) 12f else 10f).dp), color = color, fontSize = fontSize, fontFamily = body, lineHeight = lineHeight) }
            }
            q.endReplaceGroup()
            val muted = Palette.muted
            val body = Fonts.body
            val footnoteSize = 11.5.sp
            // A fixed footnote in muted 11.5sp text ends the body, 18dp below the last paragraph.
            q.compose { Text("\u00abExample\u00bb \u00b7 app.example", modifier = base.padding(top = 18f.dp), color = muted, fontSize = footnoteSize, fontFamily = body) }
            // Two endNode calls close the inner body column and the outer column, in
            // the reverse order of how they were opened.
            q.endNode()
            q.endNode()
            val articleId = article.id
            q.startReplaceGroup(802845369)
            // changedInstance compares by identity, so any different article object triggers a new
            // action, even one with equal fields.
            val changedRead = q.changedInstance(article)
            var effect = q.rememberedValue()
            // The effect object is replaced whenever a different article is shown. It is
            // then keyed on articleId, so each article gets its own run.
            if (changedRead || effect === empty) {
                // The action is given the article and the readIds state. readIds is the same state
                // object that the list reads for its read markers.
                effect = AdviceReadAction(article, readIds, null)
                q.updateRememberedValue(effect)
            }
            val markRead = effect as Function2<*, *, *>
            q.endReplaceGroup()
            O.RuntimeBridge.LaunchedEffect(q, markRead, articleId)
            // Closes the replace group that was opened before the branch, after all the detail
            // content.
            q.endReplaceGroup()
            // The detail branch returns here, so it must register its own restart. The list
            // path registers its restart at the end.
            val scope = q.endRestartGroup()
            if (scope != null) {
                // "changed or 1" sets the lowest bit. With changed at 0 it becomes 1, so the skip
                // test fails and the rerun recomposes the body instead of skipping it.
                scope.updateScope { c, _ -> tipsScreen(changed or 1, c) }
            }
            return
        }
        // Article list
        val readState = readIds
        // Closes the group opened before the branch while it is still empty, so the list content
        // sits outside it.
        q.endReplaceGroup()
        // Here the whole column scrolls vertically, header and chips included, unlike the detail
        // view.
        val screenModifier: Modifier = Modifier.fillMaxWidth().statusBarsPadding().verticalScroll(
            K0.ScrollAndAnimatedContent.rememberScrollState(q)
        )
        // edge is 16. It sets the horizontal screen padding and, further down, each card's corner
        // radius.
        val edge = 16f
        val paddedModifier: Modifier = screenModifier.padding(horizontal = edge.dp)
        val top = Arrangement.Top
        val columnPolicy = s.ColumnBridge.columnMeasurePolicy(top, alignStart, q, 0)
        val hash = q.compoundKeyHash
        val locals = q.currentCompositionLocalMap
        val materialized: Modifier = q.materialize(paddedModifier)
        val factory = y0.ComposeUiNodeCompanion.Constructor
        q.startReusableNode()
        if (q.inserting) {
            q.createNode(factory)
        } else {
            q.useNode()
        }
        val setPolicy = y0.ComposeUiNodeCompanion.SetMeasurePolicy
        O.RuntimeBridge.set(q, setPolicy, columnPolicy)
        val setLocals = y0.ComposeUiNodeCompanion.SetResolvedCompositionLocals
        O.RuntimeBridge.set(q, setLocals, locals)
        val setHash = y0.ComposeUiNodeCompanion.SetCompositeKeyHash
        if (q.inserting || q.rememberedValue() != hash) {
            InlineSteps.setCompositeKeyHash(hash, q, hash, setHash)
        }
        val setModifier = y0.ComposeUiNodeCompanion.SetModifier
        O.RuntimeBridge.set(q, setModifier, materialized)
        // The header row holds a 38dp info icon and a heading column. gap (10) gives the row 10dp
        // above and below.
        val headerModifier: Modifier = base.fillMaxWidth(1.0f)
        val gap = 10f
        val headerPadded: Modifier = headerModifier.padding(vertical = gap.dp)
        val verticalCenter = Alignment.CenterVertically
        val headerPolicy = s.RowBridge.rowMeasurePolicy(Arrangement.Start, verticalCenter, q, 48)
        val headerHash = q.compoundKeyHash
        val headerLocals = q.currentCompositionLocalMap
        val headerMaterialized: Modifier = q.materialize(headerPadded)
        q.startReusableNode()
        if (q.inserting) {
            q.createNode(factory)
        } else {
            q.useNode()
        }
        O.RuntimeBridge.set(q, setPolicy, headerPolicy)
        O.RuntimeBridge.set(q, setLocals, headerLocals)
        if (q.inserting || q.rememberedValue() != headerHash) {
            InlineSteps.setCompositeKeyHash(headerHash, q, headerHash, setHash)
        }
        O.RuntimeBridge.set(q, setModifier, headerMaterialized)
        // The icon is the row's first child. TintIcon passes no content description, so it is
        // purely decorative.
        q.compose { TintIcon(Icons.Filled.Info, Palette.accent, base.size(38f.dp)) }
        val weighted: Modifier = s.RowScopeBridge.weight(base, 1.0f)
        val iconGap = 12f
        // avatarCorner reuses the value 12. It serves as the card avatar's corner radius and as
        // the start padding of the card's text column.
        val avatarCorner = iconGap
        // The heading column starts 12dp after the icon.
        val headingModifier: Modifier =
            weighted.padding(start = iconGap.dp)
        val headingPolicy = s.ColumnBridge.columnMeasurePolicy(top, alignStart, q, 0)
        val headingHash = q.compoundKeyHash
        val headingLocals = q.currentCompositionLocalMap
        val headingMaterialized: Modifier = q.materialize(headingModifier)
        q.startReusableNode()
        if (q.inserting) {
            q.createNode(factory)
        } else {
            q.useNode()
        }
        O.RuntimeBridge.set(q, setPolicy, headingPolicy)
        O.RuntimeBridge.set(q, setLocals, headingLocals)
        if (q.inserting || q.rememberedValue() != headingHash) {
            InlineSteps.setCompositeKeyHash(headingHash, q, headingHash, setHash)
        }
        O.RuntimeBridge.set(q, setModifier, headingMaterialized)
        val ink = Palette.ink
        val display = Fonts.display
        val bold = FontWeight.Bold
        // The title and subtitle stack in the heading column: 21sp bold over 12sp muted text.
        q.compose { Text("\u0421\u043e\u0432\u0435\u0442\u044b", color = ink, fontSize = 21.sp, fontWeight = bold, fontFamily = display) }
        val muted = Palette.muted
        val body = Fonts.body
        q.compose { Text("\u0421\u043f\u043e\u043a\u043e\u0439\u043d\u044b\u0435 \u0442\u0435\u043a\u0441\u0442\u044b \u043e \u0437\u043d\u0430\u043a\u043e\u043c\u0441\u0442\u0432\u0430\u0445 \u043f\u043e\u0441\u043b\u0435 \u0441\u043e\u0440\u043e\u043a\u0430", color = muted, fontSize = 12.sp, fontFamily = body) }
        // The first endNode closes the heading column and the second closes the header row,
        // matching the nesting.
        q.endNode()
        q.endNode()
        // The chips row scrolls sideways on its own scroll state, separate from the vertical one,
        // and keeps 10dp below it.
        val chipsModifier: Modifier = base.fillMaxWidth(1.0f).horizontalScroll(
                K0.ScrollAndAnimatedContent.rememberScrollState(q)
            ).padding(bottom = gap.dp)
        // Chips sit 8dp apart.
        val chipSpacing = Arrangement.spacedBy(8f.dp)
        val rowCenter = Alignment.Top
        val chipsPolicy = s.RowBridge.rowMeasurePolicy(chipSpacing, rowCenter, q, 6)
        val chipsHash = q.compoundKeyHash
        val chipsLocals = q.currentCompositionLocalMap
        val chipsMaterialized: Modifier = q.materialize(chipsModifier)
        q.startReusableNode()
        if (q.inserting) {
            q.createNode(factory)
        } else {
            q.useNode()
        }
        O.RuntimeBridge.set(q, setPolicy, chipsPolicy)
        O.RuntimeBridge.set(q, setLocals, chipsLocals)
        if (q.inserting || q.rememberedValue() != chipsHash) {
            InlineSteps.setCompositeKeyHash(chipsHash, q, chipsHash, setHash)
        }
        O.RuntimeBridge.set(q, setModifier, chipsMaterialized)
        q.startReplaceGroup(-133342273)
        // There is one chip per entry of ArticleData.categories, in that order. The replace group
        // keeps a varying number of chips together.
        for (category in ArticleData.categories) {
            // A chip counts as selected when its text equals the stored category. At start, the
            // stored value is the factory's literal, so a chip with that same text starts out
            // selected.
            val selected = category == selectedCategory.value as String?
            val textColor = if (selected) Color.White else Palette.ink
            val chipFont = Fonts.body
            val weight = if (selected) FontWeight.Bold else FontWeight.Medium
            val fontSize = 13.sp
            val radius = 20f
            val chipModifier: Modifier = base.clip(RoundedCornerShape(radius.dp))
            val brush: Brush
            // A selected chip gets the accent gradient, white bold text and an accent border. The
            // others get a light two-colour gradient, ink medium text and a faint border.
            if (selected) {
                val colors = listOf(Palette.accent, Palette.accentAlt)
                brush = Brush.linearGradient(colors)
            } else {
                val colors = listOf(*
                    arrayOf(
                        Color(4294044637L),
                        Color(4293517774L)
                    )
                )
                brush = Brush.linearGradient(colors)
            }
            // The clip comes before the background and border, so both follow the 20dp rounded
            // shape.
            val filled: Modifier = chipModifier.background(brush)
            val borderWidth = 1f
            val bordered: Modifier = filled.border(
                borderWidth.dp,
                if (selected) Palette.accent else Color(605891366),
                RoundedCornerShape(radius.dp)
            )
            q.startReplaceGroup(1381229686)
            // The click action is rebuilt when either the selection state or the chip's
            // category changes. Keying on selection alone would leave a stale category in
            // the action.
            val changedChip = q.changed(selectedCategory) or q.changed(category)
            var onClick = q.rememberedValue()
            if (changedChip || onClick === empty) {
                onClick = { selectedCategory.value = category }
                q.updateRememberedValue(onClick)
            }
            val select = onClick as () -> Unit
            q.endReplaceGroup()
            // clickable comes before the 14 by 7dp padding, so the whole chip, padding included,
            // takes the tap.
            q.compose { Text(category, modifier = bordered.clickable(onClick = select).padding(14f.dp, 7f.dp), color = textColor, fontSize = fontSize, fontWeight = weight, fontFamily = chipFont) }
        }
        q.endReplaceGroup()
        // Closes the chips row.
        q.endNode()
        // If the stored category is the same literal the state starts with, every article is
        // listed. Any other value keeps only articles whose category matches it exactly. A value
        // that matches no article leaves the list empty, and no card is emitted.
        val shown: List<AdviceArticle> =
            if (selectedCategory.value as String? == "\u0412\u0441\u0451") {
                ArticleData.articles
            } else {
                ArticleData.articles.filter { it.category == selectedCategory.value as String? }
            }
        q.startReplaceGroup(485289764)
        // Each card is a row of three children: a 40dp lettered box, a text column, and an arrow.
        for (item in shown) {
            val cardModifier: Modifier = base.fillMaxWidth().padding(bottom = gap.dp)
            val cardShape = RoundedCornerShape(edge.dp)
            // The shadow is drawn for the 16dp rounded shape before the clip, so it falls outside
            // the card. The clip then trims the background and border to that shape.
            val shadowed: Modifier = cardModifier.shadow(7f.dp, cardShape, ambientColor = Color.Black.copy(alpha = 0.1f)).clip(
                RoundedCornerShape(edge.dp)
            )
            val card: Modifier = shadowed.background(Color(4076863487L)).border(
                1f.dp, Color(773663526), RoundedCornerShape(edge.dp)
            )
            q.startReplaceGroup(-133295491)
            // Keyed on both the selection state and the item, so reused card slots never
            // open a previous item.
            val changedCard = q.changed(selectedArticle) or q.changedInstance(item)
            var open = q.rememberedValue()
            if (changedCard || open === empty) {
                open = { selectedArticle.value = item.id }
                q.updateRememberedValue(open)
            }
            val onOpen = open as () -> Unit
            q.endReplaceGroup()
            // Tap handling is applied outside the 14dp padding, so the whole card reacts to a tap.
            val clickable: Modifier = card.clickable(onClick = onOpen).padding(14f.dp)
            val horizontalStart = Arrangement.Start
            val cardPolicy = s.RowBridge.rowMeasurePolicy(horizontalStart, rowCenter, q, 48)
            val cardHash = q.compoundKeyHash
            val cardLocals = q.currentCompositionLocalMap
            val cardMaterialized: Modifier = q.materialize(clickable)
            val cardFactory = y0.ComposeUiNodeCompanion.getConstructor()
            q.startReusableNode()
            if (q.inserting) {
                q.createNode(cardFactory)
            } else {
                q.useNode()
            }
            O.RuntimeBridge.set(q, y0.ComposeUiNodeCompanion.getSetMeasurePolicy(), cardPolicy)
            O.RuntimeBridge.set(q, y0.ComposeUiNodeCompanion.getSetResolvedCompositionLocals(), cardLocals)
            val cardSetHash = y0.ComposeUiNodeCompanion.getSetCompositeKeyHash()
            if (q.inserting || q.rememberedValue() != cardHash) {
                InlineSteps.setCompositeKeyHash(cardHash, q, cardHash, cardSetHash)
            }
            O.RuntimeBridge.set(q, y0.ComposeUiNodeCompanion.getSetModifier(), cardMaterialized)
            // The avatar box is 40dp with 12dp corners and is filled with a fixed two-colour
            // gradient. Its letter is centred.
            val avatarBase: Modifier = base.size(40f.dp).clip(
                RoundedCornerShape(avatarCorner.dp)
            )
            val gradient = listOf(*
                arrayOf(
                    Color(4279527503L),
                    Color(4278929976L)
                )
            )
            val avatarModifier: Modifier = avatarBase.background(
                Brush.linearGradient(gradient)
            )
            val avatarPolicy = s.BoxBridge.maybeCachedBoxMeasurePolicy(Alignment.Center, false)
            val avatarHash = q.compoundKeyHash
            val avatarLocals = q.currentCompositionLocalMap
            val avatarMaterialized: Modifier = q.materialize(avatarModifier)
            val avatarFactory = y0.ComposeUiNodeCompanion.getConstructor()
            q.startReusableNode()
            if (q.inserting) {
                q.createNode(avatarFactory)
            } else {
                q.useNode()
            }
            O.RuntimeBridge.set(q, y0.ComposeUiNodeCompanion.getSetMeasurePolicy(), avatarPolicy)
            O.RuntimeBridge.set(q, y0.ComposeUiNodeCompanion.getSetResolvedCompositionLocals(), avatarLocals)
            val avatarSetHash = y0.ComposeUiNodeCompanion.getSetCompositeKeyHash()
            if (q.inserting || q.rememberedValue() != avatarHash) {
                InlineSteps.setCompositeKeyHash(avatarHash, q, avatarHash, avatarSetHash)
            }
            O.RuntimeBridge.set(q, y0.ComposeUiNodeCompanion.getSetModifier(), avatarMaterialized)
            // The letter is the first character of the item's category. For an empty category,
            // take(1) returns an empty string and the box stays blank.
            val initial = item.category.take(1)
            val initialColor = Color(4293116508L)
            val initialFont = Fonts.display
            val initialWeight = FontWeight.Bold
            q.compose { Text(initial, color = initialColor, fontSize = 17.sp, fontWeight = initialWeight, fontFamily = initialFont) }
            // Closes the avatar box before the text column opens.
            q.endNode()
            // The text column starts 12dp after the avatar.
            val infoModifier: Modifier = s.RowScopeBridge.weight(base, 1.0f).padding(start = avatarCorner.dp)
            val infoPolicy = s.ColumnBridge.columnMeasurePolicy(Arrangement.Top, alignStart, q, 0)
            val infoHash = q.compoundKeyHash
            val infoLocals = q.currentCompositionLocalMap
            val infoMaterialized: Modifier = q.materialize(infoModifier)
            val infoFactory = y0.ComposeUiNodeCompanion.getConstructor()
            q.startReusableNode()
            if (q.inserting) {
                q.createNode(infoFactory)
            } else {
                q.useNode()
            }
            O.RuntimeBridge.set(q, y0.ComposeUiNodeCompanion.getSetMeasurePolicy(), infoPolicy)
            O.RuntimeBridge.set(q, y0.ComposeUiNodeCompanion.getSetResolvedCompositionLocals(), infoLocals)
            val infoSetHash = y0.ComposeUiNodeCompanion.getSetCompositeKeyHash()
            if (q.inserting || q.rememberedValue() != infoHash) {
                InlineSteps.setCompositeKeyHash(infoHash, q, infoHash, infoSetHash)
            }
            O.RuntimeBridge.set(q, y0.ComposeUiNodeCompanion.getSetModifier(), infoMaterialized)
            val title = item.title
            val heading = Palette.heading
            val titleFont = Fonts.display
            val weightForTitle = FontWeight.SemiBold
            // The title is the first line of the text column.
            q.compose { Text(title, color = heading, fontSize = 15.5.sp, fontWeight = weightForTitle, fontFamily = titleFont, lineHeight = 21.sp) }
            val metaGap = 5f
            val metaModifier: Modifier =
                base.padding(top = metaGap.dp)
            // The meta row lines up the category, the minutes and, when the item is read, the read
            // marker.
            val metaPolicy = s.RowBridge.rowMeasurePolicy(horizontalStart, verticalCenter, q, 48)
            val metaHash = q.compoundKeyHash
            val metaLocals = q.currentCompositionLocalMap
            val metaMaterialized: Modifier = q.materialize(metaModifier)
            val metaFactory = y0.ComposeUiNodeCompanion.getConstructor()
            q.startReusableNode()
            if (q.inserting) {
                q.createNode(metaFactory)
            } else {
                q.useNode()
            }
            O.RuntimeBridge.set(q, y0.ComposeUiNodeCompanion.getSetMeasurePolicy(), metaPolicy)
            O.RuntimeBridge.set(q, y0.ComposeUiNodeCompanion.getSetResolvedCompositionLocals(), metaLocals)
            val metaSetHash = y0.ComposeUiNodeCompanion.getSetCompositeKeyHash()
            if (q.inserting || q.rememberedValue() != metaHash) {
                InlineSteps.setCompositeKeyHash(metaHash, q, metaHash, metaSetHash)
            }
            O.RuntimeBridge.set(q, y0.ComposeUiNodeCompanion.getSetModifier(), metaMaterialized)
            val categoryName = item.category
            val accent = Palette.accent
            val categoryFont = Fonts.ui
            q.compose { Text(categoryName, color = accent, fontSize = 11.5.sp, fontFamily = categoryFont) }
            // For an item of 4 minutes, this gives a separator, then 4, then a fixed suffix.
            val minutes = " \u00b7 " + item.minutes + " \u043c\u0438\u043d"
            val secondary = Palette.secondaryText
            val minutesFont = Fonts.ui
            q.compose { Text(minutes, color = secondary, fontSize = 11.5.sp, fontFamily = minutesFont) }
            q.startReplaceGroup(998754815)
            // The read marker appears only when the stored set contains this item's id.
            // The set comes from the remembered readIds state, so marking an article read
            // updates the list.
            if ((readState.value as Set<*>).contains(item.id)) {
                val readColor = Color(4281240430L)
                val readFont = Fonts.ui
                val readSize = 11.5.sp
                q.compose { Text(" \u00b7 \u043f\u0440\u043e\u0447\u0438\u0442\u0430\u043d\u043e", modifier = base.padding(start = 2f.dp), color = readColor, fontSize = readSize, fontFamily = readFont) }
            }
            q.endReplaceGroup()
            // Closes the meta row.
            q.endNode()
            // first() throws NoSuchElementException on an empty list, so every listed article
            // needs at least one paragraph. The preview shows at most two lines and cuts the rest
            // with an ellipsis.
            val preview = item.paragraphs.first()
            val previewColor = Palette.secondaryText
            val previewFont = Fonts.ui
            val previewSize = 12.5.sp
            val previewLineHeight = 18.sp
            q.compose { Text(preview, modifier = base.padding(top = metaGap.dp), color = previewColor, fontSize = previewSize, fontFamily = previewFont, lineHeight = previewLineHeight, overflow = TextOverflow.Ellipsis, maxLines = 2) }
            // Closes the text column. The arrow that follows is the card row's last child.
            q.endNode()
            val arrowColor = Palette.accent
            val arrowSize = 22.sp
            val arrowGap = 4f
            q.compose { Text("\u203a", modifier = base.padding(start = arrowGap.dp, top = arrowGap.dp), color = arrowColor, fontSize = arrowSize) }
            // Closes the card row.
            q.endNode()
        }
        q.endReplaceGroup()
        // A 14dp spacer ends the scrolling column, leaving room below the last card.
        q.compose { Spacer(base.height(14f.dp)) }
        // Closes the outer list column opened at the start of this branch.
        q.endNode()
    }
    // endRestartGroup may return null. When it returns a scope, the lambda passed to updateScope
    // reruns this function with the runtime's new composer.
    val scope = q.endRestartGroup()
    if (scope != null) {
        // As in the detail branch, the low bit of changed is set so that the rerun is not skipped.
        scope.updateScope { c, _ -> tipsScreen(changed or 1, c) }
    }
}

