/*
 * Hands a view to the "hybridMonitor" module of a JSModuleManager when that module is a
 * JsWorkerModule.
 */
package hybrid.monitor

import android.view.View
import com.bytedance.android.monitorV2.jsworker.JsWorkerModule
import com.bytedance.vmsdk.jsbridge.JSModuleManager

object HybridMonitorBridge {

    const val defaultValue = 0

    @JvmStatic
    fun attachView(view: View, manager: JSModuleManager) {
        // runCatching swallows any thrown exception, so attaching never fails the caller.
        runCatching {
            val hybridMonitor = manager.a("hybridMonitor")
            (hybridMonitor?.module as? JsWorkerModule)?.module?.b(view)
        }
    }
}
