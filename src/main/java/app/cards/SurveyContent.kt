@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("UNCHECKED_CAST")

package app.cards

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.materialize
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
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
     * This selects the branch in invoke: 1 for the postcard constructor and 0 for the result
     * constructor. invoke treats every value other than 0 as the postcard branch.
     */
    val variant: Int
    val palette: Palette
    val resultState: MutableState<Any?>
    val inputState: MutableState<Any?>
    /**
     * This holds a (String) -> Unit for variant 0 and a Postcard for variant 1, and extra likewise
     * holds a () -> Unit or a String. invoke casts both according to variant, so a value that does
     * not match the constructor's variant fails with ClassCastException.
     */
    val model: Any?
    val extra: Any?
    val actionState: MutableState<*>

    /**
     * This is the postcard variant. extra must be a String because the postcard branch casts it
     * for SignatureNote, and actionState is passed to StateAction for the send button.
     */
    constructor(
        palette: Palette,
        resultState: MutableState<Any?>,
        inputState: MutableState<Any?>,
        model: Postcard,
        extra: String,
        actionState: MutableState<*>
    ) {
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
        val extra = this.extra
        val actionState = this.actionState
        // This sentinel is compared by identity with rememberedValue() in every cached-callback block
        // below. A new callback is built only when the slot equals it or a checked input has
        // changed.
        val emptyMarker = Composer.Empty
        val inputState = this.inputState
        val model = this.model
        when (this.variant) {
            0 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // skipping is consulted only when the 0x11 bits of changed equal exactly 16, and if
                // it also returns true, skipToGroupEnd() runs and nothing below is emitted. For example,
                // changed 0x10 gives 16 and may skip, while 0x11 gives 17 and 0 gives 0, so the
                // body always runs for those.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier
                    val fullWidth = modifier.fillMaxWidth(1.0f)
                    val cardRadius = 18f
                    // cardRadius feeds both this clip and the border shape below, so one edit
                    // keeps the corners matching. The shape object is built twice rather than
                    // shared.
                    val clipped = fullWidth.clip(RoundedCornerShape(cardRadius.dp))
                    val palette = this.palette
                    val rectangleShape = RectangleShape
                    val withBackground = clipped.background(palette.cardBackground, rectangleShape)
                    val cardShape = RoundedCornerShape(cardRadius.dp)
                    val cardModifier = withBackground.border(1f.dp, palette.cardBorder, cardShape).padding(cardRadius.dp)
                    val columnPolicy = s.u_2.casketine(Arrangement.Top, Alignment.Start, composer, 0)
                    val composerImpl = composer
                    val columnKeyHash = composerImpl.compoundKeyHash
                    val columnLocals = composerImpl.currentCompositionLocalMap
                    val columnModifier = composer.materialize(cardModifier)
                    val nodeFactory = y0.j_2.honor
                    // A node opens with startReusableNode(), then createNode(factory) when inserting is true or
                    // useNode() otherwise, then the setter writes and the key-hash check. Every node
                    // opened this way in this file is closed by a later endNode(), in reverse
                    // order of opening.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    O.d_2.tongs(composer, y0.j_2.coffer, columnPolicy)
                    O.d_2.tongs(composer, y0.j_2.bandine, columnLocals)
                    val setKeyHash = y0.j_2.drawerine
                    // the key-hash step runs only when inserting is true or the stored value differs from the
                    // key hash read before startReusableNode().
                    if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
                        A.f0_2.grace(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                    }
                    O.d_2.tongs(composer, y0.j_2.brocadeine, columnModifier)
                    // This group is closed by the endReplaceGroup() after the insight loop, and every
                    // startReplaceGroup call in this file is paired with exactly one endReplaceGroup().
                    composerImpl.startReplaceGroup(1433336167)
                    val countsState = this.resultState
                    // Counts are keyed by axis.name. A missing key counts as 0, and a value that
                    // is not an Int makes the cast throw.
                    val counts = countsState.value as Map<*, *>
                    val scores = TraitAxis.entries.map { axis ->
                        val count = counts[axis.name] as Int?
                        AxisScore(axis, count ?: 0)
                    }
                    // The four strongest axes, each turned into an emoji and a description
                    val topScores = scores.sortedWith(ScoreComparator(1)).take(4)
                    // Only the sign of a score matters, not its size. Negative and positive scores
                    // each pick one text per axis.ordinal, and zero gives the same neutral insight
                    // for every axis. Both when blocks cover ordinals 0 to 4 only, so an axis with
                    // a higher ordinal and a nonzero score throws NoWhenBranchMatchedException,
                    // and a new TraitAxis entry needs a branch in each block.
                    val insights = topScores.map { axisScore ->
                        val score = axisScore.score
                        val axis = axisScore.axis
                        if (score < 0) {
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
                            TraitInsight(
                                "\u2696\ufe0f",
                                "\u0417\u0434\u0435\u0441\u044c \u0443 \u0442\u0435\u0431\u044f \u0437\u043e\u043b\u043e\u0442\u0430\u044f \u0441\u0435\u0440\u0435\u0434\u0438\u043d\u0430"
                            )
                        }
                    }
                    // Each insight row is opened and closed within one iteration, so no row node
                    // stays open into the next one.
                    for (insight in insights) {
                        val rowModifier = modifier.fillMaxWidth(1.0f).padding(vertical = 7f.dp)
                        val verticalAlignment = Alignment.CenterVertically
                        val rowPolicy = s.u_2.honor(Arrangement.Start, verticalAlignment, composer, 48)
                        val rowKeyHash = composerImpl.compoundKeyHash
                        val rowLocals = composerImpl.currentCompositionLocalMap
                        val rowMaterialized = composer.materialize(rowModifier)
                        val rowNodeFactory = y0.j_2.honor
                        composerImpl.startReusableNode()
                        if (composerImpl.inserting) {
                            composerImpl.createNode(rowNodeFactory)
                        } else {
                            composerImpl.useNode()
                        }
                        O.d_2.tongs(composer, y0.j_2.coffer, rowPolicy)
                        O.d_2.tongs(composer, y0.j_2.bandine, rowLocals)
                        val rowSetKeyHash = y0.j_2.drawerine
                        if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
                            A.f0_2.grace(rowKeyHash, composerImpl, rowKeyHash, rowSetKeyHash)
                        }
                        O.d_2.tongs(composer, y0.j_2.brocadeine, rowMaterialized)
                        composer.compose { Text(insight.emoji, fontSize = 22.sp) }
                        composer.compose { Spacer(modifier.width(12f.dp)) }
                        val bodyFont = Fonts.body
                        val fontSize = 14.sp
                        val lineHeight = 19.sp
                        composer.compose { Text(insight.description, color = palette.textColor, fontSize = fontSize, fontFamily = bodyFont, lineHeight = lineHeight) }
                        composerImpl.endNode()
                    }
                    // endReplaceGroup() closes the group from startReplaceGroup(1433336167), and the following
                    // endNode() closes the column node opened before it.
                    composerImpl.endReplaceGroup()
                    composerImpl.endNode()
                    composer.compose { Spacer(modifier.height(16f.dp)) }
                    // Summary line: up to three non-neutral axes, each with the label of its side
                    val countsAgain = countsState.value as Map<*, *>
                    val pairs = TraitAxis.entries.map { axis ->
                        val count = countsAgain[axis.name] as Int?
                        Pair(axis, count ?: 0)
                    }
                    // Zero scores are dropped before ranking here, unlike in the insights above,
                    // so the summary holds at most three labels and never a neutral axis. For
                    // example, counts {A: 3, B: -2} with all other axes missing give two labels,
                    // A.positiveLabel and B.negativeLabel, ordered by ScoreComparator(0) and
                    // joined with ", ".
                    val nonZero = pairs.filter { it.second != 0 }
                    val topPairs = nonZero.sortedWith(ScoreComparator(0)).take(3)
                    val labels = topPairs.map { pair ->
                        val score = pair.second
                        val axis = pair.first
                        if (score < 0) axis.negativeLabel else axis.positiveLabel
                    }
                    // Counts that are all zero or empty leave labels empty and select the fixed
                    // first text instead of a list.
                    val summary = if (labels.isEmpty())
                        "\u2696\ufe0f \u041c\u043e\u0439 \u0441\u0442\u0438\u043b\u044c \u0441\u0432\u0438\u0434\u0430\u043d\u0438\u0439: \u0440\u0430\u0437\u043d\u043e\u0441\u0442\u043e\u0440\u043e\u043d\u043d\u0438\u0439"
                    else
                        "\u2696\ufe0f \u041c\u043e\u0439 \u0441\u0442\u0438\u043b\u044c \u0441\u0432\u0438\u0434\u0430\u043d\u0438\u0439: " +
                            labels.joinToString(", ")
                    // These casts rely on the result constructor having been used.
                    val onShareAction = extra as () -> Unit
                    composer.compose { ResultShare.content(palette, summary, model as (String) -> Unit, onShareAction) }
                    val buttonFont = Fonts.body
                    val buttonWeight = FontWeight.SemiBold
                    val buttonFontSize = 13.sp
                    val buttonBase = modifier.fillMaxWidth(1.0f).padding(top = 10f.dp)
                    val buttonRadius = 12f
                    val buttonBackground = buttonBase.clip(RoundedCornerShape(buttonRadius.dp)).background(palette.buttonBackground, rectangleShape)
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
                        composerImpl.updateRememberedValue(retake)
                    }
                    val onRetake = retake as () -> Unit
                    composerImpl.endReplaceGroup()
                    val retakeModifier = buttonBackground.clickable(onClick = onRetake).padding(vertical = buttonRadius.dp)
                    val textAlign = TextAlign.Center
                    composer.compose { Text("\u041f\u0440\u043e\u0439\u0442\u0438 \u0435\u0449\u0451 \u0440\u0430\u0437", modifier = retakeModifier, color = palette.buttonText, fontSize = buttonFontSize, fontWeight = buttonWeight, fontFamily = buttonFont, textAlign = textAlign) }
                }
                return Unit
            }
            else -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier
                    val fullWidth = modifier.fillMaxWidth(1.0f)
                    // smallGap is also passed to the title and hint modifiers, so changing it
                    // moves all three.
                    val smallGap = 8f
                    val outerModifier = fullWidth.padding(top = smallGap.dp)
                    val boxAlignment = Alignment.TopStart
                    val outerPolicy = s.n_2.bandine(boxAlignment, false)
                    val composerImpl = composer
                    val outerKeyHash = composerImpl.compoundKeyHash
                    val outerLocals = composerImpl.currentCompositionLocalMap
                    val outerMaterialized = composer.materialize(outerModifier)
                    val nodeFactory = y0.j_2.honor
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    val setMeasurePolicy = y0.j_2.coffer
                    O.d_2.tongs(composer, setMeasurePolicy, outerPolicy)
                    val setLocals = y0.j_2.bandine
                    O.d_2.tongs(composer, setLocals, outerLocals)
                    val setKeyHash = y0.j_2.drawerine
                    if (composerImpl.inserting || composerImpl.rememberedValue() != outerKeyHash) {
                        A.f0_2.grace(outerKeyHash, composerImpl, outerKeyHash, setKeyHash)
                    }
                    val setModifier = y0.j_2.brocadeine
                    O.d_2.tongs(composer, setModifier, outerMaterialized)
                    val boxScope = androidx.compose.foundation.layout.b_2.casketine
                    // Postcard with gradient background
                    val cardBase = modifier.fillMaxWidth(1.0f)
                    val cardRadius = 18f
                    val cardClipped = cardBase.clip(RoundedCornerShape(cardRadius.dp))
                    // The gradient is fixed to ROSE_GOLD, so every Postcard passed in gets the
                    // same colors.
                    val gradientColors = FormatGradient.ROSE_GOLD.colors
                    val gradientModifier = cardClipped.background(Brush.linearGradient(gradientColors))
                    // borderWidth is shared by the card, badge and input-field borders.
                    val borderWidth = 1f
                    val lightColor = Color.White
                    val cardModifier = gradientModifier.border(borderWidth.dp, lightColor.copy(alpha = 0.3f), RoundedCornerShape(cardRadius.dp)).padding(cardRadius.dp)
                    val horizontalAlignment = Alignment.CenterHorizontally
                    val cardPolicy = s.u_2.casketine(Arrangement.Top, horizontalAlignment, composer, 48)
                    val cardKeyHash = composerImpl.compoundKeyHash
                    val cardLocals = composerImpl.currentCompositionLocalMap
                    val cardMaterialized = composer.materialize(cardModifier)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    O.d_2.tongs(composer, setMeasurePolicy, cardPolicy)
                    O.d_2.tongs(composer, setLocals, cardLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != cardKeyHash) {
                        A.f0_2.grace(cardKeyHash, composerImpl, cardKeyHash, setKeyHash)
                    }
                    O.d_2.tongs(composer, setModifier, cardMaterialized)
                    val postcard = model as Postcard
                    composer.compose { Text(postcard.emoji, fontSize = 44.sp) }
                    val titleFont = Fonts.title
                    val titleWeight = FontWeight.Bold
                    val titleSize = 20.sp
                    val titleModifier = modifier.padding(top = smallGap.dp)
                    composer.compose { Text(postcard.title, modifier = titleModifier, color = lightColor, fontSize = titleSize, fontWeight = titleWeight, fontFamily = titleFont) }
                    // The typed signature, or the postcard's default text while the input is blank
                    val trimmed = (inputState.value as String).trim()
                    val length = trimmed.length
                    val defaultText = postcard.defaultText
                    // The trim makes whitespace-only input count as empty, so "  " shows
                    // defaultText on the card.
                    val signature = if (length == 0) defaultText else trimmed
                    val signatureColor = lightColor.copy(alpha = 0.9f)
                    val bodyFont = Fonts.body
                    val signatureSize = 13.sp
                    val signatureLineHeight = 18.sp
                    // signatureTop is also passed to the label modifier, and signatureBottom to
                    // the input field and action row modifiers. These values reach beyond the
                    // signature text.
                    val signatureTop = 6f
                    val signatureBottom = 14f
                    composer.compose { Text(signature, modifier = modifier.padding(top = signatureTop.dp, bottom = signatureBottom.dp), color = signatureColor, fontSize = signatureSize, fontFamily = bodyFont, textAlign = TextAlign.Center, lineHeight = signatureLineHeight) }
                    // This closes the card column while the outer node stays open, so the badge
                    // below becomes its second child and is placed only by boxScope.align.
                    composerImpl.endNode()
                    // Round badge in the card's corner
                    val badgeAligned = with(boxScope) { modifier.align(Alignment.TopEnd) }
                    val badgePadding = 10f
                    val badgeSized = badgeAligned.padding(badgePadding.dp).size(30f.dp)
                    val circleShape = CircleShape
                    val badgeClipped = badgeSized.clip(circleShape)
                    val badgeBackground = lightColor.copy(alpha = 0.22f)
                    val rectangleShape = RectangleShape
                    val badgeModifier = badgeClipped.background(badgeBackground, rectangleShape).border(borderWidth.dp, lightColor.copy(alpha = 0.55f), circleShape)
                    val badgePolicy = s.n_2.bandine(Alignment.Center, false)
                    val badgeKeyHash = composerImpl.compoundKeyHash
                    val badgeLocals = composerImpl.currentCompositionLocalMap
                    val badgeMaterialized = composer.materialize(badgeModifier)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    O.d_2.tongs(composer, setMeasurePolicy, badgePolicy)
                    O.d_2.tongs(composer, setLocals, badgeLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != badgeKeyHash) {
                        A.f0_2.grace(badgeKeyHash, composerImpl, badgeKeyHash, setKeyHash)
                    }
                    O.d_2.tongs(composer, setModifier, badgeMaterialized)
                    composer.compose { Text("\ud83d\udc8c", fontSize = 14.sp) }
                    // The first endNode() closes the badge, and the second closes the outer node
                    // opened at the top of this branch.
                    composerImpl.endNode()
                    composerImpl.endNode()
                    val palette = this.palette
                    val labelWeight = FontWeight.SemiBold
                    val labelSize = 12.sp
                    val sectionGap = 16f
                    composer.compose { Text("\u0412\u0430\u0448\u0430 \u043f\u043e\u0434\u043f\u0438\u0441\u044c", modifier = modifier.padding(top = sectionGap.dp, bottom = signatureTop.dp), color = palette.hintColor, fontSize = labelSize, fontWeight = labelWeight, fontFamily = bodyFont) }
                    // Signature input field
                    val inputBase = modifier.fillMaxWidth(1.0f)
                    val inputRadius = 12f
                    val inputBackground = inputBase.clip(RoundedCornerShape(inputRadius.dp)).background(palette.cardBackground, rectangleShape)
                    val inputShape = RoundedCornerShape(inputRadius.dp)
                    val inputModifier = inputBackground.border(borderWidth.dp, palette.cardBorder, inputShape).padding(signatureBottom.dp, 13.dp)
                    val inputPolicy = s.n_2.bandine(boxAlignment, false)
                    val inputKeyHash = composerImpl.compoundKeyHash
                    val inputLocals = composerImpl.currentCompositionLocalMap
                    val inputMaterialized = composer.materialize(inputModifier)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    O.d_2.tongs(composer, setMeasurePolicy, inputPolicy)
                    O.d_2.tongs(composer, setLocals, inputLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != inputKeyHash) {
                        A.f0_2.grace(inputKeyHash, composerImpl, inputKeyHash, setKeyHash)
                    }
                    O.d_2.tongs(composer, setModifier, inputMaterialized)
                    composerImpl.startReplaceGroup(-979630913)
                    // This test uses the untrimmed value, unlike the card text above.
                    // Whitespace-only input therefore hides this placeholder while the card still
                    // shows defaultText.
                    if ((inputState.value as String).length == 0) {
                        composer.compose { Text(defaultText, color = palette.hintColor.copy(alpha = 0.6f), fontSize = 14.sp, fontFamily = bodyFont) }
                    }
                    composerImpl.endReplaceGroup()
                    // The field receives the raw value, and trimming applies only to what the card
                    // displays.
                    val text = inputState.value as String
                    val defaultTextStyle = TextStyle.Default
                    val inputFontSize = 14.sp
                    val inputColor = palette.textColor
                    val textStyle = TextStyle(color = inputColor, fontSize = inputFontSize, fontFamily = bodyFont)
                    val cursorColor = AppColors.accent
                    val cursorBrush = SolidColor(cursorColor)
                    val fieldModifier = modifier.fillMaxWidth(1.0f).heightIn(min = 22f.dp)
                    // onValueChange is rebuilt only when changed reports inputState changed or the
                    // slot holds emptyMarker.
                    composerImpl.startReplaceGroup(-979623069)
                    val inputChanged = composerImpl.changed(inputState)
                    var valueChange = composerImpl.rememberedValue()
                    if (inputChanged || valueChange === emptyMarker) {
                        valueChange = FieldValueSetter(inputState, 10)
                        composerImpl.updateRememberedValue(valueChange)
                    }
                    val onValueChange = valueChange as (String) -> Unit
                    composerImpl.endReplaceGroup()
                    composer.compose {
                        BasicTextField(text, onValueChange, fieldModifier, textStyle = textStyle, cursorBrush = cursorBrush)
                    }
                    composerImpl.endNode()
                    val hintSize = 11.5.sp
                    val hintLineHeight = 15.sp
                    composer.compose { Text("\u0412\u044b\u0431\u0435\u0440\u0438\u0442\u0435 \u0434\u0438\u0430\u043b\u043e\u0433 \u2014 \u043e\u0442\u043a\u0440\u044b\u0442\u043a\u0430 \u043e\u0442\u043f\u0440\u0430\u0432\u0438\u0442\u0441\u044f \u0441\u0440\u0430\u0437\u0443", modifier = modifier.padding(top = smallGap.dp), color = palette.hintColor, fontSize = hintSize, fontFamily = bodyFont, lineHeight = hintLineHeight) }
                    // Row with the send button and the note next to it
                    val actionsModifier = modifier.fillMaxWidth(1.0f).padding(top = signatureBottom.dp)
                    // badgePadding is reused as this row's arrangement argument, so changing the
                    // badge value changes this row too.
                    val actionsPolicy = s.u_2.honor(Arrangement.spacedBy(badgePadding.dp), Alignment.CenterVertically, composer, 54)
                    val actionsKeyHash = composerImpl.compoundKeyHash
                    val actionsLocals = composerImpl.currentCompositionLocalMap
                    val actionsMaterialized = composer.materialize(actionsModifier)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    O.d_2.tongs(composer, setMeasurePolicy, actionsPolicy)
                    O.d_2.tongs(composer, setLocals, actionsLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != actionsKeyHash) {
                        A.f0_2.grace(actionsKeyHash, composerImpl, actionsKeyHash, setKeyHash)
                    }
                    O.d_2.tongs(composer, setModifier, actionsMaterialized)
                    val weighted = s.p0_2.honor(modifier, 1.0f)
                    val sendPolicy = s.n_2.bandine(boxAlignment, false)
                    val sendKeyHash = composerImpl.compoundKeyHash
                    val sendLocals = composerImpl.currentCompositionLocalMap
                    val sendMaterialized = composer.materialize(weighted)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    O.d_2.tongs(composer, setMeasurePolicy, sendPolicy)
                    O.d_2.tongs(composer, setLocals, sendLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != sendKeyHash) {
                        A.f0_2.grace(sendKeyHash, composerImpl, sendKeyHash, setKeyHash)
                    }
                    O.d_2.tongs(composer, setModifier, sendMaterialized)
                    // The send callback depends only on actionState, so it survives edits to the
                    // signature text.
                    composerImpl.startReplaceGroup(2077416274)
                    val sendChanged = composerImpl.changed(actionState)
                    var send = composerImpl.rememberedValue()
                    if (sendChanged || send === emptyMarker) {
                        send = StateSetterAction(actionState, 27)
                        composerImpl.updateRememberedValue(send)
                    }
                    val onSend = send as () -> Unit
                    composerImpl.endReplaceGroup()
                    composer.compose { PrimaryButton(
                        "\u041e\u0442\u043f\u0440\u0430\u0432\u0438\u0442\u044c \u0432 \u0447\u0430\u0442",
                        onClick = onSend
                    ) }
                    composerImpl.endNode()
                    composer.compose { SignatureNote.content(extra as String) }
                    // This closes the action row. The send container was closed just before
                    // SignatureNote, which makes the note the row's second child.
                    composerImpl.endNode()
                    // "Choose another postcard" button
                    val otherSize = 13.sp
                    val otherBackground = modifier.fillMaxWidth(1.0f).padding(top = sectionGap.dp).clip(RoundedCornerShape(inputRadius.dp)).background(palette.buttonBackground, rectangleShape)
                    composerImpl.startReplaceGroup(-452142978)
                    val selectionState = this.resultState
                    // In this variant resultState is the state handed to CardAction. The callback
                    // is rebuilt when it or inputState changes, and both changed calls are
                    // evaluated because or does not short-circuit.
                    val invalid = composerImpl.changed(selectionState) or composerImpl.changed(inputState)
                    var choose = composerImpl.rememberedValue()
                    if (invalid || choose === emptyMarker) {
                        choose = CardAction(0, selectionState, inputState)
                        composerImpl.updateRememberedValue(choose)
                    }
                    val onChoose = choose as () -> Unit
                    composerImpl.endReplaceGroup()
                    val otherModifier = otherBackground.clickable(onClick = onChoose).padding(vertical = inputRadius.dp)
                    val textAlign = TextAlign.Center
                    composer.compose { Text("\u0412\u044b\u0431\u0440\u0430\u0442\u044c \u0434\u0440\u0443\u0433\u0443\u044e \u043e\u0442\u043a\u0440\u044b\u0442\u043a\u0443", modifier = otherModifier, color = palette.buttonText, fontSize = otherSize, fontWeight = labelWeight, fontFamily = bodyFont, textAlign = textAlign) }
                }
                return Unit
            }
        }
    }
}
