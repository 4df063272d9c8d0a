/*
 * The daily question reply: the question, its date and city, the user's own answer, other users'
 * answers, or the server's error.
 */
package tech.evrotia.deep.wire

import com.google.gson.annotations.SerializedName

data class DailyQuestionResponse(
    val ok: Boolean,
    val question: String? = null,
    @SerializedName("question_date") val questionDate: String? = null,
    val city: String? = null,
    @SerializedName("my_answer") val myAnswer: String? = null,
    val answers: List<DailyAnswerDto> = emptyList(),
    val error: String? = null,
)
