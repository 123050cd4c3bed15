package settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import abtest.AbConfigSnapshot;
import app.settings.SettingsConfig;

/**
 * The settings snapshot kept on the device, per settings id: its ab config, default config and
 * sdk version, stored as JSON text.
 */
public final class SettingsLoader {
    private static final String STORE_NAME = "__settings_snapshot.sp";
    private static volatile SettingsLoader instance;

    public final SharedPreferences prefs;

    private SettingsLoader(Context context) {
        prefs = context.getSharedPreferences(STORE_NAME, Context.MODE_PRIVATE);
    }

    public static SettingsLoader getInstance(Context context) {
        return forContext(context);
    }

    public static SettingsLoader forContext(Context context) {
        if (instance == null) {
            synchronized (SettingsLoader.class) {
                if (instance == null) {
                    // During the application's attachBaseContext it has no application context yet.
                    Context app = context.getApplicationContext();
                    instance = new SettingsLoader(app != null ? app : context);
                }
            }
        }
        return instance;
    }

    public AbConfigSnapshot loadSnapshot(String settingsId) {
        return load(settingsId);
    }

    /**
     * Keeps the snapshot as the one of config's settings id. isLaunchSync tells of the first sync
     * after start-up; the snapshot is kept the same way either way.
     */
    public void load(AbConfigSnapshot snapshot, SettingsConfig config, boolean isLaunchSync) {
        String settingsId = config.data.settingsId == null ? "" : config.data.settingsId;
        SharedPreferences.Editor editor = prefs.edit()
                .putString("key_ab_config" + settingsId, snapshot.abConfig == null ? "{}" : snapshot.abConfig.toString())
                .putString("key_sdk_version" + settingsId, snapshot.sdkVersion);
        if (snapshot.defaultConfig != null) {
            editor.putString("key_default_config" + settingsId, snapshot.defaultConfig.toString());
        } else {
            editor.remove("key_default_config" + settingsId);
        }
        editor.apply();
    }

    /**
     * The stored snapshot of settingsId, or null when none is stored or it cannot be read.
     */
    public AbConfigSnapshot load(String settingsId) {
        String abConfig = prefs.getString("key_ab_config" + settingsId, null);
        if (TextUtils.isEmpty(abConfig)) {
            return null;
        }
        try {
            String defaultConfig = prefs.getString("key_default_config" + settingsId, null);
            return new AbConfigSnapshot(new JSONObject(abConfig),
                    TextUtils.isEmpty(defaultConfig) ? null : new JSONObject(defaultConfig),
                    prefs.getString("key_sdk_version" + settingsId, ""), true);
        } catch (JSONException e) {
            return null;
        }
    }
}
