package tech.evrotia.deep.wire

import com.google.gson.annotations.SerializedName

// Оба поля опциональны.
data class StampRequest(
    val referrer: String? = null,
    @SerializedName("appmetrica_device_id") val appmetricaDeviceId: String? = null,
)
