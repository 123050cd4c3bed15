/*
 * Handles the first stage of the unacknowledged-order query, which covers one-time purchases. The
 * result is filtered with IapManager.filterPurchases. When billingResult.a is 0, the filtered
 * purchases go to handlePurchases with false. Every filtered purchase is then wrapped as a
 * GooglePurchaseOrderData flagged false, tagged with the ExtraScene, and appended to the shared
 * purchases list. If the handler reports support for "subscriptions", a "subs" query follows with
 * AutoRenewQueryListener, which gets the same list and listener and makes the final call.
 * Otherwise the listener is called here.
 */
package app.billing2;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.c0_2;
import com.android.billingclient.api.e_2;
import com.android.billingclient.api.g0_2;
import com.android.billingclient.api.o_2;
import com.bytedance.pipo.iap.enums.ExtraScene;
import com.bytedance.pipo.iap.model.IapPaymentMethod;

import components.DebugLogger;

import app.logging.LogSink;

import app.pay.pipo.PayResult;

import app.services.AppServices;

import iap.google.GooglePurchaseOrderData;

import listener.QueryUnAckOrderListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class InAppPurchaseQueryListener implements c0_2 {
    public final IapManager handler;
    /**
     * startTime is handed on to AutoRenewQueryListener for the second stage.
     */
    public final long startTime;
    public final ExtraScene extraScene;
    /**
     * This list is shared with the second stage, which appends its own orders and sends the
     * combined list to the listener.
     */
    public final List purchases;
    public final QueryUnAckOrderListener listener;

    public InAppPurchaseQueryListener(
            IapManager handler,
            long startTime,
            ExtraScene extraScene,
            List purchases,
            QueryUnAckOrderListener listener) {
        this.handler = handler;
        this.startTime = startTime;
        this.extraScene = extraScene;
        this.purchases = purchases;
        this.listener = listener;
    }

    @Override
    public final void b(o_2 billingResult, List purchaseList) {
        handler.getClass();
        LogSink logSink = ((AppServices) AppServices.getInstance()).getTrackingConfig();
        long duration = System.currentTimeMillis() - startTime;
        int responseCode = billingResult.a;
        ((DebugLogger) logSink).getClass();
        List purchaseHistory = IapManager.filterPurchases(purchaseList);

        final List purchaseResults = new ArrayList();
        if (billingResult.a == 0) {
            handler.handlePurchases(purchaseHistory, false);
        }
        // The wrapping runs whatever billingResult.a is. The filtered list is used as returned,
        // even after a failed query.
        Iterator it = purchaseHistory.iterator();
        while (it.hasNext()) {
            GooglePurchaseOrderData orderData =
                    new GooglePurchaseOrderData((Purchase) it.next(), false)
                            .withExtraScene(extraScene);
            purchaseResults.add(orderData);
        }

        purchases.addAll(purchaseResults);

        // In this branch the first query's code is not passed on. The listener's final status
        // comes only from the "subs" query's code.
        if (handler.isFeatureSupported("subscriptions")) {
            e_2 billingClient = handler.billingClient;
            // The params for billingClient.f come from a builder whose a field is set to "subs".
            g0_2.a_2 newBuilder = new g0_2.a_2();
            newBuilder.a = "subs";
            billingClient.f(
                    newBuilder.a(),
                    new AutoRenewQueryListener(
                            handler,
                            startTime,
                            extraScene,
                            purchases,
                            listener));
        } else {
            // With no subscription support, the status follows this query: 1 with "query fail."
            // when billingResult.a is non-zero, otherwise 0 with "query success.".
            PayResult result =
                    new PayResult(
                            billingResult.a != 0 ? 1 : 0,
                            billingResult.a,
                            billingResult.a == 0
                                    ? "query success."
                                    : "query fail.");
            listener.onQueryFinished(IapPaymentMethod.GOOGLE, result, purchases);
            ((DebugLogger) ((AppServices) AppServices.getInstance()).getTrackingConfig()).getClass();
        }
    }
}
