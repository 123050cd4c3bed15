package com.pribelor.business.explore

import com.welsato.h.ei_h_tools.proto.PB_EI_H_TOOLS.HomePageToolsConfig
import com.welsato.h.ei_h_tools.proto.PB_EI_H_TOOLS.ToolsConfig

/**
 * The explore configs in use while the process runs: each is read from the stored JSON once, then
 * kept until it is invalidated or replaced. Callers lock on a snapshot while they read or write it.
 */
object ExploreRuntimeConfigSnapshot {
    class Snapshot<T> {
        var value: T? = null
        var loaded: Boolean = false
    }

    val toolsConfigSnapshot = Snapshot<ToolsConfig>()
    val homePageConfigSnapshot = Snapshot<HomePageToolsConfig>()
}
