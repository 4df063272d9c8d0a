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
 * Holds the shared feed, state holders and callbacks, and renders the content for whichever tab is
 * passed to invoke.
 */
class TabContentRenderer(
    val feed: Feed,
    val action2a: Action2,
    val tabState: MutableState<Any?>,
    val action0: Action,
    val selectedId: MutableState<Any?>,
    val action4: Action,
    val action1a: Action1,
    val flag: Boolean,
    val action1b: Action1,
    val text: MutableState<String>,
    val tabId: MutableState<Int>,
    val itemClick: ItemClickHandler,
    val action2b: Action2,
    val action3: Action,
    val action5: Action,
    val quizIndex: MutableState<Any?>,
) {

    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        activeTab: Tab,
    ) {
        when (activeTab) {
            Tab.Dashboard -> {
                val ringSource = remember(tabState) { FieldValueSetter(tabState, 17) }
                val ringClick = remember(selectedId, tabState) { StateUpdater(4, selectedId, tabState) }
                dashboardTab(
                    feed = feed,
                    onSend = action2a,
                    onDismissMirror = ringSource,
                    onReveal = action0,
                    onMessage = ringClick,
                    onWave = action4,
                    onOpenProfile = action1a,
                )
            }
            // People is locked only when flag is true. With flag false, every plan sees it
            // unlocked.
            Tab.People -> {
                // Locked unless the plan is "full" or "trial".
                val locked = flag && feed.dashboard.plan != "full" && feed.dashboard.plan != "trial"
                val emptyClick = remember(selectedId, tabState) { StateUpdater(5, selectedId, tabState) }
                peopleTab(
                    rows = feed.profiles,
                    label = feed.page,
                    locked = locked,
                    onActivate = action0,
                    onMessage = action2a,
                    onOpen = action1b,
                    onUnlock = emptyClick,
                )
            }
            Tab.Talks -> {
                // Read once, so the null check and talkId use the same value. Reading it here also
                // recomposes this tab when the selection changes.
                val openId = selectedId.value as Int?
                if (openId == null) {
                    val backClick = remember(selectedId) { FieldValueSetter(selectedId, 19) }
                    emptyTab(
                        entries = feed.chats,
                        onOpenTalk = backClick,
                    )
                } else {
                    val myId = feed.user.id
                    // A stored draft belongs to the talk in tabId. Opening a different talk shows
                    // an empty field instead of another talk's text.
                    val thisDraft = if (tabId.value == openId) text.value else ""
                    // Keyed on the state holders rather than their values, so typing does not
                    // rebuild these callbacks.
                    val boundDraft = remember(text, tabId) { DraftUpdater(text, tabId, selectedId, tabState) }
                    val sendAndClose = remember(text, tabId, selectedId) { ViewAction(13, text, tabId, selectedId) }
                    matchTab(
                        myId = myId,
                        talkId = openId,
                        locked = flag,
                        draft = thisDraft,
                        onDraftChange = { boundDraft(openId, it) },
                        onClose = sendAndClose,
                    )
                }
            }
            Tab.Work -> {
                val nestedClick = remember(selectedId, tabState) { StateUpdater(6, selectedId, tabState) }
                listTab(
                    entries = feed,
                    onOpenTalk = nestedClick,
                )
            }
            Tab.Profile -> {
                // Each field falls back on its own. If band is present but has no region, region
                // comes from seeker while gender may still come from band.
                val region = feed.profile?.region ?: feed.user.region
                val gender = feed.profile?.gender ?: feed.user.gender
                val talkClick = remember(selectedId, tabState) { StateUpdater(7, selectedId, tabState) }
                val projectClick = remember(text, tabId, selectedId, tabState) {
                    action0
                }
                val rowBinder = remember(feed, itemClick) { StateActionFunction(7, feed, itemClick) }
                profileTab(
                    myRegion = region,
                    myGender = gender,
                    result = feed,
                    onOpenTalk = talkClick,
                    onOpenProject = projectClick,
                    onAction = rowBinder,
                )
            }
            Tab.Quiz -> {
                val current = quizIndex.value
                // Not keyed, so it is built once and keeps the quizIndex holder it first captured.
                val directionClick = remember { FieldValueSetter(quizIndex, 18) }
                quizTab(
                    band = feed,
                    regionFlowResult = null,
                    locked = flag,
                    flowAction = null,
                    quizAction = null,
                    currentIndex = current,
                    onDirectionClick = directionClick,
                    onAction = itemClick,
                    onDismissMirror = action2b,
                    onMessage = action3,
                    onWave = action5,
                    onOpenProfile = action0,
                )
            }
        }
    }
}
