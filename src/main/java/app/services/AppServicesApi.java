package app.services;

import contracts.AppContext;
import contracts.CacheStoreApi;
import contracts.CryptoProvider;
import contracts.EventStorageApi;
import contracts.LogSink;
import contracts.NetworkApi;
import contracts.SessionApi;

import org.jetbrains.annotations.NotNull;

/** The IAP services that AppServices creates once each and hands out. */
public interface AppServicesApi {
    @NotNull NetworkApi getNetworkConfig();

    @NotNull AppContext getDeviceInfo();

    @NotNull CacheStoreApi getCacheStore();

    @NotNull EventStorageApi getEventStorage();

    @NotNull LogSink getTrackingConfig();

    @NotNull SessionApi getSessionManager();

    @NotNull CryptoProvider getStatus();
}
