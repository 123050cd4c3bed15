/*
 * Caches one preferences-backed config object per preferences name, here only
 * share_sdk_config.prefs, and reads string values from it.
 */
package app.share2;

import android.content.Context;
import android.content.SharedPreferences;

import com.ss.android.share.base.impl.manager.ShareSdkManager;

import java.util.HashMap;
import java.util.Map;

import share.ShareController;

public final class ShareSdkConfig {
    public static final Map<String, ShareSdkConfig> instances = new HashMap<>();
    public SharedPreferences prefs;

    /**
     * Opens private preferences from the SDK manager's context. With no context yet, prefs stays
     * null, and because getInstance caches this object, later reads return defaults unless prefs
     * is set afterwards.
     */
    public ShareSdkConfig() {
        ShareController shareController = ShareController.InstanceHolder.INSTANCE;
        this.prefs = null;
        Context context = ShareSdkManager.InstanceHolder.INSTANCE.context;
        if (context != null) {
            this.prefs = context.getSharedPreferences("share_sdk_config.prefs", 0);
        }
    }

    /**
     * Creates the instance on the first call and returns the same one afterwards; the method holds
     * the class lock, so concurrent first calls create only one.
     */
    public static synchronized ShareSdkConfig getInstance() {
        Map<String, ShareSdkConfig> map = instances;
        ShareSdkConfig shareSdkConfig = map.get("share_sdk_config.prefs");
        if (shareSdkConfig == null) {
            synchronized (ShareSdkConfig.class) {
                shareSdkConfig = map.get("share_sdk_config.prefs");
                if (shareSdkConfig == null) {
                    shareSdkConfig = new ShareSdkConfig();
                    map.put("share_sdk_config.prefs", shareSdkConfig);
                }
            }
        }
        return shareSdkConfig;
    }

    /**
     * Returns the given default when no preferences were opened.
     */
    public final String getString(String str, String str2) {
        SharedPreferences sharedPreferences = this.prefs;
        if (sharedPreferences != null) {
            return sharedPreferences.getString(str, str2);
        }
        return str2;
    }
}
