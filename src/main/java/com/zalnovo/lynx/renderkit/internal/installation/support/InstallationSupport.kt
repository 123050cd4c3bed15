package com.zalnovo.lynx.renderkit.internal.installation.support

import az.InstallationState
import com.zalnovo.lynx.renderkit.HostServices

/** Keeps the Lynx version an installation was made under. */
object InstallationSupport {
    /**
     * Records [lynxVersion] in the installation's snapshot unless the snapshot is frozen. A known
     * version freezes it; [refresh] marks a repeat install, which records a version change.
     */
    fun updateVersion(state: InstallationState, lynxVersion: String, refresh: Boolean) {
        val snapshot = state.snapshot
        synchronized(snapshot) {
            if (snapshot.frozen) return
            val version = lynxVersion.ifBlank { "unknown" }
            if (refresh && version != snapshot.lynxVersion) {
                HostServices.recordEvent(
                    state,
                    "lynx-version-refreshed",
                    linkedMapOf("from" to snapshot.lynxVersion, "to" to version),
                )
            }
            snapshot.lynxVersion = version
            snapshot.frozen = version != "unknown"
        }
    }
}
