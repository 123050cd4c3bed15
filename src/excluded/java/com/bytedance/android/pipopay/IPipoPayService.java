/*
 * Declares the entry point of a payment service. It covers setup from a b configuration, host and
 * settings updates, and observer registration. It also covers product and subscription queries,
 * payments, rewards, and handling of unfinished or un-uploaded orders. The query, pay and reward
 * methods return void, and PipoObserver in this document declares callbacks whose names pair with
 * them, such as onQueryCallback and onPayCallback.
 */
package com.bytedance.android.pipopay;

import android.app.Activity;
import android.content.Context;

import com.bytedance.android.pipopay.api.PipoObserver;
import com.bytedance.android.pipopay.impl.listener.BillingQueryListener;

import h.d.d.d.b;
import h.d.d.d.c.d;

import java.util.List;

import org.json.JSONObject;

public interface IPipoPayService
{
    void initOnApplication(final b configuration);
    
    boolean hasInited();
    
    void updateHost(final String host);
    
    void updateSettings(final Context context, final JSONObject settings);
    
    void onAppResume();
    
    void addPipoObserver(final PipoObserver observer);
    
    void removePipoObserver(final PipoObserver observer);
    
    void querySubscriptionDetails(final List<String> productIds);
    
    void queryProductDetails(final List<String> productIds, final String productType);
    
    void newPay(final Activity activity, final d payRequest);
    
    void queryRewards();
    
    void acquireReward(final d rewardRequest);
    
    b getConfiguration();
    
    /**
     * Results come back through the listener's onQueryFinished as a d result with a List of c0 b
     * purchases.
     */
    void queryUnFinishedOrders(final BillingQueryListener listener);
    
    void executeUnUploadTokenOrder(final h.d.d.d.d.c0.b purchase);
}
