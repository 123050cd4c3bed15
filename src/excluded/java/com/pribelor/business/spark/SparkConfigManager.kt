package com.pribelor.business.spark

import app.base.ui.util.DensityUtils
import app.feature.common.model.image.preload.PreloadTask
import logging.Logger2
import app.framework.core.util.common.GsonUtils
import app.framework.core.util.common.display.SystemBarUtils
import app.network.rpc.api.client.RpcClient
import app.view.ext.isSuccess

import com.facebook.soloader.SysUtil
import com.welsato.h.ei_spark.proto.PB_EI_SPARK.GetSparkConfigReq
import com.welsato.h.ei_spark.proto.PB_EI_SPARK.GetSparkConfigResp
import com.ss.android.common.utility.context.BaseApplication

import e.o.x

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Holds the spark config, seeded from the stored JSON and then refreshed from the server.
 */
object SparkConfigManager {

    private var refreshJob: Job? = null

    private val configLiveData = x<GetSparkConfigResp?>(
        GsonUtils.fromJson(SparkSp.getConfig(), GetSparkConfigResp::class.java)
    )

    /**
     * Written on the IO coroutine and read by refresh callers, hence volatile.
     */
    @Volatile
    private var configLoaded = false

    fun getConfigLiveData(): x<GetSparkConfigResp?> {
        return configLiveData
    }

    /**
     * Observers are updated first, then the JSON is persisted for the next start.
     */
    fun saveConfig(response: GetSparkConfigResp) {
        configLiveData.a(response)
        SparkSp.setConfig(GsonUtils.toJson(response))
    }

    fun refresh(reset: Boolean) {
        Logger2.d("SparkConfigManager", "refresh $reset")
        // A reset clears memory and storage before fetching again.
        if (reset) {
            configLiveData.a(null)
            SparkSp.setConfig("")
        }
        // A loaded config is kept unless a reset is requested
        if (configLiveData.a() != null && configLoaded && !reset) {
            return
        }
        // A new refresh cancels any fetch still running, so only one runs at a time.
        refreshJob?.cancel()
        refreshJob = GlobalScope.launch(Dispatchers.IO) {
            Logger2.d("SparkConfigManager", "refresh interval")
            val req = GetSparkConfigReq()
            val response = RpcClient.getInstance().getSparkConfig(req)
            // On failure the current config and the loaded flag stay as they are, so the next
            // refresh tries again.
            if (response.baseResp?.isSuccess() == true) {
                configLoaded = true
                saveConfig(response)
                val collect = collectImageUrls(response)
                PreloadTask("", collect).start()
            } else {
                Logger2.d("SparkConfigManager", "response fail $response")
            }
        }
    }

    /**
     * Image URLs are sized for display: fixed dp widths for figures, popup and avatar, screen
     * width for full-width images. Null sources are skipped.
     */
    fun collectImageUrls(config: GetSparkConfigResp): List<String> {
        val result = mutableListOf<String>()
        val roleConfig = config.userRole
        if (roleConfig != null) {
            roleConfig.bustFigure?.let { SysUtil.a(it, "Scale") }
                ?.toUrl(DensityUtils.dp2px(BaseApplication.getContext(), 113).toInt())?.let { result.add(it) }
            roleConfig.detainPopupImage?.let { SysUtil.a(it, "Scale") }
                ?.toUrl(DensityUtils.dp2px(BaseApplication.getContext(), 110).toInt())?.let { result.add(it) }
            roleConfig.roleImage?.let { SysUtil.a(it, "Scale") }
                ?.toUrl(SystemBarUtils.getScreenWidth())?.let { result.add(it) }
            roleConfig.roleAvatar?.let { SysUtil.a(it) }
                ?.toUrl(DensityUtils.dp2px(BaseApplication.getContext(), 70).toInt())?.let { result.add(it) }
            roleConfig.bustWithBackground?.let { SysUtil.a(it) }
                ?.toUrl(SystemBarUtils.getScreenWidth())?.let { result.add(it) }
        }

        // Without a scene config only the role images are returned.
        val sceneConfig = config.userScene ?: return result
        sceneConfig.sceneImage?.let { SysUtil.a(it) }
            ?.toUrl(SystemBarUtils.getScreenWidth())?.let { result.add(it) }
        return result
    }

}
