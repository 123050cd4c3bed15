/*
 * Answers a direct purchases query. Each purchase is wrapped as a GooglePurchaseOrderData, flagged
 * as a subscription only when the requested product type is AUTO_RENEW. The mapped status is sent
 * together with the list. Unlike the query listeners that use IapManager.filterPurchases, this one
 * wraps every entry of purchaseList as it came, whatever billingResult holds.
 */
package app.billing2;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.c0_2;
import com.android.billingclient.api.o_2;
import com.bytedance.pipo.iap.model.AbsIapChannelOrderData;
import com.bytedance.pipo.service.manager.iap.ProductType;
import com.bytedance.pipo.service.manager.iap.QueryPurchasesCallback;
import com.bytedance.pipo.service.manager.iap.QueryPurchasesParams;

import app.iap.util.BillingResultConverter;

import app.pay.pipo.PayResult;

import iap.google.GooglePurchaseOrderData;

import java.util.ArrayList;
import java.util.List;

public final class PurchasesQueryListener implements c0_2 {
    public final IapManager handler;
    public final QueryPurchasesParams queryParams;
    public final QueryPurchasesCallback callback;

    public PurchasesQueryListener(
            IapManager handler,
            QueryPurchasesParams queryParams,
            QueryPurchasesCallback callback) {
        this.handler = handler;
        this.queryParams = queryParams;
        this.callback = callback;
    }

    @Override
    public final void b(o_2 billingResult, List purchaseList) {
        handler.getClass();
        boolean isSubscription = queryParams.getProductType() == ProductType.AUTO_RENEW;
        // The status is converted with BillingResultConverter and then passed through
        // IapManager.mapResult, the same two steps used for channel config.
        PayResult response = IapManager.mapResult(BillingResultConverter.toPayResult(billingResult));
        ArrayList<AbsIapChannelOrderData> purchaseResults = new ArrayList<>();

        // purchaseList is iterated directly, so it must be non-null. An empty list yields an empty
        // result with the mapped status.
        for (Purchase purchase : (List<Purchase>) purchaseList) {
            AbsIapChannelOrderData orderData = new GooglePurchaseOrderData(purchase, isSubscription);
            purchaseResults.add(orderData);
        }

        callback.onResponse(response, purchaseResults);
    }
}
