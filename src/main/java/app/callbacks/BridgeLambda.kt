/*
 * Renders six different Compose screen fragments from one function object: a single-line label
 * whose font size fits the available width, a column that shows a placeholder above inner field
 * content, an envelope screen, a quiz step with selectable options, a list item with a save
 * button, and a profile card with close and action buttons. BridgeLambda stores four untyped
 * values and an integer kind, and each call with (scope, Composer, changed flags) goes to the body
 * for that kind, which casts the four values to the types it needs. Each body drives the Composer
 * directly. It first checks the change bits to decide whether to skip. It wraps each remembered
 * click lambda in a replace group keyed on the values it captures. It opens layout nodes and sets
 * their measure policy, composition locals, key hash and modifier in that order before emitting
 * children.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.callbacks

import A.InlineSteps
import L.IconBridge
import L.TextBridge
import O.currentCompositionLocalScope
import O.end
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.rounded.Favorite
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.ui.layout.ContentScale
import app.ui2.ThumbnailImage
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.cards.DeckData
import app.cards.IndexStep
import app.cards.LetterStep
import app.envelope.EnvelopeLambdas
import app.envelope.EnvelopeState
import app.envelope.EnvelopeViews
import app.envelope.Palette
import app.envelope.Question
import app.quiz.ViewAction
import app.screens.SaveChangesLambda
import app.session.ActionDispatcher
import app.theme.AppColors
import app.theme.AppFonts
import app.ui.StepProgress
import app.ui.compose
import app.ui2.PrimaryButton
import s.RowScopeBridge
import s.RowBridge
import tech.evrotia.deep.wire.FigureDto

/**
 * What the four values mean depends on the kind, and each body casts them on first use. A caller
 * must supply them in the order that body reads them, or the first cast fails with a
 * ClassCastException.
 */
