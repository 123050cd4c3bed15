/*
 * Receives the outcome of a subscription price cache query and only logs the result code, detail
 * code, message, the otVs list and the subscription product IDs.
 */
package com.ss.common.interpay.service.pipo_v3

import logging.Logger
import com.ss.android.service.interpay.data.EhiSubscriptionDetail
import payload.SubscriptionPriceCallback

/**
 * 订阅价格缓存结果回调
 * 
 * 用于订阅价格缓存查询完成时记录日志。
 * 
 * 注意：此回调仅记录缓存结果，不处理实际支付业务逻辑。
 * 
 * @property otVs 用于日志记录
 * @see SubscriptionPriceCallback
 */
class SubscriptionCacheCallback(
    private val otVs: List<String>
) : SubscriptionPriceCallback {
    
    override fun onSubscribeInfo(
        detailCode: String,
        code: Int,
        details: List<EhiSubscriptionDetail>?,
        message: String?
    ) {
        // A null detail list appears as "null" in the log, and no subscription state is changed
        // here.
        Logger.d(
            "PipoV3PayService",
            "init subscribe cache result code $code detailCode $detailCode msg $message,\n $otVs \n result is ${details?.map { it.productId }}"
        )
    }
}
