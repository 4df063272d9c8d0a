/*
 * Shows the viewer in VIEW mode: a page for the selected tab above a fixed tab bar, with the
 * trainer intro and any open trainer tool drawn on top. The deck and taste-vote states are created
 * once in GalleryScreen, above the tab switch, and passed down, so they outlive switching tabs
 * while each page's own remembered values do not. VitrinePage shows a two-page pager and, when the
 * current server page of profiles runs out, asks the view model for the next page, or moves to the
 * tests once the swipe cap is reached. TastePage records votes through a handler bound to each
 * shown profile and builds the taste portrait only from votes cast since its TasteState was
 * created. PulsePage and the overview read stored counts, polls and answers from ViewerStore each
 * time they enter composition.
 */
package app.quiz

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.callbacks.TrainerScreenLambda
import app.session.SeekerViewModel
import app.session.ViewerState
import app.theme.AppFonts
import app.theme.Palette
import app.ui.PulseCard
import app.ui.text.tipsScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tech.evrotia.deep.wire.FigureDto

/** How many swipes the deck allows before it hands over to the tests. */
internal const val SWIPE_CAP = 21

/**
 * The viewer (VIEW mode, no account): one page per [Tab] over the tab bar, and the trainer intro
 * on start. The deck and the taste votes show the profiles of [state].
 */
@Composable
fun GalleryScreen(state: ViewerState, vm: SeekerViewModel) {
    // rememberSaveable keeps the selected tab through configuration changes; writing this
    // delegated var recomposes the when below and swaps the page.
    var tab by rememberSaveable { mutableStateOf(Tab.OVERVIEW) }
    // Remembered once, so every page and the tab bar get the same lambda instance, and keyed
    // remembers that take onTab are not rebuilt on recomposition.
    val onTab: (Tab) -> Unit = remember { { next: Tab -> tab = next } }
    // Starts true, so the intro overlay covers the first entry; it is saveable, so once it is
    // closed it stays closed after a rotation.
    var introOpen by rememberSaveable { mutableStateOf(true) }
    // Null means no tool is open; any non-null value opens TrainerToolScreen over the whole viewer
    // until its close callback writes null again.
    var tool by rememberSaveable { mutableStateOf<TrainerTool?>(null) }
    // Plain remember rather than rememberSaveable: the deck survives tab switches but is rebuilt,
    // with a fresh read of ViewerStore, when this composition is recreated.
    val deck = remember { DeckState() }
    // Built at the same level as the deck for the same reason; its seriesStart is fixed here, when
    // the holder is first created.
    val taste = remember { TasteState() }

    // The Box lets the tool screen and the intro overlay, composed after the Column, draw above
    // both the page and the tab bar.
    Box(Modifier.fillMaxSize()) {
        Column(Modifier.fillMaxSize().background(Color(0xFFF7F3EA))) {
            // weight(1f) gives the page all the height left over once the bar has taken its fixed
            // height.
            Box(Modifier.weight(1f)) {
                when (tab) {
                    Tab.OVERVIEW -> OverviewPage(onTab, { tool = it }) { introOpen = true }
                    Tab.VITRINE -> VitrinePage(state, vm, deck, onTab)
                    Tab.TASTE -> TastePage(state, taste, onTab)
                    Tab.ADVICE -> tipsScreen(0, currentComposer)
                    Tab.TESTS -> TestsPage(onTab)
                    Tab.PULSE -> PulsePage(onTab)
                }
            }
            // The tab bar: the gallery tabs, their labels fitted to the width.
            val density = LocalDensity.current
            // The measurer is handed to the bar so it can measure label text against the width it
            // is given.
            val measurer = rememberTextMeasurer()
            // Rebuilt only when the selected tab, density or measurer changes, so the highlighted
            // tab follows selection; it gets every Tab entry, so each tab has a button.
            val bar = remember(tab, density, measurer) { ChatScreenContent(Tab.entries, density, measurer, tab, onTab, 0) }
            // The background comes before the insets padding, so it also fills the navigation-bar
            // area; height(72.dp) then applies inside that padding, so with a 24dp inset the bar
            // takes 96dp in total.
            BoxWithConstraints(Modifier.fillMaxWidth().background(Color(0xFFFDFBF4)).navigationBarsPadding().height(72.dp)) {
                // Invoked with this BoxWithConstraints scope, which carries the bar's constraints
                // to the bar.
                bar.invoke(this, currentComposer, 0)
            }
        }
        // Drawn after the main column, so an open tool covers the page and the bar; the intro,
        // composed after it, still sits above a tool when both are open.
        tool?.let { open -> TrainerToolScreen(open) { tool = null } }
        if (introOpen) {
            // An overlay in the viewer's own window (not a dialog window), so the run command sees it too.
            val close = remember { { introOpen = false } }
            // The whole dimmed backdrop is clickable and calls close, so a tap on it dismisses the
            // intro.
            Box(
                Modifier.fillMaxSize().background(Color(0x991D2B26)).clickable(onClick = close),
                contentAlignment = Alignment.Center,
            ) {
                // close is remembered without keys, so this key never changes and the intro
                // content is built once for each time the overlay opens.
                val intro = remember(close) { TrainerScreenLambda(1, close) }
                intro(currentComposer, 0)
            }
        }
    }
}

