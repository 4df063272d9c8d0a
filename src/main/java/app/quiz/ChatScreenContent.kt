/*
 * Renders several Compose contents from one class, with kind choosing the branch. Kind 0 lays out
 * a row of tab cells whose shared label size is fitted to the cell width. Kind 4 builds a
 * clickable banner for one conversation of a chat feed. Kinds 1 to 3 emit nothing, and any other
 * kind builds a profile header with avatar, upload overlay, photo action, status message and
 * email. The six constructor fields are untyped and each branch casts them to its own types, so a
 * caller must pass the matching objects for its kind or a cast throws. Every branch drives the
 * Composer directly and keeps remembered click and layer lambdas in slots keyed on the inputs they
 * capture.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.quiz

import O.currentCompositionLocalScope
import O.end
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import app.callbacks.GraphicsLayerAction as ScaleLayerBlock
import app.callbacks.StateSetterAction
import app.chat.PickImageAction
import app.feed.ChatFeed
import app.profile.Avatars
import app.theme.AppColors
import app.theme.AppFonts
import tech.evrotia.deep.wire.ProfileRecord
import tech.evrotia.deep.wire.ConvoDto

/**
 * Content lambdas of the gallery tabs, the answer editor, the question card, the assembled text,
 * the new message banner and the profile header; [kind] selects which one is rendered.
 */
