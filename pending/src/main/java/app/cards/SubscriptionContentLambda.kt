// The topic-card (0) and greetings-panel (2) bodies of src/main/java/app/cards/SubscriptionContentLambda.kt, as first
// written. No caller builds either kind, and their classes (QuizCardColors, TripleClickAction, HeaderGradient, the
// CallbackAction of kind 13) are in no file, so they wait here; kinds 1 and 3 live in src.
package app.cards

import buttons.Buttons
import chips.Chips
import clicks.TripleClickAction
import feed.FlirtUiState
import flirt.FlirtComponents
import handlers.CallbackAction
import tech.evrotia.deep.wire.SafeResponse
import theme.AppColors
import theme.AppFonts

// One lambda class shared by several composable bodies; kind selects which one runs.
class SubscriptionContentLambda : O2.f_2 {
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
     * types don't match its kind. Kind 0 needs QuizCardColors plus two O.f0_2 values. Kind 2 needs
     * a FlirtUiState plus two O2.c_2 callbacks. Other kinds need a List<String>, a String? and an
     * O2.c_2.
     */
    constructor(arg0: Any?, arg1: Any?, arg2: Any?, kind: Int) {
        this.kind = kind
        this.first = arg0
        this.second = arg1
        this.third = arg2
    }

    /**
     * Always kind 1. The arguments are stored out of order: profileVm goes to second, which kind 1
     * reads back as the O.f0_2 for the unsubscribe action, and onNavigate goes to third, the
     * connect-plan button action.
     */
    constructor(it: SafeResponse?, onNavigate: O2.a_2, profileVm: O.f0_2) {
        this.kind = 1
        this.first = it
        this.third = onNavigate
        this.second = profileVm
    }

