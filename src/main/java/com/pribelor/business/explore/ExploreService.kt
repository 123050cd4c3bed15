/*
 * Provides the explore tool page config and the home page tool card config to the app as two
 * LiveData streams. Both are backed by JSON stored in ExploreSp and by in-memory snapshots in
 * ExploreRuntimeConfigSnapshot. Reads go through ExploreSp, which fills a snapshot from storage on
 * first use. reportEvent starts a chain of calls: the report RPC, then ReportEventCallback fetches
 * the tools config, then UpdateConfigCallback saves it here with updateRuntime true.
 */
package com.pribelor.business.explore

import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welsato.h.ei_h_tools.proto.PB_EI_H_TOOLS.HomePageToolsConfig
import com.welsato.h.ei_h_tools.proto.PB_EI_H_TOOLS.ToolsConfig
import com.welsato.h.ei_reading.proto.PB_EI_READING.ReportReadingEventReq
import com.welsato.h.service.proto.Pb_I_Service
import com.ss.android.common.utility.GsonUtils
import logging.Logger
import tools.config.IExploreService

@Keep
class ExploreService : IExploreService {

    /**
     * 工具页配置
     */
    private val _toolsConfigLivedata: MutableLiveData<ToolsConfig?>

    /**
     * 首页工具卡片配置
     */
    private val _homePageToolsConfigLiveData: MutableLiveData<HomePageToolsConfig?>

    /**
     * Each LiveData starts with the current snapshot value, so creating the service triggers the
     * one-time load from storage if no getter has run yet.
     */
    init {
        _homePageToolsConfigLiveData =
            MutableLiveData(ExploreSp.getHomePageConfig())

        _toolsConfigLivedata =
            MutableLiveData(ExploreSp.getToolsConfig())
    }

    /**
     * 清空运行时配置快照，并用重新加载的配置刷新两个 LiveData。
     */
    override fun invalidateExploreConfigSnapshot() {
        val toolsSnapshot = ExploreRuntimeConfigSnapshot.toolsConfigSnapshot
        // Locks the same snapshot object that the ExploreSp getters use, so no getter can see
        // value cleared while loaded is still true.
        synchronized(toolsSnapshot) {
            toolsSnapshot.value = null
            toolsSnapshot.loaded = false
        }
        val homePageSnapshot = ExploreRuntimeConfigSnapshot.homePageConfigSnapshot
        synchronized(homePageSnapshot) {
            homePageSnapshot.value = null
            homePageSnapshot.loaded = false
        }
        Logger.i("ExploreRuntimeConfigSnapshot", "invalidate: Explore runtime config snapshot reset")
        // With loaded reset, these getters re-read the stored JSON. postValue lets this run off
        // the main thread.
        _toolsConfigLivedata.postValue(ExploreSp.getToolsConfig())
        _homePageToolsConfigLiveData.postValue(ExploreSp.getHomePageConfig())
    }

    /**
     * 保存工具页配置（explore_config）。
     *
     * updateRuntime 为 true 时同时更新运行时快照，并在展示工具 Tab 时通知观察者。
     */
    fun saveConfig(config: ToolsConfig, updateRuntime: Boolean) {
        // The JSON is stored whatever updateRuntime is. With false, the snapshot keeps its old
        // value, so getConfig and isEnable return the earlier config until the snapshot is
        // invalidated.
        ExploreSp.config = GsonUtils.toJson(config)
        if (!updateRuntime) {
            return
        }
        val snapshot = ExploreRuntimeConfigSnapshot.toolsConfigSnapshot
        synchronized(snapshot) {
            snapshot.value = config
            snapshot.loaded = true
        }
        // A config with isShowToolTab false still replaces the snapshot, so isEnable turns false,
        // but observers keep the previous value.
        if (config.isShowToolTab) {
            _toolsConfigLivedata.postValue(config)
        }
    }

    /**
     * 保存首页工具卡片配置
     */
    override fun saveHomePageToolConfig(config: HomePageToolsConfig) {
        // Only storage changes. The home page snapshot and LiveData show the new config only after
        // invalidateExploreConfigSnapshot.
        ExploreSp.homePageConfig = GsonUtils.toJson(config)
    }

    override fun getConfig(): ToolsConfig? {
        return ExploreSp.getToolsConfig()
    }

    override fun getHomePageToolConfigLivedata(): LiveData<HomePageToolsConfig?> {
        return _homePageToolsConfigLiveData
    }

    override fun getToolConfigLivedata(): LiveData<ToolsConfig?> {
        return _toolsConfigLivedata
    }

    override fun isEnable(): Boolean {
        // A missing config counts as disabled.
        return ExploreSp.getToolsConfig()?.isShowToolTab ?: false
    }

    override fun reportEvent(eventType: Int, onSuccess: (() -> Unit)?) {
        val req = ReportReadingEventReq()
        req.eventType = eventType
        // The callback keeps this service so that a successful report can fetch and save fresh
        // config.
        Pb_I_Service.reportReadingEventAsync(req, ReportEventCallback(onSuccess, this))
    }

    override fun saveConfig(config: ToolsConfig) {
        saveConfig(config, false)
    }

    companion object
}
