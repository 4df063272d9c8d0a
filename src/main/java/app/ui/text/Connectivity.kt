package app.ui.text

import android.net.ConnectivityManager
import android.net.NetworkCapabilities

object Connectivity {
    /** The active network offers internet and the system has validated it. */
    @JvmStatic
    fun isConnected(manager: ConnectivityManager): Boolean {
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork ?: return false) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
            capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    }
}
