/*
 * Draws several Compose UI pieces from one Function3 object: a constructor stores three untyped
 * values and an integer kind, and invoke branches on that kind. Kind 0 emits one card per quiz
 * topic, kind 1 a subscription plan card driven by a BillingResponse, kind 2 a panel fed from
 * FlirtUiState, and any other kind one selectable chip per string option. No body reads p1. Each
 * takes the Composer from p2 and change bits from p3, then casts first, second and third back to
 * the types its kind expects, so kind must be chosen together with the stored arguments. Every
 * body works on the Composer directly, opening and closing replace groups and reusable nodes in
 * matched pairs. Click callbacks are cached in remembered slots so that recompositions reuse them
 * until an input reports a change.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.cards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.callbacks.ActionInvoker
import app.callbacks.StateSetterAction
import app.theme.AppColors
import app.theme.AppFonts
import app.ui.compose
import app.ui2.PrimaryButton
import O.end
import O.currentCompositionLocalScope
import app.formats.FormatGradient
import chips.Chips
import clicks.TopicSelectAction
import feed.FlirtUiState
import flirt.FlirtComponents
import tech.evrotia.deep.wire.BillingResponse

// One lambda class shared by several composable bodies; kind selects which one runs.
class SubscriptionContentLambda : Function3<Any?, Any?, Any?, Any?> {
    /**
     * All four fields are public and final, and only the constructors set them. Kind 1 reads first
     * as a nullable BillingResponse, the one case the general constructor's notes leave out.
     */
    @JvmField
    public final val first: Any?
    @JvmField
    public final val second: Any?
    @JvmField
    public final val third: Any?
    @JvmField
    public final val kind: Int

    /**
     * Fields are stored as given; each body casts them back and throws ClassCastException if the
     * types don't match its kind. Kind 0 needs QuizCardColors plus two MutableState values. Kind 2 needs
     * a FlirtUiState plus two (Any?) -> Unit callbacks. Other kinds need a List<String>, a String? and an
     * (Any?) -> Unit.
     */
    constructor(arg0: Any?, arg1: Any?, arg2: Any?, kind: Int) {
        // The kind value is not checked here. Any number other than 0, 1 or 2, negative ones
        // included, selects the chip body in invoke.
        this.kind = kind
        this.first = arg0
        this.second = arg1
        this.third = arg2
    }

    /**
     * Always kind 1. The arguments are stored out of order: profileVm goes to second, which kind 1
     * reads back as the MutableState for the unsubscribe action, and onNavigate goes to third, the
     * connect-plan button action.
     */
    constructor(it: BillingResponse?, onNavigate: () -> Unit, profileVm: MutableState<*>) {
        // first is later cast with a nullable type, so a null BillingResponse is accepted. The
        // plan card then shows the fallback label from planLabel in textSecondary, has no end-date
        // line, and takes the branch with the spacer and PrimaryButton.
        this.kind = 1
        this.first = it
        this.third = onNavigate
        this.second = profileVm
    }

    /**
     * p2 must be a Composer and p3 a Number. Every body returns the same Unit value.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val unit = Unit
        // Read once before the when, so every remembered-slot test in all branches compares
        // against the same reference.
        val emptyValue = Composer.Empty
        when (kind) {
            0 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // This check is true only when bit 0 of changed is clear and bit 4 is set, for
                // example changed = 16 or 18. Only then does skipping get consulted, and if it is
                // true the body calls skipToGroupEnd() and returns without building anything.
                if ((changed and 0x11) == 16) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return unit
                    }
                }
                // Cards come out in the list order of QuizCatalog.topics, and an empty list emits
                // nothing. Each iteration opens and closes one replace group and three reusable
                // nodes, so the loop body leaves the composer at the depth it found it and one
                // iteration can't change another's nesting.
                for (topic in QuizCatalog.topics) {
                    val modifier = Modifier
                    // Modifier order for the card is full width and padding first, then a clip to
                    // a 16f rounded shape, then background and border. The clickable wrapper is
                    // added only after the click action has been remembered below.
                    val cardModifier = androidx.compose.foundation.layout.PaddingBridge.padding(
                        androidx.compose.foundation.layout.SizeBridge.fillMaxWidth(modifier, 1.0f), 0.0f, 0.0f, 0.0f, 12f, 7,
                    )
                    val cornerRadius = 16f
                    val clipped = M0.ClipBridge.clip(cardModifier, z.ShapeBridge.RoundedCornerShape(cornerRadius))
                    // The cast sits inside the loop, so it runs once per topic. With an empty
                    // topic list first is never cast, and a wrong type fails on the first topic.
                    val colors = first as QuizCardColors
                    val rectangle = RectangleShape
                    val withBackground = androidx.compose.foundation.BackgroundAndClickable.background(clipped, colors.background, rectangle)
                    val shape = z.ShapeBridge.RoundedCornerShape(cornerRadius)
                    val bordered = M0.ShadowAndBorder.border(withBackground, 1f, colors.border, shape)
                    val impl = composer
                    // startReplaceGroup(116477574) here is closed by end(false) once the click action has
                    // been read, before any node is opened.
                    impl.startReplaceGroup(116477574)
                    // The cast checks only that second is a MutableState. Its type argument isn't
                    // verified at run time, so a state holding any value type passes.
                    @Suppress("UNCHECKED_CAST")
                    val selectionState = second as MutableState<Any?>
                    // The click action is rebuilt when selectionState, the topic or dialogState
                    // reports a change, or when nothing was stored yet. Otherwise the stored
                    // TopicSelectAction is reused, so it keeps the topic it was first built with.
                    val changedFirst = impl.changed(selectionState) or impl.changedInstance(topic)
                    @Suppress("UNCHECKED_CAST")
                    val dialogState = third as MutableState<Boolean>
                    val changedAny = changedFirst or impl.changed(dialogState)
                    // After the three change checks, this reads the slot that holds the action
                    // from the previous pass, or the empty marker on first composition.
                    var remembered = impl.rememberedValue()
                    // Reference comparison against the Composer.Empty value marks the slot as never filled.
                    // It must stay ===, because a stored action could compare equal by other
                    // means.
                    if (changedAny || remembered === emptyValue) {
                        // Writing the new action back with updateRememberedValue lets the next
                        // pass find it in the same slot.
                        remembered = TopicSelectAction(topic, selectionState, dialogState, 4)
                        impl.updateRememberedValue(remembered)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onClick = remembered as () -> Unit
                    impl.end(false)
                    val clickable = androidx.compose.foundation.BackgroundAndClickable.clickable(7, onClick, bordered, null, false)
                    val verticalArrangement = Arrangement.Top
                    val horizontalAlignment = Alignment.Start
                    // The policy, compound key hash, local scope and materialized modifier are all
                    // obtained before startReusableNode, because the setters that follow apply
                    // exactly these values to the node just created or reused.
                    val columnPolicy = s.ColumnBridge.columnMeasurePolicy(verticalArrangement, horizontalAlignment, impl, 0)
                    val columnHash = impl.compoundKeyHash
                    val columnLocals = impl.currentCompositionLocalScope()
                    val columnModifier = a0.MaterializeBridge.materialize(impl, clickable)
                    // The same factory and setter objects serve the card column, the header box
                    // and the text column.
                    val nodeFactory = y0.ComposeUiNodeCompanion.Constructor
                    // Every startReusableNode() in this body is later matched by exactly one end(true), in
                    // reverse order. The column opened here closes at the second of the two final
                    // end(true) calls. Adding or removing a child means keeping that count
                    // balanced.
                    impl.startReusableNode()
                    // The same sequence repeats for each node. The node factory goes through
                    // createNode() when inserting is true and useNode() runs otherwise. Measure policy,
                    // local map, composite hash and modifier are then applied in that fixed order.
                    if (impl.inserting) {
                        impl.createNode(nodeFactory)
                    } else {
                        impl.useNode()
                    }
                    val setMeasurePolicy = y0.ComposeUiNodeCompanion.SetMeasurePolicy
                    O.RuntimeBridge.set(impl, setMeasurePolicy, columnPolicy)
                    val setLocalMap = y0.ComposeUiNodeCompanion.SetResolvedCompositionLocals
                    O.RuntimeBridge.set(impl, setLocalMap, columnLocals)
                    val setCompositeHash = y0.ComposeUiNodeCompanion.SetCompositeKeyHash
                    // The composite hash setter runs on the inserting path, or when the value
                    // returned by rememberedValue() differs from the hash captured before startReusableNode().
                    // Capturing the hash after startReusableNode() would compare the wrong value.
                    if (impl.inserting || impl.rememberedValue() != columnHash) {
                        A.InlineSteps.setCompositeKeyHash(columnHash, impl, columnHash, setCompositeHash)
                    }
                    val setModifier = y0.ComposeUiNodeCompanion.SetModifier
                    O.RuntimeBridge.set(impl, setModifier, columnModifier)
                    // The header band is full width and a fixed 52f tall, whatever the text inside
                    // it.
                    val headerSize = androidx.compose.foundation.layout.SizeBridge.height(
                        androidx.compose.foundation.layout.SizeBridge.fillMaxWidth(modifier, 1.0f), 52f,
                    )
                    // Every card's header uses the same GOLD_SKY colors. QuizCardColors from first
                    // affects the card background, border, title and description, but not this
                    // band.
                    val gradientColors = FormatGradient.GOLD_SKY.colors
                    val header = androidx.compose.foundation.BackgroundAndClickable.background(
                        headerSize,
                        h0.LinearGradient(gradientColors, 0L, 9187343241974906880L, 0), null, 6,
                    )
                    // The box's policy is built with Alignment.CenterStart. The emoji text gets no
                    // alignment of its own, while the question count is given
                    // align(Alignment.CenterEnd) through boxScope below.
                    val boxPolicy = s.BoxBridge.maybeCachedBoxMeasurePolicy(Alignment.CenterStart, false)
                    val boxHash = impl.compoundKeyHash
                    val boxLocals = impl.currentCompositionLocalScope()
                    val boxModifier = a0.MaterializeBridge.materialize(impl, header)
                    // The header box opens while the card column is still open, which makes it the
                    // column's first child.
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeFactory)
                    } else {
                        impl.useNode()
                    }
                    O.RuntimeBridge.set(impl, setMeasurePolicy, boxPolicy)
                    O.RuntimeBridge.set(impl, setLocalMap, boxLocals)
                    if (impl.inserting || impl.rememberedValue() != boxHash) {
                        A.InlineSteps.setCompositeKeyHash(boxHash, impl, boxHash, setCompositeHash)
                    }
                    O.RuntimeBridge.set(impl, setModifier, boxModifier)
                    val boxScope = androidx.compose.foundation.layout.BoxScopeBridge.boxScope
                    val emoji = topic.emoji
                    val emojiSize = M0.UnitsAndSaveable.sp(24)
                    val innerPadding = 14f
                    L.TextBridge.Text(
                        emoji,
                        androidx.compose.foundation.layout.PaddingBridge.padding(modifier, innerPadding, 0.0f, 0.0f, 0.0f, 14), 0L,
                        emojiSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 3120, 0,
                        131060,
                    )
                    // The count is the size of topic.questions followed by a fixed suffix. A topic
                    // with 12 questions shows 12 and that suffix, and an empty topic shows 0.
                    val questionCount = "${topic.questions.size} вопросов"
                    val countColor = h0.ColorBridge.copy(Color.White, 0.85f)
                    val bodyFont = AppFonts.body
                    val countWeight = FontWeight.SemiBold
                    val countSize = M0.UnitsAndSaveable.sp(11)
                    L.TextBridge.Text(
                        questionCount,
                        androidx.compose.foundation.layout.PaddingBridge.padding(
                            with(boxScope) { modifier.align(Alignment.CenterEnd) },
                            0.0f, 0.0f, innerPadding, 0.0f, 11,
                        ),
                        countColor, countSize, null, countWeight, bodyFont, 0L, null, null,
                        0L, 0, false, 0, 0, null, null, impl, 200064, 0, 130960,
                    )
                    // Closes the header box only. The text column that follows becomes its sibling
                    // inside the still-open card column.
                    impl.end(true)
                    val textPadding = androidx.compose.foundation.layout.PaddingBridge.padding(modifier, innerPadding)
                    // The text column repeats the card column's Top arrangement and Start
                    // alignment, so title and description stack top to bottom, aligned at the
                    // start.
                    val textPolicy = s.ColumnBridge.columnMeasurePolicy(verticalArrangement, horizontalAlignment, impl, 0)
                    val textHash = impl.compoundKeyHash
                    val textLocals = impl.currentCompositionLocalScope()
                    val textModifier = a0.MaterializeBridge.materialize(impl, textPadding)
                    // Opened as the card column's second child, after the header box has been
                    // closed.
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeFactory)
                    } else {
                        impl.useNode()
                    }
                    O.RuntimeBridge.set(impl, setMeasurePolicy, textPolicy)
                    O.RuntimeBridge.set(impl, setLocalMap, textLocals)
                    if (impl.inserting || impl.rememberedValue() != textHash) {
                        A.InlineSteps.setCompositeKeyHash(textHash, impl, textHash, setCompositeHash)
                    }
                    O.RuntimeBridge.set(impl, setModifier, textModifier)
                    val headingFont = AppFonts.heading
                    val titleWeight = FontWeight.Bold
                    val titleSize = M0.UnitsAndSaveable.sp(16)
                    // The title color comes from colors.titleColor. The title has no modifier of
                    // its own, so it sits directly inside the text column's padding.
                    L.TextBridge.Text(
                        topic.title, null, colors.titleColor, titleSize, null, titleWeight, headingFont, 0L, null, null, 0L,
                        0, false, 0, 0, null, null, impl, 199680, 0, 130962,
                    )
                    val descriptionSize = M0.UnitsAndSaveable.sp(12.5)
                    val descriptionPadding = androidx.compose.foundation.layout.PaddingBridge.padding(modifier, 0.0f, 3f, 0.0f, 0.0f, 13)
                    L.TextBridge.Text(
                        topic.note, descriptionPadding, colors.descriptionColor, descriptionSize, null, null,
                        bodyFont, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 3120, 0, 130992,
                    )
                    impl.end(true)
                    impl.end(true)
                }
                // Reached only after all topics are emitted. The early skip return is the only way
                // out before the loop.
                return unit
            }
            // The top part of the card (title, subtitle, icon and plan label) is always emitted.
            // What follows depends on whether the response carries a subscription whose plan is
            // non-null and not exactly "free".
            1 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Same skip rule as kind 0: the whole card may be skipped only when bit 0 of
                // changed is clear and bit 4 is set.
                if ((changed and 0x11) == 16) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return unit
                    }
                }
                val modifier = Modifier
                val fullWidth = androidx.compose.foundation.layout.SizeBridge.fillMaxWidth(modifier, 1.0f)
                val outerPadding = 12f
                val padded = androidx.compose.foundation.layout.PaddingBridge.padding(fullWidth, outerPadding)
                val cornerRadius = 20f
                // The card is full width with 12f outer padding, clipped to 20f rounded corners
                // and filled with a fixed color. It is then padded by the same 20f, so content
                // sits as far from the edge as the corner radius.
                val card = androidx.compose.foundation.layout.PaddingBridge.padding(
                    androidx.compose.foundation.BackgroundAndClickable.background(
                        M0.ClipBridge.clip(padded, z.ShapeBridge.RoundedCornerShape(cornerRadius)),
                        Color(4076863487L),
                        RectangleShape,
                    ),
                    cornerRadius,
                )
                val verticalArrangement = Arrangement.Top
                val horizontalAlignment = Alignment.Start
                val columnPolicy = s.ColumnBridge.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, 0)
                val impl = composer
                val columnHash = impl.compoundKeyHash
                val columnLocals = impl.currentCompositionLocalScope()
                val columnModifier = a0.MaterializeBridge.materialize(composer, card)
                val nodeFactory = y0.ComposeUiNodeCompanion.Constructor
                // Three nodes stay open at once here: the card column, the row with the icon, and
                // the label column. The two end(true) calls after the plan label close the label
                // column and the row. The card column closes only at the end of the body.
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeFactory)
                } else {
                    impl.useNode()
                }
                val setMeasurePolicy = y0.ComposeUiNodeCompanion.SetMeasurePolicy
                O.RuntimeBridge.set(composer, setMeasurePolicy, columnPolicy)
                val setLocalMap = y0.ComposeUiNodeCompanion.SetResolvedCompositionLocals
                O.RuntimeBridge.set(composer, setLocalMap, columnLocals)
                val setCompositeHash = y0.ComposeUiNodeCompanion.SetCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != columnHash) {
                    A.InlineSteps.setCompositeKeyHash(columnHash, impl, columnHash, setCompositeHash)
                }
                val setModifier = y0.ComposeUiNodeCompanion.SetModifier
                O.RuntimeBridge.set(composer, setModifier, columnModifier)
                val textPrimary = AppColors.textPrimary
                val headingFont = AppFonts.heading
                val boldWeight = FontWeight.Bold
                L.TextBridge.Text(
                    "Ваш тариф", null, textPrimary, M0.UnitsAndSaveable.sp(18),
                    null, boldWeight, headingFont, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0,
                    130962,
                )
                val textSecondary = AppColors.textSecondary
                val bodyFont = AppFonts.body
                val subtitleSize = M0.UnitsAndSaveable.sp(13)
                L.TextBridge.Text(
                    "Текущий статус подписки",
                    androidx.compose.foundation.layout.PaddingBridge.padding(modifier, 0.0f, 3f, 0.0f, 15f, 5), textSecondary,
                    subtitleSize, null, null, bodyFont, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3126,
                    0, 130992,
                )
                val rowAlignment = Alignment.CenterVertically
                // The row centers the diamond icon and the label column on the vertical axis. The
                // row's own modifier is a plain Modifier, so any spacing between icon and labels
                // comes from the label column's padding.
                val rowPolicy = s.RowBridge.rowMeasurePolicy(Arrangement.Start, rowAlignment, composer, 48)
                val rowHash = impl.compoundKeyHash
                val rowLocals = impl.currentCompositionLocalScope()
                val rowModifier = a0.MaterializeBridge.materialize(composer, modifier)
                // The row opens inside the card column after the two fixed texts, so title,
                // subtitle and row stack in that order.
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeFactory)
                } else {
                    impl.useNode()
                }
                O.RuntimeBridge.set(composer, setMeasurePolicy, rowPolicy)
                O.RuntimeBridge.set(composer, setLocalMap, rowLocals)
                if (impl.inserting || impl.rememberedValue() != rowHash) {
                    A.InlineSteps.setCompositeKeyHash(rowHash, impl, rowHash, setCompositeHash)
                }
                O.RuntimeBridge.set(composer, setModifier, rowModifier)
                // Builds the filled diamond icon once and caches it.
                var diamond = C2.IconCache.diamond
                if (diamond == null) {
                    // The vector is named Filled.Diamond, and 24f fills all four size positions.
                    // Every point in the five paths below lies within 0..24, from x 2.38 to 21.62
                    // and y 3.0 to 20.1.
                    val builder = m0.ImageVectorBridge("Filled.Diamond", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val fillColor = Color.Black
                    val topFill = h0.SolidColor(fillColor)
                    val topPath = ArrayList<PathNode>(32)
                    // Top facet: from (12.16, 3.0) left 0.32 to (11.84, 3.0), down-left to (9.21,
                    // 8.25), right 5.58 to (14.79, 8.25), and Close returns to the start.
                    topPath.add(PathNode.MoveTo(12.16f, 3.0f))
                    topPath.add(PathNode.RelativeLineTo(-0.32f, 0.0f))
                    topPath.add(PathNode.RelativeLineTo(-2.63f, 5.25f))
                    topPath.add(PathNode.RelativeLineTo(5.58f, 0.0f))
                    // One Close instance is added to all five path lists.
                    val close = PathNode.Close
                    topPath.add(close)
                    m0.ImageVectorBridge.addPath(builder, topPath, topFill)
                    val upperRightFill = h0.SolidColor(fillColor)
                    val upperRightPath = ArrayList<PathNode>(32)
                    // Upper-right facet: (16.46, 8.25) to (21.62, 8.25), up-left to (19.0, 3.0),
                    // left to (13.84, 3.0), then Close.
                    upperRightPath.add(PathNode.MoveTo(16.46f, 8.25f))
                    upperRightPath.add(PathNode.RelativeLineTo(5.16f, 0.0f))
                    upperRightPath.add(PathNode.RelativeLineTo(-2.62f, -5.25f))
                    upperRightPath.add(PathNode.RelativeLineTo(-5.16f, 0.0f))
                    upperRightPath.add(close)
                    m0.ImageVectorBridge.addPath(builder, upperRightPath, upperRightFill)
                    val lowerRightFill = h0.SolidColor(fillColor)
                    val lowerRightPath = ArrayList<PathNode>(32)
                    // The lower-right facet is a triangle: (21.38, 9.75) to (12.75, 9.75) to
                    // (12.75, 20.1). A gap of 1.5 in y separates it from the upper facets, which
                    // end at y 8.25.
                    lowerRightPath.add(PathNode.MoveTo(21.38f, 9.75f))
                    lowerRightPath.add(PathNode.RelativeLineTo(-8.63f, 0.0f))
                    lowerRightPath.add(PathNode.RelativeLineTo(0.0f, 10.35f))
                    lowerRightPath.add(close)
                    // The value returned here becomes the fill of the next path, rather than a
                    // fresh SolidColor being built as for the first two paths.
                    val lowerLeftFill = A.InlineSteps.addPathAndSolidColor(builder, lowerRightPath, lowerRightFill, fillColor)
                    val lowerLeftPath = ArrayList<PathNode>(32)
                    // The lower-left facet mirrors the lower-right one about x = 12. 11.25 and
                    // 12.75 sit 0.75 either side of it, and 2.62 and 21.38 sit 9.38 either side.
                    lowerLeftPath.add(PathNode.MoveTo(11.25f, 20.1f))
                    lowerLeftPath.add(PathNode.RelativeLineTo(0.0f, -10.35f))
                    lowerLeftPath.add(PathNode.RelativeLineTo(-8.63f, 0.0f))
                    lowerLeftPath.add(close)
                    val upperLeftFill = A.InlineSteps.addPathAndSolidColor(builder, lowerLeftPath, lowerLeftFill, fillColor)
                    val upperLeftPath = ArrayList<PathNode>(32)
                    // The upper-left facet mirrors the upper-right one about x = 12: (7.54, 8.25)
                    // to (10.16, 3.0) to (5.0, 3.0) to (2.38, 8.25).
                    upperLeftPath.add(PathNode.MoveTo(7.54f, 8.25f))
                    upperLeftPath.add(PathNode.RelativeLineTo(2.62f, -5.25f))
                    upperLeftPath.add(PathNode.RelativeLineTo(-5.16f, 0.0f))
                    upperLeftPath.add(PathNode.RelativeLineTo(-2.62f, 5.25f))
                    upperLeftPath.add(close)
                    m0.ImageVectorBridge.addPath(builder, upperLeftPath, upperLeftFill)
                    // The vector is built and stored only after all five paths are added. On later
                    // passes the null check is false and no path list is allocated.
                    diamond = builder.build()
                    C2.IconCache.diamond = diamond
                }
                val accent = AppColors.accent
                // The cached vector is passed together with a 35f size modifier and
                // AppColors.accent.
                L.IconBridge.Icon(
                    diamond, null, androidx.compose.foundation.layout.SizeBridge.size(modifier, 35f),
                    accent, composer, 432, 0,
                )
                val labelPadding = 14f
                val labelPaddingModifier = androidx.compose.foundation.layout.PaddingBridge.padding(modifier, labelPadding, 0.0f, 0.0f, 0.0f, 14)
                val labelPolicy = s.ColumnBridge.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, 0)
                val labelHash = impl.compoundKeyHash
                val labelLocals = impl.currentCompositionLocalScope()
                val labelModifier = a0.MaterializeBridge.materialize(composer, labelPaddingModifier)
                // The label column opens inside the row after the icon, which makes it the row's
                // second child.
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeFactory)
                } else {
                    impl.useNode()
                }
                O.RuntimeBridge.set(composer, setMeasurePolicy, labelPolicy)
                O.RuntimeBridge.set(composer, setLocalMap, labelLocals)
                if (impl.inserting || impl.rememberedValue() != labelHash) {
                    A.InlineSteps.setCompositeKeyHash(labelHash, impl, labelHash, setCompositeHash)
                }
                O.RuntimeBridge.set(composer, setModifier, labelModifier)
                L.TextBridge.Text(
                    "ТАРИФ", null, textSecondary, M0.UnitsAndSaveable.sp(11), null, null,
                    bodyFont, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 130994,
                )
                // The cast allows null, so a missing response passes. A non-null value of another
                // type still throws ClassCastException here.
                val response = first as BillingResponse?
                val plan = response?.subscription?.plan
                val planLabel = planLabel(plan)
                val currentPlan = response?.subscription?.plan
                // Accent applies when a subscription exists and its plan is anything but "free",
                // so plan "trial" shows in accent. A missing subscription gets textSecondary:
                // currentPlan is then null, which differs from "free", but the subscription check
                // fails.
                L.TextBridge.Text(
                    planLabel, null,
                    if (currentPlan != "free" && response?.subscription != null) accent else textSecondary,
                    M0.UnitsAndSaveable.sp(18), null, boldWeight, headingFont, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 199680, 0, 130962,
                )
                impl.end(true)
                impl.end(true)
                // end is read through the same safe-call chain. A missing response or subscription
                // leaves it null, and the date line is skipped.
                val end = response?.subscription?.end
                // This group wraps the optional end-date line. startReplaceGroup(-1981337255) is paired with
                // end(false) whether or not end is present, so the group count doesn't depend on
                // the data.
                impl.startReplaceGroup(-1981337255)
                if (end != null) {
                    // The date is joined with +, so it prints in its toString() form with no
                    // formatting.
                    val activeUntil = "Активен до: " + end
                    val highlight = AppColors.highlight
                    L.TextBridge.Text(
                        activeUntil,
                        androidx.compose.foundation.layout.PaddingBridge.padding(modifier, 0.0f, labelPadding, 0.0f, 0.0f, 13),
                        highlight, 0L, null, null, bodyFont, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 48, 0, 131000,
                    )
                }
                impl.end(false)
                val planToCheck = response?.subscription?.plan
                // The premium branch needs a non-null plan that isn't "free", so a subscription
                // whose plan is null takes the else branch. The !! operators follow a non-null
                // planToCheck, which was read through the same response and subscription.
                if (planToCheck != null && response!!.subscription!!.plan != "free") {
                    // The two branches open replace groups with different keys. When a
                    // recomposition switches between them, the composer replaces the previous
                    // branch's content instead of reusing its slots.
                    impl.startReplaceGroup(-1291531986)
                    val premiumSize = M0.UnitsAndSaveable.sp(17)
                    L.TextBridge.Text(
                        "Премиум аккаунт",
                        androidx.compose.foundation.layout.PaddingBridge.padding(modifier, 0.0f, 18f, 0.0f, 0.0f, 13),
                        textPrimary, premiumSize, null, boldWeight, headingFont, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composer, 199734, 0, 130960,
                    )
                    val subscription = response.subscription
                    // Only the exact plan "trial" picks the first text. "full" or any other
                    // non-free plan picks the second.
                    val tariffText = if (subscription?.plan == "trial") {
                        "Тариф \"Тестовый\" активен ещё ограниченный период"
                    } else {
                        "Тариф \"Полный доступ\" активен (Бессрочно)"
                    }
                    val tariffSize = M0.UnitsAndSaveable.sp(14)
                    val tariffLineHeight = M0.UnitsAndSaveable.sp(20)
                    L.TextBridge.Text(
                        tariffText,
                        androidx.compose.foundation.layout.PaddingBridge.padding(modifier, 0.0f, 8f, 0.0f, 0.0f, 13),
                        textPrimary, tariffSize, null, null, bodyFont, 0L, null, null, tariffLineHeight, 0, false, 0, 0,
                        null, null, composer, 3120, 6, 129968,
                    )
                    val statusSize = M0.UnitsAndSaveable.sp(14)
                    val statusLineHeight = M0.UnitsAndSaveable.sp(20)
                    val sectionPadding = 16f
                    // The status line is a fixed string with an embedded newline. It doesn't read
                    // the response, so it is the same for every paid plan.
                    L.TextBridge.Text(
                        "Подписка\nСтатус подписки: Подписка активна",
                        androidx.compose.foundation.layout.PaddingBridge.padding(modifier, 0.0f, sectionPadding, 0.0f, 0.0f, 13),
                        textSecondary, statusSize, null, null, bodyFont, 0L, null, null, statusLineHeight, 0, false, 0, 0, null,
                        null, composer, 3126, 6, 129968,
                    )
                    val warningSize = M0.UnitsAndSaveable.sp(14)
                    val warningLineHeight = M0.UnitsAndSaveable.sp(20)
                    L.TextBridge.Text(
                        "Внимание: после отписки вы потеряете доступ ко всем функциям — переписка, контакты, просмотр анкет, лайки. Оплаченный период не сохраняется.",
                        androidx.compose.foundation.layout.PaddingBridge.padding(modifier, 0.0f, labelPadding, 0.0f, 0.0f, 13),
                        textSecondary, warningSize, null, null, bodyFont, 0L, null, null, warningLineHeight, 0, false, 0, 0, null,
                        null, composer, 3126, 6, 129968,
                    )
                    val consentSize = M0.UnitsAndSaveable.sp(13)
                    val consentLineHeight = M0.UnitsAndSaveable.sp(18)
                    val smallPadding = 10f
                    L.TextBridge.Text(
                        "Нажимая кнопку «Отписаться», вы отзываете согласие на автоматические списания. Условия предоставления услуг определяются Пользовательским соглашением и Тарифами.",
                        androidx.compose.foundation.layout.PaddingBridge.padding(modifier, 0.0f, smallPadding, 0.0f, 0.0f, 13),
                        textSecondary, consentSize, null, null, bodyFont, 0L, null, null, consentLineHeight, 0, false, 0, 0, null,
                        null, composer, 3126, 6, 129968,
                    )
                    val highlight = AppColors.highlight
                    val supportSize = M0.UnitsAndSaveable.sp(13)
                    val supportLineHeight = M0.UnitsAndSaveable.sp(18)
                    L.TextBridge.Text(
                        "Если возникли сложности, напишите нам: support@app.example",
                        androidx.compose.foundation.layout.PaddingBridge.padding(modifier, 0.0f, smallPadding, 0.0f, 0.0f, 13),
                        highlight, supportSize, null, null, bodyFont, 0L, null, null, supportLineHeight, 0, false, 0,
                        0, null, null, composer, 3126, 6, 129968,
                    )
                    // The button spans the full width, with 16f in the second padding position,
                    // and is clipped to a 10f rounded shape that is then bordered in
                    // AppColors.danger.
                    val buttonClip = M0.ClipBridge.clip(
                        androidx.compose.foundation.layout.PaddingBridge.padding(
                            androidx.compose.foundation.layout.SizeBridge.fillMaxWidth(modifier, 1.0f),
                            0.0f, sectionPadding, 0.0f, 0.0f, 13,
                        ),
                        z.ShapeBridge.RoundedCornerShape(smallPadding),
                    )
                    val danger = AppColors.danger
                    val buttonBorder = M0.ShadowAndBorder.border(buttonClip, 1f, danger, z.ShapeBridge.RoundedCornerShape(smallPadding))
                    // The unsubscribe action is rebuilt only when the second MutableState reports a
                    // change or the slot is unfilled. The StateSetterAction is built with that state and
                    // 22, which writes false into it: the host opens its confirmation on false.
                    impl.startReplaceGroup(-1981276645)
                    val dialogState = second as MutableState<*>
                    val stateChanged = impl.changed(dialogState)
                    var remembered = impl.rememberedValue()
                    if (stateChanged || remembered === emptyValue) {
                        remembered = StateSetterAction(dialogState, 22)
                        impl.updateRememberedValue(remembered)
                    }
                    // The cast requires StateSetterAction to be a () -> Unit, and it is checked on
                    // every pass through the paid branch.
                    val onUnsubscribe = remembered as () -> Unit
                    impl.end(false)
                    // The clickable wrapper is applied to the bordered modifier, and padding with
                    // outerPadding is added after it.
                    val buttonPadding = androidx.compose.foundation.layout.PaddingBridge.padding(
                        androidx.compose.foundation.BackgroundAndClickable.clickable(7, onUnsubscribe, buttonBorder, null, false),
                        0.0f, outerPadding, 1,
                    )
                    val buttonPolicy = s.BoxBridge.maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                    val buttonHash = impl.compoundKeyHash
                    val buttonLocals = impl.currentCompositionLocalScope()
                    val buttonModifier = a0.MaterializeBridge.materialize(composer, buttonPadding)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeFactory)
                    } else {
                        impl.useNode()
                    }
                    O.RuntimeBridge.set(composer, setMeasurePolicy, buttonPolicy)
                    O.RuntimeBridge.set(composer, setLocalMap, buttonLocals)
                    if (impl.inserting || impl.rememberedValue() != buttonHash) {
                        A.InlineSteps.setCompositeKeyHash(buttonHash, impl, buttonHash, setCompositeHash)
                    }
                    O.RuntimeBridge.set(composer, setModifier, buttonModifier)
                    L.TextBridge.Text(
                        "Отписаться", null, danger,
                        M0.UnitsAndSaveable.sp(14), null, boldWeight, bodyFont, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 199686, 0, 130962,
                    )
                    // Closes the button box. The card column is still open at this point.
                    impl.end(true)
                    // Closes the premium-branch group opened by startReplaceGroup(-1291531986).
                    impl.end(false)
                } else {
                    // The free branch emits a spacer and a PrimaryButton through compose. third is
                    // cast to () -> Unit only here, so a kind 1 object whose third isn't a
                    // function fails only when this branch is reached.
                    impl.startReplaceGroup(-1291695604)
                    composer.compose { Spacer(modifier.height(18f.dp)) }
                    composer.compose {
                        PrimaryButton(
                            "Подключить тариф",
                            onClick = third as () -> Unit,
                        )
                    }
                    impl.end(false)
                }
                impl.end(true)
                return unit
            }
            2 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return unit
                    }
                }
                // The cast and the read of limits.flirtRemaining both happen before the replace
                // group is opened.
                val state = first as FlirtUiState
                val flirtRemaining = state.limits.flirtRemaining
                val impl = composer
                // The group holds only the remembered ActionInvoker. It closes before the panel is
                // emitted, so the panel's own slots lie outside it.
                impl.startReplaceGroup(1868892798)
                @Suppress("UNCHECKED_CAST")
                val onResult = third as (Any?) -> Unit
                // The result callback is wrapped once in an ActionInvoker and reused until
                // onResult itself reports a change. onSelect is passed straight through without a
                // remembered wrapper.
                val callbackChanged = impl.changed(onResult)
                var remembered = impl.rememberedValue()
                if (callbackChanged || remembered === emptyValue) {
                    // A new wrapper is created only on the first pass, or when changed(onResult)
                    // reports a different callback. The 13 is passed to ActionInvoker alongside
                    // onResult.
                    remembered = ActionInvoker(13, onResult)
                    impl.updateRememberedValue(remembered)
                }
                @Suppress("UNCHECKED_CAST")
                val onClick = remembered as () -> Unit
                impl.end(false)
                @Suppress("UNCHECKED_CAST")
                val onSelect = second as (Any?) -> Unit
                // Besides the two callbacks, the panel receives flirtRemaining, state.items and
                // state.selection from the same state object, plus a fixed false.
                impl.compose { FlirtComponents.flirtPanel(flirtRemaining, state.items, state.selection, onSelect, onClick, false) }
                return unit
            }
            else -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return unit
                    }
                }
                // The options list is cast once, when the loop starts. second and third are cast
                // again on every iteration, so with an empty list neither is ever cast.
                @Suppress("UNCHECKED_CAST")
                for (option in first as List<String>) {
                    // Selection is by equals against second. With options ["a", "b"] and second
                    // "b", only the second chip is selected. A null second selects no non-null
                    // option, and duplicates equal to second are all selected.
                    val isSelected = option == second as String?
                    val impl = composer
                    // Every iteration opens a group with the same key, so remembered lambdas are
                    // matched to options by position. Inserting an option at the front makes every
                    // later position see a changed option and rebuild its lambda.
                    impl.startReplaceGroup(-1944630480)
                    val onSelect = third as (Any?) -> Unit
                    // Using or makes both checks run on every pass. option takes part because the
                    // remembered lambda captures it; without that check, a position whose option
                    // changed would keep calling onSelect with the old text.
                    val changedAny = impl.changed(onSelect) or impl.changed(option)
                    var remembered = impl.rememberedValue()
                    if (changedAny || remembered === emptyValue) {
                        // Each time the chip is clicked, the lambda calls onSelect with this
                        // iteration's option.
                        remembered = { onSelect(option) }
                        impl.updateRememberedValue(remembered)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onClick = remembered as () -> Unit
                    impl.end(false)
                    // The chip receives the option text, its selection flag and the remembered
                    // click lambda.
                    impl.compose { Chips.selectableChip(option, isSelected, onClick) }
                }
                return unit
            }
        }
    }

    companion object {
        /** The plan's name as the plan card shows it. */
        @JvmStatic
        fun planLabel(plan: String?): String = if (plan == "trial") {
            "⭐ ТЕСТОВЫЙ"
        } else if (plan == "full") {
            "💎 ПОЛНЫЙ ДОСТУП"
        } else {
            "🔓 БЕСПЛАТНЫЙ"
        }
    }
}
