// Stand-in for the device id SDK's id helper (outside SDK, not served): the advertising id read
// from Play services' client; no id ("" and no limit) when it can't be read.
package adid;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

public final class IdUtils {
    private IdUtils() {
    }

    public static AdInfo getAdvertisingIdInfo(Context context) {
        try {
            AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(context);
            return new AdInfo(info.getId() == null ? "" : info.getId(), info.isLimitAdTrackingEnabled());
        } catch (Exception e) {
            return new AdInfo("", false);
        }
    }

    public static final class AdInfo {
        private final String gaid;
        private final boolean gidLimit;

        public AdInfo(String gaid, boolean gidLimit) {
            this.gaid = gaid;
            this.gidLimit = gidLimit;
        }

        public String getGaid() {
            return gaid;
        }

        public boolean getGidLimit() {
            return gidLimit;
        }
    }
}
