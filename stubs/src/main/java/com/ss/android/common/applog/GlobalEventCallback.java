// Stand-in for the AppLog analytics SDK's listener of every event it is given (not served): told of
// each event as the SDK takes it.
package com.ss.android.common.applog;

public interface GlobalEventCallback {
    void onEvent(String category, String tag, String label, long value, long extValue, boolean instantOnly,
                 String paramsJson);
}
