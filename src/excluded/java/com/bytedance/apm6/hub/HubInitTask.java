/*
 * Runs the startup wiring of the monitors after ServiceRegistrar has filled ServiceLocator and
 * queued this task on the light-weight task manager. It adds the block collector to the listener
 * registry and starts the net, Java allocation, crash, CPU and exception monitors, each behind its
 * own started or initialized flag so that a later run skips them. It also resolves several
 * services for their lookup alone. In the main process it walks the main looper's message queue by
 * reflection, looking for a launch message that carries an Intent. It then keeps the earliest
 * launch start time in NetApi.minTimestamp.
 */
package com.bytedance.apm6.hub;

import android.content.Context;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import app.core.ActivityTracker;
import app.core.IntentExtractor;
import block.BlockCollector;
import com.bytedance.apm.core.ActivityLifeObserver;
import com.bytedance.apm6.java_alloc.JavaAllocConfig;
import com.bytedance.apm6.java_alloc.JavaAllocConfigProvider;
import com.bytedance.apm6.java_alloc.JavaAllocMonitor;
import com.bytedance.apm6.util.timetask.AsyncTaskManagerType;
import com.bytedance.monitor.collector.CollectorConfig;
import com.bytedance.monitor.collector.MonitorJni;
import cpu.CpuListener;
import cpu.CpuMonitorImpl;
import cpu.CpuTask;
import cpuservice.CpuMonitorService;
import crashmon.CrashMonitor;
import crash.CrashConfigService;
import env.AppEnvironment;
import exception.ExceptionListener;
import exception.ExceptionMonitor;
import factory.ServiceLocator;
import fps.FpsConfigService;
import foreground.ForegroundTracker;
import timing.LaunchRecord;
import timing.LaunchTimer;
import listeners.BlockListener;
import listeners.ListenerRegistry;
import memory.MemoryConfigProvider;
import net.ActivityDataManager;
import net.NetApi;
import netmon.NetMonitorImpl;
import prefs.PrefsHelper;
import reflect.MessageHelper;
import reflect.ReflectUtils;
import state.AppState;
import task.TaskManager;
import task.TimedTask;
import threads.ThreadMonitorService;

import java.lang.reflect.Field;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 初始化任务：启动初始化
 */
public final class HubInitTask extends TimedTask {

