/*
 * Builds and starts a Play billing purchase for one order session. launchBillingFlow first claims
 * the handler's busy flag with compare-and-set and reports the outcome, then sends a
 * purchase-params analytics event. It then assembles flow params from the order data and the
 * product details: account ids, product params with an offer token and, for subscriptions, an
 * optional replacement of an older subscription. The finished params go to the session callback
 * first and then to the handler, which starts the flow. onPurchaseError turns an IapResult into a
 * failed AbsResult.
 */
package app.billing2

import android.text.TextUtils
import app.iap.event.IapEventReporter
import app.iap.flow.PurchaseFlowCallback
import app.iap.model.IapResult
import app.services.AppServices
import app.services.impl.EventServiceImpl
import app.services.impl.LoggerImpl
import app.util.JsonUtils
import com.android.billingclient.api.a0_2
import com.android.billingclient.api.i_2
import com.bytedance.pipo.iap.common.ability.model.OrderData
import com.bytedance.pipo.iap.model.AbsResult
import com.google.android.gms.internal.play_billing.zzbw
import iap.google.GooglePlayProductFactory
import org.json.JSONObject
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean

class PurchaseFlowTask(
    val session: OrderPurchaseTask,
    val productDetailsHolder: GooglePlayProductFactory,
) : PurchaseFlowCallback {

    override fun launchBillingFlow() {
        // Only the subscription branch assigns this, so for one-time products it stays empty.
        var offerToken = ""
        // An extra path event is reported when the flag is already set before this call, but the
        // flow is not stopped.
        if (session.handler.busy.get()) {
            IapEventReporter.reportUserPath(
                "trigger_2171",
                session.orderData.orderId,
                session.productKey,
                null,
            )
        }
        val busyFlag: AtomicBoolean = session.handler.busy
        // "1" means this call switched busy from false to true, and "0" means it was already set.
        // Either way the purchase continues.
        val flag = if (busyFlag.compareAndSet(false, true)) "1" else "0"
        IapEventReporter.reportUserPath(
            "set_busy",
            flag,
            session.orderData.orderId,
            session.productKey,
        )

        val order = session.orderData
        // Only Error throwables are swallowed here, so an Exception raised while building the
        // event escapes launchBillingFlow.
        try {
            val json = JSONObject()
            JsonUtils.putString("merchant_id", order.merchantId, json)
            JsonUtils.putString("merchant_user_id", order.uid, json)
            JsonUtils.putString("trade_order_id", order.orderId, json)
            val gpChangeType = order.gpChangeType
            // A null change type is sent as an empty string.
            JsonUtils.putString("change_type", gpChangeType ?: "", json)
            JsonUtils.putString("channel_sku_id", order.productId, json)
            JsonUtils.putString("channel_sku_type", if (order.isSubscription) "AUTO_RENEW" else "ONE_OFF", json)
            JsonUtils.putString("country_or_region", order.countryOrRegion, json)
            JsonUtils.putString("trade_platform", "GP", json)
            JsonUtils.putString("sdk_version", "2.6.8-rc.0", json)
            JsonUtils.putLong(System.currentTimeMillis(), "timestamp", json)
            ((AppServices.get() as AppServices).eventService() as EventServiceImpl)
                .onEventV3("pipo_iap_channel_purchase_params", json)
        } catch (e: Error) {
        }

        val orderData: OrderData = session.orderData
        val builder = i_2.a_2()
        builder.b = orderData.obfuscatedProfileId
        builder.a = orderData.obfuscatedAccountId
        val productHolder = productDetailsHolder.productHolder
        val productParamsList = ArrayList<i_2.b_2>()
        val productParamsBuilder = i_2.b_2.a_2()
        val productDetails: a0_2 = productHolder.productDetails
        productParamsBuilder.a = productDetails
        // The one-time offer's token is the default. For subscriptions it is replaced below when
        // an offer token is found.
        val oneTimeOffer = productDetails.a()
        if (oneTimeOffer != null) {
            val defaultOfferToken = oneTimeOffer.d
            if (defaultOfferToken != null) {
                productParamsBuilder.b = defaultOfferToken
            }
        }
        // Replacing an existing subscription
        if (orderData.isSubscription && !TextUtils.isEmpty(orderData.oldSubSubscribeToken)) {
            // The old token and proration mode are built into update params, then copied into a
            // fresh builder that becomes builder.d and is built again further down.
            val updateBuilder = i_2.c_2.a_2()
            updateBuilder.a = orderData.oldSubSubscribeToken
            updateBuilder.d = orderData.replaceSkusProrationMode
            val updateParams = updateBuilder.a()
            val updateParamsBuilder = i_2.c_2.a_2()
            updateParamsBuilder.a = updateParams.a
            updateParamsBuilder.d = updateParams.c
            updateParamsBuilder.b = updateParams.b
            builder.d = updateParamsBuilder
        }
        if (orderData.isSubscription) {
            try {
                // The first offer whose id equals channelOfferId wins and marks the order as
                // having used that offer. Example: offers A, B, C with channelOfferId "B" gives
                // B's token. With "Z" nothing matches, so C's token is used and the order is not
                // marked.
                if (orderData.isDeveloperDeterminedOfferFromServer()) {
                    val offers: List<a0_2.e_2>? = productHolder.productDetails.i
                    if (offers != null) {
                        for (offer in offers) {
                            if (TextUtils.equals(offer.b, orderData.channelOfferId)) {
                                offerToken = offer.c
                                orderData.didUseDeveloperDeterminedOffer()
                                break
                            }
                        }
                        // No offer matched: fall back to the last one
                        if (offerToken.isEmpty() && !offers.isEmpty()) {
                            offerToken = offers[offers.size - 1].c
                        }
                    }
                    if (TextUtils.isEmpty(offerToken)) {
                        throw IllegalArgumentException("offerToken can not be empty")
                    }
                } else {
                    val offers: List<a0_2.e_2>? = productHolder.productDetails.i
                    // A null or empty offer list reaches !! and throws NullPointerException, which
                    // the catch below handles.
                    offerToken = (if (offers != null && !offers.isEmpty()) offers[0] else null)!!.c
                    if (TextUtils.isEmpty(offerToken)) {
                        throw IllegalArgumentException("offerToken can not be empty")
                    }
                }
                productParamsBuilder.b = offerToken
            } catch (e: Exception) {
                val logger = (AppServices.get() as AppServices).logger() as LoggerImpl
                logger.log(e.toString())
            }
        }
        // Product details must be set before the params object is built.
        com.google.android.gms.internal.play_billing.v_2.c(
            productParamsBuilder.a,
            "ProductDetails is required for constructing ProductDetailsParams.",
        )
        // Exactly one product params entry is added, so the list passed on always holds a single
        // product.
        productParamsList.add(i_2.b_2(productParamsBuilder))
        val productParams = ArrayList(productParamsList)
        builder.c = productParams
        val hasProducts = !productParams.isEmpty()
        if (!hasProducts) {
            throw IllegalArgumentException("Details of the products must be provided.")
        }
        val builderProducts = builder.c
        if (builderProducts != null) {
            for (params in builderProducts) {
                if (params == null) {
                    throw IllegalArgumentException("ProductDetailsParams cannot be null.")
                }
            }
        }
        val flowParams = i_2()
        // This is true when the JSON of the first product's details has a non-empty packageName.
        flowParams.a = hasProducts && !builder.c[0].a.b.optString("packageName").isEmpty()
        flowParams.b = builder.a
        flowParams.c = builder.b
        flowParams.d = builder.d.a()
        flowParams.f = ArrayList()
        flowParams.g = false
        val products = builder.c
        flowParams.e = if (products != null) zzbw.zzj(products) else zzbw.zzk()
        // The callback sees the params before the handler starts the flow with the same object.
        session.callback.onBillingFlowParamsBuilt(flowParams)
        session.handler.startBillingFlow(
            session.activity,
            session.orderData,
            flowParams,
            session.callback,
        )
    }

    override fun onPurchaseError(result: IapResult) {
        // The error code is always 1, and the IapResult's code and message travel as the detail
        // code and message.
        session.callback.onPurchaseFailed(
            AbsResult()
                .withErrorCode(1)
                .withDetailCode(result.code)
                .withMessage(result.message),
        )
    }
}
