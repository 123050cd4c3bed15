/*
 * Runs the receipt-validation step of an in-app purchase order. execute builds a
 * ValidateReceiptInfo request from the order, the account service and shared config. It then
 * starts a ValidateReceiptMonitor and hands the request to a ValidateReceiptManager, which also
 * gets a delayed timeout message. Results come back through the inner ValidateReceiptCallback,
 * which reads the mOrderData set at the start of execute. Depending on the verify status, the
 * callback reports the order to the restore service, consumes the purchase and finishes the order,
 * or just passes the result on through notifyResult.
 */
package com.bytedance.pipo.iap.state.nomal

import android.os.SystemClock

import com.sdk.payment.common.ability.support.service.CommonAbilitySupport
import com.sdk.payment.iap.ability.support.IapCommonAbilitySupport
import com.sdk.payment.iap.ability.support.IapResult
import com.sdk.payment.iap.ability.support.risk.RiskInfoHelper
import com.sdk.payment.iap.ability.support.service.api.IapInternalService
import com.sdk.payment.iap.ability.support.state.BaseIapState
import com.sdk.payment.iap.monitor.ConsumeMonitor
import com.sdk.payment.iap.monitor.ValidateReceiptMonitor
import com.sdk.payment.iap.validate.ValidateReceiptManager
import com.sdk.service.manager.ServiceManager
import com.ss.android.service.account.IAccountService

import com.bytedance.pipo.iap.common.ability.enums.PayState
import com.bytedance.pipo.iap.common.ability.model.OrderData
import com.bytedance.pipo.iap.common.ability.model.PIPOContextHelper
import com.bytedance.pipo.iap.common.ability.model.api.entity.ValidateReceiptInfo
import com.bytedance.pipo.iap.common.ability.model.api.entity.VerifyScene
import com.bytedance.pipo.iap.common.ability.model.api.entity.VerifyStatus
import com.bytedance.pipo.iap.model.AbsResult
import com.bytedance.pipo.service.manager.PaymentServiceManager
import com.bytedance.pipo.service.manager.iap.google.ConsumeIapProductListener

class ValidateReceiptState(internalService: IapInternalService) : BaseIapState(internalService) {

    /**
     * Simple class name, used as the log tag for the log calls in this state, including those
     * inside the consume listener.
     */
    val tag: String = ValidateReceiptState::class.java.simpleName

    override fun execute(orderData: OrderData) {
        // Stored before the early return, so the callback, which reads mOrderData, sees the order
        // passed to the latest execute call.
        this.mOrderData = orderData
        // A canceled or finished order gets no request, no monitor and no start event.
        if (orderData.isCanceled || orderData.isFinished) {
            return
        }
        // A null or empty order uid falls back to the account service's odinId; if that is also
        // empty, the check further down stops the request.
        var merchantUserId = orderData.uid
        if (merchantUserId.isNullOrEmpty()) {
            merchantUserId = ServiceManager.getService(
                IAccountService::class.java,
                "com/ss/android/service/account/IAccountService"
            ).odinId
        }
        // payState is set before the early failure below, so even an order rejected for a missing
        // user id is marked as ValidateReceipt.
        orderData.payState = getPayState()
        val requestEntity = ValidateReceiptInfo()
        requestEntity.merchantId = orderData.merchantId
        requestEntity.merchantUserId = merchantUserId
        requestEntity.pipoContext = PIPOContextHelper.toMap(orderData.pipoContext)
        requestEntity.pipoTradeOrderId = orderData.orderId
        // The original and the current channel order id both take the same channelOrderId. Every
        // channel field is null when absIapChannelOrderData is null.
        requestEntity.originalChannelOrderId = orderData.absIapChannelOrderData?.channelOrderId
        requestEntity.channelOrderId = orderData.absIapChannelOrderData?.channelOrderId
        requestEntity.channelSkuId = orderData.absIapChannelOrderData?.productId
        requestEntity.channelToken = orderData.absIapChannelOrderData?.channelToken
        requestEntity.channelAppId = CommonAbilitySupport.getSupport().configService.appInfoModel.gpAppId.toString()
        requestEntity.tradePlatform = orderData.iapPaymentMethod.channelName
        // toMutableMap makes a new map, so adding compensate_order_scene does not write into the
        // map RiskInfoHelper returns.
        val riskInfo = RiskInfoHelper.get().toMutableMap()
        riskInfo["compensate_order_scene"] = orderData.extraScene.toEventString()
        requestEntity.riskInfo = riskInfo
        requestEntity.deviceId = CommonAbilitySupport.getSupport().configService.buildParam.device_id
        // UNKNOWN only when both the order's requestHost and the locally stored requestHost are
        // null or empty. For example, an empty order host with a local host set still gives
        // NORMAL. The enum name string is what gets sent.
        requestEntity.verifyScene =
            (if ((orderData.requestHost.isNullOrEmpty() &&
                        CommonAbilitySupport.getSupport().settingService.paymentLocalSettings.requestHost.isNullOrEmpty())) {
                VerifyScene.UNKNOWN
            } else {
                VerifyScene.NORMAL
            }).name

        CommonAbilitySupport.getSupport().loggerService.log(
            tag,
            "$tag : validate receipt , productId:${orderData.productId}"
        )

        val monitor = ValidateReceiptMonitor(
            orderData
        )
        // The uptime start mark is taken before the start event and before either the failure path
        // or the request.
        monitor.startTime = SystemClock.uptimeMillis()
        IapCommonAbilitySupport.getSupport().iapEventService.onValidateReceiptStart(monitor.orderData)

        var failed = false
        // This fails when both the order uid and the account odinId are null or empty.
        // onValidateReceiptStart has already fired by now. The started monitor records this
        // failure. Its UNKNOWN status reaches the restore service and never triggers
        // consumption.
        if (requestEntity.merchantUserId.isNullOrEmpty()) {
            val fail = IapResult(
                214,
                2141,
                "validate receipt begin fail, because merchantUserId is null or empty"
            )
            fail.verifyStatus = VerifyStatus.UNKNOWN.name
            CommonAbilitySupport.getSupport().loggerService.logError(tag, fail.message)
            // This goes through the same onFailed path as a server failure, so notifyResult still
            // ends the state with this result.
            ValidateReceiptCallback(
                monitor
            ).onFailed(fail, 0)
            failed = true
        }
        if (failed) return

        val validateReceiptManager = ValidateReceiptManager(requestEntity, orderData.requestHost)
        val callback = ValidateReceiptCallback(monitor)
        CommonAbilitySupport.getSupport().loggerService.logInfo(
            validateReceiptManager.tag,
            "ValidateReceiptManager: start validate receipt"
        )
        // The callback is attached before requestValidate, so the manager already holds it when
        // the request starts.
        validateReceiptManager.callback = callback
        validateReceiptManager.requestValidate()
        // 超时时间取自配置的 max_time，默认 30 秒
        val validateConfig = CommonAbilitySupport.getSupport().settingService.paymentServerSettings.validateReceiptConfig
        // The delayed message goes to the manager's own handler. The 30000 ms value is used both
        // when validateReceiptConfig is null and when optLong finds no usable max_time.
        validateReceiptManager.handler.sendEmptyMessageDelayed(
            2,
            validateConfig?.optLong("max_time", 30000L) ?: 30000L
        )
    }

