/*
 * Pay service callback that, on the host activity's lifecycle scope, logs each result's code,
 * message and order id and then hides the fragment's loading indicator.
 */
package com.ss.android.business.debug

import androidx.lifecycle.lifecycleScope
import com.ss.common.interpay.service.callback.PipoPayCallback
import logging.AppLogger
import logging.Logger
import core.app.commerce.pay.model.product.ProductDetail
import kotlinx.coroutines.launch

internal class PayResultCallback(
    productDetail: ProductDetail,
    private val fragment: DebugFragment
) : PipoPayCallback {
    override fun onPayResult(code: Int, message: String, orderId: String) {
        // Without an activity nothing is logged or hidden, and the activity's lifecycle scope
        // drops the work once that activity is destroyed.
        fragment.lifecycleActivity?.lifecycleScope?.launch {
            AppLogger.instance
                .log("context-BaseFragment", "pay onPayResult $code $message")
            Logger.logger.log("商品支付 $code $message $orderId")

            fragment.hideLoading()
        }
    }

    override fun onPayFailed(code: Int, message: String, orderId: String) {
    }
}
