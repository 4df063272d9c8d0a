/*
 * Builds one of two cards by calling the Composer directly, and the constructor used picks which
 * one. One card shows a quiz result built from per-axis counts. The other previews a postcard with
 * a signature field, a send row and a button to pick another card. An instance is invoked as a
 * three-argument function, and invoke takes the Composer and the changed bit mask from its second
 * and third arguments. Every layout node is emitted the same way: read the key hash and locals,
 * open a reusable node, write its setters, emit its children, then close it with end(true).
 * Callbacks sit in the composer's slot table inside replace groups and are rebuilt only when a
 * state they capture changes.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("UNCHECKED_CAST")

package app.cards

import O.currentCompositionLocalScope
import O.end
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.callbacks.FieldValueSetter
import app.callbacks.StateSetterAction
import app.formats.FormatGradient
import app.quiz.QuizAction
import app.quiz.ResultShare
import app.theme.AppColors
import app.theme.Fonts
import app.ui.compose
import app.ui2.PrimaryButton

/**
 * Content of the "FormatScaffold" screen. Variant 0 shows the quiz result,
 * variant 1 shows the postcard with the signature input.
 */
class SurveyContent : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Picks the branch in invoke. The Postcard constructor sets 1 and the lambda constructor sets
     * 0, and any value other than 0 would take the postcard branch.
     */
    val variant: Int
    /**
     * Supplies most colors in both layouts. The postcard's white tints, its gradient and the
     * accent cursor color do not come from it.
     */
    val palette: Palette
    /**
     * When variant is 0, its value is read as a Map of axis names to Int counts. When variant is
     * 1, it is only checked with changed and handed to CardAction.
     */
    val resultState: MutableState<Any?>
    /**
     * In variant 1 its value is cast to String on every composition, so it must hold a non-null
     * String or the cast throws. In variant 0 it is only passed on to QuizAction.
     */
    val inputState: MutableState<Any?>
    /**
     * Typed by the constructor: a Postcard for variant 1 and a (String) -> Unit for variant 0. The
     * extra field below is likewise a String or a () -> Unit, and invoke casts both back without
     * checking.
     */
    val model: Any?
    val extra: Any?
    val actionState: MutableState<*>

    /**
     * Builds the postcard variant. extra becomes the text handed to SignatureNote, and actionState
     * is captured by the send callback through StateSetterAction.
     */
    constructor(
        palette: Palette,
        resultState: MutableState<Any?>,
        inputState: MutableState<Any?>,
        model: Postcard,
        extra: String,
        actionState: MutableState<*>
    ) {
        // Setting 1 sends invoke to the else branch, where model is cast to Postcard and extra to
        // String, matching the parameter types of this constructor.
        variant = 1
        this.palette = palette
        this.resultState = resultState
        this.inputState = inputState
        this.model = model
        this.extra = extra
        this.actionState = actionState
    }

    /**
     * This is the result variant. model is handed to ResultShare and extra becomes the share
     * callback, while actionState must be a MutableIntState because the retake block casts it back to that
     * type.
     */
    constructor(
        palette: Palette,
        model: (String) -> Unit,
        extra: () -> Unit,
        resultState: MutableState<Any?>,
        actionState: MutableIntState,
        inputState: MutableState<Any?>
    ) {
        variant = 0
        this.palette = palette
        this.model = model
        this.extra = extra
        this.resultState = resultState
        this.actionState = actionState
        this.inputState = inputState
    }

    /**
     * composerArg must be a Composer and changedArg a Number, otherwise the casts throw. Both
     * branches always return Unit.
     */
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // This sentinel is compared by identity with rememberedValue() in every cached-callback block
        // below. A new callback is built only when the slot equals it or a checked input has
        // changed.
        val emptyMarker = Composer.Empty
        // Each branch casts composerArg and changedArg itself, so a wrong argument type throws
        // only inside the branch that runs.
        when (this.variant) {
            0 -> {
                val composer = composerArg as Composer
                // In this branch changed feeds only the skip check, and nothing after it reads the
                // value again.
                val changed = (changedArg as Number).toInt()
                // getSkipping() is consulted only when the 0x11 bits of changed equal exactly 16, and if
                // it also returns true, skipToGroupEnd() runs and nothing below is emitted. For example,
                // changed 0x10 gives 16 and may skip, while 0x11 gives 17 and 0 gives 0, so the
                // body always runs for those.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    // On this path no state is read and no callback is rebuilt, and the content
                    // emitted by the last full run stays as it was.
                    composer.skipToGroupEnd()
                } else {
                    // The empty Modifier is the start of every modifier chain in this branch, so
                    // no chain carries settings over from another.
                    val modifier = Modifier
                    val fullWidth = androidx.compose.foundation.layout.SizeBridge.fillMaxWidth(modifier, 1.0f)
                    // The value 18 is used both as the corner radius for clip and border and as
                    // the padding inside the border. Changing it moves the corners and the content
                    // inset together.
                    val cardRadius = 18f
                    // The clip is applied before the background, which is given RectangleShape, so
                    // the rounded corners of the fill depend on this clip staying first in the
                    // chain.
                    val clipped = M0.ClipBridge.clip(fullWidth, z.ShapeBridge.RoundedCornerShape(cardRadius))
                    val rectangleShape = RectangleShape
                    val withBackground = androidx.compose.foundation.BackgroundAndClickable.background(clipped, palette.cardBackground, rectangleShape)
                    val cardShape = z.ShapeBridge.RoundedCornerShape(cardRadius)
                    val cardModifier = androidx.compose.foundation.layout.PaddingBridge.padding(
                        M0.ShadowAndBorder.border(withBackground, 1f, palette.cardBorder, cardShape), cardRadius
                    )
                    // The column's policy, key hash, locals and materialized modifier are all
                    // obtained before startReusableNode, because the setters write them into the
                    // node right after it opens.
                    val columnPolicy = s.ColumnBridge.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val composerImpl = composer
                    val columnKeyHash = composerImpl.compoundKeyHash
                    val columnLocals = composerImpl.currentCompositionLocalScope()
                    val columnModifier = a0.MaterializeBridge.materialize(composer, cardModifier)
                    // The factory is used only when inserting is true. On later compositions
                    // useNode takes the existing node and the factory is not called.
                    val nodeFactory = y0.ComposeUiNodeCompanion.Constructor
                    // A node opens with startReusableNode(), then createNode(factory) when inserting is true or
                    // useNode() otherwise, then the setter writes and the key-hash check. Every node
                    // opened this way in this file is closed by a later end(true), in reverse
                    // order of opening.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    // Every node in this file gets its setters in the same order: measure policy,
                    // resolved locals, the optional key hash, then the modifier.
                    O.RuntimeBridge.set(composer, y0.ComposeUiNodeCompanion.SetMeasurePolicy, columnPolicy)
                    O.RuntimeBridge.set(composer, y0.ComposeUiNodeCompanion.SetResolvedCompositionLocals, columnLocals)
                    val setKeyHash = y0.ComposeUiNodeCompanion.SetCompositeKeyHash
                    // setCompositeKeyHash runs only when inserting is true or the stored value differs from the
                    // key hash read before startReusableNode().
                    if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
                        A.InlineSteps.setCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                    }
                    O.RuntimeBridge.set(composer, y0.ComposeUiNodeCompanion.SetModifier, columnModifier)
                    // This group is closed by the end(false) after the insight loop, and every
                    // startReplaceGroup call in this file is paired with exactly one end(false).
                    composerImpl.startReplaceGroup(1433336167)
                    // The same state object is later given to changed and to QuizAction, so the
                    // retake callback is tied to exactly the state read here.
                    val countsState = this.resultState
                    // The value must be a Map or the cast throws. Keys are matched against
                    // axis.name, and a missing key or a null value counts as 0. For example, a map
                    // that lacks the first axis's name gives that axis a score of 0.
                    val counts = countsState.value as Map<*, *>
                    // Produces one AxisScore per TraitAxis entry in declaration order, zero scores
                    // included, before the list is sorted and cut to four.
                    val scores = TraitAxis.entries.map { axis ->
                        val count = counts[axis.name] as Int?
                        AxisScore(axis, count ?: 0)
                    }
                    // The four strongest axes, each turned into an emoji and a description
                    val topScores = scores.sortedWith(ScoreComparator(1)).take(4)
                    // The sign of the score picks which table is used and the axis ordinal picks
                    // the entry. For example, -2 on the axis with ordinal 1 gives the negative
                    // entry under 1, and +2 on the same axis gives the positive entry under 1.
                    val insights = topScores.map { axisScore ->
                        val score = axisScore.score
                        val axis = axisScore.axis
                        // Only the sign decides the insight, so -1 and -9 on the same axis give
                        // the same text. The size of the score matters only to the sorting above.
                        if (score < 0) {
                            // Only ordinals 0 to 4 have entries. An axis with a higher ordinal and
                            // a nonzero score reaches the else branch and throws
                            // NoWhenBranchMatchedException during composition.
                            when (axis.ordinal) {
                                0 -> TraitInsight(
                                    "\ud83d\udd4a",
                                    "\u0422\u044b \u0437\u0430 \u0441\u043f\u043e\u043a\u043e\u0439\u043d\u044b\u0439 \u0440\u0438\u0442\u043c: \u0443\u044e\u0442, \u043f\u0430\u0443\u0437\u044b \u0438 \u0432\u0440\u0435\u043c\u044f \u043f\u043e\u0447\u0443\u0432\u0441\u0442\u0432\u043e\u0432\u0430\u0442\u044c"
                                )
                                1 -> TraitInsight(
                                    "\ud83c\udfe1",
                                    "\u0422\u0435\u0431\u0435 \u0431\u043b\u0438\u0436\u0435 \u0434\u043e\u043c\u0430\u0448\u043d\u0438\u0439 \u0443\u044e\u0442: \u043a\u0443\u0445\u043d\u044f, \u043f\u043b\u0435\u0434, \u0441\u0432\u043e\u0438 \u0440\u0430\u0437\u0433\u043e\u0432\u043e\u0440\u044b"
                                )
                                2 -> TraitInsight(
                                    "\ud83d\udccb",
                                    "\u0422\u044b \u043f\u0440\u0435\u0434\u043f\u043e\u0447\u0438\u0442\u0430\u0435\u0448\u044c \u043f\u043b\u0430\u043d\u0438\u0440\u043e\u0432\u0430\u0442\u044c: \u0434\u0430\u0442\u044b, \u0431\u0438\u043b\u0435\u0442\u044b, \u0441\u043f\u043e\u043a\u043e\u0439\u043d\u044b\u0435 \u0441\u0431\u043e\u0440\u044b"
                                )
                                3 -> TraitInsight(
                                    "\ud83d\udc8c",
                                    "\u0422\u0435\u0431\u0435 \u0445\u043e\u0440\u043e\u0448\u043e \u0432\u0434\u0432\u043e\u0451\u043c: \u043c\u0438\u043d\u0438\u043c\u0443\u043c \u043b\u0438\u0448\u043d\u0438\u0445 \u0433\u043b\u0430\u0437"
                                )
                                4 -> TraitInsight(
                                    "\ud83c\udf88",
                                    "\u0422\u044b \u0446\u0435\u043d\u0438\u0448\u044c \u043b\u0451\u0433\u043a\u043e\u0441\u0442\u044c: \u0441\u043c\u0435\u0445 \u0438 \u043f\u0440\u043e\u0441\u0442\u044b\u0435 \u0440\u0430\u0434\u043e\u0441\u0442\u0438"
                                )
                                else -> throw NoWhenBranchMatchedException()
                            }
                        } else if (score > 0) {
                            when (axis.ordinal) {
                                0 -> TraitInsight(
                                    "\u26a1",
                                    "\u0422\u044b \u0437\u0430 \u0436\u0438\u0432\u043e\u0439 \u0440\u0438\u0442\u043c: \u0432\u043f\u0435\u0447\u0430\u0442\u043b\u0435\u043d\u0438\u044f, \u0434\u0432\u0438\u0436\u0435\u043d\u0438\u0435, \u043d\u043e\u0432\u044b\u0435 \u043c\u0435\u0441\u0442\u0430"
                                )
                                1 -> TraitInsight(
                                    "\ud83c\udf06",
                                    "\u0422\u044b \u0433\u043e\u0440\u043e\u0434\u0441\u043a\u043e\u0439 \u0447\u0435\u043b\u043e\u0432\u0435\u043a: \u043a\u043e\u0444\u0435\u0439\u043d\u0438, \u0432\u044b\u0441\u0442\u0430\u0432\u043a\u0438, \u0443\u043b\u0438\u0446\u044b"
                                )
                                2 -> TraitInsight(
                                    "\ud83c\udfb2",
                                    "\u0422\u044b \u0437\u0430 \u0441\u043f\u043e\u043d\u0442\u0430\u043d\u043d\u043e\u0441\u0442\u044c: \u0440\u0435\u0448\u0435\u043d\u0438\u0435 \u0437\u0430 \u0447\u0430\u0441 \u0434\u043e \u0432\u0441\u0442\u0440\u0435\u0447\u0438"
                                )
                                3 -> TraitInsight(
                                    "\ud83e\udd42",
                                    "\u0422\u044b \u043b\u044e\u0431\u0438\u0448\u044c \u043a\u043e\u043c\u043f\u0430\u043d\u0438\u044e: \u0434\u0440\u0443\u0437\u044c\u044f, \u043e\u0431\u0449\u0438\u0439 \u0441\u0442\u043e\u043b, \u0441\u043c\u0435\u0445"
                                )
                                4 -> TraitInsight(
                                    "\ud83c\udf0a",
                                    "\u0422\u044b \u043b\u044e\u0431\u0438\u0448\u044c \u0433\u043b\u0443\u0431\u0438\u043d\u0443: \u0440\u0430\u0437\u0433\u043e\u0432\u043e\u0440\u044b \u0434\u043e \u0443\u0442\u0440\u0430"
                                )
                                else -> throw NoWhenBranchMatchedException()
                            }
                        } else {
                            // A score of zero gives one shared neutral insight whatever the axis,
                            // so a neutral axis that makes the top four still gets a row.
                            TraitInsight(
                                "\u2696\ufe0f",
                                "\u0417\u0434\u0435\u0441\u044c \u0443 \u0442\u0435\u0431\u044f \u0437\u043e\u043b\u043e\u0442\u0430\u044f \u0441\u0435\u0440\u0435\u0434\u0438\u043d\u0430"
                            )
                        }
                    }
                    // Each insight gets its own row node, opened and closed inside this loop, so
                    // the column holds one row per insight, at most four. The rows have no key and
                    // are matched by position from one composition to the next.
                    for (insight in insights) {
                        val rowModifier = androidx.compose.foundation.layout.PaddingBridge.padding(
                            androidx.compose.foundation.layout.SizeBridge.fillMaxWidth(modifier, 1.0f), 0.0f, 7f, 1
                        )
                        val verticalAlignment = Alignment.CenterVertically
                        // The row's children are centered vertically, so the 22sp emoji and the
                        // 14sp description line up on one axis.
                        val rowPolicy = s.RowBridge.rowMeasurePolicy(Arrangement.Start, verticalAlignment, composer, 48)
                        val rowKeyHash = composerImpl.compoundKeyHash
                        val rowLocals = composerImpl.currentCompositionLocalScope()
                        val rowMaterialized = a0.MaterializeBridge.materialize(composer, rowModifier)
                        val rowNodeFactory = y0.ComposeUiNodeCompanion.Constructor
                        composerImpl.startReusableNode()
                        if (composerImpl.inserting) {
                            composerImpl.createNode(rowNodeFactory)
                        } else {
                            composerImpl.useNode()
                        }
                        O.RuntimeBridge.set(composer, y0.ComposeUiNodeCompanion.SetMeasurePolicy, rowPolicy)
                        O.RuntimeBridge.set(composer, y0.ComposeUiNodeCompanion.SetResolvedCompositionLocals, rowLocals)
                        val rowSetKeyHash = y0.ComposeUiNodeCompanion.SetCompositeKeyHash
                        if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
                            A.InlineSteps.setCompositeKeyHash(rowKeyHash, composerImpl, rowKeyHash, rowSetKeyHash)
                        }
                        O.RuntimeBridge.set(composer, y0.ComposeUiNodeCompanion.SetModifier, rowMaterialized)
                        // The emoji is drawn at 22sp with no color given here, while the
                        // description after it takes palette.textColor.
                        L.TextBridge.Text(
                            insight.emoji, null, 0L, M0.UnitsAndSaveable.sp(22), null, null, null, 0L, null, null,
                            0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062
                        )
                        // A fixed 12dp gap separates the emoji from the description inside each
                        // row.
                        composer.compose { Spacer(modifier.width(12f.dp)) }
                        val bodyFont = Fonts.body
                        val fontSize = M0.UnitsAndSaveable.sp(14)
                        val lineHeight = M0.UnitsAndSaveable.sp(19)
                        // The description uses the body font at 14sp with a 19sp line height.
                        L.TextBridge.Text(
                            insight.description, null, palette.textColor, fontSize, null, null, bodyFont, 0L, null,
                            null, lineHeight, 0, false, 0, 0, null, null, composer, 3072, 6, 129970
                        )
                        // Closes the row opened at the start of this iteration. Without this call,
                        // the next row would be nested inside this one.
                        composerImpl.end(true)
                    }
                    // end(false) closes the group from startReplaceGroup(1433336167), and the following
                    // end(true) closes the column node opened before it.
                    composerImpl.end(false)
                    composerImpl.end(true)
                    // Leaves 16dp between the insight card and the share block below.
                    composer.compose { Spacer(modifier.height(16f.dp)) }
                    // Summary line: up to three non-neutral axes, each with the label of its side
                    val countsAgain = countsState.value as Map<*, *>
                    // Builds the axis and count pairs again from a fresh read of the same state,
                    // with the same rule that a missing key counts as 0.
                    val pairs = TraitAxis.entries.map { axis ->
                        val count = countsAgain[axis.name] as Int?
                        Pair(axis, count ?: 0)
                    }
                    // Unlike the insight list, this step drops zero scores, so a neutral axis
                    // never adds a label to the summary.
                    val nonZero = pairs.filter { it.second != 0 }
                    // Yields at most three pairs. With two nonzero axes it yields two, and with
                    // none it yields an empty list.
                    val topPairs = nonZero.sortedWith(ScoreComparator(0)).take(3)
                    val labels = topPairs.map { pair ->
                        val score = pair.second
                        val axis = pair.first
                        // The sign picks the label. For example, a score of -3 gives negativeLabel
                        // and +1 gives positiveLabel.
                        if (score < 0) axis.negativeLabel else axis.positiveLabel
                    }
                    // An empty label list gives the fixed neutral summary. Otherwise the labels
                    // follow the fixed prefix, joined by comma and space, so labels A and B give
                    // the prefix followed by "A, B".
                    val summary = if (labels.isEmpty())
                        "\u2696\ufe0f \u041c\u043e\u0439 \u0441\u0442\u0438\u043b\u044c \u0441\u0432\u0438\u0434\u0430\u043d\u0438\u0439: \u0440\u0430\u0437\u043d\u043e\u0441\u0442\u043e\u0440\u043e\u043d\u043d\u0438\u0439"
                    else
                        "\u2696\ufe0f \u041c\u043e\u0439 \u0441\u0442\u0438\u043b\u044c \u0441\u0432\u0438\u0434\u0430\u043d\u0438\u0439: " +
                            labels.joinToString(", ")
                    // This cast succeeds only for instances built by the lambda constructor, and
                    // model is cast the same way inside the compose call.
                    val onShareAction = extra as () -> Unit
                    // The summary and both callbacks go to ResultShare.content together, so the
                    // share block shows the labels computed just above.
                    composer.compose { ResultShare.content(palette, summary, model as (String) -> Unit, onShareAction) }
                    val buttonFont = Fonts.body
                    val buttonWeight = FontWeight.SemiBold
                    val buttonFontSize = M0.UnitsAndSaveable.sp(13)
                    val buttonBase = androidx.compose.foundation.layout.PaddingBridge.padding(
                        androidx.compose.foundation.layout.SizeBridge.fillMaxWidth(modifier, 1.0f), 0.0f, 10f, 0.0f, 0.0f, 13
                    )
                    // The value 12 is both the button's corner radius and the value passed to the
                    // padding of the clickable text.
                    val buttonRadius = 12f
                    // As with the card, the fill has a rectangle shape and gets its rounded
                    // corners from the clip applied before it.
                    val buttonBackground = androidx.compose.foundation.BackgroundAndClickable.background(
                        M0.ClipBridge.clip(buttonBase, z.ShapeBridge.RoundedCornerShape(buttonRadius)),
                        palette.buttonBackground, rectangleShape
                    )
                    // Gives the remembered retake callback its own replace group, so its slot is
                    // found at the same place on every run of this branch.
                    composerImpl.startReplaceGroup(1280464796)
                    // The retake callback is rebuilt only when changed reports a change for
                    // countsState or stepState, or when the slot still holds emptyMarker;
                    // otherwise the stored instance is reused. Both changed calls always run,
                    // because or on Boolean does not short-circuit.
                    val countsChanged = composerImpl.changed(countsState)
                    val stepState = actionState as MutableIntState
                    val invalid = countsChanged or composerImpl.changed(stepState)
                    var retake = composerImpl.rememberedValue()
                    if (invalid || retake === emptyMarker) {
                        retake = QuizAction(3, inputState, countsState, stepState)
                        // Storing the new instance in the slot means later compositions reuse it
                        // until one of the two checked states changes again.
                        composerImpl.updateRememberedValue(retake)
                    }
                    val onRetake = retake as () -> Unit
                    // Closes the retake group before the callback is used in the modifier chain
                    // below.
                    composerImpl.end(false)
                    // The clickable is added on top of the clipped and filled button modifier, and
                    // the result becomes the modifier of the retake Text, so the text itself acts
                    // as the button.
                    val retakeModifier = androidx.compose.foundation.layout.PaddingBridge.padding(
                        androidx.compose.foundation.BackgroundAndClickable.clickable(7, onRetake, buttonBackground, null, false), 0.0f, buttonRadius, 1
                    )
                    val textAlign = TextAlign.Center
                    // The retake label is centered, SemiBold at 13sp, and colored with
                    // palette.buttonText.
                    L.TextBridge.Text(
                        "\u041f\u0440\u043e\u0439\u0442\u0438 \u0435\u0449\u0451 \u0440\u0430\u0437", retakeModifier,
                        palette.buttonText, buttonFontSize, null, buttonWeight, buttonFont, 0L, null, textAlign, 0L, 0, false, 0, 0,
                        null, null, composer, 199686, 0, 130448
                    )
                }
                // Both the skip path and the full path end here.
                return Unit
            }
            else -> {
                // This branch handles every variant except 0, and its casts mirror those of the
                // result branch.
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier
                    val fullWidth = androidx.compose.foundation.layout.SizeBridge.fillMaxWidth(modifier, 1.0f)
                    // The value 8 is reused as the top padding of the outer box, of the title and
                    // of the hint text, so changing it shifts all three.
                    val smallGap = 8f
                    val outerModifier = androidx.compose.foundation.layout.PaddingBridge.padding(fullWidth, 0.0f, smallGap, 0.0f, 0.0f, 13)
                    val boxAlignment = Alignment.TopStart
                    // The outer box aligns its children TopStart. The badge overrides this for
                    // itself through align(TopEnd) in the box scope.
                    val outerPolicy = s.BoxBridge.maybeCachedBoxMeasurePolicy(boxAlignment, false)
                    val composerImpl = composer
                    val outerKeyHash = composerImpl.compoundKeyHash
                    val outerLocals = composerImpl.currentCompositionLocalScope()
                    val outerMaterialized = a0.MaterializeBridge.materialize(composer, outerModifier)
                    // One factory serves every node in this branch: the boxes, the column and the
                    // row.
                    val nodeFactory = y0.ComposeUiNodeCompanion.Constructor
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    val setMeasurePolicy = y0.ComposeUiNodeCompanion.SetMeasurePolicy
                    O.RuntimeBridge.set(composer, setMeasurePolicy, outerPolicy)
                    val setLocals = y0.ComposeUiNodeCompanion.SetResolvedCompositionLocals
                    O.RuntimeBridge.set(composer, setLocals, outerLocals)
                    val setKeyHash = y0.ComposeUiNodeCompanion.SetCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != outerKeyHash) {
                        A.InlineSteps.setCompositeKeyHash(outerKeyHash, composerImpl, outerKeyHash, setKeyHash)
                    }
                    val setModifier = y0.ComposeUiNodeCompanion.SetModifier
                    O.RuntimeBridge.set(composer, setModifier, outerMaterialized)
                    // boxScope is used only for the badge's align call. The card column and the
                    // badge are both emitted before the outer box closes, so both are its
                    // children.
                    val boxScope = androidx.compose.foundation.layout.BoxScopeBridge.boxScope
                    // Postcard with gradient background
                    val cardBase = androidx.compose.foundation.layout.SizeBridge.fillMaxWidth(modifier, 1.0f)
                    // As in the result card, 18 is both the corner radius and the inner padding of
                    // the postcard.
                    val cardRadius = 18f
                    val cardClipped = M0.ClipBridge.clip(cardBase, z.ShapeBridge.RoundedCornerShape(cardRadius))
                    // The postcard background always uses the ROSE_GOLD gradient, whichever
                    // Postcard is shown.
                    val gradientColors = FormatGradient.ROSE_GOLD.colors
                    val gradientModifier = androidx.compose.foundation.BackgroundAndClickable.background(
                        cardClipped,
                        h0.LinearGradient(gradientColors, 0L, 9187343241974906880L, 0), null, 6
                    )
                    // This width of 1 is shared by the postcard, badge and input borders.
                    val borderWidth = 1f
                    // White is the title color and the base of every alpha tint in this branch:
                    // 0.3 for the card border, 0.9 for the signature, and 0.22 and 0.55 for the
                    // badge fill and border.
                    val lightColor = Color.White
                    val cardModifier = androidx.compose.foundation.layout.PaddingBridge.padding(
                        M0.ShadowAndBorder.border(
                            gradientModifier, borderWidth,
                            h0.ColorBridge.copy(lightColor, 0.3f), z.ShapeBridge.RoundedCornerShape(cardRadius)
                        ), cardRadius
                    )
                    val horizontalAlignment = Alignment.CenterHorizontally
                    // A column centered horizontally, so the emoji, title and signature stack down
                    // the middle of the postcard.
                    val cardPolicy = s.ColumnBridge.columnMeasurePolicy(Arrangement.Top, horizontalAlignment, composer, 48)
                    val cardKeyHash = composerImpl.compoundKeyHash
                    val cardLocals = composerImpl.currentCompositionLocalScope()
                    val cardMaterialized = a0.MaterializeBridge.materialize(composer, cardModifier)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    O.RuntimeBridge.set(composer, setMeasurePolicy, cardPolicy)
                    O.RuntimeBridge.set(composer, setLocals, cardLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != cardKeyHash) {
                        A.InlineSteps.setCompositeKeyHash(cardKeyHash, composerImpl, cardKeyHash, setKeyHash)
                    }
                    O.RuntimeBridge.set(composer, setModifier, cardMaterialized)
                    // This cast fails unless the Postcard constructor built this instance.
                    val postcard = model as Postcard
                    L.TextBridge.Text(
                        postcard.emoji, null, 0L, M0.UnitsAndSaveable.sp(44), null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 3072, 0, 131062
                    )
                    val titleFont = Fonts.title
                    val titleWeight = FontWeight.Bold
                    val titleSize = M0.UnitsAndSaveable.sp(20)
                    val titleModifier = androidx.compose.foundation.layout.PaddingBridge.padding(modifier, 0.0f, smallGap, 0.0f, 0.0f, 13)
                    L.TextBridge.Text(
                        postcard.title, titleModifier, lightColor, titleSize, null, titleWeight, titleFont, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 1772976, 0, 130960
                    )
                    // The typed signature, or the postcard's default text while the input is blank
                    val trimmed = (inputState.value as String).trim()
                    // A trimmed length of 0 selects defaultText. For example, "  Hi  " is shown as
                    // "Hi", while a value of only spaces shows the postcard's defaultText instead.
                    val length = trimmed.length
                    val defaultText = postcard.defaultText
                    val signature = if (length == 0) defaultText else trimmed
                    val signatureColor = h0.ColorBridge.copy(lightColor, 0.9f)
                    val bodyFont = Fonts.body
                    val signatureSize = M0.UnitsAndSaveable.sp(13)
                    val signatureLineHeight = M0.UnitsAndSaveable.sp(18)
                    // The value 6 is also the bottom padding of the label above the input, and 14
                    // is also the input box's inner padding and the action row's top padding.
                    val signatureTop = 6f
                    val signatureBottom = 14f
                    L.TextBridge.Text(
                        signature,
                        androidx.compose.foundation.layout.PaddingBridge.padding(modifier, 0.0f, signatureTop, 0.0f, signatureBottom, 5),
                        signatureColor, signatureSize, null, null, bodyFont, 0L, null, TextAlign.Center, signatureLineHeight, 0, false,
                        0, 0, null, null, composer, 1576368, 6, 129456
                    )
                    // Closes the postcard column. The badge that follows is emitted as a second
                    // child of the outer box, after the column.
                    composerImpl.end(true)
                    // Round badge in the card's corner
                    val badgeAligned = with(boxScope) { modifier.align(Alignment.TopEnd) }
                    // The value 10 is both the badge's outer padding and the spacing between items
                    // in the action row.
                    val badgePadding = 10f
                    // Padding comes before size in this chain, so the 30 square sits inside the 10
                    // of padding from the card's top-end corner.
                    val badgeSized = androidx.compose.foundation.layout.SizeBridge.size(
                        androidx.compose.foundation.layout.PaddingBridge.padding(badgeAligned, badgePadding), 30f
                    )
                    val circleShape = CircleShape
                    val badgeClipped = M0.ClipBridge.clip(badgeSized, circleShape)
                    val badgeBackground = h0.ColorBridge.copy(lightColor, 0.22f)
                    val rectangleShape = RectangleShape
                    val badgeModifier = M0.ShadowAndBorder.border(
                        androidx.compose.foundation.BackgroundAndClickable.background(badgeClipped, badgeBackground, rectangleShape),
                        borderWidth, h0.ColorBridge.copy(lightColor, 0.55f), circleShape
                    )
                    // Center alignment places the single emoji in the middle of the round badge.
                    val badgePolicy = s.BoxBridge.maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                    val badgeKeyHash = composerImpl.compoundKeyHash
                    val badgeLocals = composerImpl.currentCompositionLocalScope()
                    val badgeMaterialized = a0.MaterializeBridge.materialize(composer, badgeModifier)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    O.RuntimeBridge.set(composer, setMeasurePolicy, badgePolicy)
                    O.RuntimeBridge.set(composer, setLocals, badgeLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != badgeKeyHash) {
                        A.InlineSteps.setCompositeKeyHash(badgeKeyHash, composerImpl, badgeKeyHash, setKeyHash)
                    }
                    O.RuntimeBridge.set(composer, setModifier, badgeMaterialized)
                    L.TextBridge.Text(
                        "\ud83d\udc8c", null, 0L, M0.UnitsAndSaveable.sp(14), null, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, null, composer, 3078, 0, 131062
                    )
                    // The first end(true) closes the badge, and the second closes the outer node
                    // opened at the top of this branch.
                    composerImpl.end(true)
                    // After this call the composer is back at the level of the branch, so the
                    // label, the input and the rows that follow are siblings of the outer box.
                    composerImpl.end(true)
                    val labelWeight = FontWeight.SemiBold
                    val labelSize = M0.UnitsAndSaveable.sp(12)
                    val sectionGap = 16f
                    // The label above the input has 16 of top padding and 6 of bottom padding, and
                    // is colored with palette.hintColor.
                    L.TextBridge.Text(
                        "\u0412\u0430\u0448\u0430 \u043f\u043e\u0434\u043f\u0438\u0441\u044c",
                        androidx.compose.foundation.layout.PaddingBridge.padding(modifier, 0.0f, sectionGap, 0.0f, signatureTop, 5),
                        palette.hintColor, labelSize, null, labelWeight, bodyFont, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 1772598, 0, 130960
                    )
                    // Signature input field
                    val inputBase = androidx.compose.foundation.layout.SizeBridge.fillMaxWidth(modifier, 1.0f)
                    // The value 12 is shared by the input's corners and the corners of the "choose
                    // another" button further down.
                    val inputRadius = 12f
                    val inputBackground = androidx.compose.foundation.BackgroundAndClickable.background(
                        M0.ClipBridge.clip(inputBase, z.ShapeBridge.RoundedCornerShape(inputRadius)),
                        palette.cardBackground, rectangleShape
                    )
                    val inputShape = z.ShapeBridge.RoundedCornerShape(inputRadius)
                    val inputModifier = androidx.compose.foundation.layout.PaddingBridge.padding(
                        M0.ShadowAndBorder.border(inputBackground, borderWidth, palette.cardBorder, inputShape), signatureBottom, 13f
                    )
                    val inputPolicy = s.BoxBridge.maybeCachedBoxMeasurePolicy(boxAlignment, false)
                    val inputKeyHash = composerImpl.compoundKeyHash
                    val inputLocals = composerImpl.currentCompositionLocalScope()
                    val inputMaterialized = a0.MaterializeBridge.materialize(composer, inputModifier)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    O.RuntimeBridge.set(composer, setMeasurePolicy, inputPolicy)
                    O.RuntimeBridge.set(composer, setLocals, inputLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != inputKeyHash) {
                        A.InlineSteps.setCompositeKeyHash(inputKeyHash, composerImpl, inputKeyHash, setKeyHash)
                    }
                    O.RuntimeBridge.set(composer, setModifier, inputMaterialized)
                    // Wraps the conditional placeholder in its own replace group, so showing or
                    // hiding it leaves the slots of the remembered callback and text field in
                    // place.
                    composerImpl.startReplaceGroup(-979630913)
                    // This checks the raw length, not the trimmed one. A value of only spaces
                    // therefore hides the placeholder, while the postcard preview still shows
                    // defaultText.
                    if ((inputState.value as String).length == 0) {
                        // The placeholder is drawn in the same box before the text field, with
                        // hintColor at 0.6 alpha and body font at 14sp.
                        L.TextBridge.Text(
                            defaultText, null, h0.ColorBridge.copy(palette.hintColor, 0.6f), M0.UnitsAndSaveable.sp(14), null,
                            null, bodyFont, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1575936, 0,
                            130994
                        )
                    }
                    composerImpl.end(false)
                    // The field shows the raw, untrimmed value, so the user sees exactly what is
                    // stored, while the preview above trims it.
                    val text = inputState.value as String
                    val defaultTextStyle = TextStyle.Default
                    val inputFontSize = M0.UnitsAndSaveable.sp(14)
                    val inputColor = palette.textColor
                    val textStyle = TextStyle(color = inputColor, fontSize = L.TextBridge.unit(inputFontSize), fontFamily = bodyFont)
                    val cursorColor = AppColors.accent
                    // The cursor is drawn as a solid brush in the app's accent color.
                    val cursorBrush = h0.SolidColor(cursorColor)
                    val fieldModifier = androidx.compose.foundation.layout.SizeBridge.heightIn(
                        androidx.compose.foundation.layout.SizeBridge.fillMaxWidth(modifier, 1.0f), 22f, 0.0f, 2
                    )
                    // onValueChange is rebuilt only when changed reports inputState changed or the
                    // slot holds emptyMarker.
                    composerImpl.startReplaceGroup(-979623069)
                    val inputChanged = composerImpl.changed(inputState)
                    var valueChange = composerImpl.rememberedValue()
                    if (inputChanged || valueChange === emptyMarker) {
                        // This is the only value-change handler the field receives. The text it
                        // shows on the next composition is whatever inputState holds by then.
                        valueChange = FieldValueSetter(inputState, 10)
                        composerImpl.updateRememberedValue(valueChange)
                    }
                    val onValueChange = valueChange as (String) -> Unit
                    composerImpl.end(false)
                    // The field is the last child of the input box, emitted after the placeholder.
                    composer.compose {
                        BasicTextField(text, onValueChange, fieldModifier, textStyle = textStyle, cursorBrush = cursorBrush)
                    }
                    // Closes the input box that holds the placeholder and the field.
                    composerImpl.end(true)
                    val hintSize = M0.UnitsAndSaveable.sp(11.5)
                    val hintLineHeight = M0.UnitsAndSaveable.sp(15)
                    // The hint below the input uses hintColor at 11.5sp with a 15sp line height
                    // and 8 of top padding.
                    L.TextBridge.Text(
                        "\u0412\u044b\u0431\u0435\u0440\u0438\u0442\u0435 \u0434\u0438\u0430\u043b\u043e\u0433 \u2014 \u043e\u0442\u043a\u0440\u044b\u0442\u043a\u0430 \u043e\u0442\u043f\u0440\u0430\u0432\u0438\u0442\u0441\u044f \u0441\u0440\u0430\u0437\u0443",
                        androidx.compose.foundation.layout.PaddingBridge.padding(modifier, 0.0f, smallGap, 0.0f, 0.0f, 13),
                        palette.hintColor, hintSize, null, null, bodyFont, 0L, null, null, hintLineHeight, 0, false, 0,
                        0, null, null, composer, 1575990, 6, 129968
                    )
                    // Row with the send button and the note next to it
                    val actionsModifier = androidx.compose.foundation.layout.PaddingBridge.padding(
                        androidx.compose.foundation.layout.SizeBridge.fillMaxWidth(modifier, 1.0f), 0.0f, signatureBottom, 0.0f, 0.0f, 13
                    )
                    // The action row spaces its children 10dp apart and centers them vertically.
                    val actionsPolicy = s.RowBridge.rowMeasurePolicy(Arrangement.spacedBy(badgePadding.dp), Alignment.CenterVertically, composer, 54)
                    val actionsKeyHash = composerImpl.compoundKeyHash
                    val actionsLocals = composerImpl.currentCompositionLocalScope()
                    val actionsMaterialized = a0.MaterializeBridge.materialize(composer, actionsModifier)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    O.RuntimeBridge.set(composer, setMeasurePolicy, actionsPolicy)
                    O.RuntimeBridge.set(composer, setLocals, actionsLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != actionsKeyHash) {
                        A.InlineSteps.setCompositeKeyHash(actionsKeyHash, composerImpl, actionsKeyHash, setKeyHash)
                    }
                    O.RuntimeBridge.set(composer, setModifier, actionsMaterialized)
                    // Weight 1 lets the send box take the width left in the row after the other
                    // child.
                    val weighted = s.RowScopeBridge.weight(modifier, 1.0f)
                    val sendPolicy = s.BoxBridge.maybeCachedBoxMeasurePolicy(boxAlignment, false)
                    val sendKeyHash = composerImpl.compoundKeyHash
                    val sendLocals = composerImpl.currentCompositionLocalScope()
                    val sendMaterialized = a0.MaterializeBridge.materialize(composer, weighted)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    O.RuntimeBridge.set(composer, setMeasurePolicy, sendPolicy)
                    O.RuntimeBridge.set(composer, setLocals, sendLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != sendKeyHash) {
                        A.InlineSteps.setCompositeKeyHash(sendKeyHash, composerImpl, sendKeyHash, setKeyHash)
                    }
                    O.RuntimeBridge.set(composer, setModifier, sendMaterialized)
                    // Gives the send callback its own slot. The callback is rebuilt only when
                    // changed reports a change to actionState or the slot still holds emptyMarker.
                    composerImpl.startReplaceGroup(2077416274)
                    val sendChanged = composerImpl.changed(actionState)
                    var send = composerImpl.rememberedValue()
                    if (sendChanged || send === emptyMarker) {
                        // StateSetterAction receives actionState as the star-projected
                        // MutableState, together with the number 27.
                        send = StateSetterAction(actionState, 27)
                        composerImpl.updateRememberedValue(send)
                    }
                    val onSend = send as () -> Unit
                    composerImpl.end(false)
                    // PrimaryButton is given only a label and onClick, and it is placed inside the
                    // weighted send box.
                    composer.compose { PrimaryButton(
                        "\u041e\u0442\u043f\u0440\u0430\u0432\u0438\u0442\u044c \u0432 \u0447\u0430\u0442",
                        onClick = onSend
                    ) }
                    // Closes the send box, so SignatureNote below becomes the row's second child.
                    composerImpl.end(true)
                    // extra must be the String given to the Postcard constructor, or this cast
                    // throws.
                    composer.compose { SignatureNote.content(extra as String) }
                    // Closes the action row. The "choose another" button that follows is a sibling
                    // of the row, not a child.
                    composerImpl.end(true)
                    // "Choose another postcard" button
                    val otherSize = M0.UnitsAndSaveable.sp(13)
                    // A top padding of 16 separates this button from the row above, and its
                    // corners reuse inputRadius.
                    val otherBackground = androidx.compose.foundation.BackgroundAndClickable.background(
                        M0.ClipBridge.clip(
                            androidx.compose.foundation.layout.PaddingBridge.padding(
                                androidx.compose.foundation.layout.SizeBridge.fillMaxWidth(modifier, 1.0f), 0.0f, sectionGap, 0.0f, 0.0f, 13
                            ), z.ShapeBridge.RoundedCornerShape(inputRadius)
                        ), palette.buttonBackground, rectangleShape
                    )
                    // Gives the choose callback its own slot, paired with the end(false) after it.
                    composerImpl.startReplaceGroup(-452142978)
                    val selectionState = this.resultState
                    // In this variant resultState is the state handed to CardAction. The callback
                    // is rebuilt when it or inputState changes, and both changed calls are
                    // evaluated because or does not short-circuit.
                    val invalid = composerImpl.changed(selectionState) or composerImpl.changed(inputState)
                    var choose = composerImpl.rememberedValue()
                    if (invalid || choose === emptyMarker) {
                        // The new CardAction captures selectionState and inputState, the same two
                        // states that changed checks above.
                        choose = CardAction(0, selectionState, inputState)
                        composerImpl.updateRememberedValue(choose)
                    }
                    val onChoose = choose as () -> Unit
                    composerImpl.end(false)
                    // Uses the same pattern as the retake button: the clickable wraps the filled
                    // and clipped background, and the Text drawn with this modifier is the button.
                    val otherModifier = androidx.compose.foundation.layout.PaddingBridge.padding(
                        androidx.compose.foundation.BackgroundAndClickable.clickable(7, onChoose, otherBackground, null, false), 0.0f, inputRadius, 1
                    )
                    val textAlign = TextAlign.Center
                    L.TextBridge.Text(
                        "\u0412\u044b\u0431\u0440\u0430\u0442\u044c \u0434\u0440\u0443\u0433\u0443\u044e \u043e\u0442\u043a\u0440\u044b\u0442\u043a\u0443",
                        otherModifier, palette.buttonText, otherSize, null, labelWeight, bodyFont, 0L, null, textAlign, 0L, 0, false, 0,
                        0, null, null, composer, 1772550, 0, 130448
                    )
                }
                // Returns Unit whether the branch skipped or emitted its content.
                return Unit
            }
        }
    }
}
