package app.devicedebug

import com.bytedance.android.devicedebug.DebugCapability
import com.bytedance.android.devicedebug.NetworkCaptureMode

/**
 * enabled defaults to true, yet DeviceDebugger still ignores it on non-debuggable builds.
 */
data class DeviceDebugConfig(
    val enabled: Boolean = true,
    val appDisplayName: String? = null,
    val enabledProcesses: ProcessSelectionMode = ProcessSelectionMode.Default,
    val capabilities: Set<DebugCapability> = emptySet(),
    val sources: Set<String> = emptySet(),
    val deviceRetention: DeviceRetention = DeviceRetention(),
    val networkCaptureMode: NetworkCaptureMode = NetworkCaptureMode.FULL_REDACTED,
    val redaction: RedactionConfig = RedactionConfig(),
) {
    /**
     * The form the application starts debugging with: its name, what to capture, from which
     * sources, how network bodies are captured, and the retention limit.
     */
    constructor(
        appDisplayName: String?,
        capabilities: Set<DebugCapability>,
        sources: Set<String>,
        networkCaptureMode: NetworkCaptureMode,
        retentionLimit: Int,
    ) : this(
        appDisplayName = appDisplayName,
        capabilities = capabilities,
        sources = sources,
        deviceRetention = DeviceRetention(retentionLimit),
        networkCaptureMode = networkCaptureMode,
    )
}
