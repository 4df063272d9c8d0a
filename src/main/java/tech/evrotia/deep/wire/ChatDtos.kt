package tech.evrotia.deep.wire

import com.google.gson.annotations.SerializedName

/** One message of a chat; a photo is the text "[IMG,<url>]". [sentAt] is the server's local ISO time. */
data class MessageDto(
    val id: Int,
    @SerializedName("sender_id") val senderId: Int,
    val content: String,
    @SerializedName("sent_at") val sentAt: String?,
)

/** The chat partner, as the message list names them. */
data class CounterpartDto(val name: String?)

/** A chat's messages after the asked one, oldest first, with the partner. */
data class MessagesResponse(
    val ok: Boolean,
    val messages: List<MessageDto> = emptyList(),
    val counterpart: CounterpartDto? = null,
    val error: String? = null,
)

/** A text for the chat with the partner [chatId]. */
data class SendMessageRequest(@SerializedName("chat_id") val chatId: Int, val text: String)

/** The message as the server stored it. */
data class MessageResponse(val ok: Boolean, val message: MessageDto? = null, val error: String? = null)

/** Reply of a chat photo upload: the stored photo's address. */
data class ChatPhotoResponse(val ok: Boolean, val url: String? = null, val error: String? = null)

/** Whether the chat partner is typing and online. */
data class ChatStateResponse(
    @SerializedName("is_typing") val isTyping: Boolean = false,
    @SerializedName("partner_online") val partnerOnline: Boolean = false,
)

/** A partner's profile as the chat shows it; [status] is "ok" when it was found. */
data class PeekProfileResponse(
    val status: String,
    val name: String? = null,
    val bio: String? = null,
    val avatar: String? = null,
    val age: Int? = null,
)
