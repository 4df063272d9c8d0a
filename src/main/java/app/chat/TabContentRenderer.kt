/*
 * Renders the body of the active tab by switching on the Tab value and calling the matching tab
 * composable with pieces of the shared feed and callbacks. The mutable states held by the renderer
 * are tabState, talk, draftText, draftTalk and quizIndex. They are read during composition and
 * wrapped in remembered handler objects that are handed to each tab. The Talks tab shows either
 * the chat list or one open talk, depending on whether talk holds an id. flag feeds the locked
 * input of the People, Talks and Quiz tabs.
 */
package app.chat

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.session.Feed
import app.session.StateActionFunction
import app.callbacks.FieldValueSetter
import app.callbacks.StateUpdater
import app.quiz.ViewAction
import app.quiz.profileTab
import app.cards.ResetFields

/**
 * Holds the feed, the callbacks and the state holders once, so each call only needs the scope and
 * the tab to draw.
 */
class TabContentRenderer(
    val feed: Feed,
    val onChoice: Action2,
    val tabState: MutableState<Any?>,
    val onUpgrade: Action,
    val talk: MutableState<Any?>,
    val onReload: Action,
    val onPage: Action1,
    val flag: Boolean,
    val onSearchPage: Action1,
    val draftText: MutableState<String>,
    val draftTalk: MutableState<Int>,
    val itemClick: ItemClickHandler,
    val onQuizChoice: Action2,
    val onCounters: Action,
    val onQuizReload: Action,
    val quizIndex: MutableState<Any?>,
) {

    /**
     * As an operator invoke, an instance is called like a function, renderer(scope, tab), from the
     * animated content block.
     */
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        activeTab: Tab,
    ) {
        when (activeTab) {
            Tab.Dashboard -> {
                // Each remember is keyed on the states the handler is built from, so the same
                // handler instance is reused across recompositions until one of those state
                // objects is replaced.
                val openTab = remember(tabState) { FieldValueSetter(tabState, 17) }
                val openTalk = remember(talk, tabState) { StateUpdater(4, talk, tabState) }
                dashboardTab(
                    feed = feed,
                    onSend = onChoice,
                    onOpenTab = openTab,
                    onUpgrade = onUpgrade,
                    onOpenTalk = openTalk,
                    onReload = onReload,
                    onPage = onPage,
                )
            }
            Tab.People -> {
                // Locked unless the plan is "full" or "trial".
                val locked = flag && feed.dashboard.plan != "full" && feed.dashboard.plan != "trial"
                val openTalk = remember(talk, tabState) { StateUpdater(5, talk, tabState) }
                peopleTab(
                    profiles = feed.profiles,
                    page = feed.page,
                    locked = locked,
                    onUpgrade = onUpgrade,
                    onChoice = onChoice,
                    onPage = onSearchPage,
                    onOpenTalk = openTalk,
                )
            }
            Tab.Talks -> {
                // A null value means no talk is open, so the list is shown. Any other value is
                // taken as the open talk's id.
                val openId = talk.value as Int?
                if (openId == null) {
                    val openTalk = remember(talk) { FieldValueSetter(talk, 19) }
                    chatsTab(
                        chats = feed.chats,
                        onOpenTalk = openTalk,
                    )
                } else {
                    val myId = feed.user.id
                    // A stored draft belongs to the talk in draftTalk. Opening a different talk shows
                    // an empty field instead of another talk's text.
                    val thisDraft = if (draftTalk.value == openId) draftText.value else ""
                    val boundDraft = remember(draftText, draftTalk) { DraftUpdater(draftText, draftTalk, talk, tabState) }
                    val closeTalk = remember(draftText, draftTalk, talk) { ViewAction(13, draftText, draftTalk, talk) }
                    // The lambda captures the current openId, so every draft edit is reported
                    // together with the talk it belongs to.
                    matchTab(
                        myId = myId,
                        talkId = openId,
                        locked = flag,
                        draft = thisDraft,
                        onDraftChange = { boundDraft(openId, it) },
                        onClose = closeTalk,
                    )
                }
            }
            Tab.Work -> {
                val openTalk = remember(talk, tabState) { StateUpdater(6, talk, tabState) }
                listTab(
                    feed = feed,
                    onOpenTalk = openTalk,
                )
            }
            Tab.Profile -> {
                // A null profile or a null field falls back to the user's own value. For example,
                // a profile with region null uses user.region.
                val region = feed.profile?.region ?: feed.user.region
                val gender = feed.profile?.gender ?: feed.user.gender
                val openTalk = remember(talk, tabState) { StateUpdater(7, talk, tabState) }
                // Opening a project runs the same onUpgrade action used elsewhere.
                val projectClick = remember(draftText, draftTalk, talk, tabState) {
                    onUpgrade
                }
                val rowBinder = remember(feed, itemClick) { StateActionFunction(7, feed, itemClick) }
                profileTab(
                    myRegion = region,
                    myGender = gender,
                    result = feed,
                    onOpenTalk = openTalk,
                    onOpenProject = projectClick,
                    onAction = rowBinder,
                )
            }
            Tab.Quiz -> {
                // Reading quizIndex.value here subscribes this composition, so changing the index
                // recomposes the quiz with the new currentIndex.
                val current = quizIndex.value
                // With no keys, this setter is built once for the life of this composition and
                // stays bound to the quizIndex state it first saw.
                val directionClick = remember { FieldValueSetter(quizIndex, 18) }
                quizTab(
                    feed = feed,
                    regionFlowResult = null,
                    locked = flag,
                    flowAction = null,
                    quizAction = null,
                    currentIndex = current,
                    onDirectionClick = directionClick,
                    onAction = itemClick,
                    onChoice = onQuizChoice,
                    onCounters = onCounters,
                    onReload = onQuizReload,
                    onUpgrade = onUpgrade,
                )
            }
        }
    }
}
