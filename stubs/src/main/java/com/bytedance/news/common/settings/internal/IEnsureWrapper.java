// Stand-in for the settings SDK's IEnsureWrapper (outside SDK, not served by any registry): the
// reporter the generated settings classes use; with no APM installed it writes each report to the
// log.
package com.bytedance.news.common.settings.internal;

import android.util.Log;

import com.bytedance.services.apm.api.IEnsure;

import java.util.Map;

public final class IEnsureWrapper implements IEnsure {
    private static final String TAG = "SettingsEnsure";
    private static final IEnsureWrapper INSTANCE = new IEnsureWrapper();

    private IEnsureWrapper() {
    }

    public static IEnsure getInstance() {
        return INSTANCE;
    }

    @Override
    public void ensureNotReachHere(String message) {
        Log.w(TAG, message);
    }

    @Override
    public void ensureNotReachHere(Throwable throwable, String message) {
        Log.w(TAG, message, throwable);
    }

    @Override
    public void ensureNotReachHere(String message, Map<String, String> data) {
        Log.w(TAG, message + " " + data);
    }
}
