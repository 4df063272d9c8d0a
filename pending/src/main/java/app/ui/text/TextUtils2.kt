package app.ui.text

import A.f0_2
import A.m0_2
import L.Z_2
import M0.B_2
import M0.C_2
import M0.b_2
import M0.c_2
import M0.p_2
import M0.s_2
import M0.t_2
import O.X0_2
import O.X_2
import O.q0_2
import O.u0_2
import actions.StateAction
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.os.Parcelable
import androidx.compose.foundation.layout.FillElement
import articles.Article
import articles.ArticleData
import articles.MarkReadEffect
import articles.ReadArticles
import h0.Q_2
import p.W_2
import s.n0_2
import s.o0_2
import s.p0_2
import screens.ScreenRestart
import theme.Fonts
import theme.Palette
import java.io.FileInputStream
import java.io.IOException
import java.io.Serializable
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import java.util.Collections
import kotlin.coroutines.coroutineContext

abstract class TextUtils2 {
    abstract fun parseResult(intent: Intent?, resultCode: Int): Any?
    abstract fun immediateResult(context: Context?, str: String?): m0_2?
    abstract fun createIntent(context: Context?, str: String?): Intent?

    companion object {
        const val encodedVersion: Int = 66305

        @JvmStatic
        fun emojiConsistencySet(): Set<*> {
            // Any failure during the reflective lookup or call ends in the catch below, so callers
            // always get a set and never an exception.
            return try {
                val invoke: Any? = Class.forName("android.text.EmojiConsistency")
                    .getMethod("getEmojiConsistencySet")
                    .invoke(null)
                if (invoke == null) {
                    return Collections.emptySet<Any>()
                }
                val checkNotNull: Set<*> = invoke as Set<*>
                // The result is all-or-nothing: one element that is not an IntArray makes the
                // whole result empty.
                for (next in checkNotNull) {
                    if (next !is IntArray) {
                        return Collections.emptySet<Any>()
                    }
                }
                checkNotNull
            } catch (th: Throwable) {
                Collections.emptySet<Any>()
            }
        }

        @JvmStatic
        fun menuArea(
            state: o.m_2,
            onDismiss: O2.a_2,
            menuItems: O2.c_2,
            modifier: a0.o_2?,
            enabled: Boolean,
            content: W.a_2,
            composer: O.m_2,
            changed: Int,
            defaults: Int
        ) {
            val q = composer as O.q_2
            q.octavo(-84584070)
            // Each argument owns a three-bit slot in changed. If the caller left the slot empty,
            // it is filled here with 4 when q.coffer or q.claspine reports a difference and with 2
            // when it does not.
            var dirty: Int = if ((changed and 6) == 0) {
                (if (q.coffer(state)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (q.claspine(onDismiss)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (q.claspine(menuItems)) 256 else 128)
            }
            // 0xc00 is the modifier slot. It is always marked without being compared, because the
            // body replaces the modifier with its own.
            var dirtyAll = dirty or 0xc00
            val enabledDefault = defaults and 0x10
            // With the defaults bit 0x10 set, enabled is not compared. 0x6c00 marks both the
            // modifier slot and the enabled slot as settled.
            if (enabledDefault != 0) {
                dirtyAll = dirty or 0x6c00
            } else if ((changed and 0x6000) == 0) {
                dirtyAll = dirtyAll or (if (q.drawerine(enabled)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirtyAll = dirtyAll or (if (q.claspine(content)) 131072 else 65536)
            }
            var isEnabled = enabled
            val usedModifier: a0.o_2?
            if ((0x12493 and dirtyAll) == 74898 && q.bezel()) {
                q.fern()
                usedModifier = modifier
            } else {
                val empty = a0.l_2.casketine
                if (enabledDefault != 0) {
                    isEnabled = true
                }
                val boxModifier: a0.o_2 =
                    if (isEnabled) s0.t_2.casketine(empty, o.f_2.casketine, o.d_2(state, null)) else empty
                val measurePolicy: w0.H = s.n_2.bandine(a0.b_2.brocadeine, true)
                val hash = q.fern
                val locals: q0_2 = q.olive()
                val materialized: a0.o_2 = a0.a_2.brocadeine(q, boxModifier)
                val factory: y0.i_2 = y0.j_2.honor
                q.tome()
                if (q.pearline) {
                    q.forge(factory)
                } else {
                    q.sage()
                }
                O.d_2.tongs(q, y0.j_2.coffer, measurePolicy)
                O.d_2.tongs(q, y0.j_2.bandine, locals)
                val setHash: y0.h_2 = y0.j_2.drawerine
                if (q.pearline || q.garnetine() != hash) {
                    f0_2.grace(hash, q, hash, setHash)
                }
                O.d_2.tongs(q, y0.j_2.brocadeine, materialized)
                content.invoke(q, (dirtyAll shr 15) and 0xe)
                // Bits 1–6 carry over the state and onDismiss flags. Shifting left by 3 moves the
                // menuItems flags (256/128) into menu's menuItems slot (2048/1024). For example,
                // 256 shl 3 = 2048.
                menu(state, onDismiss, null, menuItems, q, (dirtyAll and 0x7e) or ((dirtyAll shl 3) and 0x1c00))
                q.onyx(true)
                usedModifier = empty
            }
            // The recorded lambda reruns this function with the original changed and defaults
            // values and the modifier that was actually used. It must get the same arguments as
            // the call above.
            val scope: u0_2? = q.grace()
            if (scope != null) {
                scope.brocadeine = l.s_2(state, onDismiss, menuItems, usedModifier, isEnabled, content, changed, defaults)
            }
        }

        // Puts the value into the upper 32 bits, leaving the lower half zero.
        @JvmStatic
        fun packUpper(position: Int): Long {
            return (position.toLong() shl 32) or (0L and 0xffffffffL)
        }

        @JvmStatic
        fun checkRadix(radix: Int) {
            // The valid range is 2 to 36 inclusive. Both 1 and 37 throw.
            if (2 > radix || radix >= 37) {
                throw IllegalArgumentException(
                    f0_2.garnet(radix, "radix ", " was not in valid range ")
                        .append(T2.d_2(2, 36, 1)).toString()
                )
            }
        }

        @JvmStatic
        fun fiveBits(value: Int, shift: Int): Int = (value shr shift) and 0x1f

        @JvmStatic
        fun densityOf(context: Context): T0.d_2 {
            // When the lookup for fontScale returns null, T0.l_2(fontScale) is used instead.
            val fontScale = context.resources.configuration.fontScale
            return T0.d_2(
                context.resources.displayMetrics.density,
                fontScale,
                U0.b_2.casketine(fontScale) ?: T0.l_2(fontScale)
            )
        }

        @JvmStatic
        fun titleWeight(): B_2 = B_2.beryl

        @JvmStatic
        fun mapUri(context: Context, input: Uri): MappedByteBuffer? {
            val contentResolver: ContentResolver = context.contentResolver
            try {
                // A provider that returns no descriptor gives null, just as an IOException does.
                // FileNotFoundException is an IOException, so a missing file also yields null.
                val description: ParcelFileDescriptor =
                    contentResolver.openFileDescriptor(input, "r", null) ?: return null
                // The descriptor and the stream are closed right after mapping. A MappedByteBuffer
                // stays valid after its channel is closed.
                return description.use {
                    FileInputStream(description.fileDescriptor).use { stream ->
                        val channel: FileChannel = stream.channel
                        val size = channel.size()
                        // The whole file is mapped from offset 0. FileChannel.map throws
                        // IllegalArgumentException for sizes above Integer.MAX_VALUE, and that
                        // exception is not caught here.
                        channel.map(FileChannel.MapMode.READ_ONLY, 0L, size)
                    }
                }
            } catch (unused: IOException) {
                return null
            }
        }

        @JvmStatic
        fun tipsScreen(changed: Int, composer: O.m_2) {
            val q = composer as O.q_2
            q.octavo(-901597634)
            if (changed == 0 && q.bezel()) {
                q.fern()
            } else {
                val categoryKeys = arrayOf<Any>()
                q.folio(802796703)
                // Each remembered slot is created only when the stored value is the empty marker.
                // After that the same object is returned on every recomposition.
                var categoryInit = q.garnetine()
                val empty: X_2 = O.l_2.casketine
                if (categoryInit === empty) {
                    categoryInit = coil.b_2(12)
                    q.orchard(categoryInit)
                }
                val categoryFactory = categoryInit as O2.a_2
                q.onyx(false)
                val selectedCategory: X0_2 = b_2.polishine(categoryKeys, null, categoryFactory, q, 3072, 6) as O.f0_2
                val articleKeys = arrayOf<Any>()
                q.folio(802798823)
                var articleInit = q.garnetine()
                if (articleInit === empty) {
                    articleInit = coil.b_2(13)
                    q.orchard(articleInit)
                }
                val articleFactory = articleInit as O2.a_2
                q.onyx(false)
                val selectedArticle = b_2.polishine(articleKeys, null, articleFactory, q, 3072, 6) as O.f0_2
                q.folio(802800412)
                var readInit = q.garnetine()
                // The read ids are loaded once, when the slot is first filled. Later
                // recompositions reuse the stored state and do not reload.
                if (readInit === empty) {
                    readInit = O.d_2.foyer(ReadArticles.load(), X_2.villa)
                    q.orchard(readInit)
                }
                val readIds = readInit as O.f0_2
                q.onyx(false)
                // An id that matches no article yields null, and the list is shown instead of a
                // detail page.
                val value = selectedArticle.value as String?
                val article: Article? = if (value != null) {
                    ArticleData.articles.firstOrNull { it.id == value }
                } else {
                    null
                }
                q.folio(802806454)
                val alignStart: a0.e_2 = a0.b_2.onyx
                val base = a0.l_2.casketine
                if (article != null) {
                    // Article detail
                    val fillWidth: FillElement = androidx.compose.foundation.layout.c_2.arbor
                    val columnModifier: a0.o_2 = androidx.compose.foundation.layout.a_2.beryl(
                        s.b_2.beryl(s.b_2.fortitude(fillWidth)), 16f, 0.0f, 2
                    )
                    val top: s.c_2 = s.i_2.arbor
                    val columnPolicy: s.w_2 = s.u_2.casketine(top, alignStart, q, 0)
                    val hash = q.fern
                    val locals: q0_2 = q.olive()
                    val materialized: a0.o_2 = a0.a_2.brocadeine(q, columnModifier)
                    val factory: y0.i_2 = y0.j_2.honor
                    q.tome()
                    if (q.pearline) {
                        q.forge(factory)
                    } else {
                        q.sage()
                    }
                    val setPolicy: y0.h_2 = y0.j_2.coffer
                    O.d_2.tongs(q, setPolicy, columnPolicy)
                    val setLocals: y0.h_2 = y0.j_2.bandine
                    O.d_2.tongs(q, setLocals, locals)
                    val setHash: y0.h_2 = y0.j_2.drawerine
                    if (q.pearline || q.garnetine() != hash) {
                        f0_2.grace(hash, q, hash, setHash)
                    }
                    val setModifier: y0.h_2 = y0.j_2.brocadeine
                    O.d_2.tongs(q, setModifier, materialized)
                    val category = article.category
                    q.folio(485189147)
                    val changedArticle = q.coffer(selectedArticle)
                    var back = q.garnetine()
                    // The back action is rebuilt when selectedArticle changes, so it always clears
                    // the current state object.
                    if (changedArticle || back === empty) {
                        back = StateAction(selectedArticle, 4)
                        q.orchard(back)
                    }
                    val onBack = back as O2.a_2
                    q.onyx(false)
                    s_2.brocadeine(
                        0, q, onBack, category,
                        "${article.readMinutes} \u043c\u0438\u043d \u0447\u0442\u0435\u043d\u0438\u044f"
                    )
                    val bodyModifier: a0.o_2 = androidx.compose.foundation.layout.a_2.forge(
                        K0.e_2.patina(fillWidth, K0.e_2.lusterine(q)), 0.0f, 0.0f, 0.0f, 24f, 7
                    )
                    val bodyPolicy: s.w_2 = s.u_2.casketine(top, alignStart, q, 0)
                    val bodyHash = q.fern
                    val bodyLocals: q0_2 = q.olive()
                    val bodyMaterialized: a0.o_2 = a0.a_2.brocadeine(q, bodyModifier)
                    q.tome()
                    if (q.pearline) {
                        q.forge(factory)
                    } else {
                        q.sage()
                    }
                    O.d_2.tongs(q, setPolicy, bodyPolicy)
                    O.d_2.tongs(q, setLocals, bodyLocals)
                    if (q.pearline || q.garnetine() != bodyHash) {
                        f0_2.grace(bodyHash, q, bodyHash, setHash)
                    }
                    O.d_2.tongs(q, setModifier, bodyMaterialized)
                    val title = article.title
                    val ink = Palette.ink
                    val display: t_2 = Fonts.display
                    val bold: B_2 = B_2.fortitude
                    Z_2.honor(
                        title, null, ink, b_2.engrave(22), null, bold, display, 0L, null, null,
                        b_2.engrave(29), 0, false, 0, 0, null, null, q, 199680, 6, 129938
                    )
                    q.folio(-133396625)
                    article.paragraphs.forEachIndexed { index, paragraph ->
                        val color = if (index == 0) Palette.ink else h0.s_2.arbor(Palette.ink, 0.9f)
                        val body: t_2 = Fonts.body
                        val fontSize = b_2.engrave(15)
                        val lineHeight = b_2.engrave(23)
                        Z_2.honor(
                            paragraph,
                            androidx.compose.foundation.layout.a_2.forge(
                                base, 0.0f, if (index == 0) 12f else 10f, 0.0f, 0.0f, 13
                            ),
                            color, fontSize, null, null, body, 0L, null, null, lineHeight, 0, false, 0, 0,
                            null, null, q, 3072, 6, 129968
                        )
                    }
                    q.onyx(false)
                    val muted = Palette.muted
                    val body: t_2 = Fonts.body
                    val footnoteSize = b_2.spruce(11.5)
                    Z_2.honor(
                        "\u00abExample\u00bb \u00b7 app.example",
                        androidx.compose.foundation.layout.a_2.forge(base, 0.0f, 18f, 0.0f, 0.0f, 13), muted,
                        footnoteSize, null, null, body, 0L, null, null, 0L, 0, false, 0, 0, null, null, q, 3126, 0,
                        130992
                    )
                    // Two onyx(true) calls close the inner body column and the outer column, in
                    // the reverse order of how they were opened.
                    q.onyx(true)
                    q.onyx(true)
                    val articleId = article.id
                    q.folio(802845369)
                    val changedRead = q.claspine(article)
                    var effect = q.garnetine()
                    // The effect object is replaced whenever a different article is shown. It is
                    // then keyed on articleId, so each article gets its own run.
                    if (changedRead || effect === empty) {
                        effect = MarkReadEffect(article, readIds, null)
                        q.orchard(effect)
                    }
                    val markRead = effect as O2.e_2
                    q.onyx(false)
                    O.d_2.bandine(q, markRead, articleId)
                    q.onyx(false)
                    // The detail branch returns here, so it must register its own restart
                    // (ScreenRestart with 2). The list path registers ScreenRestart with 3 at the
                    // end.
                    val scope: u0_2? = q.grace()
                    if (scope != null) {
                        scope.brocadeine = ScreenRestart(changed, 2)
                    }
                    return
                }
                // Article list
                val readState: X0_2 = readIds
                q.onyx(false)
                val screenModifier: a0.o_2 = K0.e_2.patina(
                    s.b_2.fortitude(androidx.compose.foundation.layout.c_2.arbor),
                    K0.e_2.lusterine(q)
                )
                val edge = 16f
                val paddedModifier: a0.o_2 = androidx.compose.foundation.layout.a_2.beryl(screenModifier, edge, 0.0f, 2)
                val top: s.c_2 = s.i_2.arbor
                val columnPolicy: s.w_2 = s.u_2.casketine(top, alignStart, q, 0)
                val hash = q.fern
                val locals: q0_2 = q.olive()
                val materialized: a0.o_2 = a0.a_2.brocadeine(q, paddedModifier)
                val factory: y0.i_2 = y0.j_2.honor
                q.tome()
                if (q.pearline) {
                    q.forge(factory)
                } else {
                    q.sage()
                }
                val setPolicy: y0.h_2 = y0.j_2.coffer
                O.d_2.tongs(q, setPolicy, columnPolicy)
                val setLocals: y0.h_2 = y0.j_2.bandine
                O.d_2.tongs(q, setLocals, locals)
                val setHash: y0.h_2 = y0.j_2.drawerine
                if (q.pearline || q.garnetine() != hash) {
                    f0_2.grace(hash, q, hash, setHash)
                }
                val setModifier: y0.h_2 = y0.j_2.brocadeine
                O.d_2.tongs(q, setModifier, materialized)
                val headerModifier: a0.o_2 = androidx.compose.foundation.layout.c_2.arbor(base, 1.0f)
                val gap = 10f
                val headerPadded: a0.o_2 = androidx.compose.foundation.layout.a_2.beryl(headerModifier, 0.0f, gap, 1)
                val verticalCenter: a0.f_2 = a0.b_2.twill
                val headerPolicy: o0_2 = n0_2.honor(s.i_2.casketine, verticalCenter, q, 48)
                val headerHash = q.fern
                val headerLocals: q0_2 = q.olive()
                val headerMaterialized: a0.o_2 = a0.a_2.brocadeine(q, headerPadded)
                q.tome()
                if (q.pearline) {
                    q.forge(factory)
                } else {
                    q.sage()
                }
                O.d_2.tongs(q, setPolicy, headerPolicy)
                O.d_2.tongs(q, setLocals, headerLocals)
                if (q.pearline || q.garnetine() != headerHash) {
                    f0_2.grace(headerHash, q, headerHash, setHash)
                }
                O.d_2.tongs(q, setModifier, headerMaterialized)
                s_2.olive(
                    d2.a_2.tilline(), Palette.accent,
                    androidx.compose.foundation.layout.c_2.beryl(base, 38f), q, 384
                )
                val weighted: a0.o_2 = p0_2.honor(base, 1.0f)
                val iconGap = 12f
                val avatarCorner = iconGap
                val headingModifier: a0.o_2 =
                    androidx.compose.foundation.layout.a_2.forge(weighted, iconGap, 0.0f, 0.0f, 0.0f, 14)
                val headingPolicy: s.w_2 = s.u_2.casketine(top, alignStart, q, 0)
                val headingHash = q.fern
                val headingLocals: q0_2 = q.olive()
                val headingMaterialized: a0.o_2 = a0.a_2.brocadeine(q, headingModifier)
                q.tome()
                if (q.pearline) {
                    q.forge(factory)
                } else {
                    q.sage()
                }
                O.d_2.tongs(q, setPolicy, headingPolicy)
                O.d_2.tongs(q, setLocals, headingLocals)
                if (q.pearline || q.garnetine() != headingHash) {
                    f0_2.grace(headingHash, q, headingHash, setHash)
                }
                O.d_2.tongs(q, setModifier, headingMaterialized)
                val ink = Palette.ink
                val display: t_2 = Fonts.display
                val bold: B_2 = B_2.fortitude
                Z_2.honor(
                    "\u0421\u043e\u0432\u0435\u0442\u044b", null, ink, b_2.engrave(21), null, bold, display,
                    0L, null, null, 0L, 0, false, 0, 0, null, null, q, 199686, 0, 130962
                )
                val muted = Palette.muted
                val body: t_2 = Fonts.body
                Z_2.honor(
                    "\u0421\u043f\u043e\u043a\u043e\u0439\u043d\u044b\u0435 \u0442\u0435\u043a\u0441\u0442\u044b \u043e \u0437\u043d\u0430\u043a\u043e\u043c\u0441\u0442\u0432\u0430\u0445 \u043f\u043e\u0441\u043b\u0435 \u0441\u043e\u0440\u043e\u043a\u0430",
                    null, muted, b_2.engrave(12), null, null, body, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, q, 3078, 0, 130994
                )
                q.onyx(true)
                q.onyx(true)
                val chipsModifier: a0.o_2 = androidx.compose.foundation.layout.a_2.forge(
                    K0.e_2.bezeline(
                        androidx.compose.foundation.layout.c_2.arbor(base, 1.0f),
                        K0.e_2.lusterine(q)
                    ), 0.0f, 0.0f, 0.0f, gap, 7
                )
                val chipSpacing: s.f_2 = s.i_2.drawerine(8f)
                val rowCenter: a0.f_2 = a0.b_2.olive
                val chipsPolicy: o0_2 = n0_2.honor(chipSpacing, rowCenter, q, 6)
                val chipsHash = q.fern
                val chipsLocals: q0_2 = q.olive()
                val chipsMaterialized: a0.o_2 = a0.a_2.brocadeine(q, chipsModifier)
                q.tome()
                if (q.pearline) {
                    q.forge(factory)
                } else {
                    q.sage()
                }
                O.d_2.tongs(q, setPolicy, chipsPolicy)
                O.d_2.tongs(q, setLocals, chipsLocals)
                if (q.pearline || q.garnetine() != chipsHash) {
                    f0_2.grace(chipsHash, q, chipsHash, setHash)
                }
                O.d_2.tongs(q, setModifier, chipsMaterialized)
                q.folio(-133342273)
                for (category in ArticleData.categories) {
                    val selected = category == selectedCategory.value as String?
                    val textColor = if (selected) h0.s_2.arbor else Palette.ink
                    val chipFont: t_2 = Fonts.body
                    val weight: B_2 = if (selected) B_2.fortitude else B_2.villa
                    val fontSize = b_2.engrave(13)
                    val radius = 20f
                    val chipModifier: a0.o_2 = clipWith(base, z.e_2.casketine(radius))
                    val brush: h0.C_2
                    if (selected) {
                        val colors = C2.o_2.annealine(arrayOf(h0.s_2(Palette.accent), h0.s_2(Palette.accentAlt)))
                        brush = h0.C_2(colors, 0L, 9187343241974906880L, 0)
                    } else {
                        val colors = C2.o_2.annealine(
                            arrayOf(
                                h0.s_2(h0.o_2.brocadeine(4294044637L)),
                                h0.s_2(h0.o_2.brocadeine(4293517774L))
                            )
                        )
                        brush = h0.C_2(colors, 0L, 9187343241974906880L, 0)
                    }
                    val filled: a0.o_2 = androidx.compose.foundation.a_2.casketine(chipModifier, brush, null, 6)
                    val borderWidth = 1f
                    val bordered: a0.o_2 = s_2.oliveine(
                        filled, borderWidth,
                        if (selected) Palette.accent else h0.o_2.arbor(605891366),
                        z.e_2.casketine(radius)
                    )
                    q.folio(1381229686)
                    // The click action is rebuilt when either the selection state or the chip's
                    // category changes. Keying on selection alone would leave a stale category in
                    // the action.
                    val changedChip = q.coffer(selectedCategory) or q.coffer(category)
                    var onClick = q.garnetine()
                    if (changedChip || onClick === empty) {
                        onClick = coil.decode.b_2(2, category, selectedCategory)
                        q.orchard(onClick)
                    }
                    val select = onClick as O2.a_2
                    q.onyx(false)
                    Z_2.honor(
                        category,
                        androidx.compose.foundation.layout.a_2.villa(
                            androidx.compose.foundation.a_2.coffer(7, select, bordered, null, false), 14f, 7f
                        ),
                        textColor, fontSize, null, weight, chipFont, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, q, 3072, 0, 130960
                    )
                }
                q.onyx(false)
                q.onyx(true)
                val shown: List<Article> =
                    if (selectedCategory.value as String? == "\u0412\u0441\u0451") {
                        ArticleData.articles
                    } else {
                        ArticleData.articles.filter { it.category == selectedCategory.value as String? }
                    }
                q.folio(485289764)
                for (item in shown) {
                    val cardModifier: a0.o_2 = androidx.compose.foundation.layout.a_2.forge(
                        androidx.compose.foundation.layout.c_2.brocadeine(base), 0.0f, 0.0f, 0.0f, gap, 7
                    )
                    val cardShape: z.d_2 = z.e_2.casketine(edge)
                    val shadowed: a0.o_2 = clipWith(
                        s_2.culetine(cardModifier, 7f, cardShape, h0.s_2.arbor(h0.o_2.girdle(), 0.1f), 0L, 20),
                        z.e_2.casketine(edge)
                    )
                    val card: a0.o_2 = s_2.oliveine(
                        androidx.compose.foundation.a_2.arbor(h0.o_2.brocadeine(4076863487L), shadowed),
                        1f, h0.o_2.arbor(773663526), z.e_2.casketine(edge)
                    )
                    q.folio(-133295491)
                    // Keyed on both the selection state and the item, so reused card slots never
                    // open a previous item.
                    val changedCard = q.coffer(selectedArticle) or q.claspine(item)
                    var open = q.garnetine()
                    if (changedCard || open === empty) {
                        open = coil.decode.b_2(3, item, selectedArticle)
                        q.orchard(open)
                    }
                    val onOpen = open as O2.a_2
                    q.girdle()
                    val clickable: a0.o_2 = androidx.compose.foundation.layout.a_2.claspine(
                        androidx.compose.foundation.a_2.coffer(7, onOpen, card, null, false), 14f
                    )
                    val horizontalStart: s.q0_2 = s.i_2.casketine
                    val cardPolicy: o0_2 = n0_2.honor(horizontalStart, rowCenter, q, 48)
                    val cardHash = O.d_2.cabochon(q)
                    val cardLocals: q0_2 = q.engrave()
                    val cardMaterialized: a0.o_2 = a0.a_2.brocadeine(q, clickable)
                    val cardFactory: y0.i_2 = y0.j_2.casketine()
                    q.tome()
                    if (q.cabinetine()) {
                        q.forge(cardFactory)
                    } else {
                        q.sage()
                    }
                    O.d_2.tongs(q, y0.j_2.arbor(), cardPolicy)
                    O.d_2.tongs(q, y0.j_2.bandine(), cardLocals)
                    val cardSetHash: y0.h_2 = y0.j_2.honor()
                    if (q.cabinetine() || q.garnetine() != cardHash) {
                        f0_2.grace(cardHash, q, cardHash, cardSetHash)
                    }
                    O.d_2.tongs(q, y0.j_2.brocadeine(), cardMaterialized)
                    val avatarBase: a0.o_2 = clipWith(
                        androidx.compose.foundation.layout.c_2.beryl(base, 40f),
                        z.e_2.casketine(avatarCorner)
                    )
                    val gradient = C2.o_2.annealine(
                        arrayOf(
                            h0.s_2(h0.o_2.brocadeine(4279527503L)),
                            h0.s_2(h0.o_2.brocadeine(4278929976L))
                        )
                    )
                    val avatarModifier: a0.o_2 = androidx.compose.foundation.a_2.casketine(
                        avatarBase, h0.C_2(gradient, 0L, 9187343241974906880L, 0), null, 6
                    )
                    val avatarPolicy: w0.H = s.n_2.bandine(a0.b_2.claspine, false)
                    val avatarHash = O.d_2.cabochon(q)
                    val avatarLocals: q0_2 = q.engrave()
                    val avatarMaterialized: a0.o_2 = a0.a_2.brocadeine(q, avatarModifier)
                    val avatarFactory: y0.i_2 = y0.j_2.casketine()
                    q.tome()
                    if (q.cabinetine()) {
                        q.forge(avatarFactory)
                    } else {
                        q.sage()
                    }
                    O.d_2.tongs(q, y0.j_2.arbor(), avatarPolicy)
                    O.d_2.tongs(q, y0.j_2.bandine(), avatarLocals)
                    val avatarSetHash: y0.h_2 = y0.j_2.honor()
                    if (q.cabinetine() || q.garnetine() != avatarHash) {
                        f0_2.grace(avatarHash, q, avatarHash, avatarSetHash)
                    }
                    O.d_2.tongs(q, y0.j_2.brocadeine(), avatarMaterialized)
                    val initial = W2.i_2.facetine(1, item.category)
                    val initialColor = h0.o_2.brocadeine(4293116508L)
                    val initialFont: t_2 = Fonts.display
                    val initialWeight: B_2 = strongWeight()
                    Z_2.honor(
                        initial, null, initialColor, b_2.engrave(17), null, initialWeight, initialFont, 0L, null,
                        null, 0L, 0, false, 0, 0, null, null, q, 200064, 0, 130962
                    )
                    q.tilline()
                    val infoModifier: a0.o_2 = androidx.compose.foundation.layout.a_2.forge(
                        p0_2.honor(base, 1.0f), avatarCorner, 0.0f, 0.0f, 0.0f, 14
                    )
                    val infoPolicy: s.w_2 = s.u_2.casketine(s.i_2.arbor, alignStart, q, 0)
                    val infoHash = O.d_2.cabochon(q)
                    val infoLocals: q0_2 = q.engrave()
                    val infoMaterialized: a0.o_2 = a0.a_2.brocadeine(q, infoModifier)
                    val infoFactory: y0.i_2 = y0.j_2.casketine()
                    q.tome()
                    if (q.cabinetine()) {
                        q.forge(infoFactory)
                    } else {
                        q.sage()
                    }
                    O.d_2.tongs(q, y0.j_2.arbor(), infoPolicy)
                    O.d_2.tongs(q, y0.j_2.bandine(), infoLocals)
                    val infoSetHash: y0.h_2 = y0.j_2.honor()
                    if (q.cabinetine() || q.garnetine() != infoHash) {
                        f0_2.grace(infoHash, q, infoHash, infoSetHash)
                    }
                    O.d_2.tongs(q, y0.j_2.brocadeine(), infoMaterialized)
                    val title = item.title
                    val heading = Palette.heading
                    val titleFont: t_2 = Fonts.display
                    val weightForTitle: B_2 = titleWeight()
                    Z_2.honor(
                        title, null, heading, b_2.spruce(15.5), null, weightForTitle, titleFont, 0L, null, null,
                        b_2.engrave(21), 0, false, 0, 0, null, null, q, 199680, 6, 129938
                    )
                    val metaGap = 5f
                    val metaModifier: a0.o_2 =
                        androidx.compose.foundation.layout.a_2.forge(base, 0.0f, metaGap, 0.0f, 0.0f, 13)
                    val metaPolicy: o0_2 = n0_2.honor(horizontalStart, verticalCenter, q, 48)
                    val metaHash = O.d_2.cabochon(q)
                    val metaLocals: q0_2 = q.engrave()
                    val metaMaterialized: a0.o_2 = a0.a_2.brocadeine(q, metaModifier)
                    val metaFactory: y0.i_2 = y0.j_2.casketine()
                    q.tome()
                    if (q.cabinetine()) {
                        q.forge(metaFactory)
                    } else {
                        q.sage()
                    }
                    O.d_2.tongs(q, y0.j_2.arbor(), metaPolicy)
                    O.d_2.tongs(q, y0.j_2.bandine(), metaLocals)
                    val metaSetHash: y0.h_2 = y0.j_2.honor()
                    if (q.cabinetine() || q.garnetine() != metaHash) {
                        f0_2.grace(metaHash, q, metaHash, metaSetHash)
                    }
                    O.d_2.tongs(q, y0.j_2.brocadeine(), metaMaterialized)
                    val categoryName = item.category
                    val accent = Palette.accent
                    val categoryFont: t_2 = Fonts.ui
                    Z_2.honor(
                        categoryName, null, accent, b_2.spruce(11.5), null, null, categoryFont, 0L, null, null,
                        0L, 0, false, 0, 0, null, null, q, 3072, 0, 130994
                    )
                    val minutes = " \u00b7 " + item.readMinutes + " \u043c\u0438\u043d"
                    val secondary = Palette.secondaryText
                    val minutesFont: t_2 = Fonts.ui
                    Z_2.honor(
                        minutes, null, secondary, b_2.spruce(11.5), null, null, minutesFont, 0L, null, null, 0L,
                        0, false, 0, 0, null, null, q, 3072, 0, 130994
                    )
                    q.folio(998754815)
                    // The read marker appears only when the stored set contains this item's id.
                    // The set comes from the remembered readIds state, so marking an article read
                    // updates the list.
                    if ((readState.value as Set<*>).contains(item.id)) {
                        val readColor = h0.o_2.brocadeine(4281240430L)
                        val readFont: t_2 = Fonts.ui
                        val readSize = b_2.spruce(11.5)
                        Z_2.honor(
                            " \u00b7 \u043f\u0440\u043e\u0447\u0438\u0442\u0430\u043d\u043e",
                            androidx.compose.foundation.layout.a_2.forge(base, 2f, 0.0f, 0.0f, 0.0f, 14),
                            readColor, readSize, null, null, readFont, 0L, null, null, 0L, 0, false, 0, 0, null,
                            null, q, 3510, 0, 130992
                        )
                    }
                    q.girdle()
                    q.tilline()
                    val preview = C2.n_2.fern(item.paragraphs) as String
                    val previewColor = Palette.secondaryText
                    val previewFont: t_2 = Fonts.ui
                    val previewSize = b_2.spruce(12.5)
                    val previewLineHeight = b_2.engrave(18)
                    Z_2.honor(
                        preview,
                        androidx.compose.foundation.layout.a_2.forge(base, 0.0f, metaGap, 0.0f, 0.0f, 13),
                        previewColor, previewSize, null, null, previewFont, 0L, null, null, previewLineHeight, 2,
                        false, 2, 0, null, null, q, 3120, 3126, 119728
                    )
                    q.tilline()
                    val arrowColor = Palette.accent
                    val arrowSize = b_2.engrave(22)
                    val arrowGap = 4f
                    Z_2.honor(
                        "\u203a",
                        androidx.compose.foundation.layout.a_2.forge(base, arrowGap, arrowGap, 0.0f, 0.0f, 12),
                        arrowColor, arrowSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, q,
                        3126, 0, 131056
                    )
                    q.tilline()
                }
                q.girdle()
                s.b_2.honor(q, androidx.compose.foundation.layout.c_2.bandine(base, 14f))
                q.tilline()
            }
            val scope: u0_2? = q.grace()
            if (scope != null) {
                scope.coffer(ScreenRestart(changed, 3))
            }
        }

        // Waits until no pointer of the current event is pressed any more.
        @JvmStatic
        suspend fun awaitAllReleased(scope: s0.x_2) {
            // An empty change list counts as "nothing pressed" and returns immediately.
            var changes = scope.claspine.villa.casketine as List<*>
            while (true) {
                val size = changes.size
                var pressed = false
                var index = 0
                while (index < size) {
                    if ((changes[index] as s0.p_2).brocadeine) {
                        pressed = true
                        break
                    }
                    index++
                }
                if (!pressed) {
                    return
                }
                // Each further wait reads the next event in the Final pass and checks it again.
                // The loop ends only on an event where no change is pressed.
                changes = (scope.brocadeine(s0.h_2.Final) as s0.g_2).casketine as List<*>
            }
        }

        @JvmStatic
        fun packFloats(first: Float, second: Float): Long {
            // toRawBits keeps NaN payloads exactly as they are. The first value fills the upper 32
            // bits.
            val high = first.toRawBits().toLong()
            // The mask stops sign extension. For -1f the raw bits 0xBF800000 widen to
            // 0xFFFFFFFFBF800000, which would overwrite the upper half without it.
            return (second.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
        }

        @JvmStatic
        fun packFloatPair(start: Float, end: Float): Long {
            val high = start.toRawBits().toLong()
            // Same layout as packFloats: start in the upper 32 bits, end in the lower 32 bits,
            // with the lower half masked against sign extension.
            return (end.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
        }

        @JvmStatic
        fun lineBreakToString(value: Int): String {
            // Layout: bits 0–7 hold the strategy, bits 8–15 the strictness and bits 16–23 the word
            // break. Higher bits are ignored. For example, 0x010203 gives strategy field 3,
            // strictness 2 and word break 1 ("WordBreak.None").
            val builder = StringBuilder("LineBreak(strategy=")
            val strategy = value and 0xff
            // A word-break field that is not 0, 1 or 2 keeps this default.
            var wordBreakName = "Invalid"
            val withStrategy = builder.append(
                if (K0.e_2.oliveine(strategy, 1)) "Strategy.Simple"
                else if (K0.e_2.oliveine(strategy, 2)) "Strategy.HighQuality"
                else if (K0.e_2.oliveine(strategy, 3)) "Strategy.Balanced"
                else if (K0.e_2.oliveine(strategy, 0)) "Strategy.Unspecified"
                else "Invalid"
            ).append(", strictness=")
            val strictness = (value shr 8) and 0xff
            val withStrictness = withStrategy.append(
                if (b_2.onyx(strictness, 1)) "Strictness.None"
                else if (b_2.onyx(strictness, 2)) "Strictness.Loose"
                else if (b_2.onyx(strictness, 3)) "Strictness.Normal"
                else if (b_2.onyx(strictness, 4)) "Strictness.Strict"
                else if (b_2.onyx(strictness, 0)) "Strictness.Unspecified"
                else "Invalid"
            ).append(", wordBreak=")
            val wordBreak = (value shr 16) and 0xff
            if (wordBreak == 1) {
                wordBreakName = "WordBreak.None"
            } else if (wordBreak == 2) {
                wordBreakName = "WordBreak.Phrase"
            } else if (wordBreak == 0) {
                wordBreakName = "WordBreak.Unspecified"
            }
            return withStrictness.append(wordBreakName).append(')').toString()
        }

        @JvmStatic
        fun asLongArray(value: Serializable?): LongArray? {
            // An IntArray is widened into a new array. A LongArray is returned as the same
            // instance, so writes through the result reach the argument. Null or any other type
            // gives null.
            return when (value) {
                is IntArray -> LongArray(value.size) { index -> value[index].toLong() }
                is LongArray -> value
                else -> null
            }
        }

        @JvmStatic
        fun sizeCenter(size: Long): Long {
            // The sentinel is rejected before splitting, so halving it never produces a size.
            if (size == 9205357640488583168L) {
                throwUnspecifiedSize()
            }
            // Each 32-bit half is read as raw float bits and halved. For example, halves holding
            // 100f and 40f give a center of 50f and 20f.
            return s_2.claspine(
                Float.fromBits((size shr 32).toInt()) / 2.0f,
                Float.fromBits((size and 0xffffffffL).toInt()) / 2.0f
            )
        }

        @JvmStatic
        fun clipWith(modifier: a0.o_2, shape: Q_2): a0.o_2 {
            return androidx.compose.ui.graphics.a_2.honor(modifier, 0.0f, 0.0f, shape, true, 124927)
        }

        @JvmStatic
        fun checkScrollConstraints(constraints: Long, orientation: p.X_2) {
            if (orientation == p.X_2.Vertical) {
                // Only the axis being scrolled is checked. An unbounded maximum on the other axis
                // passes.
                if (T0.a_2.drawerine(constraints) == Int.MAX_VALUE) {
                    throw IllegalStateException("Vertically scrollable component was measured with an infinity maximum height constraints, which is disallowed. One of the common reasons is nesting layouts like LazyColumn and Column(Modifier.verticalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyColumn scope. There are could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container.")
                }
            } else if (T0.a_2.claspine(constraints) == Int.MAX_VALUE) {
                throw IllegalStateException("Horizontally scrollable component was measured with an infinity maximum width constraints, which is disallowed. One of the common reasons is nesting layouts like LazyRow and Row(Modifier.horizontalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyRow scope. There are could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container.")
            }
        }

        // Shifts a range so that it stays consistent after the deleted range was removed.
        @JvmStatic
        fun adjustRange(range: Long, deleted: Long): Long {
            var start = H0.J.bandine(range)
            var end = H0.J.brocadeine(range)
            // The ranges overlap only when each one starts before the other ends. A range that
            // merely touches deleted at an edge is not treated as overlapping and goes to the
            // shift branch below.
            if (H0.J.bandine(deleted) < H0.J.brocadeine(range) && H0.J.bandine(range) < H0.J.brocadeine(deleted)) {
                // The range lies wholly inside deleted, so it collapses to an empty range at
                // deleted's start value.
                if (H0.J.bandine(deleted) <= H0.J.bandine(range) && H0.J.brocadeine(range) <= H0.J.brocadeine(deleted)) {
                    start = H0.J.bandine(deleted)
                    end = start
                } else if (H0.J.bandine(range) <= H0.J.bandine(deleted) && H0.J.brocadeine(deleted) <= H0.J.brocadeine(range)) {
                    end -= H0.J.arbor(deleted)
                } else {
                    val deletedStart = H0.J.bandine(deleted)
                    // Partial overlap: the side of the range that lies inside deleted is clipped
                    // to deleted's start value.
                    if (start >= H0.J.brocadeine(deleted) || deletedStart > start) {
                        end = H0.J.bandine(deleted)
                    } else {
                        start = H0.J.bandine(deleted)
                        end -= H0.J.arbor(deleted)
                    }
                }
            } else if (end > H0.J.bandine(deleted)) {
                start -= H0.J.arbor(deleted)
                end -= H0.J.arbor(deleted)
            }
            return a.a_2.casketine(start, end)
        }

        @JvmStatic
        fun isSame(token: Int, scalarOffset2: Int): Boolean = token == scalarOffset2

        @JvmStatic
        fun isEqual(offset1: Int, offset2: Int): Boolean = offset1 == offset2

        @JvmStatic
        fun menu(
            state: o.m_2,
            onDismiss: O2.a_2,
            modifier: a0.o_2?,
            menuItems: O2.c_2,
            composer: O.m_2,
            changed: Int
        ) {
            val q = composer as O.q_2
            q.octavo(645832757)
            val dirty: Int = if ((changed and 6) == 0) {
                (if (q.coffer(state)) 4 else 2) or changed
            } else {
                changed
            }
            // 0x180 is the modifier slot. It is always marked because the body ignores the
            // modifier it is given.
            var dirtyAll = (if ((changed and 0x30) == 0) dirty or (if (q.claspine(onDismiss)) 32 else 16) else dirty) or 0x180
            if ((changed and 0xc00) == 0) {
                dirtyAll = dirtyAll or (if (q.claspine(menuItems)) 2048 else 1024)
            }
            val usedModifier: a0.o_2?
            if ((dirtyAll and 0x493) == 1170 && q.bezel()) {
                q.fern()
                usedModifier = modifier
            } else {
                val menuModifier: a0.o_2 = a0.l_2.casketine
                usedModifier = menuModifier
                val status = state.casketine.value as o.l_2
                // Any status other than o.k_2 leaves the menu out. A restart lambda is still
                // registered, with a final argument of 0 instead of 1, before the early return.
                if (status !is o.k_2) {
                    val scope: u0_2? = q.grace()
                    if (scope != null) {
                        scope.brocadeine = o.a_2(state, onDismiss, usedModifier, menuItems, changed, 0)
                    }
                    return
                }
                // The positioner is rebuilt only when status differs from the remembered one or no
                // value was stored yet. Otherwise the cached instance is reused.
                val changedStatus = q.coffer(status)
                var positioner = q.garnetine()
                if (changedStatus || positioner === O.l_2.casketine) {
                    positioner = o.g_2(s_2.herald(status.casketine))
                    q.orchard(positioner)
                }
                // 0x1ff0 forwards only the onDismiss, modifier and menuItems slots.
                o.o_2.arbor(positioner as o.g_2, onDismiss, menuModifier, menuItems, q, dirtyAll and 0x1ff0)
            }
            val scope: u0_2? = q.grace()
            if (scope != null) {
                scope.brocadeine = o.a_2(state, onDismiss, usedModifier, menuItems, changed, 1)
            }
        }

        @JvmStatic
        fun matches(offset1: Int, offset2: Int): Boolean = offset1 == offset2

        @JvmStatic
        fun throwUnspecifiedSize(): Nothing {
            throw IllegalStateException("Size is unspecified")
        }

        @JvmStatic
        fun clipped(modifier: a0.o_2): a0.o_2 {
            return androidx.compose.ui.graphics.a_2.honor(modifier, 0.0f, 0.0f, null, true, 126975)
        }

        // Cube root: bit-level first guess refined by two Newton steps.
        @JvmStatic
        fun fastCbrt(f: Float): Float {
            // For f = 8f the result is close to 2f.
            val estimate = Float.fromBits(((f.toRawBits().toLong() and 0x1ffffffffL) / 3).toInt() + 709952852)
            val refined = estimate - (estimate - f / (estimate * estimate)) * 0.33333334f
            return refined - (refined - f / (refined * refined)) * 0.33333334f
        }

        @JvmStatic
        fun createFontResolver(context: Context): p_2 {
            val loader = E1.k_2(context, 1)
            // Before API level 31 the adjustment is fixed at 0.
            val adjustment = if (Build.VERSION.SDK_INT >= 31) C_2.casketine.casketine(context) else 0
            val weightAdjustment = c_2(adjustment)
            return p_2(loader, weightAdjustment)
        }

        @JvmStatic
        fun parcelableResult(bundle: Bundle, key: String): Any? {
            // On API level 34 and above the lookup is delegated. Below that the value is checked
            // against e.a_2 by hand.
            if (Build.VERSION.SDK_INT >= 34) {
                return b.h_2.honor(bundle, key)
            }
            val type = e.a_2::class.java
            val parcelable: Parcelable? = bundle.getParcelable<Parcelable>(key)
            // A missing key and a value of another type both give null rather than an exception.
            return if (!type.isInstance(parcelable)) null else parcelable
        }

        @JvmStatic
        fun lerp(start: Float, stop: Float, fraction: Float): Float {
            // At fraction 1 this gives exactly stop. Fraction is not clamped: lerp(10f, 20f,
            // 0.25f) is 17.5f, and a fraction of 2 gives 30f.
            return ((1 - fraction) * start) + (stop * fraction)
        }

        @JvmStatic
        fun throwIllegalArgument(str: String) {
            throw IllegalArgumentException(str)
        }

        @JvmStatic
        fun strongWeight(): B_2 = B_2.fortitude

        // isSpaceChar adds space separators such as U+00A0, which isWhitespace rejects.
        @JvmStatic
        fun isWhitespaceChar(c: Char): Boolean = Character.isWhitespace(c) || Character.isSpaceChar(c)

        @JvmStatic
        fun charEquals(substring: Char, char1: Char, ignoreCase: Boolean): Boolean {
            if (substring == char1) {
                return true
            }
            if (!ignoreCase) {
                return false
            }
            // Some characters share a lowercase form but have different uppercase forms, so the
            // lowercase of each uppercase form is compared as well.
            val upper = Character.toUpperCase(substring)
            val upper1 = Character.toUpperCase(char1)
            return upper == upper1 || Character.toLowerCase(upper) == Character.toLowerCase(upper1)
        }

        @JvmStatic
        fun convertUnit(value: Long, sourceUnit: X2.c_2, targetUnit: X2.c_2): Long {
            return targetUnit.brocadeine.convert(value, sourceUnit.brocadeine)
        }

        @JvmStatic
        suspend fun withPointerScope(scope: s0.z_2, block: O2.e_2) {
            // The caller's coroutine context is handed to the block, so it runs under the same job
            // and dispatcher elements.
            val context = coroutineContext
            scope.faith(W_2(context, block, null))
        }
    }
}