/** Deck state that outlives a switch of tabs. */
private class DeckState {
    /**
     * Read from ViewerStore once, when the deck holder is built; later changes reach the deck only
     * through this state.
     */
    val keptCards = mutableStateOf(ViewerStore.kept())
    /**
     * A non-null card opens the kept-card dialog in VitrinePage; the dialog's dismiss and close
     * actions write null back.
     */
    val selectedCard = mutableStateOf<KeptCard?>(null)
    /**
     * True opens the talk trainer over the deck; its onClose resets it to false.
     */
    val showDialog = mutableStateOf(false)
    /**
     * Position in state.profiles of the profile on show; a value past the end yields a null
     * profile, and onClose resets it to 0 when a new server page is requested.
     */
    val index = mutableIntStateOf(0)
    /**
     * Compared with SWIPE_CAP in VitrinePage's onClose: at 21 or more, closing the collection page
     * switches to the tests tab instead.
     */
    val swipesUsed = mutableIntStateOf(0)
    /**
     * Passed both to the pager content and to the effect launched when the deck page enters
     * composition.
     */
    val likeBurst = mutableIntStateOf(0)
}

/** Taste-vote state that outlives a switch of tabs. */
private class TasteState {
    /**
     * Position in state.profiles of the card being voted on; each change restarts the card's dwell
     * timer and its appear animation.
     */
    val index = mutableIntStateOf(0)
    /**
     * Vote count passed both to the vote handler and to the taste portrait.
     */
    val voteCount = mutableIntStateOf(0)
    /**
     * Reset by TastePage each time a new card is shown, so the handler measures dwell from the
     * card's appearance.
     */
    val shownAt = mutableLongStateOf(System.currentTimeMillis())
    /**
     * Fixed at construction: stored votes older than this are left out of the portrait, so it
     * reflects only this session's series.
     */
    val seriesStart = System.currentTimeMillis()
    /**
     * Typed Any? here; TastePage casts it to List<TasteVote>, so whatever is written into it must
     * stay a list of that type.
     */
    val votes = mutableStateOf<Any?>(ViewerStore.votes())
    /**
     * Read as a String? under the vote buttons; null shows nothing.
     */
    val swipeInfo = mutableStateOf<Any?>(null)
}

@Composable
private fun SectionTitle(title: String) {
    Text(
        title, Modifier.statusBarsPadding().padding(16.dp), color = Palette.TextPrimary, fontSize = 21.sp,
        fontWeight = FontWeight.Bold, fontFamily = AppFonts.Display,
    )
}

