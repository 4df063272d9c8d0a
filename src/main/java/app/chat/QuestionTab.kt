/*
 * Builds the question-of-the-day screen as a lazy list whose content follows one EventsState.
 * Loading shows a spinner, and a failure shows its error text with a retry. Once ready, the list
 * shows the question card, the user's answer or the reply form, the poll card, another card built
 * from the ready state, and then other users' answers. The screen state is loaded for the user's
 * city and reloaded when that city changes. The poll card loads the server's current poll itself,
 * collects a multi-choice vote in a dialog, and uses a per-user, per-poll SharedPreferences flag
 * to swap its vote button for the results.
 */
package app.chat

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.cards.EventsState
import app.cards.IdeaReplyItem
import app.cards.PersonaFooter
import app.cards.SurveyState
import app.cards.loadTableQuestion
import app.quiz.FigureTask
import app.quiz.ResultsContent
import app.components.CardPalette
import app.session.Feed
import app.theme.AppColors
import app.theme.AppFonts
import app.ui2.PrimaryButton
import app.ui2.ThumbnailImage
import kotlinx.coroutines.launch
import tech.evrotia.deep.wire.PollDto
import tech.evrotia.deep.wire.DailyAnswerDto
import tech.evrotia.deep.wire.WireClient
import tech.evrotia.deep.wire.errorBodyMessage

/** Where the app remembers, per account and poll, that the vote was recorded. */
private const val POLL_PREFS = "deep_polls"

/**
 * The question of the day: the question, the user's answer (or the form to give it), the poll,
 * then the answers of people from the user's city.
 */
@Composable
internal fun questionTab(feed: Feed) {
    // Remembered once, so every card on the screen reads its colours from the same holder.
    val colors = remember { SurveyState() }
    // The user's city, for when the server names none; the form carries it as its id ("" for none).
    val city = feed.profile?.region?.ifBlank { null } ?: feed.user.region?.ifBlank { null }
    // Starts as Loading, so the spinner shows before the first load finishes.
    val state = remember { mutableStateOf<EventsState>(EventsState.Loading) }
    // Only the reply draft is saveable, so it survives activity recreation while the error and
    // sending flags start over.
    val replyText = rememberSaveable { mutableStateOf("") }
    val errorText = remember { mutableStateOf<String?>(null) }
    val isSending = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    // Keyed on city: a change of city cancels a running load and starts a new one for the new
    // city.
    LaunchedEffect(city) { loadTableQuestion(city, state) }

    LazyColumn(
        Modifier.fillMaxSize(), contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        when (val current = state.value) {
            EventsState.Loading -> item {
                Box(Modifier.fillMaxWidth().padding(32.dp), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator(color = AppColors.accent)
                }
            }
            is EventsState.QuizError -> item {
                Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
                    ChatComposables.emptyNote(current.message)
                    // The retry runs in the screen's coroutine scope rather than in the effect,
                    // and it uses the city captured in this composition.
                    TextButton(onClick = { scope.launch { loadTableQuestion(city, state) } }) {
                        Text("Повторить", color = AppColors.accent)
                    }
                }
            }
            is EventsState.ProfileReady -> {
                // The question card comes first. If myAnswer is set, a second card built from the
                // ready state follows; otherwise the reply form does, taking the draft, error and
                // sending states, the city id and the screen state.
                item { PersonaFooter(colors, current, 0)(this) }
                if (current.myAnswer != null) item { PersonaFooter(colors, current, 1)(this) }
                else item { IdeaReplyItem(colors, replyText, errorText, isSending, scope, city.orEmpty(), state)(this) }
                item { pollCard(feed.user.id, colors) }
                item { PersonaFooter(current, colors)(this) }
                // With no answer from the city yet, a card invites the first one.
                if (current.answers.isEmpty()) item { ResultsContent(1, CardPalette(colors.surfaceColor, colors.mutedTextColor))(this, currentComposer, 0) }
                // Answers are keyed by userId, so each user may appear at most once; LazyColumn
                // rejects duplicate keys.
                items(current.answers, key = { it.userId }) { answerRow(it, colors) }
            }
        }
    }
}

/** One answer of another user: photo or initial, name and age, the answer. */
@Composable
private fun answerRow(answer: DailyAnswerDto, colors: SurveyState) {
    val name = answer.name ?: ""
    Row(
        Modifier.fillMaxWidth().clip(RoundedCornerShape(16.dp)).background(colors.surfaceColor)
            .border(1.dp, colors.outlineColor, RoundedCornerShape(16.dp)).padding(12.dp),
    ) {
        Box(
            Modifier.size(44.dp).clip(CircleShape).background(colors.accentColor.copy(alpha = 0.12f)),
            contentAlignment = Alignment.Center,
        ) {
            // Without an avatar the circle shows the first letter of the name, and an empty name
            // leaves it blank.
            if (answer.avatar.isNullOrBlank()) Text(name.take(1), color = colors.accentColor, fontSize = 18.sp)
            else ThumbnailImage(answer.avatar, name, Modifier.fillMaxSize())
        }
        Spacer(Modifier.width(12.dp))
        Column {
            // A blank name and a null age are dropped before joining. For example, name "A" with
            // age 27 gives "A, 27", a blank name with age 27 gives "27", and neither gives an
            // empty line.
            Text(
                listOfNotNull(name.ifBlank { null }, answer.age?.toString()).joinToString(", "),
                color = colors.titleColor, fontSize = 14.sp, fontWeight = FontWeight.SemiBold, fontFamily = AppFonts.Body,
            )
            Text(answer.answer, color = colors.bodyColor, fontSize = 14.sp, fontFamily = AppFonts.Body, lineHeight = 20.sp)
        }
    }
}

