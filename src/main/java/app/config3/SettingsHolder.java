/*
 * Abstract supplier of the current non-null HeliosSettings, plus a listener interface for being
 * handed new settings.
 */
package app.config3;

import org.jetbrains.annotations.NotNull;

public abstract class SettingsHolder {
    @NotNull
    public abstract HeliosSettings getSettings();

    public interface SettingsListener {
        void onNewSettings(@NotNull HeliosSettings settings);
    }
}