    inner class ValidateReceiptCallback(val monitor: ValidateReceiptMonitor) {
        /**
         * Handles a failed validation by verify status. Every status except NONE_RETRY and IGNORE
         * is reported to the restore service, only NONE_RETRY consumes, and each path ends with
         * notifyResult on the original iapResult.
         */
        fun onFailed(iapResult: IapResult, i: Int) {
            val resultStatus = iapResult.verifyStatus
            // The monitor records the result before any follow-up work.
            monitor.onResult(iapResult, i)
            // For example, the UNKNOWN status from the missing user id check is reported here,
            // while IGNORE skips both the report and consumption.
            if (resultStatus != VerifyStatus.NONE_RETRY.name && resultStatus != VerifyStatus.IGNORE.name) {
                // 需要重试的校验失败，通知补单服务
                PaymentServiceManager.get().googleIapExternalService.restoreGoogleOrderService
                    .onFailedFinishedValidateReceipt(
                        mOrderData.payType,
                        mOrderData.absIapChannelOrderData?.channelOrderId
                    )
            }
            if (resultStatus == VerifyStatus.NONE_RETRY.name) {
                // 校验失败且无需重试，直接走消耗逻辑
                this@ValidateReceiptState.mOrderData.validated = true

                // If the channel data object is null, a null token is passed to consumeProduct.
                val channelToken = mOrderData?.absIapChannelOrderData?.channelToken
                val consumeMonitor = ConsumeMonitor(this@ValidateReceiptState.mOrderData)
                consumeMonitor.startConsume() // 开始消耗

                PaymentServiceManager.get().iapExternalService
                    .consumeProduct(
                        this@ValidateReceiptState.mOrderData.iapPaymentMethod,
                        this@ValidateReceiptState.mOrderData.isSubscription,
                        channelToken,
                        object :
                            ConsumeIapProductListener {
                            override fun onConsumeFinished(result: AbsResult) {
                                // Code 0 is the only success case: the order is marked consumed
                                // and handed to the finish state service.
                                if (result.code == 0) {
                                    this@ValidateReceiptState.mOrderData.consumed = true
                                    consumeMonitor.endConsume(IapResult(0))
                                    CommonAbilitySupport.getSupport().loggerService.log(
                                        tag,
                                        "consume success in Validate cannot retry"
                                    )
                                    IapCommonAbilitySupport.getSupport()
                                        .finishStateService()
                                        .finish(this@ValidateReceiptState.mOrderData)
                                } else {
                                    // The consume code becomes the detail code of the failure
                                    // recorded by consumeMonitor, and the order is not finished.
                                    val fail = IapResult(
                                        207,
                                        result.code,
                                        "consume product fail in ChannelPayConsumeFinishedListener: ${result.message}"
                                    )
                                    consumeMonitor.endConsume(fail)
                                    CommonAbilitySupport.getSupport().loggerService.log(
                                        tag,
                                        "consume fail in Validate cannot retry"
                                    )
                                }
                                // 无论消耗成功与否，结束流程，不进行重试
                                this@ValidateReceiptState.notifyResult(iapResult)
                            }
                        })

            } else {
                // Statuses other than NONE_RETRY pass the result on directly, after any restore
                // report above.
                this@ValidateReceiptState.notifyResult(iapResult)
            }
        }
    }

    /**
     * execute uses this to set orderData.payState when the state begins.
     */
    override fun getPayState(): PayState {
        return PayState.ValidateReceipt
    }
}
