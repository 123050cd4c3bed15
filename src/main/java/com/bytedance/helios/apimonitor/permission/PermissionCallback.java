package com.bytedance.helios.apimonitor.permission;

/**
 * Receives the outcome of a permission check, either granted or denied.
 */
public interface PermissionCallback {
    void onGranted();

    void onDenied();
}
