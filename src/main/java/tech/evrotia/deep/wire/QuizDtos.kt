package tech.evrotia.deep.wire

/** A vote in a poll: the ids of the chosen options (all of one poll). */
data class BallotRequest(val ids: List<Int>)

/** Reply to a vote: status "ok", or the server's error and message. */
data class BallotResponse(val status: String? = null, val error: String? = null, val message: String? = null)

/** One option of a poll, with the votes it has so far. */
data class PollOptionDto(val id: Int, val text: String, val votes: Int = 0)

/** The current poll: its question and options. */
data class PollDto(val id: Int, val question: String, val options: List<PollOptionDto> = emptyList())

data class PollResponse(val ok: Boolean, val poll: PollDto? = null, val error: String? = null)
