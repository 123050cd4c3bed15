/*
 * Base monitor configuration that fixes the lifecycle scope to Navi and the transferring scope to
 * Slardar, while subclasses supply extra fields.
 */
package monitor.config

import com.bytedance.android.monitorV2.webview.config.LifecycleScope
import com.bytedance.android.monitorV2.webview.config.TransferringScope

abstract class MonitorConfig {
    val lifecycleScope: LifecycleScope = LifecycleScope.Navi

    abstract fun collectExtras(): Map<String, Any>

    val transferringScope: TransferringScope = TransferringScope.Slardar
}
