/*
 * Singleton that forwards SDK initialization to the first SandboxSdkInitializer implementation
 * found through ServiceLocator.
 */
package com.ss.android.service.sandbox;

import app.servicelocator.ServiceLocator;

import org.jetbrains.annotations.NotNull;

/**
 * SandboxServiceProxy - 沙盒服务代理单例，将调用委派给加载到的 SandboxSdkInitializer 实现
 */
public final class SandboxServiceProxy implements SandboxSdkInitializer {
    @NotNull
    public static final SandboxServiceProxy instance = new SandboxServiceProxy();
    /**
     * Resolved once, when the singleton is constructed. initSandboxSDK dereferences it directly,
     * so calls need loadFirst to have returned an implementation.
     */
    public final SandboxSdkInitializer delegate =
            ServiceLocator.loadFirst(SandboxSdkInitializer.class, "com/ss/android/service/sandbox/ISandboxService");

    @Override
    public final void initSandboxSDK() {
        this.delegate.initSandboxSDK();
    }
}
