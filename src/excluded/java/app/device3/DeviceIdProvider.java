/*
 * Returns an install-scoped device id when h_2.b.a is set and m_2.b yields one, otherwise a random
 * UUID stored in shared preferences under "cdid". The fallback is cached in the static loader, so
 * preferences are read at most once per process after a non-null result.
 */
package app.device3;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.bytedance.bdinstall.h_2;
import com.bytedance.bdinstall.m_2;
import com.bytedance.bdinstall.p0_2;

import prefs.PrefsNameProvider;

import java.util.UUID;

public final class DeviceIdProvider {

    /**
     * Shared across callers; its LazyValue cache keeps the first non-null id for the rest of the
     * process.
     */
    public static DeviceIdProvider.CdidLoader loader = new DeviceIdProvider.CdidLoader();

    public static String getDeviceId(Context context) {
        String deviceId;
        p0_2 manager = h_2.b.a;
        // With no manager the id is null, which sends control to the fallback.
        deviceId = manager != null ? m_2.b(manager) : null;

        // Falls back to a locally persisted random id when no install id is available
        return deviceId == null ? (String)loader.get(context) : deviceId;
    }

    public static final class CdidLoader extends LazyValue {
        @Override
        public Object create(Object... args) {
            String result;
            // A null context yields null, and LazyValue does not keep it, so a later call with a
            // context still loads the id.
            if (args[0] == null) {
                result = null;
            } else {
                String manager = PrefsNameProvider.getPrefsName();
                SharedPreferences prefs = ((Context)args[0]).getSharedPreferences(manager, 0);
                // The empty default means an absent key and a stored empty string are both treated
                // as missing.
                String cdid = prefs.getString("cdid", "");
                result = cdid;
                if (TextUtils.isEmpty(cdid)) {
                    String uid = UUID.randomUUID().toString();

                    // apply() queues the disk write asynchronously, but the new uid is returned at
                    // once and cached by the loader.
                    prefs.edit().putString("cdid", uid).apply();
                    result = uid;
                }
            }

            return result;
        }
    }
}
