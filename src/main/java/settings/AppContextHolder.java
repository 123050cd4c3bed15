package settings;

import android.content.Context;

/**
 * The application context of the settings layer; SettingsManager.initialize stores the first one
 * it is given.
 */
public final class AppContextHolder {
    public static volatile Context context;

    private AppContextHolder() {
    }

    public static Context getContext() {
        return context;
    }
}
