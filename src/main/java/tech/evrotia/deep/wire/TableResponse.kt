package tech.evrotia.deep.wire

import com.google.gson.annotations.SerializedName

data class TableResponse(
    val ok: Boolean,
    val question: String? = null,
    @SerializedName("question_date") val questionDate: String? = null,
    val city: String? = null,
    @SerializedName("my_answer") val myAnswer: String? = null,
    val answers: List<TableAnswerDto> = emptyList(),
    val error: String? = null,
)
