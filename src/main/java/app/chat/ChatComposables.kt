/*
 * Composables and helpers of the signed-in home screen, held in one object. screenContent owns the
 * screen state: the chosen tab, the paywall flag, the open talk and its draft. LaunchedEffect
 * tasks copy the feed's one-shot events into that state. The screen builds the tab renderer and
 * the HomeExtras once per set of inputs and hands the extras down through LocalHomeExtras.
 * figureCard keeps per-profile drag, choice, busy and pulse state, which is shared by its pointer
 * task and its two ReactionAction buttons. The remaining members are small building blocks (bars,
 * rows, lists and dialogs); personRow and label turn the wire DTOs into names and avatars.
 */
package app.chat

import app.callbacks.StateUpdater
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.quiz.Choice
import app.session.Feed
import app.profile.Avatars
import app.theme.AppColors
import app.theme.HeadingFont
import app.ui2.ThumbnailImage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tech.evrotia.deep.wire.ProfileRecord
import tech.evrotia.deep.wire.ConvoDto
import tech.evrotia.deep.wire.CounterpartDto
import tech.evrotia.deep.wire.FigureDto
import tech.evrotia.deep.wire.LikeDto
import tech.evrotia.deep.wire.PeekProfileResponse
import tech.evrotia.deep.wire.SeekerDto
import tech.evrotia.deep.wire.ActivityItem
import java.time.format.DateTimeFormatter

/** Composables and data of the signed-in home screen. */
object ChatComposables {
    /** Options of the grid chooser. */
    @JvmField
    val gridItems: List<Choice> = emptyList()

    /** Reads a chat message's time: the server's local ISO date and time. */
    @JvmField
    val isoFormatter: DateTimeFormatter = DateTimeFormatter.ISO_LOCAL_DATE_TIME

    /** Whether the work [state] flags (a chat photo upload) is under way. */
    @JvmStatic
    fun isActive(state: MutableState<*>): Boolean = state.value == true

    /** One chat message: its text or its photo ("[IMG,<url>]"), mine on the right, with its time. */
    @JvmStatic
    @Composable
    fun MessageItem(id: Int, text: String, mine: Boolean, hhmm: String?) {
        // pending is fixed to false for a message that has arrived. The test tag carries the
        // message id, so each bubble can be found in UI tests.
        lineBubble(messageSegment(text, pending = false), mine, hhmm, Modifier.testTag("line-$id"))
    }

    /** The chat partner's profile card: the loaded [profile], or [counterpart]'s name until it comes. */
    @JvmStatic
    @Composable
    fun profileCard(profile: PeekProfileResponse?, counterpart: CounterpartDto?, isOnline: Boolean, onClose: () -> Unit) {
        AnimatedVisibility(visible = true, enter = fadeIn()) {
            // The avatar and the age are read only from profile, so both stay null until it loads.
            // counterpart and isOnline are passed through unchanged.
            ProfileCardContent(profile?.avatar, onClose, profile, counterpart, isOnline, profile?.age)
        }
    }

    /** The tabs the bottom bar offers, with their labels and icons. */
    private val shownTabs = listOf(
        Triple(Tab.Dashboard, "Главная", Icons.Filled.Home),
        Triple(Tab.People, "Анкеты", Icons.Filled.Search),
        Triple(Tab.Talks, "Чаты", Icons.Filled.Email),
        Triple(Tab.Work, "Симпатии", Icons.Filled.Favorite),
        Triple(Tab.Quiz, "Вопрос", Icons.Filled.Star),
        Triple(Tab.Profile, "Профиль", Icons.Filled.Person),
    )

