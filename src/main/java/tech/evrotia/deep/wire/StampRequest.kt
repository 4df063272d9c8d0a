package tech.evrotia.deep.wire

import com.google.gson.annotations.SerializedName

// Все поля опциональны.
data class StampRequest(
    val referrer: String? = null,
    @SerializedName("appmetrica_device_id") val appmetricaDeviceId: String? = null,
    @SerializedName("user_id") val userId: String? = null,
)
