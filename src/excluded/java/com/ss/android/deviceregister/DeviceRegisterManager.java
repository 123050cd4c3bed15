/*
 * Static entry point for device registration: setters store app identity, hosts, headers, monitors
 * and listeners in AppSettings, DeviceRegisterConfig and BaseRegisterCore, and a(Context, boolean)
 * builds the single instance once. The constructor first checks whether the app data was restored
 * onto another device and, if so, wipes the stored identifiers; it then starts a RegisterCore and
 * submits a LaunchTask. Getters read the device id, client udid and install id from that core and
 * return an empty string while no instance exists. The one-time purge a(Context, String) must run
 * before init and throws once init has run.
 */
package com.ss.android.deviceregister;

import android.accounts.Account;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.common.utility.Logger;
import com.ss.android.common.AppContext;
import com.ss.android.common.applog.NetUtil;
import com.ss.android.deviceregister.base.ICustomMonitor;
import com.ss.android.deviceregister.core.DeviceRegisterConfig;
import com.ss.android.deviceregister.core.cache.IDeviceRegisterParameter;

import base.text.TextHelper;

import sdk.common.util.thread.pool.TaskRunner;
import sdk.device.core.log.net.account.ViewUtils;
import sdk.device.core.register.BaseParamsProvider;
import sdk.device.core.register.ComponentStates;
import sdk.device.core.register.DeviceParamsProvider;
import sdk.device.core.register.ParameterProvider;
import sdk.device.core.register.service.BaseRegisterCore;
import sdk.device.core.register.service.LaunchFlags;
import sdk.device.core.register.service.LaunchTask;
import sdk.device.core.register.service.RegisterCore;
import sdk.device.core.register.settings.AppSettings;
import sdk.device.core.register.settings.ContextInitializer;
import sdk.device.core.register.settings.PrefConfig;
import sdk.device.core.register.state.StateStore;

import java.util.Map;
import java.util.UUID;

public class DeviceRegisterManager {
    /**
     * Application context stored by a(Context, boolean) before the constructor runs; the
     * constructor dereferences it, so it must be set first.
     */
    public static Context appContext;
    /**
     * Only ever set to true, when init receives an Activity; the constructor copies it once into
     * DeviceRegisterConfig.fromActivity.
     */
    public static boolean fromActivity;
    /**
     * Created at most once under double-checked locking on the class; volatile so other threads
     * see a fully built instance.
     */
    public static volatile DeviceRegisterManager instance;
    /**
     * Set right after the instance exists; a(Context, String) throws once this is true.
     */
    public static volatile boolean initialized;
    /**
     * Guards the lazy creation of sessionUuid in d().
     */
    public static final Object lock = new Object();
    public static volatile String sessionTag = "";
    /**
     * Lazily generated by d() and reused for the rest of the process.
     */
    public static String sessionUuid;
    public static volatile boolean startupFlag;
    /**
     * Holds the identifiers that the static getters read; built and started in the constructor.
     */
    public final RegisterCore core;

    /**
     * Callbacks registered through a(OnDeviceConfigUpdateListener) and kept by BaseRegisterCore.
     */
    public interface OnDeviceConfigUpdateListener {
        void onDeviceRegistrationInfoChanged(String deviceId, String installId);

        void onDidLoadLocally(boolean success);

        void onRemoteConfigUpdate(boolean success, boolean changed);
    }

    @Deprecated
    public static void g() {
    }

    /**
     * Clears one stored key, then reloads the core so it drops the value; instance is dereferenced
     * without a null check, so init must have run.
     */
    public static void b(Context context, String key) {
        IDeviceRegisterParameter parameter = ParameterProvider.getParameter(context);
        if (parameter instanceof DeviceParamsProvider) {
            ((DeviceParamsProvider) parameter).clear(key);
        }
        if (instance.core != null) {
            instance.core.reload();
        }
    }

    public static void c(String uuid) {
        AppSettings.uuid = uuid;
    }

    public static boolean b(Context context) {
        return ParameterProvider.isReady(context);
    }

