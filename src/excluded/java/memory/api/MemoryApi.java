/*
 * Singleton entry point that, once initialized, runs one memory check on a background task. The
 * check may reschedule the analysis manager's periodic check task, and then always calls
 * uploadCheck. uploadCheck runs at most once per five minutes and restores a cached heap-dump
 * record from disk. It then either starts an analyzer service on the device or walks the upload
 * path. The upload path drops stale, corrupt or version-mismatched dumps, asks the configured
 * check URLs for permission, shrinks or zips the hprof file, and posts the archive to the upload
 * URLs. Flags on the a_2 instance and on UploadConfig keep shrinks and uploads from overlapping.
 */
package memory.api;

import analyse.AnalyseCheckTask;
import analyse.AnalyseManager;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import app.heapdump.BackgroundTasks;
import app.heapdump.DebugLog;
import app.heapdump.HeapFileZipper;
import app.heapdump.NullChecks;
import app.memory.AnalyseGate;
import app.memory.HprofFile;
import app.monitor.AsyncTaskManager;

import com.bytedance.apm.util.m_2;
import com.bytedance.memory.heap.HeapDump;
import com.bytedance.memory.heap.a_2;
import com.bytedance.memory.model.MemoryWidgetConfig;
import com.bytedance.sysoptimizer.ReceiverRegisterCrashOptimizer;
import com.bytedance.sysoptimizer.ReceiverRegisterLancet;

import event.EventReporter;

import executor.TaskRecord;

import heapshrink.FileCopier;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import monitor.ErrorReporter;
import monitor.HttpResponse;

import net.NetApi;

import org.json.JSONObject;

import receiver.ReceiverRegistrar;

import upload.UploadConfig;

/**
 * This class is the external entry of the memory widget
 * You should using this to capture the memory status
 */

public final class MemoryApi {

    /**
     * Context used for the application info, the analyzer service start and the m_2 check;
     * getContext() hands it to NullChecks.checkNotNull with the init() message.
     */
    public Context context;
    /**
     * Widget settings: start() reads its run strategy, uploadCheck() reads its client-analyse and
     * debug flags, and the analysis manager receives the same object.
     */
    public MemoryWidgetConfig config;
    /**
     * Must be true before start(), which otherwise throws IllegalStateException.
     */
    public volatile boolean initialized;
    /**
     * Set once the analyzer service has started, so later checks in client-analyse mode do not
     * start it again.
     */
    public volatile boolean serviceStarted;
    /**
     * Guards start(). It is set before the background task is queued and cleared when that task
     * finishes, so calls made during a run return at once but a later call runs again.
     */
    public volatile boolean started;
    /**
     * Volatile so the double-checked creation in getInstance() publishes a fully built object to
     * other threads.
     */
    public static volatile MemoryApi instance;
    public String cachedPath;
    /**
     * Handed to the analysis manager each time start() reschedules the check task.
     */
    public final AnalyseCallback callback = new AnalyseCallback();
    /**
     * Static time of the last uploadCheck pass that got past the throttle; it is updated only when
     * a pass goes ahead.
     */
    public static volatile long lastUploadCheckTime;
    /**
     * Time the analyzer service was started, in milliseconds since the epoch.
     */
    public long analyseStartTime;

    /**
     * True only when debug is enabled in the config and the app is built debuggable.
     */
    public final boolean isDebuggable() {
        try {
            if (config == null) {
                return false;
            }
            if (!config.isDebug()) {
                return false;
            }
            // A failure while reading the application info counts as not debuggable and is not
            // logged.
            try {
                ApplicationInfo info = context.getApplicationInfo();
                return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
            } catch (Exception e) {
                return false;
            }
        } catch (Exception e) {
            // Any other failure is logged and falls through to false.
            DebugLog.debug(Log.getStackTraceString(e));
        }
        return false;
    }


