/*
 * Keeps a remote config in LiveData that starts from JSON cached in SparkSp. It refreshes that
 * config from a service call on an IO coroutine, and each successful response is posted, written
 * back to SparkSp and scanned for image URLs to preload. refresh skips the network only when a
 * value is present and a fetch has succeeded in this process. A reset first clears both the
 * LiveData and the cache.
 */
package com.pribelor.business.spark

import androidx.lifecycle.MutableLiveData
import common.base.ui.util.DensityUtils
import app.feature.common.model.image.preload.PreloadTask
import logging.Logger
import com.ss.android.common.utility.GsonUtils
import com.ss.android.common.utility.system.ScreenUtils as SystemBarUtils
import com.welsato.h.service.proto.Pb_I_Service
import network.isSuccess

import com.pribelor.common.business.utility.tosimage.toTosImage
import com.welsato.h.ei_spark.proto.PB_EI_SPARK.GetSparkConfigReq
import com.welsato.h.ei_spark.proto.PB_EI_SPARK.GetSparkConfigResp
import com.ss.android.common.utility.context.BaseApplication

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object SparkConfigManager {

    /**
     * Held so a new refresh can cancel the one before it.
     */
    private var refreshJob: Job? = null

    /**
     * Seeded from the cached JSON, so observers see the last saved config before any network call.
     */
    private val configLiveData = MutableLiveData<GetSparkConfigResp?>(
        GsonUtils.fromJson(SparkSp.conf, GetSparkConfigResp::class.java)
    )

    /**
     * Set only after a successful response in this process. It is volatile because the IO
     * coroutine writes it and refresh callers read it.
     */
    @Volatile
    private var configLoaded = false

    fun getConfigLiveData(): MutableLiveData<GetSparkConfigResp?> {
        return configLiveData
    }

    fun saveConfig(response: GetSparkConfigResp) {
        // postValue is asynchronous, so value read right after this call may still hold the old
        // config.
        configLiveData.postValue(response)
        SparkSp.conf = GsonUtils.toJson(response)
    }

    fun refresh(reset: Boolean) {
        Logger.d("SparkConfigManager", "refresh $reset")
        if (reset) {
            configLiveData.postValue(null)
            // The cache is cleared too, so the next start cannot restore the dropped config.
            SparkSp.conf = ""
        }
        // A loaded config is kept unless a reset is requested
        if (configLiveData.value != null && configLoaded && !reset) {
            return
        }
        refreshJob?.cancel()
        // GlobalScope means the job is not tied to any screen's lifecycle.
        refreshJob = GlobalScope.launch(Dispatchers.IO) {
            Logger.d("SparkConfigManager", "refresh interval")
            val req = GetSparkConfigReq()
            val response = Pb_I_Service.getSparkConfigSync(req)
            // A null baseResp counts as failure; nothing is saved and the current value stays.
            if (response.baseResp?.isSuccess() == true) {
                configLoaded = true
                saveConfig(response)
                // Preloading starts only after the response has been saved.
                val collect = collectImageUrls(response)
                PreloadTask("", collect).start()
            } else {
                Logger.d("SparkConfigManager", "response fail $response")
            }
        }
    }

    /**
     * Each present image is converted with toTosImage and asked for a URL at a display width: 113,
     * 110 or 70 dp, or the screen width. Only non-null URLs are added, so missing fields just
     * shorten the list.
     */
    fun collectImageUrls(config: GetSparkConfigResp): List<String> {
        val result = mutableListOf<String>()
        val roleConfig = config.userRole
        if (roleConfig != null) {
            roleConfig.bustFigure?.let { it.toTosImage("Scale") }
                ?.getImageUrl(DensityUtils.dp2px(BaseApplication.context, 113).toInt())?.let { result.add(it) }
            roleConfig.detainPopupImage?.let { it.toTosImage("Scale") }
                ?.getImageUrl(DensityUtils.dp2px(BaseApplication.context, 110).toInt())?.let { result.add(it) }
            roleConfig.roleImage?.let { it.toTosImage("Scale") }
                ?.getImageUrl(SystemBarUtils.getScreenWidth())?.let { result.add(it) }
            roleConfig.roleAvatar?.let { it.toTosImage() }
                ?.getImageUrl(DensityUtils.dp2px(BaseApplication.context, 70).toInt())?.let { result.add(it) }
            roleConfig.bustWithBackground?.let { it.toTosImage() }
                ?.getImageUrl(SystemBarUtils.getScreenWidth())?.let { result.add(it) }
        }

        // Without userScene, only the role URLs gathered so far are returned.
        val sceneConfig = config.userScene ?: return result
        sceneConfig.sceneImage?.let { it.toTosImage() }
            ?.getImageUrl(SystemBarUtils.getScreenWidth())?.let { result.add(it) }
        return result
    }

}