    public static void a(Context context, Account account) {
        // Reads the current provider field directly rather than calling getParameter, so no
        // provider is created here.
        IDeviceRegisterParameter parameter = ParameterProvider.parameter;
        // A DeviceParamsProvider takes the account at once; otherwise the account is parked on
        // ParameterProvider.account. ViewUtils always receives it.
        if (parameter instanceof DeviceParamsProvider) {
            ((DeviceParamsProvider) parameter).setAccount(account);
        } else {
            ParameterProvider.account = account;
        }
        ViewUtils.account = account;
    }

    public static void b(String channel) {
        AppSettings.channel = channel;
    }

    public static void a(AppContext appContext) {
        AppSettings.appContext = appContext;
        // The same AppContext goes to both AppSettings and NetUtil.
        NetUtil.setAppContext(appContext);
    }

    public static void a(String appName) {
        AppSettings.appName = appName;
    }

    public static void a(boolean z) {
        DeviceRegisterConfig.enabled = z;
    }

    public static void a(int appId) {
        AppSettings.appId = appId;
    }

    public static void a(String[] hosts) {
        // Hosts are replaced only by a non-empty array whose first entry is non-empty; null, an
        // empty array or a first entry of "" keeps the previous hosts.
        if (hosts != null && hosts.length > 0 && !TextHelper.isEmpty(hosts[0])) {
            DeviceRegisterConfig.hosts = hosts;
        }
    }

    public static void a(Bundle headers) {
        // A null or empty bundle is ignored, so earlier headers stay in place.
        if (headers != null && headers.size() > 0) {
            BaseRegisterCore.setCustomHeaders(headers);
        }
    }

    public static void a(ICustomMonitor monitor) {
        BaseRegisterCore.customMonitor = monitor;
    }

    public static void a(PreInstallChannelCallback preInstallChannelCallback) {
        BaseRegisterCore.preInstallChannelCallback = preInstallChannelCallback;
    }

    public static void a(OnDeviceConfigUpdateListener deviceConfigUpdateListener) {
        BaseRegisterCore.addOnDeviceConfigUpdateListener(deviceConfigUpdateListener);
    }

    /**
     * Does the same as e(): both request an update from BaseRegisterCore.
     */
    public static void f() {
        BaseRegisterCore.requestUpdate();
    }

    public static void e() {
        BaseRegisterCore.requestUpdate();
    }

    public DeviceRegisterManager(boolean isStartup) {
        startupFlag = isStartup;
        // Detects a migration of the app data to another device: the component is disabled on every start,
        // so a default component state together with a saved disabled state means the data was restored elsewhere
        Context context = appContext;
        Context applicationContext = context.getApplicationContext();
        SharedPreferences detectorPreferences = applicationContext.getSharedPreferences("device_register_migrate_detector", 0);
        PackageManager packageManager = applicationContext.getPackageManager();
        // The enabled state of this component, which the code disables itself, serves as the
        // marker, together with the state saved in the detector prefs.
        ComponentName componentName = new ComponentName(context, AActivity.class);
        int componentState = packageManager.getComponentEnabledSetting(componentName);
        // A missing entry reads as 0, which is COMPONENT_ENABLED_STATE_DEFAULT, so a fresh install
        // gives cs=default and ss=default and is not treated as migrated.
        int savedState = detectorPreferences.getInt("component_state", 0);
        LogUtils.logDebug("LogDeviceRegister", "MigrateDetector#isMigrateInternal cs=" + ComponentStates.toText(componentState) + " ss=" + ComponentStates.toText(savedState));
        boolean migrated;
        // Only default plus saved disabled counts as migration: a normal later start reads
        // cs=disabled and ss=disabled, while restored prefs on a new device carry ss=disabled with
        // a component still at default.
        if (componentState == PackageManager.COMPONENT_ENABLED_STATE_DEFAULT && savedState == PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
            migrated = true;
        } else {
            migrated = false;
        }
        LogUtils.logDebug("LogDeviceRegister", "MigrateDetector#constructor migrate=" + migrated);
        if (migrated) {
            // The advertising id values are dropped so they are collected again on the new device.
            context.getSharedPreferences(PrefConfig.spName, 0).edit().remove("google_aid").remove("gaid_limited").apply();
            IDeviceRegisterParameter parameter = ParameterProvider.getParameter(context);
            // The old device id is kept in AppSettings.migratedDeviceId before the identifiers
            // below are cleared.
            AppSettings.migratedDeviceId = parameter.getDeviceId();
            parameter.clear("openudid");
            parameter.clear("clientudid");
            parameter.clear("udid");
            parameter.clear("udid_list");
            parameter.clear("device_id");
            // This purge does not throw because initialized is set only after this constructor
            // returns. Its done-flag lives in the same prefs, so a later migration that carries a
            // flag already set to true resets only the in-memory cache.
            a(context, "clearMigrationInfo");
        }
        LogUtils.logDebug("LogDeviceRegister", "MigrateDetector#disableComponent");
        // Runs on every start, so the next start reads disabled unless the data was restored
        // elsewhere; DONT_KILL_APP keeps the running process alive.
        packageManager.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        detectorPreferences.edit().putInt("component_state", PackageManager.COMPONENT_ENABLED_STATE_DISABLED).apply();
        // Context setup runs before the core is created, and the core is published to AppSettings
        // before start() runs.
        ContextInitializer.init(appContext);
        this.core = new RegisterCore(appContext, isStartup);
        DeviceRegisterConfig.fromActivity = fromActivity;
        AppSettings.registerCore = this.core;
        this.core.start();
        Context launchContext = appContext;
        // The launched flag is set before the LaunchTask is handed to the thread pool.
        LaunchFlags.launched = true;
        TaskRunner.submitRunnable(new LaunchTask(launchContext));
    }

