/*
 * Shows the Profile tab in one of three mutually exclusive views, chosen in order by the editing
 * flag, the plans flag and otherwise the profile list. A picked photo sets the upload states,
 * which the header and the editor both read, and then runs photoUpdateTask through the view model.
 * A notice set to true after a save closes the editor and shows a dialog over whichever view is
 * up; a deleteHidden set to false shows the delete confirmation. The second profileTab overload
 * takes sign-out, deletion, the notice, the greeting selection and the tab target from
 * LocalHomeExtras and forwards to the first; FormatScaffold, genderLabel and card are small layout
 * helpers.
 */
package app.quiz

import android.content.Context
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import app.callbacks.Screens
import app.chat.ChatComposables
import app.chat.ChatScreenItems
import app.chat.DialogActionLambda
import app.chat.LocalHomeExtras
import app.chat.SurveyFormContent
import app.chat.Tab
import app.chat.profileEditorContent
import app.chat.photoUpdateTask
import app.chat.subscriptionScreen
import app.session.Feed
import app.session.SeekerViewModel
import app.session.SendGreetingAction
import app.session.SaveProfileActionRef
import app.theme.AppColors
import app.theme.HeadingFont
import feed.FlirtUiState
import app.cards.SubscriptionContentLambda
import flirt.greetingTemplates
import kotlinx.coroutines.launch
import tech.evrotia.deep.wire.ProfileRecord
import tech.evrotia.deep.wire.BillingResponse

/** The support contact shown on the Profile tab. */
private const val SUPPORT_EMAIL = "support@app.example"

