// The kind-1 constructor, the assembled text (3) and the invoke branches for the answer editor (1) and the
// question card (2) of ChatScreenContent; the class, the gallery tabs (0), the new-message banner (4), the profile
// header (else) and the dispatch are in src/main/java/app/quiz/ChatScreenContent.kt.
package app.quiz

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import app.actions.SendToChatAction
import app.buttons.Buttons
import app.feed.ScreenLambdas
import app.talk.EditAnswersAction
import app.talk.RestartAction
import app.talk.TalkPalette
import app.talk.TalkSession
import app.talk.TalkWidgets
import app.theme.AppGradients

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

    /**
     * Draws the kind-3 card: target as the card text, a send button built from callback, a
     * ShareRow, and a restart button styled from subject and wired to support and action. In this
     * kind, subject is a TalkPalette and target is the String, which is the reverse of kind 1. A
     * field holding another type fails its cast with ClassCastException.
     */
    private fun assembledTextContent(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as O.m_2
        // changedArg must be a Number. Any other value fails this cast, and a fractional value is
        // truncated by toInt before the bit test.
        val changed = (changedArg as Number).toInt()
        // When the low bit of changed is clear, bit 4 is set and impl.bezel() is true, only
        // impl.fern() runs and nothing is drawn. For example, changed = 16 gives 16 and 0x11 = 16.
        if ((changed and 0x11) == 16 && (composer as O.ComposerEnds).bezel()) {
            (composer as O.ComposerEnds).fern()
        } else {
            // Every modifier chain in this method starts from the bare Modifier companion, so no
            // chain inherits padding, clipping or background from another.
            val modifierRoot = Modifier
            // The card spans the full width and has 8 of space above it. Clip, fill, border and
            // inner padding are then layered onto this chain in that order.
            val cardTop = androidx.compose.foundation.layout.PaddingBridge.padding(
                androidx.compose.foundation.layout.SizeBridge.fillMaxWidth(modifierRoot, 1.0f), 0.0f, 8f, 0.0f, 0.0f, 13)
            val cornerRadius = 18f
            // The clip comes before the background, so the RectangleShape fill is cut to the
            // rounded corners instead of drawing square ones.
            val clipped = M0.ClipBridge.clip(cardTop, z.ShapeBridge.RoundedCornerShape(cornerRadius))
            // The card colour is a fixed ARGB literal and is not taken from the TalkPalette.
            // Unlike the restart button, it does not change with the palette.
            val cardColor = Color(4294308585L)
            val rectangle = RectangleShape
            val filled = androidx.compose.foundation.BackgroundAndClickable.background(clipped, cardColor, rectangle)
            val primary = AppColors.primary
            // The border is drawn on top of the filled, clipped card. The 18 padding added
            // afterwards keeps the column content inside the bordered area.
            val card = androidx.compose.foundation.layout.PaddingBridge.padding(
                M0.ShadowAndBorder.border(filled, 1f, h0.ColorBridge.copy(primary, 0.3f), z.ShapeBridge.RoundedCornerShape(cornerRadius)),
                cornerRadius)
            val columnPolicy = s.ColumnBridge.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val impl = composer as O.ComposerEnds
            val columnKey = impl.fern
            val columnLocals = impl.olive()
            val columnModifier = a0.MaterializeBridge.materialize(composer, card)
            val nodeFactory = y0.ComposeUiNodeCompanion.Constructor
            // Each layout node here follows the same sequence: impl.tome, then
            // impl.forge(nodeFactory) when impl.pearline is true or impl.sage otherwise, then
            // setters for policy, locals, key hash and modifier in that order. The method calls
            // impl.tome three times and impl.onyx(true) three times, and these counts must stay
            // equal.
            impl.tome()
            if (impl.pearline) {
                impl.forge(nodeFactory)
            } else {
                impl.sage()
            }
            val setPolicy = y0.ComposeUiNodeCompanion.SetMeasurePolicy
            O.RuntimeBridge.set(composer, setPolicy, columnPolicy)
            val setLocals = y0.ComposeUiNodeCompanion.SetResolvedCompositionLocals
            O.RuntimeBridge.set(composer, setLocals, columnLocals)
            val setKeyHash = y0.ComposeUiNodeCompanion.SetCompositeKeyHash
            if (impl.pearline || impl.garnetine() != columnKey) {
                A.InlineSteps.setCompositeKeyHash(columnKey, impl, columnKey, setKeyHash)
            }
            val setModifier = y0.ComposeUiNodeCompanion.SetModifier
            O.RuntimeBridge.set(composer, setModifier, columnModifier)
            // Draws a bar 3 high filled with primary at alpha 0.5, with olive(modifierRoot, 46f)
            // supplying its other size.
            s.BoxBridge.casketine(
                androidx.compose.foundation.BackgroundAndClickable.background(
                    androidx.compose.foundation.layout.SizeBridge.height(
                        androidx.compose.foundation.layout.SizeBridge.olive(modifierRoot, 46f), 3f),
                    h0.ColorBridge.copy(primary, 0.5f), rectangle), composer, 6)
            val textColor = AppColors.textPrimary
            val bodyFont = AppFonts.body
            // The card text uses 15 sp with a 23 sp line height, one step larger than the 14/21
            // used by the kind-1 editor.
            val fontSize = M0.UnitsAndSaveable.sp(15)
            val lineHeight = M0.UnitsAndSaveable.sp(23)
            // The 14 of top padding separates the text from the accent bar drawn just above it.
            val textPadding = androidx.compose.foundation.layout.PaddingBridge.padding(modifierRoot, 0.0f, 14f, 0.0f, 0.0f, 13)
            // target must be a String here. It is used both as the card text and as the ShareRow
            // text below.
            L.TextBridge.Text(target as String, textPadding, textColor, fontSize, null, null, bodyFont, 0L, null, null,
                lineHeight, 0, false, 0, 0, null, null, composer, 1576368, 6, 129968)
            impl.onyx(true)
            val actionsWidth = androidx.compose.foundation.layout.SizeBridge.fillMaxWidth(modifierRoot, 1.0f)
            // sectionTop (16) is the top space for both the actions row and the restart button, so
            // the two gaps always match.
            val sectionTop = 16f
            val actionsRow = androidx.compose.foundation.layout.PaddingBridge.padding(actionsWidth, 0.0f, sectionTop, 0.0f, 0.0f, 13)
            // Row children are spaced by drawerine(10f) and centred vertically. The same policy
            // call with 54 appears in kind 2.
            val rowPolicy = s.RowBridge.rowMeasurePolicy(s.i_2.drawerine(10f), Alignment.CenterVertically, composer, 54)
            val rowKey = impl.fern
            val rowLocals = impl.olive()
            val rowModifier = a0.MaterializeBridge.materialize(composer, actionsRow)
            impl.tome()
            if (impl.pearline) {
                impl.forge(nodeFactory)
            } else {
                impl.sage()
            }
            O.RuntimeBridge.set(composer, setPolicy, rowPolicy)
            O.RuntimeBridge.set(composer, setLocals, rowLocals)
            if (impl.pearline || impl.garnetine() != rowKey) {
                A.InlineSteps.setCompositeKeyHash(rowKey, impl, rowKey, setKeyHash)
            }
            O.RuntimeBridge.set(composer, setModifier, rowModifier)
            // A weight of 1 inside the row gives the send button's box the width left over once
            // ShareRow, the row's other child, is measured.
            val buttonArea = s.RowScopeBridge.weight(modifierRoot, 1.0f)
            val buttonPolicy = s.BoxBridge.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val buttonKey = impl.fern
            val buttonLocals = impl.olive()
            val buttonModifier = a0.MaterializeBridge.materialize(composer, buttonArea)
            impl.tome()
            if (impl.pearline) {
                impl.forge(nodeFactory)
            } else {
                impl.sage()
            }
            O.RuntimeBridge.set(composer, setPolicy, buttonPolicy)
            O.RuntimeBridge.set(composer, setLocals, buttonLocals)
            if (impl.pearline || impl.garnetine() != buttonKey) {
                A.InlineSteps.setCompositeKeyHash(buttonKey, impl, buttonKey, setKeyHash)
            }
            O.RuntimeBridge.set(composer, setModifier, buttonModifier)
            impl.folio(-960478136)
            // SendToChatAction is rebuilt only when sendState changed or the slot is empty.
            val sendState = callback as O.f0_2
            val sendChanged = impl.coffer(sendState)
            var sendAction = impl.garnetine()
            // Composer.Empty is the marker a slot holds before anything has been stored in it. On
            // first composition, this check therefore always builds the action.
            val empty = Composer.Empty
            if (sendChanged || sendAction === empty) {
                // Kind 2 builds the same class from its own callback state but passes 21 instead
                // of 26, so the two send buttons are not interchangeable.
                sendAction = SendToChatAction(sendState, 26)
                impl.orchard(sendAction)
            }
            // The cached object is cast back to O2.a_2 because PrimaryButton takes that type.
            // SendToChatAction must therefore remain an O2.a_2.
            val onSend = sendAction as O2.a_2
            impl.onyx(false)
            // The label literal is identical to the send button label in kind 2.
            Buttons.PrimaryButton("\u041e\u0442\u043f\u0440\u0430\u0432\u0438\u0442\u044c \u0432 \u0447\u0430\u0442",
                false, onSend, composer, 6, 2)
            impl.onyx(true)
            // ShareRow receives the same target string shown in the card above, so the shared text
            // and the displayed text cannot diverge.
            TalkWidgets.ShareRow(target as String, null, composer, 0)
            impl.onyx(true)
            // Here subject is read as the palette, whereas kind 1 reads subject as the text string
            // and support as the palette.
            val palette = subject as TalkPalette
            val restartWeight = FontWeight.SemiBold
            val restartSize = M0.UnitsAndSaveable.sp(13)
            val restartTop = androidx.compose.foundation.layout.PaddingBridge.padding(
                androidx.compose.foundation.layout.SizeBridge.fillMaxWidth(modifierRoot, 1.0f), 0.0f, sectionTop, 0.0f, 0.0f, 13)
            val restartRadius = 12f
            // The restart area is clipped to radius 12 before it is filled with
            // palette.buttonBackground, giving the button rounded corners that follow the palette
            // colour.
            val restartBackground = androidx.compose.foundation.BackgroundAndClickable.background(
                M0.ClipBridge.clip(restartTop, z.ShapeBridge.RoundedCornerShape(restartRadius)), palette.buttonBackground, rectangle)
            impl.folio(-648936900)
            // In this kind, support holds an O.f0_2 state, while in kind 1 the same field holds
            // the palette. Field types depend on the kind.
            val resultState = support as O.f0_2
            val resultChanged = impl.coffer(resultState)
            val restartState = action as O.d0_2
            // The non-short-circuit or makes both impl.coffer calls run on every pass. Replacing
            // it with || would skip the restartState call whenever resultState reports a change.
            val restartChanged = resultChanged or impl.coffer(restartState)
            var restartAction = impl.garnetine()
            // RestartAction captures both resultState and restartState, so it is rebuilt when
            // either one changes.
            if (restartChanged || restartAction === empty) {
                // RestartAction takes the two states plus 0. It is stored in the slot so later
                // passes reuse it until either state changes.
                restartAction = RestartAction(resultState, restartState, 0)
                impl.orchard(restartAction)
            }
            val onRestart = restartAction as O2.a_2
            impl.onyx(false)
            // clickable wraps the already clipped and filled background, so the whole rounded area
            // responds to taps. The value 12 is reused from restartRadius as the button's padding.
            val restartButton = androidx.compose.foundation.layout.PaddingBridge.padding(
                androidx.compose.foundation.BackgroundAndClickable.clickable(7, onRestart, restartBackground, null, false), 0.0f,
                restartRadius, 1)
            // S0.g_2(3) is the alignment also used for the next-question and edit-answer labels.
            val centered = S0.g_2(3)
            // The restart label uses palette.buttonContent at 13 sp SemiBold with the shared
            // centred alignment, matching the edit and next-question buttons.
            L.TextBridge.Text("\u0421\u043e\u0431\u0440\u0430\u0442\u044c \u0437\u0430\u043d\u043e\u0432\u043e", restartButton,
                palette.buttonContent, restartSize, null, restartWeight, bodyFont, 0L, null, centered, 0L, 0, false,
                0, 0, null, null, composer, 1772550, 0, 130448)
        }
        // The method returns Unit in both cases, whether the skip path ran or the card was drawn.
        return Unit
    }

            /**
             * Kind 1 draws the answer editor. It shows a card with a divider strip and the current
             * text, then a character counter, the AnswerField, a ShareRow and an edit-answers
             * button. The field layout follows the kind-1 constructor.
             */
            1 -> {
                val composer = composerArg as O.m_2
                val changed = (changedArg as Number).toInt()
                // The skip rule is the same as in assembledTextContent: low bit clear, bit 4 set,
                // and impl.bezel() true.
                if ((changed and 0x11) == 16 && (composer as O.ComposerEnds).bezel()) {
                    (composer as O.ComposerEnds).fern()
                } else {
                    val modifierRoot = Modifier
                    // heightIn with 120 gives the text card a minimum height of 120 across the
                    // full width. The card is clipped to radius 16 before its white fill.
                    val textCard = M0.ClipBridge.clip(
                        androidx.compose.foundation.layout.SizeBridge.heightIn(
                            androidx.compose.foundation.layout.SizeBridge.fillMaxWidth(modifierRoot, 1.0f), 120f, 0.0f, 2),
                        z.ShapeBridge.RoundedCornerShape(16f))
                    val white = Color.White
                    val rectangle = RectangleShape
                    val filledCard = androidx.compose.foundation.BackgroundAndClickable.background(textCard, white, rectangle)
                    // The row places the divider strip and the text side by side, starting at the
                    // left and aligned to the top.
                    val rowPolicy = s.RowBridge.rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer, 0)
                    val impl = composer as O.ComposerEnds
                    val rowKey = impl.fern
                    val rowLocals = impl.olive()
                    val rowModifier = a0.MaterializeBridge.materialize(composer, filledCard)
                    val nodeFactory = y0.ComposeUiNodeCompanion.Constructor
                    impl.tome()
                    if (impl.pearline) {
                        impl.forge(nodeFactory)
                    } else {
                        impl.sage()
                    }
                    O.RuntimeBridge.set(composer, y0.ComposeUiNodeCompanion.SetMeasurePolicy, rowPolicy)
                    O.RuntimeBridge.set(composer, y0.ComposeUiNodeCompanion.SetResolvedCompositionLocals, rowLocals)
                    val setKeyHash = y0.ComposeUiNodeCompanion.SetCompositeKeyHash
                    if (impl.pearline || impl.garnetine() != rowKey) {
                        A.InlineSteps.setCompositeKeyHash(rowKey, impl, rowKey, setKeyHash)
                    }
                    O.RuntimeBridge.set(composer, y0.ComposeUiNodeCompanion.SetModifier, rowModifier)
                    // A strip 4 wide fills the row's height and is painted with the
                    // AppGradients.divider brush instead of a solid colour.
                    s.BoxBridge.casketine(
                        androidx.compose.foundation.BackgroundAndClickable.background(
                            androidx.compose.foundation.layout.SizeBridge.fillMaxHeight(
                                androidx.compose.foundation.layout.SizeBridge.olive(modifierRoot, 4f), 1.0f),
                            AppGradients.divider, null, 6), composer, 0)
                    val textColor = AppColors.textPrimary
                    val bodyFont = AppFonts.body
                    val fontSize = M0.UnitsAndSaveable.sp(14)
                    val lineHeight = M0.UnitsAndSaveable.sp(21)
                    val textPadding = 14f
                    val paddedText = androidx.compose.foundation.layout.PaddingBridge.padding(modifierRoot, textPadding)
                    L.TextBridge.Text(subject as String, paddedText, textColor, fontSize, null, null, bodyFont, 0L, null,
                        null, lineHeight, 0, false, 0, 0, null, null, composer, 3120, 6, 129968)
                    impl.onyx(true)
                    val text = subject as String
                    // Shows the length against 300, for example "42 / 300" for a 42-character
                    // text. This block only displays the count and does not shorten the text.
                    val counter = text.length.toString() + " / 300"
                    val mutedColor = AppColors.textSecondary
                    val counterSize = M0.UnitsAndSaveable.sp(11)
                    // The counter sits below the card with 6 of top space, at 11 sp in
                    // textSecondary, aligned with S0.g_2(6).
                    L.TextBridge.Text(counter,
                        androidx.compose.foundation.layout.PaddingBridge.padding(
                            androidx.compose.foundation.layout.SizeBridge.fillMaxWidth(modifierRoot, 1.0f), 0.0f, 6f, 0.0f, 0.0f, 13),
                        mutedColor, counterSize, null, null, bodyFont, 0L, null, S0.g_2(6), 0L, 0, false, 0, 0, null,
                        null, composer, 3120, 0, 130480)
                    s.b_2.honor(composer, androidx.compose.foundation.layout.SizeBridge.height(modifierRoot, textPadding))
                    // The palette comes from support and the submit action from action, the slots
                    // the kind-1 constructor fills with those arguments.
                    val palette = support as TalkPalette
                    val onSubmit = action as O2.a_2
                    // subject is both the displayed text and the field value, and callback
                    // receives the edits. The text above therefore always mirrors what the field
                    // holds.
                    QuizWidgets.AnswerField(palette, subject as String, callback as O2.c_2, onSubmit, composer, 0)
                    // gap (10) sets both the spacer before ShareRow and the top padding of the
                    // edit button.
                    val gap = 10f
                    s.b_2.honor(composer, androidx.compose.foundation.layout.SizeBridge.height(modifierRoot, gap))
                    // ShareRow is given the same subject string that the card and counter show.
                    TalkWidgets.ShareRow(text, null, composer, 0)
                    val editWeight = FontWeight.SemiBold
                    val editSize = M0.UnitsAndSaveable.sp(13)
                    val editTop = androidx.compose.foundation.layout.PaddingBridge.padding(
                        androidx.compose.foundation.layout.SizeBridge.fillMaxWidth(modifierRoot, 1.0f), 0.0f, gap, 0.0f, 0.0f, 13)
                    val editRadius = 12f
                    val editBackground = androidx.compose.foundation.BackgroundAndClickable.background(
                        M0.ClipBridge.clip(editTop, z.ShapeBridge.RoundedCornerShape(editRadius)), palette.buttonBackground, rectangle)
                    impl.folio(1519538157)
                    // EditAnswersAction is rebuilt only when editState changed or the slot holds
                    // the marker.
                    val editState = target as O.d0_2
                    val editChanged = impl.coffer(editState)
                    var editAction = impl.garnetine()
                    if (editChanged || editAction === Composer.Empty) {
                        // EditAnswersAction is built from editState and 0, then stored so later
                        // passes reuse it.
                        editAction = EditAnswersAction(editState, 0)
                        impl.orchard(editAction)
                    }
                    val onEdit = editAction as O2.a_2
                    impl.onyx(false)
                    val editButton = androidx.compose.foundation.layout.PaddingBridge.padding(
                        androidx.compose.foundation.BackgroundAndClickable.clickable(7, onEdit, editBackground, null, false), 0.0f,
                        editRadius, 1)
                    val centered = S0.g_2(3)
                    // The edit label is drawn inside the clickable, padded area of radius 12,
                    // centred, in palette.buttonContent.
                    L.TextBridge.Text("\u0418\u0437\u043c\u0435\u043d\u0438\u0442\u044c \u043e\u0442\u0432\u0435\u0442\u044b",
                        editButton, palette.buttonContent, editSize, null, editWeight, bodyFont, 0L, null, centered, 0L,
                        0, false, 0, 0, null, null, composer, 199686, 0, 130448)
                }
            }
            /**
             * Kind 2 draws the question card. It shows a progress bar, a stacked card whose
             * content animates with the question text, and a row with a send button and ShareRow,
             * followed by a next-question button. Here action is the index state, subject the
             * TalkSession, support the palette, target the question text and callback the send
             * state.
             */
            2 -> {
                val composer = composerArg as O.m_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as O.ComposerEnds).bezel()) {
                    (composer as O.ComposerEnds).fern()
                } else {
                    // questionIndex.value must hold a Number, or the cast on the next line fails.
                    val questionIndex = action as O.f0_2
                    // The one-based position is used for progress. For example, index 2 of 5
                    // questions gives (2 + 1) / 5 = 0.6, and the last index gives 1.0.
                    val answered = (questionIndex.value as Number).toInt() + 1.0f
                    val session = subject as TalkSession
                    TalkWidgets.QuestionProgress(answered / session.questions.size, composer, 0)
                    val modifierRoot = Modifier
                    val fullWidth = androidx.compose.foundation.layout.SizeBridge.fillMaxWidth(modifierRoot, 1.0f)
                    val cornerRadius = 18f
                    // The stack box reuses cornerRadius (18) as its top padding, so the gap above
                    // the cards equals their corner radius.
                    val stackArea = androidx.compose.foundation.layout.PaddingBridge.padding(fullWidth, 0.0f, cornerRadius, 0.0f,
                        0.0f, 13)
                    val topStart = Alignment.TopStart
                    val stackPolicy = s.BoxBridge.maybeCachedBoxMeasurePolicy(topStart, false)
                    val impl = composer as O.ComposerEnds
                    val stackKey = impl.fern
                    val stackLocals = impl.olive()
                    val stackModifier = a0.MaterializeBridge.materialize(composer, stackArea)
                    val nodeFactory = y0.ComposeUiNodeCompanion.Constructor
                    impl.tome()
                    if (impl.pearline) {
                        impl.forge(nodeFactory)
                    } else {
                        impl.sage()
                    }
                    val setPolicy = y0.ComposeUiNodeCompanion.SetMeasurePolicy
                    O.RuntimeBridge.set(composer, setPolicy, stackPolicy)
                    val setLocals = y0.ComposeUiNodeCompanion.SetResolvedCompositionLocals
                    O.RuntimeBridge.set(composer, setLocals, stackLocals)
                    val setKeyHash = y0.ComposeUiNodeCompanion.SetCompositeKeyHash
                    if (impl.pearline || impl.garnetine() != stackKey) {
                        A.InlineSteps.setCompositeKeyHash(stackKey, impl, stackKey, setKeyHash)
                    }
                    val setModifier = y0.ComposeUiNodeCompanion.SetModifier
                    O.RuntimeBridge.set(composer, setModifier, stackModifier)
                    // Two translucent cards behind the question card make it look like a stack.
                    val backWidth = androidx.compose.foundation.layout.SizeBridge.fillMaxWidth(modifierRoot, 1.0f)
                    // cardHeight (230) is applied to the far, near and front cards alike, which
                    // keeps the stack edges parallel.
                    val cardHeight = 230f
                    val backCard = androidx.compose.foundation.layout.SizeBridge.height(backWidth, cardHeight)
                    // The far card is offset by 8 on both axes with 0.5, and the near card by 4
                    // with 0.7. Both use stackColor and the same height of 230 as the front card.
                    val farShift = 8f
                    val farCard = M0.ClipBridge.clip(androidx.compose.foundation.layout.PaddingBridge.coffer(backCard, farShift, farShift),
                        z.ShapeBridge.RoundedCornerShape(cornerRadius))
                    val palette = support as TalkPalette
                    val rectangle = RectangleShape
                    val stackColor = palette.stackColor
                    // alpha wraps the clipped, filled card, so the 0.5 fades the whole card rather
                    // than only its colour.
                    s.BoxBridge.casketine(M0.UnitsAndSaveable.alpha(androidx.compose.foundation.BackgroundAndClickable.background(farCard, stackColor, rectangle),
                        0.5f), composer, 0)
                    val middleCard = androidx.compose.foundation.layout.SizeBridge.height(
                        androidx.compose.foundation.layout.SizeBridge.fillMaxWidth(modifierRoot, 1.0f), cardHeight)
                    val nearShift = 4f
                    s.BoxBridge.casketine(M0.UnitsAndSaveable.alpha(androidx.compose.foundation.BackgroundAndClickable.background(
                        M0.ClipBridge.clip(androidx.compose.foundation.layout.PaddingBridge.coffer(middleCard, nearShift, nearShift),
                            z.ShapeBridge.RoundedCornerShape(cornerRadius)), stackColor, rectangle), 0.7f), composer, 0)
                    // The front card is emitted after both back cards. Inside the Box it is
                    // therefore drawn on top of them.
                    val frontCard = androidx.compose.foundation.BackgroundAndClickable.background(
                        M0.ClipBridge.clip(androidx.compose.foundation.layout.SizeBridge.height(
                            androidx.compose.foundation.layout.SizeBridge.fillMaxWidth(modifierRoot, 1.0f), cardHeight),
                            z.ShapeBridge.RoundedCornerShape(cornerRadius)), palette.cardBackground, rectangle)
                    val frontShape = z.ShapeBridge.RoundedCornerShape(cornerRadius)
                    val borderedCard = M0.ShadowAndBorder.border(frontCard, 1f, palette.cardBorder, frontShape)
                    // The card box centres its content, so the animated question content sits in
                    // the middle of the 230-high card.
                    val cardPolicy = s.BoxBridge.maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                    val cardKey = impl.fern
                    val cardLocals = impl.olive()
                    val cardModifier = a0.MaterializeBridge.materialize(composer, borderedCard)
                    impl.tome()
                    if (impl.pearline) {
                        impl.forge(nodeFactory)
                    } else {
                        impl.sage()
                    }
                    O.RuntimeBridge.set(composer, setPolicy, cardPolicy)
                    O.RuntimeBridge.set(composer, setLocals, cardLocals)
                    if (impl.pearline || impl.garnetine() != cardKey) {
                        A.InlineSteps.setCompositeKeyHash(cardKey, impl, cardKey, setKeyHash)
                    }
                    O.RuntimeBridge.set(composer, setModifier, cardModifier)
                    impl.folio(-888731096)
                    // ScreenLambdas(22) takes no inputs, so it is created once for this slot and
                    // then reused.
                    var transitionHolder = impl.garnetine()
                    val empty = Composer.Empty
                    // Only the Composer.Empty check guards this slot, with no impl.coffer call, so
                    // the value stored on first composition is used for the life of the slot.
                    if (transitionHolder === empty) {
                        transitionHolder = ScreenLambdas(22)
                        impl.orchard(transitionHolder)
                    }
                    val transition = transitionHolder as O2.c_2
                    impl.onyx(false)
                    // QuestionCardContent is built from 1 and the palette on each pass, then
                    // passed through W.b_2.honor with a fixed key before being handed to
                    // AnimatedContent.
                    val questionContent = W.b_2.honor(-1325236614, QuestionCardContent(1, palette), composer)
                    // The card content is passed together with target as String and the label
                    // "talk-question". The question text therefore drives what this call receives.
                    K0.ScrollAndAnimatedContent.AnimatedContent(target as String, null, transition, null, "talk-question", null, questionContent,
                        composer, 1597824, 42)
                    // These two impl.onyx(true) calls follow the card box and the stack box. Kind
                    // 2 calls impl.tome four times and impl.onyx(true) four times.
                    impl.onyx(true)
                    impl.onyx(true)
                    // The actions row also uses cornerRadius (18) as its top padding, the same gap
                    // as above the stack.
                    val actionsRow = androidx.compose.foundation.layout.PaddingBridge.padding(
                        androidx.compose.foundation.layout.SizeBridge.fillMaxWidth(modifierRoot, 1.0f), 0.0f, cornerRadius, 0.0f,
                        0.0f, 13)
                    val rowPolicy = s.RowBridge.rowMeasurePolicy(s.i_2.drawerine(10f), Alignment.CenterVertically, composer, 54)
                    val rowKey = impl.fern
                    val rowLocals = impl.olive()
                    val rowModifier = a0.MaterializeBridge.materialize(composer, actionsRow)
                    impl.tome()
                    if (impl.pearline) {
                        impl.forge(nodeFactory)
                    } else {
                        impl.sage()
                    }
                    O.RuntimeBridge.set(composer, setPolicy, rowPolicy)
                    O.RuntimeBridge.set(composer, setLocals, rowLocals)
                    if (impl.pearline || impl.garnetine() != rowKey) {
                        A.InlineSteps.setCompositeKeyHash(rowKey, impl, rowKey, setKeyHash)
                    }
                    O.RuntimeBridge.set(composer, setModifier, rowModifier)
                    val buttonArea = s.RowScopeBridge.weight(modifierRoot, 1.0f)
                    val buttonPolicy = s.BoxBridge.maybeCachedBoxMeasurePolicy(topStart, false)
                    val buttonKey = impl.fern
                    val buttonLocals = impl.olive()
                    val buttonModifier = a0.MaterializeBridge.materialize(composer, buttonArea)
                    impl.tome()
                    if (impl.pearline) {
                        impl.forge(nodeFactory)
                    } else {
                        impl.sage()
                    }
                    O.RuntimeBridge.set(composer, setPolicy, buttonPolicy)
                    O.RuntimeBridge.set(composer, setLocals, buttonLocals)
                    if (impl.pearline || impl.garnetine() != buttonKey) {
                        A.InlineSteps.setCompositeKeyHash(buttonKey, impl, buttonKey, setKeyHash)
                    }
                    O.RuntimeBridge.set(composer, setModifier, buttonModifier)
                    impl.folio(-888706885)
                    val sendState = callback as O.f0_2
                    val sendChanged = impl.coffer(sendState)
                    var sendAction = impl.garnetine()
                    if (sendChanged || sendAction === empty) {
                        // The same action class as in kind 3 is built here, but with 21. It is
                        // rebuilt when callback's state changes.
                        sendAction = SendToChatAction(sendState, 21)
                        impl.orchard(sendAction)
                    }
                    val onSend = sendAction as O2.a_2
                    impl.onyx(false)
                    Buttons.PrimaryButton("\u041e\u0442\u043f\u0440\u0430\u0432\u0438\u0442\u044c \u0432 \u0447\u0430\u0442",
                        false, onSend, composer, 6, 2)
                    impl.onyx(true)
                    // ShareRow shares the current question text taken from target.
                    TalkWidgets.ShareRow(target as String, null, composer, 0)
                    impl.onyx(true)
                    val bodyFont = AppFonts.body
                    val nextWeight = FontWeight.SemiBold
                    val nextSize = M0.UnitsAndSaveable.sp(13)
                    // The next button's top padding is the literal 16, the same value that kind 3
                    // keeps in sectionTop.
                    val nextTop = androidx.compose.foundation.layout.PaddingBridge.padding(
                        androidx.compose.foundation.layout.SizeBridge.fillMaxWidth(modifierRoot, 1.0f), 0.0f, 16f, 0.0f, 0.0f, 13)
                    val nextRadius = 12f
                    val nextBackground = androidx.compose.foundation.BackgroundAndClickable.background(
                        M0.ClipBridge.clip(nextTop, z.ShapeBridge.RoundedCornerShape(nextRadius)), palette.buttonBackground, rectangle)
                    impl.folio(766569592)
                    // Session is compared with impl.claspine and the index state with impl.coffer.
                    // A change in either one rebuilds the next-question action.
                    val nextChanged = impl.coffer(questionIndex) or impl.claspine(session)
                    var nextAction = impl.garnetine()
                    if (nextChanged || nextAction === empty) {
                        // The next action is created by coil.decode.b_2 with 7, session and
                        // questionIndex. It is cast to O2.a_2 below, so it must be of that type.
                        nextAction = coil.decode.b_2(7, session, questionIndex)
                        impl.orchard(nextAction)
                    }
                    val onNext = nextAction as O2.a_2
                    impl.onyx(false)
                    val nextButton = androidx.compose.foundation.layout.PaddingBridge.padding(
                        androidx.compose.foundation.BackgroundAndClickable.clickable(7, onNext, nextBackground, null, false), 0.0f,
                        nextRadius, 1)
                    val centered = S0.g_2(3)
                    // The next-question label is styled like the restart and edit labels:
                    // palette.buttonContent, 13 sp SemiBold, centred.
                    L.TextBridge.Text("\u0421\u043b\u0435\u0434\u0443\u044e\u0449\u0438\u0439 \u0432\u043e\u043f\u0440\u043e\u0441",
                        nextButton, palette.buttonContent, nextSize, null, nextWeight, bodyFont, 0L, null, centered, 0L,
                        0, false, 0, 0, null, null, composer, 199686, 0, 130448)
                }
            }
            /**
             * Kind 3 hands the same three arguments to assembledTextContent and returns its Unit
             * directly, while branches 1 and 2 fall through.
             */
            3 -> return assembledTextContent(scope, composerArg, changedArg)
