/*
 * Keeps a weak reference to an Activity, so getTopActivity returns it while it is alive and null
 * once it is collected or was never set.
 */
package app.foreground2;

import android.app.Activity;

import java.lang.ref.WeakReference;

public final class ForegroundActivity {
    public static WeakReference<Activity> topActivity;

    static {
        Object current = ForegroundActivity.topActivity;
    }

    public static Activity getTopActivity() {
        WeakReference<Activity> ref = topActivity;
        return ref != null ? ref.get() : null;
    }
}
