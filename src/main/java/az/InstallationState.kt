package az

import com.zalnovo.lynx.renderkit.HostServices

/**
 * One RenderKit installation (global or into one view builder): what was registered, as captured
 * in [snapshot], and the host services bound to it.
 */
class InstallationState(
    val snapshot: CapabilitySnapshot,
    val hostServices: HostServices,
)
