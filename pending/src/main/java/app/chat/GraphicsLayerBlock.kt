package app.chat

class GraphicsLayerBlock(
    val shadowColor: Long,
    val scaleState: O.X0_2,
    val elevationState: O.X0_2,
    val pressedState: O.f0_2
) : (Any?) -> Any? {

    override fun invoke(arg1: Any?): Any? {
        val graphicsLayer = arg1 as h0.N_2
        // The same scale value goes to both calls, so the layer scales evenly.
        graphicsLayer.forge((scaleState.value as Number).toFloat())
        graphicsLayer.twill((scaleState.value as Number).toFloat())
        val elevation = (elevationState.value as Number).toFloat()
        // For example, if honor() returns 2.0 and elevation is 3.0, the value is 12.0.
        graphicsLayer.briolette(graphicsLayer.oliveine.honor() * 2 * elevation)
        graphicsLayer.garnet(if (pressedState.value as Boolean) 4.0f else 9.0f)
        graphicsLayer.girdle(z.e_2.casketine)
        graphicsLayer.annealine(shadowColor)
        // Second shadow color at 70% of the base alpha
        graphicsLayer.brocadeine(h0.s_2.arbor(shadowColor, h0.s_2.bandine(shadowColor) * 0.7f))
        return Unit
    }
}
