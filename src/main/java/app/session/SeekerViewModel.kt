package app.session

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import tech.evrotia.deep.wire.AppMode
import tech.evrotia.deep.wire.PanoramaResponse
import tech.evrotia.deep.wire.SeekerDto
import tech.evrotia.deep.wire.WireClient
import tech.evrotia.deep.wire.errorBodyMessage

class SeekerViewModel : ViewModel() {

    private val store = MutableStateFlow<SessionState>(LoadingState)
    val holder: StateFlow<Any> = store.asStateFlow()
    /** The one state the root screen renders; loaders and actions write it. */
    val uiState: MutableStateFlow<SessionState> get() = store

    /** Режим приложения. */
    var mode: AppMode = AppMode.VIEW

    private var syncStarted = false

    /** A sign-out is in progress. */
    var signingOut = false

    /** Публикуем начальное состояние (Splash), затем грузим данные. */
    init {
        startLoading()
        holder.onEach { }.launchIn(viewModelScope)
    }

    /** Анкета без завершённого онбординга уходит в онбординг, иначе грузим базу. */
    suspend fun onSeekerLoaded(seeker: SeekerDto) {
        if (seeker.onboardingComplete) loadShowcase(seeker, false)
        else store.value = Onboarding(seeker, null)
    }

    /**
     * Загрузить фото-аватар и обновить состояние.
     * Возвращает null при успехе, иначе текст ошибки.
     */
    suspend fun uploadPhoto(part: okhttp3.MultipartBody.Part): String? {
        // Only a Feed can take the new avatar. In any other state no request is sent and the
        // fixed text is returned.
        val cur = store.value as? Feed ?: return "Недоступно"
        val resp = try { WireClient.api.uploadProfilePhoto(part) } catch (e: Throwable) { null }
        val body = resp?.body()
        // Success needs all three: HTTP success, ok set in the body, and an avatar present.
        return if (resp?.isSuccessful == true && body?.ok == true && body.avatar != null) {
            store.value = cur.copy(
                profile = cur.profile?.copy(avatar = body.avatar),
                avatarVersion = cur.avatarVersion + 1,
                error = null)
            null
        } else {
            // Error text, first found wins: the body's error field, then the parsed error body,
            // then the fixed message.
            val err = body?.error ?: resp?.let { errorBodyMessage(it) } ?: "Не удалось загрузить фото"
            store.value = cur.copy(error = err)
            err
        }
    }

    fun checkBillingStatus() { viewModelScope.launch { billingStatusLoader(this@SeekerViewModel) } }

    /** Загрузить ленту, панораму, чаты, лайки, свою анкету и прочее в одно состояние. */
    suspend fun loadShowcase(seeker: SeekerDto, onboardingSkipped: Boolean) {
        // Back to Splash until every request below has finished.
        store.value = LoadingState
        val showcaseMode = if (onboardingSkipped) "app" else "search"
        val showResp = try { WireClient.api.showcase(mode = showcaseMode) } catch (e: Throwable) { null }
        val show = showResp?.body()
        val feed = if (showResp?.isSuccessful == true && show != null) show.profiles else emptyList()
        val pano = (try { WireClient.api.panorama() } catch (e: Throwable) { null })?.body()
            ?: PanoramaResponse(false)
        // Each request fails on its own and leaves a null or empty value. Only the showcase
        // request produces an error message.
        val top = try {
            WireClient.api.showcase(mode = "dashboard").body()?.profiles?.firstOrNull()
        } catch (e: Throwable) { null }
        val chats = try {
            WireClient.api.chats().body()?.chats
        } catch (e: Throwable) { null } ?: emptyList()
        val likes = try {
            WireClient.api.likes().body()?.likes
        } catch (e: Throwable) { null } ?: emptyList()
        val profile = try {
            WireClient.api.myProfile().body()?.profile
        } catch (e: Throwable) { null }
        val billing = try {
            WireClient.api.billing().body()
        } catch (e: Throwable) { null }
        val track = try {
            WireClient.api.activity().body()
        } catch (e: Throwable) { null }

        // A missing body starts at page 1.
        val page = show?.page ?: 1
        val err = if (showResp?.isSuccessful == true) null
            else show?.error ?: "Не удалось загрузить анкеты"

        store.value = Feed(
            user = seeker,
            profiles = feed,
            dashboardProfile = top,
            dashboard = pano,
            chats = chats,
            likes = likes,
            profile = profile,
            page = page,
            billing = billing,
            activity = track,
            initialDiscovery = onboardingSkipped,
            appMode = mode,
            0, 0, false, null, 0, 0,
            error = err,
        )
        // Shared by every instance because it lives in the companion object, unlike
        // syncStarted.
        loaded = true
        // Один раз: при повторной загрузке базы не перезапускаем.
        if (!syncStarted) {
            syncStarted = true
            viewModelScope.launch { syncPanorama() }
        }
    }

