/*
 * Keeps per-module settings as ModuleConfig objects and answers lookups from each module's
 * in-memory JSON or its SharedPreferences. A fetch result arrives through SettingsRefreshCallback,
 * which first applies the common options (config version, fetch limit, fetch interval, cache
 * expiry, local-cache switch). It then hands module JSON to updateModule, which replaces or merges
 * the cached JSON, persists it and notifies listeners. smartSchedule drives periodic full fetches
 * on a daemon Timer. In each ModuleConfig's flags, bit 1 lets getters read in-memory JSON and bit
 * 2 enables the SharedPreferences fallback and write. context and fetcher must be assigned before
 * refreshModule runs or before a result carrying config JSON arrives.
 */
package app.settings4;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.calvimex.datacenter.api.DataCenter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SettingsManager {
    /**
     * 读写锁
     */
    public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

    /**
     * 配置更新时的通知
     */
    public final ArrayList<NotifyListener> listeners = new ArrayList<>();

    /**
     * Must be set before refreshModule, which calls getApplicationContext on it.
     */
    public Context context = null;
    /**
     * The callback reads this field to push the config version and fetch limit, and the scheduled
     * task reads it on every tick, so a later assignment takes effect at the next run.
     */
    public SettingsFetcher fetcher = null;

    /**
     * 为true时通知监听者，否则清理模块数据
     */
    public boolean foregroundRefresh = true;
    public long lastFetchTime = 0;
    public int fetchIntervalSeconds = 600;
    public long lastScheduleTime = 0;
    public int fetchCountLimit = 100;

    // 定时器相关
    public Timer timer = null;
    /**
     * Holds the current periodic task; smartSchedule cancels it before replacing it, so the
     * earlier schedule stops firing.
     */
    public TimerTask scheduledTask = null;

    @SuppressLint("StaticFieldLeak")
    public static SettingsManager instance;


    /**
     * 各模块的数据
     */
    public final HashMap<String, ModuleConfig> configs = new HashMap<>();

    /**
     * 当协议请求完成结束后回调
     */
    public final class SettingsRefreshCallback implements ResponseListener {
        public final WeakReference<SettingsManager> ownerRef;

        public SettingsRefreshCallback(SettingsManager ret) {
            ownerRef = new WeakReference<>(ret);
        }

        /**
         * @param code 请求返回的错误码：0：正常
         * @param message 错误码的描述
         * @param modulesJson 当前的模块的name:json集合
         * @param configJson common模块的配置项
         * @param module 刷新的模块名字
         * @param source 非空时合并到已有数据
         */
        @Override
        public final void onRefreshResult(
                final int code,
                final String message,
                final JSONObject modulesJson,
                final JSONObject configJson,
                final String module,
                final String source
        ) {
            // Returns quietly when the referenced manager has been collected.
            final SettingsManager owner = ownerRef.get();
            if (owner == null)
                return;

            SettingsLogger.logDebug(SettingsManager.class.getSimpleName(), "refresh settings: code " + code + ", message = " + message);
            // Any non-zero code counts as a failure, so nothing is applied and the cached data and
            // schedule stay as they were.
            if (code != 0) {
                SettingsLogger.logVerbose(SettingsManager.class.getSimpleName(), "refresh data fail. code = " + code);
                return;
            }

            if (configJson != null) {
                // A missing version reads as 0; the value goes both to the fetcher and into the
                // common module's store.
                long version = configJson.optLong("config_version");
                owner.fetcher.setConfigVersion(version);
                // common is registered by the constructor, and the options below are all stored in
                // it.
                ModuleConfig modConfig = configs.get("common");
                modConfig.putLong("config_version", version);

                // 最大请求次数
                int maxFetchTimes = configJson.optInt("max_fetch_times", -1);
                if (maxFetchTimes > 0) {
                    modConfig.putInt("max_fetch_times", maxFetchTimes);
                    if (maxFetchTimes < 1) {
                        SettingsLogger.logVerbose("Fetcher", "set max fetch times fail. times = " + maxFetchTimes);
                    } else {
                        owner.fetcher.maxFetchTimes = maxFetchTimes;
                    }
                }
                // 更正获取请求的时间段
                int interval = configJson.optInt("fetch_interval");
                // Reschedules only when a positive interval differs from the stored one: with 600
                // stored, receiving 600 leaves the running timer alone, while 900 stores 900 and
                // restarts the timer at 900 s.
                if (interval > 0 && interval != modConfig.getInt("fetch_interval", -1)) {
                    modConfig.putInt("fetch_interval", interval);
                    if (interval < 1) {
                        SettingsLogger.logVerbose("Fetcher", "set fetch interval fail. interval = " + interval);
                    }
                    synchronized (SettingsManager.this) {
                        SettingsLogger.logDebug(SettingsManager.class.getSimpleName(), "smart schedule mAppBackGround:false, interval:" + interval);
                        SettingsManager.this.smartSchedule(interval);
                    }
                }
                // 更新缓存有效期
                long expire = configJson.optLong("local_cache_expire");
                if (expire > 0) {
                    // Stored as an absolute deadline in milliseconds, so expire 3600 received at
                    // time T gives T + 3,600,000.
                    modConfig.putLong("local_cache_expire", System.currentTimeMillis() + expire * 1000L);
                }
                // 是否使用本地缓存
                boolean isLocalCacheEnabled = configJson.optBoolean("use_local_cache");
                modConfig.putInt("use_local_cache", isLocalCacheEnabled ? 1 : 0);
                SettingsLogger.logDebug(SettingsManager.class.getSimpleName(), "useLocalCache = " + isLocalCacheEnabled);
                if (!isLocalCacheEnabled) {
                    // 接入放和vod模块数据这俩个如果本地缓存没开，就立即清除
                    configs.get("portrait").invalidate();
                    configs.get("vod").invalidate();
                }
            }

            // 分类别更新缓存数据
            if (modulesJson != null) {
                // A null or "all" module updates portrait and vod; portrait is passed even when
                // absent because updateModule returns on null JSON, while vod is checked here.
                if (module == null || module.equals("all")) {
                    updateModule("portrait", source, modulesJson.optJSONObject("portrait"));
                    JSONObject jsonObject = modulesJson.optJSONObject("vod");
                    if (jsonObject != null) {
                        updateModule("vod", source, jsonObject);
                    }
                } else {
                    // update module specify value.
                    updateModule(module, source, modulesJson.optJSONObject(module));
                }
            }
        }
    }

    /**
     * 更新某一指定模块的数据
     * @param module 模块名
     * @param source 非空时合并到已有数据
     * @param updateJson 最新的数据
     */
    public void updateModule(
            final String module,
            final String source,
            JSONObject updateJson) {
        // Absent module data leaves the cache and listeners untouched.
        if (updateJson == null)
            return;

        // module must be a registered name, because an unknown one gives a null config here.
        ModuleConfig config = configs.get(module);
        /*缓存的数据*/
        JSONObject configJson = config.toJson();
        SettingsLogger.logDebug(SettingsManager.class.getSimpleName(), "module = " + module + ", s json = " + configJson + ", j json = " + updateJson);

        if (module.equals("portrait")) {
            // 保存portrait的数据
            SettingsLogger.logDebug(SettingsManager.class.getSimpleName(), "set portrait label = " + updateJson.toString());
            // Portrait JSON goes to DataCenter on every non-null update, before the change check,
            // so it is written even when unchanged.
            DataCenter.getInstance().setStringValue(3401, updateJson.toString());
        }

        /*判断数据有无更新*/
        if (configJson == null || !configJson.toString().equals(updateJson.toString())) {
            // 更新缓存
            boolean isNeedMerge = source != null;
            // Loads stored data before taking the write lock, so a merge lands on the existing
            // keys.
            config.ensureLoaded(config.context);
            config.lock.writeLock().lock();
            try {
                // Merges only when there is a source and existing JSON: matching keys are
                // overwritten and other keys are kept, so {a:1,b:2} plus {b:3} gives {a:1,b:3}.
                // Otherwise updateJson replaces the whole object.
                if (config.json != null && isNeedMerge) {
                    // 这个主要是去更新原本json里的数据
                    Iterator<String> keys = updateJson.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        config.json.putOpt(key, updateJson.opt(key));
                        SettingsLogger.logDebug("Storage", "update json, key = " + key + ", value = " + updateJson.opt(key));
                    }
                } else {
                    config.json = updateJson;
                }
                // 缓存数据
                if ((config.flags & 2) > 0 && config.prefs != null) {
                    SharedPreferences.Editor edit = config.prefs.edit();
                    edit.putString(config.prefsKey + "_whole", config.json.toString());
                    edit.apply();
                }
            } catch (JSONException e) {
                // A JSON error part-way through a merge keeps the keys already written, and
                // finally still releases the write lock.
                e.printStackTrace();
                SettingsLogger.logVerbose("Storage", e.toString());
            } finally {
                config.lock.writeLock().unlock();
            }
            // 数据有更新，告诉监听者们
            if (!module.equals("portrait"))
                notifyListeners(module);

        }
    }

    /**
     * common gets flags 2, so getters skip its in-memory JSON and use SharedPreferences only; the
     * other five modules get 3, memory first with a preference fallback.
     */
    public SettingsManager() {
        // 初始化相关数据
        configs.put("vod", new ModuleConfig("vod", 3));
        configs.put("playback", new ModuleConfig("playback", 3));
        configs.put("mdl", new ModuleConfig("mdl", 3));
        configs.put("upload", new ModuleConfig("upload", 3));
        configs.put("portrait", new ModuleConfig("portrait", 3));
        configs.put("common", new ModuleConfig("common", 2));

    }

    /**
     * 根据模块名刷新数据
     * @param module 模块名
     */
    public void refreshModule(final String module) {
        ModuleConfig config = configs.get(module);
        // When ensureLoaded returns false nothing happens; when it returns true, foregroundRefresh
        // chooses between notifying listeners and invalidating the module.
        if (config.ensureLoaded(context.getApplicationContext())) {
            // 有数据时通知监听者，或清理本次数据
            if (foregroundRefresh) {
                // 通知数据监听者们
                notifyListeners(module);
            } else {
                config.invalidate();
            }
        }
    }

    /**
     * 分发通知告诉数据监听者们，有数据更新或获取
     * @param module 模块名
     */
    public void notifyListeners(final String module) {
        // Listeners are called in list order while the manager's read lock is held, each receiving
        // the module name and the code 1000.
        lock.readLock().lock();
        for (NotifyListener l : listeners) {
            l.onNotify(module, 1000);
        }
        lock.readLock().unlock();
    }

    /**
     * interval is in seconds and serves as both the first delay and the period.
     */
    public synchronized void smartSchedule(long interval) {
        if (scheduledTask != null) {
            scheduledTask.cancel();
        }
        // The task reads fetcher when it runs and resets fetchCount before each full "all" fetch
        // with a null source, so every tick starts a fresh count.
        scheduledTask = new TimerTask() {
            @Override
            public void run() {
                SettingsFetcher current = fetcher;
                if (current != null) {
                    current.fetchCount = 0;
                    current.fetch("all", null);
                }
            }
        };

        // The first call creates a daemon timer; later calls purge cancelled tasks, such as the
        // one cancelled above, from its queue.
        if (timer != null) {
            timer.purge();
        } else {
            timer = new Timer(true);
        }
        long useInterval = interval * 1000L;
        // Intervals under one second fall back to one day: 0 gives 0 ms, which is below 1000, so
        // the delay and period become 86,400,000 ms, while 600 gives 600,000 ms.
        if (useInterval < 1000L) {
            interval = 86400;
        }

        SettingsLogger.logDebug(SettingsManager.class.getSimpleName(), "start schedule");
        // Timer.schedule throws if the timer was cancelled; the error is logged and no new task is
        // scheduled.
        try {
            timer.schedule(scheduledTask, interval * 1000L, interval * 1000L);
        } catch (Throwable e) {
            SettingsLogger.logVerbose(SettingsManager.class.getSimpleName(), "reset schedule fail. " + e.toString());
            e.printStackTrace();
        }

    }

    /**
     * 获取本地json value
     * 仅获取一级的
     *
     * @param module 模块名
     * @param key 获取key
     * @return value or null
     */
    public JSONArray getJsonArray(String module, String key) {
        JSONArray array = null;
        ModuleConfig config = configs.get(module);

        // An empty or null key skips every lookup and returns null.
        if (!TextUtils.isEmpty(key)) {
            config.ensureLoaded(config.context);

            // optJSONArray yields null when the value is not an array, which lets the preference
            // fallback run.
            if ((config.flags & 1) > 0) {
                config.lock.readLock().lock();
                array = null;
                if (config.json != null && !config.json.isNull(key)) {
                    array = config.json.optJSONArray(key);
                }

                config.lock.readLock().unlock();
            }

            // The fallback reads the key's string from SharedPreferences and parses it; an empty
            // value or a parse error leaves null.
            if (array == null && (config.flags & 2) > 0) {
                SharedPreferences prefs = config.prefs;
                if (prefs != null) {
                    String result = prefs.getString(key, "");
                    if (!TextUtils.isEmpty(result)) {
                        try {
                            array = new JSONArray(result);
                            SettingsLogger.logDebug("Storage", "get JSONArray from SP, key= " + key + ", retValue = " + array);
                        } catch (JSONException e) {
                            SettingsLogger.logVerbose("Storage", e.toString());
                        }
                    }
                }
            }
        }

        return array;
    }

    public JSONObject getJsonObject(String module, String key) {
        JSONObject retValue = null;
        ModuleConfig config = this.configs.get(module);

        if (!TextUtils.isEmpty(key)) {
            config.ensureLoaded(config.context);

            // In-memory lookup, only for bit 1; a missing or non-object value gives null and lets
            // the preference fallback run.
            if ((config.flags & 1) > 0) {
                config.lock.readLock().lock();
                retValue = config.json != null ? config.json.optJSONObject(key) : null;
                config.lock.readLock().unlock();
            }

            try {
                if (retValue == null && (config.flags & 2) > 0 && config.prefs != null) {
                    String stored = config.prefs.getString(key, "");
                    if (!TextUtils.isEmpty(stored)) {
                        retValue = new JSONObject(stored);
                        SettingsLogger.logDebug("Storage", "get jsonObject from SP, key = " + key + ", retValue = " + retValue);
                    }
                }
            } catch (JSONException e) {
                SettingsLogger.logVerbose("Storage", e.toString());
            }
        }

        return retValue;
    }

    /**
     * retValue is the caller's default, returned unchanged for an empty key.
     */
    public String getString(String module, String key, String retValue) {
        ModuleConfig config = this.configs.get(module);

        if (!TextUtils.isEmpty(key)) {
            config.ensureLoaded(config.context);
            String value = null;
            /*缓存的json长度*/
            int len = 0;
            // optString turns non-string values into text, so 5 becomes "5"; len records the JSON
            // size only when the key is found.
            if ((config.flags & 1) > 0) {
                config.lock.readLock().lock();
                if (config.json != null && !config.json.isNull(key)) {
                    value = config.json.optString(key);
                    len = config.json.length();
                }

                config.lock.readLock().unlock();
            }

            // When the key was not found in memory, preferences answer with the caller's default;
            // common, with flags 2, skips memory and lands here whenever prefs is set.
            if (len == 0 && value == null && (config.flags & 2) > 0 && config.prefs != null) {
                retValue = config.prefs.getString(key, retValue);
                SettingsLogger.logDebug("Storage", "get string from SP, key = " + key + ", retValue = " + retValue);
                return retValue;
            }
            retValue = value;
        }

        return retValue;
    }
}
