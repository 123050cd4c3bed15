/*
 * Combines a purchase-update callback with billing-flow state. initBillingParams takes the h.b.a.a
 * e_2 type that billingFLowParams returns. Other members cover the Activity, its resume and
 * destroy hooks, lifecycle registration, and an int retry count with its increment.
 */
package com.bytedance.android.pipopay.impl.listener;

import android.app.Activity;

import h.b.a.a.e_2;
import h.d.d.d.d.c0.b;
import h.d.d.d.d.c0.d;

public interface BillingPurchasesUpdatedListener
{
    /**
     * The third argument is fully qualified because the imported e_2 is a different class, from
     * h.b.a.a.
     */
    void onPurchasesUpdated(final d result, final b purchase, final h.d.d.d.d.c0.e_2 skuDetails);
    
    e_2 billingFLowParams();
    
    boolean hasBillingFlowPoppedUp();
    
    void initBillingParams(final e_2 flowParams);
    
    void onInValidSignature(final b purchase);
    
    Activity billingActivity();
    
    void onBillingActivityDestroyed();
    
    void onBillingActivityResumed();
    
    void registerActivityLifecycleCallback();
    
    int hasRetryCount();
    
    void incrementRetryCount();
}
