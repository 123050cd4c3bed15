package com.ss.android.components_impl.admob_impl.internal;

import androidx.fragment.app.o_2;

import ads.AdListener;
import ads.AdRequest;
import app.callbacks2.TaskCallback;

import com.ss.android.common.utility.context.BaseApplication;

import org.jetbrains.annotations.NotNull;

public interface AdProvider {
    void init(@NotNull BaseApplication baseApplication);

    void invalidateAdCache(int type);

    boolean isAdReady(@NotNull AdRequest adRequest);

    boolean isInitialized();

    void loadAd(@NotNull AdRequest adRequest);

    void setListener(@NotNull AdListener adListener);

    void showAd(@NotNull o_2 host, @NotNull AdRequest adRequest, TaskCallback taskCallback);
}
