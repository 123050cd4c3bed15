/*
 * Implements SparkService as a no-op: getters return an empty LiveData, an empty list, false or an
 * empty string, and refresh, preload, release and save calls return at once. @Keep keeps the class
 * from being removed or renamed by code shrinking.
 */
package com.ss.android.service.spark

import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import app.core.main.service.spark.SparkService
import com.welsato.h.ei_spark.proto.PB_EI_SPARK
import com.welsato.h.ei_spark_video.proto.PB_EI_SPARK_VIDEO
import androidx.lifecycle.MutableLiveData

@Keep
class SparkServiceNoop : SparkService {
    /**
     * Creates a new MutableLiveData on each call and never sets a value, so observers never
     * receive a config.
     */
    override fun getConfLiveData(): LiveData<PB_EI_SPARK.GetSparkConfigResp> = MutableLiveData()

    override fun refresh(force: Boolean) {}

    override fun preloadStepWeb() {}

    override fun releaseStepPreLoader() {}

    override fun preloadVideoWeb() {}

    override fun releaseVideoWeb() {}

    override fun preloadVideoImage(sparkVideoDetails: List<PB_EI_SPARK_VIDEO.SparkVideoDetail>) {}

    override fun getSparkDetailImageList(sparkDetail: PB_EI_SPARK.GetSparkTmplResp): List<String> = emptyList()

    override fun saveRateStatus(sparkId: Long, thumbsUp: Boolean) {}

    /**
     * Always false, since saveRateStatus stores nothing.
     */
    override fun getRateStatus(sparkId: Long): Boolean = false

    override fun getSparkGuideWords(questionId: Long): String = ""

    fun releaseCardDetailWeb() {}

    fun preloadCardDetailWeb() {}
}
