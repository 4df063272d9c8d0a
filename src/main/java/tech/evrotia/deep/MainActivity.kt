package tech.evrotia.deep

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.mutableIntStateOf
import androidx.lifecycle.lifecycleScope
import app.launch.DeviceIdCallback
import app.launch.KeyEnterJob
import app.launch.NotificationSubscriptionUpdater
import app.launch.RemoteSetupLoader
import app.launch.StartupTask
import app.session.SeekerViewModel
import app.session.billingStatusLoader
import app.theme.AppTheme
import app.ui.ComposeHelpers
import coil.Coil
import coil.ImageLoader
import coil.disk.DiskCache
import coil.memory.MemoryCache
import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.AppMetricaConfig
import io.appmetrica.analytics.StartupParamsCallback
import kotlinx.coroutines.launch
import tech.evrotia.deep.wire.RemoteSetup
import tech.evrotia.deep.wire.WireClient

/** The start: sets up the server client and images, loads the setup file, shows the session root. */
class MainActivity : ComponentActivity() {

    /** Analytics is active (the setup file named a key). */
    var isBound = false
    var boundUserId: Int? = null
    /** A web-login key is being exchanged. */
    var entering = false
    /** Raised after each successful web login; the root checks the session again. */
    val enterCount = mutableIntStateOf(0)

    private val viewModel: SeekerViewModel by viewModels()
    /** Kept here: analytics holds its callbacks weakly. */
    var deviceIdCallback: DeviceIdCallback? = null
        private set

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WireClient.init(this)
        app.quiz.ViewerStore.prefs = getSharedPreferences(VIEWER_STORE, MODE_PRIVATE)
        Coil.setImageLoader(
            ImageLoader.Builder(this)
                .memoryCache(StartupTask(this, 0) as () -> MemoryCache)
                .diskCache(StartupTask(this, 1) as () -> DiskCache)
                .build()
        )
        lifecycleScope.launch { RemoteSetupLoader(this@MainActivity).run() }
        val onSession = NotificationSubscriptionUpdater(this)
        val reentry = StartupTask(this, 2) as () -> Boolean
        setContent {
            AppTheme {
                ComposeHelpers.seekerContent(enterCount.intValue, viewModel, onSession, reentry)
            }
        }
        enterWithKey(intent)
    }

    /** Back from the web checkout (or from anywhere else): check the plan and the mode again. */
    override fun onResume() {
        super.onResume()
        lifecycleScope.launch { billingStatusLoader(viewModel) }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        enterWithKey(intent)
    }

    /** The web login returns here with a one-time key: exchange it for a session. */
    private fun enterWithKey(intent: Intent?) {
        val key = intent?.data?.takeIf { it.scheme == ENTER_SCHEME }?.getQueryParameter("key") ?: return
        entering = true
        lifecycleScope.launch { KeyEnterJob(this@MainActivity, key).run() }
    }

    fun applyRemoteSetup(setup: RemoteSetup?) {
        setup ?: return
        viewModel.mode = setup.mode
        val key = setup.appmetricaKey ?: return
        if (!isBound) {
            AppMetrica.activate(applicationContext, AppMetricaConfig.newConfigBuilder(key).build())
            isBound = true
            val callback = DeviceIdCallback(this).also { deviceIdCallback = it }
            AppMetrica.requestStartupParams(
                applicationContext, callback, listOf(StartupParamsCallback.APPMETRICA_DEVICE_ID_HASH),
            )
        }
    }

    companion object {
        /** Scheme of the web login's return address, e.g. tech.evrotia.deep://enter?key=... */
        const val ENTER_SCHEME = "tech.evrotia.deep"

        /** SharedPreferences file of the viewer's local store (app.quiz.ViewerStore). */
        const val VIEWER_STORE = "viewer_store"
    }

    /** Shows the applied setup: checks the mode and session again unless a check is running. */
    fun refreshUi() {
        if (!SeekerViewModel.checkingEnter) viewModel.reset()
    }
}
