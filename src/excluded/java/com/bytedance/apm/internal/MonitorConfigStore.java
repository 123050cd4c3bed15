/*
 * Lazy singleton for the monitor_config preferences; the holder class opens them on first access,
 * so NetApi.context must already be set.
 */
package com.bytedance.apm.internal;

import android.content.SharedPreferences;

import apm.NetApi;

import storage.PrefsHelper;

public final class MonitorConfigStore {
    public final SharedPreferences preferences = PrefsHelper.getPreferences(NetApi.context, "monitor_config");

    public static final class SingletonHolder {
        public static final MonitorConfigStore INSTANCE = new MonitorConfigStore();
    }
}
