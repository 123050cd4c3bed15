package app.identity;

import android.content.Context;

import adid.AdIdProvider;
import com.bytedance.bpea.tt.entry.api.device.info.AdvertisingIdClientEntry;

/** The device's advertising id as the device info shows it. */
public final class AccountAuthProcessor {
    private AccountAuthProcessor() {
    }

    /** value is the advertising id, present whether the user limits ad tracking. */
    public static final class AccountLoginInfo {
        public final String value;
        public final boolean present;

        public AccountLoginInfo(String value, boolean present) {
            this.value = value;
            this.present = present;
        }
    }

    /** Reads the id through the privacy entry; throws when it cannot be read. */
    public static AccountLoginInfo getInfo(Context context) {
        AdIdProvider.AdIdInfo info = AdvertisingIdClientEntry.Companion.getAdvertisingIdInfo(context);
        if (info == null) {
            throw new IllegalStateException("advertising id not available");
        }
        return new AccountLoginInfo(info.id, info.limitAdTracking);
    }
}
