/*
 * Holds a Handler bound to the main looper, the app's private SharedPreferences file named by
 * PrefsConstants.prefsName, a counter, and a token that starts empty.
 */
package app.device2;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

// 负责存储一些数据
public final class DeviceStore {
    public final Handler mainHandler;
    public final SharedPreferences prefs;
    public int counter;
    public String token;

    public DeviceStore(Context context) {

        mainHandler = new Handler(Looper.getMainLooper());
        token = "";
        prefs = context.getSharedPreferences(app.prefs.PrefsConstants.prefsName, Context.MODE_PRIVATE);
    }
}
