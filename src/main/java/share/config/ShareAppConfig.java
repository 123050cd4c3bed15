package share.config;

import org.json.JSONObject;

/** Gives the share code the app's remote share settings. */
public interface ShareAppConfig {
    JSONObject getConfig();
}
