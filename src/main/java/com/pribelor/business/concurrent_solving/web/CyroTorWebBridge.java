/*
 * Declares the native calls a hosted web page relies on, covering page control, sharing, user
 * feedback, progress and logging. It also has a permission check that answers whether a named
 * service method may run with given parameters.
 */
package com.pribelor.business.concurrent_solving.web;

import app.cyrotor.action.CyroTorFeedbackUpdate;

import org.jetbrains.annotations.NotNull;

public interface CyroTorWebBridge {
    void closePage();
    
    void copyToClipboard(@NotNull final String text);
    
    void shareContent();
    
    void logEvent(@NotNull final String action);
    
    void saveProgress(@NotNull final CyroTorFeedbackUpdate update);
    
    /**
     * None of these parameters is marked non-null, so implementations must cope with a missing
     * image, id or size.
     */
    void shareScreenshot(final String image, final Long questionId, final Integer width, final Integer height);
    
    void reloadPage(@NotNull final String type, final String jsonData);
    
    boolean checkPermission(@NotNull final String service, @NotNull final String method, @NotNull final String params);
    
    void showToast(final String message);
    
    void setProgress(final float progress);
    
    void openUrl(@NotNull final String url);
}
