package E

import android.graphics.Typeface
import kotlin.jvm.internal.Lambda
import tech.evrotia.deep.wire.ReceiptDto
import theme.AppColors
import theme.AppFonts

/**
 * Four-argument lambda whose branch is chosen by brocadeine: 0, 1 and 2 pick fixed branches, and
 * every other value renders a receipt row. bandine is cast to a different type in each branch.
 */
class a0_2(
        @JvmField val brocadeine: Int,
        @JvmField val bandine: Any?
) : Lambda<Any?>(4), (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        return when (brocadeine) {
            0 -> {
                // Every argument is cast unchecked, so an argument of the wrong type throws
                // ClassCastException.
                val touchMode = p1 as Boolean
                val coordinates = p2 as w0.s_2
                var position = (p3 as g0.c_2).casketine
                val adjustment = p4 as t_2
                val size = coordinates.virtue()
                // The Long holds the width in its high 32 bits and the height in its low 32 bits.
                // For example, 0x0000006400000032 gives a width of 100 and a height of 50.
                val width = (size shr 32).toInt().toFloat()
                val height = (size and 0xffffffffL).toInt().toFloat()
                val x = g0.c_2.brocadeine(position)
                // A position lying on an edge counts as inside, so only points strictly outside
                // the bounds are clamped.
                val inside = 0.0f <= x && x <= width && g0.c_2.bandine(position).let { 0.0f <= it && it <= height }
                if (!inside) {
                    // clamp the position into the layout bounds
                    position = M0.s_2.claspine(
                            if (g0.c_2.brocadeine(position) < 0.0f) 0.0f
                            else if (g0.c_2.brocadeine(position) > width) width else g0.c_2.brocadeine(position),
                            if (g0.c_2.bandine(position) < 0.0f) 0.0f
                            else if (g0.c_2.bandine(position) > height) height else g0.c_2.bandine(position))
                }
                val manager = bandine as h0_2
                val adjusted = h0_2.casketine(manager, coordinates, position)
                // The manager is updated only when diligence accepts the adjusted position;
                // otherwise nothing about it changes.
                if (M0.s_2.diligence(adjusted)) {
                    manager.forge(touchMode)
                    manager.tilline = null
                    // 9205357640488583168L is the unspecified offset
                    manager.onyx(adjusted, 9205357640488583168L, false, adjustment)
                    manager.claspine.honor()
                    manager.twill(false)
                }
                Unit
            }
            1 -> {
                val family = p1 as M0.o_2
                val weight = p2 as M0.B_2
                val style = (p3 as M0.x_2).casketine
                val synthesis = (p4 as M0.y_2).casketine
                val resolver = bandine as P0.c_2
                val result = (resolver.claspine as M0.p_2).honor(family, weight, style, synthesis)
                // A result that is not M0.O_2 is wrapped together with the previous resolver.olive
                // and stored back, so the next call builds on it. In both branches the returned
                // value must be a Typeface.
                if (result !is M0.O_2) {
                    val cached = g2.e_2(result, resolver.olive)
                    resolver.olive = cached
                    cached.drawerine as Typeface
                } else {
                    result.brocadeine as Typeface
                }
            }
            2 -> {
                val scope = p1 as t.c_2
                (p2 as Number).toInt()
                val composer = p3 as O.m_2
                var changed = (p4 as Number).toInt()
                // When bits 1 and 2 (mask 6) are both clear, 2 or 4 is added according to
                // coffer(scope).
                if ((changed and 6) == 0) {
                    changed = changed or (if (!(composer as O.q_2).coffer(scope)) 2 else 4)
                }
                // 0x83 is 131. The result equals 130 only with bits 1 and 7 set and bit 0 clear,
                // and only then may the body be skipped through fern.
                if ((changed and 0x83) == 130) {
                    val impl = composer as O.q_2
                    if (impl.bezel()) {
                        impl.fern()
                        return Unit
                    }
                }
                (bandine as W.a_2).invoke(scope, composer, changed and 0xe)
                Unit
            }
            else -> {
                val scope = p1 as t.c_2
                val index = (p2 as Number).toInt()
                val composer = p3 as O.m_2
                val changed = (p4 as Number).toInt()
                val withScope = if ((changed and 6) == 0) changed or (if (!(composer as O.q_2).coffer(scope)) 2 else 4) else changed
                // When bits 4 and 5 (mask 0x30) are clear, 32 or 16 is added according to
                // brocadeine(index). For example, changed 0 with both checks true gives 4 or 32 =
                // 36.
                val dirty = if ((changed and 0x30) == 0) withScope or (if ((composer as O.q_2).brocadeine(index)) 32 else 16) else withScope
                // 0x93 is 147. The result equals 146 only with bits 1, 4 and 7 set and bit 0
                // clear.
                if ((dirty and 0x93) == 146) {
                    val impl = composer as O.q_2
                    if (impl.bezel()) {
                        impl.fern()
                        return Unit
                    }
                }
                // receipt row: status icon, title and date column, amount
                val dto = (bandine as List<*>)[index] as ReceiptDto
                val impl = composer as O.q_2
                impl.folio(1424547307)
                val modifierCompanion = a0.l_2.casketine
                val fillWidth = androidx.compose.foundation.layout.c_2.arbor(modifierCompanion, 1.0f)
                val spacing = 12.0f
                val rowModifier = androidx.compose.foundation.layout.a_2.claspine(androidx.compose.foundation.a_2.honor(M0.r_2.forge(androidx.compose.foundation.layout.a_2.villa(fillWidth,
                        spacing, 5), z.e_2.casketine(14)), h0.o_2.brocadeine(4076863487L), h0.o_2.casketine), 15)
                val centerVertically = a0.b_2.twill
                val rowPolicy = s.n0_2.honor(s.i_2.casketine, centerVertically, impl, 48)
                val rowHash = impl.fern
                val rowLocals = impl.olive()
                val rowMaterialized = a0.a_2.brocadeine(impl, rowModifier)
                val nodeFactory = y0.j_2.honor
                impl.tome()
                // pearline decides between forge with the node factory and sage. The setters below
                // run in both cases.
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
                // The hash is written for a new node, or when the stored value differs from
                // rowHash.
                if (impl.pearline || impl.garnetine() != rowHash) {
                    A.f0_2.grace(rowHash, impl, rowHash, setHash)
                }
                val setModifier = y0.j_2.brocadeine
                O.d_2.tongs(impl, setModifier, rowMaterialized)
                var icon: m0.f_2?
                if (dto.status != "completed" && dto.status != "success") {
                    icon = C2.A_2.coffer
                    // Each icon is built once and cached in C2.A_2, so later rows reuse the same
                    // instance.
                    if (icon == null) {
                        val builder = m0.e_2("Filled.Schedule", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fillType = m0.G.casketine
                        val black = h0.s_2.honor
                        val fill = h0.T_2(black)
                        val path = A.f0_2.arbor(11.99f, 2.0f)
                        path.honor(6.47f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
                        path.fortitude(4.47f, 10.0f, 9.99f, 10.0f)
                        path.honor(17.52f, 22.0f, 22.0f, 17.52f, 22.0f, 12.0f)
                        path.beryl(17.52f, 2.0f, 11.99f, 2.0f)
                        path.casketine()
                        path.claspine(12.0f, 20.0f)
                        path.arbor(-4.42f, 0.0f, -8.0f, -3.58f, -8.0f, -8.0f)
                        path.fortitude(3.58f, -8.0f, 8.0f, -8.0f)
                        path.fortitude(8.0f, 3.58f, 8.0f, 8.0f)
                        path.fortitude(-3.58f, 8.0f, -8.0f, 8.0f)
                        path.casketine()
                        val handsFill = A.f0_2.bandine(builder, path.brocadeine, fill, black)
                        val handNodes = ArrayList<Any>(32)
                        handNodes.add(m0.n_2(12.5f, 7.0f))
                        handNodes.add(m0.l_2(11.0f))
                        handNodes.add(m0.z_2(6.0f))
                        handNodes.add(m0.u_2(5.25f, 3.15f))
                        handNodes.add(m0.u_2(0.75f, -1.23f))
                        handNodes.add(m0.u_2(-4.5f, -2.67f))
                        handNodes.add(m0.j_2.arbor)
                        m0.e_2.casketine(builder, handNodes, handsFill)
                        icon = builder.honor()
                        C2.A_2.coffer = icon
                    }
                } else {
                    icon = C2.A_2.arbor
                    if (icon == null) {
                        val builder = m0.e_2("Filled.CheckCircle", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fillType = m0.G.casketine
                        val fill = h0.T_2(h0.s_2.honor)
                        val path = A.f0_2.arbor(12.0f, 2.0f)
                        path.honor(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
                        path.fortitude(4.48f, 10.0f, 10.0f, 10.0f)
                        path.fortitude(10.0f, -4.48f, 10.0f, -10.0f)
                        path.beryl(17.52f, 2.0f, 12.0f, 2.0f)
                        path.casketine()
                        path.claspine(10.0f, 17.0f)
                        path.drawerine(-5.0f, -5.0f)
                        path.drawerine(1.41f, -1.41f)
                        path.coffer(10.0f, 14.17f)
                        path.drawerine(7.59f, -7.59f)
                        path.coffer(19.0f, 8.0f)
                        path.drawerine(-9.0f, 9.0f)
                        path.casketine()
                        m0.e_2.casketine(builder, path.brocadeine, fill)
                        icon = builder.honor()
                        C2.A_2.arbor = icon
                    }
                }
                L.C_2.casketine(icon, null, null,
                        if (dto.status != "completed" && dto.status != "success") AppColors.pendingColor
                        else AppColors.successColor, impl, 48, 4)
                val columnModifier = androidx.compose.foundation.layout.a_2.beryl(s.p0_2.honor(modifierCompanion, 1.0f), spacing, 0.0f,
                        2)
                val columnPolicy = s.u_2.casketine(s.i_2.arbor, a0.b_2.onyx, impl, 0)
                val columnHash = impl.fern
                val columnLocals = impl.olive()
                val columnMaterialized = a0.a_2.brocadeine(impl, columnModifier)
                impl.tome()
                if (impl.pearline) {
                    impl.forge(nodeFactory)
                } else {
                    impl.sage()
                }
                O.d_2.tongs(impl, setPolicy, columnPolicy)
                O.d_2.tongs(impl, setLocals, columnLocals)
                if (impl.pearline || impl.garnetine() != columnHash) {
                    A.f0_2.grace(columnHash, impl, columnHash, setHash)
                }
                O.d_2.tongs(impl, setModifier, columnMaterialized)
                // This is exact Double equality: only an amount of exactly 10.0 selects the first
                // label, and any other value selects the second.
                val title = if (dto.amount == 10.0)
                    "\u0414\u043e\u0441\u0442\u0443\u043f \u0422\u0435\u0441\u0442\u043e\u0432\u044b\u0439"
                else
                    "\u0414\u043e\u0441\u0442\u0443\u043f \u041f\u043e\u043b\u043d\u044b\u0439"
                val textColor = AppColors.textPrimary
                val bodyFont = AppFonts.primaryFontFamily
                val weight = M0.B_2.fortitude
                L.Z_2.honor(title, null, textColor, 0L, null, weight, bodyFont, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, impl, 196608, 0, 130970)
                // The "T" in createdAt is replaced by a space before facetine is applied with 16.
                L.Z_2.honor(W2.i_2.facetine(16, W2.p_2.tableine(dto.createdAt, "T", " ")), null, AppColors.textSecondary,
                        M0.b_2.engrave(12), null, null, bodyFont, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        impl, 3072, 0, 130994)
                // This closes the column opened by the second tome.
                impl.onyx(true)
                // Double formatting keeps the decimal part; for example, amount 250.0 with
                // currency "EUR" renders "250.0 EUR".
                val amountText = "${dto.amount} ${dto.currency}"
                val amountFont = AppFonts.secondaryFontFamily
                L.Z_2.honor(amountText, null, textColor, M0.b_2.engrave(13), null, weight, amountFont, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, impl, 199680, 0, 130962)
                // This ends the row opened by the first tome, and onyx(false) then ends the group
                // opened by folio. Reordering these calls breaks the nesting.
                impl.onyx(true)
                impl.onyx(false)
                Unit
            }
        }
    }
}
