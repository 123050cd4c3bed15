package app.push.log;

import android.util.Log;

/** The push module's log: writes to Logcat under the tag "Push". */
public class PushLogger {
    public void d(String message) {
        Log.d("Push", message);
    }
}
