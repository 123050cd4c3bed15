package app.settings2;

/**
 * Creates an instance for a class; SettingsCache calls it on a miss and caches any non-null
 * result.
 */
public interface SettingsFactory {
    <T> T create(Class<T> clazz);
}
