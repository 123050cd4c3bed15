package app.core.main.service.spark

import androidx.lifecycle.LiveData
import com.welsato.h.ei_spark.proto.PB_EI_SPARK
import com.welsato.h.ei_spark_video.proto.PB_EI_SPARK_VIDEO

/**
 * The spark cards' service: their config, web and image preloading and the per-card rating.
 */
interface SparkService {
    fun getConfLiveData(): LiveData<PB_EI_SPARK.GetSparkConfigResp>

    fun refresh(force: Boolean)

    fun preloadStepWeb()

    fun releaseStepPreLoader()

    fun preloadVideoWeb()

    fun releaseVideoWeb()

    fun preloadVideoImage(sparkVideoDetails: List<PB_EI_SPARK_VIDEO.SparkVideoDetail>)

    fun getSparkDetailImageList(sparkDetail: PB_EI_SPARK.GetSparkTmplResp): List<String>

    fun saveRateStatus(sparkId: Long, thumbsUp: Boolean)

    fun getRateStatus(sparkId: Long): Boolean

    fun getSparkGuideWords(questionId: Long): String
}
