/*
 * Stores explore and tool settings as JSON strings in the "explore_sp" preferences and reads them
 * through lazily filled shared snapshots. Each getter checks the snapshot's loaded flag under its
 * lock, parses the stored JSON once, and returns the cached object until ExploreService resets or
 * replaces it. ExploreService writes the config and homePageConfig properties directly.
 */
package com.pribelor.business.explore

import com.welsato.h.ei_h_tools.proto.PB_EI_H_TOOLS.HomePageToolsConfig
import com.welsato.h.ei_h_tools.proto.PB_EI_H_TOOLS.ToolsConfig
import com.ss.android.common.utility.GsonUtils
import com.ss.android.common.utility.kv.HSharedPreferences
import com.ss.android.common.utility.kv.SharedPreferenceDelegate

object ExploreSp : HSharedPreferences("explore_sp") {
    /**
     * 读取工具页配置：运行时快照未加载时从持久化配置加载一次。
     */
    fun getToolsConfig(): ToolsConfig? {
        val legacyReader: () -> ToolsConfig? = ::readLegacyToolsConfig
        val snapshot = ExploreRuntimeConfigSnapshot.toolsConfigSnapshot
        return synchronized(snapshot) {
            // The loaded flag, not a null value, marks that loading has been done, so a missing or
            // unparsable config is cached as null and not parsed again on each call.
            if (!snapshot.loaded) {
                snapshot.value = legacyReader()
                snapshot.loaded = true
            }
            snapshot.value
        }
    }

    /**
     * 读取首页工具卡片配置：运行时快照未加载时从持久化配置加载一次。
     */
    fun getHomePageConfig(): HomePageToolsConfig? {
        val legacyReader: () -> HomePageToolsConfig? = ::readLegacyHomePageToolsConfig
        val snapshot = ExploreRuntimeConfigSnapshot.homePageConfigSnapshot
        return synchronized(snapshot) {
            if (!snapshot.loaded) {
                snapshot.value = legacyReader()
                snapshot.loaded = true
            }
            snapshot.value
        }
    }

    /**
     * Reads the stored string at call time. It runs only while the snapshot is unloaded.
     */
    private fun readLegacyToolsConfig(): ToolsConfig? =
        GsonUtils.fromJson(config, ToolsConfig::class.java)

    private fun readLegacyHomePageToolsConfig(): HomePageToolsConfig? =
        GsonUtils.fromJson(homePageConfig, HomePageToolsConfig::class.java)

    /**
     * Explore/工具相关持久化配置（HSharedPreferences 属性委托）。
     */
    var config: String by SharedPreferenceDelegate(this, "explore_config", "")
    var homePageConfig: String by SharedPreferenceDelegate(this, "home_page_config", "")
    var hasReportExploreEnter: Boolean by SharedPreferenceDelegate(
        this,
        "has_report_explore_enter",
        false
    )
}
