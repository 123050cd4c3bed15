// Stand-in for the device-register SDK's manager (outside SDK, not served; the first commit's
// decompiled copy stays out, as its SDK core is absent). No device is registered here (AppLog's
// stand-in has no ids), so there are no stored ids to clear.
package com.ss.android.deviceregister;

import android.content.Context;

public final class DeviceRegisterManager {
    private DeviceRegisterManager() {
    }

    /** Clears the device ids stored under the given key; none are stored here. */
    public static void clearDeviceIdsForKey(Context context, String key) {
    }
}