    /** Загрузить страницу витрины. */
    suspend fun loadPage(page: Int) {
        // Показываем загрузку, сохраняя уже загруженные анкеты.
        val held = store.value
        // The loading state keeps the shown profiles and page but drops any old error.
        if (held is ViewerState) store.value = ViewerState(held.profiles, held.page, true, null)
        else store.value = ViewerState(loading = true)
        val show = try { WireClient.api.vitrine(page) } catch (e: Throwable) { null }
        val body = show?.body()
        val next = if (show?.isSuccessful == true && body != null)
            ViewerState(body.profiles, body.page, false)
        else ViewerState((store.value as? ViewerState)?.profiles ?: emptyList(),
            page, false, body?.error ?: "Нет соединения с сервером")
        store.value = next
    }

    /** Загрузить фото: null при успехе, иначе текст ошибки. */
    suspend fun uploadPhotoResult(part: MultipartBody.Part): String? {
        // Changes no state and, unlike uploadPhoto, does not require an avatar in the reply.
        val resp = try { WireClient.api.uploadProfilePhoto(part) } catch (e: Throwable) { null }
        val b = resp?.body()
        return if (resp?.isSuccessful == true && b?.ok == true) null
        else b?.error ?: resp?.let { errorBodyMessage(it) } ?: "Нет соединения с сервером"
    }

    /** Send a photo part: true when the server took it. */
    suspend fun sendPart(part: MultipartBody.Part): Boolean = uploadPhotoResult(part) == null

    /** Send a photo part that failed once more: true when the server took it this time. */
    suspend fun retryPart(part: MultipartBody.Part): Boolean = sendPart(part)

    fun startLoading() {
        checkingEnter = true
        viewModelScope.launch {
            EnterModeCheck(this@SeekerViewModel)()
            checkingEnter = false
        }
    }

    /** Signed in: the same path as a loaded user. */
    suspend fun enterSession(user: SeekerDto) = onSeekerLoaded(user)

    /** VIEW mode needs no account: the viewer opens on the given page of the deck. */
    suspend fun applyMode(page: Int) = loadPage(page)

    suspend fun refreshShowcase(page: Int) = loadPage(page)

    /** The server now runs in PAY mode: leave the viewer for sign-in and payment. */
    fun openPayment() {
        mode = AppMode.PAY
        store.value = SignedOut(null, AppMode.PAY)
    }

    /** Check the mode and the session again, from the start. */
    fun reset() = startLoading()

    fun reconnect() = startLoading()

    /** Reload what the current state shows, in place; [reason] names who asked (unused by the reload). */
    suspend fun refresh(reason: Any? = null) {
        when (val cur = store.value) {
            is Feed -> panoramaLoader(this)
            is ViewerState -> loadPage(cur.page)
            else -> Unit
        }
    }

    /** Load the whole feed again for [user], or for the user the feed shows now. */
    suspend fun loadFeed(user: SeekerDto? = null) {
        val feed = store.value as? Feed
        loadShowcase(user ?: feed?.user ?: return, feed?.initialDiscovery ?: false)
    }

    companion object {
        /** Базовые данные уже загружались хотя бы раз. */
        var loaded = false

        /** A mode and session check is running. */
        var checkingEnter = false
    }
}
