/*
 * Declares hooks that take a b purchase, a c value, and token-upload outcomes keyed by a String
 * order id. It also declares a no-argument settings refresh and a boolean enable flag.
 */
package com.bytedance.android.pipopay.impl.services.interfaze;

import h.d.d.d.d.c0.b;
import h.d.d.d.d.c0.c;

public interface IRestoreOrderService
{
    void updateSettings();
    
    void onGoogleCallback(final b purchase);
    
    void onGooglePanelDismiss(final c callback);
    
    void onSuccessFinishedTokenUpload(final String orderId);
    
    void onFailedFinishedTokenUpload(final String orderId);
    
    boolean isEnableRestoreOrder();
}
