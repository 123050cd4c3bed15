/*
 * Supplies the home page tools config as a plain function. It reads from the user tools config
 * snapshot when that snapshot is VALID, falls back to the injected legacy reader otherwise, and
 * logs which source was used and whether the result is null.
 */
package com.pribelor.business.explore

import app.userconfig.snapshot.UserToolsConfigSnapshotProxy
import com.welsato.h.ei_h_tools.proto.PB_EI_H_TOOLS.HomePageToolsConfig
import com.ss.android.service.userconfig.SnapshotState
import logging.Logger

class CurrentHomePageConfigReader(
    private val legacyReader: () -> HomePageToolsConfig?
) : () -> HomePageToolsConfig? {
    override fun invoke(): HomePageToolsConfig? {
        // The state is read once, so the branch taken and the logged fromSnapshot flag always
        // agree.
        val snapshotState = UserToolsConfigSnapshotProxy.instance.currentSnapshotState
        val config = if (snapshotState == SnapshotState.VALID) {
            UserToolsConfigSnapshotProxy.instance.getCurrentExploreHomePageToolsConfig()
        } else {
            legacyReader()
        }
        Logger.i(
            "ExploreRuntimeConfigSnapshot",
            "init homePageConfig, snapshotState=$snapshotState, " +
                "fromSnapshot=${snapshotState == SnapshotState.VALID}, " +
                "isNull=${config == null}"
        )
        return config
    }
}
