/*
 * Holds a SharedPreferences file for settings metadata, such as the update token that
 * RemoteSettingsManager writes. The store comes from the configured KvStoreFactory when one is
 * available, and otherwise from the platform's SharedPreferences under the same file name.
 */
package settings;

import android.content.Context;
import android.content.SharedPreferences;

import abtest.KvStoreFactory;

import com.bytedance.news.common.settings.SettingsConfigProvider;

import service.registry.ServiceManager;

/**
 * Stores metadata for settings, such as configuration versions and update tokens.
 * <p>
 * Kept in its own SharedPreferences file.
 */
public final class SettingsMetaStore {

    private static final String SETTINGS_META_STORE_NAME = "__settings_meta.sp";

    /**
     * Volatile, so the double-checked creation in RemoteSettingsManager publishes a fully built
     * store.
     */
    public static volatile SettingsMetaStore instance;

    public SharedPreferences prefs;

    public SettingsMetaStore(Context context) {

        final SettingsConfigProvider provider = ServiceManager.getService(SettingsConfigProvider.class);

        if (provider != null && provider.getConfig() != null) {
            final KvStoreFactory f = provider.getConfig().data.storage;
            prefs = f == null ? null : f.createStore(context, Context.MODE_PRIVATE, SETTINGS_META_STORE_NAME);
        }

        // Covers a missing provider, config or factory, and a factory that returns null.
        if (prefs == null) {
            prefs = context.getSharedPreferences(SETTINGS_META_STORE_NAME, Context.MODE_PRIVATE);
        }
    }

    /**
     * 写入version
     */
    public final void writeVersion() {
        try {
            prefs.edit().putInt("key_prefix_version_ehi_overseas_com.ss.android.infrastructure.settings.IAppSettings", -1689826405).apply();
        } catch (Exception e) {
            e.printStackTrace();
            prefs.edit().putString("key_prefix_version_ehi_overseas_com.ss.android.infrastructure.settings.IAppSettings", String.valueOf(-1689826405)).apply();
        }
    }

}
