/*
 * Builds the common request parameters by laying the values from NetApi's callback over the
 * default parameters held in NetApi's settings. All reads happen under a lock on the NetApi class.
 */
package app.apm;

import android.content.Context;

import com.bytedance.apm.internal.ApmDelegate$b$a;
import com.bytedance.apm6.hub.z_2;
import com.ss.android.common.utility.context.BaseApplication;

import java.util.HashMap;
import java.util.Map;

import app.apmcore.LynxSettings;
import app.apmcore.NetApi;
import app.apmparams.CommonParamsCallback;

public final class CommonParamsProvider extends z_2 {
    public final Context context;

    public CommonParamsProvider(BaseApplication baseApplication) {
        super();
        this.context = baseApplication;
    }

    public final Map<String, String> a() {
        Context appContext = NetApi.context;
        Map<String, String> map;
        synchronized (NetApi.class) {
            CommonParamsCallback callback = NetApi.paramsCallback;
            // If there is no callback, or it returns null or an empty map, the settings' defaults
            // are used, and these may also be null.
            if (callback == null || (map = ((ApmDelegate$b$a) callback).a()) == null || map.size() <= 0) {
                LynxSettings settings = NetApi.settings;
                return settings != null ? settings.commonParams : null;
            }
            if (NetApi.settings == null || NetApi.settings.commonParams == null) {
                return map;
            }
            // The defaults are copied first so that putAll lets callback values override them; for
            // example, defaults {a=1,b=2} and callback {b=3} give {a=1,b=3}.
            HashMap<String, String> hashMap = new HashMap<>(NetApi.settings.commonParams);
            hashMap.putAll(map);
            return hashMap;
        }
    }
}
