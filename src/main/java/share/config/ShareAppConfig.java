package share.config;

import android.app.Activity;

import org.json.JSONObject;

/** Gives the share code the app's remote share settings. */
public interface ShareAppConfig {
    JSONObject getConfig();

    /** Opens a link that a recognized share token points at. */
    void openUrl(Activity activity, String url);
}
