package com.ss.common.interpay.service.timeout

import payload.ProductPriceCallback

/**
 * 商品信息缓存
 */
data class QueryProductRunnable(val productIds: List<String>,
                                val callback: ProductPriceCallback)