/**
 * The Profile tab: the header with the photo, the stats and the activity list, the greetings panel
 * for women the server has checked, the settings, sign-out and deletion; "Редактировать анкету"
 * opens the profile editor in its place. A stat card opens its tab through [onOpenTalk],
 * [onOpenProject] leads to the subscription, [onAction] takes the notifications switch.
 * [notice] is raised after a save; [flirtSelection] holds the chosen greeting.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun profileTab(
    feed: Feed,
    onOpenTalk: (Any?) -> Unit,
    onOpenProject: () -> Unit,
    onAction: (Boolean) -> Unit,
    onSignOut: () -> Unit,
    onDelete: () -> Unit,
    notice: MutableState<Any?>,
    flirtSelection: MutableState<Any?>,
) {
    // viewModel() returns the instance scoped to the nearest ViewModelStoreOwner, so the upload,
    // save and greeting actions here share it with any other screen under the same owner.
    val vm: SeekerViewModel = viewModel()
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // These three states are shared by the header and the editor, so an upload started in either
    // shows its progress and result in both.
    val uploading = remember { mutableStateOf(false) }
    val uploadMessage = remember { mutableStateOf<String?>(null) }
    val uploaded = remember { mutableStateOf(false) }
    // GetContent delivers null when the picker is cancelled, and then nothing changes; a picked
    // uri first sets uploading and clears the old message so progress shows before the coroutine
    // starts.
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) {
            uploading.value = true
            uploadMessage.value = null
            // The scope belongs to this composition, so leaving the Profile tab cancels an upload
            // still running.
            scope.launch { photoUpdateTask(vm::uploadPhoto, context, uri, uploading, uploadMessage, uploaded) }
        }
    }
    // Saveable, so an open editor survives a rotation.
    val editing = rememberSaveable { mutableStateOf(false) }
    // The finance row opens the subscription screen in place of the profile.
    val showPlans = rememberSaveable { mutableStateOf(false) }
    // A save that went through closes the editor (and the notice below says so).
    LaunchedEffect(notice.value) { if (notice.value == true) editing.value = false }

    val user = feed.user
    // Without a profile in the feed, a record is built from the user, with an empty string where
    // the region is missing, so the rest of the tab always has a band to show.
    val band = feed.profile ?: ProfileRecord(user.id, user.name, user.region ?: "", "", user.avatar, "", user.gender, user.region)
    if (editing.value) {
        // Keyed on band, so when the feed brings a different profile the editor fields reset to
        // its values and unsaved edits are dropped.
        val name = remember(band) { mutableStateOf<Any?>(band.name) }
        val city = remember(band) { mutableStateOf<Any?>(band.city) }
        val about = remember(band) { mutableStateOf<Any?>(band.about) }
        // Not keyed on band, so the safety panel keeps its open state across profile changes.
        val safetyOpen = remember { mutableStateOf<Any?>(false) }
        // The save action is remembered per view model and cast to the three-argument shape the
        // editor calls.
        val onSubmit = remember(vm) { SaveProfileActionRef(vm) as (Any?, Any?, Any?) -> Unit }
        LazyColumn(Modifier.fillMaxSize().testTag("profile-editor"), contentPadding = PaddingValues(vertical = 12.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            // The safety block shows only when billing is present; without it the editor still
            // receives a fallback BillingResponse with an empty checkout URL.
            profileEditorContent(
                showSafety = feed.billing != null,
                launcher = picker,
                band = band,
                uploading = uploading,
                uploadMessage = uploadMessage,
                uploaded = uploaded,
                name = name,
                city = city,
                safetyOpen = safetyOpen,
                safeResponse = feed.billing ?: BillingResponse(false, null, checkoutUrl = ""),
                onSubmit = onSubmit,
                about = about,
                onClose = { editing.value = false },
            )
        }
    } else if (showPlans.value) {
        // Back returns to the profile list; upgrade goes through onOpenProject.
        subscriptionScreen(feed, onBack = { showPlans.value = false }, onUpgrade = onOpenProject)
    } else {
        // The notifications switch is read from and written to its own shared-preferences file.
        val prefs = context.getSharedPreferences("deep_notify_store", Context.MODE_PRIVATE)
        // Remembered once, so the stored value, true by default, is read on first show and the
        // switch state leads afterwards.
        val notify = remember { mutableStateOf(prefs.getBoolean("enabled", true)) }
        // True means the delete confirmation is hidden.
        val deleteHidden = remember { mutableStateOf<Any?>(true) }
        val uriHandler = LocalUriHandler.current
        val clipboard = LocalClipboardManager.current
        // Only the "free" plan is passed to the settings group as true.
        val plan = feed.dashboard.plan
        LazyColumn(Modifier.fillMaxSize().testTag("profile"), contentPadding = PaddingValues(vertical = 12.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            item {
                Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    // The header: the photo (dimmed under a ring while it uploads), "ИЗМЕНИТЬ ФОТО",
                    // the upload's result and the email; a new photo comes with a new band.
                    val header = remember(picker, band) { ChatScreenContent(picker, band, uploading, uploadMessage, uploaded, 5) }
                    header.invoke(this, currentComposer, 0)
                    Text(band.name, Modifier.padding(horizontal = 20.dp), color = AppColors.titleText, fontSize = 24.sp, fontFamily = HeadingFont, fontWeight = FontWeight.Bold)
                    // Example: gender "FEMALE", a blank city and region "Казань" give "Женщина ·
                    // Казань"; an unknown gender and no city or region give no line at all.
                    val details = listOfNotNull(genderLabel(band.gender), band.city.ifBlank { null } ?: band.region)
                    if (details.isNotEmpty()) Text(details.joinToString(" · "), Modifier.padding(horizontal = 20.dp), color = AppColors.textSecondary, fontSize = 16.sp)
                    // Blank text is skipped, so an empty "about" adds no gap to the header.
                    band.about.takeIf { it.isNotBlank() }?.let {
                        Text(it, Modifier.padding(horizontal = 20.dp), color = AppColors.textPrimary, fontSize = 16.sp)
                    }
                }
            }
            // Card 0 opens the Work tab and card 1 the Talks tab; any other index is ignored.
            StatsItemContent(feed) { card ->
                when (card) {
                    0 -> onOpenTalk(Tab.Work)
                    1 -> onOpenTalk(Tab.Talks)
                }
            }
            item {
                // A missing activity block shows as an empty list rather than hiding the card.
                card("Активность") { ChatComposables.ActivityList(feed.activity?.activities.orEmpty()) }
            }
            // The greetings panel is only added when the dashboard marks the account as a real
            // woman.
            if (feed.dashboard.isRealWoman) {
                item {
                    // Rebuilt each recomposition from the stored selection, so the panel shows the
                    // current choice.
                    val state = FlirtUiState(feed.dashboard, greetingTemplates, flirtSelection.value as String?)
                    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                        val onSelect = { it: Any? -> flirtSelection.value = it }
                        // The callback's argument is ignored; the greeting text is read from the
                        // state at tap time, and a null selection sends nothing.
                        val onResult = { _: Any? ->
                            val text = state.selection
                            if (text != null) vm.viewModelScope.launch { SendGreetingAction(vm, text)() }
                        }
                        // Launching in viewModelScope lets a send outlive this screen, unlike the
                        // upload launched in the composition scope.
                        SubscriptionContentLambda(state, onSelect, onResult, 2)(this, currentComposer, 0)
                        feed.flirtMessage?.let {
                            Text(it, Modifier.padding(horizontal = 20.dp), color = AppColors.textPrimary, fontSize = 15.sp)
                        }
                    }
                }
            }
            // Receives showPlans so its row can switch the tab to the subscription view.
            SIdasItemContent(feed.billing, showPlans)
            item {
                // Turning the switch updates the state, saves it asynchronously with apply and
                // then reports it through onAction, in that order.
                Screens.settingsGroup(
                    notify.value, plan == "free",
                    onNotifications = { on ->
                        notify.value = on
                        prefs.edit().putBoolean("enabled", on).apply()
                        onAction(on)
                    },
                    onEdit = { editing.value = true },
                    onUpgrade = onOpenProject,
                )
            }
            // The contact row receives the URI handler, the clipboard and the context.
            item { Screens.contactScreen("Поддержка", SUPPORT_EMAIL, true, uriHandler, clipboard, context) }
            // The sign-out row receives onSignOut directly.
            item { ChatScreenItems(1, onSignOut).invoke(this, currentComposer, 0) }
            // The delete row receives deleteHidden, which it sets to false to open the
            // confirmation below.
            item { SurveyFormContent(deleteHidden, 2).invoke(this, currentComposer, 0) }
        }
        // The delete row writes false into deleteHidden: the confirmation opens.
        if (deleteHidden.value == false) {
            // Confirming hides the dialog before calling onDelete; dismissing or cancelling only
            // hides it.
            AlertDialog(
                onDismissRequest = { deleteHidden.value = true },
                icon = { DialogActionLambda.variant0.invoke(currentComposer, 0) },
                title = { DialogActionLambda.variant1.invoke(currentComposer, 0) },
                text = { DialogActionLambda.variant2.invoke(currentComposer, 0) },
                confirmButton = {
                    TextButton(onClick = {
                        deleteHidden.value = true
                        onDelete()
                    }) { Text("Удалить", color = AppColors.danger) }
                },
                dismissButton = { TextButton(onClick = { deleteHidden.value = true }) { Text("Отмена") } },
            )
        }
    }
    // Shown after any of the three views, so the save notice appears over the profile list too;
    // closing it writes false, which leaves the editor state unchanged.
    if (notice.value == true) {
        AlertDialog(
            onDismissRequest = { notice.value = false },
            text = { DialogActionLambda.variant7.invoke(currentComposer, 0) },
            confirmButton = { TextButton(onClick = { notice.value = false }) { DialogActionLambda.variant6.invoke(currentComposer, 0) } },
        )
    }
}

/**
 * The Profile tab as [app.chat.TabContentRenderer] calls it: [result] is the feed, [onOpenProject]
 * leads to the subscription, [onAction] takes the notifications switch; sign-out, deletion, the tab
 * a stat card opens, the notice and the chosen greeting come from the home screen. The profile
 * reads region and gender from the feed itself ([myRegion], [myGender]), and no element of it opens
 * a talk ([onOpenTalk]).
 */
