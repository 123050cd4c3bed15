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
)
