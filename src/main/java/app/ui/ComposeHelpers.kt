/*
 * Draws the app's root screen from the view model's session state: the state flow is copied into a
 * local Compose state, and its current value picks one screen in the when at the end. Effects
 * keyed on that value, the login key and network status run the state collector, a session reset,
 * the refresh loops and a reconnect check. The other two composables draw the spinner and the
 * retry screen.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import android.net.ConnectivityManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.callbacks.AuthScreen
import app.photo.survey
import app.chat.ChatComposables
import app.session.ActionFunctionRef
import app.session.ConnectionWatcher
import app.session.Feed
import app.session.IdleRefreshLoop
import app.session.NetworkStateCallback
import app.session.SessionActionRef
import app.session.SessionRefreshLoop
import app.session.RegisterActionRef
import app.session.LoadingState
import app.session.Onboarding
import app.session.SeekerViewModel
import app.session.SessionState
import app.session.SessionUnavailable
import app.session.SignedOut
import app.session.StateCollector
import app.session.ViewerState
import app.quiz.GalleryScreen
import app.session.submitOnboarding
import app.session.showcasePageLoader
import app.ui.text.Connectivity
import app.theme.AppColors
import app.ui2.PrimaryButton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tech.evrotia.deep.wire.ProfileRecord
import tech.evrotia.deep.wire.OnboardingRequest
import tech.evrotia.deep.wire.SeekerDto

object ComposeHelpers {

    /** The app's root: renders the view model's session state. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    @Composable
    fun seekerContent(
        key: Int,
        vm: SeekerViewModel,
        itemClick: (Boolean, ProfileRecord?, SeekerDto?) -> Unit,
        action: () -> Boolean,
    ) {
        // Seeded with the flow's current value, so the first frame shows the right screen; null is
        // drawn as loading below.
        val state = remember { mutableStateOf<SessionState?>(vm.uiState.value) }
        // Keyed on vm, so collection is not restarted by recomposition; each emission replaces
        // state.value.
        LaunchedEffect(vm) { vm.uiState.collect { state.value = it } }
        val current = state.value
        // Relaunched, with the previous run cancelled, each time the shown state value changes.
        LaunchedEffect(current, block = StateCollector(itemClick, state, null) as suspend CoroutineScope.() -> Unit)
        // A web login raised the key: check the session again.
        LaunchedEffect(key) { if (key > 0) vm.reset() }
        // Keeps the survey's answers while a submit is under way (the Loading state replaces it).
        val saved = rememberSaveableStateHolder()
        // Once the user reaches onboarding or the feed, the saved sign-in form is dropped, so a
        // later SignedOut starts empty.
        if (current is Onboarding || current is Feed) saved.removeState("auth")
        // Every minute the feed (or the viewer) reloads in place.
        LaunchedEffect(current is Feed) { SessionRefreshLoop(action, vm, state) }
        // The key is a Boolean, so each loop effect is relaunched only when the state enters or
        // leaves its type, not for every new value of that type.
        LaunchedEffect(current is ViewerState) { IdleRefreshLoop(vm, state) }
        // When the network comes back, a check that failed for want of it runs again.
        val context = LocalContext.current
        // Null until the effect below reads the status, so the reconnect effect does not run
        // before the status is known.
        val connected = remember { mutableStateOf<Boolean?>(null) }
        DisposableEffect(context) {
            val manager = context.getSystemService(ConnectivityManager::class.java)!!
            // Read once before registering, so connected has a value even before any callback
            // fires.
            connected.value = Connectivity.isConnected(manager)
            val callback = NetworkStateCallback(connected, manager)
            manager.registerDefaultNetworkCallback(callback)
            // Unregistered when the context changes or the composable leaves.
            onDispose { manager.unregisterNetworkCallback(callback) }
        }
        // Runs again each time connected changes, such as from false to true on reconnect.
        LaunchedEffect(connected.value) { if (connected.value != null) ConnectionWatcher(vm, state, connected)() }
        // Callbacks are remembered per view model, so recomposition hands each screen the same
        // instances; lambdas that launch in viewModelScope keep their work running after the
        // screen leaves.
        when (current) {
            null, is LoadingState -> loadingContent()
            is SessionUnavailable -> labeledActionContent(current.message) { vm.reset() }
            // What was typed, and the tab, outlive the Loading state of a refused sign-in.
            is SignedOut -> saved.SaveableStateProvider("auth") {
                AuthScreen.show(
                    current.error, current.appMode,
                    remember(vm) { ActionFunctionRef(1, vm) }, remember(vm) { RegisterActionRef(vm) },
                )
            }
            is ViewerState -> GalleryScreen(current, vm)
            is Onboarding -> saved.SaveableStateProvider("survey-${current.user.id}") {
                // The saveable key holds the user id, so one user's typed answers are not shown to
                // another; the submit lambda launches the submit and returns Unit at once.
                survey(current.user.name, current.error, vm::uploadPhotoResult, remember(vm) {
                    { req: OnboardingRequest -> vm.viewModelScope.launch { vm.submitOnboarding(req) }; Unit }
                })
            }
            is Feed -> ChatComposables.screenContent(
                current,
                remember(vm) { ActionFunctionRef(0, vm) },
                remember(vm) { { page: Int -> vm.viewModelScope.launch { showcasePageLoader(vm, page) }; Unit } },
                remember(vm) { SessionActionRef(5, vm) },
                remember(vm) { { user: SeekerDto? -> vm.viewModelScope.launch { vm.loadFeed(user) }; Unit } },
                itemClick,
                remember(vm) { ActionFunctionRef(2, vm) },
                remember(vm) { SessionActionRef(0, vm) },
                remember(vm) { SessionActionRef(2, vm) },
                remember(vm) { SessionActionRef(1, vm) },
            )
        }
    }

    /** Loading. */
    @JvmStatic
    @Composable
    fun loadingContent() {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator(color = AppColors.primary)
        }
    }

    /** A message with one action under it (no connection + retry). */
    @JvmStatic
    @Composable
    fun labeledActionContent(label: String, action: () -> Unit) {
        // Centred vertically with 20 dp between the message and the button, inside 32 dp of
        // padding.
        Column(
            Modifier.fillMaxSize().padding(32.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(label, color = AppColors.textPrimary, textAlign = TextAlign.Center)
            PrimaryButton("Повторить", onClick = action)
        }
    }
}
