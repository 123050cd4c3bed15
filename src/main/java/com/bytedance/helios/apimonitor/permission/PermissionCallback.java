package com.bytedance.helios.apimonitor.permission;

/**
 * Receives the outcome of a permission check, either granted or denied.
 */
public interface PermissionCallback {
    void onGranted();

    void onDenied();

    /** The user answered a permission request that the privacy monitor followed. */
    void onUserAction();

    /** The system permission dialog came up for a followed request. */
    void onPopUpShown();
}
