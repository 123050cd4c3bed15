/*
 * Answers a query for active subscriptions by listing the product ids of acknowledged purchases
 * after IapManager.filterPurchases. When billingResult.a is 0, the callback gets code 0 and the id
 * list. Otherwise it gets the converted PayResult and a null list.
 */
package app.billing2;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.c0_2;
import com.android.billingclient.api.o_2;
import com.bytedance.pipo.service.manager.iap.QuerySubscriptionProductsCallback;

import components.DebugLogger;

import app.iap.util.BillingResultConverter;
import app.iap.util.PurchaseHelper;

import app.logging.LogSink;

import app.pay.pipo.PayResult;

import app.services.AppServices;

import java.util.ArrayList;
import java.util.List;

public final class SubscriptionQueryListener implements c0_2 {
    public final IapManager handler;
    public final QuerySubscriptionProductsCallback callback;

    public SubscriptionQueryListener(IapManager handler, QuerySubscriptionProductsCallback callback) {
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public final void b(o_2 billingResult, List purchaseList) {
        handler.getClass();
        LogSink logSink = ((AppServices) AppServices.getInstance()).getTrackingConfig();
        int responseCode = billingResult.a;
        // purchaseList.size() is read before filtering, so purchaseList must be non-null here.
        int purchaseCount = purchaseList.size();
        ((DebugLogger) logSink).getClass();
        List iapPurchases = IapManager.filterPurchases(purchaseList);

        PayResult response = null;
        ArrayList<String> productIds = null;
        if (billingResult.a == 0) {
            productIds = new ArrayList<>();
            for (Purchase purchase : (List<Purchase>) iapPurchases) {
                // A purchase with no acknowledged key counts as acknowledged. For example, flags
                // true, false and missing give the ids of the first and third purchases.
                if (purchase.c.optBoolean("acknowledged", true)) {
                    // PurchaseHelper.getProductId supplies the id. Duplicates are kept, because
                    // the list is an ArrayList.
                    productIds.add(PurchaseHelper.getProductId(purchase));
                }
            }
            // With a null callback the success path returns without building a response.
            if (callback == null) {
                return;
            }
            response =
                    new PayResult(
                            0,
                            "query has subscription success in google service");
        } else {
            // On failure productIds stays null, so the callback must handle a null list.
            response = BillingResultConverter.toPayResult(billingResult);
        }
        callback.onResponse(response, productIds);
    }
}
