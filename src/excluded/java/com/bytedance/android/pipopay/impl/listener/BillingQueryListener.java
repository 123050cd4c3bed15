/*
 * Single callback that delivers a d result with a List of b purchases.
 */
package com.bytedance.android.pipopay.impl.listener;

import h.d.d.d.d.c0.b;
import h.d.d.d.d.c0.d;

import java.util.List;

public interface BillingQueryListener
{
    void onQueryFinished(final d result, final List<b> purchases);
}