/** Overview: the daily pair and the poll of the day. */
@Composable
private fun OverviewPage(onTab: (Tab) -> Unit, onTool: (TrainerTool) -> Unit, onIntro: () -> Unit) {
    // Remembered only while the overview is composed, so leaving and returning to the tab
    // recomputes the poll; the date-based choice makes the result the same all day.
    val poll = remember { pollOfTheDay() }
    // Starts from the answer stored under today's date; a new day starts with no answer.
    val pollAnswer = remember { mutableStateOf(todaysPollAnswer()) }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        Row(Modifier.fillMaxWidth().statusBarsPadding().padding(end = 16.dp), verticalAlignment = Alignment.CenterVertically) {
            Box(Modifier.weight(1f)) { SectionTitle(Tab.OVERVIEW.title) }
            Box(
                Modifier.clip(RoundedCornerShape(12.dp)).border(1.dp, Color(0x3314684F), RoundedCornerShape(12.dp))
                    .clickable(onClick = onIntro).padding(horizontal = 12.dp, vertical = 6.dp),
            ) {
                // Built once for the lifetime of this overview page; its content does not depend
                // on any state here.
                val label = remember { TrainerScreenLambda(0, "О тренажёре") }
                label(currentComposer, 0)
            }
        }
        Column(Modifier.padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(14.dp)) {
            // duelScreen's default next tab applies, so the finished daily pair offers the advice
            // tab.
            PulseCard(Modifier.fillMaxWidth()) { duelScreen("Выбор дня", onTab) }
            PulseCard(Modifier.fillMaxWidth()) { PulsePoll(poll, pollAnswer) }
            // The advice of the day is remembered once per entry to the overview; tapping the card
            // switches to the ADVICE tab.
            DayAdviceCard(remember { AdviceOfDay.today() }) { onTab(Tab.ADVICE) }
            TrainerToolsCard(onTool)
        }
    }
}

/** Deck ("Женщины") over the kept collection: swipe up for the collection. */
@Composable
private fun VitrinePage(state: ViewerState, vm: SeekerViewModel, deck: DeckState, onTab: (Tab) -> Unit) {
    // Keyed on Unit, so the effect starts each time VITRINE is selected and is cancelled when the
    // page leaves composition.
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(Unit, block = PulseResetCoroutine(deck.likeBurst, null) as suspend CoroutineScope.() -> Unit)
    // Two pages: page 0 is the deck and the pager is swiped up to reach the collection; onOpen
    // scrolls to a given page programmatically.
    val pager = rememberPagerState(pageCount = { 2 })
    val scope = rememberCoroutineScope()
    val profiles = state.profiles
    // Keyed on the pager only; the coroutine scope from rememberCoroutineScope stays the same
    // across recompositions.
    val onOpen: (Int) -> Unit = remember(pager) { { page: Int -> scope.launch { pager.animateScrollToPage(page) } } }
    // Keyed on the view model, state and onTab, so a new ViewerState with new profiles gives a
    // lambda that captures them. Example: with 20 profiles and a cap not yet reached, next = 20
    // resets the index to 0 and loads state.page + 1; next = 20 with no profiles does nothing.
    val onClose: (Int) -> Unit = remember(vm, state, onTab) {
        { next: Int ->
            if (deck.swipesUsed.intValue >= SWIPE_CAP) {
                // The cap is checked first, so once it is reached no further server page is
                // requested.
                onTab(Tab.TESTS)
            } else if (next >= profiles.size && profiles.isNotEmpty()) {
                // The page is used up: the next one comes from the server.
                deck.index.intValue = 0
                // Launched in the composition's scope, so the request is cancelled if the deck
                // page leaves composition before it finishes.
                scope.launch { vm.loadPage(state.page + 1) }
            }
        }
    }
    // Each page receives the same deck states and profile list; the current profile is null when
    // the index has passed the end, with the empty-deck message passed alongside it.
    VerticalPager(pager, Modifier.fillMaxSize()) { page ->
        CollectionPageContent(
            page, deck.keptCards, deck.selectedCard, deck.showDialog, state.loading,
            profiles.getOrNull(deck.index.intValue), "Анкеты на сегодня закончились", 1, onOpen, onClose,
            deck.index, profiles, deck.swipesUsed, deck.likeBurst,
        )
    }
    // Read once here so the dialog's lambdas all work on the same card even if selectedCard
    // changes during this composition.
    val selected = deck.selectedCard.value
    if (selected != null) {
        // Both the outside-tap dismissal and the close button clear selectedCard, which removes
        // the dialog.
        AlertDialog(
            onDismissRequest = { deck.selectedCard.value = null },
            confirmButton = { TextButton(onClick = { deck.selectedCard.value = null }) { Text("Закрыть") } },
            // Removes the card from the collection and closes the dialog.
            dismissButton = {
                @Suppress("UNCHECKED_CAST")
                remember(selected) { QuitDialogContent(selected, deck.keptCards as MutableState<Any?>, deck.selectedCard) }
                    .invoke(currentComposer, 0)
            },
            title = { KeptCardTitle(selected) },
            text = { KeptCardContent(selected) },
        )
    }
    // The talk emulator, opened from a scenario card of the collection page.
    if (deck.showDialog.value) {
        // Composed after the pager, so the trainer draws over the deck while showDialog is true.
        TalkTrainerScreen(onClose = { deck.showDialog.value = false })
    }
}

