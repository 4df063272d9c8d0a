package app.callbacks

import A.f0_2
import H0.I
import H0.K_2
import L.C_2
import L.Z_2
import M0.B_2
import O.j0_2
import app.common.IndexedLambda
import app.components.Buttons
import app.components.NetworkImages
import app.envelope.EnvelopeLambdas
import app.envelope.EnvelopeState
import app.envelope.EnvelopeSteps
import app.envelope.EnvelopeViews
import app.envelope.Palette
import app.envelope.Question
import app.envelope.Step
import app.envelope.StepLambda
import app.screens.SaveChangesLambda
import app.screens.SelectOptionLambda
import app.theme.AppColors
import app.theme.AppFonts
import app.widgets.IconButtons
import app.widgets.WidgetLambda
import s.n0_2
import s.p0_2
import tech.evrotia.deep.wire.FigureDto

/**
 * Holds four untyped captures whose meaning depends on kind. Each body casts them to the types it
 * needs, so a capture of the wrong type fails with a ClassCastException only when that body runs.
 */
@Suppress("UNUSED", "unused", "UNCHECKED_CAST", "LocalVariableName")
class BridgeLambda(
  val first: Any?,
  val second: Any?,
  val third: Any?,
  val fourth: Any?,
  val kind: Int
) : O2.f_2<Any?, Any?, Any?, Any?> {
  /**
   * The fields are filled in a different order from the parameters: onAction goes to second and
   * onClose to third. buildFigureCard reads second as the action callback and third as the close
   * click, so this order must be kept.
   */
  constructor(figure: FigureDto, onClose: O2.a_2<*>, onAction: O2.c_2<*, *>, onWrite: O2.a_2<*>) :
    this(figure, onAction, onClose, onWrite, 4)

  // Each kind selects one composable body; every value other than 0..4 is the list item.
  override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
    return when (kind) {
      0 -> boxWithConstraints(p1, p2, p3)
      1 -> innerContent(p1, p2, p3)
      2 -> formScaffoldEdit(p1, p2, p3)
      3 -> formScaffoldSteps(p1, p2, p3)
      4 -> buildFigureCard(p1, p2, p3)
      else -> listItem(p1, p2, p3)
    }
  }

  private fun boxWithConstraints(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
    val scope = scopeArg as s.s_2
    val composer = composerArg as O.m_2
    val changed = (changedArg as Number).toInt()
    // Bits 1..3 of changed are empty when the caller gave no stability info for scope. They are
    // then filled here with 4 if coffer(scope) reports a change and 2 if not. For example, changed
    // = 16 with no change gives dirty = 18.
    val dirty = if ((changed and 6) == 0) changed or (if ((composer as O.q_2).coffer(scope)) 4 else 2) else changed
    // 0x13 keeps bits 0, 1 and 4. The body may skip only when the result is exactly 18, which
    // means scope is unchanged and bit 4 is set. An odd value or a value of 4 in bits 1..3 always
    // forces a rerun.
    if ((dirty and 0x13) == 18) {
      val skipping = composer as O.q_2
      if (skipping.bezel()) {
        skipping.fern()
        return B2.s_2.casketine
      }
    }
    val constraints = scope as s.t_2
    val maxSize = constraints.casketine()
    val density = first as T0.b_2
    val scale = density.villa()
    val impl = composer as O.q_2
    impl.folio(-1743382945)
    // The fitted size is remembered, and the label is measured again only when maxSize, label or
    // the scale read from density changes, or when the slot is still empty.
    val sizeChanged = impl.arbor(maxSize)
    val label = second as String
    val invalid = sizeChanged or impl.coffer(label) or impl.arbor(scale)
    var cached = impl.garnetine()
    if (invalid || cached === O.l_2.casketine) {
      val displayFont = AppFonts.display
      val semiBold = B_2.beryl
      val baseSize = M0.b_2.engrave(13)
      val style = K_2(0L, baseSize, semiBold, displayFont, 0L, 0, 0L, 16777177)
      val availablePx = density.engrave(constraints.casketine())
      val text = H0.f_2(label, null, 6)
      // Scales the font so the measured label fills the available size, kept between the lower bound and 13.
      val packedSize = M0.b_2.cabochon(4294967296L,
        M0.s_2.repousse(availablePx / (I.casketine(fourth as I, text, style).arbor shr 32).toInt() * 13.0f,
          M0.s_2.bezel(9.0f / density.villa(), 8.0f), 13.0f))
      val fittedSize = T0.m_2(packedSize)
      impl.orchard(fittedSize)
      cached = fittedSize
    }
    // This is read from the slot on every pass, so unchanged inputs reuse the stored size without
    // measuring the label again.
    val fontSize = (cached as T0.m_2).casketine
    // Each folio call in this class is closed by onyx(false), and each node opened with tome is
    // closed by onyx(true). The pairs must stay balanced when a block is moved or removed.
    impl.onyx(false)
    val highlight = AppColors.highlight
    val displayFont = AppFonts.display
    val semiBold = B_2.beryl
    val overflow = S0.h_2.arbor
    // The whole label is clickable and calls the callback held in third. The font size is the
    // fitted one, not the fixed 13 used in the measuring style.
    Z_2.honor(label,
      androidx.compose.foundation.a_2.coffer(7, third as O2.a_2<*>, a0.l_2.casketine, null, false),
      highlight, fontSize, null, semiBold, displayFont, 0L, overflow, null, 0L, 0, false, 1, 0, null, null,
      impl, 100859904, 3072, 122512)
    return B2.s_2.casketine
  }

  private fun innerContent(innerArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
    val inner = innerArg as O2.e_2<Any?, Any?, Any?>
    val composer = composerArg as O.m_2
    var changed = (changedArg as Number).toInt()
    if ((6 and changed) == 0) {
      changed = changed or (if ((composer as O.q_2).claspine(inner)) 4 else 2)
    }
    if ((0x13 and changed) == 18) {
      val skipping = composer as O.q_2
      if (skipping.bezel()) {
        skipping.fern()
        return B2.s_2.casketine
      }
    }
    val base = a0.l_2.casketine
    val fullWidth = androidx.compose.foundation.layout.c_2.arbor(base, 1.0f)
    val columnPolicy = s.u_2.casketine(s.i_2.arbor, a0.b_2.onyx, composer, 0)
    val impl = composer as O.q_2
    val columnHash = impl.fern
    val columnLocals = impl.olive()
    val columnModifier = a0.a_2.brocadeine(composer, fullWidth)
    impl.tome()
    if (impl.pearline) {
      impl.forge(y0.j_2.honor)
    } else {
      impl.sage()
    }
    O.d_2.tongs(composer, y0.j_2.coffer, columnPolicy)
    O.d_2.tongs(composer, y0.j_2.bandine, columnLocals)
    // The hash is written when pearline is set or when the stored value differs from fern.
    // Otherwise this step is skipped, which happens on most passes.
    if (impl.pearline || impl.garnetine() != columnHash) {
      f0_2.grace(columnHash, impl, columnHash, y0.j_2.drawerine)
    }
    O.d_2.tongs(composer, y0.j_2.brocadeine, columnModifier)
    impl.folio(792940213)
    val items = EnvelopeViews.items
    // The placeholder shows only while the answer at the current index is empty.
    if ((((third as O.f0_2<*>).value as List<*>)[((fourth as O.d0_2) as j0_2).claspine()] as CharSequence).length == 0) {
      val placeholder = (first as Question).placeholder
      val hintColor = h0.s_2.arbor((second as Palette).text, 0.4f)
      val bodyFont = AppFonts.body
      Z_2.honor(placeholder, null, hintColor, M0.b_2.engrave(15), null, null, bodyFont, 0L, null, null,
        M0.b_2.engrave(21), 0, false, 0, 0, null, null, composer, 3072, 6, 129970)
    }
    impl.onyx(false)
    // Only bits 1..3 of changed are passed on, because they describe inner's own argument. inner
    // is emitted after the placeholder, so the placeholder comes first among the column's
    // children.
    inner.invoke(composer, changed and 0xe)
    impl.onyx(true)
    return B2.s_2.casketine
  }

  private fun formScaffoldEdit(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
    scopeArg as s.x_2
    val composer = composerArg as O.m_2
    val changed = (changedArg as Number).toInt()
    // scope is never read here, so only bit 4 decides skipping. 0x11 keeps bits 0 and 4, and the
    // value must equal 16.
    if ((0x11 and changed) == 16) {
      val skipping = composer as O.q_2
      if (skipping.bezel()) {
        skipping.fern()
        return B2.s_2.casketine
      }
    }
    val empty = O.l_2.casketine
    val base = a0.l_2.casketine
    val stepIndex = second as O.d0_2
    val current = (stepIndex as j0_2).claspine()
    val impl = composer as O.q_2
    impl.folio(-1498272488)
    var transition = impl.garnetine()
    if (transition === empty) {
      // The transition spec is stored once, with no key checked, so it is never rebuilt while this
      // slot lives.
      transition = IndexedLambda(25)
      impl.orchard(transition)
    }
    val transitionSpec = transition as O2.c_2<*, *>
    impl.onyx(false)
    // The content is keyed by the current step index, so changing the index state runs the
    // transition.
    K0.e_2.casketine(current, null, transitionSpec, null, "envelope-card", null, EnvelopeLambdas.cardContent, impl,
      1597824, 42)
    val fullWidth = androidx.compose.foundation.layout.c_2.arbor(base, 1.0f)
    // topPadding also sets the top padding of the link below, so changing it moves both.
    val topPadding = 16f
    val rowModifier = androidx.compose.foundation.layout.a_2.forge(fullWidth, 0.0f, topPadding, 0.0f, 0.0f, 13)
    // rowGap is both the gap between row children and the top padding of the note text.
    val rowGap = 10f
    val rowPolicy = n0_2.honor(s.i_2.drawerine(rowGap), a0.b_2.twill, impl, 54)
    val rowHash = impl.fern
    val rowLocals = impl.olive()
    val rowNodeModifier = a0.a_2.brocadeine(impl, rowModifier)
    val nodeFactory = y0.j_2.honor
    impl.tome()
    if (impl.pearline) {
      impl.forge(nodeFactory)
    } else {
      impl.sage()
    }
    val setPolicy = y0.j_2.coffer
    O.d_2.tongs(impl, setPolicy, rowPolicy)
    val setLocals = y0.j_2.bandine
    O.d_2.tongs(impl, setLocals, rowLocals)
    val setHash = y0.j_2.drawerine
    if (impl.pearline || impl.garnetine() != rowHash) {
      f0_2.grace(rowHash, impl, rowHash, setHash)
    }
    val setModifier = y0.j_2.brocadeine
    O.d_2.tongs(impl, setModifier, rowNodeModifier)
    val boxModifier = p0_2.honor(base, 1.0f)
    val boxPolicy = s.n_2.bandine(a0.b_2.brocadeine, false)
    val boxHash = impl.fern
    val boxLocals = impl.olive()
    val boxNodeModifier = a0.a_2.brocadeine(impl, boxModifier)
    impl.tome()
    if (impl.pearline) {
      impl.forge(nodeFactory)
    } else {
      impl.sage()
    }
    O.d_2.tongs(impl, setPolicy, boxPolicy)
    O.d_2.tongs(impl, setLocals, boxLocals)
    if (impl.pearline || impl.garnetine() != boxHash) {
      f0_2.grace(boxHash, impl, boxHash, setHash)
    }
    O.d_2.tongs(impl, setModifier, boxNodeModifier)
    impl.folio(-1216413550)
    val chatState = fourth as O.f0_2<*>
    val chatChanged = impl.coffer(chatState)
    var chatClick = impl.garnetine()
    // The chat lambda is rebuilt only when the state object in fourth changes, so it always
    // captures the current state.
    if (chatChanged || chatClick === empty) {
      chatClick = StateLambda(chatState, 25)
      impl.orchard(chatClick)
    }
    val onChat = chatClick as O2.a_2<*>
    impl.onyx(false)
    Buttons.primaryButton("\u041e\u0431\u0441\u0443\u0434\u0438\u0442\u044c \u0432 \u0447\u0430\u0442\u0435",
      false, onChat, impl, 6, 2)
    impl.onyx(true)
    EnvelopeViews.envelopeContent((third as EnvelopeState).content, null, impl, 0)
    impl.onyx(true)
    val palette = first as Palette
    val bodyFont = AppFonts.body
    val semiBold = B_2.beryl
    val linkSize = M0.b_2.engrave(13)
    val linkPadded = androidx.compose.foundation.layout.a_2.forge(androidx.compose.foundation.layout.c_2.arbor(base,
      1.0f), 0.0f, topPadding, 0.0f, 0.0f, 13)
    val linkInset = 12f
    val linkClipped = M0.r_2.forge(linkPadded, z.e_2.casketine(linkInset))
    val rectangle = h0.o_2.casketine
    val linkBackground = androidx.compose.foundation.a_2.honor(linkClipped, palette.surface, rectangle)
    impl.folio(-1498194226)
    val indexChanged = impl.coffer(stepIndex)
    var nextClick = impl.garnetine()
    if (indexChanged || nextClick === empty) {
      // The link uses StepLambda kind 3, while the footer buttons in formScaffoldSteps use kinds 4
      // and 5. The lambda is keyed on the step index state, so it is rebuilt when that state
      // object changes.
      nextClick = StepLambda(stepIndex, 3)
      impl.orchard(nextClick)
    }
    val onNext = nextClick as O2.a_2<*>
    impl.onyx(false)
    val linkModifier = androidx.compose.foundation.layout.a_2.beryl(androidx.compose.foundation.a_2.coffer(7,
      onNext, linkBackground, null, false), 0.0f, linkInset, 1)
    val linkAlign = S0.g_2(3)
    Z_2.honor("\u041e\u0442\u043a\u0440\u044b\u0442\u044c \u0441\u043b\u0435\u0434\u0443\u044e\u0449\u0438\u0439 \u043a\u043e\u043d\u0432\u0435\u0440\u0442",
      linkModifier, palette.link, linkSize, null, semiBold, bodyFont, 0L, null, linkAlign, 0L, 0, false, 0, 0, null,
      null, impl, 1772550, 0, 130448)
    val noteSize = M0.b_2.spruce(11.5)
    val noteModifier = androidx.compose.foundation.layout.a_2.forge(androidx.compose.foundation.layout.c_2.arbor(base,
      1.0f), 0.0f, rowGap, 0.0f, 0.0f, 13)
    val noteAlign = S0.g_2(3)
    Z_2.honor("\u0417\u0430\u0432\u0442\u0440\u0430 \u0437\u0434\u0435\u0441\u044c \u0431\u0443\u0434\u0435\u0442 \u043d\u043e\u0432\u044b\u0439 \u0441\u044e\u0436\u0435\u0442",
      noteModifier, palette.textSecondary, noteSize, null, null, bodyFont, 0L, null, noteAlign, 0L, 0, false, 0, 0,
      null, null, impl, 1575990, 0, 130480)
    return B2.s_2.casketine
  }

  private fun formScaffoldSteps(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
    scopeArg as s.x_2
    val composer = composerArg as O.m_2
    val changed = (changedArg as Number).toInt()
    if ((changed and 0x11) == 16) {
      val skipping = composer as O.q_2
      if (skipping.bezel()) {
        skipping.fern()
        return B2.s_2.casketine
      }
    }
    val empty = O.l_2.casketine
    val stepIndex = fourth as O.d0_2
    val indexState = stepIndex as j0_2
    // Progress counts the current step as done. For example, index 2 of 5 steps gives (2 + 1) / 5
    // = 0.6, and the last index gives 1.0.
    EnvelopeViews.progressBar((indexState.claspine() + 1.0f) / EnvelopeSteps.steps.size, composer, 0)
    val centerVertically = a0.b_2.twill
    val base = a0.l_2.casketine
    // markerSize is also the top padding of the header row, so changing the marker size shifts the
    // header too.
    val markerSize = 18f
    val headerModifier = androidx.compose.foundation.layout.a_2.forge(base, 0.0f, markerSize, 0.0f, 0.0f, 13)
    val headerPolicy = n0_2.honor(s.i_2.casketine, centerVertically, composer, 48)
    val impl = composer as O.q_2
    val headerHash = impl.fern
    val headerLocals = impl.olive()
    val headerNodeModifier = a0.a_2.brocadeine(composer, headerModifier)
    impl.tome()
    if (impl.pearline) {
      impl.forge(y0.j_2.honor)
    } else {
      impl.sage()
    }
    O.d_2.tongs(composer, y0.j_2.coffer, headerPolicy)
    O.d_2.tongs(composer, y0.j_2.bandine, headerLocals)
    if (impl.pearline || impl.garnetine() != headerHash) {
      f0_2.grace(headerHash, impl, headerHash, y0.j_2.drawerine)
    }
    O.d_2.tongs(composer, y0.j_2.brocadeine, headerNodeModifier)
    val step = first as Step
    Z_2.honor(step.icon, null, 0L, M0.b_2.engrave(22), null, null, null, 0L, null, null, 0L, 0,
      false, 0, 0, null, null, composer, 3072, 0, 131062)
    val palette = second as Palette
    val displayFont = AppFonts.display
    val bold = B_2.fortitude
    val titleSize = M0.b_2.engrave(19)
    // titleGap is also the bottom padding of every option row.
    val titleGap = 8f
    val titleModifier = androidx.compose.foundation.layout.a_2.forge(base, titleGap, 0.0f, 0.0f, 0.0f, 14)
    Z_2.honor(step.title, titleModifier, palette.text, titleSize, null, bold, displayFont, 0L, null, null, 0L, 0, false,
      0, 0, null, null, composer, 1772592, 0, 130960)
    impl.onyx(true)
    val bodyFont = AppFonts.body
    val descriptionSize = M0.b_2.spruce(12.5)
    val descriptionLineHeight = M0.b_2.engrave(17)
    // optionInset is reused as the description's bottom padding, the option corner radius and
    // horizontal padding, and the top padding of the footer and back link.
    val optionInset = 14f
    val descriptionModifier = androidx.compose.foundation.layout.a_2.forge(base, 0.0f, 5f, 0.0f, optionInset, 5)
    Z_2.honor(step.description, descriptionModifier, palette.textSecondary, descriptionSize, null, null, bodyFont, 0L,
      null, null, descriptionLineHeight, 0, false, 0, 0, null, null, composer, 1575984, 6, 129968)
    impl.folio(-649063211)
    val iterator = (step.options as Iterable<*>).iterator()
    val answers = third as O.f0_2<*>
    val rectangle = h0.o_2.casketine
    while (iterator.hasNext()) {
      val option = iterator.next() as String
      val answerList = answers.value as List<*>
      // An option is selected when it equals the stored answer at the current index. Duplicate
      // option strings are all marked selected together.
      val selected = C2.n_2.polish(indexState.claspine(), answerList) == option
      val optionClipped = M0.r_2.forge(androidx.compose.foundation.layout.a_2.forge(androidx.compose.foundation.layout.c_2.arbor(base,
        1.0f), 0.0f, 0.0f, 0.0f, titleGap, 7), z.e_2.casketine(optionInset))
      val optionColor = if (selected) palette.surface else palette.card
      val optionBackground = androidx.compose.foundation.a_2.honor(optionClipped, optionColor, rectangle)
      val borderWidth = 1f
      val borderColor = if (selected) AppColors.highlight else palette.border
      val optionBordered = M0.s_2.oliveine(optionBackground, borderWidth, borderColor, z.e_2.casketine(optionInset))
      impl.folio(-1061187627)
      // Each row's click lambda is keyed on the answers state, the step index state and its own
      // option text, so every row captures the option it shows.
      val optionChanged = impl.coffer(answers) or impl.coffer(stepIndex) or impl.coffer(option)
      var selectClick = impl.garnetine()
      if (optionChanged || selectClick === empty) {
        selectClick = SelectOptionLambda(answers, option, stepIndex)
        impl.orchard(selectClick)
      }
      val onSelect = selectClick as O2.a_2<*>
      impl.onyx(false)
      val optionModifier = androidx.compose.foundation.layout.a_2.villa(androidx.compose.foundation.a_2.coffer(7,
        onSelect, optionBordered, null, false), optionInset, 13f)
      val optionPolicy = n0_2.honor(s.i_2.casketine, centerVertically, composer, 48)
      val optionHash = impl.fern
      val optionLocals = impl.olive()
      val optionNodeModifier = a0.a_2.brocadeine(composer, optionModifier)
      impl.tome()
      if (impl.pearline) {
        impl.forge(y0.j_2.honor)
      } else {
        impl.sage()
      }
      O.d_2.tongs(composer, y0.j_2.coffer, optionPolicy)
      O.d_2.tongs(composer, y0.j_2.bandine, optionLocals)
      if (impl.pearline || impl.garnetine() != optionHash) {
        f0_2.grace(optionHash, impl, optionHash, y0.j_2.drawerine)
      }
      O.d_2.tongs(composer, y0.j_2.brocadeine, optionNodeModifier)
      val markerModifier = androidx.compose.foundation.layout.c_2.beryl(base, markerSize)
      val roundShape = z.e_2.casketine
      val marker = androidx.compose.foundation.a_2.honor(M0.r_2.forge(markerModifier, roundShape),
        if (selected) AppColors.highlight else h0.s_2.coffer, rectangle)
      val markerBorder = 1.5f
      val secondaryText = palette.textSecondary
      s.n_2.casketine(M0.s_2.oliveine(marker, markerBorder,
        if (selected) AppColors.highlight else h0.s_2.arbor(secondaryText, 0.5f), roundShape), composer, 0)
      val labelColor = if (selected) palette.text else secondaryText
      val labelFont = AppFonts.body
      val labelWeight = if (selected) B_2.beryl else B_2.claspine
      val labelSize = M0.b_2.spruce(13.5)
      val labelLineHeight = M0.b_2.engrave(18)
      Z_2.honor(option,
        androidx.compose.foundation.layout.a_2.forge(base, 11f, 0.0f, 0.0f, 0.0f, 14), labelColor,
        labelSize, null, labelWeight, labelFont, 0L, null, null, labelLineHeight, 0, false, 0, 0, null, null, composer,
        1575984, 6, 129936)
      impl.onyx(true)
    }
    impl.onyx(false)
    val answerList = answers.value as List<*>
    val answer = C2.n_2.polish(indexState.claspine(), answerList) as String?
    val hasAnswer = answer != null && answer.length > 0
    val footerModifier = androidx.compose.foundation.layout.a_2.forge(androidx.compose.foundation.layout.c_2.arbor(base,
      1.0f), 0.0f, optionInset, 0.0f, 0.0f, 13)
    val footerPolicy = s.n_2.bandine(a0.b_2.brocadeine, false)
    val footerHash = impl.fern
    val footerLocals = impl.olive()
    val footerNodeModifier = a0.a_2.brocadeine(composer, footerModifier)
    impl.tome()
    if (impl.pearline) {
      impl.forge(y0.j_2.honor)
    } else {
      impl.sage()
    }
    O.d_2.tongs(composer, y0.j_2.coffer, footerPolicy)
    O.d_2.tongs(composer, y0.j_2.bandine, footerLocals)
    if (impl.pearline || impl.garnetine() != footerHash) {
      f0_2.grace(footerHash, impl, footerHash, y0.j_2.drawerine)
    }
    O.d_2.tongs(composer, y0.j_2.brocadeine, footerNodeModifier)
    // The last step finishes the letter, the others move on.
    val buttonLabel = if (indexState.claspine() == EnvelopeSteps.steps.size - 1)
      "\u0421\u043e\u0431\u0440\u0430\u0442\u044c \u043f\u0438\u0441\u044c\u043c\u043e"
    else
      "\u0414\u0430\u043b\u044c\u0448\u0435"
    impl.folio(-1061141593)
    val indexChanged = impl.coffer(stepIndex)
    var nextClick = impl.garnetine()
    if (indexChanged || nextClick === empty) {
      // The next and back actions use StepLambda kinds 4 and 5. Both are keyed only on the step
      // index state.
      nextClick = StepLambda(stepIndex, 4)
      impl.orchard(nextClick)
    }
    val onNext = nextClick as O2.a_2<*>
    impl.onyx(false)
    Buttons.primaryButton(buttonLabel, hasAnswer, onNext, composer, 0, 0)
    impl.onyx(true)
    // The back link is emitted only after the first step. At index 0 nothing is added below the
    // button.
    if (indexState.claspine() > 0) {
      val backLabel = f0_2.coffer(indexState.claspine(),
        "\u2190 \u0412\u0435\u0440\u043d\u0443\u0442\u044c\u0441\u044f \u043a \u0448\u0430\u0433\u0443 ")
      val backFont = AppFonts.body
      val semiBold = B_2.beryl
      val backSize = M0.b_2.engrave(13)
      val backPadded = androidx.compose.foundation.layout.a_2.forge(androidx.compose.foundation.layout.c_2.arbor(base,
        1.0f), 0.0f, optionInset, 0.0f, 0.0f, 13)
      val backInset = 12f
      val backBackground = androidx.compose.foundation.a_2.honor(M0.r_2.forge(backPadded, z.e_2.casketine(backInset)),
        palette.surface, rectangle)
      impl.folio(-648986491)
      val backIndexChanged = impl.coffer(stepIndex)
      var backClick = impl.garnetine()
      if (backIndexChanged || backClick === empty) {
        backClick = StepLambda(stepIndex, 5)
        impl.orchard(backClick)
      }
      val onBack = backClick as O2.a_2<*>
      impl.onyx(false)
      val backModifier = androidx.compose.foundation.layout.a_2.beryl(androidx.compose.foundation.a_2.coffer(7,
        onBack, backBackground, null, false), 0.0f, backInset, 1)
      val backAlign = S0.g_2(3)
      Z_2.honor(backLabel, backModifier, palette.link, backSize, null, semiBold, backFont, 0L, null, backAlign, 0L, 0,
        false, 0, 0, null, null, composer, 1772544, 0, 130448)
    }
    return B2.s_2.casketine
  }

  /**
   * Reached for every kind outside 0..4. first must be the save callback, and second to fourth
   * must be the three state holders it is given.
   */
  private fun listItem(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
    scopeArg as t.c_2
    val composer = composerArg as O.m_2
    val changed = (changedArg as Number).toInt()
    if ((changed and 0x11) == 16) {
      val skipping = composer as O.q_2
      if (skipping.bezel()) {
        skipping.fern()
        return B2.s_2.casketine
      }
    }
    val itemModifier = androidx.compose.foundation.layout.a_2.villa(a0.l_2.casketine, 16f, 8f)
    val boxPolicy = s.n_2.bandine(a0.b_2.brocadeine, false)
    val impl = composer as O.q_2
    val boxHash = impl.fern
    val boxLocals = impl.olive()
    val boxNodeModifier = a0.a_2.brocadeine(composer, itemModifier)
    impl.tome()
    if (impl.pearline) {
      impl.forge(y0.j_2.honor)
    } else {
      impl.sage()
    }
    O.d_2.tongs(composer, y0.j_2.coffer, boxPolicy)
    O.d_2.tongs(composer, y0.j_2.bandine, boxLocals)
    if (impl.pearline || impl.garnetine() != boxHash) {
      f0_2.grace(boxHash, impl, boxHash, y0.j_2.drawerine)
    }
    O.d_2.tongs(composer, y0.j_2.brocadeine, boxNodeModifier)
    impl.folio(-566629717)
    val onSave = first as O2.f_2<*, *, *, *>
    val saveChanged = impl.coffer(onSave)
    val firstInput = second as O.f0_2<*>
    val firstChanged = saveChanged or impl.coffer(firstInput)
    val secondInput = third as O.f0_2<*>
    val secondChanged = firstChanged or impl.coffer(secondInput)
    val thirdInput = fourth as O.f0_2<*>
    val anyChanged = secondChanged or impl.coffer(thirdInput)
    var saveClick = impl.garnetine()
    // The save lambda captures all four values and is rebuilt when any one of them changes.
    if (anyChanged || saveClick === O.l_2.casketine) {
      saveClick = SaveChangesLambda(onSave, firstInput, secondInput, thirdInput)
      impl.orchard(saveClick)
    }
    val onClick = saveClick as O2.a_2<*>
    impl.onyx(false)
    Buttons.primaryButton("\u0421\u043e\u0445\u0440\u0430\u043d\u0438\u0442\u044c \u0438\u0437\u043c\u0435\u043d\u0435\u043d\u0438\u044f",
      false, onClick, composer, 6, 2)
    impl.onyx(true)
    return B2.s_2.casketine
  }

  /**
   * Unlike the other bodies, this one never checks changed for skipping, so it emits the whole
   * card on every call.
   */
  private fun buildFigureCard(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
    scopeArg as l.t_2
    val composer = composerArg as O.m_2
    (changedArg as Number).toInt()
    val base = a0.l_2.casketine
    val cardModifier = androidx.compose.foundation.layout.c_2.drawerine(androidx.compose.foundation.layout.c_2.arbor(androidx.compose.foundation.layout.a_2.claspine(base,
      10f), 1.0f), 0.0f, 760f, 1)
    val cornerRadius = 20f
    val cardShape = z.e_2.casketine(cornerRadius)
    val accent = AppColors.accent
    val cardClipped = M0.r_2.forge(M0.s_2.culetine(cardModifier, 28f, cardShape, h0.s_2.arbor(accent, 0.16f),
      h0.s_2.arbor(accent, 0.24f), 4), z.e_2.casketine(cornerRadius))
    val cardBackground = h0.o_2.brocadeine(4076863487L)
    val rectangle = h0.o_2.casketine
    val cardFilled = androidx.compose.foundation.a_2.honor(cardClipped, cardBackground, rectangle)
    val borderWidth = 1f
    val cardBordered = M0.s_2.oliveine(cardFilled, borderWidth, accent, z.e_2.casketine(cornerRadius))
    val impl = composer as O.q_2
    impl.folio(292864683)
    var cardClick = impl.garnetine()
    val empty = O.l_2.casketine
    // The card click lambda has no key, so it is created once and kept for the life of the slot.
    if (cardClick === empty) {
      cardClick = WidgetLambda(10)
      impl.orchard(cardClick)
    }
    val onCardClick = cardClick as O2.a_2<*>
    impl.onyx(false)
    val cardClickable = androidx.compose.foundation.a_2.coffer(6, onCardClick, cardBordered, null, false)
    val arrangement = s.i_2.arbor
    val alignment = a0.b_2.onyx
    val cardPolicy = s.u_2.casketine(arrangement, alignment, impl, 0)
    val cardHash = impl.fern
    val cardLocals = impl.olive()
    val cardNodeModifier = a0.a_2.brocadeine(impl, cardClickable)
    val nodeFactory = y0.j_2.honor
    impl.tome()
    if (impl.pearline) {
      impl.forge(nodeFactory)
    } else {
      impl.sage()
    }
    val setPolicy = y0.j_2.coffer
    O.d_2.tongs(impl, setPolicy, cardPolicy)
    val setLocals = y0.j_2.bandine
    O.d_2.tongs(impl, setLocals, cardLocals)
    val setHash = y0.j_2.drawerine
    if (impl.pearline || impl.garnetine() != cardHash) {
      f0_2.grace(cardHash, impl, cardHash, setHash)
    }
    val setModifier = y0.j_2.brocadeine
    O.d_2.tongs(impl, setModifier, cardNodeModifier)
    // The image area is full width and 300 tall, and it keeps its fixed background color when no
    // image is drawn.
    val imageModifier = androidx.compose.foundation.a_2.honor(androidx.compose.foundation.layout.c_2.bandine(androidx.compose.foundation.layout.c_2.arbor(base,
      1.0f), 300f), h0.o_2.brocadeine(4292794568L), rectangle)
    val imagePolicy = s.n_2.bandine(a0.b_2.brocadeine, false)
    val imageHash = impl.fern
    val imageLocals = impl.olive()
    val imageNodeModifier = a0.a_2.brocadeine(impl, imageModifier)
    impl.tome()
    if (impl.pearline) {
      impl.forge(nodeFactory)
    } else {
      impl.sage()
    }
    O.d_2.tongs(impl, setPolicy, imagePolicy)
    O.d_2.tongs(impl, setLocals, imageLocals)
    if (impl.pearline || impl.garnetine() != imageHash) {
      f0_2.grace(imageHash, impl, imageHash, setHash)
    }
    O.d_2.tongs(impl, setModifier, imageNodeModifier)
    val boxScope = androidx.compose.foundation.layout.b_2.casketine
    val figure = first as FigureDto
    val avatar = figure.avatar
    impl.folio(547530052)
    // A null avatar leaves the box empty, but the close button is still placed over it.
    if (avatar != null) {
      NetworkImages.networkImage(avatar, figure.name, androidx.compose.foundation.layout.c_2.arbor, w0.i_2.casketine,
        false, impl, 3456, 16)
    }
    impl.onyx(false)
    val closeAligned = boxScope.align(base, a0.b_2.coffer)
    val inset = 14f
    val closeSized = androidx.compose.foundation.layout.c_2.beryl(androidx.compose.foundation.layout.a_2.claspine(closeAligned,
      inset), 42f)
    val roundShape = z.e_2.casketine
    val shadowBase = h0.s_2.honor
    val closeModifier = M0.s_2.oliveine(androidx.compose.foundation.a_2.honor(M0.r_2.forge(M0.s_2.culetine(closeSized, 6f,
      roundShape, h0.s_2.arbor(shadowBase, 0.22f), h0.s_2.arbor(shadowBase, 0.3f), 4), roundShape),
      h0.o_2.brocadeine(3103784959L), rectangle), borderWidth, h0.o_2.arbor(522005286), roundShape)
    val closeClickable = androidx.compose.foundation.a_2.coffer(7, third as O2.a_2<*>, closeModifier, null, false)
    val closePolicy = s.n_2.bandine(a0.b_2.claspine, false)
    val closeHash = impl.fern
    val closeLocals = impl.olive()
    val closeNodeModifier = a0.a_2.brocadeine(impl, closeClickable)
    impl.tome()
    if (impl.pearline) {
      impl.forge(nodeFactory)
    } else {
      impl.sage()
    }
    O.d_2.tongs(impl, setPolicy, closePolicy)
    O.d_2.tongs(impl, setLocals, closeLocals)
    if (impl.pearline || impl.garnetine() != closeHash) {
      f0_2.grace(closeHash, impl, closeHash, setHash)
    }
    O.d_2.tongs(impl, setModifier, closeNodeModifier)
    val closeIcon = C2.A_2.coffer()
    val onSurface = AppColors.onSurface
    C_2.casketine(closeIcon, "\u0417\u0430\u043a\u0440\u044b\u0442\u044c",
      androidx.compose.foundation.layout.c_2.beryl(base, 21f), onSurface, impl, 432, 0)
    impl.onyx(true)
    impl.onyx(true)
    val infoModifier = androidx.compose.foundation.layout.a_2.claspine(base, 18f)
    val infoPolicy = s.u_2.casketine(arrangement, alignment, impl, 0)
    val infoHash = impl.fern
    val infoLocals = impl.olive()
    val infoNodeModifier = a0.a_2.brocadeine(impl, infoModifier)
    impl.tome()
    if (impl.pearline) {
      impl.forge(nodeFactory)
    } else {
      impl.sage()
    }
    O.d_2.tongs(impl, setPolicy, infoPolicy)
    O.d_2.tongs(impl, setLocals, infoLocals)
    if (impl.pearline || impl.garnetine() != infoHash) {
      f0_2.grace(infoHash, impl, infoHash, setHash)
    }
    O.d_2.tongs(impl, setModifier, infoNodeModifier)
    // The title is the name, then a comma and a space, then the age, so it never wraps them in
    // separate texts.
    val title = figure.name + ", " + figure.age
    val displayFont = AppFonts.display
    val bold = B_2.fortitude
    Z_2.honor(title, null, onSurface, M0.b_2.engrave(23), null, bold, displayFont, 0L, null, null, 0L, 0, false, 0, 0,
      null, null, impl, 199680, 0, 130962)
    val region = figure.region
    // A null region still emits an empty text with its 3 top padding, which keeps the layout
    // height stable.
    val regionText = region ?: ""
    val bodyFont = AppFonts.body
    val regionSize = M0.b_2.engrave(14)
    Z_2.honor(regionText, androidx.compose.foundation.layout.a_2.forge(base, 0.0f, 3f, 0.0f, 0.0f, 13), accent,
      regionSize, null, null, bodyFont, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 3120, 0, 130992)
    // A missing or blank bio falls back to the default text.
    var bio: String? = figure.bio
    if (bio != null) {
      if (W2.i_2.grove(bio)) {
        bio = null
      }
      if (bio == null) {
        bio = "\u041f\u043e\u043b\u044c\u0437\u043e\u0432\u0430\u0442\u0435\u043b\u044c \u043f\u0440\u0435\u0434\u043f\u043e\u0447\u0451\u043b \u043e\u0441\u0442\u0430\u0442\u044c\u0441\u044f \u0437\u0430\u0433\u0430\u0434\u043a\u043e\u0439."
      }
    } else {
      bio = "\u041f\u043e\u043b\u044c\u0437\u043e\u0432\u0430\u0442\u0435\u043b\u044c \u043f\u0440\u0435\u0434\u043f\u043e\u0447\u0451\u043b \u043e\u0441\u0442\u0430\u0442\u044c\u0441\u044f \u0437\u0430\u0433\u0430\u0434\u043a\u043e\u0439."
    }
    val bioSize = M0.b_2.engrave(15)
    val bioLineHeight = M0.b_2.engrave(21)
    Z_2.honor(bio, androidx.compose.foundation.layout.a_2.beryl(base, 0.0f, inset, 1), onSurface, bioSize, null,
      null, bodyFont, 0L, null, null, bioLineHeight, 0, false, 0, 0, null, null, impl, 3120, 6, 129968)
    val actionsModifier = androidx.compose.foundation.layout.c_2.arbor(base, 1.0f)
    val actionsSpacing = s.i_2.drawerine(inset)
    val centerVertically = a0.b_2.twill
    val actionsPolicy = n0_2.honor(actionsSpacing, centerVertically, impl, 54)
    val actionsHash = impl.fern
    val actionsLocals = impl.olive()
    val actionsNodeModifier = a0.a_2.brocadeine(impl, actionsModifier)
    impl.tome()
    if (impl.pearline) {
      impl.forge(nodeFactory)
    } else {
      impl.sage()
    }
    O.d_2.tongs(impl, setPolicy, actionsPolicy)
    O.d_2.tongs(impl, setLocals, actionsLocals)
    if (impl.pearline || impl.garnetine() != actionsHash) {
      f0_2.grace(actionsHash, impl, actionsHash, setHash)
    }
    O.d_2.tongs(impl, setModifier, actionsNodeModifier)
    val leadingIcon = C2.A_2.coffer()
    val iconPrimary = AppColors.iconPrimary
    impl.folio(-508211236)
    val onAction = second as O2.c_2<*, *>
    val leadingChanged = impl.coffer(onAction)
    var leadingClick = impl.garnetine()
    if (leadingChanged || leadingClick === empty) {
      // The leading and trailing buttons wrap the same onAction with different ClickLambda kinds,
      // 11 and 12. Each is kept in its own slot and rebuilt when onAction changes.
      leadingClick = ClickLambda(11, onAction)
      impl.orchard(leadingClick)
    }
    val onLeading = leadingClick as O2.a_2<*>
    impl.onyx(false)
    IconButtons.iconButton(leadingIcon, iconPrimary, onLeading, impl, 0)
    val writeModifier = M0.r_2.forge(androidx.compose.foundation.layout.c_2.bandine(p0_2.honor(base, 1.0f), 58f),
      z.e_2.casketine(16f))
    val gradientStart = h0.o_2.brocadeine(4278929976L)
    val gradientEnd = h0.o_2.brocadeine(4279188784L)
    val gradientColors = arrayOf(h0.s_2(gradientStart), h0.s_2(gradientEnd))
    val writeBackground = androidx.compose.foundation.a_2.casketine(writeModifier,
      U1.j_2.tilline(C2.o_2.annealine(gradientColors), 0.0f, 0.0f, 14), null, 6)
    // The write button calls the callback held in fourth, which is the onWrite argument of the
    // secondary constructor.
    val writeClickable = androidx.compose.foundation.a_2.coffer(7, fourth as O2.a_2<*>, writeBackground, null, false)
    val writePolicy = n0_2.honor(s.i_2.brocadeine, centerVertically, impl, 54)
    val writeHash = impl.fern
    val writeLocals = impl.olive()
    val writeNodeModifier = a0.a_2.brocadeine(impl, writeClickable)
    impl.tome()
    if (impl.pearline) {
      impl.forge(nodeFactory)
    } else {
      impl.sage()
    }
    O.d_2.tongs(impl, setPolicy, writePolicy)
    O.d_2.tongs(impl, setLocals, writeLocals)
    if (impl.pearline || impl.garnetine() != writeHash) {
      f0_2.grace(writeHash, impl, writeHash, setHash)
    }
    O.d_2.tongs(impl, setModifier, writeNodeModifier)
    val writeIcon = d2.a_2.fortitude()
    val writeTint = h0.s_2.arbor
    C_2.casketine(writeIcon, null, androidx.compose.foundation.layout.c_2.beryl(base, 22f), writeTint, impl, 3504, 0)
    val semiBold = B_2.beryl
    val writeSize = M0.b_2.engrave(16)
    Z_2.honor("\u041d\u0430\u043f\u0438\u0441\u0430\u0442\u044c",
      androidx.compose.foundation.layout.a_2.forge(base, 9f, 0.0f, 0.0f, 0.0f, 14), writeTint, writeSize,
      null, semiBold, bodyFont, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 200118, 0, 130960)
    impl.onyx(true)
    val trailingIcon = a.a_2.beryl()
    val iconSecondary = AppColors.iconSecondary
    impl.folio(-508190471)
    val trailingChanged = impl.coffer(onAction)
    var trailingClick = impl.garnetine()
    if (trailingChanged || trailingClick === empty) {
      trailingClick = ClickLambda(12, onAction)
      impl.orchard(trailingClick)
    }
    val onTrailing = trailingClick as O2.a_2<*>
    impl.onyx(false)
    IconButtons.iconButton(trailingIcon, iconSecondary, onTrailing, impl, 0)
    f0_2.jadeine(impl, true, true, true)
    return B2.s_2.casketine
  }
}
