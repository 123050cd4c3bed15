/*
 * Builds local settings objects by reflection. For a class T it loads the class named after T plus
 * "$$SettingImpl" from T's class loader and calls its (Context, SettingsStorage) constructor. The
 * storage comes from the factory, looked up by the storageKey and supportMultiProcess values of
 * T's SettingsConfig annotation. INSTANCES is a per-class cache that create never touches;
 * SettingsRegistry reads and fills it.
 */
package app.settings2;

import android.content.Context;

import annotation.SettingsConfig;

import com.bytedance.push.settings.ILocalSettings;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ConcurrentHashMap;

import storage.SettingsStorage;
import storage.SettingsStorageFactory;

/**
 * 本地设置生命周期管控
 */
public final class LocalSettingsProvider {
    public final SettingsStorageFactory factory;

    public LocalSettingsProvider(SettingsStorageFactory factory) {
        this.factory = factory;
    }

    public final ConcurrentHashMap<Class<? extends ILocalSettings>, ILocalSettings> INSTANCES = new ConcurrentHashMap<>();

    public final <T extends ILocalSettings> T create(Context context, Class<T> tClass) {
        SettingsStorageFactory settingsStorageFactory = factory;
        try {
            Class<?> clazz = Class.forName(tClass.getName() + "$$SettingImpl", true, tClass.getClassLoader());
            Constructor<?> constructor = clazz.getConstructor(Context.class, SettingsStorage.class);
            SettingsConfig settings = tClass.getAnnotation(SettingsConfig.class);
            // Without a SettingsConfig annotation nothing is built, and control falls through to
            // the IllegalStateException below.
            if (settings != null) {
                final String settingsName = settings.storageKey();
                boolean supportMultiProcess = settings.supportMultiProcess();
                return (T) constructor.newInstance(context, settingsStorageFactory.getStorage(context, settingsName, supportMultiProcess));
            }
        } catch (ClassNotFoundException e) {
            // Every reflective failure is printed and then ends in the same IllegalStateException,
            // which does not carry the original exception as its cause.
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        throw new IllegalStateException("get settings instance error，please check warning log");
    }
}
