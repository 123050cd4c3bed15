/*
 * Reads the device advertising id and limit-ad-tracking flag through the app context and returns
 * them as a pair.
 */
package com.ss.android.consent;

import android.util.Pair;

import adid.AdIdProvider;

import com.bytedance.bpea.tt.entry.api.device.info.AdvertisingIdClientEntry;
import com.ss.android.common.utility.context.BaseApplication;

public final class AdvertisingIdHelper {
    public static Pair<String, Boolean> getAdvertisingIdInfo() {
        try {
            BaseApplication appContext = BaseApplication.Companion.getAppContext();
            AdIdProvider.AdIdInfo info = AdvertisingIdClientEntry.Companion.getAdvertisingIdInfo(appContext);
            // A null info or a null id becomes an empty string, and a null info gives false for
            // the flag.
            return new Pair<>(info == null || info.id == null ? "" : info.id, info != null ? info.limitAdTracking : false);
        } catch (Throwable ignored) {
            // Any throwable yields the same empty-string and false pair as a missing id.
            return new Pair<>("", Boolean.FALSE);
        }
    }
}
