/*
 * Handles the product query result of a debug purchase. On code 0 it starts a payment for the
 * returned ProductDetail through EhiPipoPayManager and passes a PayResultCallback that hides
 * loading when the result arrives. An empty list or a non-zero code hides the fragment's loading
 * indicator and stops there. The current user's id is sent as a string, or "-1" when there is no
 * user info.
 */
package com.ss.android.business.debug

import com.ss.common.ehiaccount.provider.AccountProvider
import com.ss.common.interpay.service.EhiPipoPayManager
import com.ss.common.interpay.service.callback.PipoProductDetailCallback
import com.ss.commonbusiness.context.BaseActivity
import logging.AppLogger
import logging.Logger
import core.app.commerce.pay.model.product.ProductDetail

internal class ProductDetailCallback(private val fragment: DebugFragment) :
    PipoProductDetailCallback {
    override fun onQueryResult(code: Int, productDetails: MutableList<ProductDetail>?) {
        AppLogger.instance
            .log("context-BaseFragment", "getPrice onQueryResult $code")
        if (code == 0) {
            val productDetail = productDetails?.let {
                // Entries beyond the first are ignored.
                if (productDetails.isNotEmpty()) {
                    productDetails.first()
                } else {
                    Logger.logger.log("商品未查询到")

                    fragment.hideLoading()

                    return
                }
            } ?: return
            fragment.lifecycleActivity?.let { activity ->
                if (activity is BaseActivity) {
                    EhiPipoPayManager.instance.pay(
                        activity,
                        productDetail.price,
                        productDetail.productId,
                        productDetail.title,
                        AccountProvider.instance.currentUserInfo()?.userId?.toString() ?: "-1",
                        0,
                        "",
                        "",
                        -1,
                        PayResultCallback(productDetail, fragment)
                    )
                }
            }
        } else {

            fragment.hideLoading()
        }
    }
}
