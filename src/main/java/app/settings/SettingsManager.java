/*
 * Sets up a process-wide settings system on first use from a SettingsConfigProvider service, then
 * hands out one cached instance per settings class. getSettings calls initialize first. It then
 * sends ISettings classes to RemoteSettingsManager and ILocalSettings classes to
 * LocalSettingsManager, building each under a per-class lock. updateSettings merges values into
 * the stored snapshot, applies it to the remote cache and notifies listeners. SettingsSyncTask
 * reads and writes the static timestamps, flags and sync model kept here.
 */
package app.settings;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bytedance.news.common.settings.SettingsConfigProvider;
import com.bytedance.news.common.settings.api.annotation.ILocalSettings;
import com.bytedance.news.common.settings.api.annotation.ISettings;
import com.bytedance.news.common.settings.api.model.SettingsByteSyncModel;
import com.service.middleware.applog.ApplogService;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

import abtest.AbConfigSnapshot;
import annotations.StorageKeyAnnotation;
import callback.HeaderCallback;
import exposure.SettingsExposureManager;
import service.registry.ServiceManager;
import settings.AppContextHolder;
import settings.LocalSettingsManager;
import settings.RemoteSettingsManager;
import settings.SettingsLoader;

/**
 * {@link SettingsManager}:
 * <ul>
 * <li>{@link #getSettings(Class)} to get current/cached {@link ISettings} or {@link ILocalSettings}</li>
 * </ul>
 */
public final class SettingsManager {

    /**
     * Set only by initialize; if it is still null after initialize, initialize throws
     * IllegalStateException.
     */
    @SuppressLint("StaticFieldLeak")
    public static volatile SettingsConfig config;
    /**
     * Written last inside the locked block, so a thread that reads true also sees config.
     */
    public static volatile boolean initialized;
    public static long configuredTime;
    /**
     * Set by SettingsSyncTask after every request attempt, whether or not a response arrived.
     */
    public static long lastSyncTime;

    public final static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * The Boolean value true routes a listener's notifications through mainHandler; false calls it
     * directly on the notifying thread.
     */
    public final static ConcurrentHashMap<SettingsListener, Boolean> listeners = new ConcurrentHashMap<>();
    public final static RemoteSettingsManager settingsCache = new RemoteSettingsManager();
    public final static LocalSettingsManager localCache = new LocalSettingsManager();

    /**
     * One-shot pull task data: the sync task turns it into query parameters, clears it and sends
     * no client request for that run.
     */
    public static SettingsByteSyncModel syncModel = null;
    /**
     * Passed to applyUpdate by the sync task and cleared after its first request attempt, so only
     * the first sync passes true.
     */
    public static volatile boolean syncAllowed = true;
    /**
     * Time the last ready response was handled; a non-forced sync within minIntervalMs of it is
     * skipped.
     */
    public static long lastCheckTime = 0L;
    public static volatile boolean syncing = false;
    /**
     * Time of the last request attempt; a non-forced sync requests only when more than
     * maxIntervalMs has passed since it.
     */
    public static long lastRequestTime = 0L;

    /**
     * Get Settings，a setting can be settings or local.
     *
     * @param tClass class
     * @return settings instance
     */
    /** {@link #getSettings} under the name some callers use. */
    @NonNull
    public static <T> T obtain(Class<T> tClass) {
        return getSettings(tClass);
    }

    @NonNull
    public static <T> T getSettings(Class<T> tClass) {
        // Throws IllegalStateException when no configuration could be obtained, so every lookup
        // needs a registered SettingsConfigProvider.
        initialize();
        // A class implementing both interfaces is handled as remote settings.
        boolean isNeedCore = ISettings.class.isAssignableFrom(tClass);
        Object lock = null;
        if (isNeedCore) {
            RemoteSettingsManager cache = settingsCache;
            SettingsConfig currentConfig = config;
            ISettings settings = cache.instances.get(tClass);
            if (settings == null) {
                StorageKeyAnnotation annotation = tClass.getAnnotation(StorageKeyAnnotation.class);
                String settingsId;
                if (annotation == null) {
                    settingsId = "";
                } else {
                    settingsId = annotation.settingsId();
                }
                // initialize forces the manager's id to the empty string, so only classes with no
                // annotation or an empty declared id pass; any other id throws.
                if (!"".equals(settingsId)) {
                    throw new IllegalArgumentException("The declared id in the settings does not match the one in the manager.\uff1a"
                            + settingsId + " - ");
                }
                // 每个类一把锁，避免重复创建
                synchronized (cache.locks) {
                    // The lock map is guarded by its own monitor, so two threads asking for the
                    // same new class share one lock object.
                    if (cache.locks.containsKey(tClass)) {
                        lock = cache.locks.get(tClass);
                    }
                    if (lock == null) {
                        lock = new Object();
                        cache.locks.put(tClass, lock);
                    }
                }
                synchronized (lock) {
                    // Re-read under the class lock, because another thread may have created the
                    // instance while this one waited.
                    settings = cache.instances.get(tClass);
                    if (settings == null) {
                        settings = RemoteSettingsManager.getSettings((Class<? extends ISettings>) tClass, currentConfig);
                        cache.instances.put(tClass, settings);
                    }
                }
            } else if (cache.locks.containsKey(tClass)) {
                // Once an instance is cached, its per-class lock is no longer needed and is
                // dropped.
                cache.locks.remove(tClass);
            }
            return (T) settings;
        }
        if (!ILocalSettings.class.isAssignableFrom(tClass)) {
            throw new IllegalArgumentException("tClass must is ISettings or ILocalSettings children class");
        }
        LocalSettingsManager localManager = localCache;
        SettingsConfig currentConfig = config;
        ILocalSettings settings = localManager.instances.get(tClass);
        if (settings == null) {
            StorageKeyAnnotation annotation = tClass.getAnnotation(StorageKeyAnnotation.class);
            String settingsId;
            if (annotation == null) {
                settingsId = "";
            } else {
                settingsId = annotation.settingsId();
            }
            if (!"".equals(settingsId)) {
                throw new IllegalArgumentException("Settings id and Manager not match\uff1a" + settingsId + " - ");
            }
            synchronized (localManager.locks) {
                if (localManager.locks.containsKey(tClass)) {
                    lock = localManager.locks.get(tClass);
                }
                if (lock == null) {
                    lock = new Object();
                    localManager.locks.put(tClass, lock);
                }
            }
            synchronized (lock) {
                settings = localManager.instances.get(tClass);
                if (settings == null) {
                    // A null result is not cached, so a later call tries to create the instance
                    // again.
                    settings = LocalSettingsManager.create(tClass, currentConfig);
                    if (settings != null) {
                        localManager.instances.put(tClass, settings);
                    }
                }
            }
        } else if (localManager.locks.containsKey(tClass)) {
            localManager.locks.remove(tClass);
        }
        return (T) settings;
    }

