package com.ss.android.common.utility.utils;

import com.bytedance.common.utility.NetworkUtils;
import com.ss.android.common.applog.TeaAgent;
import com.ss.android.common.utility.context.BaseApplication;

public final class DeviceRegistrationChecker {
    /**
     * True only when the network is available and the server device id is
     * non-null and non-empty.
     */
    public static boolean isNetworkReadyWithDeviceId() {
        if (!NetworkUtils.isNetworkAvailable(BaseApplication.Companion.getAppContext())) {
            return false;
        }
        String str = TeaAgent.getServerDeviceId();
        return (str == null || str.length() == 0) == false;
    }
}
