@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.quiz

import O.W0_2
import O.olive
import O.onyx
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.callbacks.StateSetterAction
import app.feed.ChatFeed
import app.profile.Avatars
import app.theme.AppColors
import app.theme.AppFonts
import tech.evrotia.deep.wire.ConvoDto

/**
 * Content lambdas of the gallery tabs, the answer editor, the question card, the assembled text,
 * the new message banner and the profile header; [kind] selects which one is rendered.
 */
class ChatScreenContent(
    @JvmField val subject: Any?,
    @JvmField val support: Any?,
    @JvmField val action: Any?,
    @JvmField val target: Any?,
    @JvmField val callback: Any?,
    @JvmField val kind: Int,
) : (Any?, Any?, Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    private fun newMessageContent(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        // A null partner id becomes 0. That matches no conversation with a positive partnerId and
        // leaves the banner not clickable.
        val partnerId = (target as MutableState<*>).value as Int?
        val selectedId = partnerId ?: 0
        // Only the first conversation with a matching partnerId is used. If none matches, the
        // banner shows the unread-chat icon and the fallback text instead of an avatar and name.
        val conversation = ((subject as ChatFeed).conversations as Iterable<*>)
            .firstOrNull { (it as ConvoDto).partnerId == selectedId } as ConvoDto?
        val modifierRoot = a0.l_2.casketine
        val bannerSize = androidx.compose.foundation.layout.c_2.twill(modifierRoot, 285f, 355f)
        val cornerRadius = 18f
        val bannerShape = z.e_2.casketine(cornerRadius)
        val primary = AppColors.primary
        val shadowed = M0.r_2.forge(
            M0.s_2.culetine(bannerSize, cornerRadius, bannerShape, h0.s_2.arbor(primary, 0.65f),
                h0.s_2.arbor(primary, 0.85f), 4), z.e_2.casketine(cornerRadius))
        val gradientColors = listOf(
            h0.s_2(h0.o_2.brocadeine(4211081215L)),
            h0.s_2(h0.o_2.brocadeine(4209830643L)),
        )
        val banner = M0.s_2.oliveine(
            androidx.compose.foundation.a_2.casketine(shadowed,
                h0.C_2(gradientColors, 0L, 9187343241974906880L, 0), null, 6), 1f, primary,
            z.e_2.casketine(cornerRadius))
        // hasPartner is passed to the click modifier of the banner, so ids of 0 or below leave it
        // false.
        val hasPartner = selectedId > 0
        val impl = composer
        impl.startReplaceGroup(893507003)
        val openChatState = support as MutableState<Any?>
        // OpenChatAction is rebuilt when openChatState, selectedId or visibleState changed, or
        // when the slot still holds the marker. In every other case the earlier instance is
        // reused.
        val partnerChanged = impl.changed(openChatState) or impl.changed(selectedId)
        val visibleState = action as MutableState<Any?>
        val openChanged = partnerChanged or impl.changed(visibleState)
        var openAction = impl.rememberedValue()
        val empty = O.l_2.casketine
        val dismissState = callback as MutableState<Any?>
        if (openChanged || openAction === empty) {
            openAction = OpenChatAction(selectedId, openChatState, visibleState, dismissState)
            impl.updateRememberedValue(openAction)
        }
        val onOpen = openAction as () -> Unit
        impl.onyx(false)
        // The click modifier is applied after the shadow, gradient and border, and the padding of
        // 13 is applied outside all of them.
        val clickableBanner = androidx.compose.foundation.layout.a_2.claspine(
            androidx.compose.foundation.a_2.coffer(6, onOpen, banner, null, hasPartner), 13f)
        val centerVertically = a0.b_2.twill
        val rowPolicy = s.u_2.honor(s.i_2.casketine, centerVertically, impl, 48)
        val rowKey = impl.compoundKeyHash
        val rowLocals = impl.olive()
        val rowModifier = a0.a_2.brocadeine(impl, clickableBanner)
        val nodeFactory = y0.j_2.honor
        impl.startReusableNode()
        // Every node in this file follows the same order: impl.startReusableNode(), then
        // impl.createNode(nodeFactory) or impl.useNode(), then the policy, locals, key hash and modifier
        // setters. Every impl.startReusableNode() is closed by impl.onyx(true), and every impl.startReplaceGroup(...) by
        // impl.onyx(false) on all paths. Keep these pairs intact when moving code.
        if (impl.inserting) {
            impl.createNode(nodeFactory)
        } else {
            impl.useNode()
        }
        val setPolicy = y0.j_2.coffer
        O.d_2.tongs(impl, setPolicy, rowPolicy)
        val setLocals = y0.j_2.bandine
        O.d_2.tongs(impl, setLocals, rowLocals)
        val setKeyHash = y0.j_2.drawerine
        // The key hash is written only when impl.inserting is true or the stored value differs from
        // rowKey. The other three setters are always called.
        if (impl.inserting || impl.rememberedValue() != rowKey) {
            A.f0_2.grace(rowKey, impl, rowKey, setKeyHash)
        }
        val setModifier = y0.j_2.brocadeine
        O.d_2.tongs(impl, setModifier, rowModifier)
        val avatarCircle = androidx.compose.foundation.a_2.honor(
            M0.r_2.forge(androidx.compose.foundation.layout.c_2.beryl(modifierRoot, 45f), z.e_2.casketine),
            h0.s_2.arbor(primary, 0.18f), h0.o_2.casketine)
        val avatarPolicy = s.n_2.bandine(a0.b_2.claspine, false)
        val avatarKey = impl.compoundKeyHash
        val avatarLocals = impl.olive()
        val avatarModifier = a0.a_2.brocadeine(impl, avatarCircle)
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(nodeFactory)
        } else {
            impl.useNode()
        }
        O.d_2.tongs(impl, setPolicy, avatarPolicy)
        O.d_2.tongs(impl, setLocals, avatarLocals)
        if (impl.inserting || impl.rememberedValue() != avatarKey) {
            A.f0_2.grace(avatarKey, impl, avatarKey, setKeyHash)
        }
        O.d_2.tongs(impl, setModifier, avatarModifier)
        // Both branches open and close their own impl.startReplaceGroup group, so switching between avatar and
        // icon keeps the group structure balanced.
        if (conversation != null) {
            impl.startReplaceGroup(1954583796)
            Avatars.Avatar(conversation.avatar, conversation.name, 41f, impl, 384)
            impl.onyx(false)
        } else {
            impl.startReplaceGroup(462600143)
            // The unread chat icon is built once and cached.
            var chatIcon = C2.A_2.olive
            // C2.A_2.olive is shared by every caller. Once it is set, the path below never runs
            // again in this process.
            if (chatIcon == null) {
                val builder = m0.e_2("Outlined.MarkChatUnread", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                val fill = h0.T_2(h0.s_2.honor)
                val path = W0_2(2)
                path.moveTo(22.0f, 6.98f)
                path.verticalLineTo(16.0f)
                path.curveToRelative(0.0f, 1.1f, -0.9f, 2.0f, -2.0f, 2.0f)
                path.horizontalLineTo(6.0f)
                path.lineToRelative(-4.0f, 4.0f)
                path.verticalLineTo(4.0f)
                path.curveToRelative(0.0f, -1.1f, 0.9f, -2.0f, 2.0f, -2.0f)
                path.horizontalLineToRelative(10.1f)
                path.curveTo(14.04f, 2.32f, 14.0f, 2.66f, 14.0f, 3.0f)
                path.reflectiveCurveToRelative(0.04f, 0.68f, 0.1f, 1.0f)
                path.horizontalLineTo(4.0f)
                path.verticalLineToRelative(12.0f)
                path.horizontalLineToRelative(16.0f)
                path.verticalLineTo(7.9f)
                path.curveTo(20.74f, 7.75f, 21.42f, 7.42f, 22.0f, 6.98f)
                path.close()
                path.moveTo(16.0f, 3.0f)
                path.curveToRelative(0.0f, 1.66f, 1.34f, 3.0f, 3.0f, 3.0f)
                path.reflectiveCurveToRelative(3.0f, -1.34f, 3.0f, -3.0f)
                path.reflectiveCurveToRelative(-1.34f, -3.0f, -3.0f, -3.0f)
                path.reflectiveCurveTo(16.0f, 1.34f, 16.0f, 3.0f)
                path.close()
                m0.e_2.casketine(builder, path.nodes, fill)
                chatIcon = builder.build()
                C2.A_2.olive = chatIcon
            }
            L.C_2.casketine(chatIcon, null, androidx.compose.foundation.layout.c_2.beryl(modifierRoot, 25f), primary,
                impl, 432, 0)
            impl.onyx(false)
        }
        impl.onyx(true)
        val textColumn = androidx.compose.foundation.layout.a_2.beryl(s.p0_2.honor(modifierRoot, 1.0f), 11f, 0.0f, 2)
        val columnPolicy = s.u_2.casketine(s.i_2.arbor, a0.b_2.onyx, impl, 0)
        val columnKey = impl.compoundKeyHash
        val columnLocals = impl.olive()
        val columnModifier = a0.a_2.brocadeine(impl, textColumn)
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(nodeFactory)
        } else {
            impl.useNode()
        }
        O.d_2.tongs(impl, setPolicy, columnPolicy)
        O.d_2.tongs(impl, setLocals, columnLocals)
        if (impl.inserting || impl.rememberedValue() != columnKey) {
            A.f0_2.grace(columnKey, impl, columnKey, setKeyHash)
        }
        O.d_2.tongs(impl, setModifier, columnModifier)
        val titleColor = AppColors.textPrimary
        val titleFont = AppFonts.display
        val titleWeight = M0.B_2.fortitude
        L.Z_2.honor("\u041d\u043e\u0432\u043e\u0435 \u0441\u043e\u043e\u0431\u0449\u0435\u043d\u0438\u0435!", null,
            titleColor, M0.b_2.engrave(15), null, titleWeight, titleFont, 0L, null, null, 0L, 0, false, 0, 0, null,
            null, impl, 199686, 0, 130962)
        // When no conversation matched, the second line shows the fixed prompt instead of a name.
        val name = conversation?.name
            ?: "\u041d\u0430\u0436\u043c\u0438\u0442\u0435, \u0447\u0442\u043e\u0431\u044b \u043e\u0442\u043a\u0440\u044b\u0442\u044c \u0434\u0438\u0430\u043b\u043e\u0433"
        val mutedColor = AppColors.textSecondary
        val bodyFont = AppFonts.body
        L.Z_2.honor(name, null, mutedColor, M0.b_2.spruce(12.5), null, null, bodyFont, 0L, null, null, 0L, 0, false,
            1, 0, null, null, impl, 3072, 3072, 122802)
        impl.onyx(true)
        val closeIcon = C2.o_2.olive()
        val closeSize = androidx.compose.foundation.layout.c_2.beryl(modifierRoot, 25f)
        impl.startReplaceGroup(-1459260117)
        // The dismiss action is created only while the slot holds the marker, because no input is
        // compared here.
        var dismissAction = impl.rememberedValue()
        if (dismissAction === empty) {
            dismissAction = StateSetterAction(dismissState, 26)
            impl.updateRememberedValue(dismissAction)
        }
        val onDismiss = dismissAction as () -> Unit
        impl.onyx(false)
        L.C_2.casketine(closeIcon, "\u0417\u0430\u043a\u0440\u044b\u0442\u044c",
            androidx.compose.foundation.layout.a_2.claspine(
                androidx.compose.foundation.a_2.coffer(7, onDismiss, closeSize, null, false), 2f),
            mutedColor, impl, 48, 0)
        impl.onyx(true)
        return Unit
    }

    /**
     * Dispatches on kind: 0 gallery tabs, 1 answer editor, 2 question card, 3 assembled text, 4
     * new message banner, and any other value the profile header. Each branch casts subject,
     * support, action, target and callback to its own types, so a mismatched constructor call
     * fails here with ClassCastException.
     */
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {
            4 -> return newMessageContent(scope, composerArg, changedArg)
            // Kinds 0-3 and the profile header wait in pending/ with their missing classes; here they draw nothing.
        }
        return Unit
    }
}
