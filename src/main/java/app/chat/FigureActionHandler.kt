/*
 * Binds one FigureDto to a two-argument callback, so callers supply only the action string.
 */
package app.chat

import tech.evrotia.deep.wire.FigureDto

class FigureActionHandler(
    private val onAction: (String, FigureDto) -> Unit,
    private val figure: FigureDto,
) : (String) -> Unit {
    override fun invoke(action: String) {
        onAction(action, figure)
    }
}
