/*
 * Runnable that sets _install_started_v2 to true in the install-settings preferences, which it
 * gets through InstallSettings' lazy getter using the stored context; apply() writes to disk
 * asynchronously.
 */
package app.setup;

import android.content.Context;
import android.content.SharedPreferences;

/** Marks the install process as started in the install settings. */
public final class InstallStartMarker implements Runnable {
    public final Context context;

    public InstallStartMarker(Context ctx) {
        this.context = ctx;
    }

    @Override
    public void run() {
        SharedPreferences sp = (SharedPreferences)
                InstallSettings.sharedPrefsGetter.get(context);
        sp.edit()
                .putBoolean("_install_started_v2", true)
                .apply();
    }
}
