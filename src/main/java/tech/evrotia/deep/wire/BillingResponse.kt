/*
 * Holds a billing reply deserialized by Gson; the JSON key checkout_url fills checkoutUrl.
 */
package tech.evrotia.deep.wire

import com.google.gson.annotations.SerializedName

data class BillingResponse(
    val ok: Boolean,
    val subscription: SubscriptionDto?,
    val payments: List<ReceiptDto> = emptyList(),
    @SerializedName("checkout_url") val checkoutUrl: String,
    val error: String? = null,
)