/**
 * The current poll: a button opens the dialog with its options; once the vote is recorded the card
 * shows how many chose each option.
 */
@Suppress("UNCHECKED_CAST")
@Composable
private fun pollCard(userId: Int, colors: SurveyState) {
    val context = LocalContext.current
    val prefs = remember { context.getSharedPreferences(POLL_PREFS, Context.MODE_PRIVATE) }
    val poll = remember { mutableStateOf<PollDto?>(null) }
    val loadError = remember { mutableStateOf<String?>(null) }
    val visible = remember { mutableStateOf(false) }
    val saving = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }
    val selected = remember { mutableStateListOf<Int>() }
    val scope = rememberCoroutineScope()
    // Loaded on show and again when the dialog closes, so the results include the new vote.
    LaunchedEffect(visible.value) {
        // Runs on first show and whenever visible turns false. While the dialog is open it returns
        // at once, so the poll is not refetched as the user picks options.
        if (visible.value) return@LaunchedEffect
        // Any exception from the call is swallowed into a null response, which falls into the
        // error branch with the fixed fallback message.
        val response = runCatching { WireClient.api.poll() }.getOrNull()
        val body = response?.body()
        // Success needs a response, an HTTP success code and ok == true in the body. On failure
        // the error text is set, but a poll already shown stays in place.
        if (response != null && response.isSuccessful && body?.ok == true) {
            poll.value = body.poll
            loadError.value = null
        } else {
            // The message is picked in order: the body's error field, then the text
            // errorBodyMessage reads from the response, then the fixed fallback.
            loadError.value = body?.error ?: response?.let { errorBodyMessage(it) } ?: "Не удалось загрузить опрос"
        }
    }
    val current = poll.value
    // Until a poll has loaded, the card shows only the load error, or nothing, and stops here.
    if (current == null) {
        loadError.value?.let { Text(it, color = AppColors.danger, fontSize = 14.sp) }
        return
    }
    // There is one flag per user and poll, e.g. user 5 and poll 12 give "poll_voted_5_12", so a
    // new poll or another account starts unvoted.
    val key = "poll_voted_${userId}_${current.id}"
    // The vote: FigureTask's ballot kind sends the selection once and, when it is recorded, marks the poll done.
    val vote = remember(key) {
        // Remembered per key, so a new poll gets a fresh action. The boolean states are passed
        // cast to MutableState<Any?>.
        FigureTask(scope, selected, prefs, key, saving as MutableState<Any?>, visible as MutableState<Any?>, error as MutableState<Any?>, 2)
    }
    Column(
        Modifier.fillMaxWidth().clip(RoundedCornerShape(16.dp)).background(colors.surfaceColor)
            .border(1.dp, colors.outlineColor, RoundedCornerShape(16.dp)).padding(14.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        Text("Опрос", color = colors.accentColor, fontSize = 12.5.sp, fontWeight = FontWeight.SemiBold, fontFamily = AppFonts.Body)
        Text(current.question, color = colors.titleColor, fontSize = 15.sp, fontWeight = FontWeight.Medium, fontFamily = AppFonts.Body)
        // The flag is read from preferences during composition, and writing it does not trigger a
        // recomposition. The card therefore switches to results on the next recomposition, such as
        // the one that follows when visible turns false.
        if (prefs.getBoolean(key, false)) {
            Text("Ваш голос учтён. Результаты опроса:", color = colors.successColor, fontSize = 13.sp, fontFamily = AppFonts.Body)
            // The total is at least 1 so the division never hits zero. Votes of 3 and 1 give bars
            // of 0.75 and 0.25, and all-zero votes give 0 for every bar.
            val total = current.options.sumOf { it.votes }.coerceAtLeast(1)
            current.options.forEach { option ->
                ChatComposables.TextRow(option.text, "${option.votes}", option.votes.toFloat() / total)
            }
        } else {
            PrimaryButton("Пройти опрос") {
                // Each opening of the dialog starts with no option chosen and no old error.
                selected.clear()
                error.value = null
                visible.value = true
            }
        }
    }
    if (visible.value) {
        // While a vote is being saved, neither a tap outside nor the Позже button closes the
        // dialog. Voting also needs at least one chosen option.
        AlertDialog(
            onDismissRequest = { if (!saving.value) visible.value = false },
            title = { Text(current.question) },
            text = {
                Column {
                    Text("Можно выбрать несколько вариантов", color = AppColors.textSecondary, fontSize = 13.sp)
                    current.options.forEach { option ->
                        val checked = option.id in selected
                        // The whole row toggles the option and is announced as a checkbox. The
                        // Checkbox's own handler is null, so each tap is handled only once.
                        Row(
                            Modifier.fillMaxWidth().toggleable(checked, role = Role.Checkbox) {
                                // The selection holds option ids in a snapshot list, so the dialog
                                // redraws as ids are added or removed.
                                if (it) selected.add(option.id) else selected.remove(option.id)
                            }.padding(vertical = 4.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Checkbox(checked, null, colors = CheckboxDefaults.colors(checkedColor = colors.accentColor))
                            Spacer(Modifier.width(8.dp))
                            Text(option.text, color = colors.titleColor, fontSize = 15.sp)
                        }
                    }
                    error.value?.let { Text(it, Modifier.padding(top = 8.dp), color = AppColors.danger, fontSize = 13.sp) }
                }
            },
            confirmButton = {
                TextButton(
                    onClick = vote,
                    enabled = selected.isNotEmpty() && !saving.value,
                ) { Text(if (saving.value) "Отправляем…" else "Голосовать", color = AppColors.accent) }
            },
            dismissButton = {
                TextButton(onClick = { visible.value = false }, enabled = !saving.value) { Text("Позже") }
            },
        )
    }
}
