/*
 * Sets up one DebugRuntime per process. A real runtime is built only when the config is enabled,
 * the app is debuggable, and a factory class named in manifest meta-data loads and creates without
 * error. In every other case it uses a NoOpDebugRuntime tagged with the process name. runtime
 * starts as a no-op, so callers can use it before initialize, or with no initialize at all.
 */
package app.devicedebug

import android.app.Application
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build

object DeviceDebugger {
    private val lock = Any()

    @Volatile
    private var initialized = false

    @Volatile
    var runtime: DebugRuntime = NoOpDebugRuntime()
        private set

    fun initialize(
        application: Application,
        config: DeviceDebugConfig,
    ) {
        synchronized(lock) {
            // Later calls are ignored, even with a different config. The flag is set before the
            // runtime is built, so a failure cannot be retried.
            if (initialized) return
            initialized = true

            // Application.getProcessName needs API 28; older devices fall back to the package
            // name.
            val processName =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    Application.getProcessName()
                } else {
                    application.packageName
                }

            val isDebuggable = (application.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

            val factory =
                if (config.enabled && isDebuggable) {
                    createRuntimeFactory(application)
                } else {
                    null
                }

            // If factory.create throws, a no-op runtime records the error code
            // runtime_factory_failed.
            runtime =
                when {
                    factory == null -> NoOpDebugRuntime(processName)
                    else -> runCatching { factory.create() }
                        .getOrElse { NoOpDebugRuntime(processName, lastErrorCode = "runtime_factory_failed") }
                }
        }
    }

    /**
     * Returns null when the meta-data or its key is missing or blank, when the class cannot be
     * loaded or has no no-argument constructor, or when it is not a DebugRuntimeFactory.
     */
    private fun createRuntimeFactory(application: Application): DebugRuntimeFactory? =
        runCatching {
            val appInfo =
                application.packageManager.getApplicationInfo(application.packageName, PackageManager.GET_META_DATA)
            val className =
                appInfo.metaData
                    ?.getString("com.bytedance.android.devicedebug.RUNTIME_FACTORY")
                    ?.takeIf { it.isNotBlank() }
                    ?: return null
            Class
                .forName(className)
                .getDeclaredConstructor()
                .newInstance() as? DebugRuntimeFactory
        }.getOrNull()
}
