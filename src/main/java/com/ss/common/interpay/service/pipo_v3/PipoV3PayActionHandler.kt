/*
 * Implements the PayApi order flow on the PiPo IAP service by wrapping its callback-based calls in
 * suspendCancellableCoroutine. createOrder either delegates to PipoV3OptHandler or runs a
 * cache-first product query, whose ProductCacheQueryCallback resumes the coroutine with an
 * OrderInfo. checkPayment launches a Google payment from the order's pipoContext and suspends
 * until PayResultCallback resumes it with an IapResult. The caller's PayStateManager supplies the
 * activity, the pay request and the tracker that these steps read.
 */
package com.ss.common.interpay.service.pipo_v3

import app.settings.SettingsManager
import com.bytedance.pipo.iap.common.ability.model.OrderData
import com.bytedance.pipo.iap.model.IapPaymentMethod
import com.welsato.common.track.EventConstants
import com.ss.android.common.utility.GsonUtils
import com.ss.android.infrastructure.settings.IAppSettings
import com.ss.common.interpay.service.PayApi
import com.ss.common.interpay.service.pay.PayStateManager
import observer.IapObserver
import app.pay.pipo.PayResult
import iap.IapServiceHolder
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import app.constants.IapResult
import app.constants.OrderInfo

/**
 * PiPo V3 支付操作处理器
 * 
 * 处理：创建订单、支付操作
 */
object PipoV3PayActionHandler : PayApi {
    
    // ===== 支付操作 =====
    
    override suspend fun checkPayment(
        stateManager: PayStateManager,
        isReusedProduct: Boolean,
        orderInfo: OrderInfo
    ): IapResult {
        // Suspends until PayResultCallback resumes it; the order's pipoContext map is serialized
        // back to JSON for the payment launch, and the payment method is fixed to GOOGLE.
        return suspendCancellableCoroutine { continuation ->
            IapServiceHolder.iapService.launchIapPay(
                stateManager.activity,
                IapPaymentMethod.GOOGLE,
                GsonUtils.toJson(orderInfo.pipoContext),
                PayResultCallback(
                    continuation, 
                )
            )
        }
    }

    override suspend fun createOrder(
        stateManager: PayStateManager,
        orderType: String
    ): OrderInfo {
        
        // The state manager's isOptState flag chooses the path: the opt handler builds the order,
        // otherwise a product query does.
        return if (stateManager.isOptState) {
            PipoV3OptHandler.createOrderOpt(stateManager, orderType)
        } else {
            queryProductsForOrder(stateManager, orderType)
        }
    }

    override suspend fun queryOrder(
        stateManager: PayStateManager,
        payResult: String
    ): OrderInfo {

        throw  NullPointerException()
    }
    

    
    /**
     * 查询商品信息
     */
    suspend fun queryProductsForOrder(
        stateManager: PayStateManager,
        orderType: String
    ): OrderInfo {
        // Suspends until ProductCacheQueryCallback resumes the continuation it is handed here.
        return suspendCancellableCoroutine { continuation ->
            val hasSpecifiedProduct = stateManager.payRequest.productId != null
            
            val tracker = stateManager.tracker
            // The begin event is tracked with the tracker's common params before the query starts,
            // so it is logged even if the query never answers.
            EventConstants.trackEventWithDefaults(
                tracker.logger,
                "dev_pay_product_query_cache_begin",
                tracker.commonParams
            )
            // hasSpecifiedProduct is true only when the pay request names a productId, and it is
            // passed both to the query and to the callback.
            IapServiceHolder.iapService.queryProductDetailsCacheFirst(
                IapPaymentMethod.GOOGLE,
                orderType,
                hasSpecifiedProduct,
                ProductCacheQueryCallback(stateManager, continuation, orderType, hasSpecifiedProduct)
            )
        }
    }
    
    /**
     * 支付结果回调
     */
    class PayResultCallback(
        private val continuation: CancellableContinuation<IapResult>,

    ) : IapObserver {
        /**
         * Returns without resuming if the coroutine is no longer active, so a late pay result is
         * dropped.
         */
        override fun onPayResult(result: PayResult, data: OrderData?) {
            if (!continuation.isActive) return
            
            val code = result.code
            val detailCode = result.detailCode
            val message = result.message
            
            // Settings are read again for each pay result, so flag changes take effect on the next
            // payment.
            val config = SettingsManager
                .getSettings(IAppSettings::class.java)
                .commercialSettings()
            
            // Success is the result's own flag, or code 207 when checkOrderIn207 is set, or code
            // 214 when checkOrderIn204 is set; for example, a failed result with code 207 and that
            // flag on yields isSuccess true.
            val isSuccess = result.isSuccess || 
                (config.checkOrderIn207 && result.code == 207) || 
                (config.checkOrderIn204 && result.code == 214)
            
            // The raw code, detailCode and message are kept even when isSuccess is overridden, so
            // callers can still see which code produced it.
            val queryResult = IapResult(
                detailCode = detailCode,
                code = code,
                message = message,
                isSuccess = isSuccess
            )
            continuation.resume(queryResult)
        }
    }
}
