// Stand-in for the device-register SDK's manager (outside SDK, not served; the first commit's
// decompiled copy stays out, as its SDK core is absent). The ids it clears are the ones the AppLog
// stand-in registered and keeps.
package com.ss.android.deviceregister;

import android.content.Context;
import com.ss.android.common.applog.AppLog;

public final class DeviceRegisterManager {
    private DeviceRegisterManager() {
    }

    /** Clears the stored device id and install id, so the next start registers the install anew. */
    public static void clearDeviceIdsForKey(Context context, String key) {
        context.getSharedPreferences(AppLog.SP_NAME, Context.MODE_PRIVATE).edit()
                .remove("device_id").remove("install_id").apply();
    }
}
