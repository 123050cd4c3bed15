/*
 * Forwards each event name and JSON parameter object to the owner's appLog through k, but only
 * while appLog's E flag is set.
 */
package app.device;

import com.bytedance.bdinstall.b0_2;

import org.json.JSONObject;

public final class ConfigEventReporter implements b0_2 {

    public final InstallManager owner;

    public ConfigEventReporter(InstallManager owner) {
        this.owner = owner;
    }

    public final void a(String event, JSONObject params) {
        if (owner.appLog.E) {
            owner.appLog.k(event, params);
        }
    }
}
