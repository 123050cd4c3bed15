package com.ss.common.interpay.service.data

/**
 * Payment steps in flow order; NONE means no payment is running.
 */
internal enum class EhiPayState {
    //非支付状态
    NONE,

    //创建订单
    CREATE_ORDER,

    //内购支付
    IAP,

    //订单校验
    CHECK_ORDER,

    //完成
    FINISH
}
