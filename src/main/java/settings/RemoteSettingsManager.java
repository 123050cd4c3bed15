/*
 * Creates settings objects for ISettings interfaces and refreshes them when a new A/B snapshot
 * arrives. getSettings reads the storage key from a StorageKeyAnnotation and picks a PrefStore for
 * it. It then builds the object by reflection from a generated "$$Impl" class, or through
 * SettingsServiceFactory with reflection as the fallback. applyUpdate pushes a snapshot into each
 * instance in the instances map, records the snapshot's token in SettingsMetaStore, then hands off
 * to SettingsLoader.
 */
package settings;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import abtest.AbConfigSnapshot;
import abtest.PrefStore;
import abtest.PrefStoreProvider;

import app.settings.SettingsConfig;
import app.settings.SettingsServiceFactory;

import com.bytedance.news.common.settings.api.annotation.ISettings;
import com.bytedance.services.apm.api.IEnsure;

import annotations.StorageKeyAnnotation;

import exposure.SettingsExposureManager;

import service.registry.ServiceManager;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Central manager for settings objects.
 * <p>
 * Responsible for instantiating settings classes and updating them when ABTest snapshots change.
 */
public final class RemoteSettingsManager {

    /**
     * These are the instances that applyUpdate refreshes; getSettings is static and does not add
     * to this map.
     */
    public final ConcurrentHashMap<Class<?>, ISettings> instances = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<Class<?>, Object> locks = new ConcurrentHashMap<>();


    /**
     * 获取实例
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public static <T extends ISettings> T getSettings(Class<T> settingsClazz,SettingsConfig config) {

        Exception ex = null;

        // config.data must be non-null, because this runs before any exception handling.
        final PrefStoreProvider storeProvider = config.data.provider;

        try {

            StorageKeyAnnotation annotation = settingsClazz.getAnnotation(StorageKeyAnnotation.class);

            // Without the annotation, no branch returns, and the method ends in an
            // IllegalStateException with no cause.
            if (annotation != null) {

                boolean pendingFlag = false;
                try {
                    // A runtime failure while reading the flag only prints a trace, and the flag
                    // is treated as false.
                    pendingFlag = SettingsExposureManager.pendingSettingExposure;
                } catch (RuntimeException e) {

                    e.printStackTrace();
                }

                final String spName = annotation.storageKey();

                // A set exposure flag is reset to false once any annotated settings class is
                // requested.
                if (pendingFlag) {
                    try {
                        SettingsExposureManager.pendingSettingExposure = false;
                    } catch (RuntimeException e) {

                        e.printStackTrace();
                    }
                }

                // When this flag is true, reflection is used directly and SettingsServiceFactory
                // is never consulted.
                if (config.data.flag) {
                    return (T) instantiate(settingsClazz, storeProvider.getStore(spName));
                }
                else {
                    final PrefStore editor = storeProvider.getStore(spName);
                    T service = (T) SettingsServiceFactory.createService(settingsClazz.getName(), editor);
                    // If the factory returns null, the code falls back to reflection with the same
                    // store.
                    if (service!=null) {
                        ((ISettings) service).updateSettings(null);
                        return service;
                    }
                    else{return (T) instantiate(settingsClazz, editor);}
                }
            }
        } catch (ClassNotFoundException e) {
            ex = e;
            e.printStackTrace();
            // Each reflection failure is printed and reported to IEnsure when that service is
            // registered, then becomes the cause of the IllegalStateException below.
            IEnsure ensure = ServiceManager.getService(IEnsure.class);
            if (ensure != null) {
                ensure.ensureNotReachHere(e, "Failed to obtain the settings instance，ClassNotFoundException");
            }
        } catch (NoSuchMethodException e) {
            ex = e;
            e.printStackTrace();
            IEnsure ensure = ServiceManager.getService(IEnsure.class);
            if (ensure != null) {
                ensure.ensureNotReachHere(e, "Failed to obtain the settings instance，NoSuchMethodException");
            }
        } catch (IllegalAccessException e) {
            ex = e;
            e.printStackTrace();
            IEnsure ensure = ServiceManager.getService(IEnsure.class);
            if (ensure != null) {
                ensure.ensureNotReachHere(e, "Failed to obtain the settings instance，IllegalAccessException");
            }
        } catch (InstantiationException e) {
            ex = e;
            e.printStackTrace();
            IEnsure ensure = ServiceManager.getService(IEnsure.class);
            if (ensure != null) {
                ensure.ensureNotReachHere(e, "Failed to obtain the settings instance，InstantiationException");
            }
        } catch (InvocationTargetException e) {
            ex = e;
            e.printStackTrace();
            IEnsure ensure = ServiceManager.getService(IEnsure.class);
            if (ensure != null) {
                ensure.ensureNotReachHere(e, "Failed to obtain the settings instance，InvocationTargetException");
            }
        }
        // Reached only after a caught failure or a missing annotation, and ex tells the two cases
        // apart.
        if (ex != null) {
            throw new IllegalStateException("Failed to obtain the settings instance", ex);
        }
        throw new IllegalStateException("Failed to obtain the settings instance");
    }


    /**
     * 应用传入的更新（A/B 测试配置）。
     * <p>
     * 线程说明：会加锁（避免并发更新）。它通过遍历配置实例并调用各自的更新钩子来进行更新。
     */
    public final synchronized void applyUpdate(
            @NonNull AbConfigSnapshot abConfig,
            @NonNull SettingsConfig config,
            boolean isLaunchSync) {
        // Every stored instance gets the new snapshot before the token is written, so settings
        // stay updated even if a later step throws.
        for (ISettings instance : instances.values()) {
            instance.updateSettings(abConfig);
        }
        final Context context = AppContextHolder.getContext();
        // Double-checked locking on the volatile SettingsMetaStore.instance builds the store only
        // once.
        if (SettingsMetaStore.instance == null) {
            synchronized (SettingsMetaStore.class) {
                if (SettingsMetaStore.instance == null) {
                    SettingsMetaStore.instance = new SettingsMetaStore(context);
                }
            }
        }
        final SettingsMetaStore metaStore = SettingsMetaStore.instance;
        final String updateToken = abConfig.sdkVersion;
        final String configName = config.data.name;
        // An empty config name uses the plain key, while a name such as "main" gives
        // "key_latest_update_token_main", so each named config keeps its own token.
        metaStore.prefs.edit().putString(TextUtils.isEmpty(configName) ? "key_latest_update_token" : "key_latest_update_token_" + configName, updateToken)
                .apply();
        SettingsLoader.getInstance(context).load(abConfig, config, isLaunchSync);
    }

    @SuppressWarnings("unchecked")
    public static <T extends ISettings> ISettings instantiate(Class<T> settingsClazz, PrefStore editor)
            throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException,
            InstantiationException, InvocationTargetException {
        // Loads the class named after the interface plus "$$Impl", so a.Foo becomes a.Foo$$Impl,
        // using the interface's class loader and running static initialization.
        Class<? extends T> cls = (Class<? extends T>) Class.forName(settingsClazz.getName()
                + "$$Impl", true, settingsClazz.getClassLoader());
        // The class needs a public constructor that takes a PrefStore; otherwise
        // NoSuchMethodException reaches the caller.
        final Constructor<? extends T> declaredConstructor = cls
                .getConstructor(PrefStore.class);
        ISettings result = declaredConstructor
                .newInstance(editor);
        // As in the factory path, each new object gets one update with a null snapshot before it
        // is returned.
        result.updateSettings(null);
        return result;
    }


}
