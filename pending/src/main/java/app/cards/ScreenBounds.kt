package app.cards

/** Границы и отступы экрана. */
class ScreenBounds(
    screen: h0.C_2,
    val left: Long,
    val top: Long,
    val right: Long,
    val bottom: Long,
    val width: Long,
    val height: Long,
    val paddingLeft: Long,
    val paddingTop: Long,
    val paddingRight: Long,
    val paddingBottom: Long
)
