/*
 * Maps one full interface name to its generated implementation built over the given PrefStore; any
 * other name yields null.
 */
package app.settings;

import com.ss.android.infrastructure.settings.IAppSettings$$Impl;

import abtest.PrefStore;

public final class SettingsServiceFactory {

    public static IAppSettings$$Impl createService(String simpleName, PrefStore localStorage) {
        if ("com.ss.android.infrastructure.settings.IAppSettings".equals(simpleName)) {
            return new IAppSettings$$Impl(localStorage);
        }
        return null;
    }
}
