// The profile pop-up card of BridgeLambda (kind 4), kept here until the feed (C3) brings it back:
// it needs the feed's action callbacks (ActionInvoker with app.chat.ChatSection) and icon buttons.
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

internal object BridgeLambdaFigureCard {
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