class ChatScreenContent(
    @JvmField val subject: Any?,
    @JvmField val support: Any?,
    @JvmField val action: Any?,
    @JvmField val target: Any?,
    @JvmField val callback: Any?,
    @JvmField val kind: Int,
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Builds the kind 4 banner: a row holding an avatar box, a two-line text column and a close
     * icon, with the whole row clickable. It reads the partner id from target and looks that id up
     * in the feed held by subject. It never consults changedArg or composer.skipping, so the body
     * runs in full on every call.
     */
    @Suppress("UNCHECKED_CAST")
    private fun newMessageContent(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        // A null partner id becomes 0. Because hasPartner needs selectedId > 0, a null or
        // non-positive id turns the row's clickable flag false, while the lookup below still runs
        // with that id.
        val partnerId = (target as MutableState<*>).value as Int?
        val selectedId = partnerId ?: 0
        // Takes the first conversation whose partnerId equals selectedId, in feed order. If none
        // matches, conversation is null, and the avatar box shows the cached icon while the
        // subtitle falls back to the fixed prompt string.
        val conversation = ((subject as ChatFeed).conversations as Iterable<*>)
            .firstOrNull { (it as ConvoDto).partnerId == selectedId } as ConvoDto?
        val modifierRoot = Modifier
        val bannerSize = androidx.compose.foundation.layout.SizeBridge.widthIn(modifierRoot, 285f, 355f)
        // The same radius 18 is used for the shadow shape, both clips and the border, so their
        // rounded corners line up.
        val cornerRadius = 18f
        val bannerShape = z.ShapeBridge.RoundedCornerShape(cornerRadius)
        val primary = AppColors.primary
        // The shadow is given two copies of primary, with 0.65 and 0.85 passed to
        // ColorBridge.copy, and the shadowed modifier is clipped to a fresh shape of the same
        // radius.
        val shadowed = M0.ClipBridge.clip(
            M0.ShadowAndBorder.shadow(bannerSize, cornerRadius, bannerShape, h0.ColorBridge.copy(primary, 0.65f),
                h0.ColorBridge.copy(primary, 0.85f), 4), z.ShapeBridge.RoundedCornerShape(cornerRadius))
        val gradientColors = listOf(
            Color(4211081215L),
            Color(4209830643L),
        )
        // Order matters here: the gradient background is applied to the already clipped modifier,
        // and the border wraps that result with the same radius 18 shape.
        val banner = M0.ShadowAndBorder.border(
            androidx.compose.foundation.BackgroundAndClickable.background(shadowed,
                h0.LinearGradient(gradientColors, 0L, 9187343241974906880L, 0), null, 6), 1f, primary,
            z.ShapeBridge.RoundedCornerShape(cornerRadius))
        // hasPartner is the last argument of the row's clickable call, the position that takes
        // changePhotoEnabled in the profile header.
        val hasPartner = selectedId > 0
        val impl = composer
        impl.startReplaceGroup(893507003)
        val openChatState = support as MutableState<Any?>
        // These use the non-short-circuit or so that every changed() call runs on every pass. Each
        // call consumes a composer slot, and skipping one with || would shift the slots that later
        // calls read.
        val partnerChanged = impl.changed(openChatState) or impl.changed(selectedId)
        val visibleState = action as MutableState<Any?>
        val openChanged = partnerChanged or impl.changed(visibleState)
        // rememberedValue returns the slot for this group, which holds Composer.Empty on the first
        // composition.
        var openAction = impl.rememberedValue()
        val empty = Composer.Empty
        val dismissState = callback as MutableState<Any?>
        if (openChanged || openAction === empty) {
            // The remembered OpenChatAction captures selectedId and all three states. It is
            // rebuilt only when openChatState, selectedId or visibleState reports a change, or
            // when the slot is still empty.
            openAction = OpenChatAction(selectedId, openChatState, visibleState, dismissState)
            impl.updateRememberedValue(openAction)
        }
        val onOpen = openAction as () -> Unit
        // Closes the replace group opened by startReplaceGroup(893507003) just above.
        impl.end(false)
        // The row's modifier chain is banner, then clickable with onOpen, then padding 13, and it
        // is materialized into the row node below.
        val clickableBanner = androidx.compose.foundation.layout.PaddingBridge.padding(
            androidx.compose.foundation.BackgroundAndClickable.clickable(6, onOpen, banner, null, hasPartner), 13f)
        val centerVertically = Alignment.CenterVertically
        // The row starts its children at the start edge and centers them vertically, so the 45
        // avatar box, the text column and the 25 close icon share one center line.
        val rowPolicy = s.RowBridge.rowMeasurePolicy(Arrangement.Start, centerVertically, impl, 48)
        val rowKey = impl.compoundKeyHash
        val rowLocals = impl.currentCompositionLocalScope()
        val rowModifier = a0.MaterializeBridge.materialize(impl, clickableBanner)
        val nodeFactory = y0.ComposeUiNodeCompanion.Constructor
        impl.startReusableNode()
        // Every node in this file follows the same order: impl.startReusableNode(), then
        // impl.createNode(nodeFactory) or impl.useNode(), then the policy, locals, key hash and modifier
        // setters. Every impl.startReusableNode() is closed by impl.end(true), and every impl.startReplaceGroup(...) by
        // impl.end(false) on all paths. Keep these pairs intact when moving code.
        if (impl.inserting) {
            impl.createNode(nodeFactory)
        } else {
            impl.useNode()
        }
        val setPolicy = y0.ComposeUiNodeCompanion.SetMeasurePolicy
        O.RuntimeBridge.set(impl, setPolicy, rowPolicy)
        val setLocals = y0.ComposeUiNodeCompanion.SetResolvedCompositionLocals
        O.RuntimeBridge.set(impl, setLocals, rowLocals)
        val setKeyHash = y0.ComposeUiNodeCompanion.SetCompositeKeyHash
        // The key hash is written only when impl.inserting is true or the stored value differs from
        // rowKey. The other three setters are always called.
        if (impl.inserting || impl.rememberedValue() != rowKey) {
            A.InlineSteps.setCompositeKeyHash(rowKey, impl, rowKey, setKeyHash)
        }
        val setModifier = y0.ComposeUiNodeCompanion.SetModifier
        O.RuntimeBridge.set(impl, setModifier, rowModifier)
        // A 45 by 45 circle with a tinted copy of primary. Its content is centered
        // (Alignment.Center), so the 41 avatar leaves 2 on each side.
        val avatarCircle = androidx.compose.foundation.BackgroundAndClickable.background(
            M0.ClipBridge.clip(androidx.compose.foundation.layout.SizeBridge.size(modifierRoot, 45f), CircleShape),
            h0.ColorBridge.copy(primary, 0.18f), RectangleShape)
        val avatarPolicy = s.BoxBridge.maybeCachedBoxMeasurePolicy(Alignment.Center, false)
        val avatarKey = impl.compoundKeyHash
        val avatarLocals = impl.currentCompositionLocalScope()
        val avatarModifier = a0.MaterializeBridge.materialize(impl, avatarCircle)
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(nodeFactory)
        } else {
            impl.useNode()
        }
        O.RuntimeBridge.set(impl, setPolicy, avatarPolicy)
        O.RuntimeBridge.set(impl, setLocals, avatarLocals)
        if (impl.inserting || impl.rememberedValue() != avatarKey) {
            A.InlineSteps.setCompositeKeyHash(avatarKey, impl, avatarKey, setKeyHash)
        }
        O.RuntimeBridge.set(impl, setModifier, avatarModifier)
        // Both branches open and close their own impl.startReplaceGroup group, so switching between avatar and
        // icon keeps the group structure balanced.
        if (conversation != null) {
            // Each branch has its own group key, so switching between the avatar and the icon
            // replaces that group's content instead of reusing its slots.
            impl.startReplaceGroup(1954583796)
            Avatars.Avatar(conversation.avatar, conversation.name, 41f, impl, 384)
            impl.end(false)
        } else {
            impl.startReplaceGroup(462600143)
            // The unread chat icon is built once and cached.
            var chatIcon = C2.IconCache.markChatUnread
            // C2.IconCache.markChatUnread is shared by every caller. Once it is set, the path below never runs
            // again in this process.
            if (chatIcon == null) {
                // The builder is created with a 24 by 24 size and viewport. The path below adds
                // two closed subpaths, each opened by moveTo and ended by close, with a black
                // solid fill.
                val builder = m0.ImageVectorBridge("Outlined.MarkChatUnread", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                val fill = h0.SolidColor(Color.Black)
                val path = PathBuilder()
                path.moveTo(22.0f, 6.98f)
                path.verticalLineTo(16.0f)
                path.curveToRelative(0.0f, 1.1f, -0.9f, 2.0f, -2.0f, 2.0f)
                path.horizontalLineTo(6.0f)
                path.lineToRelative(-4.0f, 4.0f)
                path.verticalLineTo(4.0f)
                path.curveToRelative(0.0f, -1.1f, 0.9f, -2.0f, 2.0f, -2.0f)
                path.horizontalLineToRelative(10.1f)
                path.curveTo(14.04f, 2.32f, 14.0f, 2.66f, 14.0f, 3.0f)
                path.reflectiveCurveToRelative(0.04f, 0.68f, 0.1f, 1.0f)
                path.horizontalLineTo(4.0f)
                path.verticalLineToRelative(12.0f)
                path.horizontalLineToRelative(16.0f)
                path.verticalLineTo(7.9f)
                path.curveTo(20.74f, 7.75f, 21.42f, 7.42f, 22.0f, 6.98f)
                path.close()
                path.moveTo(16.0f, 3.0f)
                path.curveToRelative(0.0f, 1.66f, 1.34f, 3.0f, 3.0f, 3.0f)
                path.reflectiveCurveToRelative(3.0f, -1.34f, 3.0f, -3.0f)
                path.reflectiveCurveToRelative(-1.34f, -3.0f, -3.0f, -3.0f)
                path.reflectiveCurveTo(16.0f, 1.34f, 16.0f, 3.0f)
                path.close()
                m0.ImageVectorBridge.addPath(builder, path.nodes, fill)
                // build() turns the builder into the vector that is stored in the shared cache on
                // the next line.
                chatIcon = builder.build()
                C2.IconCache.markChatUnread = chatIcon
            }
            // The icon is drawn at 25 with primary as the tint argument, centered inside the 45
            // circle.
            L.IconBridge.Icon(chatIcon, null, androidx.compose.foundation.layout.SizeBridge.size(modifierRoot, 25f), primary,
                impl, 432, 0)
            impl.end(false)
        }
        // Closes the avatar box node, so the text column that follows becomes the row's next child
        // and not a child of the circle.
        impl.end(true)
        // weight 1 gives the column all the row width left after the 45 avatar box and the close
        // icon.
        val textColumn = androidx.compose.foundation.layout.PaddingBridge.padding(s.RowScopeBridge.weight(modifierRoot, 1.0f), 11f, 0.0f, 2)
        val columnPolicy = s.ColumnBridge.columnMeasurePolicy(Arrangement.Top, Alignment.Start, impl, 0)
        val columnKey = impl.compoundKeyHash
        val columnLocals = impl.currentCompositionLocalScope()
        val columnModifier = a0.MaterializeBridge.materialize(impl, textColumn)
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(nodeFactory)
        } else {
            impl.useNode()
        }
        O.RuntimeBridge.set(impl, setPolicy, columnPolicy)
        O.RuntimeBridge.set(impl, setLocals, columnLocals)
        if (impl.inserting || impl.rememberedValue() != columnKey) {
            A.InlineSteps.setCompositeKeyHash(columnKey, impl, columnKey, setKeyHash)
        }
        O.RuntimeBridge.set(impl, setModifier, columnModifier)
        val titleColor = AppColors.textPrimary
        val titleFont = AppFonts.display
        val titleWeight = FontWeight.Bold
        // The heading is a fixed string in bold display font at size 15, and it is the same
        // whether or not a conversation was found.
        L.TextBridge.Text("\u041d\u043e\u0432\u043e\u0435 \u0441\u043e\u043e\u0431\u0449\u0435\u043d\u0438\u0435!", null,
            titleColor, M0.UnitsAndSaveable.sp(15), null, titleWeight, titleFont, 0L, null, null, 0L, 0, false, 0, 0, null,
            null, impl, 199686, 0, 130962)
        // The subtitle is the conversation's name, or a fixed prompt string when no conversation
        // matched selectedId.
        val name = conversation?.name
            ?: "\u041d\u0430\u0436\u043c\u0438\u0442\u0435, \u0447\u0442\u043e\u0431\u044b \u043e\u0442\u043a\u0440\u044b\u0442\u044c \u0434\u0438\u0430\u043b\u043e\u0433"
        val mutedColor = AppColors.textSecondary
        val bodyFont = AppFonts.body
        L.TextBridge.Text(name, null, mutedColor, M0.UnitsAndSaveable.sp(12.5), null, null, bodyFont, 0L, null, null, 0L, 0, false,
            1, 0, null, null, impl, 3072, 3072, 122802)
        // Closes the text column node, so the close icon is added as the row's third child.
        impl.end(true)
        val closeIcon = C2.IconGetters.close()
        val closeSize = androidx.compose.foundation.layout.SizeBridge.size(modifierRoot, 25f)
        impl.startReplaceGroup(-1459260117)
        // This slot is filled only on the first composition, because no input is compared. Every
        // later pass reuses the same StateSetterAction built with the dismissState of that first
        // pass.
        var dismissAction = impl.rememberedValue()
        if (dismissAction === empty) {
            dismissAction = StateSetterAction(dismissState, 26)
            impl.updateRememberedValue(dismissAction)
        }
        val onDismiss = dismissAction as () -> Unit
        impl.end(false)
        // The close icon has its own clickable with onDismiss, so a tap on it calls onDismiss
        // rather than the row's onOpen.
        L.IconBridge.Icon(closeIcon, "\u0417\u0430\u043a\u0440\u044b\u0442\u044c",
            androidx.compose.foundation.layout.PaddingBridge.padding(
                androidx.compose.foundation.BackgroundAndClickable.clickable(7, onDismiss, closeSize, null, false), 2f),
            mutedColor, impl, 48, 0)
        // Closes the row node opened first in this method and balances its startReusableNode().
        impl.end(true)
        return Unit
    }

    /**
     * Dispatches on kind and returns Unit on every path. Kind 0 needs scope to be a
     * BoxWithConstraintsScope, and kinds 0 and the default branch need changedArg to be a Number.
     * Kind 4 ignores changedArg.
     */
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {
            0 -> {
                val boxScope = scope as BoxWithConstraintsScope
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // If bits 1 and 2 of changed are both clear, dirty records whether the box scope
                // changed: 4 when impl.changed(boxScope) is true, otherwise 2. For example, changed
                // = 16 with an unchanged scope gives dirty = 18, and with a changed scope gives
                // 20.
                val dirty = if ((changed and 6) == 0) {
                    changed or (if (composer.changed(boxScope)) 4 else 2)
                } else {
                    changed
                }
                // The body is skipped only when dirty has bit 1 and bit 4 set and bit 0 clear, and
                // composer.skipping is true. With dirty = 18, 18 and 0x13 = 18, so skipping is allowed.
                // With dirty = 20, 20 and 0x13 = 16, so the tabs are always laid out again.
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // maxWidth is in dp, and cellWidth splits it evenly. For example, 360 dp
                    // across 4 tabs gives cellWidth 90. With an empty list the float division
                    // yields Infinity, and the measuring block below then throws.
                    val maxWidth = boxScope.maxWidth.value
                    val tabs = subject as List<*>
                    val cellWidth = maxWidth / tabs.size
                    // support must be the current Density. It converts the cell width to pixels
                    // and supplies fontScale for the lower size bound.
                    val density = support as Density
                    val fontScale = density.fontScale
                    val impl = composer
                    impl.startReplaceGroup(1868789462)
                    // The fitted size is recomputed only when cellWidth or fontScale changed, or
                    // when the slot still holds the Composer.Empty marker. Otherwise the packed size
                    // from the previous pass is reused.
                    val metricsChanged = impl.changed(cellWidth) or impl.changed(fontScale)
                    var fontSizeHolder = impl.rememberedValue()
                    val empty = Composer.Empty
                    if (metricsChanged || fontSizeHolder === empty) {
                        // The label size shrinks so that the widest tab title fits into one cell.
                        val measureFont = AppFonts.body
                        val measureWeight = FontWeight.SemiBold
                        val baseSize = M0.UnitsAndSaveable.sp(10)
                        val measureStyle = TextStyle(fontSize = L.TextBridge.unit(baseSize), fontWeight = measureWeight, fontFamily = measureFont)
                        // Removes 12 dp from the cell before converting to pixels, so the
                        // comparison with measured widths uses one unit. For example, cellWidth 90
                        // at density 2 gives (90 - 12) × 2 = 156 px.
                        val availableWidth = with(density) { (cellWidth - 12).dp.toPx() }
                        val iterator = tabs.iterator()
                        // With no tabs the recompute throws NoSuchElementException. It always runs
                        // on first composition, because the slot starts as Composer.Empty.
                        if (!iterator.hasNext()) {
                            throw NoSuchElementException()
                        }
                        val firstTab = iterator.next() as Tab
                        val firstTitle = AnnotatedString(firstTab.title)
                        // action must be a TextMeasurer. Only the widest title decides the size,
                        // so one long title shrinks every label.
                        val measurer = action as TextMeasurer
                        // Every title is measured with the same size-10 style. The high 32 bits of
                        // the packed size value are what gets compared, and the largest one is
                        // kept.
                        var widestTitle = measurer.measure(firstTitle, measureStyle).size.width
                        while (iterator.hasNext()) {
                            val tab = iterator.next() as Tab
                            val titleWidth = measurer.measure(AnnotatedString(tab.title), measureStyle).size.width
                            if (widestTitle < titleWidth) {
                                widestTitle = titleWidth
                            }
                        }
                        // The base size 10 is scaled by availableWidth / widestTitle. For example,
                        // 96 / 120 * 10 = 8. The result is then passed to M0.ShadowAndBorder.coerceIn together
                        // with 10 and with M0.ShadowAndBorder.coerceAtLeast(7.5 / fontScale, 5.5). At fontScale 1.5
                        // that first argument is 5.0, and at 1.0 it is 7.5.
                        val fittedSize = M0.UnitsAndSaveable.pack(4294967296L,
                            M0.ShadowAndBorder.coerceIn(availableWidth / widestTitle * 10.0f, M0.ShadowAndBorder.coerceAtLeast(7.5f / fontScale, 5.5f),
                                10.0f))
                        // The packed size is stored in the slot, so later passes with the same
                        // cellWidth and fontScale reuse it without measuring any title again.
                        fontSizeHolder = fittedSize
                        impl.updateRememberedValue(fontSizeHolder)
                    }
                    // All tab titles below use this one remembered size, so every label in the row
                    // renders at the same size.
                    val labelSize = fontSizeHolder as Long
                    // Closes the startReplaceGroup(1868789462) group that holds the remembered
                    // size.
                    impl.end(false)
                    // The row fills the full max width from the constraints, and each cell takes
                    // an equal share through weight 1.
                    val fillWidth = androidx.compose.foundation.layout.SizeBridge.FillWholeMaxWidth
                    val rowPolicy = s.RowBridge.rowMeasurePolicy(Arrangement.Start, Alignment.Top, impl, 0)
                    val rowKey = impl.compoundKeyHash
                    val rowLocals = impl.currentCompositionLocalScope()
                    val rowModifier = a0.MaterializeBridge.materialize(impl, fillWidth)
                    val nodeFactory = y0.ComposeUiNodeCompanion.Constructor
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeFactory)
                    } else {
                        impl.useNode()
                    }
                    O.RuntimeBridge.set(impl, y0.ComposeUiNodeCompanion.SetMeasurePolicy, rowPolicy)
                    O.RuntimeBridge.set(impl, y0.ComposeUiNodeCompanion.SetResolvedCompositionLocals, rowLocals)
                    val setRowKeyHash = y0.ComposeUiNodeCompanion.SetCompositeKeyHash
                    if (impl.inserting || impl.rememberedValue() != rowKey) {
                        A.InlineSteps.setCompositeKeyHash(rowKey, impl, rowKey, setRowKeyHash)
                    }
                    O.RuntimeBridge.set(impl, y0.ComposeUiNodeCompanion.SetModifier, rowModifier)
                    // This group wraps the whole loop. Tabs are emitted in list order without a
                    // per-tab key, so slots are matched by position, including each tab's
                    // animation state and remembered lambdas.
                    impl.startReplaceGroup(1487620419)
                    for (entry in tabs) {
                        val tab = entry as Tab
                        // Selection is by identity (===) with target, so an equal but distinct
                        // Tab instance is never shown as selected. The scale animates
                        // between 1.0 and 0.96, and its label carries tab.name so each tab uses a
                        // different label.
                        val selected = tab === target as Tab?
                        val scale = m.AnimateBridge.animateFloatAsState(if (selected) 1.0f else 0.96f, spring(0.62f, 420.0f),
                            "gallery-scale-" + tab.name, impl, 48)
                        val modifierRoot = Modifier
                        val cellModifier = androidx.compose.foundation.layout.SizeBridge.fillMaxHeight(
                            s.RowScopeBridge.weight(modifierRoot, 1.0f), 1.0f)
                        impl.startReplaceGroup(-778997390)
                        // callback must be a (Tab) -> Unit. Each cell's ArgInvoker captures it
                        // with this tab and is rebuilt when either input changes.
                        val onSelect = callback as (Tab) -> Unit
                        // The non-short-circuit or keeps both changed() calls, and their slots, on
                        // every pass.
                        val selectChanged = impl.changed(onSelect) or impl.changed(tab)
                        var selectAction = impl.rememberedValue()
                        if (selectChanged || selectAction === empty) {
                            selectAction = ArgInvoker(onSelect, tab, 0)
                            impl.updateRememberedValue(selectAction)
                        }
                        val onClick = selectAction as () -> Unit
                        impl.end(false)
                        // cellModifier gives the clickable the cell's equal row share at full
                        // height, so the whole cell height responds to a tap.
                        val clickableCell = androidx.compose.foundation.BackgroundAndClickable.clickable(7, onClick, cellModifier, null, false)
                        val centerHorizontally = Alignment.CenterHorizontally
                        // The cell column centers its content in both directions, so the highlight
                        // box sits in the middle of the cell.
                        val cellPolicy = s.ColumnBridge.columnMeasurePolicy(Arrangement.Center, centerHorizontally, impl, 54)
                        val cellKey = impl.compoundKeyHash
                        val cellLocals = impl.currentCompositionLocalScope()
                        val cellNodeModifier = a0.MaterializeBridge.materialize(impl, clickableCell)
                        val cellFactory = y0.ComposeUiNodeCompanion.Constructor
                        impl.startReusableNode()
                        if (impl.inserting) {
                            impl.createNode(cellFactory)
                        } else {
                            impl.useNode()
                        }
                        val setPolicy = y0.ComposeUiNodeCompanion.SetMeasurePolicy
                        O.RuntimeBridge.set(impl, setPolicy, cellPolicy)
                        val setLocals = y0.ComposeUiNodeCompanion.SetResolvedCompositionLocals
                        O.RuntimeBridge.set(impl, setLocals, cellLocals)
                        val setKeyHash = y0.ComposeUiNodeCompanion.SetCompositeKeyHash
                        if (impl.inserting || impl.rememberedValue() != cellKey) {
                            A.InlineSteps.setCompositeKeyHash(cellKey, impl, cellKey, setKeyHash)
                        }
                        val setModifier = y0.ComposeUiNodeCompanion.SetModifier
                        O.RuntimeBridge.set(impl, setModifier, cellNodeModifier)
                        // Adds 7 above and below the highlight area before the scale layer is
                        // applied.
                        val iconPadding = 7f
                        val iconArea = androidx.compose.foundation.layout.PaddingBridge.padding(modifierRoot, 0.0f, iconPadding,
                            0.0f, iconPadding, 5)
                        impl.startReplaceGroup(-1934893599)
                        // The layer lambda is keyed on the scale object returned above, not
                        // compared by any other input. It is rebuilt when changed(scale) reports a
                        // change or when the slot is empty.
                        val scaleChanged = impl.changed(scale)
                        var layerBlock = impl.rememberedValue()
                        if (scaleChanged || layerBlock === empty) {
                            layerBlock = ScaleLayerBlock(scale, 4)
                            impl.updateRememberedValue(layerBlock)
                        }
                        val layer = layerBlock as (GraphicsLayerScope) -> Unit
                        impl.end(false)
                        // The scale layer comes before the highlight in the chain, so the selected
                        // plate, its border and shadow are scaled together with the icon and
                        // title.
                        val scaledArea = iconArea.graphicsLayer(layer)
                        val highlight: Modifier
                        if (selected) {
                            // The selected tab gets a shadowed gradient plate with a gradient border.
                            val highlightBase = androidx.compose.foundation.layout.SizeBridge.height(
                                androidx.compose.foundation.layout.PaddingBridge.padding(
                                    androidx.compose.foundation.layout.SizeBridge.fillMaxWidth(modifierRoot, 1.0f), 4f, 0.0f, 2), 58f)
                            val cornerRadius = 16f
                            // The shadow uses elevation 6 and radius 16, and the clip uses the
                            // same radius, so the shadow and the plate corners match.
                            val shadowed = M0.ClipBridge.clip(
                                M0.ShadowAndBorder.shadow(highlightBase, 6f, z.ShapeBridge.RoundedCornerShape(cornerRadius),
                                    h0.ColorBridge.copy(Color.Black, 0.13f),
                                    h0.ColorBridge.copy(Color(4287393055L), 0.3f), 4),
                                z.ShapeBridge.RoundedCornerShape(cornerRadius))
                            val fillColors = listOf(
                                Color(780954911),
                                Color(1030442514),
                                Color(1163937294),
                            )
                            // The plate's extra draw lambda (app.feed.ScreenLambdas(4)) is in no file: the plate is drawn
                            // without it.
                            val filled = androidx.compose.foundation.BackgroundAndClickable.background(shadowed,
                                U1.GradientBridge.verticalGradient(fillColors, 0.0f, 0.0f, 14), null, 6)
                            val borderColors = listOf(
                                h0.ColorBridge.copy(Color(4293116508L), 0.72f),
                                h0.ColorBridge.copy(Color(4287393055L), 0.52f),
                            )
                            highlight = M0.ShadowAndBorder.border(filled, 1f, U1.GradientBridge.verticalGradient(borderColors, 0.0f, 0.0f, 14),
                                z.ShapeBridge.RoundedCornerShape(cornerRadius))
                        } else {
                            // An unselected tab adds bare Modifier, so then() leaves scaledArea
                            // unchanged.
                            highlight = modifierRoot
                        }
                        val highlighted = scaledArea.then(highlight)
                        val highlightPolicy = s.BoxBridge.maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                        val highlightKey = impl.compoundKeyHash
                        val highlightLocals = impl.currentCompositionLocalScope()
                        val highlightModifier = a0.MaterializeBridge.materialize(impl, highlighted)
                        impl.startReusableNode()
                        if (impl.inserting) {
                            impl.createNode(cellFactory)
                        } else {
                            impl.useNode()
                        }
                        O.RuntimeBridge.set(impl, setPolicy, highlightPolicy)
                        O.RuntimeBridge.set(impl, setLocals, highlightLocals)
                        if (impl.inserting || impl.rememberedValue() != highlightKey) {
                            A.InlineSteps.setCompositeKeyHash(highlightKey, impl, highlightKey, setKeyHash)
                        }
                        O.RuntimeBridge.set(impl, setModifier, highlightModifier)
                        // The inner column stacks the icon above the title and centers both
                        // horizontally inside the highlight box.
                        val iconPolicy = s.ColumnBridge.columnMeasurePolicy(Arrangement.Top, centerHorizontally, impl, 48)
                        val iconKey = impl.compoundKeyHash
                        val iconLocals = impl.currentCompositionLocalScope()
                        val iconModifier = a0.MaterializeBridge.materialize(impl, modifierRoot)
                        impl.startReusableNode()
                        if (impl.inserting) {
                            impl.createNode(cellFactory)
                        } else {
                            impl.useNode()
                        }
                        O.RuntimeBridge.set(impl, setPolicy, iconPolicy)
                        O.RuntimeBridge.set(impl, setLocals, iconLocals)
                        if (impl.inserting || impl.rememberedValue() != iconKey) {
                            A.InlineSteps.setCompositeKeyHash(iconKey, impl, iconKey, setKeyHash)
                        }
                        O.RuntimeBridge.set(impl, setModifier, iconModifier)
                        // Each icon branch has its own group key. Both draw at size 23, so
                        // selecting a tab does not change the cell's height.
                        if (selected) {
                            impl.startReplaceGroup(-961262827)
                            QuizWidgets.GradientIcon(tab.icon(true), AppColors.selected, 23f, null, impl, 384)
                            impl.end(false)
                        } else {
                            impl.startReplaceGroup(265740555)
                            val icon = tab.icon(false)
                            val iconTint = AppColors.accent
                            L.IconBridge.Icon(icon, null,
                                androidx.compose.foundation.layout.SizeBridge.size(modifierRoot, 23f), iconTint, impl, 432, 0)
                            impl.end(false)
                        }
                        // The color and the weight both switch on the same selected flag. An
                        // unselected title uses textPrimary with 0.62 passed to ColorBridge.copy.
                        val titleColor = if (selected) AppColors.selected else h0.ColorBridge.copy(AppColors.textPrimary, 0.62f)
                        val titleFont = AppFonts.body
                        val titleWeight = if (selected) FontWeight.SemiBold else FontWeight.Medium
                        val titlePadding = 4f
                        val titleModifier = androidx.compose.foundation.layout.PaddingBridge.padding(modifierRoot, 0.0f,
                            titlePadding, 0.0f, titlePadding, 5)
                        // labelSize is the remembered packed size computed above, passed in the
                        // font size position of Text.
                        L.TextBridge.Text(tab.title, titleModifier, titleColor, labelSize, null, titleWeight, titleFont, 0L,
                            null, null, 0L, 0, false, 1, 0, null, null, impl, 48, 3072, 122768)
                        // This closes the icon column, the highlight box and the cell column of
                        // this tab in one call, matching the three impl.startReusableNode() calls above.
                        A.InlineSteps.endGroups(impl, true, true, true)
                    }
                    // Closes the loop group from startReplaceGroup(1487620419). The next end(true)
                    // closes the row node.
                    impl.end(false)
                    impl.end(true)
                }
            }
            // Kinds 1-3 draw nothing here.
            1, 2, 3 -> Unit
            // Kind 4 delegates with the same three arguments, and its Unit is returned directly.
            4 -> return newMessageContent(scope, composerArg, changedArg)
            else -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // This branch does not add bits for a changed scope the way kind 0 does. With
                // changed = 16, 16 and 0x11 = 16, so it skips when composer.skipping is true. With
                // changed = 17, the result is 17 and the header is rebuilt.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifierRoot = Modifier
                    val fullWidth = androidx.compose.foundation.layout.SizeBridge.fillMaxWidth(modifierRoot, 1.0f)
                    val horizontalPadding = 16f
                    val smallGap = 4f
                    // Padding 16 horizontally and 4 vertically sits outside the clip, so that
                    // margin stays outside the rounded white card.
                    val headerCard = M0.ClipBridge.clip(
                        androidx.compose.foundation.layout.PaddingBridge.padding(fullWidth, horizontalPadding, smallGap),
                        z.ShapeBridge.RoundedCornerShape(18f))
                    val white = Color(4294967295L)
                    val rectangle = RectangleShape
                    // The white background is drawn in the clipped area, and padding 16 by 15 then
                    // insets the header's content inside the card.
                    val header = androidx.compose.foundation.layout.PaddingBridge.padding(
                        androidx.compose.foundation.BackgroundAndClickable.background(headerCard, white, rectangle), horizontalPadding, 15f)
                    val centerHorizontally = Alignment.CenterHorizontally
                    val columnPolicy = s.ColumnBridge.columnMeasurePolicy(Arrangement.Top, centerHorizontally, composer, 48)
                    val impl = composer
                    val columnKey = impl.compoundKeyHash
                    val columnLocals = impl.currentCompositionLocalScope()
                    val columnModifier = a0.MaterializeBridge.materialize(composer, header)
                    val nodeFactory = y0.ComposeUiNodeCompanion.Constructor
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeFactory)
                    } else {
                        impl.useNode()
                    }
                    val setPolicy = y0.ComposeUiNodeCompanion.SetMeasurePolicy
                    O.RuntimeBridge.set(composer, setPolicy, columnPolicy)
                    val setLocals = y0.ComposeUiNodeCompanion.SetResolvedCompositionLocals
                    O.RuntimeBridge.set(composer, setLocals, columnLocals)
                    val setKeyHash = y0.ComposeUiNodeCompanion.SetCompositeKeyHash
                    if (impl.inserting || impl.rememberedValue() != columnKey) {
                        A.InlineSteps.setCompositeKeyHash(columnKey, impl, columnKey, setKeyHash)
                    }
                    val setModifier = y0.ComposeUiNodeCompanion.SetModifier
                    O.RuntimeBridge.set(composer, setModifier, columnModifier)
                    val center = Alignment.Center
                    // The avatar box has no size of its own, so the 80 avatar sizes it, and the
                    // overlay added later in the box stacks on top of the avatar.
                    val avatarPolicy = s.BoxBridge.maybeCachedBoxMeasurePolicy(center, false)
                    val avatarKey = impl.compoundKeyHash
                    val avatarLocals = impl.currentCompositionLocalScope()
                    val avatarModifier = a0.MaterializeBridge.materialize(composer, modifierRoot)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeFactory)
                    } else {
                        impl.useNode()
                    }
                    O.RuntimeBridge.set(composer, setPolicy, avatarPolicy)
                    O.RuntimeBridge.set(composer, setLocals, avatarLocals)
                    if (impl.inserting || impl.rememberedValue() != avatarKey) {
                        A.InlineSteps.setCompositeKeyHash(avatarKey, impl, avatarKey, setKeyHash)
                    }
                    O.RuntimeBridge.set(composer, setModifier, avatarModifier)
                    // support may be null. The avatar then gets null with the name "?", and the
                    // email line shows an empty string.
                    val record = support as ProfileRecord?
                    val avatar = record?.avatar
                    val name = record?.name ?: "?"
                    val avatarSize = 80f
                    Avatars.Avatar(avatar, name, avatarSize, composer, 384)
                    impl.startReplaceGroup(-30319452)
                    // action must be a MutableState whose value is a non-null Boolean, because it
                    // is cast with as Boolean here and again for changePhotoEnabled.
                    val uploading = action as MutableState<*>
                    // The overlay box exists only while uploading is true. Its impl.end(true)
                    // stays inside the branch, and the folio group around it closes on both paths.
                    if (uploading.value as Boolean) {
                        // Dims the avatar and shows a progress ring while the photo is uploading.
                        val overlay = androidx.compose.foundation.BackgroundAndClickable.background(
                            M0.ClipBridge.clip(androidx.compose.foundation.layout.SizeBridge.size(modifierRoot, avatarSize),
                                CircleShape), h0.ColorBridge.copy(Color.Black, 0.55f), rectangle)
                        val overlayPolicy = s.BoxBridge.maybeCachedBoxMeasurePolicy(center, false)
                        val overlayKey = impl.compoundKeyHash
                        val overlayLocals = impl.currentCompositionLocalScope()
                        val overlayModifier = a0.MaterializeBridge.materialize(composer, overlay)
                        impl.startReusableNode()
                        if (impl.inserting) {
                            impl.createNode(nodeFactory)
                        } else {
                            impl.useNode()
                        }
                        O.RuntimeBridge.set(composer, setPolicy, overlayPolicy)
                        O.RuntimeBridge.set(composer, setLocals, overlayLocals)
                        if (impl.inserting || impl.rememberedValue() != overlayKey) {
                            A.InlineSteps.setCompositeKeyHash(overlayKey, impl, overlayKey, setKeyHash)
                        }
                        O.RuntimeBridge.set(composer, setModifier, overlayModifier)
                        val progressColor = AppColors.accent
                        L.ProgressIndicatorBridge.CircularProgressIndicator(androidx.compose.foundation.layout.SizeBridge.size(modifierRoot, 24f), progressColor,
                            2f, 0L, 0, composer, 390, 24)
                        // Closes the overlay box inside the uploading branch, so no node is left
                        // open when uploading is false.
                        impl.end(true)
                    }
                    impl.end(false)
                    // Closes the avatar box. The following texts become children of the header
                    // column, below the avatar.
                    impl.end(true)
                    val accent = AppColors.accent
                    val bodyFont = AppFonts.body
                    val changePhotoWeight = FontWeight.Bold
                    val changePhotoSize = M0.UnitsAndSaveable.sp(12)
                    // changePhotoEnabled is false while uploading is true, and it sits in the last
                    // argument position of the clickable on the change-photo text.
                    val changePhotoEnabled = !(uploading.value as Boolean)
                    impl.startReplaceGroup(-566712209)
                    // subject must be an ActivityResultLauncher. changedInstance compares by
                    // reference, so a new launcher instance rebuilds PickImageAction even if it
                    // compares equal to the old one.
                    val launcher = subject as ActivityResultLauncher<*>
                    // PickImageAction is rebuilt only when the launcher instance changes.
                    val launcherChanged = impl.changedInstance(launcher)
                    var pickAction = impl.rememberedValue()
                    if (launcherChanged || pickAction === Composer.Empty) {
                        pickAction = PickImageAction(launcher, 0)
                        impl.updateRememberedValue(pickAction)
                    }
                    val onPick = pickAction as () -> Unit
                    impl.end(false)
                    // The change-photo text is a fixed string at size 12, padded 9 above and 4
                    // below, and the whole padded text area is clickable.
                    L.TextBridge.Text("\u0418\u0417\u041c\u0415\u041d\u0418\u0422\u042c \u0424\u041e\u0422\u041e",
                        androidx.compose.foundation.layout.PaddingBridge.padding(
                            androidx.compose.foundation.BackgroundAndClickable.clickable(6, onPick, modifierRoot, null, changePhotoEnabled),
                            0.0f, 9f, 0.0f, smallGap, 5),
                        accent, changePhotoSize, null, changePhotoWeight, bodyFont, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 199686, 0, 130960)
                    // target holds the status message. A null value emits no message box, and its
                    // replace group is still opened and closed.
                    val message = (target as MutableState<*>).value as String?
                    impl.startReplaceGroup(-566708447)
                    if (message != null) {
                        val messageTop = androidx.compose.foundation.layout.PaddingBridge.padding(
                            androidx.compose.foundation.layout.SizeBridge.fillMaxWidth(modifierRoot, 1.0f), 0.0f, 6f, 0.0f, 0.0f, 13)
                        val messageRadius = 8f
                        val messageClip = M0.ClipBridge.clip(messageTop, z.ShapeBridge.RoundedCornerShape(messageRadius))
                        // callback must hold a non-null Boolean. Its value chooses the background,
                        // border and text color together, one set when it is true and the other
                        // when it is false.
                        val succeeded = callback as MutableState<*>
                        // The padding 10 sits inside the border, so the text is inset from the
                        // coloured frame, while the top padding 6 in messageTop lies outside the
                        // clipped area.
                        val messageBox = androidx.compose.foundation.layout.PaddingBridge.padding(
                            M0.ShadowAndBorder.border(
                                androidx.compose.foundation.BackgroundAndClickable.background(messageClip,
                                    Color(if (succeeded.value as Boolean) 439319899 else 447098692), rectangle),
                                1f,
                                if (succeeded.value as Boolean) Color(4281302363L)
                                else Color(4288032810L),
                                z.ShapeBridge.RoundedCornerShape(messageRadius)), 10f)
                        val messagePolicy = s.BoxBridge.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                        val messageKey = impl.compoundKeyHash
                        val messageLocals = impl.currentCompositionLocalScope()
                        val messageModifier = a0.MaterializeBridge.materialize(composer, messageBox)
                        impl.startReusableNode()
                        if (impl.inserting) {
                            impl.createNode(nodeFactory)
                        } else {
                            impl.useNode()
                        }
                        O.RuntimeBridge.set(composer, setPolicy, messagePolicy)
                        O.RuntimeBridge.set(composer, setLocals, messageLocals)
                        if (impl.inserting || impl.rememberedValue() != messageKey) {
                            A.InlineSteps.setCompositeKeyHash(messageKey, impl, messageKey, setKeyHash)
                        }
                        O.RuntimeBridge.set(composer, setModifier, messageModifier)
                        val messageColor = if (succeeded.value as Boolean) Color(4281302363L)
                        else Color(4288032810L)
                        val messageSize = M0.UnitsAndSaveable.sp(12)
                        // The message fills the box width and is centered with TextAlign.Center,
                        // so short messages sit in the middle of the card.
                        L.TextBridge.Text(message, androidx.compose.foundation.layout.SizeBridge.fillMaxWidth(modifierRoot, 1.0f),
                            messageColor, messageSize, null, null, bodyFont, 0L, null, TextAlign.Center, 0L, 0, false, 0, 0,
                            null, null, composer, 3120, 0, 130480)
                        // Closes the message box node inside the branch. The end(false) that
                        // follows closes the startReplaceGroup(-566708447) group on both paths.
                        impl.end(true)
                    }
                    impl.end(false)
                    val email = record?.email
                    val emailText = email ?: ""
                    val mutedColor = AppColors.textSecondary
                    val emailSize = M0.UnitsAndSaveable.sp(13)
                    // The email is drawn at size 13 with a top padding of 4, under the status
                    // message when there is one.
                    L.TextBridge.Text(emailText,
                        androidx.compose.foundation.layout.PaddingBridge.padding(modifierRoot, 0.0f, smallGap, 0.0f, 0.0f, 13),
                        mutedColor, emailSize, null, null, bodyFont, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 3120, 0, 130992)
                    // Closes the header column node, the first node this branch opened.
                    impl.end(true)
                }
            }
        }
        // Kinds 0 to 3 and the default branch all reach this return. Kind 4 has already returned
        // from its own method.
        return Unit
    }
}
