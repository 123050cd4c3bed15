// Stand-in for the privacy API entry SDK's advertising id entry (not served): reads Play services'
// advertising id directly, with no privacy policy check in between; null when it can't be read.
package com.bytedance.bpea.tt.entry.api.device.info;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import adid.AdIdProvider;

public final class AdvertisingIdClientEntry {
    public static final Companion Companion = new Companion();

    private AdvertisingIdClientEntry() {
    }

    public static final class Companion {
        private Companion() {
        }

        public AdIdProvider.AdIdInfo getAdvertisingIdInfo(Context context) {
            try {
                AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(context);
                return new AdIdProvider.AdIdInfo(info.getId(), info.isLimitAdTrackingEnabled());
            } catch (Exception e) {
                return null;
            }
        }
    }
}
