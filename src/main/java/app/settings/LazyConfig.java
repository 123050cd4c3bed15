/*
 * Wraps deferred config data, whose settings id SettingsManager's header callback adds to exposure
 * tracking.
 */
package app.settings;

/**
 * 稍后配置块
 */
public final class LazyConfig {

    public final LazyConfigData data;

    public LazyConfig(LazyConfigData data) {
        this.data = data;
    }

    public static final class LazyConfigData {
        public String settingsId;
    }

    public static final class LazyConfigMarker {
    }
}
