package network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.ss.android.common.utility.context.BaseApplication

/** The current network as the monitoring events name it: "wifi", "mobile", "other" or "none". */
object NetworkStatusHelper {
    @JvmStatic
    fun getNetworkStatus(): String {
        val manager = BaseApplication.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return "none"
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return "none"
        return when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "wifi"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "mobile"
            else -> "other"
        }
    }

    @JvmStatic
    fun getNetStatus(): String = getNetworkStatus()
}
