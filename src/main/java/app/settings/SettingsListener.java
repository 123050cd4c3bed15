/*
 * Receives each new settings snapshot; SettingsManager picks main-thread or direct delivery.
 */
package app.settings;

import abtest.AbConfigSnapshot;

/**
 * 配置更新监听器
 */
public interface SettingsListener {
    void onSettingsChanged(AbConfigSnapshot config);
}
