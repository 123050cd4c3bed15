/*
 * Declares an ad backend's operations: setup with the application, an initialized check, and
 * loading, readiness checks and showing of ads described by an AdConfig. It also covers cache
 * invalidation by an integer type and a listener taken from an AdInitConfig.
 */
package com.ss.android.components_impl.admob_impl.internal;

import androidx.fragment.app.FragmentActivity;

import ads.AdConfig;
import ads.AdInitConfig;
import app.callbacks2.CompleteListener;
import app.callbacks2.TaskCallback;

import com.ss.android.common.utility.context.BaseApplication;

import org.jetbrains.annotations.NotNull;

public interface AdProvider {
    void init(@NotNull BaseApplication baseApplication);

    void invalidateAdCache(int type);

    boolean isAdReady(@NotNull AdConfig adRequest);

    boolean isInitialized();

    void loadAd(@NotNull AdConfig adRequest, CompleteListener callback);

    void setListener(@NotNull AdInitConfig adListener);

    void showAd(@NotNull FragmentActivity host, @NotNull AdConfig adRequest, TaskCallback taskCallback);
}
