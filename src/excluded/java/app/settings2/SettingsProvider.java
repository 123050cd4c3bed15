/*
 * Builds remote settings objects by reflection. createSettings reads storageKey and
 * supportMultiProcess from T's SettingsConfig and gets storage from SettingsRegistry's shared
 * factory. buildSettings then creates the class named after T plus "$$SettingImpl" through its
 * single SettingsStorage constructor and calls updateSettings(context, null) before returning it.
 * The two maps are state for SettingsRegistry: INSTANCES caches one object per class and LOCKS
 * holds per-class monitor objects; neither is used in this class.
 */
package app.settings2;

import android.content.Context;

import annotation.SettingsConfig;

import com.bytedance.push.settings.ISettings;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ConcurrentHashMap;

import storage.SettingsStorage;
import storage.SettingsStorageFactory;

/**
 * 远程设置生命周期管控
 */
public final class SettingsProvider {
    public final ConcurrentHashMap<Class<? extends ISettings>, ISettings> INSTANCES = new ConcurrentHashMap<>();

    /**
     * Per-class monitors, so building one settings class does not block building another; the
     * registry creates them on demand.
     */
    public final ConcurrentHashMap<Class<? extends ISettings>, Object> LOCKS = new ConcurrentHashMap<>();

    public static <T extends ISettings> T createSettings(Context context, Class<T> tClass) {
        final SettingsStorageFactory settingsStorageFactory = SettingsRegistry.storageFactory;
        ReflectiveOperationException cause;
        try {
            SettingsConfig settings = tClass.getAnnotation(SettingsConfig.class);
            if (settings != null) {
                String settingsName = settings.storageKey();
                boolean supportMultiProcess = settings.supportMultiProcess();
                return (T) buildSettings(context, tClass, settingsStorageFactory.getStorage(context, settingsName, supportMultiProcess));
            }
            // A null cause here means only that the annotation was missing; each reflective catch
            // sets cause, so the exception thrown below carries it.
            cause = null;
        } catch (ClassNotFoundException e) {
            cause = e;
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            cause = e;
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            cause = e;
            e.printStackTrace();
        } catch (InstantiationException e) {
            cause = e;
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            cause = e;
            e.printStackTrace();
        }
        if (cause != null) {
            throw new IllegalStateException("get settings instance error，please check warning log", cause);
        } else throw new IllegalStateException("get settings instance error，please check warning log");
    }

    /**
     * The declared reflective exceptions are caught and converted by createSettings.
     */
    public static <T extends ISettings> ISettings buildSettings(Context context, Class<T> tClass, SettingsStorage settingManager) throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        Class<?> clazz = Class.forName(tClass.getName() + "$$SettingImpl", true, tClass.getClassLoader());
        Constructor<?> constructor = clazz.getConstructor(SettingsStorage.class);
        ISettings result = (ISettings) constructor.newInstance(settingManager);
        // Each new instance is updated once, before it is returned and cached.
        result.updateSettings(context, null);
        return result;
    }
}
