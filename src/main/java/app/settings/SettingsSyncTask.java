/*
 * Runs one settings sync. It builds extra query parameters, decides from intervals and
 * connectivity whether to request, then fetches and applies a response through the config's
 * client. While a stored safe-mode override is unexpired, its values beat the remote ones until
 * the remote data matches them. After a ready response it updates the remote cache, exposure data
 * and saved context info, then notifies SettingsManager listeners with the snapshot reloaded from
 * storage. Timing, the one-shot sync model and the first-sync flag live in SettingsManager's
 * static fields.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.bytedance.news.common.settings.SettingsConfigProvider;
import com.bytedance.news.common.settings.api.model.SettingsRequestModel;

import java.util.Iterator;

import org.json.JSONObject;

import abtest.AbConfigSnapshot;
import abtest.AbRequest;
import exposure.SettingsExposureManager;
import prefs.ContextPrefs;
import service.registry.ServiceManager;
import settings.AppContextHolder;
import settings.SettingsLoader;

public final class SettingsSyncTask implements Runnable {
    /**
     * Skips the interval and connectivity checks; the only constructor sets it true.
     */
    public final boolean forceRefresh;

    @Override
    public final void run() {
        boolean forceReq = forceRefresh;
        SettingsConfigProvider configAll = ServiceManager.getService(SettingsConfigProvider.class);
        boolean shouldSync = true;
        String additionalQuery = null;
        // Without a provider config, syncing stays enabled and no extra query is built.
        if (configAll != null && configAll.getConfig() != null) {
            shouldSync = configAll.getConfig().data.enableSync;
            StringBuilder params = new StringBuilder();
            // A pending sync model takes the place of saved context info, and is cleared so its
            // task data is sent once.
            if (SettingsManager.syncModel != null) {
                params.append("&pull_task_data=").append(SettingsManager.syncModel.taskData).append("&pull_task_ids=").append(SettingsManager.syncModel.taskId);
                SettingsManager.syncModel = null;
            } else {
                // normal case
                SharedPreferences ctxPrefs = ContextPrefs.getInstance(AppContextHolder.getContext()).prefs;
                String ctxInfos = "";
                if (ctxPrefs != null) {
                    // Holds the key saved from the previous ready response.
                    ctxInfos = ctxPrefs.getString("key_ctx_info", "");
                }
                if (!TextUtils.isEmpty(ctxInfos)) {
                    params.append("&ctx_infos=").append(ctxInfos);
                }
            }
            additionalQuery = params.toString();
        }
        if (!shouldSync) {
            return;
        }
        long currentTime = System.currentTimeMillis();
        // Non-forced runs stop if no more than minIntervalMs has passed since lastCheckTime: with
        // minIntervalMs 60000, lastCheckTime 1000 and now 50000, the 49000 ms gap returns early.
        if (!forceReq) {
            // 未到最小间隔或无网络时不请求
            if (currentTime - SettingsManager.lastCheckTime <= SettingsManager.config.data.minIntervalMs) {
                return;
            }
            Context context = SettingsManager.config.context;
            boolean connected;
            try {
                // Any failure while reading the connectivity service counts as no network.
                NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService("connectivity"))
                        .getActiveNetworkInfo();
                connected = activeNetworkInfo != null && activeNetworkInfo.isConnected();
            } catch (Exception e) {
                connected = false;
            }
            if (!connected) {
                return;
            }
        }
        // Requests only when forced or when more than maxIntervalMs has passed; lastRequestTime is
        // stamped first, so a failed request still counts.
        if (forceReq || currentTime - SettingsManager.lastRequestTime > SettingsManager.config.data.maxIntervalMs) {
            SettingsManager.syncing = true;
            SettingsManager.lastRequestTime = currentTime;
            AbRequest response = null;
            boolean isByteSync = false;
            SettingsRequestModel retModel = null;
            if (!TextUtils.isEmpty(additionalQuery)) {
                retModel = new SettingsRequestModel();
                retModel.urlParams = additionalQuery;
                // A query built from a sync model marks a pull-task run, which sends no client
                // request.
                if (additionalQuery.contains("pull_task_data")) {
                    retModel.isReturnCtxInfo = false;
                    isByteSync = true;
                } else {
                    retModel.isReturnCtxInfo = true;
                    isByteSync = false;
                }
            }

            if (!isByteSync) {
                response = SettingsManager.config.client.request();
            }

            // Everything below needs a ready response; otherwise lastCheckTime stays unchanged, so
            // minIntervalMs does not hold back the next run.
            if (response != null && response.ready) {
                if (response.config != null) {
                    // Any exception in the safe-mode step is swallowed, leaving response.config as
                    // returned or partly merged.
                    try {
                        // 读取SP中的安全模式数据，若当前远端返回的部分值和当时命中安全模式
                        // 返回的值不一样，但又想变成以安全模式为准，就走这里的逻辑
                        SettingsLoader sp = SettingsLoader.getInstance(AppContextHolder.getContext());
                        boolean safeModeFlag = false;
                        final String KEY_SAFE_MODE_FIXING_TIMESTAMP = "key_safe_mode_fixing_timestamp";
                        final String KEY_SAFE_MODE_EXPIRING_TIME = "key_safe_mode_expiring_time";
                        final String KEY_SAFE_MODE_FIXED_SETTINGS = "key_safe_mode_fixed_settings";
                        // Safe mode is active while now minus the fixing timestamp is at most the
                        // expiring time: fixing 1000 and expiring 5000 stay active up to now 6000;
                        // after that, all three keys are removed.
                        if (sp.prefs.contains(KEY_SAFE_MODE_FIXING_TIMESTAMP) && sp.prefs.contains(KEY_SAFE_MODE_EXPIRING_TIME)) {
                            final long fixingTimestamp = sp.prefs.getLong(KEY_SAFE_MODE_FIXING_TIMESTAMP, 0);
                            final long expiringTime = sp.prefs.getLong(KEY_SAFE_MODE_EXPIRING_TIME, 0);
                            safeModeFlag = System.currentTimeMillis() - fixingTimestamp <= expiringTime;
                            if (!safeModeFlag) {
                                sp.prefs.edit()
                                        .remove(KEY_SAFE_MODE_FIXING_TIMESTAMP)
                                        .remove(KEY_SAFE_MODE_EXPIRING_TIME)
                                        .remove(KEY_SAFE_MODE_FIXED_SETTINGS)
                                        .apply();
                            }
                        }
                        // 安全模式仍在有效期内
                        if (safeModeFlag) {
                            SettingsLoader safeModeSp = SettingsLoader.getInstance(AppContextHolder.getContext());
                            JSONObject fixedSettings;
                            try {
                                String jsonStr = safeModeSp.prefs.getString("key_safe_mode_fixed_settings", "{}");
                                fixedSettings = new JSONObject(jsonStr);
                            } catch (Exception e) {
                                fixedSettings = new JSONObject();
                            }
                            JSONObject remote = response.config.abConfig;
                            // From here on, the flag means the remote data already agrees with the
                            // safe-mode values.
                            safeModeFlag = true;
                            // A null remote config is replaced by non-empty fixed settings; if the
                            // fixed settings are empty, the flag stays true and safe mode is
                            // cleared.
                            if (remote == null) {
                                // config数据为null，赋值为sp中的
                                if (fixedSettings.length() > 0) {
                                    remote = fixedSettings;
                                    safeModeFlag = false;
                                }
                            } else {
                                JSONObject currentAbConfig = fixedSettings;
                                Iterator<String> keys = currentAbConfig.keys();
                                //以本地安全模式设置的优先级更高
                                while (keys.hasNext()) {
                                    String curKey = keys.next();
                                    // 安全模式下固定的数据
                                    Object localValue = currentAbConfig.opt(curKey);
                                    // 远端该次请求的数据
                                    Object remoteValue = remote.opt(curKey);
                                    // Values compare by string form, so 1 and "1" match; each
                                    // mismatched key is overwritten in the remote object with the
                                    // fixed value.
                                    if (!TextUtils.equals(String.valueOf(localValue), String.valueOf(remoteValue))) {
                                        remote.put(curKey, localValue);
                                        safeModeFlag = false;
                                    }
                                }
                            }

                            // 要删除 SP 数据是返回的成功时，数据就是和SP中一样了
                            if (safeModeFlag) {
                                // Safe mode ends once a response matches every fixed value.
                                SettingsLoader.getInstance(AppContextHolder.getContext()).prefs.edit()
                                        .remove(KEY_SAFE_MODE_FIXING_TIMESTAMP)
                                        .remove(KEY_SAFE_MODE_EXPIRING_TIME)
                                        .remove(KEY_SAFE_MODE_FIXED_SETTINGS)
                                        .apply();
                            } else {
                                AbConfigSnapshot old = response.config;
                                // Rebuilds the snapshot around the merged abConfig, keeping its
                                // default config, SDK version and cache origin.
                                response.config = new AbConfigSnapshot(remote, old.defaultConfig, old.sdkVersion, old.fromCache);
                            }
                        }
                    } catch (Exception e) {
                        // do nothing
                    }
                }
                if (response.config != null) {
                    // syncAllowed is true only until the first request attempt.
                    SettingsManager.settingsCache.applyUpdate(response.config, SettingsManager.config, SettingsManager.syncAllowed);
                }

                if (response.json != null) {
                    // Exposure failures are printed and do not stop the rest of the update.
                    try {
                        SettingsExposureManager exposureManager = SettingsExposureManager.getInstance(AppContextHolder.getContext());

                        exposureManager.handleResponse(response.json);
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                    }
                }
                ContextPrefs ctxPref = ContextPrefs.getInstance(AppContextHolder.getContext());
                // This key is saved as context info and sent as ctx_infos on the next run that has
                // no sync model.
                String ctxInfo = response.key;
                // save context infos
                synchronized (ctxPref) {
                    ctxPref.prefs.edit().putString("key_ctx_info", ctxInfo).apply();
                }
                ctxPref = ContextPrefs.getInstance(AppContextHolder.getContext());
                synchronized (ctxPref) {
                    ctxPref.prefs.edit().putLong("key_settings_time", 0L).apply();
                }
                SettingsLoader config = SettingsLoader.getInstance(AppContextHolder.getContext());
                // Listeners get the snapshot reloaded from storage, not the response object, and
                // are not notified when none is stored.
                AbConfigSnapshot conf = config.loadSnapshot(SettingsManager.config.data.settingsId);
                if (conf != null) {
                    SettingsManager.notifyListeners(conf);
                }

                SettingsManager.lastCheckTime = currentTime;
            }
            // These run after every request attempt, ready or not, including pull-task runs.
            SettingsManager.lastSyncTime = System.currentTimeMillis();
            SettingsManager.syncing = false;
            if (SettingsManager.syncAllowed) {
                SettingsManager.syncAllowed = false;
            }
        }
    }

    public SettingsSyncTask() {
        forceRefresh = true;
    }
}