    /**
     * Returns "" while no instance exists; otherwise it returns whatever the core holds.
     */
    public static String b() {
        String deviceId = "";
        if (instance != null) {
            deviceId = instance.core.getDeviceId();
        }
        if (Logger.debug()) {
            Logger.d("DeviceRegisterManager", "getDeviceId() called,return value : " + deviceId);
        }
        return deviceId;
    }

    /**
     * Reads the client udid from the core's device parameter, or returns "" while no instance
     * exists.
     */
    public static String a() {
        String udid = "";
        if (instance != null) {
            udid = instance.core.deviceParameter.getClientUDID();
        }
        if (Logger.debug()) {
            Logger.d("DeviceRegisterManager", "getClientUDID() called,return value : " + udid);
        }
        return udid;
    }

    /**
     * Reads the installId field directly; the debug log is written only when an instance exists.
     */
    public static String c() {
        String uuid = "";
        if (instance != null) {
            uuid = instance.core.installId;
            if (Logger.debug()) {
                Logger.d("DeviceRegisterManager", "getInstallId() called,return value : " + uuid);
            }
        }
        return uuid;
    }

    /**
     * Double-checked under lock: the first caller creates a random UUID, and every later call
     * returns the same string; an empty value counts as unset.
     */
    public static String d() {
        if (TextUtils.isEmpty(sessionUuid)) {
            synchronized (lock) {
                if (TextUtils.isEmpty(sessionUuid)) {
                    sessionUuid = UUID.randomUUID().toString();
                }
            }
        }
        return sessionUuid;
    }

    /**
     * Initialises once per process. Later calls only refresh appContext and may set fromActivity,
     * which the constructor has already copied, so an Application first call followed by an
     * Activity call leaves DeviceRegisterConfig.fromActivity false; a later isStartup value is
     * ignored.
     */
    public static void a(Context ctx, boolean isStartup) throws IllegalArgumentException {
        if (ctx == null) {
            throw new IllegalArgumentException("context = null");
        }
        if (ctx instanceof Activity) {
            fromActivity = true;
        }
        // Always stores the application context, so an Activity passed here is not held.
        appContext = ctx.getApplicationContext();
        if (instance == null) {
            synchronized (DeviceRegisterManager.class) {
                if (instance == null) {
                    instance = new DeviceRegisterManager(isStartup);
                }
            }
        }
        // Set once the instance exists, so a(Context, String) is only accepted before this call.
        initialized = true;
        if (Logger.debug()) {
            Logger.d("DeviceRegisterManager", "DeviceRegister init, DeviceRegister : " + instance.toString() + ", process : " + android.os.Process.myPid());
        }
    }

    public static void b(boolean z) {
        AppSettings.setEnabled(z);
    }

    public static void b(Context context, boolean z) {
        // Writes only when a context is given and ParameterProvider reports enabled; the state is
        // saved right after being set.
        if (context != null && ParameterProvider.isEnabled()) {
            StateStore stateStore = StateStore.getInstance(context);
            stateStore.setEnabled(z);
            stateStore.save();
        }
    }

