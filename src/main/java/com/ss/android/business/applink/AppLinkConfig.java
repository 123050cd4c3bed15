/*
 * Copies two stored values from CommonSP into public static fields once, when the class is first
 * initialized. Later changes in the store are not re-read here.
 */
package com.ss.android.business.applink;

import com.ss.android.infrastructure.storage.CommonSP;

public final class AppLinkConfig {

    public static long appLinkSavedTime;

    public static int appLinkSavedCount;

    static {
        // Read the stored values through CommonSP's properties.
        AppLinkConfig.appLinkSavedTime = CommonSP.INSTANCE.getAppLinkLogExpiredTime();
        AppLinkConfig.appLinkSavedCount = CommonSP.INSTANCE.getLastSeoValue();
    }
}
