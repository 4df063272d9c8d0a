/*
 * Configures a graphics layer: it reads the current values of both state holders as floats, then
 * passes them, 1.08 twice, and the elevation.
 */
package app.chat

class PulseGraphicsLayer(
    private val elevation: Float,
    private val alphaState: m.H,
    private val offsetState: m.H,
) : (h0.N_2) -> Unit {
    override fun invoke(graphicsLayer: h0.N_2) {
        graphicsLayer.safe((alphaState.drawerine.value as Number).toFloat())
        graphicsLayer.briolette((offsetState.drawerine.value as Number).toFloat())
        graphicsLayer.forge(1.08f)
        graphicsLayer.twill(1.08f)
        graphicsLayer.casketine(elevation)
    }

}
