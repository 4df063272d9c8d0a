/*
 * Holds a page of profiles with loading and error flags; toString prints it under the Viewer name.
 */
package app.session

import tech.evrotia.deep.wire.FigureDto

data class ViewerState(
    val profiles: List<FigureDto> = emptyList(),
    val page: Int = 1,
    val loading: Boolean,
    val error: String? = null,
) : SessionState {
    override fun toString(): String =
        "Viewer(profiles=$profiles, page=$page, loading=$loading, error=$error)"
}
