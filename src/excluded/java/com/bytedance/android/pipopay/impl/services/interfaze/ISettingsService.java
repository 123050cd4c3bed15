/*
 * Exposes local and online settings objects and a boolean restore-order flag that has both a
 * getter and a setter. It also exposes three long values whose names end in InMill.
 */
package com.bytedance.android.pipopay.impl.services.interfaze;

import com.bytedance.android.pipopay.impl.setttings.PipoLocalSettings;
import com.bytedance.android.pipopay.impl.setttings.PipoOnlineSettings;

public interface ISettingsService
{
    PipoLocalSettings getLocalSettings();
    
    PipoOnlineSettings getOnlineSettings();
    
    boolean isUseNewRestoreOrder();
    
    void setUseNewRestoreOrder(final boolean useNewRestoreOrder);
    
    long getRestoreOrderIntervalInMill();
    
    long getTryToStartRestoreTaskDelayAfterGpDismissInMill();
    
    long getMaxRestoreOrderTimeInMill();
}
