/*
 * Single callback that delivers a d result with a List of e_2 values from the c0 package.
 */
package com.bytedance.android.pipopay.impl.listener;

import h.d.d.d.d.c0.d;
import h.d.d.d.d.c0.e_2;

import java.util.List;

public interface BillingSkuDetailsResponseListener
{
    void onSkuDetailsResponse(final d result, final List<e_2> skuDetailsList);
}
