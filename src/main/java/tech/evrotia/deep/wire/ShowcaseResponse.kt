/*
 * One page of FigureDto profiles; page defaults to 1 and profiles to empty.
 */
package tech.evrotia.deep.wire

data class ShowcaseResponse(
    val ok: Boolean,
    val profiles: List<FigureDto> = emptyList(),
    val page: Int = 1,
    val error: String?,
)