@Suppress("UNUSED", "unused", "UNCHECKED_CAST", "LocalVariableName")
class BridgeLambda(
  val first: Any?,
  val second: Any?,
  val third: Any?,
  val fourth: Any?,
  val kind: Int
) : (Any?, Any?, Any?) -> Any? {
  /**
   * Builds a kind 4 instance for the profile card. It puts onAction in second and onClose in third
   * because buildFigureCard reads second as the action callback and third as the close click, so
   * the parameter order here differs from the stored order.
   */
  constructor(figure: FigureDto, onClose: () -> Unit, onAction: (Any?) -> Any?, onWrite: () -> Unit) :
    this(figure, onAction, onClose, onWrite, 4)

  // Each kind selects one composable body; every value other than 0..4 is the list item.
  override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
    // Every branch returns Unit. The Any? return type exists only to satisfy the three-argument
    // function type.
    return when (kind) {
      0 -> boxWithConstraints(p1, p2, p3)
      1 -> innerContent(p1, p2, p3)
      2 -> formScaffoldEdit(p1, p2, p3)
      3 -> formScaffoldSteps(p1, p2, p3)
      4 -> buildFigureCard(p1, p2, p3)
      else -> listItem(p1, p2, p3)
    }
  }

  /**
   * Reads first as Density, second as the label, third as the click handler and fourth as a
   * TextMeasurer. It draws the label once, underlined and clickable, at a font size fitted to the
   * box's maximum width.
   */
  private fun boxWithConstraints(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
    val scope = scopeArg as BoxWithConstraintsScope
    val composer = composerArg as Composer
    val changed = (changedArg as Number).toInt()
    // Bits 1..3 of changed are empty when the caller gave no stability info for scope. They are
    // then filled here with 4 if changed(scope) reports a change and 2 if not. For example, changed
    // = 16 with no change gives dirty = 18.
    val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed
    // The mask 0x13 keeps bits 0, 1 and 4, and the body may skip only when they read 18, meaning
    // bit 0 is clear and bits 1 and 4 are set. For example, dirty 18 passes, while 20 (scope
    // changed) gives 16 and 19 gives 19, so neither skips.
    if ((dirty and 0x13) == 18) {
      if (composer.skipping) {
        composer.skipToGroupEnd()
        return Unit
      }
    }
    // The maximum width is read before the group so it can key the cache below.
    val maxSize = scope.maxWidth
    val density = first as Density
    val scale = density.fontScale
    val impl = composer
    // This group holds the single slot for the fitted font size.
    impl.startReplaceGroup(-1743382945)
    val sizeChanged = impl.changed(maxSize)
    val label = second as String
    // Kotlin's Boolean or evaluates both sides, so all three changed calls run on every pass. That
    // keeps the composer's slot reads in the same order whether or not an earlier key already
    // changed. Any change in width, label or font scale forces the size to be recomputed.
    val invalid = sizeChanged or impl.changed(label) or impl.changed(scale)
    var cached = impl.rememberedValue()
    // The slot is Empty on the first composition, so the size is also computed then even when
    // nothing reports a change.
    if (invalid || cached === Composer.Empty) {
      val displayFont = AppFonts.display
      val semiBold = FontWeight.SemiBold
      val baseSize = 13.sp
      val style = TextStyle(fontSize = baseSize, fontWeight = semiBold, fontFamily = displayFont)
      // The width is converted to pixels with the stored density, not with a density from the
      // composition.
      val availablePx = with(density) { scope.maxWidth.toPx() }
      // The label is measured at the 13 sp base style and the size is scaled by the ratio. For
      // example, 260 px available and a measured width of 338 px give 260/338*13 = 10 sp. At font
      // scale 1.5 the lower bound is 9/1.5 = 6, raised to 8. A zero measured width gives infinity,
      // which the clamp turns into 13.
      val text = AnnotatedString(label)
      // Scales the font so the measured label fills the available size, kept between the lower bound and 13.
      val fittedSize = (availablePx / (fourth as TextMeasurer).measure(text, style).size.width * 13.0f)
        .coerceIn((9.0f / density.fontScale).coerceAtLeast(8.0f), 13.0f).sp
      impl.updateRememberedValue(fittedSize)
      cached = fittedSize
    }
    // Holds either the size computed on this pass or the one stored on an earlier pass.
    val fontSize = (cached as TextUnit)
    // Each startReplaceGroup call in this class is closed by end(false), and each node opened with startReusableNode is
    // closed by end(true). The pairs must stay balanced when a block is moved or removed.
    impl.end(false)
    val highlight = AppColors.highlight
    val displayFont = AppFonts.display
    val semiBold = FontWeight.SemiBold
    val underline = TextDecoration.Underline
    // maxLines 1 keeps the label on one line, so the fitted size governs how much of it shows.
    impl.compose { Text(label, modifier = Modifier.clickable(onClick = third as () -> Unit), color = highlight, fontSize = fontSize, fontWeight = semiBold, fontFamily = displayFont, textDecoration = underline, maxLines = 1) }
    return Unit
  }

  /**
   * Reads first as a Question, second as a Palette, third as a State holding the answer list and
   * fourth as the current index. innerArg is content that receives the composer and change bits.
   * This body places the placeholder and that content in a full-width column.
   */
  private fun innerContent(innerArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
    val inner = innerArg as (Any?, Any?) -> Any?
    val composer = composerArg as Composer
    var changed = (changedArg as Number).toInt()
    // The inner content is a lambda, so its change is tested by instance identity, and the result
    // is written into bits 1..2 as 4 (changed) or 2 (same).
    if ((6 and changed) == 0) {
      changed = changed or (if (composer.changedInstance(inner)) 4 else 2)
    }
    if ((0x13 and changed) == 18) {
      if (composer.skipping) {
        composer.skipToGroupEnd()
        return Unit
      }
    }
    val base = Modifier
    val fullWidth = base.fillMaxWidth(1.0f)
    // A top-arranged, start-aligned column. The policy is computed before the node so it can be
    // set on the node.
    val columnPolicy = s.ColumnBridge.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
    val impl = composer
    val columnHash = impl.compoundKeyHash
    val columnLocals = impl.currentCompositionLocalScope()
    val columnModifier = a0.MaterializeBridge.materialize(composer, fullWidth)
    // A new layout node is created only while inserting. On later passes the existing node at this
    // position is reused.
    impl.startReusableNode()
    if (impl.inserting) {
      impl.createNode(y0.ComposeUiNodeCompanion.Constructor)
    } else {
      impl.useNode()
    }
    // All node blocks in this class set the measure policy, resolved locals, key hash and modifier
    // in this order.
    O.RuntimeBridge.set(composer, y0.ComposeUiNodeCompanion.SetMeasurePolicy, columnPolicy)
    O.RuntimeBridge.set(composer, y0.ComposeUiNodeCompanion.SetResolvedCompositionLocals, columnLocals)
    // The hash is written when inserting or when the stored value differs from the current hash.
    // Otherwise this step is skipped, which happens on most passes.
    if (impl.inserting || impl.rememberedValue() != columnHash) {
      InlineSteps.setCompositeKeyHash(columnHash, impl, columnHash, y0.ComposeUiNodeCompanion.SetCompositeKeyHash)
    }
    O.RuntimeBridge.set(composer, y0.ComposeUiNodeCompanion.SetModifier, columnModifier)
    // The placeholder sits in its own replace group, so showing or hiding it does not shift the
    // slots of the content that follows.
    impl.startReplaceGroup(792940213)
    // The placeholder shows only while the answer at the current index is empty.
    if ((((third as State<*>).value as List<*>)[(fourth as MutableIntState).intValue] as CharSequence).length == 0) {
      // The current index must lie within the answer list, because List.get throws for any other
      // index.
      val placeholder = (first as Question).placeholder
      // The hint uses the palette's text color at 40 percent alpha.
      val hintColor = (second as Palette).text.copy(alpha = 0.4f)
      val bodyFont = AppFonts.body
      composer.compose { Text(placeholder, color = hintColor, fontSize = 15.sp, fontFamily = bodyFont, lineHeight = 21.sp) }
    }
    impl.end(false)
    // Only bits 1..3 are forwarded, and they carry the inner lambda's own change state. For
    // example, changed 0 becomes 4 when the instance differs and is passed on as 4, while 20 is
    // also passed on as 4.
    inner.invoke(composer, changed and 0xe)
    // Closes the column node opened above. The inner content is therefore its last child, drawn
    // over the same area as the placeholder.
    impl.end(true)
    return Unit
  }

  /**
   * Reads first as a Palette, second as the step index, third as an EnvelopeState and fourth as
   * the chat MutableState. It emits animated card content, a row holding the chat button and the
   * envelope content, a link that opens the next item, and a closing note.
   */
  private fun formScaffoldEdit(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
    scopeArg as ColumnScope
    val composer = composerArg as Composer
    val changed = (changedArg as Number).toInt()
    // This check tests only bits 0 and 4 because the scope is never read. The value 16 means
    // unforced with nothing relevant changed.
    if ((0x11 and changed) == 16) {
      if (composer.skipping) {
        composer.skipToGroupEnd()
        return Unit
      }
    }
    val empty = Composer.Empty
    val base = Modifier
    val stepIndex = second as MutableIntState
    val current = stepIndex.intValue
    val impl = composer
    impl.startReplaceGroup(-1498272488)
    var transition = impl.rememberedValue()
    // The transition spec has no keys, so it is built once and kept for as long as this group
    // stays in the composition.
    if (transition === empty) {
      transition = ActionDispatcher(25)
      impl.updateRememberedValue(transition)
    }
    val transitionSpec = transition as (Any?) -> Any?
    impl.end(false)
    // The animated content is keyed on the current index, so each index change animates from the
    // old card to the new one under the label "envelope-card".
    K0.ScrollAndAnimatedContent.AnimatedContent(current, null, transitionSpec, null, "envelope-card", null, EnvelopeLambdas.cardContent, impl,
      1597824, 42)
    val fullWidth = androidx.compose.foundation.layout.SizeBridge.fillMaxWidth(base, 1.0f)
    val topPadding = 16f
    // The row gets full width and 16 dp top padding.
    val rowModifier = androidx.compose.foundation.layout.PaddingBridge.padding(fullWidth, 0.0f, topPadding, 0.0f, 0.0f, 13)
    val rowGap = 10f
    // Children are spaced 10 dp apart and centered vertically.
    val rowPolicy = s.RowBridge.rowMeasurePolicy(Arrangement.spacedBy(rowGap.dp), Alignment.CenterVertically, impl, 54)
    val rowHash = impl.compoundKeyHash
    val rowLocals = impl.currentCompositionLocalScope()
    val rowNodeModifier = a0.MaterializeBridge.materialize(impl, rowModifier)
    val nodeFactory = y0.ComposeUiNodeCompanion.Constructor
    impl.startReusableNode()
    if (impl.inserting) {
      impl.createNode(nodeFactory)
    } else {
      impl.useNode()
    }
    val setPolicy = y0.ComposeUiNodeCompanion.SetMeasurePolicy
    O.RuntimeBridge.set(impl, setPolicy, rowPolicy)
    val setLocals = y0.ComposeUiNodeCompanion.SetResolvedCompositionLocals
    O.RuntimeBridge.set(impl, setLocals, rowLocals)
    val setHash = y0.ComposeUiNodeCompanion.SetCompositeKeyHash
    if (impl.inserting || impl.rememberedValue() != rowHash) {
      InlineSteps.setCompositeKeyHash(rowHash, impl, rowHash, setHash)
    }
    val setModifier = y0.ComposeUiNodeCompanion.SetModifier
    O.RuntimeBridge.set(impl, setModifier, rowNodeModifier)
    // The box takes weight 1, so it claims the row width left after its sibling is measured.
    val boxModifier = RowScopeBridge.weight(base, 1.0f)
    val boxPolicy = s.BoxBridge.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
    val boxHash = impl.compoundKeyHash
    val boxLocals = impl.currentCompositionLocalScope()
    val boxNodeModifier = a0.MaterializeBridge.materialize(impl, boxModifier)
    impl.startReusableNode()
    if (impl.inserting) {
      impl.createNode(nodeFactory)
    } else {
      impl.useNode()
    }
    O.RuntimeBridge.set(impl, setPolicy, boxPolicy)
    O.RuntimeBridge.set(impl, setLocals, boxLocals)
    if (impl.inserting || impl.rememberedValue() != boxHash) {
      InlineSteps.setCompositeKeyHash(boxHash, impl, boxHash, setHash)
    }
    O.RuntimeBridge.set(impl, setModifier, boxNodeModifier)
    impl.startReplaceGroup(-1216413550)
    val chatState = fourth as MutableState<*>
    val chatChanged = impl.changed(chatState)
    var chatClick = impl.rememberedValue()
    // The chat click is rebuilt only when a different state object is passed in. Changes to the
    // state's value alone keep the old lambda.
    if (chatChanged || chatClick === empty) {
      chatClick = StateSetterAction(chatState, 25)
      impl.updateRememberedValue(chatClick)
    }
    val onChat = chatClick as () -> Unit
    impl.end(false)
    impl.compose { PrimaryButton("\u041e\u0431\u0441\u0443\u0434\u0438\u0442\u044c \u0432 \u0447\u0430\u0442\u0435",
      onClick = onChat) }
    // Closes the box, so the button is the box's only child.
    impl.end(true)
    // Emitted after the box closes but before the row closes, so the envelope content becomes the
    // row's second child, to the right of the weighted box.
    impl.compose { EnvelopeViews.envelopeContent((third as EnvelopeState).content) }
    impl.end(true)
    val palette = first as Palette
    val bodyFont = AppFonts.body
    val semiBold = FontWeight.SemiBold
    val linkSize = M0.UnitsAndSaveable.sp(13)
    val linkPadded = androidx.compose.foundation.layout.PaddingBridge.padding(androidx.compose.foundation.layout.SizeBridge.fillMaxWidth(base,
      1.0f), 0.0f, topPadding, 0.0f, 0.0f, 13)
    val linkInset = 12f
    // The link area is full width with 16 dp top padding, clipped to 12 dp rounded corners and
    // filled with the palette surface color.
    val linkClipped = M0.ClipBridge.clip(linkPadded, z.ShapeBridge.RoundedCornerShape(linkInset))
    val rectangle = RectangleShape
    val linkBackground = androidx.compose.foundation.BackgroundAndClickable.background(linkClipped, palette.surface, rectangle)
    impl.startReplaceGroup(-1498194226)
    val indexChanged = impl.changed(stepIndex)
    var nextClick = impl.rememberedValue()
    if (indexChanged || nextClick === empty) {
      // The link uses IndexStep kind 3, while the footer buttons in formScaffoldSteps use kinds 4
      // and 5. The lambda is keyed on the step index state, so it is rebuilt when that state
      // object changes.
      nextClick = IndexStep(stepIndex, 3)
      impl.updateRememberedValue(nextClick)
    }
    val onNext = nextClick as kotlin.Function0<*>
    impl.end(false)
    // clickable wraps the clipped background before the vertical padding is added, so the padding
    // lies inside the tappable area.
    val linkModifier = androidx.compose.foundation.layout.PaddingBridge.padding(androidx.compose.foundation.BackgroundAndClickable.clickable(7,
      onNext, linkBackground, null, false), 0.0f, linkInset, 1)
    val linkAlign = TextAlign.Center
    // Centered, semi-bold, 13 sp, in the palette's link color.
    TextBridge.Text("\u041e\u0442\u043a\u0440\u044b\u0442\u044c \u0441\u043b\u0435\u0434\u0443\u044e\u0449\u0438\u0439 \u043a\u043e\u043d\u0432\u0435\u0440\u0442",
      linkModifier, palette.link, linkSize, null, semiBold, bodyFont, 0L, null, linkAlign, 0L, 0, false, 0, 0, null,
      null, impl, 1772550, 0, 130448)
    val noteSize = M0.UnitsAndSaveable.sp(11.5)
    val noteModifier = androidx.compose.foundation.layout.PaddingBridge.padding(androidx.compose.foundation.layout.SizeBridge.fillMaxWidth(base,
      1.0f), 0.0f, rowGap, 0.0f, 0.0f, 13)
    val noteAlign = TextAlign.Center
    // A centered 11.5 sp note in the secondary text color, with 10 dp top padding taken from the
    // row gap.
    TextBridge.Text("\u0417\u0430\u0432\u0442\u0440\u0430 \u0437\u0434\u0435\u0441\u044c \u0431\u0443\u0434\u0435\u0442 \u043d\u043e\u0432\u044b\u0439 \u0441\u044e\u0436\u0435\u0442",
      noteModifier, palette.textSecondary, noteSize, null, null, bodyFont, 0L, null, noteAlign, 0L, 0, false, 0, 0,
      null, null, impl, 1575990, 0, 130480)
    return Unit
  }

  /**
   * Reads first as a LetterStep, second as a Palette, third as the MutableState holding the answer
   * list and fourth as the step index. It emits a progress bar, a header row, a hint, one
   * selectable row per option, a footer button and, after the first step, a back link.
   */
  private fun formScaffoldSteps(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
    scopeArg as ColumnScope
    val composer = composerArg as Composer
    val changed = (changedArg as Number).toInt()
    if ((changed and 0x11) == 16) {
      if (composer.skipping) {
        composer.skipToGroupEnd()
        return Unit
      }
    }
    val empty = Composer.Empty
    val stepIndex = fourth as MutableIntState
    // Progress is (index + 1) divided by the deck size. For example, index 0 of a five-step deck
    // gives 0.2 and index 4 gives 1.0.
    composer.compose { StepProgress((stepIndex.intValue + 1.0f) / DeckData.deck.size) }
    val centerVertically = Alignment.CenterVertically
    val base = Modifier
    val markerSize = 18f
    // The header's 18 dp top padding reuses the marker size value.
    val headerModifier = base.padding(top = markerSize.dp)
    val headerPolicy = s.RowBridge.rowMeasurePolicy(Arrangement.Start, centerVertically, composer, 48)
    val impl = composer
    val headerHash = impl.compoundKeyHash
    val headerLocals = impl.currentCompositionLocalScope()
    val headerNodeModifier = a0.MaterializeBridge.materialize(composer, headerModifier)
    impl.startReusableNode()
    if (impl.inserting) {
      impl.createNode(y0.ComposeUiNodeCompanion.Constructor)
    } else {
      impl.useNode()
    }
    O.RuntimeBridge.set(composer, y0.ComposeUiNodeCompanion.SetMeasurePolicy, headerPolicy)
    O.RuntimeBridge.set(composer, y0.ComposeUiNodeCompanion.SetResolvedCompositionLocals, headerLocals)
    if (impl.inserting || impl.rememberedValue() != headerHash) {
      InlineSteps.setCompositeKeyHash(headerHash, impl, headerHash, y0.ComposeUiNodeCompanion.SetCompositeKeyHash)
    }
    O.RuntimeBridge.set(composer, y0.ComposeUiNodeCompanion.SetModifier, headerNodeModifier)
    val step = first as LetterStep
    // The emoji is the header row's first child, with the title after it.
    composer.compose { Text(step.emoji, fontSize = 22.sp) }
    val palette = second as Palette
    val displayFont = AppFonts.display
    val bold = FontWeight.Bold
    val titleSize = 19.sp
    val titleGap = 8f
    val titleModifier = base.padding(start = titleGap.dp)
    composer.compose { Text(step.title, modifier = titleModifier, color = palette.text, fontSize = titleSize, fontWeight = bold, fontFamily = displayFont) }
    // Closes the header row before the hint, so the hint sits below the row in the outer column.
    impl.end(true)
    val bodyFont = AppFonts.body
    val descriptionSize = 12.5.sp
    val descriptionLineHeight = 17.sp
    val optionInset = 14f
    val descriptionModifier = base.padding(top = 5f.dp, bottom = optionInset.dp)
    composer.compose { Text(step.hint, modifier = descriptionModifier, color = palette.textSecondary, fontSize = descriptionSize, fontFamily = bodyFont, lineHeight = descriptionLineHeight) }
    // Options are emitted in iteration order without per-item keys, so between passes their slots
    // are matched by position. Reordering step.options regroups them by position rather than by
    // value.
    impl.startReplaceGroup(-649063211)
    val iterator = (step.options as Iterable<*>).iterator()
    val answers = third as MutableState<*>
    val rectangle = RectangleShape
    while (iterator.hasNext()) {
      val option = iterator.next() as String
      val answerList = answers.value as List<*>
      // getOrNull yields null when the index lies beyond the answer list, so no option is
      // selected. For example, answers ["a"] with index 1 selects nothing.
      val selected = answerList.getOrNull(stepIndex.intValue) == option
      // Each option is full width with an 8 dp bottom gap and is clipped to 14 dp corners.
      val optionClipped = base.fillMaxWidth(1.0f).padding(bottom = titleGap.dp).clip(RoundedCornerShape(optionInset.dp))
      val optionColor = if (selected) palette.surface else palette.card
      val optionBackground = optionClipped.background(optionColor, rectangle)
      val borderWidth = 1f
      val borderColor = if (selected) AppColors.highlight else palette.border
      // The border uses the same 14 dp radius as the clip, so the border follows the rounded edge.
      val optionBordered = optionBackground.border(borderWidth.dp, borderColor, RoundedCornerShape(optionInset.dp))
      impl.startReplaceGroup(-1061187627)
      // Keyed on the answer state, the index state and the option string, with all three changed
      // calls run on every iteration.
      val optionChanged = impl.changed(answers) or impl.changed(stepIndex) or impl.changed(option)
      var selectClick = impl.rememberedValue()
      if (optionChanged || selectClick === empty) {
        selectClick = ViewAction(answers, option, stepIndex)
        impl.updateRememberedValue(selectClick)
      }
      val onSelect = selectClick as () -> Unit
      impl.end(false)
      // clickable comes before the 14 dp horizontal and 13 dp vertical padding, so taps on the
      // padding also select the option.
      val optionModifier = optionBordered.clickable(onClick = onSelect).padding(optionInset.dp, 13f.dp)
      val optionPolicy = s.RowBridge.rowMeasurePolicy(Arrangement.Start, centerVertically, composer, 48)
      val optionHash = impl.compoundKeyHash
      val optionLocals = impl.currentCompositionLocalScope()
      val optionNodeModifier = a0.MaterializeBridge.materialize(composer, optionModifier)
      impl.startReusableNode()
      if (impl.inserting) {
        impl.createNode(y0.ComposeUiNodeCompanion.Constructor)
      } else {
        impl.useNode()
      }
      O.RuntimeBridge.set(composer, y0.ComposeUiNodeCompanion.SetMeasurePolicy, optionPolicy)
      O.RuntimeBridge.set(composer, y0.ComposeUiNodeCompanion.SetResolvedCompositionLocals, optionLocals)
      if (impl.inserting || impl.rememberedValue() != optionHash) {
        InlineSteps.setCompositeKeyHash(optionHash, impl, optionHash, y0.ComposeUiNodeCompanion.SetCompositeKeyHash)
      }
      O.RuntimeBridge.set(composer, y0.ComposeUiNodeCompanion.SetModifier, optionNodeModifier)
      val markerModifier = base.size(markerSize.dp)
      val roundShape = CircleShape
      // The 18 dp round marker is filled with the highlight color when selected and left
      // transparent otherwise.
      val marker = markerModifier.clip(roundShape).background(if (selected) AppColors.highlight else Color.Transparent, rectangle)
      val markerBorder = 1.5f
      val secondaryText = palette.textSecondary
      // The marker ring is 1.5 dp, in the highlight color when selected and in the secondary text
      // color at half alpha when not.
      composer.compose { Box(marker.border(markerBorder.dp, if (selected) AppColors.highlight else secondaryText.copy(alpha = 0.5f), roundShape)) }
      val labelColor = if (selected) palette.text else secondaryText
      val labelFont = AppFonts.body
      val labelWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal
      val labelSize = 13.5.sp
      val labelLineHeight = 18.sp
      composer.compose { Text(option, modifier = base.padding(start = 11f.dp), color = labelColor, fontSize = labelSize, fontWeight = labelWeight, fontFamily = labelFont, lineHeight = labelLineHeight) }
      // Closes this option's row node before the loop moves to the next option.
      impl.end(true)
    }
    // Closes the group that wraps the whole option loop.
    impl.end(false)
    val answerList = answers.value as List<*>
    // A missing entry gives null. A present entry must be a String or the cast throws.
    val answer = answerList.getOrNull(stepIndex.intValue) as String?
    val hasAnswer = answer != null && answer.length > 0
    val footerModifier = base.fillMaxWidth(1.0f).padding(top = optionInset.dp)
    val footerPolicy = s.BoxBridge.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
    val footerHash = impl.compoundKeyHash
    val footerLocals = impl.currentCompositionLocalScope()
    val footerNodeModifier = a0.MaterializeBridge.materialize(composer, footerModifier)
    impl.startReusableNode()
    if (impl.inserting) {
      impl.createNode(y0.ComposeUiNodeCompanion.Constructor)
    } else {
      impl.useNode()
    }
    O.RuntimeBridge.set(composer, y0.ComposeUiNodeCompanion.SetMeasurePolicy, footerPolicy)
    O.RuntimeBridge.set(composer, y0.ComposeUiNodeCompanion.SetResolvedCompositionLocals, footerLocals)
    if (impl.inserting || impl.rememberedValue() != footerHash) {
      InlineSteps.setCompositeKeyHash(footerHash, impl, footerHash, y0.ComposeUiNodeCompanion.SetCompositeKeyHash)
    }
    O.RuntimeBridge.set(composer, y0.ComposeUiNodeCompanion.SetModifier, footerNodeModifier)
    // The last step finishes the letter, the others move on.
    val buttonLabel = if (stepIndex.intValue == DeckData.deck.size - 1)
      "\u0421\u043e\u0431\u0440\u0430\u0442\u044c \u043f\u0438\u0441\u044c\u043c\u043e"
    else
      "\u0414\u0430\u043b\u044c\u0448\u0435"
    // This group holds the remembered next action for the footer.
    impl.startReplaceGroup(-1061141593)
    val indexChanged = impl.changed(stepIndex)
    var nextClick = impl.rememberedValue()
    if (indexChanged || nextClick === empty) {
      // The next and back actions use IndexStep kinds 4 and 5. Both are keyed only on the step
      // index state.
      nextClick = IndexStep(stepIndex, 4)
      impl.updateRememberedValue(nextClick)
    }
    val onNext = nextClick as () -> Unit
    impl.end(false)
    // The button receives hasAnswer, so its second argument follows whether the current step has a
    // non-empty answer. An index beyond the list or an empty string both give false.
    composer.compose { PrimaryButton(buttonLabel, hasAnswer, onNext) }
    // Closes the footer box, so the back link that follows is placed below it in the outer column.
    impl.end(true)
    // The back link appears only from index 1 upward. Its label ends with the current index, which
    // equals the 1-based number of the previous step: at index 2 it ends with 2.
    if (stepIndex.intValue > 0) {
      val backLabel = "\u2190 \u0412\u0435\u0440\u043d\u0443\u0442\u044c\u0441\u044f \u043a \u0448\u0430\u0433\u0443 " +
        stepIndex.intValue
      val backFont = AppFonts.body
      val semiBold = FontWeight.SemiBold
      val backSize = 13.sp
      val backPadded = base.fillMaxWidth(1.0f).padding(top = optionInset.dp)
      val backInset = 12f
      val backBackground = backPadded.clip(RoundedCornerShape(backInset.dp)).background(palette.surface, rectangle)
      impl.startReplaceGroup(-648986491)
      val backIndexChanged = impl.changed(stepIndex)
      var backClick = impl.rememberedValue()
      if (backIndexChanged || backClick === empty) {
        backClick = IndexStep(stepIndex, 5)
        impl.updateRememberedValue(backClick)
      }
      val onBack = backClick as () -> Unit
      impl.end(false)
      val backModifier = backBackground.clickable(onClick = onBack).padding(vertical = backInset.dp)
      val backAlign = TextAlign.Center
      // This text is not wrapped in a node block here, so the branch needs no matching end(true).
      composer.compose { Text(backLabel, modifier = backModifier, color = palette.link, fontSize = backSize, fontWeight = semiBold, fontFamily = backFont, textAlign = backAlign) }
    }
    return Unit
  }

  /**
   * Reads first as a three-argument save callback and second to fourth as MutableStates. It emits
   * a padded box holding one save button.
   */
  private fun listItem(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
    scopeArg as LazyItemScope
    val composer = composerArg as Composer
    val changed = (changedArg as Number).toInt()
    if ((changed and 0x11) == 16) {
      if (composer.skipping) {
        composer.skipToGroupEnd()
        return Unit
      }
    }
    // 16 dp horizontal and 8 dp vertical padding around the item.
    val itemModifier = Modifier.padding(16f.dp, 8f.dp)
    val boxPolicy = s.BoxBridge.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
    val impl = composer
    val boxHash = impl.compoundKeyHash
    val boxLocals = impl.currentCompositionLocalScope()
    val boxNodeModifier = a0.MaterializeBridge.materialize(composer, itemModifier)
    impl.startReusableNode()
    if (impl.inserting) {
      impl.createNode(y0.ComposeUiNodeCompanion.Constructor)
    } else {
      impl.useNode()
    }
    O.RuntimeBridge.set(composer, y0.ComposeUiNodeCompanion.SetMeasurePolicy, boxPolicy)
    O.RuntimeBridge.set(composer, y0.ComposeUiNodeCompanion.SetResolvedCompositionLocals, boxLocals)
    if (impl.inserting || impl.rememberedValue() != boxHash) {
      InlineSteps.setCompositeKeyHash(boxHash, impl, boxHash, y0.ComposeUiNodeCompanion.SetCompositeKeyHash)
    }
    O.RuntimeBridge.set(composer, y0.ComposeUiNodeCompanion.SetModifier, boxNodeModifier)
    impl.startReplaceGroup(-566629717)
    val onSave = first as (Any?, Any?, Any?) -> Unit
    val saveChanged = impl.changed(onSave)
    val firstInput = second as MutableState<*>
    val firstChanged = saveChanged or impl.changed(firstInput)
    val secondInput = third as MutableState<*>
    val secondChanged = firstChanged or impl.changed(secondInput)
    val thirdInput = fourth as MutableState<*>
    // Each changed call runs because or does not short-circuit, so the four slot reads happen in a
    // fixed order.
    val anyChanged = secondChanged or impl.changed(thirdInput)
    var saveClick = impl.rememberedValue()
    if (anyChanged || saveClick === Composer.Empty) {
      // The save action holds the callback and the three states. It is rebuilt only when one of
      // those four objects is replaced.
      saveClick = SaveChangesLambda(onSave, firstInput, secondInput, thirdInput)
      impl.updateRememberedValue(saveClick)
    }
    val onClick = saveClick as () -> Unit
    impl.end(false)
    composer.compose { PrimaryButton("\u0421\u043e\u0445\u0440\u0430\u043d\u0438\u0442\u044c \u0438\u0437\u043c\u0435\u043d\u0435\u043d\u0438\u044f",
      onClick = onClick) }
    // Closes the item's box node.
    impl.end(true)
    return Unit
  }

  /**
   * Reads first as a FigureDto, second as an action callback, third as the close click and fourth
   * as the write click. It emits a card column with an image box, a close button, name, region,
   * bio and an action row.
   */
  private fun buildFigureCard(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
    scopeArg as AnimatedVisibilityScope
    val composer = composerArg as Composer
    (changedArg as Number).toInt()
    val base = Modifier
    // 10 dp outer padding, full width, and a height capped at 760 dp.
    val cardModifier = androidx.compose.foundation.layout.SizeBridge.heightIn(androidx.compose.foundation.layout.SizeBridge.fillMaxWidth(androidx.compose.foundation.layout.PaddingBridge.padding(base,
      10f), 1.0f), 0.0f, 760f, 1)
    val cornerRadius = 20f
    val cardShape = z.ShapeBridge.RoundedCornerShape(cornerRadius)
    val accent = AppColors.accent
    // A 28 dp shadow with accent-tinted colors at 16 and 24 percent alpha, then a clip to 20 dp
    // rounded corners.
    val cardClipped = M0.ClipBridge.clip(M0.ShadowAndBorder.shadow(cardModifier, 28f, cardShape, h0.ColorBridge.copy(accent, 0.16f),
      h0.ColorBridge.copy(accent, 0.24f), 4), z.ShapeBridge.RoundedCornerShape(cornerRadius))
    val cardBackground = Color(4076863487L)
    val rectangle = RectangleShape
    val cardFilled = androidx.compose.foundation.BackgroundAndClickable.background(cardClipped, cardBackground, rectangle)
    val borderWidth = 1f
    val cardBordered = M0.ShadowAndBorder.border(cardFilled, borderWidth, accent, z.ShapeBridge.RoundedCornerShape(cornerRadius))
    val impl = composer
    impl.startReplaceGroup(292864683)
    var cardClick = impl.rememberedValue()
    val empty = Composer.Empty
    // The card's click lambda does nothing and has no keys, so it is created once and kept for the
    // life of this group.
    if (cardClick === empty) {
      cardClick = {}
      impl.updateRememberedValue(cardClick)
    }
    val onCardClick = cardClick as kotlin.Function0<*>
    impl.end(false)
    val cardClickable = androidx.compose.foundation.BackgroundAndClickable.clickable(6, onCardClick, cardBordered, null, false)
    val arrangement = Arrangement.Top
    val alignment = Alignment.Start
    // The card is a top-arranged, start-aligned column, and the same arrangement and alignment are
    // reused for the info column.
    val cardPolicy = s.ColumnBridge.columnMeasurePolicy(arrangement, alignment, impl, 0)
    val cardHash = impl.compoundKeyHash
    val cardLocals = impl.currentCompositionLocalScope()
    val cardNodeModifier = a0.MaterializeBridge.materialize(impl, cardClickable)
    val nodeFactory = y0.ComposeUiNodeCompanion.Constructor
    impl.startReusableNode()
    if (impl.inserting) {
      impl.createNode(nodeFactory)
    } else {
      impl.useNode()
    }
    val setPolicy = y0.ComposeUiNodeCompanion.SetMeasurePolicy
    O.RuntimeBridge.set(impl, setPolicy, cardPolicy)
    val setLocals = y0.ComposeUiNodeCompanion.SetResolvedCompositionLocals
    O.RuntimeBridge.set(impl, setLocals, cardLocals)
    val setHash = y0.ComposeUiNodeCompanion.SetCompositeKeyHash
    if (impl.inserting || impl.rememberedValue() != cardHash) {
      InlineSteps.setCompositeKeyHash(cardHash, impl, cardHash, setHash)
    }
    val setModifier = y0.ComposeUiNodeCompanion.SetModifier
    O.RuntimeBridge.set(impl, setModifier, cardNodeModifier)
    // The image area is full width and 300 dp tall with a fixed background color, which stays
    // visible when there is no avatar.
    val imageModifier = androidx.compose.foundation.BackgroundAndClickable.background(androidx.compose.foundation.layout.SizeBridge.height(androidx.compose.foundation.layout.SizeBridge.fillMaxWidth(base,
      1.0f), 300f), Color(4292794568L), rectangle)
    val imagePolicy = s.BoxBridge.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
    val imageHash = impl.compoundKeyHash
    val imageLocals = impl.currentCompositionLocalScope()
    val imageNodeModifier = a0.MaterializeBridge.materialize(impl, imageModifier)
    impl.startReusableNode()
    if (impl.inserting) {
      impl.createNode(nodeFactory)
    } else {
      impl.useNode()
    }
    O.RuntimeBridge.set(impl, setPolicy, imagePolicy)
    O.RuntimeBridge.set(impl, setLocals, imageLocals)
    if (impl.inserting || impl.rememberedValue() != imageHash) {
      InlineSteps.setCompositeKeyHash(imageHash, impl, imageHash, setHash)
    }
    O.RuntimeBridge.set(impl, setModifier, imageNodeModifier)
    // The box scope is needed only to reach the align modifier for the close button.
    val boxScope = androidx.compose.foundation.layout.BoxScopeBridge.boxScope
    val figure = first as FigureDto
    val avatar = figure.avatar
    // The avatar call sits in its own group, so a null avatar drops it without shifting the slots
    // of the close button that follows.
    impl.startReplaceGroup(547530052)
    if (avatar != null) {
      impl.compose { ThumbnailImage(avatar, figure.name, Modifier.fillMaxWidth(), ContentScale.Crop, false) }
    }
    impl.end(false)
    // The close button sits in the top-end corner, inset 14 dp, and is 42 dp square.
    val closeAligned = with(boxScope) { base.align(Alignment.TopEnd) }
    val inset = 14f
    val closeSized = androidx.compose.foundation.layout.SizeBridge.size(androidx.compose.foundation.layout.PaddingBridge.padding(closeAligned,
      inset), 42f)
    val roundShape = CircleShape
    val shadowBase = Color.Black
    val closeModifier = M0.ShadowAndBorder.border(androidx.compose.foundation.BackgroundAndClickable.background(M0.ClipBridge.clip(M0.ShadowAndBorder.shadow(closeSized, 6f,
      roundShape, h0.ColorBridge.copy(shadowBase, 0.22f), h0.ColorBridge.copy(shadowBase, 0.3f), 4), roundShape),
      Color(3103784959L), rectangle), borderWidth, Color(522005286), roundShape)
    // The close button's tap handler is third, the onClose passed to the secondary constructor.
    val closeClickable = androidx.compose.foundation.BackgroundAndClickable.clickable(7, third as kotlin.Function0<*>, closeModifier, null, false)
    // Centered, so the 21 dp icon sits in the middle of the 42 dp circle.
    val closePolicy = s.BoxBridge.maybeCachedBoxMeasurePolicy(Alignment.Center, false)
    val closeHash = impl.compoundKeyHash
    val closeLocals = impl.currentCompositionLocalScope()
    val closeNodeModifier = a0.MaterializeBridge.materialize(impl, closeClickable)
    impl.startReusableNode()
    if (impl.inserting) {
      impl.createNode(nodeFactory)
    } else {
      impl.useNode()
    }
    O.RuntimeBridge.set(impl, setPolicy, closePolicy)
    O.RuntimeBridge.set(impl, setLocals, closeLocals)
    if (impl.inserting || impl.rememberedValue() != closeHash) {
      InlineSteps.setCompositeKeyHash(closeHash, impl, closeHash, setHash)
    }
    O.RuntimeBridge.set(impl, setModifier, closeNodeModifier)
    val closeIcon = C2.IconCache.close()
    val onSurface = AppColors.onSurface
    IconBridge.Icon(closeIcon, "\u0417\u0430\u043a\u0440\u044b\u0442\u044c",
      androidx.compose.foundation.layout.SizeBridge.size(base, 21f), onSurface, impl, 432, 0)
    // The first end closes the close button box and the second closes the image box, so the info
    // column becomes the card's next child.
    impl.end(true)
    impl.end(true)
    val infoModifier = androidx.compose.foundation.layout.PaddingBridge.padding(base, 18f)
    val infoPolicy = s.ColumnBridge.columnMeasurePolicy(arrangement, alignment, impl, 0)
    val infoHash = impl.compoundKeyHash
    val infoLocals = impl.currentCompositionLocalScope()
    val infoNodeModifier = a0.MaterializeBridge.materialize(impl, infoModifier)
    impl.startReusableNode()
    if (impl.inserting) {
      impl.createNode(nodeFactory)
    } else {
      impl.useNode()
    }
    O.RuntimeBridge.set(impl, setPolicy, infoPolicy)
    O.RuntimeBridge.set(impl, setLocals, infoLocals)
    if (impl.inserting || impl.rememberedValue() != infoHash) {
      InlineSteps.setCompositeKeyHash(infoHash, impl, infoHash, setHash)
    }
    O.RuntimeBridge.set(impl, setModifier, infoNodeModifier)
    // Name and age are joined with a comma and a space. For example, name X and age 30 give "X,
    // 30".
    val title = figure.name + ", " + figure.age
    val displayFont = AppFonts.display
    val bold = FontWeight.Bold
    TextBridge.Text(title, null, onSurface, M0.UnitsAndSaveable.sp(23), null, bold, displayFont, 0L, null, null, 0L, 0, false, 0, 0,
      null, null, impl, 199680, 0, 130962)
    val region = figure.region
    // A null region still emits a Text, with empty content, so the layout keeps the same children.
    val regionText = region ?: ""
    val bodyFont = AppFonts.body
    val regionSize = M0.UnitsAndSaveable.sp(14)
    TextBridge.Text(regionText, androidx.compose.foundation.layout.PaddingBridge.padding(base, 0.0f, 3f, 0.0f, 0.0f, 13), accent,
      regionSize, null, null, bodyFont, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 3120, 0, 130992)
    // A missing or blank bio falls back to the default text.
    var bio: String? = figure.bio
    // Example: null or "  " both fall back to the default text, while "hi" is kept as it is.
    if (bio != null) {
      if (bio.isBlank()) {
        bio = null
      }
      if (bio == null) {
        bio = "\u041f\u043e\u043b\u044c\u0437\u043e\u0432\u0430\u0442\u0435\u043b\u044c \u043f\u0440\u0435\u0434\u043f\u043e\u0447\u0451\u043b \u043e\u0441\u0442\u0430\u0442\u044c\u0441\u044f \u0437\u0430\u0433\u0430\u0434\u043a\u043e\u0439."
      }
    } else {
      bio = "\u041f\u043e\u043b\u044c\u0437\u043e\u0432\u0430\u0442\u0435\u043b\u044c \u043f\u0440\u0435\u0434\u043f\u043e\u0447\u0451\u043b \u043e\u0441\u0442\u0430\u0442\u044c\u0441\u044f \u0437\u0430\u0433\u0430\u0434\u043a\u043e\u0439."
    }
    val bioSize = M0.UnitsAndSaveable.sp(15)
    val bioLineHeight = M0.UnitsAndSaveable.sp(21)
    // The bio is padded vertically by the 14 dp inset and uses a 21 sp line height.
    TextBridge.Text(bio, androidx.compose.foundation.layout.PaddingBridge.padding(base, 0.0f, inset, 1), onSurface, bioSize, null,
      null, bodyFont, 0L, null, null, bioLineHeight, 0, false, 0, 0, null, null, impl, 3120, 6, 129968)
    val actionsModifier = androidx.compose.foundation.layout.SizeBridge.fillMaxWidth(base, 1.0f)
    val actionsSpacing = Arrangement.spacedBy(inset.dp)
    val centerVertically = Alignment.CenterVertically
    // Action row children are spaced 14 dp apart and centered vertically.
    val actionsPolicy = RowBridge.rowMeasurePolicy(actionsSpacing, centerVertically, impl, 54)
    val actionsHash = impl.compoundKeyHash
    val actionsLocals = impl.currentCompositionLocalScope()
    val actionsNodeModifier = a0.MaterializeBridge.materialize(impl, actionsModifier)
    impl.startReusableNode()
    if (impl.inserting) {
      impl.createNode(nodeFactory)
    } else {
      impl.useNode()
    }
    O.RuntimeBridge.set(impl, setPolicy, actionsPolicy)
    O.RuntimeBridge.set(impl, setLocals, actionsLocals)
    if (impl.inserting || impl.rememberedValue() != actionsHash) {
      InlineSteps.setCompositeKeyHash(actionsHash, impl, actionsHash, setHash)
    }
    O.RuntimeBridge.set(impl, setModifier, actionsNodeModifier)
    val leadingIcon = C2.IconCache.close()
    val iconPrimary = AppColors.iconPrimary
    impl.startReplaceGroup(-508211236)
    val onAction = second as kotlin.Function1<*, *>
    val leadingChanged = impl.changed(onAction)
    var leadingClick = impl.rememberedValue()
    if (leadingChanged || leadingClick === empty) {
      // The leading and trailing buttons wrap the same onAction with different ActionInvoker kinds,
      // 11 and 12. Each is kept in its own slot and rebuilt when onAction changes.
      leadingClick = ActionInvoker(11, onAction)
      impl.updateRememberedValue(leadingClick)
    }
    val onLeading = leadingClick as kotlin.Function0<*>
    impl.end(false)
    // The leading button uses the same icon source as the close button.
    impl.compose { IconButton({ onLeading() }) { Icon(leadingIcon, "Не нравится", tint = iconPrimary) } }
    // The write button takes weight 1 in the action row, so it fills the space between the two
    // icon buttons. It is 58 dp tall and clipped to 16 dp corners.
    val writeModifier = M0.ClipBridge.clip(androidx.compose.foundation.layout.SizeBridge.height(RowScopeBridge.weight(base, 1.0f), 58f),
      z.ShapeBridge.RoundedCornerShape(16f))
    val gradientStart = Color(4278929976L)
    val gradientEnd = Color(4279188784L)
    val gradientColors = arrayOf(gradientStart, gradientEnd)
    // A vertical gradient between two fixed colors fills the clipped shape.
    val writeBackground = androidx.compose.foundation.BackgroundAndClickable.background(writeModifier,
      U1.GradientBridge.verticalGradient(C2.IconGetters.listOf(gradientColors), 0.0f, 0.0f, 14), null, 6)
    // The write button's tap handler is fourth, the onWrite passed to the secondary constructor.
    val writeClickable = androidx.compose.foundation.BackgroundAndClickable.clickable(7, fourth as kotlin.Function0<*>, writeBackground, null, false)
    val writePolicy = RowBridge.rowMeasurePolicy(Arrangement.Center, centerVertically, impl, 54)
    val writeHash = impl.compoundKeyHash
    val writeLocals = impl.currentCompositionLocalScope()
    val writeNodeModifier = a0.MaterializeBridge.materialize(impl, writeClickable)
    impl.startReusableNode()
    if (impl.inserting) {
      impl.createNode(nodeFactory)
    } else {
      impl.useNode()
    }
    O.RuntimeBridge.set(impl, setPolicy, writePolicy)
    O.RuntimeBridge.set(impl, setLocals, writeLocals)
    if (impl.inserting || impl.rememberedValue() != writeHash) {
      InlineSteps.setCompositeKeyHash(writeHash, impl, writeHash, setHash)
    }
    O.RuntimeBridge.set(impl, setModifier, writeNodeModifier)
    val writeIcon = Icons.Filled.Edit
    val writeTint = Color.White
    IconBridge.Icon(writeIcon, null, androidx.compose.foundation.layout.SizeBridge.size(base, 22f), writeTint, impl, 3504, 0)
    val semiBold = FontWeight.SemiBold
    val writeSize = M0.UnitsAndSaveable.sp(16)
    TextBridge.Text("\u041d\u0430\u043f\u0438\u0441\u0430\u0442\u044c",
      androidx.compose.foundation.layout.PaddingBridge.padding(base, 9f, 0.0f, 0.0f, 0.0f, 14), writeTint, writeSize,
      null, semiBold, bodyFont, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 200118, 0, 130960)
    // Closes the write button row, so the trailing icon button becomes the next child of the
    // action row.
    impl.end(true)
    val trailingIcon = Icons.Rounded.Favorite
    val iconSecondary = AppColors.iconSecondary
    impl.startReplaceGroup(-508190471)
    val trailingChanged = impl.changed(onAction)
    var trailingClick = impl.rememberedValue()
    if (trailingChanged || trailingClick === empty) {
      trailingClick = ActionInvoker(12, onAction)
      impl.updateRememberedValue(trailingClick)
    }
    val onTrailing = trailingClick as kotlin.Function0<*>
    impl.end(false)
    impl.compose { IconButton({ onTrailing() }) { Icon(trailingIcon, "Нравится", tint = iconSecondary) } }
    // Three nodes are still open here: the action row, the info column and the card column. This
    // call receives one true for each.
    InlineSteps.endGroups(impl, true, true, true)
    return Unit
  }
}
