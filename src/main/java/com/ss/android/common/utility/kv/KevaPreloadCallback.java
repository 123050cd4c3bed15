/*
 * Declares a single no-argument callback, onPreloadFinished.
 */
package com.ss.android.common.utility.kv;

public interface KevaPreloadCallback {
    void onPreloadFinished();
}
