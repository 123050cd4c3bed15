package com.ss.common.interpay.service.timeout

import payload.SubscriptionPriceCallback

/**
 * 订阅商品查询缓存
 */
data class QuerySubscribeRunnable(val productIds: List<String>,
                                  val callback: SubscriptionPriceCallback)