/** Taste votes ("моё / не моё") over the profiles, with the taste portrait under them. */
@Composable
private fun TastePage(state: ViewerState, taste: TasteState, onTab: (Tab) -> Unit) {
    // Profiles come from the shared ViewerState, so the deck and the taste votes walk the same
    // list with separate indexes.
    val profiles = state.profiles
    // Null once the index passes the end of the list, which switches the card area to the "no more
    // profiles" text.
    val figure: FigureDto? = profiles.getOrNull(taste.index.intValue)
    // Starts at 1, so the first card appears in its final state until the effect below runs.
    val appear = remember { Animatable(1f) }
    // Keyed on the index, so each move to a new card restarts the dwell clock and the appear
    // animation.
    LaunchedEffect(taste.index.intValue) {
        // The dwell of a card runs from when it is shown, not from when the viewer opened.
        taste.shownAt.longValue = System.currentTimeMillis()
        // snapTo jumps straight to 0.4 without animating, then animateTo runs back to 1; the
        // animation is cancelled if the index changes again first.
        appear.snapTo(0.4f); appear.animateTo(1f)
    }
    // The drag offset, the zero value and the one value are distinct state objects; the one value
    // is passed for three parameters and the zero value for two.
    val dragX = remember { mutableFloatStateOf(0f) }
    val still = remember { mutableFloatStateOf(0f) }
    val one = remember { mutableFloatStateOf(1f) }
    val direction = remember { mutableStateOf<Any?>("") }
    @Suppress("UNCHECKED_CAST")
    val layer = remember {
        // Remembered without keys, so the same layer block and the same state objects serve every
        // card shown on this page.
        TasteVoteHandler(appear.asState(), one, one, one, still, dragX, still, direction) as GraphicsLayerScope.() -> Unit
    }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        SectionTitle(Tab.TASTE.title)
        Column(Modifier.padding(horizontal = 16.dp)) {
            if (figure == null) {
                Text(
                    "Анкеты для голосования закончились.", color = Palette.TextMuted, fontSize = 13.sp, fontFamily = AppFonts.Body,
                )
            } else {
                val vote = remember(figure) {
                    // Keyed on the figure, so each new card gets a handler bound to it; all
                    // handlers share the TasteState counters, votes, info text and index.
                    TasteVoteHandler(onTab, taste.shownAt, figure, profiles, taste.voteCount, taste.votes, taste.swipeInfo, taste.index)
                }
                Column(
                    Modifier.fillMaxWidth().graphicsLayer(layer).clip(RoundedCornerShape(20.dp)).background(Color(0xF2FFFFFF))
                        .border(1.dp, Color(0x241D2B26), RoundedCornerShape(20.dp)).padding(14.dp),
                ) {
                    Text("${figure.name}, ${figure.age}", color = Palette.TextPrimary, fontSize = 19.sp, fontWeight = FontWeight.Bold, fontFamily = AppFonts.Display)
                    figure.region?.let { Text(it, color = Palette.TextMuted, fontSize = 12.5.sp, fontFamily = AppFonts.Body) }
                    figure.bio?.let { Text(it, Modifier.padding(top = 6.dp), color = Palette.TextPrimary, fontSize = 13.sp, fontFamily = AppFonts.Body, lineHeight = 18.sp) }
                }
                Row(Modifier.fillMaxWidth().padding(vertical = 10.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    // Votes pass false for "не моё" and true for "моё" to the handler for the card
                    // on show.
                    DeckButton("не моё", Color(0xFF8C6D1F), Modifier.weight(1f)) { vote(false) }
                    DeckButton("моё", Color(0xFF14684F), Modifier.weight(1f)) { vote(true) }
                }
            }
            (taste.swipeInfo.value as String?)?.let {
                Text(it, color = Palette.TextMuted, fontSize = 12.sp, fontFamily = AppFonts.Body)
            }
            @Suppress("UNCHECKED_CAST")
            val all = taste.votes.value as List<TasteVote>
            // Example: with seriesStart = 1000, votes at 900 and 1200 leave only the one at 1200
            // in the portrait.
            val shown = all.filter { it.at >= taste.seriesStart }
            // The portrait gets the "mine" votes from that filtered set, all filtered votes, and
            // the running vote count.
            val portrait = ResultsContent2(ArrayList(shown.filter { it.mine }), shown, taste.voteCount.intValue)
            PulseCard(Modifier.fillMaxWidth().padding(vertical = 12.dp)) {
                Column { with(portrait) { invoke() } }
            }
        }
    }
}

