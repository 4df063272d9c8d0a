/*
 * Carries one user's answer plus optional profile fields; Gson maps the snake_case keys.
 */
package tech.evrotia.deep.wire

import com.google.gson.annotations.SerializedName

data class DailyAnswerDto(
    @SerializedName("user_id") val userId: Int,
    val name: String? = null,
    val age: Int? = null,
    @SerializedName("profile_picture_url") val avatar: String? = null,
    val answer: String,
)
