/*
 * Compose screens for the chats tab and for one open talk. chatsTab shows either a note or the
 * chat rows, and a tapped row hands its partnerId to onOpenTalk. matchTab opens a fresh ChatLines
 * holder for the talk and starts three effects that keep its lines, typing and online flags and
 * partner profile current. It then draws the header, the message list with an optional pending
 * bubble, the error line, the greetings row and the input row. Text goes out through
 * SubmitTextTask and photos through the picker and UriSelectionHandler, and both write into the
 * same lines, pending and error states that the list reads. messageSegment splits a message into
 * text or photo, lineBubble draws it, and DraftState lets the host-owned draft act as a
 * MutableState.
 */
package app.chat

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.AddCircle
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.profile.Avatars
import app.theme.AppColors
import coil.compose.AsyncImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tech.evrotia.deep.wire.ConvoDto
import tech.evrotia.deep.wire.PeekProfileResponse

/** The chats tab with no talk open: the chats, or a note while there are none. */
@Composable
internal fun chatsTab(chats: List<ConvoDto>, onOpenTalk: (Any?) -> Any?) {
    // An empty list gets the note instead of an empty LazyColumn, so chatRows is only reached from
    // here with at least one chat.
    if (chats.isEmpty()) ChatComposables.emptyNote("Пока нет переписок. Когда симпатия будет взаимной, здесь появится чат.")
    else chatRows(chats, onOpenTalk)
}

/** Chats as rows: the partner's photo and name, the newest message and the unread count; a tap opens the talk. */
@Composable
internal fun chatRows(chats: List<ConvoDto>, onOpenTalk: (Any?) -> Any?) {
    LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp)) {
        // Keys must be unique within a lazy list; keying by partnerId keeps each row's state with
        // its chat when the list reorders.
        items(chats, key = { it.partnerId }) { chat ->
            Row(
                Modifier.fillMaxWidth().clickable { onOpenTalk(chat.partnerId) }.padding(vertical = 10.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Avatars.Circle(chat.avatar, chat.name, 52f)
                Spacer(Modifier.width(14.dp))
                Column(Modifier.weight(1f)) {
                    Text(chat.name ?: "", color = AppColors.textPrimary, fontSize = 18.sp, fontWeight = FontWeight.Bold)
                    // The preview runs the last message through messageSegment, so a "[IMG,…]"
                    // message reads "Фото". A null last message shows the invitation to write
                    // first, and a null name shows as blank.
                    Text(
                        chat.lastMessage?.let { if (messageSegment(it, false).imageUrl != null) "Фото" else it } ?: "Напишите первым",
                        color = AppColors.textSecondary, fontSize = 15.sp, maxLines = 1, overflow = TextOverflow.Ellipsis,
                    )
                }
                // The badge appears only for a positive count; zero hides it.
                if (chat.unread > 0) {
                    // The minimum size keeps a one-digit count in a 26 dp circle, and a longer
                    // count widens the box into a pill.
                    Box(
                        Modifier.sizeIn(minWidth = 26.dp, minHeight = 26.dp).clip(CircleShape).background(AppColors.accent)
                            .testTag("unread-${chat.partnerId}"),
                        contentAlignment = Alignment.Center,
                    ) {
                        Text("${chat.unread}", color = androidx.compose.ui.graphics.Color.White, fontSize = 13.sp,
                            modifier = Modifier.padding(horizontal = 6.dp))
                    }
                }
            }
            HorizontalDivider(color = AppColors.muted.copy(alpha = 0.15f))
        }
    }
}

