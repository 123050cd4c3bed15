// Stand-in for the APM monitoring SDK (outside SDK and its server, not served; minified names as the
// app calls them): the monitors are not rebuilt. Its runtime state: the application
// that the SDK's init keeps, and whether the startup trace task is on (no server config turns it on).
package apmruntime;

import android.app.Application;
import android.content.Context;

public final class ApmRuntime {
    public static Context context;
    public static boolean enableStartupTask;

    private ApmRuntime() {}

    /** Whether this process is the app's main one (its name is the package name). */
    public static boolean isMainProcess() {
        String name = Application.getProcessName();
        return context == null || name == null || name.equals(context.getPackageName());
    }
}
