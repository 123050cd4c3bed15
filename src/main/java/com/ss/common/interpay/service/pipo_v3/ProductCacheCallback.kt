/*
 * Receives the outcome of a product cache query and only logs the result code, detail code,
 * message, the otPs list and the product IDs returned.
 */
package com.ss.common.interpay.service.pipo_v3

import logging.Logger
import payload.ProductPriceCallback
import app.constants.ProductInfo

/**
 * 商品缓存结果回调
 * 
 * 用于商品缓存查询完成时记录日志。
 * 
 * 注意：此回调仅记录缓存结果，不处理实际支付业务逻辑。
 * 
 * @property otPs 用于日志记录
 * @see ProductPriceCallback
 */
class ProductCacheCallback(
    private val otPs: List<String>
) : ProductPriceCallback {
    
    override fun onProductQueryResult(
        detailCode: String,
        code: Int,
        products: List<ProductInfo>?,
        message: String?
    ) {
        // A null product list shows up as "null" in the log.
        Logger.d(
            "PipoV3PayService",
            "init product cache result code $code detailCode $detailCode msg $message,\n $otPs \n result is ${products?.map { it.productId }}"
        )
    }
}