    /**
     * Registers the receiver by one of three routes chosen through ReceiverRegisterCrashOptimizer.
     * It uses the shared handler when handler mode is on or the filter is async, the proxy handler
     * when the optimizer's handler asks to hook this filter, and a plain registration otherwise.
     */
    public static void registerReceiver(Context context,MemoryBroadcastReceiver receiver,IntentFilter filter){
        // When the optimizer's fix is open, its doHWReceiverFix step runs before any registration.
        if(ReceiverRegisterCrashOptimizer.fixedOpen()){
            ReceiverRegisterCrashOptimizer.doHWReceiverFix();
        }
        try{
            if(ReceiverRegisterCrashOptimizer.doRegisterHandler()
                    || ReceiverRegisterCrashOptimizer.isAsync(filter)){
                // The shared handler is initialised before its static field is read for the
                // registration.
                ReceiverRegisterLancet.initHandler();
                ReceiverRegistrar.registerWithHandler(context,receiver,filter,null, ReceiverRegisterLancet.sReceiverHandler,2);
            }else{
                boolean handle = false;
                // The optimizer's handler may be null, and then the filter is never treated as
                // hooked.
                if (ReceiverRegisterCrashOptimizer.getReceiverRegisterHandler() != null){
                    handle = ReceiverRegisterCrashOptimizer.getReceiverRegisterHandler().needHookFilter(filter);
                }
                if(handle){
                    ReceiverRegisterLancet.initProxyHandler();
                    ReceiverRegistrar.registerWithHandler(context,receiver,filter,null, ReceiverRegisterLancet.sProxyHandler,2);
                }else{
                    ReceiverRegistrar.register(context,receiver,filter);
                }
            }
        }catch (Exception e){
            // A failed registration is retried through the optimizer only when its fix is open;
            // otherwise the exception propagates to the caller.
            if(ReceiverRegisterCrashOptimizer.fixedOpen()){
                ReceiverRegisterCrashOptimizer.registerReceiver(receiver,filter);
            }else{
                throw e;
            }
        }
    }
    /**
     * Lazily creates the singleton. The second null check inside the lock stops two threads that
     * both saw null from creating two instances.
     */
    public static MemoryApi getInstance() {
        if (instance == null) {
            synchronized (MemoryApi.class) {
                if (instance == null) {
                    instance = new MemoryApi();
                }
            }
        }
        return instance;
    }

    @NonNull
    public final Context getContext() {
        NullChecks.checkNotNull(context, "You must call init() first before using !!!");
        return context;
    }

    @NonNull
    public final MemoryWidgetConfig getConfig() {
        NullChecks.checkNotNull(config, "MemoryWidgetConfig mustn't be null");
        return config;
    }

    /**
     * Queues one check on BackgroundTasks under the name MemoryApi-start; the caller gets no
     * result, and all the work happens off the calling thread.
     */
    public final void start() {
        // Returns silently while a previous run is still in progress.
        if (started) return;
        DebugLog.debug("MemoryApi start");
        if (!initialized) {
            throw new IllegalStateException("You must call init() first before using !!!");
        }
        // Set before queuing, so a second call made while the task is still waiting also returns
        // early.
        started = true;
        BackgroundTasks.instance.execute(new Runnable() {
            @Override
            public void run() {
                // Only run strategy 2 touches the analysis manager; every strategy still reaches
                // uploadCheck below.
                if (config.getRunStrategy() == 2) {
                    AnalyseGate.getInstance();
                    if (AnalyseGate.isEnabled()) {
                        AnalyseManager manager = AnalyseManager.getInstance();
                        // When the manager already reports that it can analyse, nothing is
                        // rescheduled and only a debug line is logged.
                        if (manager.canAnalyse) {
                            DebugLog.debug("startCheck canAnalyse");
                        } else {
                            // The manager is reset to running and given the current config and
                            // callback before its check task is rescheduled.
                            manager.stopped = false;
                            manager.config = config;
                            if (manager.taskManager != null) {
                                DebugLog.debug("enter startCheck");
                                manager.callback = callback;
                                // check every second in debuggable builds, otherwise every 30 seconds
                                long interval = (MemoryApi.getInstance().isDebuggable() ? 1 : 30) * 1000;
                                AsyncTaskManager taskManager = manager.taskManager;
                                AnalyseCheckTask checkTask = manager.checkTask;
                                // Without a check task nothing is scheduled. The task is first
                                // removed from its executor record, so the new fixed-delay
                                // schedule replaces any earlier one. That schedule waits one
                                // interval before the first run and one interval between runs;
                                // with a 30000 ms interval the first check comes 30 s later. The
                                // future is recorded under the task's hash code.
                                if (checkTask != null) {
                                    try {
                                        TaskRecord taskRecord = taskManager.getExecutor(checkTask);
                                        taskRecord.removeTask(checkTask);
                                        taskRecord.recordFuture(taskRecord.scheduleWithFixedDelay(checkTask, interval, interval,
                                                TimeUnit.MILLISECONDS), checkTask.hashCode(), true);
                                    } catch (Throwable t) {
                                        // Scheduling failures are reported under
                                        // Apm-Async-task-removeTask and do not stop the upload
                                        // check.
                                        taskManager.reportError("Apm-Async-task-removeTask", t);
                                    }
                                }
                            }
                        }
                    }
                }
                // Runs for every run strategy, after any rescheduling.
                uploadCheck();
                // Cleared only after uploadCheck returns, so start() stays blocked for the whole
                // pass.
                started = false;
            }
        }, "MemoryApi-start");
    }