    /**
     * p2 must be an O.m_2 and p3 a Number. Every body returns the same unit value from B2.s_2.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val unit = B2.s_2.casketine
        val emptyValue = O.l_2.casketine
        when (kind) {
            0 -> {
                val composer = p2 as O.m_2
                val changed = (p3 as Number).toInt()
                // This check is true only when bit 0 of changed is clear and bit 4 is set, for
                // example changed = 16 or 18. Only then does bezel() get consulted, and if it is
                // true the body calls fern() and returns without building anything.
                if ((changed and 0x11) == 16) {
                    val skipComposer = composer as O.q_2
                    if (skipComposer.bezel()) {
                        skipComposer.fern()
                        return unit
                    }
                }
                // One card per entry of QuizCatalog.topics, built in list order. An empty list
                // produces no output but still returns unit.
                for (topic in QuizCatalog.topics) {
                    val modifier = a0.l_2.casketine
                    val cardModifier = androidx.compose.foundation.layout.a_2.forge(
                        androidx.compose.foundation.layout.c_2.arbor(modifier, 1.0f), 0.0f, 0.0f, 0.0f, 12f, 7,
                    )
                    val cornerRadius = 16f
                    val clipped = M0.r_2.forge(cardModifier, z.e_2.casketine(cornerRadius))
                    val colors = first as QuizCardColors
                    val rectangle = h0.o_2.casketine
                    val withBackground = androidx.compose.foundation.a_2.honor(clipped, colors.background, rectangle)
                    val shape = z.e_2.casketine(cornerRadius)
                    val bordered = M0.s_2.oliveine(withBackground, 1f, colors.border, shape)
                    val impl = composer as O.q_2
                    // folio(116477574) here is closed by onyx(false) once the click action has
                    // been read, before any node is opened.
                    impl.folio(116477574)
                    val selectionState = second as O.f0_2
                    // The click action is rebuilt when selectionState, the topic or dialogState
                    // reports a change, or when nothing was stored yet. Otherwise the stored
                    // TripleClickAction is reused, so it keeps the topic it was first built with.
                    val changedFirst = impl.coffer(selectionState) or impl.claspine(topic)
                    val dialogState = third as O.f0_2
                    val changedAny = changedFirst or impl.coffer(dialogState)
                    var remembered = impl.garnetine()
                    // Reference comparison against the O.l_2 value marks the slot as never filled.
                    // It must stay ===, because a stored action could compare equal by other
                    // means.
                    if (changedAny || remembered === emptyValue) {
                        remembered = TripleClickAction(topic, selectionState, dialogState, 4)
                        impl.orchard(remembered)
                    }
                    val onClick = remembered as O2.a_2
                    impl.onyx(false)
                    val clickable = androidx.compose.foundation.a_2.coffer(7, onClick, bordered, null, false)
                    val verticalArrangement = s.i_2.arbor
                    val horizontalAlignment = a0.b_2.onyx
                    val columnPolicy = s.u_2.casketine(verticalArrangement, horizontalAlignment, impl, 0)
                    val columnHash = impl.fern
                    val columnLocals = impl.olive()
                    val columnModifier = a0.a_2.brocadeine(impl, clickable)
                    val nodeFactory = y0.j_2.honor
                    // Every tome() in this body is later matched by exactly one onyx(true), in
                    // reverse order. The column opened here closes at the second of the two final
                    // onyx(true) calls. Adding or removing a child means keeping that count
                    // balanced.
                    impl.tome()
                    // The same sequence repeats for each node. The node factory goes through
                    // forge() when pearline is true and sage() runs otherwise. Measure policy,
                    // local map, composite hash and modifier are then applied in that fixed order.
                    if (impl.pearline) {
                        impl.forge(nodeFactory)
                    } else {
                        impl.sage()
                    }
                    val setMeasurePolicy = y0.j_2.coffer
                    O.d_2.tongs(impl, setMeasurePolicy, columnPolicy)
                    val setLocalMap = y0.j_2.bandine
                    O.d_2.tongs(impl, setLocalMap, columnLocals)
                    val setCompositeHash = y0.j_2.drawerine
                    // The composite hash setter runs on the pearline path, or when the value
                    // returned by garnetine() differs from the hash captured before tome().
                    // Capturing the hash after tome() would compare the wrong value.
                    if (impl.pearline || impl.garnetine() != columnHash) {
                        A.f0_2.grace(columnHash, impl, columnHash, setCompositeHash)
                    }
                    val setModifier = y0.j_2.brocadeine
                    O.d_2.tongs(impl, setModifier, columnModifier)
                    val headerSize = androidx.compose.foundation.layout.c_2.bandine(
                        androidx.compose.foundation.layout.c_2.arbor(modifier, 1.0f), 52f,
                    )
                    // The header is 52 wide-matching units tall and uses the GOLD_SKY colors
                    // whatever the card colors are. Only the body below it follows QuizCardColors.
                    val gradientColors = HeaderGradient.GOLD_SKY.colors
                    val header = androidx.compose.foundation.a_2.casketine(
                        headerSize,
                        h0.C_2(gradientColors, 0L, 9187343241974906880L, 0), null, 6,
                    )
                    val boxPolicy = s.n_2.bandine(a0.b_2.drawerine, false)
                    val boxHash = impl.fern
                    val boxLocals = impl.olive()
                    val boxModifier = a0.a_2.brocadeine(impl, header)
                    impl.tome()
                    if (impl.pearline) {
                        impl.forge(nodeFactory)
                    } else {
                        impl.sage()
                    }
                    O.d_2.tongs(impl, setMeasurePolicy, boxPolicy)
                    O.d_2.tongs(impl, setLocalMap, boxLocals)
                    if (impl.pearline || impl.garnetine() != boxHash) {
                        A.f0_2.grace(boxHash, impl, boxHash, setCompositeHash)
                    }
                    O.d_2.tongs(impl, setModifier, boxModifier)
                    val boxScope = androidx.compose.foundation.layout.b_2.casketine
                    val emoji = topic.emoji
                    val emojiSize = M0.b_2.engrave(24)
                    val innerPadding = 14f
                    L.Z_2.honor(
                        emoji,
                        androidx.compose.foundation.layout.a_2.forge(modifier, innerPadding, 0.0f, 0.0f, 0.0f, 14), 0L,
                        emojiSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 3120, 0,
                        131060,
                    )
                    // The count is plain interpolation, for example 12 questions gives "12
                    // вопросов". The same word form is used for every count.
                    val questionCount = "${topic.questions.size} вопросов"
                    val countColor = h0.s_2.arbor(h0.s_2.arbor, 0.85f)
                    val bodyFont = AppFonts.body
                    val countWeight = M0.B_2.beryl
                    val countSize = M0.b_2.engrave(11)
                    L.Z_2.honor(
                        questionCount,
                        androidx.compose.foundation.layout.a_2.forge(
                            boxScope.align(modifier, a0.b_2.villa),
                            0.0f, 0.0f, innerPadding, 0.0f, 11,
                        ),
                        countColor, countSize, null, countWeight, bodyFont, 0L, null, null,
                        0L, 0, false, 0, 0, null, null, impl, 200064, 0, 130960,
                    )
                    // Closes the header box opened above. The emoji and count are its only
                    // children: the emoji at the start with 14 left padding, the count aligned
                    // with 14 right padding.
                    impl.onyx(true)
                    val textPadding = androidx.compose.foundation.layout.a_2.claspine(modifier, innerPadding)
                    val textPolicy = s.u_2.casketine(verticalArrangement, horizontalAlignment, impl, 0)
                    val textHash = impl.fern
                    val textLocals = impl.olive()
                    val textModifier = a0.a_2.brocadeine(impl, textPadding)
                    impl.tome()
                    if (impl.pearline) {
                        impl.forge(nodeFactory)
                    } else {
                        impl.sage()
                    }
                    O.d_2.tongs(impl, setMeasurePolicy, textPolicy)
                    O.d_2.tongs(impl, setLocalMap, textLocals)
                    if (impl.pearline || impl.garnetine() != textHash) {
                        A.f0_2.grace(textHash, impl, textHash, setCompositeHash)
                    }
                    O.d_2.tongs(impl, setModifier, textModifier)
                    val headingFont = AppFonts.heading
                    val titleWeight = M0.B_2.fortitude
                    val titleSize = M0.b_2.engrave(16)
                    L.Z_2.honor(
                        topic.title, null, colors.titleColor, titleSize, null, titleWeight, headingFont, 0L, null, null, 0L,
                        0, false, 0, 0, null, null, impl, 199680, 0, 130962,
                    )
                    val descriptionSize = M0.b_2.spruce(12.5)
                    val descriptionPadding = androidx.compose.foundation.layout.a_2.forge(modifier, 0.0f, 3f, 0.0f, 0.0f, 13)
                    L.Z_2.honor(
                        topic.description, descriptionPadding, colors.descriptionColor, descriptionSize, null, null,
                        bodyFont, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 3120, 0, 130992,
                    )
                    // Closes the text column.
                    impl.onyx(true)
                    // Closes the card column, leaving the node stack balanced before the next
                    // topic.
                    impl.onyx(true)
                }
                return unit
            }
            2 -> {
                val composer = p2 as O.m_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val skipComposer = composer as O.q_2
                    if (skipComposer.bezel()) {
                        skipComposer.fern()
                        return unit
                    }
                }
                // Only flirtRemaining is read from the limits. items and selection are passed
                // through unchanged.
                val state = first as FlirtUiState
                val flirtRemaining = state.limits.flirtRemaining
                val impl = composer as O.q_2
                impl.folio(1868892798)
                val onResult = third as O2.c_2
                // The result callback is wrapped once in a CallbackAction and reused until
                // onResult itself reports a change. onSelect is passed straight through without a
                // remembered wrapper.
                val callbackChanged = impl.coffer(onResult)
                var remembered = impl.garnetine()
                if (callbackChanged || remembered === emptyValue) {
                    remembered = CallbackAction(13, onResult)
                    impl.orchard(remembered)
                }
                val onClick = remembered as O2.a_2
                impl.onyx(false)
                val onSelect = second as O2.c_2
                FlirtComponents.flirtPanel(flirtRemaining, state.items, state.selection, onSelect, onClick, false, impl, 0)
                return unit
            }
        }
    }
}
