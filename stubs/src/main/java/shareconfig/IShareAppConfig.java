// Stand-in for the share SDK's app configuration interface (the share SDK is not served): the
// app's id, device id, toasts and extra settings the SDK would ask the app for.
package shareconfig;

import android.content.Context;

import org.json.JSONObject;

public interface IShareAppConfig {
    void getAppId();

    String getDeviceId();

    void showToast(Context context, String toastStr);

    JSONObject getExtraConfig();
}
