// The rest of src/main/java/app/quiz/ChatScreenContent.kt as first written: the kind-1 constructor, the assembled
// text (3) and the branches of its invoke for the gallery tabs (0), the answer editor (1), the question card (2)
// and the profile header (else). Their classes are in no file yet, so they wait here; the class, the new-message
// banner (4) and the dispatch live in src.
package app.quiz

import app.actions.ScaleLayerBlock
import app.actions.SendToChatAction
import app.buttons.Buttons
import app.feed.ScreenLambdas
import app.profile.PickPhotoAction
import app.talk.EditAnswersAction
import app.talk.RestartAction
import app.talk.TalkPalette
import app.talk.TalkSession
import app.talk.TalkWidgets
import app.theme.AppGradients
import tech.evrotia.deep.wire.BandRecord

    /**
     * Arguments are not stored in parameter order: text goes to subject, palette to support,
     * onSubmit to action, editState to target and onTextChange to callback. Kind 1 reads the
     * fields in exactly that layout, so reordering either side breaks the casts in that branch.
     */
    constructor(
        text: String,
        palette: TalkPalette,
        onTextChange: O2.c_2,
        onSubmit: O2.a_2,
        editState: O.d0_2,
    ) : this(text, palette, onSubmit, editState, onTextChange, 1)

    private fun assembledTextContent(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as O.m_2
        val changed = (changedArg as Number).toInt()
        // When the low bit of changed is clear, bit 4 is set and impl.bezel() is true, only
        // impl.fern() runs and nothing is drawn. For example, changed = 16 gives 16 and 0x11 = 16.
        if ((changed and 0x11) == 16 && (composer as O.q_2).bezel()) {
            (composer as O.q_2).fern()
        } else {
            val modifierRoot = a0.l_2.casketine
            val cardTop = androidx.compose.foundation.layout.a_2.forge(
                androidx.compose.foundation.layout.c_2.arbor(modifierRoot, 1.0f), 0.0f, 8f, 0.0f, 0.0f, 13)
            val cornerRadius = 18f
            val clipped = M0.r_2.forge(cardTop, z.e_2.casketine(cornerRadius))
            val cardColor = h0.o_2.brocadeine(4294308585L)
            val rectangle = h0.o_2.casketine
            val filled = androidx.compose.foundation.a_2.honor(clipped, cardColor, rectangle)
            val primary = AppColors.primary
            val card = androidx.compose.foundation.layout.a_2.claspine(
                M0.s_2.oliveine(filled, 1f, h0.s_2.arbor(primary, 0.3f), z.e_2.casketine(cornerRadius)),
                cornerRadius)
            val columnPolicy = s.u_2.casketine(s.i_2.arbor, a0.b_2.onyx, composer, 0)
            val impl = composer as O.q_2
            val columnKey = impl.fern
            val columnLocals = impl.olive()
            val columnModifier = a0.a_2.brocadeine(composer, card)
            val nodeFactory = y0.j_2.honor
            impl.tome()
            if (impl.pearline) {
                impl.forge(nodeFactory)
            } else {
                impl.sage()
            }
            val setPolicy = y0.j_2.coffer
            O.d_2.tongs(composer, setPolicy, columnPolicy)
            val setLocals = y0.j_2.bandine
            O.d_2.tongs(composer, setLocals, columnLocals)
            val setKeyHash = y0.j_2.drawerine
            if (impl.pearline || impl.garnetine() != columnKey) {
                A.f0_2.grace(columnKey, impl, columnKey, setKeyHash)
            }
            val setModifier = y0.j_2.brocadeine
            O.d_2.tongs(composer, setModifier, columnModifier)
            s.n_2.casketine(
                androidx.compose.foundation.a_2.honor(
                    androidx.compose.foundation.layout.c_2.bandine(
                        androidx.compose.foundation.layout.c_2.olive(modifierRoot, 46f), 3f),
                    h0.s_2.arbor(primary, 0.5f), rectangle), composer, 6)
            val textColor = AppColors.textPrimary
            val bodyFont = AppFonts.body
            val fontSize = M0.b_2.engrave(15)
            val lineHeight = M0.b_2.engrave(23)
            val textPadding = androidx.compose.foundation.layout.a_2.forge(modifierRoot, 0.0f, 14f, 0.0f, 0.0f, 13)
            // target must be a String here. It is used both as the card text and as the ShareRow
            // text below.
            L.Z_2.honor(target as String, textPadding, textColor, fontSize, null, null, bodyFont, 0L, null, null,
                lineHeight, 0, false, 0, 0, null, null, composer, 1576368, 6, 129968)
            impl.onyx(true)
            val actionsWidth = androidx.compose.foundation.layout.c_2.arbor(modifierRoot, 1.0f)
            val sectionTop = 16f
            val actionsRow = androidx.compose.foundation.layout.a_2.forge(actionsWidth, 0.0f, sectionTop, 0.0f, 0.0f, 13)
            val rowPolicy = s.n0_2.honor(s.i_2.drawerine(10f), a0.b_2.twill, composer, 54)
            val rowKey = impl.fern
            val rowLocals = impl.olive()
            val rowModifier = a0.a_2.brocadeine(composer, actionsRow)
            impl.tome()
            if (impl.pearline) {
                impl.forge(nodeFactory)
            } else {
                impl.sage()
            }
            O.d_2.tongs(composer, setPolicy, rowPolicy)
            O.d_2.tongs(composer, setLocals, rowLocals)
            if (impl.pearline || impl.garnetine() != rowKey) {
                A.f0_2.grace(rowKey, impl, rowKey, setKeyHash)
            }
            O.d_2.tongs(composer, setModifier, rowModifier)
            val buttonArea = s.p0_2.honor(modifierRoot, 1.0f)
            val buttonPolicy = s.n_2.bandine(a0.b_2.brocadeine, false)
            val buttonKey = impl.fern
            val buttonLocals = impl.olive()
            val buttonModifier = a0.a_2.brocadeine(composer, buttonArea)
            impl.tome()
            if (impl.pearline) {
                impl.forge(nodeFactory)
            } else {
                impl.sage()
            }
            O.d_2.tongs(composer, setPolicy, buttonPolicy)
            O.d_2.tongs(composer, setLocals, buttonLocals)
            if (impl.pearline || impl.garnetine() != buttonKey) {
                A.f0_2.grace(buttonKey, impl, buttonKey, setKeyHash)
            }
            O.d_2.tongs(composer, setModifier, buttonModifier)
            impl.folio(-960478136)
            // SendToChatAction is rebuilt only when sendState changed or the slot is empty.
            val sendState = callback as O.f0_2
            val sendChanged = impl.coffer(sendState)
            var sendAction = impl.garnetine()
            val empty = O.l_2.casketine
            if (sendChanged || sendAction === empty) {
                sendAction = SendToChatAction(sendState, 26)
                impl.orchard(sendAction)
            }
            val onSend = sendAction as O2.a_2
            impl.onyx(false)
            Buttons.PrimaryButton("\u041e\u0442\u043f\u0440\u0430\u0432\u0438\u0442\u044c \u0432 \u0447\u0430\u0442",
                false, onSend, composer, 6, 2)
            impl.onyx(true)
            TalkWidgets.ShareRow(target as String, null, composer, 0)
            impl.onyx(true)
            val palette = subject as TalkPalette
            val restartWeight = M0.B_2.beryl
            val restartSize = M0.b_2.engrave(13)
            val restartTop = androidx.compose.foundation.layout.a_2.forge(
                androidx.compose.foundation.layout.c_2.arbor(modifierRoot, 1.0f), 0.0f, sectionTop, 0.0f, 0.0f, 13)
            val restartRadius = 12f
            val restartBackground = androidx.compose.foundation.a_2.honor(
                M0.r_2.forge(restartTop, z.e_2.casketine(restartRadius)), palette.buttonBackground, rectangle)
            impl.folio(-648936900)
            val resultState = support as O.f0_2
            val resultChanged = impl.coffer(resultState)
            val restartState = action as O.d0_2
            val restartChanged = resultChanged or impl.coffer(restartState)
            var restartAction = impl.garnetine()
            // RestartAction captures both resultState and restartState, so it is rebuilt when
            // either one changes.
            if (restartChanged || restartAction === empty) {
                restartAction = RestartAction(resultState, restartState, 0)
                impl.orchard(restartAction)
            }
            val onRestart = restartAction as O2.a_2
            impl.onyx(false)
            val restartButton = androidx.compose.foundation.layout.a_2.beryl(
                androidx.compose.foundation.a_2.coffer(7, onRestart, restartBackground, null, false), 0.0f,
                restartRadius, 1)
            // S0.g_2(3) is the alignment also used for the next-question and edit-answer labels.
            val centered = S0.g_2(3)
            L.Z_2.honor("\u0421\u043e\u0431\u0440\u0430\u0442\u044c \u0437\u0430\u043d\u043e\u0432\u043e", restartButton,
                palette.buttonContent, restartSize, null, restartWeight, bodyFont, 0L, null, centered, 0L, 0, false,
                0, 0, null, null, composer, 1772550, 0, 130448)
        }
        return Unit
    }

            0 -> {
                val boxScope = scope as s.s_2
                val composer = composerArg as O.m_2
                val changed = (changedArg as Number).toInt()
                // If bits 1 and 2 of changed are both clear, dirty records whether the box scope
                // changed: 4 when impl.coffer(boxScope) is true, otherwise 2. For example, changed
                // = 16 with an unchanged scope gives dirty = 18, and with a changed scope gives
                // 20.
                val dirty = if ((changed and 6) == 0) {
                    changed or (if ((composer as O.q_2).coffer(boxScope)) 4 else 2)
                } else {
                    changed
                }
                // The body is skipped only when dirty has bit 1 and bit 4 set and bit 0 clear, and
                // impl.bezel() is true. With dirty = 18, 18 and 0x13 = 18, so skipping is allowed.
                // With dirty = 20, 20 and 0x13 = 16, so the tabs are always laid out again.
                if ((dirty and 0x13) == 18 && (composer as O.q_2).bezel()) {
                    (composer as O.q_2).fern()
                } else {
                    val maxWidth = (boxScope as s.t_2).casketine()
                    val tabs = subject as I2.b_2
                    // Every tab gets an equal share of the width, so the tab list must not be
                    // empty. The measuring step below throws NoSuchElementException when it is.
                    val cellWidth = maxWidth / tabs.size
                    val density = support as T0.b_2
                    val fontScale = density.villa()
                    val impl = composer as O.q_2
                    impl.folio(1868789462)
                    // The fitted size is recomputed only when cellWidth or fontScale changed, or
                    // when the slot still holds the O.l_2.casketine marker. Otherwise the T0.m_2
                    // from the previous pass is reused.
                    val metricsChanged = impl.arbor(cellWidth) or impl.arbor(fontScale)
                    var fontSizeHolder = impl.garnetine()
                    val empty = O.l_2.casketine
                    if (metricsChanged || fontSizeHolder === empty) {
                        // The label size shrinks so that the widest tab title fits into one cell.
                        val measureFont = AppFonts.body
                        val measureWeight = M0.B_2.beryl
                        val baseSize = M0.b_2.engrave(10)
                        val measureStyle = H0.K_2(0L, baseSize, measureWeight, measureFont, 0L, 0, 0L, 16777177)
                        // Twelve is taken off each cell before converting it, which leaves room
                        // around the title.
                        val availableWidth = density.engrave(cellWidth - 12)
                        val iterator = tabs.iterator()
                        if (!iterator.hasNext()) {
                            throw NoSuchElementException()
                        }
                        val firstTab = iterator.next() as GalleryTab
                        val firstTitle = H0.f_2(firstTab.title, null, 6)
                        val measurer = action as H0.I
                        // Every title is measured with the same size-10 style. The high 32 bits of
                        // the packed arbor value are what gets compared, and the largest one is
                        // kept.
                        var widestTitle = (H0.I.casketine(measurer, firstTitle, measureStyle).arbor shr 32).toInt()
                        while (iterator.hasNext()) {
                            val tab = iterator.next() as GalleryTab
                            val titleWidth = (H0.I.casketine(measurer, H0.f_2(tab.title, null, 6), measureStyle).arbor
                                shr 32).toInt()
                            if (widestTitle < titleWidth) {
                                widestTitle = titleWidth
                            }
                        }
                        // The base size 10 is scaled by availableWidth / widestTitle. For example,
                        // 96 / 120 * 10 = 8. The result is then passed to M0.s_2.repousse together
                        // with 10 and with M0.s_2.bezel(7.5 / fontScale, 5.5). At fontScale 1.5
                        // that first argument is 5.0, and at 1.0 it is 7.5.
                        val fittedSize = M0.b_2.cabochon(4294967296L,
                            M0.s_2.repousse(availableWidth / widestTitle * 10.0f, M0.s_2.bezel(7.5f / fontScale, 5.5f),
                                10.0f))
                        fontSizeHolder = T0.m_2(fittedSize)
                        impl.orchard(fontSizeHolder)
                    }
                    val labelSize = (fontSizeHolder as T0.m_2).casketine
                    impl.onyx(false)
                    val fillWidth = androidx.compose.foundation.layout.c_2.arbor
                    val rowPolicy = s.n0_2.honor(s.i_2.casketine, a0.b_2.olive, impl, 0)
                    val rowKey = impl.fern
                    val rowLocals = impl.olive()
                    val rowModifier = a0.a_2.brocadeine(impl, fillWidth)
                    val nodeFactory = y0.j_2.honor
                    impl.tome()
                    if (impl.pearline) {
                        impl.forge(nodeFactory)
                    } else {
                        impl.sage()
                    }
                    O.d_2.tongs(impl, y0.j_2.coffer, rowPolicy)
                    O.d_2.tongs(impl, y0.j_2.bandine, rowLocals)
                    val setRowKeyHash = y0.j_2.drawerine
                    if (impl.pearline || impl.garnetine() != rowKey) {
                        A.f0_2.grace(rowKey, impl, rowKey, setRowKeyHash)
                    }
                    O.d_2.tongs(impl, y0.j_2.brocadeine, rowModifier)
                    impl.folio(1487620419)
                    for (entry in tabs) {
                        val tab = entry as GalleryTab
                        // Selection is by identity (===) with target, so an equal but distinct
                        // GalleryTab instance is never shown as selected. The scale animates
                        // between 1.0 and 0.96, and its label carries tab.name so each tab uses a
                        // different label.
                        val selected = tab === target as GalleryTab?
                        val scale = m.g_2.casketine(if (selected) 1.0f else 0.96f, m.d_2.onyx(0.62f, 420.0f, null, 4),
                            "gallery-scale-" + tab.name, impl, 48)
                        val modifierRoot = a0.l_2.casketine
                        val cellModifier = androidx.compose.foundation.layout.c_2.casketine(
                            s.p0_2.honor(modifierRoot, 1.0f), 1.0f)
                        impl.folio(-778997390)
                        val onSelect = callback as O2.c_2
                        // The click action is rebuilt when the callback or this tab changed, so it
                        // always captures the current pair.
                        val selectChanged = impl.coffer(onSelect) or impl.coffer(tab)
                        var selectAction = impl.garnetine()
                        if (selectChanged || selectAction === empty) {
                            selectAction = SelectTabAction(onSelect, tab, 0)
                            impl.orchard(selectAction)
                        }
                        val onClick = selectAction as O2.a_2
                        impl.onyx(false)
                        val clickableCell = androidx.compose.foundation.a_2.coffer(7, onClick, cellModifier, null, false)
                        val centerHorizontally = a0.b_2.garnet
                        val cellPolicy = s.u_2.casketine(s.i_2.brocadeine, centerHorizontally, impl, 54)
                        val cellKey = impl.fern
                        val cellLocals = impl.olive()
                        val cellNodeModifier = a0.a_2.brocadeine(impl, clickableCell)
                        val cellFactory = y0.j_2.honor
                        impl.tome()
                        if (impl.pearline) {
                            impl.forge(cellFactory)
                        } else {
                            impl.sage()
                        }
                        val setPolicy = y0.j_2.coffer
                        O.d_2.tongs(impl, setPolicy, cellPolicy)
                        val setLocals = y0.j_2.bandine
                        O.d_2.tongs(impl, setLocals, cellLocals)
                        val setKeyHash = y0.j_2.drawerine
                        if (impl.pearline || impl.garnetine() != cellKey) {
                            A.f0_2.grace(cellKey, impl, cellKey, setKeyHash)
                        }
                        val setModifier = y0.j_2.brocadeine
                        O.d_2.tongs(impl, setModifier, cellNodeModifier)
                        val iconPadding = 7f
                        val iconArea = androidx.compose.foundation.layout.a_2.forge(modifierRoot, 0.0f, iconPadding,
                            0.0f, iconPadding, 5)
                        impl.folio(-1934893599)
                        val scaleChanged = impl.coffer(scale)
                        var layerBlock = impl.garnetine()
                        // The layer block is rebuilt whenever the scale object changed, so the
                        // graphics layer reads the current animated value.
                        if (scaleChanged || layerBlock === empty) {
                            layerBlock = ScaleLayerBlock(scale, 4)
                            impl.orchard(layerBlock)
                        }
                        val layer = layerBlock as O2.c_2
                        impl.onyx(false)
                        val scaledArea = androidx.compose.ui.graphics.a_2.casketine(iconArea, layer)
                        val highlight: a0.o_2
                        // Unselected tabs use the bare modifierRoot, so scaledArea.then(highlight)
                        // adds nothing for them.
                        if (selected) {
                            // The selected tab gets a shadowed gradient plate with a gradient border.
                            val highlightBase = androidx.compose.foundation.layout.c_2.bandine(
                                androidx.compose.foundation.layout.a_2.beryl(
                                    androidx.compose.foundation.layout.c_2.arbor(modifierRoot, 1.0f), 4f, 0.0f, 2), 58f)
                            val cornerRadius = 16f
                            val shadowed = M0.r_2.forge(
                                M0.s_2.culetine(highlightBase, 6f, z.e_2.casketine(cornerRadius),
                                    h0.s_2.arbor(h0.s_2.honor, 0.13f),
                                    h0.s_2.arbor(h0.o_2.brocadeine(4287393055L), 0.3f), 4),
                                z.e_2.casketine(cornerRadius))
                            val fillColors = listOf(
                                h0.s_2(h0.o_2.arbor(780954911)),
                                h0.s_2(h0.o_2.arbor(1030442514)),
                                h0.s_2(h0.o_2.arbor(1163937294)),
                            )
                            val filled = androidx.compose.ui.draw.a_2.casketine(
                                androidx.compose.foundation.a_2.casketine(shadowed,
                                    U1.j_2.tilline(fillColors, 0.0f, 0.0f, 14), null, 6), ScreenLambdas(4))
                            val borderColors = listOf(
                                h0.s_2(h0.s_2.arbor(h0.o_2.brocadeine(4293116508L), 0.72f)),
                                h0.s_2(h0.s_2.arbor(h0.o_2.brocadeine(4287393055L), 0.52f)),
                            )
                            highlight = M0.s_2.spruce(filled, 1f, U1.j_2.tilline(borderColors, 0.0f, 0.0f, 14),
                                z.e_2.casketine(cornerRadius))
                        } else {
                            highlight = modifierRoot
                        }
                        val highlighted = scaledArea.then(highlight)
                        val highlightPolicy = s.n_2.bandine(a0.b_2.claspine, false)
                        val highlightKey = impl.fern
                        val highlightLocals = impl.olive()
                        val highlightModifier = a0.a_2.brocadeine(impl, highlighted)
                        impl.tome()
                        if (impl.pearline) {
                            impl.forge(cellFactory)
                        } else {
                            impl.sage()
                        }
                        O.d_2.tongs(impl, setPolicy, highlightPolicy)
                        O.d_2.tongs(impl, setLocals, highlightLocals)
                        if (impl.pearline || impl.garnetine() != highlightKey) {
                            A.f0_2.grace(highlightKey, impl, highlightKey, setKeyHash)
                        }
                        O.d_2.tongs(impl, setModifier, highlightModifier)
                        val iconPolicy = s.u_2.casketine(s.i_2.arbor, centerHorizontally, impl, 48)
                        val iconKey = impl.fern
                        val iconLocals = impl.olive()
                        val iconModifier = a0.a_2.brocadeine(impl, modifierRoot)
                        impl.tome()
                        if (impl.pearline) {
                            impl.forge(cellFactory)
                        } else {
                            impl.sage()
                        }
                        O.d_2.tongs(impl, setPolicy, iconPolicy)
                        O.d_2.tongs(impl, setLocals, iconLocals)
                        if (impl.pearline || impl.garnetine() != iconKey) {
                            A.f0_2.grace(iconKey, impl, iconKey, setKeyHash)
                        }
                        O.d_2.tongs(impl, setModifier, iconModifier)
                        if (selected) {
                            impl.folio(-961262827)
                            QuizWidgets.GradientIcon(tab.icon(true), AppColors.selected, 23f, null, impl, 384)
                            impl.onyx(false)
                        } else {
                            impl.folio(265740555)
                            val icon = tab.icon(false)
                            val iconTint = AppColors.accent
                            L.C_2.casketine(icon, null,
                                androidx.compose.foundation.layout.c_2.beryl(modifierRoot, 23f), iconTint, impl, 432, 0)
                            impl.onyx(false)
                        }
                        val titleColor = if (selected) AppColors.selected else h0.s_2.arbor(AppColors.textPrimary, 0.62f)
                        val titleFont = AppFonts.body
                        val titleWeight = if (selected) M0.B_2.beryl else M0.B_2.villa
                        val titlePadding = 4f
                        val titleModifier = androidx.compose.foundation.layout.a_2.forge(modifierRoot, 0.0f,
                            titlePadding, 0.0f, titlePadding, 5)
                        L.Z_2.honor(tab.title, titleModifier, titleColor, labelSize, null, titleWeight, titleFont, 0L,
                            null, null, 0L, 0, false, 1, 0, null, null, impl, 48, 3072, 122768)
                        // This closes the icon column, the highlight box and the cell column of
                        // this tab in one call, matching the three impl.tome() calls above.
                        A.f0_2.jadeine(impl, true, true, true)
                    }
                    impl.onyx(false)
                    impl.onyx(true)
                }
            }
            1 -> {
                val composer = composerArg as O.m_2
                val changed = (changedArg as Number).toInt()
                // The skip rule is the same as in assembledTextContent: low bit clear, bit 4 set,
                // and impl.bezel() true.
                if ((changed and 0x11) == 16 && (composer as O.q_2).bezel()) {
                    (composer as O.q_2).fern()
                } else {
                    val modifierRoot = a0.l_2.casketine
                    val textCard = M0.r_2.forge(
                        androidx.compose.foundation.layout.c_2.drawerine(
                            androidx.compose.foundation.layout.c_2.arbor(modifierRoot, 1.0f), 120f, 0.0f, 2),
                        z.e_2.casketine(16f))
                    val white = h0.s_2.arbor
                    val rectangle = h0.o_2.casketine
                    val filledCard = androidx.compose.foundation.a_2.honor(textCard, white, rectangle)
                    val rowPolicy = s.n0_2.honor(s.i_2.casketine, a0.b_2.olive, composer, 0)
                    val impl = composer as O.q_2
                    val rowKey = impl.fern
                    val rowLocals = impl.olive()
                    val rowModifier = a0.a_2.brocadeine(composer, filledCard)
                    val nodeFactory = y0.j_2.honor
                    impl.tome()
                    if (impl.pearline) {
                        impl.forge(nodeFactory)
                    } else {
                        impl.sage()
                    }
                    O.d_2.tongs(composer, y0.j_2.coffer, rowPolicy)
                    O.d_2.tongs(composer, y0.j_2.bandine, rowLocals)
                    val setKeyHash = y0.j_2.drawerine
                    if (impl.pearline || impl.garnetine() != rowKey) {
                        A.f0_2.grace(rowKey, impl, rowKey, setKeyHash)
                    }
                    O.d_2.tongs(composer, y0.j_2.brocadeine, rowModifier)
                    s.n_2.casketine(
                        androidx.compose.foundation.a_2.casketine(
                            androidx.compose.foundation.layout.c_2.casketine(
                                androidx.compose.foundation.layout.c_2.olive(modifierRoot, 4f), 1.0f),
                            AppGradients.divider, null, 6), composer, 0)
                    val textColor = AppColors.textPrimary
                    val bodyFont = AppFonts.body
                    val fontSize = M0.b_2.engrave(14)
                    val lineHeight = M0.b_2.engrave(21)
                    val textPadding = 14f
                    val paddedText = androidx.compose.foundation.layout.a_2.claspine(modifierRoot, textPadding)
                    L.Z_2.honor(subject as String, paddedText, textColor, fontSize, null, null, bodyFont, 0L, null,
                        null, lineHeight, 0, false, 0, 0, null, null, composer, 3120, 6, 129968)
                    impl.onyx(true)
                    val text = subject as String
                    // Shows the length against 300, for example "42 / 300" for a 42-character
                    // text. This block only displays the count and does not shorten the text.
                    val counter = text.length.toString() + " / 300"
                    val mutedColor = AppColors.textSecondary
                    val counterSize = M0.b_2.engrave(11)
                    L.Z_2.honor(counter,
                        androidx.compose.foundation.layout.a_2.forge(
                            androidx.compose.foundation.layout.c_2.arbor(modifierRoot, 1.0f), 0.0f, 6f, 0.0f, 0.0f, 13),
                        mutedColor, counterSize, null, null, bodyFont, 0L, null, S0.g_2(6), 0L, 0, false, 0, 0, null,
                        null, composer, 3120, 0, 130480)
                    s.b_2.honor(composer, androidx.compose.foundation.layout.c_2.bandine(modifierRoot, textPadding))
                    val palette = support as TalkPalette
                    val onSubmit = action as O2.a_2
                    // subject is both the displayed text and the field value, and callback
                    // receives the edits. The text above therefore always mirrors what the field
                    // holds.
                    QuizWidgets.AnswerField(palette, subject as String, callback as O2.c_2, onSubmit, composer, 0)
                    val gap = 10f
                    s.b_2.honor(composer, androidx.compose.foundation.layout.c_2.bandine(modifierRoot, gap))
                    TalkWidgets.ShareRow(text, null, composer, 0)
                    val editWeight = M0.B_2.beryl
                    val editSize = M0.b_2.engrave(13)
                    val editTop = androidx.compose.foundation.layout.a_2.forge(
                        androidx.compose.foundation.layout.c_2.arbor(modifierRoot, 1.0f), 0.0f, gap, 0.0f, 0.0f, 13)
                    val editRadius = 12f
                    val editBackground = androidx.compose.foundation.a_2.honor(
                        M0.r_2.forge(editTop, z.e_2.casketine(editRadius)), palette.buttonBackground, rectangle)
                    impl.folio(1519538157)
                    // EditAnswersAction is rebuilt only when editState changed or the slot holds
                    // the marker.
                    val editState = target as O.d0_2
                    val editChanged = impl.coffer(editState)
                    var editAction = impl.garnetine()
                    if (editChanged || editAction === O.l_2.casketine) {
                        editAction = EditAnswersAction(editState, 0)
                        impl.orchard(editAction)
                    }
                    val onEdit = editAction as O2.a_2
                    impl.onyx(false)
                    val editButton = androidx.compose.foundation.layout.a_2.beryl(
                        androidx.compose.foundation.a_2.coffer(7, onEdit, editBackground, null, false), 0.0f,
                        editRadius, 1)
                    val centered = S0.g_2(3)
                    L.Z_2.honor("\u0418\u0437\u043c\u0435\u043d\u0438\u0442\u044c \u043e\u0442\u0432\u0435\u0442\u044b",
                        editButton, palette.buttonContent, editSize, null, editWeight, bodyFont, 0L, null, centered, 0L,
                        0, false, 0, 0, null, null, composer, 199686, 0, 130448)
                }
            }
            2 -> {
                val composer = composerArg as O.m_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as O.q_2).bezel()) {
                    (composer as O.q_2).fern()
                } else {
                    val questionIndex = action as O.f0_2
                    // The one-based position is used for progress. For example, index 2 of 5
                    // questions gives (2 + 1) / 5 = 0.6, and the last index gives 1.0.
                    val answered = (questionIndex.value as Number).toInt() + 1.0f
                    val session = subject as TalkSession
                    TalkWidgets.QuestionProgress(answered / session.questions.size, composer, 0)
                    val modifierRoot = a0.l_2.casketine
                    val fullWidth = androidx.compose.foundation.layout.c_2.arbor(modifierRoot, 1.0f)
                    val cornerRadius = 18f
                    val stackArea = androidx.compose.foundation.layout.a_2.forge(fullWidth, 0.0f, cornerRadius, 0.0f,
                        0.0f, 13)
                    val topStart = a0.b_2.brocadeine
                    val stackPolicy = s.n_2.bandine(topStart, false)
                    val impl = composer as O.q_2
                    val stackKey = impl.fern
                    val stackLocals = impl.olive()
                    val stackModifier = a0.a_2.brocadeine(composer, stackArea)
                    val nodeFactory = y0.j_2.honor
                    impl.tome()
                    if (impl.pearline) {
                        impl.forge(nodeFactory)
                    } else {
                        impl.sage()
                    }
                    val setPolicy = y0.j_2.coffer
                    O.d_2.tongs(composer, setPolicy, stackPolicy)
                    val setLocals = y0.j_2.bandine
                    O.d_2.tongs(composer, setLocals, stackLocals)
                    val setKeyHash = y0.j_2.drawerine
                    if (impl.pearline || impl.garnetine() != stackKey) {
                        A.f0_2.grace(stackKey, impl, stackKey, setKeyHash)
                    }
                    val setModifier = y0.j_2.brocadeine
                    O.d_2.tongs(composer, setModifier, stackModifier)
                    // Two translucent cards behind the question card make it look like a stack.
                    val backWidth = androidx.compose.foundation.layout.c_2.arbor(modifierRoot, 1.0f)
                    val cardHeight = 230f
                    val backCard = androidx.compose.foundation.layout.c_2.bandine(backWidth, cardHeight)
                    // The far card is offset by 8 on both axes with 0.5, and the near card by 4
                    // with 0.7. Both use stackColor and the same height of 230 as the front card.
                    val farShift = 8f
                    val farCard = M0.r_2.forge(androidx.compose.foundation.layout.a_2.coffer(backCard, farShift, farShift),
                        z.e_2.casketine(cornerRadius))
                    val palette = support as TalkPalette
                    val rectangle = h0.o_2.casketine
                    val stackColor = palette.stackColor
                    s.n_2.casketine(M0.b_2.fortitude(androidx.compose.foundation.a_2.honor(farCard, stackColor, rectangle),
                        0.5f), composer, 0)
                    val middleCard = androidx.compose.foundation.layout.c_2.bandine(
                        androidx.compose.foundation.layout.c_2.arbor(modifierRoot, 1.0f), cardHeight)
                    val nearShift = 4f
                    s.n_2.casketine(M0.b_2.fortitude(androidx.compose.foundation.a_2.honor(
                        M0.r_2.forge(androidx.compose.foundation.layout.a_2.coffer(middleCard, nearShift, nearShift),
                            z.e_2.casketine(cornerRadius)), stackColor, rectangle), 0.7f), composer, 0)
                    val frontCard = androidx.compose.foundation.a_2.honor(
                        M0.r_2.forge(androidx.compose.foundation.layout.c_2.bandine(
                            androidx.compose.foundation.layout.c_2.arbor(modifierRoot, 1.0f), cardHeight),
                            z.e_2.casketine(cornerRadius)), palette.cardBackground, rectangle)
                    val frontShape = z.e_2.casketine(cornerRadius)
                    val borderedCard = M0.s_2.oliveine(frontCard, 1f, palette.cardBorder, frontShape)
                    val cardPolicy = s.n_2.bandine(a0.b_2.claspine, false)
                    val cardKey = impl.fern
                    val cardLocals = impl.olive()
                    val cardModifier = a0.a_2.brocadeine(composer, borderedCard)
                    impl.tome()
                    if (impl.pearline) {
                        impl.forge(nodeFactory)
                    } else {
                        impl.sage()
                    }
                    O.d_2.tongs(composer, setPolicy, cardPolicy)
                    O.d_2.tongs(composer, setLocals, cardLocals)
                    if (impl.pearline || impl.garnetine() != cardKey) {
                        A.f0_2.grace(cardKey, impl, cardKey, setKeyHash)
                    }
                    O.d_2.tongs(composer, setModifier, cardModifier)
                    impl.folio(-888731096)
                    // ScreenLambdas(22) takes no inputs, so it is created once for this slot and
                    // then reused.
                    var transitionHolder = impl.garnetine()
                    val empty = O.l_2.casketine
                    if (transitionHolder === empty) {
                        transitionHolder = ScreenLambdas(22)
                        impl.orchard(transitionHolder)
                    }
                    val transition = transitionHolder as O2.c_2
                    impl.onyx(false)
                    val questionContent = W.b_2.honor(-1325236614, QuestionCardContent(1, palette), composer)
                    // The card content is passed together with target as String and the label
                    // "talk-question". The question text therefore drives what this call receives.
                    K0.e_2.casketine(target as String, null, transition, null, "talk-question", null, questionContent,
                        composer, 1597824, 42)
                    impl.onyx(true)
                    impl.onyx(true)
                    val actionsRow = androidx.compose.foundation.layout.a_2.forge(
                        androidx.compose.foundation.layout.c_2.arbor(modifierRoot, 1.0f), 0.0f, cornerRadius, 0.0f,
                        0.0f, 13)
                    val rowPolicy = s.n0_2.honor(s.i_2.drawerine(10f), a0.b_2.twill, composer, 54)
                    val rowKey = impl.fern
                    val rowLocals = impl.olive()
                    val rowModifier = a0.a_2.brocadeine(composer, actionsRow)
                    impl.tome()
                    if (impl.pearline) {
                        impl.forge(nodeFactory)
                    } else {
                        impl.sage()
                    }
                    O.d_2.tongs(composer, setPolicy, rowPolicy)
                    O.d_2.tongs(composer, setLocals, rowLocals)
                    if (impl.pearline || impl.garnetine() != rowKey) {
                        A.f0_2.grace(rowKey, impl, rowKey, setKeyHash)
                    }
                    O.d_2.tongs(composer, setModifier, rowModifier)
                    val buttonArea = s.p0_2.honor(modifierRoot, 1.0f)
                    val buttonPolicy = s.n_2.bandine(topStart, false)
                    val buttonKey = impl.fern
                    val buttonLocals = impl.olive()
                    val buttonModifier = a0.a_2.brocadeine(composer, buttonArea)
                    impl.tome()
                    if (impl.pearline) {
                        impl.forge(nodeFactory)
                    } else {
                        impl.sage()
                    }
                    O.d_2.tongs(composer, setPolicy, buttonPolicy)
                    O.d_2.tongs(composer, setLocals, buttonLocals)
                    if (impl.pearline || impl.garnetine() != buttonKey) {
                        A.f0_2.grace(buttonKey, impl, buttonKey, setKeyHash)
                    }
                    O.d_2.tongs(composer, setModifier, buttonModifier)
                    impl.folio(-888706885)
                    val sendState = callback as O.f0_2
                    val sendChanged = impl.coffer(sendState)
                    var sendAction = impl.garnetine()
                    if (sendChanged || sendAction === empty) {
                        sendAction = SendToChatAction(sendState, 21)
                        impl.orchard(sendAction)
                    }
                    val onSend = sendAction as O2.a_2
                    impl.onyx(false)
                    Buttons.PrimaryButton("\u041e\u0442\u043f\u0440\u0430\u0432\u0438\u0442\u044c \u0432 \u0447\u0430\u0442",
                        false, onSend, composer, 6, 2)
                    impl.onyx(true)
                    TalkWidgets.ShareRow(target as String, null, composer, 0)
                    impl.onyx(true)
                    val bodyFont = AppFonts.body
                    val nextWeight = M0.B_2.beryl
                    val nextSize = M0.b_2.engrave(13)
                    val nextTop = androidx.compose.foundation.layout.a_2.forge(
                        androidx.compose.foundation.layout.c_2.arbor(modifierRoot, 1.0f), 0.0f, 16f, 0.0f, 0.0f, 13)
                    val nextRadius = 12f
                    val nextBackground = androidx.compose.foundation.a_2.honor(
                        M0.r_2.forge(nextTop, z.e_2.casketine(nextRadius)), palette.buttonBackground, rectangle)
                    impl.folio(766569592)
                    // Session is compared with impl.claspine and the index state with impl.coffer.
                    // A change in either one rebuilds the next-question action.
                    val nextChanged = impl.coffer(questionIndex) or impl.claspine(session)
                    var nextAction = impl.garnetine()
                    if (nextChanged || nextAction === empty) {
                        nextAction = coil.decode.b_2(7, session, questionIndex)
                        impl.orchard(nextAction)
                    }
                    val onNext = nextAction as O2.a_2
                    impl.onyx(false)
                    val nextButton = androidx.compose.foundation.layout.a_2.beryl(
                        androidx.compose.foundation.a_2.coffer(7, onNext, nextBackground, null, false), 0.0f,
                        nextRadius, 1)
                    val centered = S0.g_2(3)
                    L.Z_2.honor("\u0421\u043b\u0435\u0434\u0443\u044e\u0449\u0438\u0439 \u0432\u043e\u043f\u0440\u043e\u0441",
                        nextButton, palette.buttonContent, nextSize, null, nextWeight, bodyFont, 0L, null, centered, 0L,
                        0, false, 0, 0, null, null, composer, 199686, 0, 130448)
                }
            }
            3 -> return assembledTextContent(scope, composerArg, changedArg)
            else -> {
                val composer = composerArg as O.m_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as O.q_2).bezel()) {
                    (composer as O.q_2).fern()
                } else {
                    val modifierRoot = a0.l_2.casketine
                    val fullWidth = androidx.compose.foundation.layout.c_2.arbor(modifierRoot, 1.0f)
                    val horizontalPadding = 16f
                    val smallGap = 4f
                    val headerCard = M0.r_2.forge(
                        androidx.compose.foundation.layout.a_2.villa(fullWidth, horizontalPadding, smallGap),
                        z.e_2.casketine(18f))
                    val white = h0.o_2.brocadeine(4294967295L)
                    val rectangle = h0.o_2.casketine
                    val header = androidx.compose.foundation.layout.a_2.villa(
                        androidx.compose.foundation.a_2.honor(headerCard, white, rectangle), horizontalPadding, 15f)
                    val centerHorizontally = a0.b_2.garnet
                    val columnPolicy = s.u_2.casketine(s.i_2.arbor, centerHorizontally, composer, 48)
                    val impl = composer as O.q_2
                    val columnKey = impl.fern
                    val columnLocals = impl.olive()
                    val columnModifier = a0.a_2.brocadeine(composer, header)
                    val nodeFactory = y0.j_2.honor
                    impl.tome()
                    if (impl.pearline) {
                        impl.forge(nodeFactory)
                    } else {
                        impl.sage()
                    }
                    val setPolicy = y0.j_2.coffer
                    O.d_2.tongs(composer, setPolicy, columnPolicy)
                    val setLocals = y0.j_2.bandine
                    O.d_2.tongs(composer, setLocals, columnLocals)
                    val setKeyHash = y0.j_2.drawerine
                    if (impl.pearline || impl.garnetine() != columnKey) {
                        A.f0_2.grace(columnKey, impl, columnKey, setKeyHash)
                    }
                    val setModifier = y0.j_2.brocadeine
                    O.d_2.tongs(composer, setModifier, columnModifier)
                    val center = a0.b_2.claspine
                    val avatarPolicy = s.n_2.bandine(center, false)
                    val avatarKey = impl.fern
                    val avatarLocals = impl.olive()
                    val avatarModifier = a0.a_2.brocadeine(composer, modifierRoot)
                    impl.tome()
                    if (impl.pearline) {
                        impl.forge(nodeFactory)
                    } else {
                        impl.sage()
                    }
                    O.d_2.tongs(composer, setPolicy, avatarPolicy)
                    O.d_2.tongs(composer, setLocals, avatarLocals)
                    if (impl.pearline || impl.garnetine() != avatarKey) {
                        A.f0_2.grace(avatarKey, impl, avatarKey, setKeyHash)
                    }
                    O.d_2.tongs(composer, setModifier, avatarModifier)
                    // A null record still renders the header, with no avatar, the name "?" and an
                    // empty email line.
                    val record = support as BandRecord?
                    val avatar = record?.avatar
                    val name = record?.name ?: "?"
                    val avatarSize = 80f
                    Avatars.Avatar(avatar, name, avatarSize, composer, 384)
                    impl.folio(-30319452)
                    val uploading = action as O.f0_2
                    // The overlay box exists only while uploading is true. Its impl.onyx(true)
                    // stays inside the branch, and the folio group around it closes on both paths.
                    if (uploading.value as Boolean) {
                        // Dims the avatar and shows a progress ring while the photo is uploading.
                        val overlay = androidx.compose.foundation.a_2.honor(
                            M0.r_2.forge(androidx.compose.foundation.layout.c_2.beryl(modifierRoot, avatarSize),
                                z.e_2.casketine), h0.s_2.arbor(h0.s_2.honor, 0.55f), rectangle)
                        val overlayPolicy = s.n_2.bandine(center, false)
                        val overlayKey = impl.fern
                        val overlayLocals = impl.olive()
                        val overlayModifier = a0.a_2.brocadeine(composer, overlay)
                        impl.tome()
                        if (impl.pearline) {
                            impl.forge(nodeFactory)
                        } else {
                            impl.sage()
                        }
                        O.d_2.tongs(composer, setPolicy, overlayPolicy)
                        O.d_2.tongs(composer, setLocals, overlayLocals)
                        if (impl.pearline || impl.garnetine() != overlayKey) {
                            A.f0_2.grace(overlayKey, impl, overlayKey, setKeyHash)
                        }
                        O.d_2.tongs(composer, setModifier, overlayModifier)
                        val progressColor = AppColors.accent
                        L.M_2.casketine(androidx.compose.foundation.layout.c_2.beryl(modifierRoot, 24f), progressColor,
                            2f, 0L, 0, composer, 390, 24)
                        impl.onyx(true)
                    }
                    impl.onyx(false)
                    impl.onyx(true)
                    val accent = AppColors.accent
                    val bodyFont = AppFonts.body
                    val changePhotoWeight = M0.B_2.fortitude
                    val changePhotoSize = M0.b_2.engrave(12)
                    // The change-photo link is not clickable while an upload is in progress, the
                    // same condition that shows the overlay.
                    val changePhotoEnabled = !(uploading.value as Boolean)
                    impl.folio(-566712209)
                    val launcher = subject as c.h_2
                    // PickPhotoAction is rebuilt only when the launcher instance changes.
                    val launcherChanged = impl.claspine(launcher)
                    var pickAction = impl.garnetine()
                    if (launcherChanged || pickAction === O.l_2.casketine) {
                        pickAction = PickPhotoAction(launcher, 0)
                        impl.orchard(pickAction)
                    }
                    val onPick = pickAction as O2.a_2
                    impl.onyx(false)
                    L.Z_2.honor("\u0418\u0417\u041c\u0415\u041d\u0418\u0422\u042c \u0424\u041e\u0422\u041e",
                        androidx.compose.foundation.layout.a_2.forge(
                            androidx.compose.foundation.a_2.coffer(6, onPick, modifierRoot, null, changePhotoEnabled),
                            0.0f, 9f, 0.0f, smallGap, 5),
                        accent, changePhotoSize, null, changePhotoWeight, bodyFont, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 199686, 0, 130960)
                    // A null message draws no box. A non-null message is drawn in colours chosen
                    // by callback's Boolean value.
                    val message = (target as O.f0_2).value as String?
                    impl.folio(-566708447)
                    if (message != null) {
                        val messageTop = androidx.compose.foundation.layout.a_2.forge(
                            androidx.compose.foundation.layout.c_2.arbor(modifierRoot, 1.0f), 0.0f, 6f, 0.0f, 0.0f, 13)
                        val messageRadius = 8f
                        val messageClip = M0.r_2.forge(messageTop, z.e_2.casketine(messageRadius))
                        // callback's value picks both the fill and the border colour, and the text
                        // colour below uses the same pair. All three must stay in step.
                        val succeeded = callback as O.f0_2
                        val messageBox = androidx.compose.foundation.layout.a_2.claspine(
                            M0.s_2.oliveine(
                                androidx.compose.foundation.a_2.honor(messageClip,
                                    h0.o_2.arbor(if (succeeded.value as Boolean) 439319899 else 447098692), rectangle),
                                1f,
                                if (succeeded.value as Boolean) h0.o_2.brocadeine(4281302363L)
                                else h0.o_2.brocadeine(4288032810L),
                                z.e_2.casketine(messageRadius)), 10f)
                        val messagePolicy = s.n_2.bandine(a0.b_2.brocadeine, false)
                        val messageKey = impl.fern
                        val messageLocals = impl.olive()
                        val messageModifier = a0.a_2.brocadeine(composer, messageBox)
                        impl.tome()
                        if (impl.pearline) {
                            impl.forge(nodeFactory)
                        } else {
                            impl.sage()
                        }
                        O.d_2.tongs(composer, setPolicy, messagePolicy)
                        O.d_2.tongs(composer, setLocals, messageLocals)
                        if (impl.pearline || impl.garnetine() != messageKey) {
                            A.f0_2.grace(messageKey, impl, messageKey, setKeyHash)
                        }
                        O.d_2.tongs(composer, setModifier, messageModifier)
                        val messageColor = if (succeeded.value as Boolean) h0.o_2.brocadeine(4281302363L)
                        else h0.o_2.brocadeine(4288032810L)
                        val messageSize = M0.b_2.engrave(12)
                        L.Z_2.honor(message, androidx.compose.foundation.layout.c_2.arbor(modifierRoot, 1.0f),
                            messageColor, messageSize, null, null, bodyFont, 0L, null, S0.g_2(3), 0L, 0, false, 0, 0,
                            null, null, composer, 3120, 0, 130480)
                        impl.onyx(true)
                    }
                    impl.onyx(false)
                    val email = record?.email
                    // A missing record or email gives an empty line, so the header keeps the same
                    // height.
                    val emailText = email ?: ""
                    val mutedColor = AppColors.textSecondary
                    val emailSize = M0.b_2.engrave(13)
                    L.Z_2.honor(emailText,
                        androidx.compose.foundation.layout.a_2.forge(modifierRoot, 0.0f, smallGap, 0.0f, 0.0f, 13),
                        mutedColor, emailSize, null, null, bodyFont, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 3120, 0, 130992)
                    impl.onyx(true)
                }
            }
