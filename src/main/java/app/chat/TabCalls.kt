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
 * The dashboard: [onSend] likes or dislikes, [onOpenTab] opens a tab, [onUpgrade] leads to the
 * subscription. The dashboard has no element for [onOpenTalk], [onReload] or [onPage].
 */
@Composable
internal fun dashboardTab(
    feed: Feed,
    onSend: Action2,
    onOpenTab: (Any?) -> Any?,
    onUpgrade: Action,
    onOpenTalk: (Any?) -> Unit,
    onReload: Action,
    onPage: Action1,
) {
    dashboardTab(feed, onSend, onOpenTab, onUpgrade, remember { mutableIntStateOf(0) })
}

/**
 * The search: [profiles] of page [page], [onChoice] likes or dislikes, [onPage] loads a page. No
 * state of the app locks the search ([locked] is always false), and it has no element for
 * [onUpgrade] or [onOpenTalk].
 */
@Composable
internal fun peopleTab(
    profiles: List<FigureDto>,
    page: Int,
    locked: Boolean,
    onUpgrade: Action,
    onChoice: Action2,
    onPage: Action1,
    onOpenTalk: (Any?) -> Unit,
) {
    peopleTab(profiles, page, onChoice, onPage, remember { mutableIntStateOf(0) }, LocalHomeExtras.current.onWrite)
}

/**
 * The likes tab: a like in return comes from the home screen. The likes tab has no element for
 * [onOpenTalk].
 */
@Composable
internal fun listTab(feed: Feed, onOpenTalk: (Any?) -> Unit) {
    likesTab(feed, LocalHomeExtras.current.onListChoice)
}

/**
 * The question of the day. The question tab loads the city's answers and the
 * poll itself and has no element for the other arguments (nothing locks it).
 */
@Composable
internal fun quizTab(
    feed: Feed,
    regionFlowResult: Any?,
    locked: Boolean,
    flowAction: Any?,
    quizAction: Any?,
    currentIndex: Any?,
    onDirectionClick: (Any?) -> Any?,
    onAction: ItemClickHandler,
    onChoice: Action2,
    onCounters: Action,
    onReload: Action,
    onUpgrade: Action,
) {
    questionTab(feed)
}
