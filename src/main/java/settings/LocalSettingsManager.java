package settings;

import com.bytedance.news.common.settings.api.annotation.ILocalSettings;

import java.util.concurrent.ConcurrentHashMap;

import abtest.PrefStore;
import app.settings.SettingsConfig;

/**
 * The settings kept on the device only: one instance per settings class, built from its generated
 * "$$Impl" class over the store that the config's provider gives for the class.
 */
public final class LocalSettingsManager {
    public final ConcurrentHashMap<Class<?>, ILocalSettings> instances = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<Class<?>, Object> locks = new ConcurrentHashMap<>();

    /** Null when the class has no generated implementation or it cannot be built. */
    public static ILocalSettings create(Class<?> tClass, SettingsConfig config) {
        try {
            Class<?> impl = Class.forName(tClass.getName() + "$$Impl", true, tClass.getClassLoader());
            PrefStore store = config.data.provider == null ? null : config.data.provider.getStore(tClass.getName());
            return (ILocalSettings) impl.getConstructor(PrefStore.class).newInstance(store);
        } catch (ReflectiveOperationException | ClassCastException e) {
            return null;
        }
    }
}
