package app.chat

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import app.session.Feed
import tech.evrotia.deep.wire.ProfileRecord
import tech.evrotia.deep.wire.FigureDto
import tech.evrotia.deep.wire.SeekerDto

// The tabs of the home screen as TabContentRenderer calls them, on the tabs in HomeTabs.kt,
// ChatTabs.kt, QuestionTab.kt and app.quiz.profileTab.

/** A callback of the home screen without arguments. */
typealias Action = () -> Unit

/** A callback taking a page of the search. */
typealias Action1 = (Int) -> Unit

/** A choice ("like" or "dislike") on a profile. */
typealias Action2 = (String, FigureDto) -> Unit

/** The notifications switch, with the user's profile and account. */
typealias ItemClickHandler = (Boolean, ProfileRecord?, SeekerDto?) -> Unit

/**
 * What the home screen hands its tabs besides TabContentRenderer's arguments: the like in return
 * on the likes tab, and for the Profile tab sign-out, deletion, the tab its stat cards open, the
 * notice after a save and the chosen greeting; "Написать" on a search profile.
 */
internal class HomeExtras(
    val onListChoice: Action2,
    val onSignOut: Action,
    val onDelete: Action,
    val tab: MutableState<Any?>,
    val notice: MutableState<Any?>,
    val flirtSelection: MutableState<Any?>,
    val onWrite: (FigureDto) -> Unit,
)

internal val LocalHomeExtras = staticCompositionLocalOf<HomeExtras> { error("no home screen") }

/**
 * The dashboard: [onSend] likes or dislikes, [onDismissMirror] opens a tab, [onReveal] leads to the
 * subscription. The dashboard has no element for [onMessage], [onWave] or [onOpenProfile].
 */
@Composable
internal fun dashboardTab(
    feed: Feed,
    onSend: Action2,
    onDismissMirror: (Any?) -> Any?,
    onReveal: Action,
    onMessage: (Any?) -> Unit,
    onWave: Action,
    onOpenProfile: Action1,
) {
    dashboardTab(feed, onSend, onDismissMirror, onReveal, remember { mutableIntStateOf(0) })
}

/**
 * The search: [rows] of page [label], [onMessage] likes or dislikes, [onOpen] loads a page. No
 * state of the app locks the search ([locked] is always false), and it has no element for
 * [onActivate] or [onUnlock].
 */
@Composable
internal fun peopleTab(
    rows: List<FigureDto>,
    label: Int,
    locked: Boolean,
    onActivate: Action,
    onMessage: Action2,
    onOpen: Action1,
    onUnlock: (Any?) -> Unit,
) {
    peopleTab(rows, label, onMessage, onOpen, remember { mutableIntStateOf(0) }, LocalHomeExtras.current.onWrite)
}

/**
 * The likes tab ([entries] is the feed): a like in return comes from the home screen. The likes
 * tab has no element for [onOpenTalk].
 */
@Composable
internal fun listTab(entries: Feed, onOpenTalk: (Any?) -> Unit) {
    likesTab(entries, LocalHomeExtras.current.onListChoice)
}

/**
 * The question of the day ([band] is the feed). The question tab loads the city's answers and the
 * poll itself and has no element for the other arguments (nothing locks it).
 */
@Composable
internal fun quizTab(
    band: Feed,
    regionFlowResult: Any?,
    locked: Boolean,
    flowAction: Any?,
    quizAction: Any?,
    currentIndex: Any?,
    onDirectionClick: (Any?) -> Any?,
    onAction: ItemClickHandler,
    onDismissMirror: Action2,
    onMessage: Action,
    onWave: Action,
    onOpenProfile: Action,
) {
    questionTab(band)
}