    public static String a(Context context) {
        return AppSettings.readValue(context);
    }

    /**
     * @param map key[openudid、clientudid、device_id、install_id]
     */
    public static void a(Map<String, String> map) {
        String openudid;
        String clientudid;
        String deviceId;
        String installId;
        
        // With a null map nothing is written. With no instance, values come from prefs only if
        // appContext is known.
        if (map == null || instance == null) {
            if (map != null && instance == null && appContext != null) {
                SharedPreferences preferences = appContext.getSharedPreferences(PrefConfig.spName, 0);
                
                String savedDeviceId = preferences.getString("device_id", "");
                // Empty saved values are skipped, so the map keeps any entries the caller put
                // there before.
                if(!TextUtils.isEmpty(savedDeviceId)) {
                    map.put("device_id", savedDeviceId);
                }
                
                String savedInstallId = preferences.getString("install_id", "");
                if(!TextUtils.isEmpty(savedInstallId)) {
                    map.put("install_id", savedInstallId);
                }
                
                // openudid comes from the common prefs file, not from PrefConfig.spName like the
                // two ids above.
                String savedOpenUdid = appContext.getSharedPreferences(PrefConfig.getCommonSpName(), 0).getString("openudid", null);
                if(!TextUtils.isEmpty(savedOpenUdid)) {
                    map.put("openudid", savedOpenUdid);
                }
            }
        } else {
            if (instance != null) {
                openudid = instance.core.getOpenUdid();
            } else {
                openudid = "";
            }
            
            if (Logger.debug()) {
                Logger.d("DeviceRegisterManager", "getOpenUdId() called,return value : " + openudid);
            }
            
            // Only null values are skipped on this path; the getters can return "", and "" is
            // still put into the map.
            if (openudid != null) {
                map.put("openudid", openudid);
            }
            
            clientudid = a();
            if (clientudid != null) {
                map.put("clientudid", clientudid);
            }
            
            installId = c();
            if (installId != null) {
                map.put("install_id", installId);
            }
            
            deviceId = b();
            if (deviceId != null) {
                map.put("device_id", deviceId);
            }
            
        }
    }

    /**
     * @param clearKey One time purge
     */
    public static void a(Context context, String clearKey) {
        // Checked first, so calls made after init fail before touching any storage.
        if (DeviceRegisterManager.initialized) {
            throw new IllegalStateException("please call before init");
        }
        // The provider is built even when clearKey is empty, in which case nothing else happens.
        BaseParamsProvider secureDeviceCache = new DeviceParamsProvider(context, false);
        if (!TextUtils.isEmpty(clearKey)) {
            // empty deviceId and installId cache
            BaseParamsProvider.cache = null;
            // Each key gets its own flag, for example clearKey "clearMigrationInfo" gives
            // "clear_key_prefixclearMigrationInfo".
            String key = "clear_key_prefix" + clearKey;
            SharedPreferences cacheSp = context.getSharedPreferences(PrefConfig.spName, 0);
            boolean isCleared = cacheSp.getBoolean(key, false);
            if (!isCleared) {
                // The flag and both removals go into one editor, so they are applied together.
                SharedPreferences.Editor editor = cacheSp.edit();
                editor.putBoolean(key, true);
                if (cacheSp.contains("device_id")) {
                    editor.remove("device_id");
                }
                if (cacheSp.contains("install_id")) {
                    editor.remove("install_id");
                }
                editor.apply();
                // invalidate the cached deviceId
                secureDeviceCache.cacheHandler.invalidate("device_id");
                if (Logger.debug()) {
                    Logger.d("DeviceParamsProvider", "clearKey : " + clearKey + " :clear installId and deviceId finish");
                }
            } else if (Logger.debug()) {
                Logger.d("DeviceParamsProvider", "clearKey : " + clearKey + " : is already cleared");
            }
            // 每一个进程都会 clearKey 但是只会清除一次
            LogUtils.logDebug("LogDeviceRegister", "DeviceParamsProvider#clear mCacheHandler.loadDeviceId()=" + secureDeviceCache.cacheHandler.loadDeviceId("", ""));
        }
    }
}
