package app.settings;

import android.content.Context;

import java.util.concurrent.Executor;

import abtest.AbVersionSetter;
import abtest.HasRequest;
import abtest.KvStoreFactory;
import abtest.PrefStoreProvider;

/**
 * 设置配置块
 */
public final class SettingsConfig {

    public final ConfigData data;
    public final Context context;
    public final HasRequest client;

    public SettingsConfig(Context context, HasRequest client, ConfigData data) {
        this.context = context;
        this.client = client;
        this.data = data;
    }

    public static final class ConfigData {
        /**
         * 绑定id
         */
        public String settingsId;
        /**
         * A non-forced sync is skipped until more than minIntervalMs has passed since the last
         * check. It only requests once more than maxIntervalMs has passed since the last request.
         */
        public long minIntervalMs;
        public long maxIntervalMs;
        public KvStoreFactory storage;
        public Executor executor;
        /**
         * When false, SettingsSyncTask returns before any request, even a forced one.
         */
        public boolean enableSync = true;
        public boolean enableLocal = true;
        public PrefStoreProvider provider;
        public AbVersionSetter cache;
        /**
         * Set: settings classes are always built from their generated class; else the service
         * factory is asked first.
         */
        public boolean flag;
        /** The config's name; the latest update token is kept under a key with it. */
        public String name;
    }

    public static final class ConfigBuilder {
        public Context context;
        public HasRequest client;
        /**
         * Both intervals start at -1 here, while ConfigData leaves them at 0.
         */
        public long minIntervalMs = -1L;
        public long maxIntervalMs = -1L;
        public KvStoreFactory storage;
        public Executor executor;
        public boolean enableSync = true;
        public boolean enableLocal = true;
        public PrefStoreProvider provider;
        public AbVersionSetter cache;
    }

}
