/*
 * Single entry point that returns one shared settings object per class. getSettings sends
 * ISettings types to SettingsProvider and ILocalSettings types to LocalSettingsProvider, and
 * rejects any other class. The ISettings check comes first, so a class implementing both is
 * treated as remote. Each branch reads the provider's INSTANCES map without locking, then
 * re-checks under a lock and builds only on a miss, so concurrent first calls for one class
 * produce one object.
 */
package app.settings2;

import android.content.Context;

import com.bytedance.push.settings.ILocalSettings;
import com.bytedance.push.settings.ISettings;

import storage.SettingsStorageFactory;

/**
 * SettingsRegistry 设置构建器
 */
public final class SettingsRegistry {
    /**
     * storage factory
     */
    public static final SettingsStorageFactory storageFactory = new SettingsStorageFactory();

    /**
     * Static fields initialize in textual order, so storageFactory already exists when it is
     * passed here; SettingsProvider reads the same field at call time.
     */
    public static final LocalSettingsProvider localSettingsProvider = new LocalSettingsProvider(storageFactory);

    public static final SettingsProvider settingsProvider = new SettingsProvider();

    public static <T> T getSettings(Context context, Class<T> tClass) {
        if (ISettings.class.isAssignableFrom(tClass)) {
            /**
             * 远程设置
             */
            SettingsProvider provider = settingsProvider;
            ISettings settings = provider.INSTANCES.get(tClass);
            // A cache hit takes no lock; in that case the class's LOCKS entry, if any, is removed,
            // since later calls will hit the cache too.
            if (settings == null) {
                Object lock;
                // Finding or creating the lock under the LOCKS monitor makes all threads racing on
                // one class share the same lock object.
                synchronized (provider.LOCKS) {
                    if (provider.LOCKS.containsKey(tClass)) {
                        lock = provider.LOCKS.get(tClass);
                    } else {
                        lock = null;
                    }
                    if (lock == null) {
                        lock = new Object();
                        provider.LOCKS.put((Class<? extends ISettings>) tClass, lock);
                    }
                }
                synchronized (lock) {
                    // Re-check, because another thread may have built the instance while this one
                    // waited for the lock.
                    settings = provider.INSTANCES.get(tClass);
                    if (settings == null) {
                        settings = SettingsProvider.createSettings(context, (Class<? extends ISettings>) tClass);
                        // If createSettings throws, nothing is cached, and the next call tries
                        // again.
                        provider.INSTANCES.put((Class<? extends ISettings>) tClass, settings);
                    }
                }
            } else if (provider.LOCKS.containsKey(tClass)) {
                // 实例已存在时移除对应的锁对象
                provider.LOCKS.remove(tClass);
            }
            return (T) settings;
        } else if (ILocalSettings.class.isAssignableFrom(tClass)) {
            /**
             * 本地设置
             */
            LocalSettingsProvider provider = localSettingsProvider;
            ILocalSettings settings = provider.INSTANCES.get(tClass);
            if (settings == null) {
                // Local settings use one lock for the whole provider, so first-time builds of
                // different local classes run one at a time.
                synchronized (provider) {
                    settings = provider.INSTANCES.get(tClass);
                    if (settings == null) {
                        settings = provider.create(context, (Class<? extends ILocalSettings>) tClass);
                        provider.INSTANCES.put((Class<? extends ILocalSettings>) tClass, settings);
                    }
                }
            }
            return (T) settings;
        } else {
            // Only ISettings and ILocalSettings subtypes are supported; any other class is
            // rejected here.
            throw new IllegalArgumentException("tClass must be child of ISettings or ILocalSettings");
        }
    }
}