    @Override
    public void run() {
        BlockCollector collector = BlockCollector.INSTANCE;
        // The contains check keeps the collector from being added twice when the task runs again.
        CopyOnWriteArrayList<BlockListener> listeners = (CopyOnWriteArrayList) ListenerRegistry.listeners;
        if (!listeners.contains(collector)) {
            listeners.add(collector);
        }
        int version = NetMonitorImpl.version;
        NetMonitorImpl netMonitorImpl = NetMonitorImpl.Holder.INSTANCE;
        // The flag is tested and set under the instance lock, so two concurrent runs cannot both
        // call start(). The config comes from MemoryConfigProvider, which ServiceRegistrar backs
        // with ResourceMonitorFactory.
        synchronized (netMonitorImpl) {
            if (!netMonitorImpl.started) {
                netMonitorImpl.started = true;
                netMonitorImpl.start(ServiceLocator.getService(MemoryConfigProvider.class).getConfig());
            }
        }
        JavaAllocMonitor javaAllocMonitor = JavaAllocMonitor.Holder.INSTANCE;
        if (!javaAllocMonitor.initialized) {
            JavaAllocConfigProvider provider = ServiceLocator.getService(JavaAllocConfigProvider.class);
            if (provider != null) {
                //获取前面提供的值
                JavaAllocConfig jc = provider.getConfig();
                // A null config from the provider leaves any config already set on the monitor in
                // place.
                if (jc != null) {
                    javaAllocMonitor.config = jc;
                }
            }
            //如果【Java内存回溯】启用
            if (javaAllocMonitor.config != null && javaAllocMonitor.config.enabled) {
                //如果【初始化状态】为未知且【Collector-采集】启用
                if (JavaAllocMonitor.initState == -1 && CollectorConfig.enabled) {
                    //根据initJavaMem()的结果设置初始化状态
                    JavaAllocMonitor.initState = MonitorJni.initJavaMem() ? 1 : 0;
                }
            }

            // Set even when the provider is missing or the config is disabled, so the lookup is
            // not repeated. Once initState holds 1 or 0, the native initJavaMem call is never
            // retried.
            javaAllocMonitor.initialized = true;
        }
        if (AppState.isMainProcess()) {
            CrashMonitor crashMonitor = CrashMonitor.INSTANCE;
            // The flag is set before the config lookup. If no CrashConfigService is registered,
            // the monitor counts as initialized without init() ever being called.
            if (!crashMonitor.initialized) {
                crashMonitor.initialized = true;
                CrashConfigService providerService = ServiceLocator.getService(CrashConfigService.class);
                if (providerService != null) {
                    crashMonitor.init(providerService.getConfig());
                }
            }
        }
        CpuMonitorImpl cpuMonitor = CpuMonitorImpl.Holder.INSTANCE;
        //保证cpuMonitor单例启动
        if (cpuMonitor.started.compareAndSet(false, true)) {
            //得到前后台监听器
            cpuMonitor.foreground = ServiceLocator.getService(ForegroundTracker.class);
            //得到SP
            cpuMonitor.prefs = PrefsHelper.getPrefs(AppEnvironment.application, "apm_cpu_front");
            //如果【主进程】
            if (AppState.isMainProcess()) {
                // Only the main process starts sampling and queues CpuTask on the CPU task
                // manager. Other processes only record their state and register the listener
                // below.
                cpuMonitor.start();
                //启动CPU监听服务
                TaskManager.getManager(AsyncTaskManagerType.CPU).submit(new CpuTask(cpuMonitor));
            }

            // Stores "pid,foreground" under this process's key, for example "12345,true", in the
            // apm_cpu_front preferences. apply() writes asynchronously.
            cpuMonitor.prefs.edit().putString(AppState.getProcessKey(), android.os.Process.myPid() + "," + cpuMonitor.foreground.isForeground()).apply();
            // The tracker was resolved above from the ForegroundTracker entry, which HubBootstrap
            // fills with a TimeSync.
            cpuMonitor.foreground.addListener(new CpuListener(cpuMonitor));
            // The result is discarded; the call only performs the lookup, which ServiceRegistrar
            // backs with CpuMonitorFactory.
            ServiceLocator.getService(CpuMonitorService.class);
        }

        // Reading Holder.INSTANCE forces the holder class to initialize, so the
        // ActivityDataManager singleton exists from here on.
        ActivityDataManager.Holder.INSTANCE.getClass();
        // The result is discarded; this lookup is backed by ThreadMonitorFactory.
        ServiceLocator.getService(ThreadMonitorService.class);

        //接下来启动的都在主进程
        if (AppState.isMainProcess()) {
            try {
                // Reads the private mQueue field of the main Looper. Any reflection failure is
                // caught below and printed, and startup continues with the activity registration.
                MessageQueue mQueue = (MessageQueue) ReflectUtils.getField(Looper.getMainLooper(), "mQueue");
                // Locks the same object that MessageQueue synchronizes on internally, so the
                // message list does not change while it is walked.
                synchronized (mQueue) {
                    //扫描主线程消息队列，查找what为100或159且带Intent的消息
                    Message mMessage = (Message) ReflectUtils.getField(mQueue, "mMessages");
                    found:
                    {
                        // A message matches when its target is MessageHelper's handler, its what
                        // is in handledWhats and equals 100 or 159, and an Intent can be extracted
                        // from it. A match at the head leaves the labelled block at once.
                        if (mMessage != null && mMessage.getTarget() == MessageHelper.getHandler()
                                && MessageHelper.handledWhats.contains(mMessage.what)
                                && (mMessage.what == 100 || mMessage.what == 159)
                                && IntentExtractor.extractIntent(mMessage) != null) {
                            break found;
                        }

                        // The private next field links the queue's messages; following it walks
                        // the list from the head.
                        Field next = ReflectUtils.getDeclaredField(Message.class, "next");
                        next.setAccessible(true);
                        while (mMessage != null) {
                            // Accessibility is set again if it has been cleared since the last
                            // step.
                            if (!next.isAccessible()) {
                                next.setAccessible(true);
                            }

                            // Advances before testing, so the head is not checked twice. The loop
                            // ends at the first match or when next is null.
                            mMessage = (Message) next.get(mMessage);
                            if (mMessage != null && mMessage.getTarget() == MessageHelper.getHandler()
                                    && MessageHelper.handledWhats.contains(mMessage.what)
                                    && (mMessage.what == 100 || mMessage.what == 159)
                                    && IntentExtractor.extractIntent(mMessage) != null) {
                                break;
                            }
                        }
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
            //注册ui操作监听
            ActivityLifeObserver.getInstance().register(new ActivityTracker());
            //获取【启动记录】
            LaunchRecord launchRecord = LaunchTimer.record;
            //获取【启动记录】的startTime
            long startTime = launchRecord == null ? 0L : launchRecord.startTime;
            //检查【启动记录】的startTime合理性
            if (startTime <= 0L) {
                Context appContext = NetApi.appContext;
            } else {
                //记录更早的启动时间
                long minTimestamp = NetApi.minTimestamp;
                // A stored value of 0 means none is recorded yet. Example: with minTimestamp 1000,
                // a startTime of 900 replaces it, while 1200 leaves it at 1000.
                if (minTimestamp == 0L || startTime < minTimestamp) {
                    NetApi.minTimestamp = startTime;
                }
            }
        }
        if (AppState.isMainProcess()) {
            ExceptionMonitor exceptionMonitor = ExceptionMonitor.INSTANCE;
            // As with the crash monitor, the flag is set before the FpsConfigService lookup. The
            // ExceptionListener is created and queued whether or not a config was found.
            if (!exceptionMonitor.initialized) {
                exceptionMonitor.initialized = true;
                FpsConfigService providerService = ServiceLocator.getService(FpsConfigService.class);
                if (providerService != null) {
                    exceptionMonitor.init(providerService.getConfig());
                }

                exceptionMonitor.listener = new ExceptionListener();
                //提交监听任务
                TaskManager.getManager(AsyncTaskManagerType.LIGHT_WEIGHT).submit(exceptionMonitor.listener);
            }
        }
    }

    public HubInitTask() {
        super(0L);
    }
}
