/*
 * Reports a choice's outcome; redirect and paywall default to null, finished and blocked to false.
 */
package tech.evrotia.deep.wire

data class ChoiceResponse(
    val ok: Boolean,
    val error: String?,
    val redirect: String? = null,
    val finished: Boolean = false,
    val blocked: Boolean = false,
    val paywall: PaywallDto? = null,
)
