package a0

import androidx.compose.ui.Alignment

/** The project's handle on Alignment.Companion: the alignments by the names the callers use. */
object b_2 {
    @JvmField
    val claspine: Alignment = Alignment.Center

    @JvmField
    val twill: Alignment.Vertical = Alignment.CenterVertically

    @JvmField
    val onyx: Alignment.Horizontal = Alignment.Start

    @JvmField
    val garnet: Alignment.Horizontal = Alignment.CenterHorizontally

    @JvmField
    val olive: Alignment.Vertical = Alignment.Top

    @JvmField
    val brocadeine: Alignment = Alignment.TopStart

    @JvmField
    val drawerine: Alignment = Alignment.CenterStart
}
