/*
 * ConnectivityManager callback that writes a connectivity flag into a Compose state on network
 * events.
 */
package app.session

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import androidx.compose.runtime.MutableState

/**
 * Publishes network connectivity changes to [state].
 */
internal class NetworkStateCallback(
    private val state: MutableState<Boolean?>,
    private val manager: ConnectivityManager,
) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        // On availability or loss, the flag is recomputed from the manager as a whole rather than
        // from this one network.
        state.value = app.ui.text.Connectivity.isConnected(manager)
    }

    override fun onLost(network: Network) {
        state.value = app.ui.text.Connectivity.isConnected(manager)
    }

    override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
        // The flag is true only when the network has both internet access and validation. A
        // network that lacks validation therefore reads false.
        state.value = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
            capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    }
}