/**
 * An open talk with the partner [talkId]: its messages (new ones every 12 s), the partner's typing
 * and online flags (every 2 s), their profile card on a tap of the name, greetings before the first
 * message, and the field to write or attach a photo (nothing sets [locked]). The host keeps the [draft]
 * and takes each change of it ([onDraftChange]); [onClose] leaves the talk.
 */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun matchTab(
    myId: Int,
    talkId: Int,
    locked: Boolean,
    draft: String,
    onDraftChange: (String) -> Unit,
    onClose: () -> Any?,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope { Dispatchers.Main }
    // open replaces the holder in the shared map, so every new talkId starts with no lines and
    // fetched at 0 and reloads the whole chat. Using of would reuse the lines from the last visit.
    val chat = remember(talkId) { ChatLines.open(talkId) }
    val lines = chat.lines
    // The DraftState object survives recompositions, but its draft and callback are overwritten
    // each time, so it always reads the host's current draft and calls its current callback.
    val text = remember(talkId) { DraftState(draft, onDraftChange) }.also { it.draft = draft; it.onChange = onDraftChange }
    // Each of these states is keyed to talkId, so switching to another partner resets sending,
    // error, pending, flags, greetings and the profile card.
    val sending = remember(talkId) { mutableStateOf(false) }
    val error = remember(talkId) { mutableStateOf<String?>(null) }
    val pending = remember(talkId) { mutableStateOf<String?>(null) }
    val uploading = remember(talkId) { mutableStateOf(false) }
    val typing = remember(talkId) { mutableStateOf(false) }
    val online = remember(talkId) { mutableStateOf(false) }
    val greetingsOpen = remember(talkId) { mutableStateOf(true) }
    val picked = remember(talkId) { mutableStateOf<String?>(null) }
    val peekOpen = remember(talkId) { mutableStateOf(false) }
    val peek = remember(talkId) { mutableStateOf<PeekProfileResponse?>(null) }
    val listState = rememberLazyListState()
    // Each effect is cancelled and restarted when talkId changes, and cancelled when matchTab
    // leaves the composition.
    LaunchedEffect(talkId) { withContext(Dispatchers.Main) { chatRefreshLoop(talkId, typing, online) } }
    LaunchedEffect(talkId) { withContext(Dispatchers.Main) { convoStateLoop(talkId, typing, online) } }
    LaunchedEffect(talkId) { withContext(Dispatchers.Main) { peekProfileLoader(talkId, peek) } }
    // Keyed on the line count and the pending text, this scrolls when a line arrives or a pending
    // bubble appears or goes. An edit that keeps the count does not scroll.
    LaunchedEffect(lines.value.size, pending.value) { scrollToNewest(listState) }
    // Built once per talk with the application context, so the handler does not hold on to the
    // activity.
    val onPhoto = remember(talkId) { UriSelectionHandler(scope, uploading, context.applicationContext, talkId, error, pending, lines) }
    // GetContent gives a null Uri when the pick is cancelled, and it is passed on unchanged.
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri -> onPhoto(uri) }

    Box(Modifier.fillMaxSize()) {
        Column(Modifier.fillMaxSize()) {
            Row(Modifier.fillMaxWidth().padding(end = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = { onClose() }, Modifier.testTag("Назад")) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Назад", tint = AppColors.iconTint)
                }
                // The name comes from the peeked profile first, then from the counterpart sent
                // with the lines, else it is empty.
                val name = peek.value?.name ?: chat.counterpart.value?.name ?: ""
                // A tap on the avatar or name opens the profile overlay drawn at the end of the
                // Box.
                Row(Modifier.weight(1f).clickable { peekOpen.value = true }, verticalAlignment = Alignment.CenterVertically) {
                    Avatars.Circle(peek.value?.avatar, name, 40f)
                    Spacer(Modifier.width(10.dp))
                    Column {
                        ChatComposables.chatHeader(name)
                        Text(
                            when {
                                // Typing outranks online, and both use the online colour.
                                typing.value -> "печатает…"
                                online.value -> "В сети"
                                else -> "Не в сети"
                            },
                            color = if (typing.value || online.value) AppColors.online else AppColors.textMuted, fontSize = 13.sp,
                        )
                    }
                }
            }
            // The bar shows while a photo uploads; the attach button below is disabled for the
            // same time.
            if (uploading.value) LinearProgressIndicator(Modifier.fillMaxWidth(), color = AppColors.accent)
            LazyColumn(
                Modifier.weight(1f).fillMaxWidth(), listState, PaddingValues(horizontal = 12.dp, vertical = 8.dp),
                verticalArrangement = Arrangement.spacedBy(6.dp),
            ) {
                // The list is read once, so the count, the key lambda and MessageItemContent all
                // see the same snapshot.
                val shown = lines.value
                // The note shows only when there is neither a stored line nor a pending one.
                if (shown.isEmpty() && pending.value == null) {
                    item { ChatComposables.emptyNote("Сообщений пока нет. Поздоровайтесь первым!") }
                }
                // The arguments are count, key by message id, a null content type, and the item
                // content, which is wrapped by composableLambdaInstance and cast by asContent.
                items(
                    shown.size, { shown[it].id }, { null },
                    composableLambdaInstance(-1395281437, true, MessageItemContent(myId, shown)).asContent(),
                )
                // The string key "pending" cannot clash with the Int message ids. The bubble is
                // drawn as mine, with "Отправка…" where the time goes, and a photo in it shows
                // blurred.
                pending.value?.let { line -> item(key = "pending") { lineBubble(messageSegment(line, pending = true), true, "Отправка…", Modifier) } }
            }
            error.value?.let { Text(it, Modifier.padding(horizontal = 16.dp, vertical = 4.dp), color = AppColors.danger, fontSize = 15.sp) }
            // Greetings stay until greetingsOpen is closed, which sendMessage does after a
            // successful send, or until any line from myId is loaded.
            if (greetingsOpen.value && lines.value.none { it.senderId == myId }) {
                LazyRow(
                    Modifier.fillMaxWidth().padding(vertical = 4.dp), contentPadding = PaddingValues(horizontal = 12.dp),
                    content = GreetingRowContent(
                        talkId, MESSAGE_LIMIT, picked, lines, sending, error, pending, text, greetingsOpen, scope, sending.value,
                    ) as androidx.compose.foundation.lazy.LazyListScope.() -> Unit,
                )
            }
            // Rebuilt on every recomposition, so it captures sending.value as read in this
            // composition.
            val send = SubmitTextTask(
                scope, text, peekOpen, greetingsOpen, talkId, sending.value, lines, sending, error, pending, MESSAGE_LIMIT, greetingsOpen,
            )
            Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
                // The button is off while uploading, so a second upload cannot start from here.
                IconButton(
                    remember(picker) { PickImageAction(picker, 0) } as () -> Unit, Modifier.testTag("Прикрепить фото"), !uploading.value,
                ) {
                    Icon(Icons.Filled.AddCircle, contentDescription = "Прикрепить фото", tint = AppColors.iconTint)
                }
                // The field shows the host's draft directly and sends each edit to onDraftChange;
                // there is no local copy.
                OutlinedTextField(
                    draft, onDraftChange, Modifier.weight(1f).testTag("Сообщение"),
                    placeholder = { Text("Сообщение") }, maxLines = 4,
                )
                // This button has no enabled flag; a tap during a send reaches send, which holds
                // the sending value captured when it was built.
                IconButton(onClick = { send() }, Modifier.testTag("Отправить")) {
                    Icon(Icons.AutoMirrored.Filled.Send, contentDescription = "Отправить", tint = AppColors.iconTint)
                }
            }
        }
        // Drawn after the Column inside the Box, so the dimmed scrim covers the whole talk; a tap
        // on the scrim closes it.
        if (peekOpen.value) {
            Box(
                Modifier.fillMaxSize().background(androidx.compose.ui.graphics.Color.Black.copy(alpha = 0.35f))
                    .clickable { peekOpen.value = false },
                contentAlignment = Alignment.Center,
            ) {
                // The card gets both the peeked profile and the counterpart, plus the online flag;
                // its callback also closes the overlay.
                ChatComposables.profileCard(peek.value, chat.counterpart.value, online.value) { peekOpen.value = false }
            }
        }
    }
}

