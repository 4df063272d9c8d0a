/*
 * Account data read from JSON, with Gson mapping the snake_case keys.
 */
package tech.evrotia.deep.wire

import com.google.gson.annotations.SerializedName

data class SeekerDto(
    val id: Int,
    val name: String,
    val avatar: String?,
    val plan: String,
    val gender: String = "other",
    @SerializedName("is_real_woman") val isRealWoman: Boolean = false,
    val region: String? = null,
    @SerializedName("onboarding_complete") val onboardingComplete: Boolean,
)
