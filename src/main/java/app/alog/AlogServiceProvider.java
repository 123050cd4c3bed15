/*
 * Holds one shared instance, built at class initialisation, that forwards each AlogService call to
 * the implementation returned by ServiceLocator.loadFirst.
 */
package app.alog;

import app.servicelocator.ServiceLocator;

import org.jetbrains.annotations.NotNull;

public final class AlogServiceProvider implements AlogService {
    @NotNull
    public static final AlogServiceProvider instance;

    public final AlogService service;

    public AlogServiceProvider() {
        this.service = ServiceLocator.loadFirst(AlogService.class, "com/ss/android/service/alog/IALogService");
    }

    @Override
    public boolean isDebugAndUnInit() {
        // There is no null check here, so a null service from loadFirst surfaces as a
        // NullPointerException on this call.
        return this.service.isDebugAndUnInit();
    }

    static {
        AlogServiceProvider provider = new AlogServiceProvider();
        instance = provider;
    }
}