    /**
     * The signed-in home screen: the tab shown above the bottom bar, the feed's error with a retry,
     * and the paywall when a like needs a subscription.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    @Composable
    fun screenContent(
        feed: Feed,
        onChoice: (String, FigureDto) -> Unit,
        onPage: (Int) -> Unit,
        onReload: () -> Unit,
        onRetry: (SeekerDto?) -> Unit,
        itemClick: (Boolean, ProfileRecord?, SeekerDto?) -> Unit,
        onListChoice: (String, FigureDto) -> Unit,
        onCounters: () -> Unit,
        onSignOut: () -> Unit,
        onDelete: () -> Unit,
    ) {
        // rememberSaveable keeps the chosen tab when the activity is recreated. The tab starts at
        // Dashboard, and every tab tap writes to this state.
        val tab = rememberSaveable { mutableStateOf<Any?>(Tab.Dashboard) }
        // The paywall flag is plain remember, so it is lost on recreation. It is set by the
        // premiumRequest task and by the Write fallback in extras, and cleared by both buttons of
        // the paywall dialog.
        val paywall = remember { mutableStateOf(false) }
        // The open talk, and the draft kept for one talk ([draftTalk], -1 for none) while it is written.
        val talk = rememberSaveable { mutableStateOf<Any?>(null) }
        // The draft text and its talk id are handed to the renderer only, which reads and writes
        // them.
        val draftText = remember { mutableStateOf("") }
        val draftTalk = remember { mutableStateOf(-1) }
        // TabContentRenderer's quizIndex (the question tab has no use for it).
        val quizIndex = remember { mutableStateOf<Any?>(0) }
        // The URI handler is captured by upgrade to open the checkout page. It is also the key of
        // upgrade's remember, so a new handler rebuilds the lambda.
        val uriHandler = LocalUriHandler.current
        // A scope from rememberCoroutineScope is cancelled when screenContent leaves composition,
        // which cancels a checkout launch that is still running. runCatching in upgrade swallows
        // any failure of the opener.
        val checkoutScope = rememberCoroutineScope()
        // The web checkout of the account opens in the browser; on return MainActivity checks the plan again.
        val upgrade: () -> Unit = remember(uriHandler) { { checkoutScope.launch { runCatching { premiumUrlOpener(uriHandler) } } } }
        // A like the free plan cannot take raised premiumRequest: show the paywall.
        LaunchedEffect(
            feed.premiumRequest,
            block = ConditionalActionTask(feed, { paywall.value = true }, null) as suspend CoroutineScope.() -> Unit,
        )
        // A saved profile raised profileNoticeEvent: the profile tab says so. A greeting that went out
        // raised flirtEvent: the chosen greeting is cleared and the chats open.
        val notice = remember { mutableStateOf<Any?>(false) }
        // The chosen greeting is shared with HomeExtras and cleared by MessagesResetTask once a
        // greeting has gone out.
        val flirtSelection = remember { mutableStateOf<Any?>(null) }
        // LaunchedEffect restarts whenever profileNoticeEvent changes, so each new event value
        // runs FlagUpdateTask once against notice. An event that keeps the same value does not
        // rerun it.
        LaunchedEffect(
            feed.profileNoticeEvent,
            block = FlagUpdateTask(feed, notice, null) as suspend CoroutineScope.() -> Unit,
        )
        // Keyed on flirtEvent in the same way. Each new value runs MessagesResetTask, which writes
        // flirtSelection and tab.
        LaunchedEffect(
            feed.flirtEvent,
            block = MessagesResetTask(feed, flirtSelection, tab, null) as suspend CoroutineScope.() -> Unit,
        )
        // The tabs take the screen's callbacks in the renderer's order; a slot whose tab has no element
        // for it (see TabCalls.kt) gets one of the same shape. Nothing says when the tabs lock (the
        // flag after onPage), so none is locked.
        val renderer = remember(feed, onChoice, upgrade, onReload, onPage, itemClick, onCounters) {
            // Only the keys of the enclosing remember rebuild the renderer. feed is one of them,
            // so a new Feed instance gives a new renderer. The MutableState holders are stable
            // across recompositions and need no key.
            TabContentRenderer(
                feed,
                onChoice,
                tab,
                upgrade,
                talk,
                onReload,
                onPage,
                false,
                onPage,
                draftText,
                draftTalk,
                itemClick,
                onChoice,
                onCounters,
                onReload,
                quizIndex,
            )
        }
        // "Написать" opens the talk with the person where there is one, and otherwise the paywall.
        val openTalk = remember(talk, tab) { StateUpdater(4, talk, tab) }
        // feed.chats is a key, so the Write lambda is rebuilt with the current chat list rather
        // than checking a stale one.
        val extras = remember(onListChoice, onSignOut, onDelete, feed.chats) {
            // For example, if a chat has partnerId 7, a figure with id 7 opens talk 7 through
            // openTalk; a figure with no matching chat raises the paywall instead.
            HomeExtras(onListChoice, onSignOut, onDelete, tab, notice, flirtSelection) { figure ->
                if (feed.chats.any { it.partnerId == figure.id }) openTalk(figure.id) else paywall.value = true
            }
        }

        // The screen is laid out top to bottom: title row, optional error strip, tab area,
        // divider, bottom bar. The weighted Box takes all height the others leave, which keeps the
        // bar at the bottom.
        Column(Modifier.fillMaxSize()) {
            Row(
                Modifier.fillMaxWidth().padding(start = 20.dp, end = 8.dp, top = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The title is looked up in shownTabs; a tab value that is not listed there gives
                // an empty title.
                val title = shownTabs.firstOrNull { it.first == tab.value }?.second ?: ""
                Text(
                    title, Modifier.weight(1f), color = AppColors.titleText, fontSize = 24.sp,
                    fontFamily = HeadingFont, fontWeight = FontWeight.Bold,
                )
                // The refresh button reloads the feed first and then the counters, in that order.
                IconButton(onClick = {
                    onReload()
                    onCounters()
                }) {
                    Icon(Icons.Filled.Refresh, contentDescription = "Обновить", tint = AppColors.iconTint)
                }
            }
            // The error strip exists only while feed.error is non-null. Retry passes feed.user,
            // which may be null.
            feed.error?.let { error ->
                Row(
                    Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp)
                        .background(AppColors.danger.copy(alpha = 0.08f), RoundedCornerShape(12.dp))
                        .padding(start = 14.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The weight gives the error text the leftover width, so a long message wraps
                    // instead of pushing the retry button off screen.
                    Text(error, Modifier.weight(1f), color = AppColors.danger, fontSize = 15.sp)
                    TextButton(onClick = { onRetry(feed.user) }) { Text("Повторить", color = AppColors.accent) }
                }
            }
            Box(Modifier.weight(1f).fillMaxWidth()) {
                // Composables inside the tab content read extras from LocalHomeExtras rather than
                // through parameters.
                CompositionLocalProvider(LocalHomeExtras provides extras) {
                    // tab.value is cast to Tab, so only Tab values may be stored in tab. A change
                    // of tab animates the swap, and the renderer draws the target tab inside the
                    // AnimatedContent scope.
                    AnimatedContent(targetState = tab.value as Tab, Modifier.fillMaxSize(), label = "tab") { renderer(this, it) }
                }
            }
            HorizontalDivider(color = AppColors.muted.copy(alpha = 0.2f))
            // The bottom bar has one equally weighted item per entry of shownTabs.
            Row(Modifier.fillMaxWidth().padding(vertical = 6.dp)) {
                shownTabs.forEach { (t, label, icon) ->
                    val badge = when (t) {
                        // A missing activity counts as 0 unread, so no dot appears until activity
                        // has loaded with unreadTotal above 0.
                        Tab.Talks -> (feed.activity?.unreadTotal ?: 0) > 0
                        // The Work tab shows a dot whenever there is at least one like.
                        Tab.Work -> feed.likes.isNotEmpty()
                        else -> false
                    }
                    // A tap only writes tab.value. The title, the animated content and each item's
                    // selected tint all follow from that one state.
                    Box(Modifier.weight(1f)) { tabItem(label, icon, tab.value == t, badge, onClick = { tab.value = t }) }
                }
            }
        }
        // Both calls are made after the Column, outside its layout. The trial notice gets the plan
        // and the same upgrade action as the paywall.
        trialNotice(feed.dashboard.plan, upgrade)
        newMessageBanner(feed, talk, tab)
        // The paywall is a StatusPanel with success false. It shows today's used and remaining
        // likes, and its confirm button closes the dialog before starting upgrade.
        if (paywall.value) {
            StatusPanel(
                feed.dashboard.remaining, feed.dashboard.swipesToday, false,
                "Симпатии на сегодня закончились",
                onConfirm = { paywall.value = false; upgrade() },
                onDismiss = { paywall.value = false },
            )
        }
    }

    /** The dashboard profile as a card: swipe or tap a button to like or dislike it. */
    @JvmStatic
    @Composable
    fun figureCard(
        figure: FigureDto,
        swipesToday: Int?,
        plan: String,
        unlocked: Boolean,
        borderline: Boolean,
        onSwipe: (String, Int) -> Unit,
        onClick: () -> Unit,
        onAction: (String) -> Unit,
        counter: () -> Unit,
    ) {
        // The haptics handle is passed both to the swipe task and to the like button.
        val haptics = LocalHapticFeedback.current
        val scope = rememberCoroutineScope()
        // Every piece of state here is keyed on figure.id. When a new profile is shown, its card
        // starts undragged, unchosen, not busy, collapsed and unpulsed.
        val offset = remember(figure.id) { mutableFloatStateOf(0f) }
        val choice = remember(figure.id) { mutableStateOf<String?>(null) }
        val busy = remember(figure.id) { mutableStateOf(false) }
        val expanded = remember(figure.id) { mutableStateOf(false) }
        val pulses = remember(figure.id) { mutableIntStateOf(0) }
        val pulse = remember(figure.id) { Animatable(0f) }
        // Each increment of pulses restarts the effect: the running PulseAnimation is cancelled,
        // and a new one runs on the same Animatable with the new count.
        LaunchedEffect(pulses.intValue) { PulseAnimation(pulses.intValue, pulse).run() }
        // The adapter turns onSwipe's (String, Int) shape into the (String, FigureDto) shape the
        // swipe task calls, passing the figure's id.
        val swiped: (String, FigureDto) -> Unit = remember(figure.id, onSwipe) { { c, f -> onSwipe(c, f.id) } }

        // graphicsLayer comes before clip, background and border, so the whole rounded card moves
        // and tilts as one piece.
        Column(
            Modifier.fillMaxWidth().padding(horizontal = 16.dp)
                .graphicsLayer {
                    // Reading offset inside the layer block updates only the layer as the drag
                    // moves, without recomposing the card. The tilt is offset/40 degrees; for
                    // example, an 80 px drag tilts the card 2 degrees.
                    translationX = offset.floatValue
                    rotationZ = offset.floatValue / 40f
                }
                .clip(RoundedCornerShape(20.dp))
                .background(Color.White)
                .border(1.dp, AppColors.muted.copy(alpha = 0.2f), RoundedCornerShape(20.dp))
                .testTag("dashboard-card")
                .pointerInput(figure.id) {
                    // pointerInput is keyed on figure.id, so the gesture task restarts for each
                    // profile. It drives the offset, the choice, the busy flag, the pulse count
                    // and the swipe callback.
                    figureActionTask(this, haptics, { pulses.intValue++ }, offset, choice, scope, swiped, figure, busy)
                }
                .clickable {
                    // A tap first toggles the full bio, then calls counter, then onClick.
                    expanded.value = !expanded.value
                    counter()
                    onClick()
                },
        ) {
            photo(figure, Modifier.fillMaxWidth().height(260.dp))
            Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        "${figure.name}, ${figure.age}", Modifier.weight(1f), color = AppColors.titleText,
                        fontSize = 22.sp, fontFamily = HeadingFont, fontWeight = FontWeight.Bold,
                    )
                    onlineDot(figure.isOnline)
                }
                figure.region?.let { Text(it, color = AppColors.textSecondary, fontSize = 15.sp) }
                // The bio is capped at three lines with an ellipsis until the card is expanded,
                // then shown in full.
                figure.bio?.let {
                    Text(
                        it, color = AppColors.textPrimary, fontSize = 16.sp,
                        maxLines = if (expanded.value) Int.MAX_VALUE else 3, overflow = TextOverflow.Ellipsis,
                    )
                }
                // Any plan other than exactly "free" shows the premium label.
                if (plan != "free") Text("Премиум", color = AppColors.highlight, fontSize = 13.sp)
                // The free plan's count of today's likes, near the end of the allowance.
                if (borderline && !unlocked && swipesToday != null && swipesToday > 0) {
                    // The count needs all four conditions. For example, swipesToday of 0 or null
                    // hides it even near the end of the allowance.
                    Text("Сегодня вы отметили: $swipesToday", color = AppColors.textMuted, fontSize = 13.sp)
                }
            }
            Row(
                Modifier.fillMaxWidth().padding(bottom = 16.dp),
                horizontalArrangement = Arrangement.SpaceEvenly,
            ) {
                // The dislike action gets the shared choice, scope and busy state, plus an adapter
                // that drops the FigureDto and passes only the choice string to onAction.
                val dislike = remember(figure.id, onAction) {
                    ReactionAction(choice, scope, busy, { c: String, _: FigureDto -> onAction(c) }, figure)
                }
                val like = remember(figure.id, onAction) {
                    // The like action is built from a different set of arguments: haptics, the
                    // pulse increment, scope, choice and onAction. Both actions are rebuilt only
                    // when figure.id or onAction changes.
                    ReactionAction(haptics, { pulses.intValue++ }, scope, choice, onAction)
                }
                // A button is drawn as chosen when choice.value matches its string. Only the like
                // button receives the live pulse value.
                roundButton(Icons.Filled.Close, "Не нравится", AppColors.danger, choice.value == "dislike", 0f, dislike)
                roundButton(Icons.Filled.Favorite, "Нравится", AppColors.accent, choice.value == "like", pulse.value, like)
            }
        }
    }

    /** One item of the bottom bar: icon (or a spinner while loading), a dot for news, the label. */
    @JvmStatic
    @Composable
    fun tabItem(
        text: String,
        icon: ImageVector,
        selected: Boolean,
        badge: Boolean,
        loading: Boolean = false,
        onClick: () -> Unit,
    ) {
        // Selection changes the tint of both the icon and the label.
        val tint = if (selected) AppColors.selected else AppColors.textMuted
        Column(
            Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 4.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Box {
                // While loading, a 22 dp spinner takes the place of the 24 dp icon.
                if (loading) CircularProgressIndicator(Modifier.size(22.dp), color = tint, strokeWidth = 2.dp)
                else Icon(icon, contentDescription = null, tint = tint, modifier = Modifier.size(24.dp))
                if (badge) {
                    // The badge dot sits at the icon's top end and has its own content
                    // description, so screen readers announce that something new is there.
                    Box(
                        Modifier.align(Alignment.TopEnd).size(8.dp).clip(CircleShape).background(AppColors.highlight)
                            .semantics { contentDescription = "Есть новое" },
                    )
                }
            }
            Text(text, color = tint, fontSize = 12.sp, fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal)
        }
    }

    /** A pulsing placeholder bar while content loads; [index] staggers it, [height] is its height. */
    @JvmStatic
    @Composable
    fun placeholderBar(index: Int, height: Float, duration: Long) {
        val transition = rememberInfiniteTransition(label = "placeholder")
        // The alpha swings between 0.35 and 0.8 and back. The start of each bar is delayed by
        // index × 120 ms, so bar 3 starts 360 ms after bar 0. duration is cut to Int for tween.
        val alpha by transition.animateFloat(
            0.35f, 0.8f,
            infiniteRepeatable(tween(duration.toInt(), delayMillis = index * 120), RepeatMode.Reverse),
            label = "placeholder-alpha",
        )
        // The background alpha is 0.15 times the animated value; for example, a peak of 0.8 gives
        // 0.12.
        Box(
            Modifier.fillMaxWidth().height(height.dp).padding(vertical = 4.dp).clip(RoundedCornerShape(16.dp))
                .background(AppColors.muted.copy(alpha = 0.15f * alpha)),
        )
    }

    /** A labelled switch row; [index] > 0 draws a divider above it. */
    @JvmStatic
    @Composable
    fun switchRow(
        index: Int,
        checked: Boolean,
        text: String,
        onToggle: (Any?) -> Unit,
        onAction: () -> Unit,
        visible: Boolean,
    ) {
        // An invisible row emits nothing, including the divider above it.
        if (!visible) return
        if (index > 0) HorizontalDivider(color = AppColors.muted.copy(alpha = 0.2f))
        // Tapping the row runs onAction, while flipping the switch passes the new Boolean to
        // onToggle; they are separate handlers. The switch's test tag is the row text.
        Row(
            Modifier.fillMaxWidth().clickable(onClick = onAction).padding(vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(text, Modifier.weight(1f), color = AppColors.textPrimary, fontSize = 17.sp)
            Switch(
                checked = checked, onCheckedChange = { onToggle(it) }, modifier = Modifier.testTag(text),
                colors = SwitchDefaults.colors(checkedTrackColor = AppColors.accent),
            )
        }
    }

    /** A confirmation dialog: [title], [subtitle] and the confirm button's [confirmText]. */
    @JvmStatic
    @Composable
    fun confirmDialog(
        title: String,
        subtitle: String,
        confirmText: String,
        enabled: Boolean,
        visible: Boolean,
        onConfirm: () -> Unit,
        onDismiss: () -> Unit,
    ) {
        // A hidden dialog emits nothing. When shown, an outside tap, the back button and Cancel
        // all call onDismiss.
        if (!visible) return
        AlertDialog(
            onDismissRequest = onDismiss,
            title = { Text(title) },
            text = { Text(subtitle) },
            confirmButton = {
                TextButton(onClick = onConfirm, enabled = enabled) { Text(confirmText, color = AppColors.danger) }
            },
            dismissButton = { TextButton(onClick = onDismiss) { Text("Отмена") } },
        )
    }

    /** The chats: one row per partner. */
    @JvmStatic
    @Composable
    fun ChatList(items: List<*>, onClick: (Any?) -> Unit) {
        // An empty list shows a centred note instead of the list.
        if (items.isEmpty()) {
            emptyNote("Пока нет пар. Когда симпатия будет взаимной, здесь появится переписка.")
            return
        }
        LazyColumn(Modifier.fillMaxSize().padding(horizontal = 16.dp)) {
            // Rows carry no key, so Compose tracks them by position alone.
            itemsIndexed(items) { _, item ->
                personRow(item, Modifier.clickable { onClick(item) })
            }
        }
    }

    /** The people who liked the user: one row each, with a like in return. */
    @JvmStatic
    @Composable
    fun LikesList(items: List<*>, onClick: (Any?) -> Unit) {
        // An empty list shows a note. Otherwise the rows sit in a plain Column, so every row is
        // composed at once.
        if (items.isEmpty()) {
            emptyNote("Пока никто не отметил вашу анкету.")
            return
        }
        Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
            items.forEach { item ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    personRow(item, Modifier.weight(1f))
                    // The reply button passes the row's own item to onClick.
                    TextButton(onClick = { onClick(item) }) { Text("Ответить", color = AppColors.accent) }
                }
            }
        }
    }

    /**
     * A list of rows; the row at [selectedIndex] is marked, [key] names each row, and the action
     * button at the end is shown while [enabled].
     */
    @OptIn(ExperimentalFoundationApi::class)
    @JvmStatic
    @Composable
    fun ListScreen(
        items: List<*>,
        selectedIndex: Int,
        enabled: Boolean,
        onAction: () -> Unit,
        key: (Int, Any?) -> Any,
        onItemClick: (Any?) -> Unit,
        onItemLongClick: (Any?) -> Unit,
    ) {
        Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
            items.forEachIndexed { index, item ->
                androidx.compose.runtime.key(key(index, item)) {
                    Text(
                        label(item),
                        Modifier.fillMaxWidth()
                            .background(if (index == selectedIndex) AppColors.accent.copy(alpha = 0.1f) else Color.Transparent)
                            .combinedClickable(onLongClick = { onItemLongClick(item) }, onClick = { onItemClick(item) })
                            .padding(vertical = 10.dp),
                        color = AppColors.textPrimary, fontSize = 16.sp,
                    )
                }
            }
            // The refresh button comes after the rows and is emitted only while enabled.
            if (enabled) TextButton(onClick = onAction) { Text("Обновить", color = AppColors.accent) }
        }
    }

    /** A label and its value, with a bar for [amount] in 0..1 (no bar when it is outside). */
    @JvmStatic
    @Composable
    fun TextRow(label: String, value: String, amount: Float) {
        Column(Modifier.fillMaxWidth().padding(vertical = 6.dp)) {
            Row {
                Text(label, Modifier.weight(1f), color = AppColors.textSecondary, fontSize = 16.sp)
                Text(value, color = AppColors.textPrimary, fontSize = 16.sp, fontWeight = FontWeight.Bold)
            }
            // The range check is inclusive at both ends. A value of 1.2 shows no bar, and NaN
            // fails the check as well.
            if (amount in 0f..1f) {
                Spacer(Modifier.height(4.dp))
                LinearProgressIndicator(
                    progress = { amount }, modifier = Modifier.fillMaxWidth(), color = AppColors.accent,
                    trackColor = AppColors.muted.copy(alpha = 0.15f),
                )
            }
        }
    }

    // ─── own profile: stats, activity, toggles ───────────────────────

    /** One counter of the stats row: [icon] in [color], the [value] and its [label] (the card's test tag). */
    @JvmStatic
    @Composable
    fun StatCard(label: String, value: String, icon: ImageVector, color: Color, modifier: Modifier, onClick: () -> Unit) {
        // mergeDescendants makes screen readers announce the value and label as one element. The
        // label doubles as the test tag.
        Column(
            modifier.clickable(onClick = onClick).semantics(mergeDescendants = true) {}.testTag(label).padding(vertical = 4.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Icon(icon, contentDescription = null, tint = color, modifier = Modifier.size(22.dp))
            Text(value, color = AppColors.titleText, fontSize = 20.sp, fontWeight = FontWeight.Bold)
            Text(label, color = AppColors.textMuted, fontSize = 12.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
        }
    }

    /** A short story card; a tap runs [onClick]. */
    @JvmStatic
    @Composable
    fun TaleCard(text: String, onClick: () -> Unit) {
        // The outer padding acts as a margin. The inner 16 dp padding lies inside the clipped,
        // clickable area, so the whole white card takes the tap.
        Text(
            text,
            Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp).clip(RoundedCornerShape(16.dp))
                .background(Color.White).clickable(onClick = onClick).padding(16.dp),
            color = AppColors.textPrimary, fontSize = 15.sp,
        )
    }

    /** The activity list: one line per event, newest first, with its time. */
    @JvmStatic
    @Composable
    fun ActivityList(activities: List<ActivityItem>) {
        if (activities.isEmpty()) {
            Text("Событий пока нет", color = AppColors.textMuted, fontSize = 15.sp)
            return
        }
        Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
            activities.forEach { item ->
                Row(verticalAlignment = Alignment.Top) {
                    // The time column has a fixed width of 52 dp, so the event texts line up even
                    // when times differ in length.
                    Text(item.time, Modifier.width(52.dp), color = AppColors.textMuted, fontSize = 14.sp)
                    Text(item.text, color = AppColors.textPrimary, fontSize = 15.sp)
                }
            }
        }
    }

    /** A row action of the account screen: reload what it shows. */
    @JvmStatic
    @Composable
    fun ActionEntry(onClick: () -> Unit) {
        // The button fills the width, so the whole row is tappable.
        TextButton(onClick = onClick, modifier = Modifier.fillMaxWidth()) { Text("Обновить данные", color = AppColors.accent) }
    }

    /** A chip that is on ([selected]) or off; a tap runs [onClick]. */
    @JvmStatic
    @Composable
    fun chatToggle(text: String, selected: Boolean, onClick: () -> Unit) {
        // RoundedCornerShape(50) rounds by 50 percent, which gives a pill at any size.
        Text(
            text,
            Modifier.clip(RoundedCornerShape(50)).background(if (selected) AppColors.accent else AppColors.accent.copy(alpha = 0.1f))
                .clickable(onClick = onClick).padding(horizontal = 12.dp, vertical = 6.dp),
            color = if (selected) Color.White else AppColors.accent, fontSize = 14.sp,
        )
    }

    /**
     * The outcome of an attempt: [title]; when it did not succeed, how many were [attempted] and
     * how many remain ([remaining]), with a way on ([onConfirm]) and a close.
     */
    @JvmStatic
    @Composable
    fun StatusPanel(
        remaining: Int,
        attempted: Int,
        success: Boolean,
        title: String,
        onConfirm: () -> Unit,
        onDismiss: () -> Unit,
    ) {
        // Every way of closing the dialog from outside calls onDismiss. The close button exists
        // only on failure, and the confirm label switches with success.
        AlertDialog(
            onDismissRequest = onDismiss,
            title = { Text(title) },
            text = {
                Text(
                    if (success) "Готово" else "Сегодня отмечено: $attempted, осталось: $remaining. " +
                        "С подпиской симпатии не ограничены.",
                )
            },
            confirmButton = {
                TextButton(onClick = onConfirm) { Text(if (success) "Готово" else "Оформить подписку", color = AppColors.accent) }
            },
            dismissButton = { if (!success) TextButton(onClick = onDismiss) { Text("Закрыть") } },
        )
    }

    /**
     * A null or blank avatar falls back to a tinted box showing the first letter of the name; an
     * empty name shows no letter. Otherwise the image is loaded by ThumbnailImage.
     */
    @Composable
    internal fun photo(figure: FigureDto, modifier: Modifier) {
        val avatar = figure.avatar
        if (avatar.isNullOrBlank()) {
            Box(modifier.background(AppColors.accent.copy(alpha = 0.12f)), contentAlignment = Alignment.Center) {
                Text(figure.name.take(1), color = AppColors.accent, fontSize = 48.sp, fontFamily = HeadingFont)
            }
        } else {
            ThumbnailImage(avatar, figure.name, modifier)
        }
    }

    /**
     * There is no Row here: the dot, the gap and the label are emitted into the caller's layout.
     * In figureCard that layout is a Row, so the three sit in one line.
     */
    @Composable
    internal fun onlineDot(online: Boolean) {
        Box(Modifier.size(10.dp).clip(CircleShape).background(if (online) AppColors.online else AppColors.offline))
        Spacer(Modifier.width(6.dp))
        Text(if (online) "В сети" else "Не в сети", color = AppColors.textMuted, fontSize = 13.sp)
    }

    /** The partner's name at the top of a talk. */
    @JvmStatic
    @Composable
    fun chatHeader(text: String) {
        Text(text, color = AppColors.titleText, fontSize = 19.sp, fontFamily = HeadingFont, fontWeight = FontWeight.Bold)
    }

    /**
     * The note is centred in a full-width block with 32 dp of padding on every side.
     */
    @Composable
    internal fun emptyNote(text: String) {
        Text(
            text, Modifier.fillMaxWidth().padding(32.dp), color = AppColors.textSecondary,
            fontSize = 16.sp, textAlign = TextAlign.Center,
        )
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun roundButton(icon: ImageVector, description: String, color: Color, chosen: Boolean, pulse: Float, onClick: () -> Unit) {
        // pressed is reset to the new chosen value each time chosen changes, because chosen keys
        // the remember.
        val pressed = remember(chosen) { mutableStateOf(chosen) }
        // A chosen button grows to 1.12 plus a tenth of the pulse; for example, a pulse of 0.5
        // gives 1.17. An unchosen button settles at 1.
        val scale = animateFloatAsState(if (chosen) 1.12f + pulse * 0.1f else 1f, label = "scale")
        val lift = animateFloatAsState(if (chosen) 0f else 1f, label = "lift")
        // The layer is applied before the white circle is drawn, so scale and lift act on the
        // whole button. The colour at 40 % alpha goes to GraphicsLayerBlock as its packed value
        // converted to Long.
        Box(
            Modifier.size(64.dp)
                .graphicsLayer(GraphicsLayerBlock(color.copy(alpha = 0.4f).value.toLong(), scale, lift, pressed) as GraphicsLayerScope.() -> Unit)
                .background(Color.White, CircleShape)
                .clickable(onClick = onClick)
                .semantics { contentDescription = description }
                .testTag(description),
            contentAlignment = Alignment.Center,
        ) {
            Icon(icon, contentDescription = null, tint = color, modifier = Modifier.size(30.dp))
        }
    }

    @Composable
    private fun personRow(item: Any?, modifier: Modifier) {
        // A null name from a chat or a like becomes an empty string. A type not listed here falls
        // back to label() for the name and gets no avatar.
        val (name, avatar) = when (item) {
            is ConvoDto -> (item.name ?: "") to item.avatar
            is LikeDto -> (item.name ?: "") to item.avatar
            is FigureDto -> item.name to item.avatar
            else -> label(item) to null
        }
        Row(modifier.padding(vertical = 10.dp), verticalAlignment = Alignment.CenterVertically) {
            Avatars.Circle(avatar, name, 48f)
            Spacer(Modifier.width(14.dp))
            Text(name, color = AppColors.textPrimary, fontSize = 18.sp)
        }
    }

    /**
     * For an ActivityItem with time "12:30" and text "hi", the label is "12:30 · hi"; a blank time
     * gives just the text. A null item gives an empty string.
     */
    private fun label(item: Any?): String = when (item) {
        is ActivityItem -> if (item.time.isBlank()) item.text else "${item.time} · ${item.text}"
        is ConvoDto -> item.name ?: ""
        is LikeDto -> item.name ?: ""
        is FigureDto -> item.name
        else -> item?.toString() ?: ""
    }

}
