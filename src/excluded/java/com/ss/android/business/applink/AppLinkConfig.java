package com.ss.android.business.applink;

import com.ss.android.common.utility.kv.SharedPreferenceDelegate;
import com.ss.android.infrastructure.storage.CommonSP;

import kotlin.reflect.KProperty;

public final class AppLinkConfig {

    public static long appLinkSavedTime;

    public static int appLinkSavedCount;

    static {
        // Read the stored values through CommonSP's property delegates.
        CommonSP instance = CommonSP.instance;
        SharedPreferenceDelegate expiredTimeDelegate = CommonSP.appLinkLogExpiredTimeDelegate;
        KProperty<Object>[] properties = CommonSP.delegatedProperties;
        // Each index must match this delegate's position in delegatedProperties.
        AppLinkConfig.appLinkSavedTime = ((Number) expiredTimeDelegate.getValue(instance, properties[28])).longValue();
        AppLinkConfig.appLinkSavedCount = ((Number) CommonSP.appLinkLogLastSeoValueDelegate.getValue(instance, properties[29])).intValue();
    }
}
