/*
 * Holds one lazily created instance that records the time of the last red badge request under the
 * key red_badge_last_request_time, through the preferences object built from the application
 * context.
 */
package app.cyvora;

import android.content.Context;

import com.ss.android.pushmanager.setting.PushMultiProcessSharedProvider;

public final class RedBadgeManager {
    public final PushMultiProcessSharedProvider.b_2 preferences;
    public static volatile RedBadgeManager INSTANCE;

    public RedBadgeManager(Context context) {
        // Only the application context is used, so the singleton does not keep the caller's
        // Context, such as an Activity, alive.
        this.preferences = PushMultiProcessSharedProvider.d(context.getApplicationContext());
    }

    /**
     * Synchronized, so concurrent first calls create just one instance; the context passed on
     * later calls is ignored.
     */
    public static synchronized RedBadgeManager getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new RedBadgeManager(context);
        }
        return INSTANCE;
    }

    public final void saveRedBadgeRequestTime(long time) {
        PushMultiProcessSharedProvider.a_2 editor = preferences.a();
        editor.b.put("red_badge_last_request_time", time);
        editor.a();
    }
}
