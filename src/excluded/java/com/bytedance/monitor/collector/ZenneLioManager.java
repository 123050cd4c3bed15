/*
 * Singleton that sets up native-backed monitors once and merges data from registered collectors
 * into JSON. initMonitors loads the native library first and builds the binder and scene monitors
 * only when loading worked, while the looper monitor depends only on config. getDispatchBlock
 * reads that looper monitor, so it returns null until initMonitors has created it. Collectors
 * added through addCollector are polled by getAllData and collectData, and each result is keyed by
 * the collector's pair name.
 */
package com.bytedance.monitor.collector;

import android.content.Context;
import android.util.Pair;

import com.bytedance.apm.thread.AsyncEventManager;

import internal.sdk.monitor.collector.DataCollector;
import internal.sdk.monitor.collector.MonitorBootstrap;
import internal.sdk.monitor.collector.MonitorConfig;
import internal.sdk.monitor.collector.SceneMonitor;
import internal.sdk.monitor.common.library.NativeLibraryLoader;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public class ZenneLioManager {

    /**
     * Volatile so the double-checked getInstance never hands out a reference before construction
     * is visible to other threads.
     */
    public static volatile ZenneLioManager sInstance;

    public volatile boolean initialized = false;

    public LooperDispatchMonitor looperDispatchMonitor;

    public BinderMonitor binderMonitor;

    public SceneMonitor sceneMonitor;

    public volatile boolean started = false;

    public volatile boolean enabled = false;

    /**
     * Static, so the load result is shared by every caller and a successful load is never
     * repeated.
     */
    public static volatile boolean nativeLoaded = false;

    /**
     * Copy-on-write lets getAllData and collectData loop by index while other threads add
     * collectors.
     */
    public final List<DataCollector> collectors = new CopyOnWriteArrayList<>();

    public static ZenneLioManager getInstance() {
        if (sInstance == null) {
            synchronized (ZenneLioManager.class) {
                if (sInstance == null) {
                    sInstance = new ZenneLioManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * The flag is checked before and again inside the lock, so concurrent callers initialise only
     * once; it becomes true even when native loading fails, so later calls never retry.
     */
    public void initMonitors(Context context, MonitorConfig config) {
        if (initialized) {
            return;
        }
        synchronized (this) {
            if (initialized) {
                return;
            }

            if (!nativeLoaded) {
                nativeLoaded = NativeLibraryLoader.load(context, "monitorcollector-lib");
            }

            if (nativeLoaded) {
                // A failing native init is swallowed, and the monitor setup below still runs.
                try {
                if (nativeLoaded) {
                    MonitorJni.doInit();
                }} catch (Throwable e) {
                }
                new MonitorBootstrap(config.commonParams);
                if (config.binderMonitorEnabled) {
                    binderMonitor = new BinderMonitor(config.commonParams);
                    binderMonitor.start();
                }

                if (config.sceneMonitorEnabled) {
                    sceneMonitor = new SceneMonitor(config.commonParams);
                    sceneMonitor.applyOptions(config.sceneMonitorOptions);
                    if (config.sceneMonitorAutoStart) {
                        sceneMonitor.start();
                    }
                }
            }

            // Built whether or not the native library loaded.
            if (config.looperMonitorEnabled) {
                looperDispatchMonitor = new LooperDispatchMonitor(config.commonParams);
            }

            initialized = true;
        }
    }

    /**
     * Each collector adds one entry, pair.first to pair.second, and a later duplicate key
     * overwrites an earlier one; an exception from any collector ends the loop but keeps the
     * entries already added.
     */
    public JSONObject getAllData() {
        JSONObject json = new JSONObject();
        try {
            for (int i = 0; i < collectors.size(); i++) {
                DataCollector collector = collectors.get(i);
                Pair pair = collector.getData();
                json.put((String) pair.first, pair.second);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    public LooperDispatchMonitor.MessageInfo getDispatchBlock() {
        // Null unless the monitor and its recorder exist, the monitor has started, and the latest
        // recorded message has type 8.
        if (looperDispatchMonitor != null && looperDispatchMonitor.messageRecorder != null && looperDispatchMonitor.started && looperDispatchMonitor.messageRecorder.getLatest().type == 8) {
            return looperDispatchMonitor.messageRecorder.getLatest();
        }
        return null;
    }

    public void addCollector(DataCollector collector) {
        // Null and already-registered collectors (by equals) are ignored; a collector added once
        // started is started at once.
        if (collector != null && !collectors.contains(collector)) {
            collectors.add(collector);
            if (started) {
                collector.start();
            }
        }
    }

    /**
     * The Java-side flag is always cleared, but the native side is told only when the library is
     * loaded, and its errors are ignored.
     */
    public void disableLockStackTrace() {
        LockMonitorManager.setOpenFetchStack(false);
        if (nativeLoaded) {
            try {
                MonitorJni.doCloseLockStackTrace();
            } catch (Throwable throwable) {
                // ignore
            }
        }
    }

    public interface LockInfoFetchListener {
        void onData(List<String> lockInfoList);
    }

    /**
     * Runs on the AsyncEventManager thread; the listener gets null when the library is not loaded
     * or dumping throws, and a null listener is never called.
     */
    public void fetchLockInfo(final LockInfoFetchListener listener) {
        AsyncEventManager.getInstance().post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (nativeLoaded && listener != null) {
                        listener.onData(LockMonitorManager.dumpLockInfo());
                    } else if (listener != null) {
                        listener.onData(null);
                    }
                } catch (Throwable throwable) {
                    if (listener != null) {
                        listener.onData(null);
                    }
                }
            }
        });
    }

    /**
     * Unlike getAllData, a failing collector is skipped on its own, so the others still report for
     * the window.
     */
    public JSONObject collectData(long startTime, long endTime) {
        JSONObject json = new JSONObject();
        for (int i = 0; i < collectors.size(); i++) {
            try {
                DataCollector collector = collectors.get(i);
                Pair pair = collector.getData(startTime,endTime);
                json.put((String) pair.first, pair.second);
            } catch (Exception e) {
            }
        }
        return json;
    }


}