/** A message's text or photo; a photo on its way ([pending]) shows blurred. */
internal fun messageSegment(content: String, pending: Boolean): MessageSegment =
    if (content.startsWith("[IMG,") && content.endsWith("]")) MessageSegment(null, content.substring(5, content.length - 1), pending)
    else MessageSegment(content, null, pending)

/** A chat bubble: mine on the right in the accent tint, the partner's on the left; the time under it. */
@Composable
internal fun lineBubble(segment: MessageSegment, mine: Boolean, hhmm: String?, modifier: Modifier) {
    // A pending segment dims the whole bubble, time included, to 0.7 alpha.
    Column(
        modifier.fillMaxWidth().alpha(if (segment.blurred) 0.7f else 1f),
        horizontalAlignment = if (mine) Alignment.End else Alignment.Start,
    ) {
        // Mine and theirs differ only in side and tint; the shape and padding are shared.
        Column(
            Modifier.clip(RoundedCornerShape(16.dp))
                .background(if (mine) AppColors.accent.copy(alpha = 0.14f) else AppColors.muted.copy(alpha = 0.1f))
                .padding(horizontal = 12.dp, vertical = 8.dp),
        ) {
            // A photo is a 200 dp cropped square, blurred 8 dp while pending, and tagged with its
            // URL for tests.
            segment.imageUrl?.let { url ->
                AsyncImage(
                    url, "Фото", Modifier.size(200.dp).clip(RoundedCornerShape(12.dp)).blur(if (segment.blurred) 8.dp else 0.dp).testTag(url),
                    contentScale = ContentScale.Crop,
                )
            }
            // messageSegment sets either text or imageUrl, so a bubble shows a photo or text, not
            // both.
            segment.text?.let { Text(it, color = AppColors.textPrimary, fontSize = 17.sp) }
        }
        // A null hhmm leaves out the time line.
        hhmm?.let { Text(it, color = AppColors.textMuted, fontSize = 12.sp, modifier = Modifier.padding(horizontal = 6.dp)) }
    }
}

/**
 * A composable lambda as the composable function type its caller expects. (An `as` cast to a
 * function type checks the arity of the first function interface found, which a composable lambda,
 * implementing all arities, fails.)
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> ComposableLambda.asContent(): T = this as T

/** The host's draft as a state: reading gives the draft, writing hands the new text to the host. */
private class DraftState(var draft: String, var onChange: (String) -> Unit) : MutableState<String> {
    /**
     * Reads give the held draft and writes go through the setter, so every change reaches the
     * host.
     */
    override var value: String
        get() = draft
        set(text) {
            // The draft is stored before the callback, so a read right after a write sees the new
            // text before the host recomposes.
            draft = text
            onChange(text)
        }

    /**
     * component1 and component2 support destructuring such as val (text, setText) = state.
     */
    override fun component1(): String = value

    /**
     * The setter writes through value, so a destructured setter also notifies the host.
     */
    override fun component2(): (String) -> Unit = { value = it }
}
