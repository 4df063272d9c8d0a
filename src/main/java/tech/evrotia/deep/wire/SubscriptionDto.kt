/*
 * Subscription inside BillingResponse; three prefixed JSON keys map to shorter names, and end and
 * id may be null.
 */
package tech.evrotia.deep.wire

import com.google.gson.annotations.SerializedName

data class SubscriptionDto(
    @SerializedName("subscription_plan") val plan: String,
    @SerializedName("subscription_end") val end: String?,
    @SerializedName("cp_subscription_id") val subscriptionId: String?,
)
