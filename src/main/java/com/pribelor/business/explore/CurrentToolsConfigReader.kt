/*
 * Supplies the tools config as a plain function. It reads from the user tools config snapshot when
 * that snapshot is VALID, otherwise falls back to the injected legacy reader, and logs the source,
 * nullness and isShowToolTab.
 */
package com.pribelor.business.explore

import app.userconfig.snapshot.UserToolsConfigSnapshotProxy
import com.welsato.h.ei_h_tools.proto.PB_EI_H_TOOLS.ToolsConfig
import com.ss.android.service.userconfig.SnapshotState
import logging.Logger

class CurrentToolsConfigReader(
    private val legacyReader: () -> ToolsConfig?
) : () -> ToolsConfig? {
    override fun invoke(): ToolsConfig? {
        // The state is read once, so the branch taken and the logged fromSnapshot flag always
        // agree.
        val snapshotState = UserToolsConfigSnapshotProxy.instance.currentSnapshotState
        val config = if (snapshotState == SnapshotState.VALID) {
            UserToolsConfigSnapshotProxy.instance.getCurrentExploreToolsConfig()
        } else {
            legacyReader()
        }
        Logger.i(
            "ExploreRuntimeConfigSnapshot",
            "init toolsConfig, snapshotState=$snapshotState, " +
                "fromSnapshot=${snapshotState == SnapshotState.VALID}, " +
                "isNull=${config == null}, isShowToolTab=${config?.isShowToolTab}"
        )
        return config
    }
}
