/*
 * Builds a JSON snapshot of the device id, host app id, foreground package name and SDK version,
 * and initializes the share controller's event sink. Both happen once per process, guarded by the
 * static flag. Every call, including the first, then asks the event sink to send. Nothing here
 * resets the flag, so later calls go straight to send().
 */
package app.reporting;

import android.app.Activity;
import android.content.Context;

import com.ss.android.share.base.impl.manager.ShareSdkManager;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import share.ShareController;
import share.config.EventSink;
import share.config.ShareAppConfig;

public final class DeviceReporter {
    /**
     * Guards the one-time setup in initialize(). It is set true even when no event sink is
     * present, so a sink attached later gets only send() from here, never init().
     */
    public static boolean initialized;

    public static void initialize() {
        if (!initialized) {
            new ArrayList<>();
            new ArrayList<>();
            JSONObject obj = new JSONObject();
            try {
                ShareController controller = ShareController.InstanceHolder.INSTANCE;
                ShareAppConfig config = controller.appConfig;
                // With a null config the device id is null. JSONObject.put with a null value
                // stores no entry, so the key is then missing from the object.
                String did = config == null ? null : config.getDeviceId();
                obj.put("device_id", did);
                ShareAppConfig appConfig = controller.appConfig;
                String aid;
                if (appConfig != null) {
                    // getAppId() is still called, but the reported host id is fixed
                    appConfig.getAppId();
                    aid = "3901";
                } else {
                    aid = null;
                }
                obj.put("host_aid", aid);
                Activity activity = controller.getTopActivity();
                // With no top activity the package name is null, and that key is left out of the
                // object as well.
                String pkg = activity == null ? null : activity.getPackageName();
                obj.put("package_name", pkg);
                obj.put("sdk_version", "2.4.0-rc.0");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            ShareController shareController = ShareController.InstanceHolder.INSTANCE;

            Context context = ShareSdkManager.a_2.a.a;

            EventSink list = shareController.eventSink;
            if (list != null) {
                list.init();
            }
            initialized = true;
        }
        // Runs on every call, after the one-time block, so the first call does init() and then
        // send().
        EventSink list = ShareController.InstanceHolder.INSTANCE.eventSink;
        if (list != null) {
            list.send();
        }
    }
}
