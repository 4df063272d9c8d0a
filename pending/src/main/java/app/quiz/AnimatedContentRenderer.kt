/*
 * Renders content chosen by kind: 0 hands payload, cast to FigureDto, with the composer to
 * ProfileScreens.figureCard, while any other kind shows target as a string in SemiBold 19sp text
 * with a 26sp line height, 20 padding and the payload's bandine color. Each branch requires its
 * arguments to have the cast types, and honor always returns Unit.
 */
package app.quiz

import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import tech.evrotia.deep.wire.FigureDto

// kind 0 — карточка анкеты, kind 1 — текст запроса
class AnimatedContentRenderer(val kind: Int, val payload: Any) : O2.g_2 {

    override fun honor(scope: Any?, target: Any?, composerArg: Any?, changed: Any?): Any {
        when (kind) {
            0 -> {
                val composer = composerArg as O.m_2
                ProfileScreens.figureCard(payload as FigureDto, composer, 0)
            }
            else -> {
                val query = target as String
                val composer = composerArg as O.m_2
                val flags = (changed as Number).toInt()
                val colors = payload as x3.t_2
                val fontFamily = t3.d_2.honor
                val weight = FontWeight.SemiBold
                val fontSize = M0.UnitsAndSaveable.sp(19)
                val lineHeight = M0.UnitsAndSaveable.sp(26)
                L.TextBridge.Text(query, androidx.compose.foundation.layout.PaddingBridge.padding(Modifier, 20), colors.bandine, fontSize, null, weight, fontFamily, 0L, null, null, lineHeight, 0, false, 0, 0, null, null, composer, flags shr 3 and 0xe or 0x30c30, 6, 129936)
            }
        }
        return Unit
    }
}
