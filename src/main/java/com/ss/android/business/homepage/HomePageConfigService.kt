/*
 * Serves the home item list config to callers and caches it in a lazily built holder. After
 * construction, or after invalidateSnapshot, the first read builds the holder. It takes the config
 * from the snapshot proxy when the proxy's state is VALID, and otherwise parses the JSON kept in
 * the legacy KV. saveHomeItemListConfig only writes that KV, so the cached holder keeps its old
 * value until invalidateSnapshot is called.
 */
package com.ss.android.business.homepage

import androidx.annotation.Keep
import app.userconfig.snapshot.UserToolsConfigSnapshotProxy
import com.welsato.h.ei_h_tools.proto.PB_EI_H_TOOLS.HomeItemListConfig
import com.ss.android.common.utility.GsonUtils
import com.ss.android.service.userconfig.SnapshotState
import home.config.HomePageConfig
import homepage.config.IHomePageConfigService
import logging.AppLogger

@Keep
class HomePageConfigService : IHomePageConfigService {
    companion object {
        private const val TAG = "HomePageConfigService"
    }

    /**
     * Null means no holder has been built yet. A holder whose config is null still counts as
     * built, so a missing config is cached rather than looked up again on every call.
     */
    @Volatile
    private var snapshotHolder: SnapshotHolder? = null

    /**
     * 将配置写入旧 KV；config 为空时清空 KV。
     */
    override fun saveHomeItemListConfig(config: HomeItemListConfig?) {
        if (config != null) {
            val json = GsonUtils.toJson(config)
            HomePageConfig.homeItemListConfigJson = json
            AppLogger.i(TAG, "save: KV updated, isEnabled=${config.isEnabled}, isShowAsk=${config.isShowAsk}, items=${config.items?.size ?: 0}")
        } else {
            // An empty string is what readFromLegacyKvLocked treats as no config, so a later
            // rebuild from the KV returns null.
            HomePageConfig.homeItemListConfigJson = ""
            AppLogger.i(TAG, "save: config is null, KV cleared")
        }
    }

    override fun getHomePageConfigSnapshot(): HomeItemListConfig? {
        // The field is copied to a local so the volatile field is read once here; two threads can
        // both build a holder, and the last write wins.
        var holder = snapshotHolder
        if (holder == null) {
            holder = buildHolder()
            snapshotHolder = holder
        }
        return holder.config
    }

    /**
     * 释放快照缓存，下次读取时重新构建。
     */
    override fun invalidateSnapshot() {
        snapshotHolder = null
        AppLogger.i(TAG, "invalidateSnapshot: holder reset")
    }

    /**
     * 优先从快照服务（[UserToolsConfigSnapshotProxy]）读取首页配置：
     * 仅当 snapshotState 为 VALID 时取快照中的配置，
     * 否则回退到本地旧 KV（HomePageConfig.homeItemListConfigJson）。
     */
    private fun buildHolder(): SnapshotHolder {
        val proxy = UserToolsConfigSnapshotProxy.instance
        val snapshotState = proxy.getCurrentSnapshotState()
        // Any state other than VALID falls back to the KV, even if the snapshot holds a config; a
        // VALID snapshot is used even when its config is null.
        if (snapshotState == SnapshotState.VALID) {
            val fromSnapshot = proxy.getCurrentHomeItemListConfig()
            AppLogger.i(TAG, "snapshot init from VALID raw snapshot, isEnabled=${fromSnapshot?.isEnabled}, isShowAsk=${fromSnapshot?.isShowAsk}, items=${fromSnapshot?.items?.size ?: 0}")
            return SnapshotHolder(fromSnapshot)
        }
        val fromLegacy = readFromLegacyKvLocked()
        AppLogger.i(TAG, "snapshot init fallback to legacy KV, snapshotState=$snapshotState, fromLegacy=${fromLegacy != null}")
        return SnapshotHolder(fromLegacy)
    }

    private fun readFromLegacyKvLocked(): HomeItemListConfig? {
        val json = HomePageConfig.homeItemListConfigJson
        if (json.isEmpty()) {
            AppLogger.i(TAG, "legacy KV empty, return null")
            return null
        }
        // Malformed JSON is logged and yields null, so the caller gets no config instead of an
        // exception.
        val result = runCatching {
            GsonUtils.fromJson(json, HomeItemListConfig::class.java)
        }
        result.onFailure { e ->
            AppLogger.w(TAG, "legacy KV parse failed, return null", e)
        }
        val config = result.getOrNull()
        if (config != null) {
            AppLogger.i(TAG, "legacy KV parsed ok, isEnabled=${config.isEnabled}, isShowAsk=${config.isShowAsk}, items=${config.items?.size ?: 0}")
        }
        return config
    }

    /**
     * 快照持有者，持有首页 [HomeItemListConfig]。
     */
    class SnapshotHolder(val config: HomeItemListConfig?)
}
