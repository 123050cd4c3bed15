/*
 * Tags a JSON object with the device OS name and, only when DeviceOs reports Harmony, nests a
 * "harmony" object holding three system-property values. Each put sits in its own try block, so a
 * failure is printed and the later steps still run.
 */
package app.setup;

import app.system.SystemProperties;

import app.device3.DeviceOs;

import org.json.JSONException;
import org.json.JSONObject;

/** Adds OS info to a JSON object. */
public final class DeviceInfoJson {

    /** Adds OS info to {@code data}; Harmony builds include a harmony sub-object. */
    public static void addOsInfo(JSONObject data) {
        // Read once so the "os" value and the early return below always agree.
        final boolean harmony = DeviceOs.isHarmony();
        try {
            data.put("os", harmony ? "Harmony" : "Android");
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        if (!harmony) {
            return;
        }
        final JSONObject harmonyInfo = new JSONObject();
        // A failure partway through leaves harmonyInfo partly filled, and that partial object is
        // still attached below.
        try {
            harmonyInfo.put("os_api", SystemProperties.get("hw_sc.build.os.apiversion"));
            harmonyInfo.put("os_version", SystemProperties.get("hw_sc.build.platform.version"));
            harmonyInfo.put("release_type", SystemProperties.get("hw_sc.build.os.releasetype"));
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        try {
            data.put("harmony", harmonyInfo);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }
}
