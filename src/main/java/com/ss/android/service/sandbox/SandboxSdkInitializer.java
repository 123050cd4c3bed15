package com.ss.android.service.sandbox;

/**
 * SandboxSdkInitializer - 沙盒 SDK 初始化接口
 */
public interface SandboxSdkInitializer {
    /**
     * SandboxServiceProxy implements this and forwards the call to a located implementation.
     */
    void initSandboxSDK();
}
