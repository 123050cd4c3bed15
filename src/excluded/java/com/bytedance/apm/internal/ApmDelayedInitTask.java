/*
 * Runs the deferred part of APM startup: it sets block-detection settings from the init and remote
 * configs and loads the persisted monitor switch flags once. In the main process it then starts
 * the window monitor workers and configures and starts the collectors from those flags. Other
 * processes only run the environment check. The flags must be loaded before the collector config
 * is built, and the registrar callback runs after all of this.
 */
package com.bytedance.apm.internal;

import android.content.Context;

import com.bytedance.apm.block.BlockMonitorManager;
import com.bytedance.apm.doctor.DoctorManager;
import com.bytedance.apm6.hub.ServiceRegistrar;
import com.bytedance.monitor.collector.CollectorManager;
import com.bytedance.monitor.collector.MonitorJni;
import com.ss.android.common.utility.context.BaseApplication;

import java.util.Objects;

import apm.NetApi;

import app.belvaren.WindowMonitor;

import blockconfig.BlockConfig;

import initconfig.ApmInitConfig;

import monitor.CollectorConfig;

import remoteconfig.RemoteConfigManager;

public final class ApmDelayedInitTask implements Runnable {
    /**
     * Run once setup in run() is finished; when null it is skipped.
     */
    public final Runnable callback;
    public final ApmInitConfig config;
    public final Context context;
    public final ApmDelegate delegate;

    public ApmDelayedInitTask(ApmDelegate delegate, ApmInitConfig config, BaseApplication application, ServiceRegistrar registrar) {
        this.delegate = delegate;
        this.config = config;
        this.context = application;
        this.callback = registrar;
    }

    @Override
    public final void run() {
        this.delegate.configManager.registerConfigListener(ApmDelegate.FpsCacheConfigListener.INSTANCE);

        // Bit 0 of the init flags decides the source: when clear, block detection is on whatever
        // the remote config says; when set, e.g. flags = 3, the remote enabled value decides.
        int ifFilterAppBackground = this.config.flags & 1;
        BlockConfig.enabled = ifFilterAppBackground == 0
                || RemoteConfigManager.Holder.INSTANCE.getConfig().enabled;
        long remoteThreshold = RemoteConfigManager.Holder.INSTANCE.getConfig().thresholdMs;
        // -1 means no remote value, so the init config value is used
        BlockConfig.thresholdMs = remoteThreshold == -1L ? this.config.blockThresholdMs : remoteThreshold;
        Context localContext = this.context;
        // The class lock plus the initialized flag make the preference load happen only once, even
        // if tasks run concurrently.
        synchronized (MonitorSwitchConfig.class) {
            if (!MonitorSwitchConfig.initialized) {
                MonitorSwitchConfig.initialized = true;
                if (MonitorSwitchConfig.prefs == null) {
                    MonitorSwitchConfig.prefs = localContext.getSharedPreferences("monitor_switch_config", 0);
                }
                if (MonitorSwitchConfig.prefs != null) {
                    // switchFlags starts equal to the persisted first flag and can later diverge
                    // through setFlag; missing keys give 0, 0L and 100.
                    MonitorSwitchConfig.firstFlag = MonitorSwitchConfig.prefs.getInt("monitor_switch_config_first_flag", 0);
                    MonitorSwitchConfig.switchFlags = MonitorSwitchConfig.firstFlag;
                    MonitorSwitchConfig.atraceFlag = MonitorSwitchConfig.prefs.getLong("monitor_switch_config_atrace_flag", 0L);
                    MonitorSwitchConfig.threadInfoCount = MonitorSwitchConfig.prefs.getInt("monitor_thread_info_count", 100);
                }
            }
        }

        Context apmContext = NetApi.context;
        // get local switch config to start collectors.
        if (this.delegate.isMainProcess) {
            WindowMonitor windowMonitor = WindowMonitor.INSTANCE;
            windowMonitor.primaryWorker.thread.start();
            windowMonitor.secondaryWorker.thread.start();

            CollectorConfig.Builder builder = new CollectorConfig.Builder();
            long atraceFlag = MonitorSwitchConfig.atraceFlag;
            // Atrace needs both a nonzero stored atrace flag and bit 1 (value 2) of the first
            // flag; if either is missing it stays off.
            boolean atraceEnabled = atraceFlag != 0L && (MonitorSwitchConfig.firstFlag & 2) != 0;
            builder.atraceFlag = atraceFlag;
            builder.atraceEnabled = atraceEnabled;
            // The top three bits of the first flag give a mode from 0 to 7; for example 0x60000000
            // >>> 29 yields 3.
            long traceMode = (long) ((MonitorSwitchConfig.firstFlag & 0xe0000000) >>> 29);
            builder.lockTraceEnabled = false;
            // Binder monitoring follows bit 6 (value 64), while looper monitoring is always on and
            // lock tracing always off.
            builder.binderMonitorEnabled = (MonitorSwitchConfig.firstFlag & 64) != 0;
            builder.looperMonitorEnabled = true;
            builder.traceMode = (int) traceMode;
            CollectorManager manager = CollectorManager.getInstance();
            CollectorConfig collectorConfig = new CollectorConfig(builder);
            // Under the manager lock, an initialized manager just takes the new config. Otherwise
            // it is set up only when checkEnv passes, and a native init failure is swallowed so
            // the config is still applied.
            synchronized (manager) {
                if (manager.initialized) {
                    if (NetApi.isDebug()) {
                        Objects.toString(collectorConfig);
                        new Throwable();
                    }
                    manager.setConfig(collectorConfig);
                } else if (CollectorManager.checkEnv(apmContext)) {
                    try {
                        if (CollectorManager.jniEnabled) {
                            MonitorJni.doInit();
                        }
                    } catch (Throwable ignored) {
                    }
                    manager.setConfig(collectorConfig);
                    manager.initialized = true;
                }
            }

            manager = CollectorManager.getInstance();
            // Every registered collector is started, even when setup was skipped because checkEnv
            // failed.
            for (int i = 0; i < manager.collectors.size(); ++i) {
                manager.collectors.get(i).onStart();
            }

            manager.started = true;
            CollectorManager.getInstance();
        } else {
            CollectorManager.checkEnv(apmContext);
        }

        BlockMonitorManager.getInstance();
        // The callback runs only after the collector setup above has finished.
        this.runCallback();
        if (NetApi.isDebug()) {
            String event = this.delegate.isMainProcess ? "APM_INIT_ASYNC" : "APM_INIT_ASYNC_OTHER_PROCESS";
            DoctorManager.getInstance().report(event, "done");
        }
    }

    private void runCallback() {
        if (this.callback != null) {
            this.callback.run();
        }
    }
}