/** Pulse: the collected numbers that lead to their sections, over the "Пульс" screen. */
@Composable
private fun PulsePage(onTab: (Tab) -> Unit) {
    // These reads are remembered per entry to the tab, so the numbers are refreshed on each return
    // to PULSE but not while it stays open.
    val kept = remember { ViewerStore.kept().size }
    val votes = remember { ViewerStore.votes().size }
    val solvedTests = remember { ViewerStore.solved() }
    val runs = remember { ViewerStore.emulatorRuns() }
    val solved = solvedTests.size
    Column(Modifier.fillMaxSize().statusBarsPadding()) {
        Column(Modifier.padding(start = 16.dp, end = 16.dp, top = 10.dp)) {
            CollectionStatsPanel(kept, votes, solved, onTab)
            // The best talk-emulator runs, best score first, with their mean accuracy, once there are some.
            if (runs.isNotEmpty()) {
                // Keyed on runs, which only changes on re-entry, so the results content is built
                // once per visit.
                val results = remember(runs) { ResultsContent(0, runs) }
                PulseCard(Modifier.fillMaxWidth().padding(top = 10.dp)) { Column { results(this, currentComposer, 0) } }
            }
            // The results of the tests taken, once there are some.
            if (solvedTests.isNotEmpty()) {
                PulseCard(Modifier.fillMaxWidth().padding(top = 10.dp)) {
                    Column { TestResultsPanel(kept, votes, solvedTests) }
                }
            }
        }
        // weight(1f) gives the persona dialog all the height below the stats and result cards.
        Box(Modifier.weight(1f)) { PersonaDialogs.personaDialog() }
    }
}

/** Today's poll: the same one all day, chosen from the date. */
private fun pollOfTheDay(): DailyPoll {
    // PulseData.polls must not be empty: the modulo by its size would throw otherwise.
    val polls = PulseData.polls
    // String.hashCode is fixed for a given string, so the same date gives the same poll on every
    // run; the remainder keeps the hash's sign and can be negative.
    val remainder = ViewerStore.today().hashCode() % polls.size
    // Adding the size first folds a negative remainder into range: with 7 polls, a hash of -10
    // gives -3 and then (7 - 3) % 7 = 4, while a hash of 10 gives 3 and then 10 % 7 = 3.
    return polls[(polls.size + remainder) % polls.size]
}

/** Today's stored answer to the poll of the day, or null. */
private fun todaysPollAnswer(): String? = ViewerStore.history()[ViewerStore.today()]
