// Stand-in for an outside SDK's application set-up (initializer.AppInitializer; not served by any
// registry): the WebView start-up task runs it at start and again when the app's data dispatch state
// changes. What the SDK sets up is not rebuilt: it keeps the application context it was last given.
package initializer;

import android.content.Context;

public final class AppInitializer {
    public static volatile Context context;

    private AppInitializer() {
    }

    public static void init(Context appContext) {
        context = appContext;
    }
}
