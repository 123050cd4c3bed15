/*
 * Lazily builds and hands out one shared object per app component, typed as its contract
 * interface. getInstance creates the single AppServices, and each getter fills its own public
 * static volatile field on first call using double-checked locking, then returns that same object
 * afterwards. getStatus is the one getter with dependencies: it reads two flags from the
 * ConfigManager, reports one through the private JsonReporter, and only then builds the
 * CryptoHelper from both. Because the fields are public and static, a value already present when a
 * getter runs is returned as is.
 */
package app.services;

import components.AbilityConfig;
import components.CacheStore;
import components.ConfigManager;
import components.CryptoHelper;
import components.DebugLogger;
import components.EventStorage;
import components.JsonReporter;
import components.SessionManager;

import contracts.AppContext;
import contracts.CacheStoreApi;
import contracts.CryptoProvider;
import contracts.EventStorageApi;
import contracts.LogSink;
import contracts.NetworkApi;
import contracts.SessionApi;

import logging.NoopLogger;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public final class AppServices implements AppServicesApi {

    /**
     * Each field starts null and is written by its getter; volatile makes a fully built object
     * visible to threads that skip the lock on the fast path.
     */
    public static volatile ConfigManager networkConfig;
    public static volatile AbilityConfig deviceInfo;
    public static volatile CacheStore cacheStore;
    public static volatile EventStorage eventStorage;
    public static volatile SessionManager sessionManager;
    public static volatile DebugLogger trackingConfig;
    public static volatile CryptoHelper statusHolder;
    public static volatile JsonReporter reporter;
    public static volatile AppServices instance;

    public static final NoopLogger noopLogger = NoopLogger.INSTANCE;

    /**
     * Double-checked locking on the class object: the outer check avoids locking once the instance
     * exists, and the inner check stops two racing threads from both constructing it.
     */
    public static AppServicesApi getInstance() {
        if (instance == null) {
            synchronized (AppServices.class) {
                if (instance == null) {
                    instance = new AppServices();
                }
            }
        }
        return instance;
    }

    @NotNull
    @Override
    public NetworkApi getNetworkConfig() {
        // Same double-checked pattern as getInstance, but locking on this instance; every getter
        // below repeats it for its own field.
        if (AppServices.networkConfig == null) {
            synchronized (this) {
                if (AppServices.networkConfig == null) {
                    AppServices.networkConfig = new ConfigManager();
                }
            }
        }
        return AppServices.networkConfig;
    }

    @NotNull
    @Override
    public AppContext getDeviceInfo() {

        if (AppServices.deviceInfo == null) {
            synchronized (this) {
                if (AppServices.deviceInfo == null) {
                    AppServices.deviceInfo = new AbilityConfig();
                }
            }
        }
        return AppServices.deviceInfo;
    }

    @NotNull
    @Override
    public CacheStoreApi getCacheStore() {
        if (AppServices.cacheStore == null) {
            synchronized (this) {
                if (AppServices.cacheStore == null) {
                    AppServices.cacheStore = new CacheStore();
                }
            }
        }
        return AppServices.cacheStore;
    }

    @NotNull
    @Override
    public EventStorageApi getEventStorage() {
        if (AppServices.eventStorage == null) {
            synchronized (this) {
                if (AppServices.eventStorage == null) {
                    AppServices.eventStorage = new EventStorage();
                }
            }
        }
        return AppServices.eventStorage;
    }

    @NotNull
    @Override
    public LogSink getTrackingConfig() {
        if (AppServices.trackingConfig == null) {
            synchronized (this) {
                if (AppServices.trackingConfig == null) {
                    AppServices.trackingConfig = new DebugLogger();
                }
            }
        }
        return AppServices.trackingConfig;
    }

    @NotNull
    @Override
    public SessionApi getSessionManager() {
        if (AppServices.sessionManager == null) {
            synchronized (this) {
                if (AppServices.sessionManager == null) {
                    AppServices.sessionManager = new SessionManager();
                }
            }
        }
        return AppServices.sessionManager;
    }

    @NotNull
    @Override
    public CryptoProvider getStatus() {
        if (AppServices.statusHolder == null) {
            synchronized (this) {
                if (AppServices.statusHolder == null) {
                    // Runs while holding this monitor; getNetworkConfig may lock the same object
                    // again, which Java's reentrant monitors allow. The cast holds because the
                    // field behind getNetworkConfig is declared as ConfigManager.
                    boolean sndbox = ((ConfigManager) AppServices.getInstance().getNetworkConfig()).getEventDetectSettings().isEnabled();
                    boolean snd = ((ConfigManager) AppServices.getInstance().getNetworkConfig()).getEventDetectSettings().isSndEnabled();

                    JSONObject json = new JSONObject();
                    // JSONObject.put declares a checked exception; if it is thrown, the object is
                    // still reported, just without the is_enable key.
                    try {
                        json.put("is_enable", sndbox);
                    } catch (Exception e) {
                       // ignore
                    }
                    ((AppServices) AppServices.getInstance()).getReporter().report(json);
                    // Assigned after the report, so the report goes out only on the call that
                    // creates the helper, and an exception while reporting leaves the field null
                    // for the next call to retry.
                    AppServices.statusHolder = new CryptoHelper(sndbox, snd);
                }
            }
        }
        return AppServices.statusHolder;
    }


    @NotNull
    private JsonReporter getReporter() {

        // Private because AppServicesApi does not expose it; getStatus reaches it by casting
        // getInstance() back to AppServices.
        if (AppServices.reporter == null) {
            synchronized (this) {
                if (AppServices.reporter == null) {
                    AppServices.reporter = new JsonReporter();
                }
            }
        }
        return AppServices.reporter;
    }
}
