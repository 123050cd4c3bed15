package app.base.common.business.spark

import androidx.lifecycle.LiveData
import app.core.main.service.spark.SparkService
import app.servicelocator.ServiceLocator
import com.welsato.h.ei_spark.proto.PB_EI_SPARK

/** The spark config as the spark pages read it: the one the spark service holds. */
object SparkConfigManager {
    val confLiveData: LiveData<PB_EI_SPARK.GetSparkConfigResp>
        get() = ServiceLocator.loadFirst<SparkService>("app/core/main/service/spark/SparkService").getConfLiveData()
}
