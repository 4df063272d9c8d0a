/*
 * Provides four shared content objects that differ only in kind; calling one either defers to
 * fern() or draws one panel item into the given composer. Kinds 0, 1 and 3 hand off to
 * firstPanelItem, secondPanelItem and fourthPanelItem. Kind 2 draws its title inline: bold, 17 sp,
 * padding 18, in the primary text color.
 */
package app.chat

import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import t3.AppColors
import t3.FontFamilies

/**
 * kind picks the branch in invoke. Kinds 0, 1 and 2 have their own branches, and every other
 * value, 3 included, goes to fourthPanelItem.
 */
class ChatPanelItemContent(private val kind: Int) : (t.c_2, O.m_2, Int) -> Unit {

    companion object {
        @JvmField
        val first = ChatPanelItemContent(0)
        @JvmField
        val second = ChatPanelItemContent(1)
        @JvmField
        val third = ChatPanelItemContent(2)
        @JvmField
        val fourth = ChatPanelItemContent(3)
    }

    override fun invoke(scope: t.c_2, composer: O.m_2, changed: Int) {
        when (kind) {
            0 -> {
                // changed and 0x11 equals 16 only when bit 0x10 is set and bit 0x01 is clear. So
                // changed 0x10 gives 16 and takes the fern() path if bezel() is true, while 0x11
                // gives 17 and always draws. The cast runs only after that test passes.
                if ((changed and 0x11) == 16 && (composer as O.ComposerEnds).bezel()) {
                    (composer as O.ComposerEnds).fern()
                } else {
                    firstPanelItem(0, composer)
                }
            }
            1 -> {
                if ((changed and 0x11) == 16 && (composer as O.ComposerEnds).bezel()) {
                    (composer as O.ComposerEnds).fern()
                } else {
                    secondPanelItem(54, composer)
                }
            }
            2 -> {
                if ((changed and 0x11) == 16 && (composer as O.ComposerEnds).bezel()) {
                    (composer as O.ComposerEnds).fern()
                } else {
                    val textColor = AppColors.textPrimary
                    val fontFamily = FontFamilies.titleFont
                    val fontWeight = FontWeight.Bold
                    val fontSize = M0.UnitsAndSaveable.sp(17)
                    L.TextBridge.Text(
                        "\u0418\u0441\u0442\u043e\u0440\u0438\u044f \u0442\u0440\u0430\u043d\u0437\u0430\u043a\u0446\u0438\u0439",
                        androidx.compose.foundation.layout.PaddingBridge.padding(Modifier, 18), textColor,
                        fontSize, null, fontWeight, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                        199734, 0, 130960
                    )
                }
            }
            else -> {
                if ((changed and 0x11) == 16 && (composer as O.ComposerEnds).bezel()) {
                    (composer as O.ComposerEnds).fern()
                } else {
                    fourthPanelItem(54, composer)
                }
            }
        }
    }
}
