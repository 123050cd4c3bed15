/*
 * Returns a new JSON object on each call, after first passing it to a helper in the APM util
 * package.
 */
package app.apm;

import app.apmextra.ExtraInfoSource;

import org.json.JSONObject;

public final class ExtraInfoProvider implements ExtraInfoSource {

    @Override
    public final JSONObject getExtraInfo() {
        JSONObject info = new JSONObject();
        com.bytedance.apm.util.d_2.a_2.a.a(info);
        return info;
    }
}