@Composable
fun profileTab(
    myRegion: String?,
    myGender: String,
    result: Feed,
    onOpenTalk: (Any?) -> Unit,
    onOpenProject: () -> Unit,
    onAction: (Boolean) -> Unit,
) {
    // The home screen must provide LocalHomeExtras above this call.
    val home = LocalHomeExtras.current
    // A stat card's tab value is written into the home screen's tab state.
    profileTab(
        result,
        onOpenTalk = { home.tab.value = it },
        onOpenProject = onOpenProject,
        onAction = onAction,
        onSignOut = home.onSignOut,
        onDelete = home.onDelete,
        notice = home.notice,
        flirtSelection = home.flirtSelection,
    )
}

/** The screen of the meeting formats: a scrolling column under a title. */
@Composable
fun FormatScaffold(content: @Composable ColumnScope.() -> Unit) {
    // Padding comes after verticalScroll, so it pads the scrolling content rather than the
    // viewport.
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
        Text(
            "Какой формат встречи вам ближе?", Modifier.padding(bottom = 12.dp), color = AppColors.titleText,
            fontSize = 22.sp, fontFamily = HeadingFont, fontWeight = FontWeight.Bold,
        )
        content()
    }
}

/**
 * Case-insensitive; any other value yields null, which drops gender from the details line.
 */
private fun genderLabel(gender: String): String? = when (gender.lowercase()) {
    "female" -> "Женщина"
    "male" -> "Мужчина"
    else -> null
}

@Composable
private fun card(title: String, content: @Composable () -> Unit) {
    // The first padding is an outer margin, clip and background then shape the white card, and the
    // second padding insets the content inside it.
    Column(
        Modifier.fillMaxWidth().padding(horizontal = 16.dp).clip(RoundedCornerShape(18.dp)).background(Color.White).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(title, color = AppColors.titleText, fontSize = 19.sp, fontFamily = HeadingFont, fontWeight = FontWeight.Bold)
        content()
    }
}
