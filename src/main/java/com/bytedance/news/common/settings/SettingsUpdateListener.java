/*
 * Single-method callback that receives a SettingsData object through onSettingsUpdate.
 */
package com.bytedance.news.common.settings;

import internal.sdk.news.settings.core.model.SettingsData;

public interface SettingsUpdateListener {
    void onSettingsUpdate(SettingsData settingsData);
}
