package com.common.base.spark.config

import androidx.lifecycle.LiveData
import com.pribelor.business.spark.SparkConfigManager
import com.pribelor.business.spark.SparkSp
import com.welsato.h.ei_spark.proto.PB_EI_SPARK.GetSparkConfigResp

/** What the spark chat pages read of the spark config, and the user's like of each card. */
object SparkConfigService {
    val confLiveData: LiveData<GetSparkConfigResp?>
        get() = SparkConfigManager.getConfigLiveData()

    val rateStore = RateStore

    /** Whether the user liked a card, kept per user in SparkSp. */
    object RateStore {
        fun getRateStatus(sparkTmplId: Long): Boolean = SparkSp.get(false, "rate_$sparkTmplId")

        fun saveRateStatus(sparkTmplId: Long, liked: Boolean) = SparkSp.put(liked, "rate_$sparkTmplId")
    }
}
