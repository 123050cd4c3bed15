/*
 * Single callback that receives a d result together with a b purchase.
 */
package com.bytedance.android.pipopay.impl.listener;

import h.d.d.d.d.c0.b;
import h.d.d.d.d.c0.d;

public interface BillingConsumeFinishedListener
{
    void onConsumeFinished(final d result, final b purchase);
}
