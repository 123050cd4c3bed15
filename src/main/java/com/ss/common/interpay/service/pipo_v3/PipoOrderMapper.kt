/*
 * Copies the fields of a create-order RPC response, together with request-side values, into the
 * OrderInfo model that the order callback resumes with.
 */
package com.ss.common.interpay.service.pipo_v3

import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_ORDER
import app.constants.OrderInfo

/**
 * PiPo 订单映射器
 * 
 * 将 RPC 响应转换为业务数据模型。
 */
object PipoOrderMapper {
    
    /**
     * 从订单创建响应构建订单信息
     */
    fun fromResponse(
        rsp: PB_EI_COMMERCE_ORDER.CreateCommerceOrderResp,
        requestTime: Long,
        currency: String,
        pipoContext: Map<String, String>,
        priceMicros: Long = 0L
    ): OrderInfo {
        // productId is filled from innerOrderID and orderId from the baseResp logId, which becomes
        // empty when baseResp is null.
        return OrderInfo(
            merchantId = rsp.merchantID.toString(),
            productId = rsp.innerOrderID.toString(),
            orderId = rsp.baseResp?.logId.orEmpty(),
            requestTime = requestTime,
            currency = currency,
            pipoContext = pipoContext,
            priceMicros = priceMicros
        )
    }
}
