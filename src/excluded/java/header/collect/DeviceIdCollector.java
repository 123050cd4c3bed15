/*
 * Adds device identifiers to a header JSON object and can strip them again. collectInfo reads the
 * saved "bd_did", "install_id" and "ssid" values from the SharedPreferences that idStore returns
 * for config. It fetches the device id from the DeviceIdService registered under config.a as a
 * string. It passes all four values to c1_2.f together with their keys and the JSON. removeInfo
 * deletes those same four keys.
 */
package header.collect;

import android.content.SharedPreferences;

import com.bytedance.bdinstall.c1_2;
import com.bytedance.bdinstall.p0_2;
import com.bytedance.bdinstall.r_2;
import com.bytedance.bdinstall.s_2;

import org.json.JSONObject;

import service.DeviceIdService;
import service.ServiceRegistry;

public final class DeviceIdCollector extends HeaderCollector {
    public final p0_2 config;
    public final s_2 idStore;

    public DeviceIdCollector(p0_2 config, s_2 store) {
        this.config = config;
        idStore = store;
    }

    @Override
    public final boolean collectInfo(JSONObject json) {
        final SharedPreferences params = idStore.a(config);

        // The service is looked up by the text form of config.a, so each configuration can resolve
        // its own DeviceIdService.
        String deviceId = ServiceRegistry.getService(DeviceIdService.class, String.valueOf(config.a)).getDeviceId();
        // Keys that were never saved come back as null rather than failing.
        String did = params.getString("bd_did", null);
        String iid = params.getString("install_id", null);
        String ssid = params.getString("ssid", null);
        int level = r_2.a;

        c1_2.f("install_id", iid, json);
        c1_2.f("device_id", deviceId, json);
        c1_2.f("ssid", ssid, json);
        c1_2.f("bd_did", did, json);

        return true;
    }

    @Override
    public final void removeInfo(JSONObject json) {
        json.remove("bd_did");
        json.remove("install_id");
        json.remove("ssid");
        json.remove("device_id");
    }
}