    /**
     * Only keys already in the stored abConfig are overwritten: for example, stored {a:1,b:2} with
     * input {b:5,c:7} becomes {a:1,b:5}, and c is dropped.
     */
    public static void updateSettings(@NonNull JSONObject config) {
        initialize();
        SettingsLoader loader = SettingsLoader.getInstance(AppContextHolder.getContext());
        AbConfigSnapshot ret = loader.loadSnapshot(SettingsManager.config.data.settingsId);
        // Nothing is applied or notified when no snapshot is stored under the manager's id.
        if (ret != null) {
            final JSONObject original = ret.abConfig;
            if (original != null) {
                Iterator<String> iterator = config.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    if (original.has(key)) {
                        try {
                            original.put(key, config.opt(key));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            // Applied with false as the last argument; listeners then receive the merged snapshot.
            settingsCache.applyUpdate(ret, SettingsManager.config, false);
            notifyListeners(ret);
        }
    }

    public static void initialize() {
        // The fast path skips the lock once configured; the second check inside the lock stops two
        // threads from configuring twice.
        if (!initialized) {
            synchronized (SettingsManager.class) {
                if (!initialized) {
                    SettingsConfigProvider provider = ServiceManager.getService(SettingsConfigProvider.class);
                    // When the service or its config is missing, initialized stays false, so each
                    // call retries and then throws below.
                    SettingsConfig config = provider != null ? provider.getConfig() : null;
                    if (config != null) {
                        // Reset to empty, which is the only id getSettings accepts and the key
                        // used to load snapshots.
                        config.data.settingsId = "";
                        Context context = config.context;

                        synchronized (AppContextHolder.class) {
                            // Context 的赋值
                            if (AppContextHolder.context == null) {
                                // Keeps the application context rather than a shorter-lived one; a
                                // context that is already set is left as it is.
                                AppContextHolder.context = context instanceof Application ? context : context.getApplicationContext();
                            }
                        }

                        SettingsExposureManager sem = SettingsExposureManager.instance;
                        SettingsManager.config = config;
                        SettingsExposureManager.enabled = false;
                        SettingsExposureManager.startTime = System.currentTimeMillis();
                        ApplogService applogService = ServiceManager.getService(ApplogService.class);
                        if (applogService != null) {
                            // Runs when the applog service builds a header. It records the lazy
                            // config's id for exposure. When the version is non-empty, it also
                            // writes ab_sdk_version into the header and pushes the version to the
                            // config's AbVersionSetter.
                            applogService.registerHeaderCustomCallback(new HeaderCallback() {
                                @Override
                                public final void onCustomHeader(JSONObject header) {
                                    if (provider != null) {
                                        LazyConfig lazy = provider.getLazyConfig();
                                        if (lazy != null) {
                                            // Each step catches runtime exceptions and only prints
                                            // them, so a failure does not stop header building.
                                            try {
                                                SettingsExposureManager.getInstance(AppContextHolder.getContext()).addSettingsId(lazy.data.settingsId);
                                            } catch (RuntimeException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                    String abSdkVersion = "";
                                    try {
                                        abSdkVersion = SettingsExposureManager.getInstance(AppContextHolder.getContext()).getAbSdkVersion();
                                    } catch (RuntimeException e) {
                                        e.printStackTrace();
                                    }
                                    if (!TextUtils.isEmpty(abSdkVersion) && header != null) {
                                        // header中
                                        try {
                                            header.put("ab_sdk_version", abSdkVersion);
                                            if (provider != null && provider.getConfig() != null && provider.getConfig().data.cache != null) {
                                                provider.getConfig().data.cache.setAbSDKVersion(abSdkVersion);
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }

                            });
                        }
                        initialized = true;
                        configuredTime = System.currentTimeMillis();
                    }
                }
            }
        }
        // Checks the static field, not the local variable above; it stays null until a
        // configuration succeeds.
        if (config == null) {
            throw new IllegalStateException("SettingsManager not yet configured");
        }
    }

    public static void notifyListeners(AbConfigSnapshot snapshot) {
        for (final Map.Entry<SettingsListener, Boolean> entry : listeners.entrySet()) {
            if (entry != null) {
                if (entry.getValue()) {
                    // Posted listeners run later on the main looper; every listener receives the
                    // same snapshot object.
                    mainHandler.post(new Runnable() {
                        @Override
                        public final void run() {
                            entry.getKey().onSettingsChanged(snapshot);
                        }
                    });
                } else {
                    entry.getKey().onSettingsChanged(snapshot);
                }
            }
        }
    }

}
