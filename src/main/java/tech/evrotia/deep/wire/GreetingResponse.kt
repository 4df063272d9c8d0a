/*
 * Result of a greeting call: success flag, sent and remaining counts, limit flag, optional error.
 */
package tech.evrotia.deep.wire

import com.google.gson.annotations.SerializedName

data class GreetingResponse(
    val ok: Boolean,
    val sent: Int = 0,
    val remaining: Int = 0,
    @SerializedName("limit_reached") val limitReached: Boolean = false,
    val error: String? = null,
)
