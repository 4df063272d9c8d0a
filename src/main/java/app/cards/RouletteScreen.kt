/*
 * Builds the roulette screen by driving the Compose Composer directly. invoke either skips its
 * whole body or emits, in order: the budget and mood selectors, a bordered panel holding the
 * gradient wheel box and the animated reel, the spin button, and the result block. Callbacks are
 * kept in the composer's slots between runs, and each is rebuilt only when the inputs it is
 * compared on change. Replace groups and layout nodes must open and close in a fixed order,
 * because the composer matches stored slots by position.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("UNCHECKED_CAST")

package app.cards

import O.currentCompositionLocalScope
import O.end
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.session.ActionDispatcher
import app.callbacks.StateSetterAction
import app.callbacks.StateUpdater
import app.formats.FormatGradient
import app.theme.FontFamilies
import app.theme.ThemeBrushes
import app.ui.compose
import app.ui2.PrimaryButton
import kotlinx.coroutines.CoroutineScope

/**
 * Shows the budget and mood selectors, the wheel panel with the animated reel, the spin button
 * and, when present, the last result. All changing values come in through the MutableState holders, and
 * selection writes go back through them.
 */
class RouletteScreen(
    val budget: MutableState<Any?>,
    val mood: MutableState<Any?>,
    val survey: SurveyState,
    val items: List<DateIdea>,
    val coroutineScope: CoroutineScope,
    val spinProgress: Animatable<Float, AnimationVector1D>,
    val pendingIdea: DateIdea?,
    val selected: MutableState<Any?>,
    val idea: DateIdea,
    val loading: MutableState<Boolean>,
    val chatText: MutableState<*>,
) : (Any?, Any?, Any?) -> Any? {
    /**
     * The arguments arrive untyped: composerArg must be the Composer and changedArg a Number
     * carrying the change bits, or the casts below throw. Both the skip path and the full path
     * return Unit.
     */
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        // The mask keeps only bits 0x10 and 0x01. For example, changed = 16 gives 16, while
        // changed = 17 gives 17. So the body is bypassed only when bit 0x10 is set, bit 0x01 is
        // clear and getSkipping() returns true.
        if ((changed and 0x11) == 16 && composer.skipping) {
            // Skipping leaves everything emitted by the previous run in place, so the selectors,
            // panel, button and result keep their last state.
            composer.skipToGroupEnd()
        } else {
            // Reading budget.value inside composition is what makes a later write to the budget
            // holder schedule this screen to run again.
            val budgetEntries = BudgetItem.entries
            val selectedBudget = budget.value
            val impl = composer
            // Each remembered callback sits in its own replace group with a fixed key. Changing a
            // key, or the order of the groups, makes the composer drop what it stored and build
            // the object again.
            impl.startReplaceGroup(1456773938)
            var budgetLabel = impl.rememberedValue()
            val empty = Composer.Empty
            // Composer.Empty marks a slot that has never been written. On the first run the label
            // function is created and stored, and every later run reuses the stored one unchanged.
            if (budgetLabel === empty) {
                budgetLabel = ActionDispatcher(18)
                impl.updateRememberedValue(budgetLabel)
            }
            val budgetLabelFn = budgetLabel as (BudgetItem) -> String
            impl.end(false)
            impl.startReplaceGroup(1456774409)
            // changed compares the budget holder itself with the one stored last time. The select
            // callback is therefore rebuilt when a different holder is passed in, not when the
            // holder's value changes, and selected is captured but not compared.
            val budgetChanged = impl.changed(budget)
            var budgetSelect = impl.rememberedValue()
            if (budgetChanged || budgetSelect === empty) {
                budgetSelect = StateUpdater(1, budget, selected)
                impl.updateRememberedValue(budgetSelect)
            }
            val onBudgetSelect = budgetSelect as (BudgetItem) -> Unit
            impl.end(false)
            // The cast needs budget.value to hold a BudgetItem. A null or any other value throws
            // here, before the selector is emitted.
            impl.compose { QuizScreens.Selector("Бюджет", budgetEntries, selectedBudget as BudgetItem, budgetLabelFn, onBudgetSelect) }
            val baseModifier = Modifier
            val smallGap = 8f
            // smallGap is 8. It is used here as a vertical gap and again as the horizontal gap
            // between the casino icon and the spin label.
            impl.compose { Spacer(baseModifier.height(smallGap.dp)) }
            val moodEntries = MoodItem.entries
            val selectedMood = mood.value
            impl.startReplaceGroup(1456778546)
            var moodLabel = impl.rememberedValue()
            if (moodLabel === empty) {
                moodLabel = ActionDispatcher(19)
                impl.updateRememberedValue(moodLabel)
            }
            val moodLabelFn = moodLabel as (MoodItem) -> String
            impl.end(false)
            impl.startReplaceGroup(1456779015)
            val moodChanged = impl.changed(mood)
            var moodSelect = impl.rememberedValue()
            if (moodChanged || moodSelect === empty) {
                moodSelect = StateUpdater(2, mood, selected)
                impl.updateRememberedValue(moodSelect)
            }
            val onMoodSelect = moodSelect as (MoodItem) -> Unit
            impl.end(false)
            // The same precondition as the budget selector applies: mood.value must hold a
            // MoodItem, or the cast throws.
            impl.compose { QuizScreens.Selector("Настроение", moodEntries, selectedMood as MoodItem, moodLabelFn, onMoodSelect) }
            // gap is 18. It serves as the spacer height around the panel and also as the corner
            // radius of the panel's rounded shapes.
            val gap = 18f
            impl.compose { Spacer(baseModifier.height(gap.dp)) }

            // Panel column with background and border
            val clipped = M0.ClipBridge.clip(
                androidx.compose.foundation.layout.SizeBridge.fillMaxWidth(baseModifier, 1.0f),
                z.ShapeBridge.RoundedCornerShape(gap),
            )
            // The panel modifier nests outward from fillMaxWidth: a clip with the radius 18 shape,
            // a background in survey.surface, then a border of width 1 in survey.border with a
            // fresh rounded shape of the same radius. The background call itself takes this
            // RectangleShape.
            val rectangle = RectangleShape
            val withBackground = androidx.compose.foundation.BackgroundAndClickable.background(clipped, survey.surface, rectangle)
            val panelShape = z.ShapeBridge.RoundedCornerShape(gap)
            val panelModifier = M0.ShadowAndBorder.border(withBackground, 1f, survey.border, panelShape)
            val verticalArrangement = Arrangement.Top
            val startAlignment = Alignment.Start
            // The column stacks its children from the top and aligns them to the start edge. The
            // wheel box and the reel are its children.
            val columnPolicy = s.ColumnBridge.columnMeasurePolicy(verticalArrangement, startAlignment, impl, 0)
            // The key hash, the local scope and the materialized modifier are all taken before the
            // node is started, and the setters below write them onto the node.
            val columnKey = impl.compoundKeyHash
            val columnLocals = impl.currentCompositionLocalScope()
            val columnMaterialized = a0.MaterializeBridge.materialize(impl, panelModifier)
            // One node factory and one set of setters serve every layout node on the screen, each
            // node calling them in the same order.
            val nodeFactory = y0.ComposeUiNodeCompanion.Constructor
            // Every layout block below repeats this sequence in the same order: open, then set
            // policy, locals, key and modifier. The block ends with a matching end(true).
            impl.startReusableNode()
            // inserting is true only while the node is first added. On later runs useNode moves
            // onto the existing node, and the setters update it in place.
            if (impl.inserting) {
                impl.createNode(nodeFactory)
            } else {
                impl.useNode()
            }
            val setPolicy = y0.ComposeUiNodeCompanion.SetMeasurePolicy
            O.RuntimeBridge.set(impl, setPolicy, columnPolicy)
            val setLocals = y0.ComposeUiNodeCompanion.SetResolvedCompositionLocals
            O.RuntimeBridge.set(impl, setLocals, columnLocals)
            val setKey = y0.ComposeUiNodeCompanion.SetCompositeKeyHash
            // The key is written only on first insert or when the stored value differs from
            // columnKey. Otherwise it is left as is.
            if (impl.inserting || impl.rememberedValue() != columnKey) {
                A.InlineSteps.setCompositeKeyHash(columnKey, impl, columnKey, setKey)
            }
            val setModifier = y0.ComposeUiNodeCompanion.SetModifier
            O.RuntimeBridge.set(impl, setModifier, columnMaterialized)

            // Wheel box with gradient background
            val wheelBox = androidx.compose.foundation.layout.SizeBridge.height(
                androidx.compose.foundation.layout.SizeBridge.fillMaxWidth(baseModifier, 1.0f),
                44f,
            )
            // The wheel box is full width and 44 high, with a gradient built from the
            // FormatGradient.SUN_SKY colors.
            val skyColors = FormatGradient.SUN_SKY.colors
            val wheelModifier = androidx.compose.foundation.BackgroundAndClickable.background(
                wheelBox,
                h0.LinearGradient(skyColors, 0L, 9187343241974906880L, 0),
                null,
                6,
            )
            val center = Alignment.Center
            // This box is given a centered policy, and its single child is the text below at 22
            // sp.
            val wheelPolicy = s.BoxBridge.maybeCachedBoxMeasurePolicy(center, false)
            val wheelKey = impl.compoundKeyHash
            val wheelLocals = impl.currentCompositionLocalScope()
            val wheelMaterialized = a0.MaterializeBridge.materialize(impl, wheelModifier)
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(nodeFactory)
            } else {
                impl.useNode()
            }
            O.RuntimeBridge.set(impl, setPolicy, wheelPolicy)
            O.RuntimeBridge.set(impl, setLocals, wheelLocals)
            if (impl.inserting || impl.rememberedValue() != wheelKey) {
                A.InlineSteps.setCompositeKeyHash(wheelKey, impl, wheelKey, setKey)
            }
            O.RuntimeBridge.set(impl, setModifier, wheelMaterialized)
            L.TextBridge.Text(
                "\ud83c\udfa1", null, 0L, M0.UnitsAndSaveable.sp(22f), null, null, null, 0L, null, null, 0L, 0, false, 0,
                0, null, null, impl, 3078, 0, 131062,
            )
            // Closes only the wheel box. The panel column stays open, so the reel becomes its
            // second child.
            impl.end(true)

            // Animated reel showing the current idea
            val ideaTitle = idea.title
            impl.startReplaceGroup(1692275334)
            var reelTransition = impl.rememberedValue()
            if (reelTransition === empty) {
                // Built once, like the label functions, because nothing is compared in this group.
                reelTransition = ActionDispatcher(20)
                impl.updateRememberedValue(reelTransition)
            }
            val reelTransitionFn = reelTransition as (Any?) -> Any?
            impl.end(false)
            // The content lambda is wrapped with a fixed key and built from AnimatedStepContent,
            // using the same survey and items this screen holds.
            K0.ScrollAndAnimatedContent.AnimatedContent(
                ideaTitle, null, reelTransitionFn, null, "roulette-reel", null,
                composableLambda(impl, -1581904039, true, AnimatedStepContent(survey, items)), impl, 1597824, 42,
            )
            // Closes the panel column. The spin button that follows is a sibling of the panel, not
            // part of it.
            impl.end(true)
            impl.compose { Spacer(baseModifier.height(gap.dp)) }

            // Spin button
            val buttonBox = androidx.compose.foundation.layout.SizeBridge.height(
                androidx.compose.foundation.layout.SizeBridge.fillMaxWidth(baseModifier, 1.0f),
                56f,
            )
            // loading.value is read three times while the button is built: for the alpha, the
            // enabled flag and the label. For example, while loading the button gets alpha 0.55,
            // enabled = false and the spinning label.
            val spinModifier = androidx.compose.foundation.BackgroundAndClickable.background(
                M0.ClipBridge.clip(
                    M0.UnitsAndSaveable.alpha(buttonBox, if (loading.value) 0.55f else 1.0f),
                    z.ShapeBridge.RoundedCornerShape(28f),
                ),
                ThemeBrushes.accent,
                null,
                6,
            )
            val enabled = !loading.value
            impl.startReplaceGroup(1456828243)
            val itemsChanged = impl.changedInstance(items)
            // `or` runs every changedInstance call even after one returns true. Switching to `||` would
            // skip the later calls. Only items, coroutineScope and spinProgress are compared, so loading
            // and selected stay as captured when the action was built.
            val spinChanged = itemsChanged or impl.changedInstance(coroutineScope) or impl.changedInstance(spinProgress)
            var spin = impl.rememberedValue()
            if (spinChanged || spin === empty) {
                // The action holds items, coroutineScope, loading, selected and spinProgress plus
                // the number 0. The repeat action further down is built the same way with 1.
                val spinAction = ForgeCall(items, coroutineScope, loading, selected, spinProgress, 0)
                impl.updateRememberedValue(spinAction)
                spin = spinAction
            }
            // The cast assumes the stored slot value is a function with no arguments.
            val onSpin = spin as () -> Unit
            impl.end(false)
            // clickable wraps the already faded, clipped and filled spinModifier, and its result
            // is what gets materialized for the button box.
            val spinClickable = androidx.compose.foundation.BackgroundAndClickable.clickable(6, onSpin, spinModifier, null, enabled)
            val spinPolicy = s.BoxBridge.maybeCachedBoxMeasurePolicy(center, false)
            val spinKey = impl.compoundKeyHash
            val spinLocals = impl.currentCompositionLocalScope()
            val spinMaterialized = a0.MaterializeBridge.materialize(impl, spinClickable)
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(nodeFactory)
            } else {
                impl.useNode()
            }
            O.RuntimeBridge.set(impl, setPolicy, spinPolicy)
            O.RuntimeBridge.set(impl, setLocals, spinLocals)
            if (impl.inserting || impl.rememberedValue() != spinKey) {
                A.InlineSteps.setCompositeKeyHash(spinKey, impl, spinKey, setKey)
            }
            O.RuntimeBridge.set(impl, setModifier, spinMaterialized)
            val centerVertically = Alignment.CenterVertically
            // A row inside the button box holds the icon, an 8 gap and the label, centered
            // vertically.
            val rowPolicy = s.RowBridge.rowMeasurePolicy(Arrangement.Start, centerVertically, impl, 48)
            val rowKey = impl.compoundKeyHash
            val rowLocals = impl.currentCompositionLocalScope()
            val rowMaterialized = a0.MaterializeBridge.materialize(impl, baseModifier)
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(nodeFactory)
            } else {
                impl.useNode()
            }
            O.RuntimeBridge.set(impl, setPolicy, rowPolicy)
            O.RuntimeBridge.set(impl, setLocals, rowLocals)
            if (impl.inserting || impl.rememberedValue() != rowKey) {
                A.InlineSteps.setCompositeKeyHash(rowKey, impl, rowKey, setKey)
            }
            O.RuntimeBridge.set(impl, setModifier, rowMaterialized)

            // Outlined.Casino icon, built once and cached
            var casinoIcon = C2.IconCache.casino
            // The icon is stored in C2.IconCache.casino, which is shared by every RouletteScreen. Only
            // the first render with that field null builds the paths, and later renders reuse the
            // stored value.
            if (casinoIcon == null) {
                // All path coordinates below stay inside a 24 by 24 grid, between 3 and 21.
                val builder = m0.ImageVectorBridge("Outlined.Casino", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                val black = Color.Black
                val outlineFill = h0.SolidColor(black)
                // The first subpath is a rounded square from 3 to 21 with corners of radius 2. The
                // second is the inner square from 5 to 19, traced in the opposite direction: it
                // runs left along the bottom and then up, where the outer one runs left along the
                // top and then down.
                val outline = PathBuilder()
                outline.moveTo(19.0f, 3.0f)
                outline.lineTo(5.0f, 3.0f)
                outline.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                outline.verticalLineToRelative(14.0f)
                outline.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                outline.horizontalLineToRelative(14.0f)
                outline.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                outline.lineTo(21.0f, 5.0f)
                outline.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                outline.close()
                outline.moveTo(19.0f, 19.0f)
                outline.lineTo(5.0f, 19.0f)
                outline.lineTo(5.0f, 5.0f)
                outline.horizontalLineToRelative(14.0f)
                outline.verticalLineToRelative(14.0f)
                outline.close()
                // The outline path is attached here. Each dot after it is added through
                // m0.ImageVectorBridge.addPath with its own fill.
                val firstDotFill = A.InlineSteps.addPathAndSolidColor(builder, outline.nodes, outlineFill, black)
                // Each dot is a full circle of radius 1.5 drawn as two half arcs. For the center
                // dot: move to 12,12, step left to 10.5,12, arc to 13.5,12, then arc back to
                // 10.5,12.
                val bottomLeftDot = arrayListOf(
                    PathNode.MoveTo(7.5f, 16.5f),
                    PathNode.RelativeMoveTo(-1.5f, 0.0f),
                    PathNode.RelativeArcTo(1.5f, 1.5f, 0.0f, true, true, 3.0f, 0.0f),
                    PathNode.RelativeArcTo(1.5f, 1.5f, 0.0f, true, true, -3.0f, 0.0f),
                )
                // The five dots sit at 7.5 and 16.5 on both axes plus 12,12. Every dot after this
                // one gets its own new black SolidColor instead of sharing one.
                m0.ImageVectorBridge.addPath(builder, bottomLeftDot, firstDotFill)
                val topLeftFill = h0.SolidColor(black)
                val topLeftDot = arrayListOf(
                    PathNode.MoveTo(7.5f, 7.5f),
                    PathNode.RelativeMoveTo(-1.5f, 0.0f),
                    PathNode.RelativeArcTo(1.5f, 1.5f, 0.0f, true, true, 3.0f, 0.0f),
                    PathNode.RelativeArcTo(1.5f, 1.5f, 0.0f, true, true, -3.0f, 0.0f),
                )
                m0.ImageVectorBridge.addPath(builder, topLeftDot, topLeftFill)
                val centerFill = h0.SolidColor(black)
                val centerDot = arrayListOf(
                    PathNode.MoveTo(12.0f, 12.0f),
                    PathNode.RelativeMoveTo(-1.5f, 0.0f),
                    PathNode.RelativeArcTo(1.5f, 1.5f, 0.0f, true, true, 3.0f, 0.0f),
                    PathNode.RelativeArcTo(1.5f, 1.5f, 0.0f, true, true, -3.0f, 0.0f),
                )
                m0.ImageVectorBridge.addPath(builder, centerDot, centerFill)
                val bottomRightFill = h0.SolidColor(black)
                val bottomRightDot = arrayListOf(
                    PathNode.MoveTo(16.5f, 16.5f),
                    PathNode.RelativeMoveTo(-1.5f, 0.0f),
                    PathNode.RelativeArcTo(1.5f, 1.5f, 0.0f, true, true, 3.0f, 0.0f),
                    PathNode.RelativeArcTo(1.5f, 1.5f, 0.0f, true, true, -3.0f, 0.0f),
                )
                m0.ImageVectorBridge.addPath(builder, bottomRightDot, bottomRightFill)
                val topRightFill = h0.SolidColor(black)
                val topRightDot = arrayListOf(
                    PathNode.MoveTo(16.5f, 7.5f),
                    PathNode.RelativeMoveTo(-1.5f, 0.0f),
                    PathNode.RelativeArcTo(1.5f, 1.5f, 0.0f, true, true, 3.0f, 0.0f),
                    PathNode.RelativeArcTo(1.5f, 1.5f, 0.0f, true, true, -3.0f, 0.0f),
                )
                m0.ImageVectorBridge.addPath(builder, topRightDot, topRightFill)
                // build runs only on the pass that fills the cache. The icon call below passes
                // white and a size of 22 whether the vector was just built or read from the cache.
                casinoIcon = builder.build()
                C2.IconCache.casino = casinoIcon
            }
            val white = Color.White
            L.IconBridge.Icon(
                casinoIcon, null, androidx.compose.foundation.layout.SizeBridge.size(baseModifier, 22f), white, impl,
                3504, 0,
            )
            impl.compose { Spacer(baseModifier.width(smallGap.dp)) }
            // The label follows loading, so it switches back as soon as loading is set to false.
            val spinLabel = if (loading.value) "Крутим…" else "Крутить"
            val headingFont = FontFamilies.heading
            val bold = FontWeight.SemiBold
            L.TextBridge.Text(
                spinLabel, null, white, M0.UnitsAndSaveable.sp(16f), null, bold, headingFont, 0L, null, null, 0L, 0, false,
                0, 0, null, null, impl, 200064, 0, 130962,
            )
            // The first end closes the row and the second closes the button box, matching the two
            // startReusableNode calls above in reverse order.
            impl.end(true)
            impl.end(true)

            // Result of the last spin, hidden while spinning
            // The result is hidden while a spin is running, even when pendingIdea is still set
            // from the previous spin.
            if (pendingIdea != null && !loading.value) {
                // The result column is full width, with 16 given in the second position of the
                // padding call.
                val resultModifier = androidx.compose.foundation.layout.PaddingBridge.padding(
                    androidx.compose.foundation.layout.SizeBridge.fillMaxWidth(baseModifier, 1.0f),
                    0.0f, 16f, 0.0f, 0.0f, 13,
                )
                val resultPolicy = s.ColumnBridge.columnMeasurePolicy(verticalArrangement, startAlignment, impl, 0)
                val resultKey = impl.compoundKeyHash
                val resultLocals = impl.currentCompositionLocalScope()
                val resultMaterialized = a0.MaterializeBridge.materialize(impl, resultModifier)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeFactory)
                } else {
                    impl.useNode()
                }
                O.RuntimeBridge.set(impl, setPolicy, resultPolicy)
                O.RuntimeBridge.set(impl, setLocals, resultLocals)
                if (impl.inserting || impl.rememberedValue() != resultKey) {
                    A.InlineSteps.setCompositeKeyHash(resultKey, impl, resultKey, setKey)
                }
                O.RuntimeBridge.set(impl, setModifier, resultMaterialized)
                // The header row spaces its children 10 dp apart: first a weighted box holding the
                // chat button, then the idea text.
                val headerPolicy = s.RowBridge.rowMeasurePolicy(Arrangement.spacedBy(10f.dp), centerVertically, impl, 54)
                val headerKey = impl.compoundKeyHash
                val headerLocals = impl.currentCompositionLocalScope()
                val headerMaterialized = a0.MaterializeBridge.materialize(impl, baseModifier)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeFactory)
                } else {
                    impl.useNode()
                }
                O.RuntimeBridge.set(impl, setPolicy, headerPolicy)
                O.RuntimeBridge.set(impl, setLocals, headerLocals)
                if (impl.inserting || impl.rememberedValue() != headerKey) {
                    A.InlineSteps.setCompositeKeyHash(headerKey, impl, headerKey, setKey)
                }
                O.RuntimeBridge.set(impl, setModifier, headerMaterialized)
                // A weight of 1 lets this box take whatever width the idea text leaves in the row.
                val weighted = s.RowScopeBridge.weight(baseModifier, 1.0f)
                val weightedPolicy = s.BoxBridge.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                val weightedKey = impl.compoundKeyHash
                val weightedLocals = impl.currentCompositionLocalScope()
                val weightedMaterialized = a0.MaterializeBridge.materialize(impl, weighted)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeFactory)
                } else {
                    impl.useNode()
                }
                O.RuntimeBridge.set(impl, setPolicy, weightedPolicy)
                O.RuntimeBridge.set(impl, setLocals, weightedLocals)
                if (impl.inserting || impl.rememberedValue() != weightedKey) {
                    A.InlineSteps.setCompositeKeyHash(weightedKey, impl, weightedKey, setKey)
                }
                O.RuntimeBridge.set(impl, setModifier, weightedMaterialized)
                impl.startReplaceGroup(-2132456683)
                var suggest = impl.rememberedValue()
                if (suggest === empty) {
                    // The suggest action is created once with chatText and 20, then never rebuilt,
                    // since no input is compared in this group. A new chatText holder passed later
                    // is not captured.
                    suggest = StateSetterAction(chatText, 20)
                    impl.updateRememberedValue(suggest)
                }
                val onSuggest = suggest as () -> Unit
                impl.end(false)
                impl.compose { PrimaryButton("Предложить в чат", onClick = onSuggest) }
                impl.end(true)
                // pendingIdea is a val checked non-null above, so it is read directly. The text
                // joins the title and the description with a period: for example, Picnic and In
                // the park give Picnic. In the park.
                impl.compose { QuizScreens.IdeaText(pendingIdea.title + ". " + pendingIdea.description) }
                // Closes the header row. The repeat text below is a direct child of the result
                // column.
                impl.end(true)
                val bodyFont = FontFamilies.body
                val againSize = M0.UnitsAndSaveable.sp(13f)
                val againBase = androidx.compose.foundation.layout.SizeBridge.fillMaxWidth(baseModifier, 1.0f)
                val againGap = 12f
                // The repeat control is full width, with 12 in the second padding position. It is
                // clipped to a radius 12 shape and filled with survey.buttonSurface.
                val againBackground = androidx.compose.foundation.BackgroundAndClickable.background(
                    M0.ClipBridge.clip(
                        androidx.compose.foundation.layout.PaddingBridge.padding(againBase, 0.0f, againGap, 0.0f, 0.0f, 13),
                        z.ShapeBridge.RoundedCornerShape(againGap),
                    ),
                    survey.buttonSurface,
                    rectangle,
                )
                impl.startReplaceGroup(1692346002)
                // Same three inputs as the spin action. Each changedInstance call still runs because of
                // `or`.
                val againChanged = impl.changedInstance(items) or impl.changedInstance(coroutineScope) or impl.changedInstance(spinProgress)
                var again = impl.rememberedValue()
                if (againChanged || again === empty) {
                    // Built like the spin action but with 1 as the last argument, and rebuilt
                    // under the same three comparisons.
                    again = ForgeCall(items, coroutineScope, loading, selected, spinProgress, 1)
                    impl.updateRememberedValue(again)
                }
                val onAgain = again as () -> Unit
                impl.end(false)
                // The clickable wraps the filled background, and a further padding call with
                // againGap wraps the clickable.
                val againModifier = androidx.compose.foundation.layout.PaddingBridge.padding(
                    androidx.compose.foundation.BackgroundAndClickable.clickable(7, onAgain, againBackground, null, false),
                    0.0f,
                    againGap,
                    1,
                )
                val centered = TextAlign.Center
                // The label is centered and set at 13 sp, semibold, in FontFamilies.body with the
                // survey.buttonText color.
                L.TextBridge.Text(
                    "Ещё раз", againModifier, survey.buttonText, againSize, null, bold, bodyFont, 0L, null,
                    centered, 0L, 0, false, 0, 0, null, null, impl, 199686, 0, 130448,
                )
                // Closes the result column. Because the whole block sits inside the if, none of it
                // is emitted while loading or when pendingIdea is null.
                impl.end(true)
            }
        }
        return Unit
    }
}
