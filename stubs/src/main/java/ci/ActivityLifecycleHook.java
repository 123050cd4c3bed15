// Stand-in for the build-time life-cycle instrumentation hook (outside code, not served by any
// registry): the app's activities call it at the start of each life-cycle method. The monitor it
// reports to is not here, so it does nothing.
package ci;

import android.app.Activity;
import android.os.Bundle;

public final class ActivityLifecycleHook {
    private ActivityLifecycleHook() {
    }

    public static void onCreate(Activity activity, Bundle savedInstanceState) {
    }

    public static void onStart(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onStop(Activity activity) {
    }

    public static void onDestroy(Activity activity) {
    }
}
