/*
 * Declares an init step that takes a b configuration, plus accessors for the settings and
 * restore-order service interfaces declared in this document.
 */
package com.bytedance.android.pipopay.impl;

import com.bytedance.android.pipopay.impl.services.interfaze.IRestoreOrderService;
import com.bytedance.android.pipopay.impl.services.interfaze.ISettingsService;

import h.d.d.d.b;

public interface ISupport
{
    void init(final b configuration);
    
    ISettingsService getSettingsService();
    
    IRestoreOrderService getRestoreOrderService();
}