    /**
     * Runs one pass of the heap-dump pipeline on the calling background thread. It returns early
     * at many points and reports each outcome as a named event instead of returning a result.
     */
    private void uploadCheck() {
        // The whole pass is skipped while a_2.b().e is true.
        if (!a_2.b().e) {
            long currentTime = System.currentTimeMillis();
            // Example: a pass at 1,000,000 ms followed by one at 1,200,000 ms gives 200,000 <
            // 300,000. That pass returns without moving lastUploadCheckTime, so the next allowed
            // pass starts at 1,300,000 ms.
            if (currentTime - lastUploadCheckTime < 300000) {
                //超过5分钟才检测上传
                DebugLog.debug("uploadCheck return");
                return;
            }
            lastUploadCheckTime = currentTime;

            // The HeapDump in a_2.b().c is reused when present; otherwise it is rebuilt from the
            // JSON file whose path is stored under filePath.
            HeapDump heapDump = a_2.b().c;
            if (heapDump == null) {
                String cachePath = a_2.b().d().getString("filePath", "");
                // An empty stored path means there is nothing to restore.
                if (!TextUtils.isEmpty(cachePath)) {
                    File file = new File(cachePath);
                    if (file.exists()) {
                        StringBuilder sb = new StringBuilder();
                        FileInputStream fis = null;
                        try {
                            fis = new FileInputStream(file);
                            int i;
                            // The file is read one byte at a time into the builder and then parsed
                            // as a JSON object whose heapDumpFilePath names the dump file.
                            while ((i = fis.read()) != -1) {
                                sb.append((char) i);
                            }
                            JSONObject jsonObject = new JSONObject(sb.toString());
                            heapDump = a_2.i(jsonObject, new File(jsonObject.optString("heapDumpFilePath")));
                            a_2.b().c = heapDump;
                        } catch (Exception e) {
                            // An unreadable or unparsable result file is deleted so the next pass
                            // does not retry it, and heapDump stays null.
                            if (file.delete()) {
                                DebugLog.error("Could not read result file %s, deleted it.", e, file);
                            } else {
                                DebugLog.error("Could not read result file %s, could not delete it either.", e, file);
                            }
                        } finally {
                            try {
                                // Close errors are ignored because the result has already been
                                // decided.
                                if (fis != null) fis.close();
                            } catch (IOException e) {
                            }
                        }
                    } else {
                        // A stored path to a missing file is cleared so later passes skip the
                        // lookup.
                        a_2.b().d().edit().putString("filePath", "").commit();
                    }
                    DebugLog.debug("cache heapdump %s", heapDump);
                    // Stores whatever was restored, which may be null after a read failure.
                    a_2.b().c = heapDump;
                }
            }

            // Client-analyse mode starts the analyzer service on the device; otherwise the dump
            // goes through the shrink and upload path.
            if (config.clientAnalyse()) {
                DebugLog.debug("client analyze mode");
                // The service is started only while serviceStarted is false, and only for a valid
                // hprof file.
                if (!serviceStarted && HprofFile.getInstance().isValid()) {
                    try {
                        Context mContext = context;
                        Class<?> serviceClass = Class.forName("com.bytedance.apm.momory.analyzer.AnalyzerService");
                        ComponentName componentName = new ComponentName(mContext, serviceClass);
                        // The service component is enabled first, with DONT_KILL_APP so the
                        // running app is not stopped by the change. The service is then started
                        // with the hprof path and the debug flag as extras.
                        mContext.getPackageManager().setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);

                        Intent intent = new Intent(this.context, Class.forName("com.bytedance.apm.momory.analyzer.AnalyzerService"));
                        intent.putExtra("hprofFilePath", HprofFile.getInstance().hprofFile.getAbsolutePath());
                        intent.putExtra("debug", config.isDebug());

                        context.startService(intent);
                        analyseStartTime = System.currentTimeMillis();
                        DebugLog.debug("start Service success");
                        EventReporter.reportEvent("client_analyze_begin");
                        serviceStarted = true;
                    } catch (Throwable t) {
                        // Any failure, including a service class that cannot be found, turns
                        // client-analyse mode off in the config, so later passes take the upload
                        // path.
                        DebugLog.debug("start Service failed");
                        config.setClientAnalyse(false);
                        t.printStackTrace();
                    }
                }
            } else {
                DebugLog.debug("upload mode");

                EventReporter.reportEvent("uploadCheck");
                // An hprof file that exists but fails validation is passed to a_2.b().a() and
                // reported as corrupted; a missing file just ends the pass.
                if (!HprofFile.getInstance().isValid()) {
                    if (HprofFile.getInstance().hprofFile.exists()) {
                        // 保存出来但是校验失败的hprof文件
                        a_2.b().a();
                        EventReporter.reportEvent("error_corruppted_hprof");
                    }
                } else if (m_2.b(MemoryApi.getInstance().getContext()) ||
                        EventReporter.isSwitchOn(UploadConfig.nonWifiUploadKey)) {
                    // Reached when m_2.b(context) is true or the non-Wi-Fi upload switch is on. 7
                    // * 24 * 60 * 60 * 1000 is 604,800,000 ms, seven days, and fits in an int. A
                    // file last modified eight days ago is older than now minus that span, so it
                    // triggers a_2.b().a().
                    File file = HprofFile.getInstance().hprofFile;
                    if (file.exists() && file.lastModified() < System.currentTimeMillis() - 7 * 24 * 60 * 60 * 1000) {
                        //有一些老文件没有清理掉 如果是超过七天过期直接清理
                        a_2.b().a();
                        EventReporter.reportEvent("error_expired_heap_hprof");
                    }
                    // The same seven-day rule applies to the archive path returned by a_2.b().c(),
                    // which is reported as an expired zip.
                    if (!TextUtils.isEmpty(a_2.b().c())) {
                        File oldZipFile = new File(a_2.b().c());
                        if (oldZipFile.exists() && oldZipFile.lastModified() < System.currentTimeMillis() - 7 * 24 * 60 * 60 * 1000) {
                            //有一些老文件没有清理掉 如果是超过七天过期直接清理
                            a_2.b().a();
                            EventReporter.reportEvent("error_expired_zip_hprof");
                        }
                    }
                    // The network condition is tested again after the cleanup above.
                    if (m_2.b(MemoryApi.getInstance().getContext()) ||
                            EventReporter.isSwitchOn(UploadConfig.nonWifiUploadKey)) {
                        // The version saved with the dump must equal update_version_code in the
                        // current request header; two empty strings count as equal, and any
                        // difference drops the dump.
                        String version = a_2.b().d().getString("updateVersionCode", "");
                        String newReportVersion = NetApi.staticHeader.optString("update_version_code", "");
                        if (TextUtils.equals(newReportVersion, version)) {
                            // Unless the skip switch is on, the first check URL that returns a
                            // non-null response decides: should_upload false ends the pass, and
                            // true stops asking further URLs.
                            if (!EventReporter.isSwitchOn(UploadConfig.skipUploadCheckKey)) {
                                try {
                                    if (UploadConfig.uploadCheckUrls != null && UploadConfig.uploadCheckUrls.size() > 0) {
                                        for (String mUploadCheckUrl : UploadConfig.uploadCheckUrls) {
                                            // Each URL is a format string filled with the header's
                                            // aid, or with 0 when it is absent.
                                            mUploadCheckUrl = String.format(mUploadCheckUrl, NetApi.getHeader().optInt("aid", 0));
                                            HttpResponse response = NetApi.httpClient.doGet(mUploadCheckUrl, null);
                                            // A null response moves on to the next URL; if no URL
                                            // answers, the upload goes ahead.
                                            if (response != null) {
                                                String message = new String(response.body);
                                                // A missing should_upload key reads as false and so
                                                // forbids the upload.
                                                boolean mShouldUpload = new JSONObject(message)
                                                        .optBoolean("should_upload");
                                                DebugLog.debug("uploadCheck with api: shouldUpload " + mShouldUpload);
                                                if (!mShouldUpload) {
                                                    EventReporter.reportEvent("error_forbid_upload");
                                                    return;
                                                }
                                                break;
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    // A failed request or parse is only printed, and the pass
                                    // carries on as if the upload were allowed.
                                    e.printStackTrace();
                                }
                            }

                            a_2 heapSaver = a_2.b();
                            // heapSaver.b marks a shrink in progress; while it is set, this pass
                            // only reports shrink_error_isShrinking.
                            if (!heapSaver.b) {
                                // A dump already marked hasShrink skips straight to uploading its
                                // archive.
                                if (a_2.b().d().getBoolean("hasShrink", false)) {
                                    DebugLog.debug("HeapSaver shrink hasShrinked");
                                } else {
                                    if (!HprofFile.getInstance().isValid()) {
                                        EventReporter.reportEvent("shrink_error_HeapFileNotExist");
                                        return;
                                    }
                                    String updateVersionCode = a_2.b().d().getString("updateVersionCode", "");
                                    // 31457280 bytes is 30 * 1024 * 1024. A 20 MiB hprof, or a
                                    // dump with no saved version, is discarded instead of shrunk.
                                    if (HprofFile.getInstance().hprofFile.length() <= 31457280L
                                            || TextUtils.isEmpty(updateVersionCode)) {
                                        DebugLog.debug("HeapSaver shrink return deleteCache. updateVersionCode:" + updateVersionCode);
                                        EventReporter.reportEvent("shrink_error_dumpInvalid");
                                        a_2.b().a();
                                        return;
                                    }
                                    // The flag and the lowered thread priority of 10 cover the
                                    // shrink and are reset together after both branches below.
                                    heapSaver.b = true;
                                    android.os.Process.setThreadPriority(10);
                                    long dumpTime;
                                    // The archive name uses the original dump time when a HeapDump
                                    // record exists, and the current time otherwise.
                                    if (a_2.b().c != null) {
                                        dumpTime = a_2.b().c.currentTime;
                                    } else {
                                        dumpTime = System.currentTimeMillis();
                                    }
                                    File hprofFile = HprofFile.getInstance().hprofFile;
                                    // The file name without its extension; for example, a file
                                    // named dump.hprof gives dump.
                                    String baseName = hprofFile.getName().substring(0, hprofFile.getName().lastIndexOf("."));
                                    // With the memory_upload_origin module switch on, the full
                                    // dump is zipped without shrinking; otherwise a shrunk copy is
                                    // zipped.
                                    if (EventReporter.isModuleSwitchOn("performance_modules", "memory", "memory_upload_origin")) {
                                        File dumpFile = new File(HprofFile.getInstance().dumpDir, "dump.hprof");
                                        // A path containing jpg is first renamed to dump.hprof in
                                        // the dump directory, which is the file zipped next.
                                        if (hprofFile.getPath().contains("jpg")) {
                                            hprofFile.renameTo(dumpFile);
                                        }
                                        // The timestamp replaces every occurrence of dump in the
                                        // base name, so base name dump with version 123 becomes
                                        // <yyyy_MM_dd_HH_mm_ss>_123_origin.zip.
                                        File originZip = new File(HprofFile.getInstance().originZipDir,
                                                baseName.replace("dump", new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss")
                                                        .format(new Date(dumpTime))) + "_" + updateVersionCode + "_origin.zip");
                                        EventReporter.reportEvent("origin_compress_begin");
                                        long compressStart = System.currentTimeMillis();
                                        HeapFileZipper.zip(dumpFile, originZip);
                                        DebugLog.debug("compress origin file succeed");
                                        EventReporter.reportMetric(System.currentTimeMillis() - compressStart, "origin_compress_time");
                                        EventReporter.reportEvent("origin_compress_end");
                                        // Sizes are reported in KiB by integer division, so a
                                        // 1,500-byte archive reports 1.
                                        EventReporter.reportMetric(originZip.length() / 1024L, "origin_compress_size");
                                        // The unzipped copy is removed once the archive is
                                        // written, and the archive path is then recorded through
                                        // a_2.b().
                                        if (dumpFile.exists()) {
                                            dumpFile.delete();
                                        }
                                        a_2.b().e(1);
                                        a_2.b().g(true);
                                        a_2.b().f(originZip.getAbsolutePath());
                                    } else {
                                        DebugLog.debug("shrink begin with path %s, length %s ", hprofFile.getPath(), hprofFile.length());
                                        File shrinkFile;
                                        try {
                                            if (hprofFile.exists()) {
                                                File shrinkDir = HprofFile.getInstance().shrinkDir;
                                                // The shrink directory is created on demand, and the
                                                // shrunk copy is written there as dump.hprof.
                                                if (!shrinkDir.exists()) {
                                                    shrinkDir.mkdirs();
                                                }
                                                shrinkFile = FileCopier.shrinkCopy(hprofFile, new File(shrinkDir, "dump.hprof"));
                                            } else {
                                                shrinkFile = null;
                                            }
                                        } catch (Throwable t) {
                                            // Any shrink failure is reported and leaves shrinkFile
                                            // null, which drops the dump below.
                                            EventReporter.reportEvent("realShrink_error");
                                            ErrorReporter.reportError(t, "realShrink failed");
                                            t.printStackTrace();
                                            shrinkFile = null;
                                        }
                                        // A shrunk copy is kept when it is still at least 30 MiB
                                        // or the saved hprof_type (default 1) is not 2. Example:
                                        // hprof_type 2 with a 10 MiB result fails and the dump is
                                        // dropped, while hprof_type 1 keeps a result of any size.
                                        if (shrinkFile != null && (shrinkFile.length() >= 31457280L
                                                || a_2.b().d().getInt("hprof_type", 1) != 2)) {
                                            DebugLog.debug("shrink succeed");
                                            EventReporter.reportEvent("shrink_compress_begin");
                                            long compressStart = System.currentTimeMillis();
                                            // The zip sits beside the shrunk file with the same
                                            // base name, for example dump.zip. The shrunk file is
                                            // deleted only if the zip was created.
                                            File shrinkZip = new File(shrinkFile.getParentFile(),
                                                    shrinkFile.getName().substring(0, shrinkFile.getName().lastIndexOf(".")) + ".zip");
                                            HeapFileZipper.zip(shrinkFile, shrinkZip);
                                            if (shrinkZip.exists()) {
                                                shrinkFile.delete();
                                            }
                                            EventReporter.reportMetric(System.currentTimeMillis() - compressStart, "shrink_compress_time");
                                            EventReporter.reportEvent("shrink_compress_end");
                                            EventReporter.reportMetric(shrinkZip.length() / 1024L, "shrink_compress_size");
                                            // The zip is renamed to
                                            // <yyyy_MM_dd_HH_mm_ss>_<version>_shrink.zip, and that
                                            // name is recorded through a_2.b().
                                            File namedZip = new File(shrinkZip.getParent(),
                                                    new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss").format(new Date(dumpTime))
                                                            + "_" + updateVersionCode + "_shrink.zip");
                                            if (shrinkZip.exists()) {
                                                shrinkZip.renameTo(namedZip);
                                            }
                                            a_2.b().g(true);
                                            a_2.b().f(namedZip.getAbsolutePath());
                                        } else {
                                            DebugLog.debug("shrink failed deleteCache");
                                            a_2.b().a();
                                        }
                                    }
                                    // After either branch, the raw hprof file is deleted and the
                                    // shrink flag and thread priority are restored.
                                    HprofFile hprof = HprofFile.getInstance();
                                    if (hprof.hprofFile.exists()) {
                                        hprof.hprofFile.delete();
                                    }
                                    heapSaver.b = false;
                                    android.os.Process.setThreadPriority(0);
                                }

                                EventReporter.reportEvent("uploadFile");
                                // Checking and setting isUploading under the UploadConfig class
                                // lock lets only one caller at a time go on to the upload.
                                synchronized (UploadConfig.class) {
                                    // A missing archive path, or another upload already in flight,
                                    // ends the pass.
                                    if (UploadConfig.isUploading || TextUtils.isEmpty(a_2.b().c())) {
                                        EventReporter.reportEvent("uploadFile_error_uploadingOrEmpty");
                                        return;
                                    }
                                    UploadConfig.isUploading = true;
                                    // The network condition is checked a third time while the lock
                                    // is held, and isUploading is released before returning.
                                    if (!m_2.b(MemoryApi.getInstance().getContext())
                                            && !EventReporter.isSwitchOn(UploadConfig.nonWifiUploadKey)) {
                                        EventReporter.reportEvent("error_not_wifi_in_upload");
                                        DebugLog.debug("not wifi, not upload");
                                        UploadConfig.isUploading = false;
                                        return;
                                    }
                                }
                                try {
                                    DebugLog.debug("MemoryNetApi uploadFile begin");
                                    EventReporter.reportEvent("uploadFile_begin");
                                    JSONObject header = NetApi.getHeader();
                                    // The header carries the version saved with the dump; it
                                    // matched the current one at the version check above.
                                    header.put("update_version_code", a_2.b().d().getString("updateVersionCode", ""));
                                    JSONObject data = new JSONObject();
                                    data.put("event_type", "memory_object_monitor");
                                    data.put("hprof_type", a_2.b().d().getInt("hprof_type", 1));
                                    // The timestamp is the dump time from the HeapDump record when
                                    // present, and the current time otherwise.
                                    data.put("timestamp", a_2.b().c != null
                                            ? a_2.b().c.currentTime
                                            : System.currentTimeMillis());
                                    // The form sends header and data as JSON strings alongside a
                                    // single file, the archive at a_2.b().c().
                                    HashMap<String, String> params = new HashMap<>(2);
                                    params.put("header", header.toString());
                                    params.put("data", data.toString());
                                    ArrayList<File> files = new ArrayList<>(1);
                                    files.add(new File(a_2.b().c()));
                                    EventReporter.reportEvent("upload_dump");
                                    List<String> uploadUrls = UploadConfig.uploadUrls;
                                    if (uploadUrls != null && uploadUrls.size() > 0) {
                                        boolean uploaded = false;
                                        // URLs are tried in order until one succeeds. A null
                                        // response or a non-empty body counts as a failure and
                                        // moves on to the next URL.
                                        for (String uploadUrl : UploadConfig.uploadUrls) {
                                            HttpResponse response = NetApi.httpClient.uploadFiles(uploadUrl, files, params);
                                            if (response == null) {
                                                EventReporter.reportEvent("uploadFile_error_httpResponseNone");
                                                DebugLog.debug("MemoryNetApi uploadFile failed, response is null");
                                                continue;
                                            }
                                            String message = new String(response.body);
                                            if (!TextUtils.isEmpty(message)) {
                                                EventReporter.reportEvent("uploadFile_error");
                                                DebugLog.debug("MemoryNetApi uploadFile failed,message:" + message);
                                                continue;
                                            }
                                            DebugLog.debug("MemoryNetApi uploadFile succeed");
                                            // On success the cached dump is passed to a_2.b().a(),
                                            // and canAnalyse is cleared on the analysis manager.
                                            a_2.b().a();
                                            EventReporter.reportEvent("upload_dump_success");
                                            AnalyseManager.getInstance().canAnalyse = false;
                                            uploaded = true;
                                            break;
                                        }
                                        // Reported once when no URL succeeded.
                                        if (!uploaded) {
                                            EventReporter.reportEvent("error_uploadfile_failed");
                                        }
                                    } else {
                                        EventReporter.reportEvent("error_dumpcollect_url_null");
                                    }
                                } catch (Throwable t) {
                                    t.toString();
                                    // Any exception during the request is reported, and
                                    // isUploading is still cleared afterwards.
                                    ErrorReporter.report(t);
                                    EventReporter.reportEvent("error_uploadfile_exception");
                                }
                                // Reached on every path out of the try block, so the next pass can
                                // upload again.
                                UploadConfig.isUploading = false;
                            } else {
                                EventReporter.reportEvent("shrink_error_isShrinking");
                            }
                        } else {
                            // A version mismatch drops the dump through a_2.b().a() and reports
                            // two events.
                            EventReporter.reportEvent("uploadCheck_error_versionDiff");
                            a_2.b().a();
                            EventReporter.reportEvent("error_version_mismatch");
                        }
                    } else {
                        // The network condition failed on its second test.
                        EventReporter.reportEvent("error_not_wifi_in_uploadcheck");
                        DebugLog.debug("not wifi, not upload");
                    }
                } else {
                    // The network condition failed on its first test, so no cleanup or upload
                    // happens.
                    EventReporter.reportEvent("error_not_wifi_in_uploadcheck");
                    DebugLog.debug("not wifi, not upload");
                }
            }
        }
    }

}
