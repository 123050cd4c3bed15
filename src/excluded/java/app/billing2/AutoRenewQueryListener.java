/*
 * Handles the second stage of the unacknowledged-order query, which InAppPurchaseQueryListener
 * starts with a "subs" query. When billingResult.a is 0, it keeps a purchase from the filtered
 * list only if its JSON says acknowledged is false and its purchase.b() value is not among the ids
 * in OrderIdCache. The kept purchases go to IapManager.handlePurchases with true, and each is
 * wrapped as a GooglePurchaseOrderData flagged true and tagged with the stored ExtraScene. The
 * wrapped orders are appended to the purchases list that the first stage already filled, so the
 * listener receives the orders from both queries in one call.
 */
package app.billing2;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.c0_2;
import com.android.billingclient.api.o_2;
import com.bytedance.pipo.iap.enums.ExtraScene;
import com.bytedance.pipo.iap.model.IapPaymentMethod;

import components.DebugLogger;

import app.iap.util.OrderIdCache;

import app.logging.LogSink;

import app.pay.pipo.PayResult;

import app.services.AppServices;

import iap.google.GooglePurchaseOrderData;

import listener.QueryUnAckOrderListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.json.JSONArray;

public final class AutoRenewQueryListener implements c0_2 {
    public final IapManager handler;
    public final ExtraScene extraScene;
    /**
     * This list is shared with InAppPurchaseQueryListener and already holds the first-stage
     * orders; this class only appends to it.
     */
    public final List purchases;
    public final QueryUnAckOrderListener listener;

    public AutoRenewQueryListener(
            IapManager handler,
            long startTime,
            ExtraScene extraScene,
            List purchases,
            QueryUnAckOrderListener listener) {
        this.handler = handler;
        this.extraScene = extraScene;
        this.purchases = purchases;
        this.listener = listener;
    }

    @Override
    public final void b(o_2 billingResult, List purchaseList) {
        handler.getClass();
        LogSink logSink = ((AppServices) AppServices.getInstance()).getTrackingConfig();
        System.currentTimeMillis();
        int responseCode = billingResult.a;
        ((DebugLogger) logSink).getClass();
        // Only purchases that IapManager.filterPurchases returns are examined; what it drops is
        // decided there.
        List purchaseHistory = IapManager.filterPurchases(purchaseList);

        final List purchaseResults = new ArrayList();
        if (billingResult.a == 0) {
            ArrayList<Purchase> purchaseArrayList = new ArrayList<>();
            // The cached ids are copied into a HashSet so that each purchase is checked in one
            // lookup. optString turns non-string entries into their string form.
            JSONArray acknowledgedOrderIds = OrderIdCache.getOrderIds();
            HashSet<String> acknowledgedIds = new HashSet<>();
            for (int i = 0; i < acknowledgedOrderIds.length(); i++) {
                acknowledgedIds.add(acknowledgedOrderIds.optString(i));
            }
            for (Purchase purchase : (List<Purchase>) purchaseHistory) {
                // A purchase whose JSON has no acknowledged key counts as acknowledged and is
                // skipped. For example, with cache ["A"], an unacknowledged purchase whose b() is
                // "A" is skipped, one whose b() is "B" is kept, and one with no flag is skipped.
                boolean isAcked = purchase.c.optBoolean("acknowledged", true);
                if (!isAcked && !acknowledgedIds.contains(purchase.b())) {
                    purchaseArrayList.add(purchase);
                    GooglePurchaseOrderData orderData =
                            new GooglePurchaseOrderData(purchase, true)
                                    .withExtraScene(extraScene);
                    purchaseResults.add(orderData);
                }
            }
            // This runs on every successful query, even when nothing was kept and the list is
            // empty.
            handler.handlePurchases(purchaseArrayList, true);
        }
        // On a non-zero code purchaseResults stays empty, so the listener still receives the
        // first-stage orders.
        purchases.addAll(purchaseResults);
        // The status is 1 for any non-zero billingResult.a and 0 otherwise. The raw
        // billingResult.a is passed as the second argument.
        PayResult result =
                new PayResult(
                        billingResult.a != 0 ? 1 : 0,
                        billingResult.a,
                        billingResult.a == 0
                                ? "query success."
                                : "query fail.");
        listener.onQueryFinished(IapPaymentMethod.GOOGLE, result, purchases);
    }
}
