package com.ss.android.service.lynx;

import android.view.View;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

/**
 * Host-side handle on one Lynx page. Call release only after onPause, since the lifecycle methods
 * are meant to run in order.
 */
public interface LynxPageView {

    /**
     * Get the Lynx view
     */
    View getView();

    /**
     * Load a URL
     */
    void loadUrl(@NotNull String url);

    /**
     * Send an event to JS
     */
    void sendEvent(@NotNull String eventName, @NotNull List<?> params);

    /**
     * Update data
     */
    void updateData(@NotNull JSONObject data);

    /**
     * Lifecycle methods
     */
    void onResume();

    void onPause();

    void release();

    /**
     * Reload the page
     */
    void reload();

    /**
     * Check if can go back
     */
    boolean canGoBack();

    /**
     * Stop loading
     */
    void stop();

    /**
     * Get custom error view
     */
    View getErrorView();

}
