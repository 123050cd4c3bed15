/*
 * Receives an f_2 result with a List of billing-library Purchase objects through one method, and a
 * c0 c value through a separate method.
 */
package com.bytedance.android.pipopay.impl.listener;

import com.android.billingclient.api.Purchase;

import h.b.a.a.f_2;
import h.d.d.d.d.c0.c;

import java.util.List;

public interface BillingManagerListener
{
    void onPurchasesUpdated(final f_2 billingResult, final List<Purchase> purchases);
    
    void onCaijingBillingCallback(final c callback);
}
