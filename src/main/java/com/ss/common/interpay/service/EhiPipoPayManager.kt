package com.ss.common.interpay.service

import android.app.Activity
import app.base.payment.service.billing.PayConstants
import app.base.payment.service.billing.model.ProductDetail
import app.billing3.PayServiceProxy
import app.constants.PayParams
import app.constants.ProductInfo
import com.ss.android.common.utility.extension.ExtensionUtils
import com.ss.android.service.interpay.data.EhiPayState
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_TICKET_PACKAGE
import com.welsato.h.service.proto.Pb_I_Service
import com.ss.common.interpay.service.callback.PipoPayCallback
import com.ss.common.interpay.service.callback.PipoProductDetailCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.withContext
import payload.ProductPriceCallback

/**
 * The product query and one-time purchase in the callback form of the v2 pay SDK, handed on to the
 * app's billing service: the store's answer goes to the callback as it is, and only a finished
 * purchase reports code 0.
 */
object EhiPipoPayManager {
    /** Queries the store has not answered yet; release drops them. */
    private val pendingQueries = mutableSetOf<ProductPriceCallback>()

    fun queryProductDetails(productIds: ArrayList<String>, callback: PipoProductDetailCallback) {
        val priceCallback = object : ProductPriceCallback {
            override fun onProductQueryResult(detailCode: String, status: Int, productInfos: List<ProductInfo>?, extra: String?) {
                synchronized(pendingQueries) { pendingQueries.remove(this) }
                callback.onQueryResult(
                    status,
                    productInfos.orEmpty().map { ProductDetail(it.productId, it.price, it.currency, it.formattedPrice) }
                )
            }
        }
        synchronized(pendingQueries) { pendingQueries.add(priceCallback) }
        PayServiceProxy.getPrice(productIds, false, priceCallback)
    }

    /**
     * Buys [productId] for the signed-in account; a failure is told to onPayFailed and then, with
     * the same code, to onPayResult, which also takes the paid result.
     */
    fun pay(
        activity: Activity,
        priceAmount: Long,
        currency: String,
        productId: String,
        accountId: String,
        payType: Int,
        orderId: String,
        extra: String,
        payScene: Int,
        callback: PipoPayCallback
    ) {
        ExtensionUtils.launchSafely(GlobalScope, Dispatchers.Main, { e ->
            callback.onPayFailed(-100, "get exception in pay ${e.message}", orderId)
            callback.onPayResult(-100, "get exception in pay ${e.message}", orderId)
        }) {
            val result = PayServiceProxy.newPayProduct(
                activity,
                productId,
                "",
                payType,
                0,
                (priceAmount / PayConstants.PRICE_DIVISOR).toString(),
                currency,
                PayParams(null, null),
                false
            )
            val resultOrderId = result.order?.orderId ?: orderId
            if (result.state == EhiPayState.FINISH) {
                callback.onPayResult(0, "", resultOrderId)
            } else {
                // An unfinished purchase never reports 0, even when the store gave no code.
                val code = result.errorCode.takeIf { it != 0 } ?: -1
                val message = result.errMsg.orEmpty()
                callback.onPayFailed(code, message, resultOrderId)
                callback.onPayResult(code, message, resultOrderId)
            }
        }
    }

    /** The ticket packages on sale, as the server lists them ([scene] 0: the not-enough-tickets offer). */
    suspend fun getTicketProduct(scene: Int): PB_EI_COMMERCE_TICKET_PACKAGE.GetTicketPackageResp =
        withContext(Dispatchers.IO) { Pb_I_Service.getTicketPackageSync(PB_EI_COMMERCE_TICKET_PACKAGE.GetTicketPackageReq()) }

    /**
     * The ticket dialog's form of [pay]: the transaction id goes as the account id, and the page
     * labels the purchase started from go as extra, which [pay] does not send on.
     */
    @JvmName("payForTickets")
    fun pay(
        activity: Activity,
        price: Long,
        currecny: String,
        productId: String,
        transactionId: String,
        seriesNumber: Int,
        originLabel: String?,
        originListLabel: String?,
        payScene: Int,
        callback: PipoPayCallback
    ) = pay(
        activity, price, currecny, productId, transactionId, seriesNumber, "",
        listOfNotNull(originLabel, originListLabel).joinToString(","), payScene, callback
    )

    /** Drops the queries still waiting for the store, so their callbacks and pages are not kept. */
    fun release() {
        val pending = synchronized(pendingQueries) { pendingQueries.toList().also { pendingQueries.clear() } }
        pending.forEach { PayServiceProxy.removeProductCallback(it) }
    }
}
