package prefetch

import android.net.Uri
import com.ss.android.infrastructure.settings.SettingManagerDelegator
import spark.bridge.SparkServiceDelegate

/**
 * Whether a Lynx page's data is prefetched when it opens: prefetch must be on in the settings and
 * not turned off on this device, and the page's template path must be one of prefetchLynxPaths.
 */
object PrefetchChecker {
    fun shouldPrefetch(url: String): Boolean {
        val setting = SettingManagerDelegator.webViewSetting()
        if (!setting.enablePrefetch || SparkServiceDelegate.disablePrefetch()) return false
        val path = Uri.parse(url).path ?: return false
        return setting.prefetchLynxPaths.any { path.endsWith(it) }
    }
}
