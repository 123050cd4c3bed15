package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The settings sync's own preferences: the context info the last settings answer gave, sent back
 * with the next request, and the settings time.
 */
public final class ContextPrefs {
    private static volatile ContextPrefs instance;

    public final SharedPreferences prefs;

    private ContextPrefs(Context context) {
        prefs = context.getSharedPreferences("__settings_ctx.sp", Context.MODE_PRIVATE);
    }

    public static ContextPrefs getInstance(Context context) {
        if (instance == null) {
            synchronized (ContextPrefs.class) {
                if (instance == null) {
                    instance = new ContextPrefs(context.getApplicationContext());
                }
            }
        }
        return instance;
    }
}
