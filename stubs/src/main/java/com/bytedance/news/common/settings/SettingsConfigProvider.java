// Stand-in for the settings SDK's config provider (outside SDK, not served): the app registers one
// with ServiceManager, and SettingsManager reads the settings config and the lazy config from it.
package com.bytedance.news.common.settings;

import app.settings.LazyConfig;
import app.settings.SettingsConfig;

public interface SettingsConfigProvider {
    SettingsConfig getConfig();

    LazyConfig getLazyConfig();
}
