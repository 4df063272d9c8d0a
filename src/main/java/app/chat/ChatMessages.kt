package app.chat

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tech.evrotia.deep.wire.CounterpartDto
import tech.evrotia.deep.wire.MessageDto
import tech.evrotia.deep.wire.SendMessageRequest
import tech.evrotia.deep.wire.WireClient
import tech.evrotia.deep.wire.errorBodyMessage

/** The longest text a message may have (the server's limit too). */
const val MESSAGE_LIMIT = 1000

/**
 * An open chat's lines, oldest first, and its partner as the server names them. [fetched] is the
 * newest line the server has sent, so the next load asks only for the lines after it.
 */
class ChatLines private constructor() {
    val lines = mutableStateOf<List<MessageDto>>(emptyList())
    val counterpart = mutableStateOf<CounterpartDto?>(null)
    var fetched = 0

    companion object {
        private val open = HashMap<Int, ChatLines>()

        /** A chat being opened starts empty and loads from its first line. */
        fun open(chatId: Int): ChatLines = ChatLines().also { open[chatId] = it }

        fun of(chatId: Int): ChatLines = open.getOrPut(chatId) { ChatLines() }
    }
}

/**
 * Brings the chat's new lines into its holder. A new line from the partner means they are online
 * and done typing.
 */
suspend fun chatRefresh(chatId: Int, typing: MutableState<Boolean>, online: MutableState<Boolean>) =
    withContext(Dispatchers.Main) {
        val fresh = loadLines(chatId, ChatLines.of(chatId).lines) ?: return@withContext
        // A chat is named by the partner's id.
        if (fresh.any { it.senderId == chatId }) {
            typing.value = false
            online.value = true
        }
    }

/**
 * Sends [text] to the chat and adds the stored line to [messages]; [pending] shows it meanwhile.
 * While another text is on its way ([busy]) or when it is too long, nothing is sent. A text that
 * was not sent goes back into an empty [draft], and [error] tells why. A sent line closes the
 * greetings ([greetingsOpen]).
 */
suspend fun sendMessage(
    chatId: Int,
    busy: Boolean,
    messages: MutableState<List<MessageDto>>,
    sending: MutableState<Boolean>,
    error: MutableState<String?>,
    pending: MutableState<String?>,
    limit: Int,
    draft: MutableState<String>,
    greetingsOpen: MutableState<Boolean>,
    text: String,
) = withContext(Dispatchers.Main) {
    if (busy || text.length > limit) {
        if (draft.value.isBlank()) draft.value = text
        error.value = if (busy) null else "Сообщение длиннее $limit символов"
        return@withContext
    }
    sending.value = true
    error.value = null
    pending.value = text
    val response = runCatching { WireClient.api.sendMessage(SendMessageRequest(chatId, text)) }.getOrNull()
    val line = response?.body()?.message
    if (response?.isSuccessful == true && line != null) {
        messages.value = merge(messages.value, listOf(line))
        greetingsOpen.value = false
    } else {
        if (draft.value.isBlank()) draft.value = text
        error.value = response?.body()?.error ?: response?.let { errorBodyMessage(it) } ?: "Нет соединения с сервером"
    }
    pending.value = null
    sending.value = false
}

/** Brings the photo message the upload put into the chat into [messages]; [error] tells when it cannot. */
suspend fun sendPhotoMessage(chatId: Int, messages: MutableState<List<MessageDto>>, error: MutableState<String?>) {
    withContext(Dispatchers.Main) {
        if (loadLines(chatId, messages) == null) error.value = "Не удалось обновить переписку"
    }
}

/** Reads the picked file's bytes; null when it cannot be read. */
class ReadUriStream(private val context: Context, private val uri: Uri) : suspend (CoroutineScope) -> ByteArray? {
    override suspend fun invoke(scope: CoroutineScope): ByteArray? =
        runCatching { context.contentResolver.openInputStream(uri)?.use { it.readBytes() } }.getOrNull()
}

/** Loads the chat's lines after the newest fetched one into [messages]; the new lines, or null on failure. */
private suspend fun loadLines(chatId: Int, messages: MutableState<List<MessageDto>>): List<MessageDto>? {
    val chat = ChatLines.of(chatId)
    val response = runCatching { WireClient.api.messages(chatId, chat.fetched) }.getOrNull()
    val body = response?.body()
    if (response?.isSuccessful != true || body == null || !body.ok) return null
    body.counterpart?.let { chat.counterpart.value = it }
    chat.fetched = maxOf(chat.fetched, body.messages.maxOfOrNull { it.id } ?: 0)
    val fresh = body.messages.filter { line -> messages.value.none { it.id == line.id } }
    if (fresh.isNotEmpty()) messages.value = merge(messages.value, fresh)
    return fresh
}

/** Lines in the order they were sent (ids grow with each message), each once. */
private fun merge(held: List<MessageDto>, more: List<MessageDto>): List<MessageDto> =
    (held + more).distinctBy { it.id }.sortedBy { it.id }
