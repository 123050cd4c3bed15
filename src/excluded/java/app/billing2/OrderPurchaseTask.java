/*
 * Finishes the product lookup for a Play order. It is a ResultCallback that either uses the
 * product it is given, or builds one locally from tokens cached on the order. onSuccess first
 * records the handler's retry count for productKey on the order. When both the SKU-details token
 * and the offer token are present, it builds a product through reflection and reports it as a
 * local mock. If tokens are missing or the build fails, it forwards the result with no product.
 * Each successful product goes through notifyResult, which tells the ChannelListener and then
 * schedules a ProductLaunchTask on the handler.
 */
package app.billing2;

import android.app.Activity;
import android.text.TextUtils;

import com.android.billingclient.api.a0_2;
import com.bytedance.pipo.iap.common.ability.model.OrderData;

import app.billing.callback.ResultCallback;

import components.DebugLogger;

import app.iap.task.ChannelListener;

import app.logging.LogSink;

import app.pay.pipo.PayRequestInfo;
import app.pay.pipo.PayResult;

import app.services.AppServices;

import iap.google.GooglePlayProductFactory;

import pay.google.flow.GooglePayingState;

import java.lang.reflect.Constructor;

import org.json.JSONArray;
import org.json.JSONObject;

public final class OrderPurchaseTask implements ResultCallback {
    public final IapManager handler;
    public final Activity activity;
    public final String productKey;
    public final OrderData orderData; // gp order data
    /**
     * The constructor fills this from a GooglePayingState.ProductQueryListener, which is used
     * through the ChannelListener type.
     */
    public final ChannelListener callback;

    public OrderPurchaseTask(IapManager handler, String productKey, OrderData orderData,
            GooglePayingState.ProductQueryListener callback, Activity activity) {
        this.handler = handler;
        this.productKey = productKey;
        this.orderData = orderData;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public final void onSuccess(PayResult result) {
        // The Integer stored for productKey in handler.skuRetryCounts is recorded on the order as
        // a string. When there is no entry, nothing is recorded.
        Integer productIndex = handler.skuRetryCounts.get(productKey);
        if (productIndex != null) {
            orderData.useSkuQueryRetry(productIndex.toString());
        }
        // Both tokens are needed, because the product JSON below uses both. If either is empty the
        // method goes straight to the fallback at the end.
        if (!TextUtils.isEmpty(orderData.getGpSkuDetailsToken())
                && !TextUtils.isEmpty(orderData.getGpOfferIdToken())) {
            PayRequestInfo requestInfo = orderData;
            LogSink logSink = ((AppServices) AppServices.getInstance()).getTrackingConfig();
            String productId = requestInfo.productId;
            ((DebugLogger) logSink).getClass();
            // Build local product details from the cached Play tokens.
            a0_2 productDetails;
            try {
                // a0_2's declared String constructor is made accessible and given the JSON text
                // built below.
                Constructor<a0_2> declaredConstructor = a0_2.class.getDeclaredConstructor(String.class);
                declaredConstructor.setAccessible(true);
                JSONObject object = new JSONObject();
                object.put("productId", requestInfo.productId);
                Object offerDetails;
                String offerDetailsKey;
                // For a subscription with productId "p", the text is
                // {"productId":"p","type":"subs","subscriptionOfferDetails":[{"offerIdToken":…,"pricingPhases":[]}],"skuDetailsToken":…}.
                // For a one-time product, the type is "inapp" and oneTimePurchaseOfferDetails
                // holds a single object with offerIdToken.
                if (requestInfo.isSubscription) {
                    object.put("type", "subs");
                    JSONArray array = new JSONArray();
                    offerDetails = array;
                    JSONObject offer = new JSONObject();
                    offer.put("offerIdToken", requestInfo.getGpOfferIdToken());
                    offer.put("pricingPhases", new JSONArray());
                    array.put(offer);
                    offerDetailsKey = "subscriptionOfferDetails";
                } else {
                    object.put("type", "inapp");
                    JSONObject offer = new JSONObject();
                    offerDetails = offer;
                    offer.put("offerIdToken", requestInfo.getGpOfferIdToken());
                    offerDetailsKey = "oneTimePurchaseOfferDetails";
                }
                object.put(offerDetailsKey, offerDetails);
                object.put("skuDetailsToken", requestInfo.getGpSkuDetailsToken());
                productDetails = declaredConstructor.newInstance(object.toString());
            } catch (Exception e) {
                LogSink errorSink = ((AppServices) AppServices.getInstance()).getTrackingConfig();
                e.toString();
                ((DebugLogger) errorSink).getClass();
                productDetails = null;
            }
            GooglePlayProductFactory product;
            if (productDetails != null) {
                ((DebugLogger) ((AppServices) AppServices.getInstance()).getTrackingConfig()).getClass();
                product = new GooglePlayProductFactory(productDetails);
            } else {
                product = null;
            }
            if (product != null) {
                // The order is marked as using a local mock, with the detail code of the incoming
                // result.
                orderData.useSkuLocalMock(result.getDetailCode());
                // A locally built product is reported with needSetPayment set to false.
                notifyResult(product, false);
                return;
            }
        }
        // This is reached when a token is missing or the local build failed. The original result
        // is passed on with no product, and no launch task is scheduled.
        callback.onResult(result, null, false);
    }

    @Override
    public final void onResult(GooglePlayProductFactory result, boolean hasDefault, boolean finished) {
        // Products delivered from outside go the same way as local ones, with hasDefault passed on
        // as needSetPayment.
        notifyResult(result, hasDefault);
    }

    /**
     * skuDetails must be non-null, because createProduct is called on it. The ChannelListener
     * always gets code 0 with an empty message here.
     */
    public final void notifyResult(GooglePlayProductFactory skuDetails, boolean needSetPayment) {
        PayResult result = new PayResult(0, "");
        callback.onResult(result, skuDetails.createProduct(), needSetPayment);
        // The launch task is scheduled only after the listener has been given the product.
        handler.executeTask(new ProductLaunchTask(this, skuDetails));
    }
}
