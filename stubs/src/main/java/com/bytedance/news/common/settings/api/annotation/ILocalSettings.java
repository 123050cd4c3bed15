// Stand-in for the settings SDK's marker of settings kept on the device only (outside SDK, not
// served): SettingsManager creates these through LocalSettingsManager.
package com.bytedance.news.common.settings.api.annotation;

public interface ILocalSettings {
}
