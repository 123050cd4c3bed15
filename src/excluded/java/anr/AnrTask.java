/*
 * Collects ANR diagnostics into a per-task directory and decides when each ANR task is finished.
 * The abstract base builds that directory and an AnrDumpState. Its dump method guards most steps
 * with a compareAndSet flag on that state, so repeated onAnr calls only fill in steps not yet
 * attempted. ForegroundAnrTask pairs a foreground signal with an ANR info file, using a pending
 * counter, a 35-second timeout and a 120-second delayed AnrMonitor.finishTask. SilentAnrTask
 * finishes once one onAnr call and its SilentTaskRunnable have each taken one of its two counts.
 * notifyAnrCallbacks hands the info file's text to registered ANR ICrashCallbacks.
 */
package anr;

import android.os.Looper;
import android.os.Process;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bytedance.crash.CrashType;
import com.bytedance.crash.ICrashCallback;
import com.bytedance.crash.dumper.LocaleInfo;
import com.bytedance.crash.dumper.MemoryInfo;
import com.bytedance.crash.dumper.Scraps;
import com.bytedance.crash.jni.NativeBridge;
import extra.ExtraInfo;
import lifecycle.ActivityLifecycle;
import logging.Logger;
import thread.ThreadHelper;

import java.io.File;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Subclasses supply isDone and onAnr; dir, dumper, config and timestamp are fixed at construction
 * and shared by every step of the task.
 */
public abstract class AnrTask {
    /**
     * 时间戳任务存放的文件夹
     */
    public final File dir;
    /**
     * Holds the once-only flags that dump checks, plus the directory and times it writes with.
     */
    public final AnrDumpState dumper;
    public final AnrFiles config;
    public final long timestamp;

    /**
     * dir is assigned before dumper is built because the AnrDumpState is constructed from it; the
     * timestamp is also passed in and is what tryFinish later compares candidate info file times
     * against.
     */
    public AnrTask(AnrFiles anrFiles, File anrDir, long anrTimestamp, boolean isForeground) {
        this.config = anrFiles;
        this.timestamp = anrTimestamp;
        dir = com.bytedance.crash.util.f_2.b(
                com.bytedance.crash.util.f_2.b(anrDir, com.bytedance.crash.crash.c_2.a()),
                String.valueOf(anrTimestamp));
        dumper = new AnrDumpState(anrTimestamp, dir, isForeground);
    }

    /**
     * For foreground true it asks whether the foreground signal was seen, otherwise whether an
     * info file was taken in; SilentAnrTask always answers false.
     */
    public abstract boolean isDone(boolean foreground);

    /**
     * 收到ANR信号时调用
     */
    public abstract void onAnr(long anrTime, boolean foreground, File anrInfoFile, int bgAdj);

    /**
     * 移动ANR指纹文件到ANR目录
     */
    public final long moveAnrInfo(File anrInfoFile) {
        // Stays 0 when the file is null or missing, which callers read as no info file yet;
        // otherwise it is the time parsed from the file name.
        long infoTime = 0;
        if (anrInfoFile != null && anrInfoFile.exists()) {
            infoTime = AnrFiles.parseTime(anrInfoFile.getName());
            // The boolean from renameTo is not checked, so the parsed time is returned even when
            // the file could not be moved into dir.
            anrInfoFile.renameTo(new File(dir, "anr_info.txt"));
        }
        return infoTime;
    }

    /**
     * Does nothing while AnrMonitor.disabled or i_2.i is set. A step whose flag is already set is
     * skipped, and a step that throws is logged but not retried, because its flag was claimed
     * before it ran. Steps after the main stack run only when AnrMonitor.detailDumpEnabled.
     */
    public final void dump(int bgAdj) {
        if (!AnrMonitor.disabled && !com.bytedance.crash.i_2.i) {
            try {
                if (dumper.summaryDumped.compareAndSet(false, true)) {
                    SummaryDumper.dump(dumper.summaryInfo, dumper.dir, dumper.summaryTime);
                }
            } catch (Throwable e) {
                Logger.error("dumpSummary", e);
            }
            try {
                if (dumper.appVersionDumped.compareAndSet(false, true)) {
                    com.bytedance.crash.dumper.a_2.a(dumper.dir);
                }
            } catch (Throwable e) {
                Logger.error("dumpAppVersion", e);
            }
            try {
                // The flag is claimed before the monitor, profilerEnabled and handle checks, so if
                // any of them fails the profiler is not tried again on a later call.
                if (dumper.nativeProfilerDumped.compareAndSet(false, true)) {
                    AnrMonitor monitor = AnrMonitor.instance;
                    if (monitor != null && monitor.profilerEnabled) {
                        AnrProfiler profiler = monitor.profiler;
                        if (profiler != null) {
                            long handle = profiler.handle;
                            if (handle != 0L) {
                                NativeBridge.nAnrNativeProfilerDump(handle, dumper.dir + "/anr_profiler.inf", dumper.anrTime);
                            }
                        }
                    }
                }
            } catch (Throwable e) {
                Logger.error("dumpProfileInfo", e);
            }
            try {
                if (dumper.profileInfoDumped.compareAndSet(false, true)) {
                    com.bytedance.crash.dumper.n_2.j.b(dumper.dir);
                }
            } catch (Throwable e) {
                Logger.error("dumpProfileInfo", e);
            }
            // Runs on every call, unguarded, between the first group of steps and the detail
            // steps; dumpPhase(false) follows later, after the adj step.
            dumper.dumpPhase(true);
            try {
                if (dumper.callbacksNotified.compareAndSet(false, true)) {
                    com.bytedance.crash.monitor.f_2 monitor = com.bytedance.crash.monitor.j_2.a;
                    if (monitor != null) {
                        com.bytedance.crash.m0_2 callbacks = monitor.c;
                        List<com.bytedance.crash.t_2> list;
                        // The list is read under the lock on callbacks.j and iterated outside it;
                        // each callback's exception is swallowed so one failure does not stop the
                        // rest.
                        synchronized (callbacks.j) {
                            list = callbacks.j.getList(CrashType.ANR);
                        }
                        for (com.bytedance.crash.t_2 callback : list) {
                            try {
                                callback.a();
                            } catch (Throwable ignored) {
                            }
                        }
                    }
                }
            } catch (Throwable ignored) {
            }
            try {
                if (AnrMonitor.detailDumpEnabled && dumper.mainStackDumped.compareAndSet(false, true)) {
                    // Reads the main looper thread's stack from the calling thread, so it records
                    // where the main thread is at dump time.
                    StackTraceElement[] stackTrace = Looper.getMainLooper().getThread().getStackTrace();
                    String stack = new com.bytedance.crash.dumper.k_2(stackTrace).a;
                    File file = com.bytedance.crash.util.f_2.d(dumper.dir, "main_stack.txt");
                    try {
                        // Write errors are swallowed, and the flag is already set, so a failed
                        // write is not retried.
                        com.bytedance.crash.util.g_2.h(file, stack, false);
                    } catch (Exception ignored) {
                    }
                }
            } catch (Throwable e) {
                Logger.error("dumpMainStack", e);
            }
            if (AnrMonitor.detailDumpEnabled) {
                try {
                    if (dumper.traceDumped.compareAndSet(false, true)) {
                        NativeBridge.e(new File(dumper.dir, "trace.txt").getAbsolutePath());
                    }
                } catch (Throwable e) {
                    Logger.error("dumpAnrTrace", e);
                }
            }
            if (AnrMonitor.detailDumpEnabled) {
                try {
                    // Integer.MAX_VALUE means no adj value, but the flag is still claimed, so a
                    // later call with a real value will not write it.
                    if (dumper.adjDumped.compareAndSet(false, true) && bgAdj != Integer.MAX_VALUE) {
                        AnrDumpState.AdjDumper.dump(dumper.dir, bgAdj);
                    }
                } catch (Throwable e) {
                    Logger.error("dumpAdj", e);
                }
                try {
                    // Only claims the flag; nothing is written at this step.
                    dumper.earlyCustomFileDumped.compareAndSet(false, true);
                } catch (Throwable e) {
                    Logger.error("dumpCustomFile", e);
                }
                dumper.dumpPhase(false);
                // Requests the native dump once per task for dumper.anrTime. This call and
                // dumpPhase sit outside any try, so an exception from them leaves dump and skips
                // every later step.
                if (!dumper.nativeDumpRequested) {
                    NativeBridge.c(dumper.anrTime);
                    dumper.nativeDumpRequested = true;
                }
                try {
                    if (dumper.commonParamsDumped.compareAndSet(false, true)) {
                        com.bytedance.crash.dumper.d_2.a(dumper.dir);
                    }
                } catch (Throwable e) {
                    Logger.error("dumpCommonParams", e);
                }
                try {
                    if (dumper.memoryInfoDumped.compareAndSet(false, true)) {
                        MemoryInfo.a(dumper.dir);
                    }
                } catch (Throwable e) {
                    Logger.error("dumpMemoryInfo", e);
                }
                try {
                    if (dumper.localeInfoDumped.compareAndSet(false, true)) {
                        LocaleInfo.dump(dumper.dir);
                    }
                } catch (Throwable e) {
                    Logger.error("dumpLocaleInfo", e);
                }
                try {
                    if (dumper.customFilterDumped.compareAndSet(false, true)) {
                        com.bytedance.crash.dumper.g_2.a(dumper.dir);
                        com.bytedance.crash.dumper.g_2.b(dumper.dir);
                    }
                } catch (Throwable e) {
                    Logger.error("dumpCustomFilter", e);
                }
                try {
                    if (dumper.scrapsDumped.compareAndSet(false, true)) {
                        Scraps.dump(dumper.dir);
                    }
                } catch (Throwable e) {
                    Logger.error("dumpScraps", e);
                }
                try {
                    if (dumper.sdkInfoDumped.compareAndSet(false, true)) {
                        com.bytedance.crash.dumper.q_2.a(dumper.dir);
                    }
                } catch (Throwable e) {
                    Logger.error("dumpSdkInfo", e);
                }
                try {
                    if (dumper.activityLifecycleDumped.compareAndSet(false, true)) {
                        ActivityLifecycle.dump(dumper.dir);
                    }
                } catch (Throwable e) {
                    Logger.error("dumpActivityLifecycle", e);
                }
                try {
                    if (dumper.gfxInfoDumped.compareAndSet(false, true)) {
                        com.bytedance.crash.dumper.i_2.a(dumper.dir);
                    }
                } catch (Throwable e) {
                    Logger.error("dumpGfxInfo", e);
                }
                if (AnrDumpState.viewTreeEnabled) {
                    try {
                        if (dumper.viewTreeDumped.compareAndSet(false, true)) {
                            com.bytedance.crash.dumper.s_2.a(dumper.dir);
                        }
                    } catch (Throwable e) {
                        Logger.error("dumpViewTree", e);
                    }
                }
                try {
                    com.bytedance.crash.monitor.f_2 monitor = com.bytedance.crash.monitor.j_2.a;
                    if (monitor != null) {
                        com.bytedance.crash.dumper.j_2 customDumper = monitor.l;
                        // The flag is claimed only when a custom dumper is registered, so one
                        // registered before a later dump call can still run.
                        if (customDumper != null && dumper.customDumperDumped.compareAndSet(false, true)) {
                            customDumper.a(dumper.dir);
                        }
                    }
                } catch (Throwable ignored) {
                }
                try {
                    if (dumper.extraInfoDumped.compareAndSet(false, true) && ExtraInfo.isEnabled()) {
                        // 此处不再写入其它内容
                    }
                } catch (Throwable ignored) {
                }
                try {
                    if (dumper.customDataDumped.compareAndSet(false, true)) {
                        com.bytedance.crash.dumper.e_2.b(dumper.dir, CrashType.ANR, 0);
                    }
                } catch (Throwable e) {
                    Logger.error("dumpCustomData", e);
                }
                try {
                    if (dumper.customFileDumped.compareAndSet(false, true)) {
                        com.bytedance.crash.dumper.f_2.a(dumper.dir, CrashType.ANR);
                    }
                } catch (Throwable e) {
                    Logger.error("dumpCustomFile", e);
                }
                try {
                    if (dumper.repairInfoDumped.compareAndSet(false, true)) {
                        com.bytedance.crash.dumper.p_2.a(dumper.dir);
                    }
                } catch (Throwable e) {
                    Logger.error("dumpRepairInfo", e);
                }
            }
        }
    }

    /**
     * pendingCount counts work still in flight: each onAnr call and a fired timeout add one, and
     * each tryFinish removes one. The task finishes once the foreground signal is matched with an
     * info file, or when the timeout gives up waiting for that file.
     */
    public static final class ForegroundAnrTask extends AnrTask {
        /**
         * 生成的ANR info文件时刻
         * 用于判断任务是否结束
         */
        public long anrTimestamp;
        /**
         * 前台ANR信号时刻
         */
        public long foregroundTimestamp;
        /**
         * 引用计数
         */
        public final AtomicInteger pendingCount = new AtomicInteger(0);
        /**
         * ANR任务是否超时的标识
         */
        public volatile boolean timeoutFired;
        /**
         * Posted 35 s after a foreground signal when no info file has been taken in yet. It adds
         * one to pendingCount before calling tryFinish, which removes one, so it acts only if no
         * onAnr call is still running.
         */
        public final Runnable timeoutTask = new Runnable() {
            @Override
            public final void run() {
                // Set before tryFinish so that, with still no info file, tryFinish discards the
                // task instead of waiting on.
                timeoutFired = true;
                pendingCount.incrementAndGet();
                // 可以忍受超时了，直接尝试去判定任务完成
                tryFinish();
            }
        };

        public ForegroundAnrTask(AnrFiles anrFiles, File anrDir, long anrTimestamp, boolean isForeground) {
            super(anrFiles, anrDir, anrTimestamp, isForeground);
        }

        @Override
        public final boolean isDone(boolean foreground) {
            return foreground ? foregroundTimestamp != 0 : anrTimestamp != 0;
        }

        @Override
        public final void onAnr(long anrTime, boolean foreground, File anrInfoFile, int bgAdj) {
            // A result of 0 or below means tryFinish already drove the count negative after
            // finishing the task. For example, -1 becomes 0 here and the call returns without
            // dumping.
            int cnt = pendingCount.incrementAndGet();
            if (cnt <= 0) return;
            if (foreground) {
                synchronized (this) {
                    foregroundTimestamp = anrTime;
                }
                // 35秒内没有ANR info则按超时处理
                if (anrTimestamp == 0) {
                    ThreadHelper.postDelayed(35000L, timeoutTask);
                }
            } else {
                // A background call carrying the info file cancels the timeout a foreground signal
                // may have posted.
                if (foregroundTimestamp != 0) {
                    ThreadHelper.remove(timeoutTask);
                }
                synchronized (this) {
                    // Becomes the time parsed from the info file name, or 0 if the file is null or
                    // missing.
                    anrTimestamp = moveAnrInfo(anrInfoFile);
                }
            }

            dump(bgAdj);
            // Callbacks are notified on every call that carries a non-null file, foreground or
            // not.
            if (anrInfoFile != null) notifyAnrCallbacks(anrInfoFile);
            tryFinish();
        }

        /**
         * Acts only when the count drops to zero. Without an info time, it takes the first ai_
         * file in config.dir whose pid is this process and whose time is within 35000 ms of
         * timestamp. For example, timestamp 100000 accepts file times 65000 to 135000. listFiles
         * gives no set order.
         */
        public final void tryFinish() {
            if (pendingCount.decrementAndGet() > 0) {
                return;
            }
            if (anrTimestamp == 0) {
                // 查找本进程时间相近的ANR info文件
                int myPid = Process.myPid();
                File anrInfoFile = null;
                File[] files;
                // listFiles can still return null, which the check below also covers.
                if (!config.dir.exists()) {
                    files = null;
                } else {
                    files = config.dir.listFiles(new AiPrefixFilter());
                }
                if (files != null) {
                    for (File candidate : files) {
                        if (AnrFiles.parsePid(candidate.getName()) == myPid
                                && Math.abs(timestamp - AnrFiles.parseTime(candidate.getName())) <= 35000L) {
                            anrInfoFile = candidate;
                            break;
                        }
                    }
                }
                synchronized (this) {
                    anrTimestamp = moveAnrInfo(anrInfoFile);
                }
            }
            // Each time the count returns to zero with an info time, another delayed finishTask is
            // posted for this task.
            if (anrTimestamp != 0) {
                // 开启120s后的延迟模式
                ThreadHelper.postDelayed(120000L, new Runnable() {
                    @Override
                    public final void run() {
                        AnrMonitor.finishTask(ForegroundAnrTask.this);
                    }
                });
            } else {
                // waiting for anr info, but timeout
                // discard
                if (timeoutFired) {
                    // Only a fired timeout lets a task without an info file finish; otherwise it
                    // keeps waiting for a later onAnr.
                    AnrMonitor.finishTask(this);
                    // The extra decrement drives the count below zero, for example 0 to -1, so
                    // later onAnr calls stop at their cnt <= 0 check.
                    int uc = pendingCount.decrementAndGet();
                    if (uc < 0) {
                        // 出了意外了，直接删掉就好了
                        com.bytedance.crash.util.f_2.e(dir);
                    }
                }
            }
        }
    }

    /**
     * Two decrements end the task: one from onAnr and one from the 120 s SilentTaskRunnable. At
     * zero, tryFinish notifies callbacks with anr_info.txt, cancels the runnable and calls
     * finishTask.
     */
    public static final class SilentAnrTask extends AnrTask {
        /**
         * 计数，当计数到0时任务完成
         */
        public final AtomicInteger pendingCount = new AtomicInteger(2);
        /**
         * Set on the first onAnr and cleared in tryFinish; ThreadHelper.remove is given this same
         * object to cancel it.
         */
        public SilentTaskRunnable silentTask;

        public SilentAnrTask(AnrFiles anrFiles, File anrDir, long anrTimestamp, boolean isForeground) {
            super(anrFiles, anrDir, anrTimestamp, isForeground);
        }

        @Override
        public final boolean isDone(boolean foreground) {
            return false;
        }

        @Override
        public final void onAnr(long anrTime, boolean foreground, File anrInfoFile, int bgAdj) {
            // Below zero means both counts were already taken and the task has finished, so the
            // signal is ignored.
            int n = pendingCount.decrementAndGet();
            if (n < 0) {
                return;
            }
            // The 120 s runnable is posted only once per task, by the first call that gets this
            // far.
            if (silentTask == null) {
                ThreadHelper.postDelayed(120000L, silentTask = new SilentTaskRunnable(this));
            }
            // anr info文件直接移动到这个目录下来
            if (anrInfoFile != null && anrInfoFile.exists()) {
                moveAnrInfo(anrInfoFile);
            }
            dump(bgAdj);
            File info = new File(dir, "anr_info.txt");
            // Writes placeholder text when no info file was moved in, so anr_info.txt exists when
            // tryFinish passes it to notifyAnrCallbacks.
            if (!info.exists()) {
                try {
                    com.bytedance.crash.util.g_2.h(new File(dir, "anr_info.txt"), "silent anr no anr info", false);
                } catch (Exception ignored) {
                }
            }
            // After a first onAnr the count is 1, so nothing finishes until the runnable fires or
            // a second onAnr brings it to 0.
            tryFinish();
        }

        public final void tryFinish() {
            // Reads without changing the count, since onAnr and SilentTaskRunnable each decrement
            // before calling here.
            if (pendingCount.get() <= 0) {
                notifyAnrCallbacks(new File(dir, "anr_info.txt"));
                ThreadHelper.remove(silentTask);
                silentTask = null;
                AnrMonitor.finishTask(this);
            }
        }
    }

    /**
     * Passes the file to f_2.f and returns early when the string is null or empty. Otherwise it
     * calls every ANR ICrashCallback of every session in d_2.o with that string and a null third
     * argument.
     */
    public static void notifyAnrCallbacks(@NonNull File anrInfoFile) {
        String crashInfo = com.bytedance.crash.util.f_2.f(anrInfoFile);
        if (TextUtils.isEmpty(crashInfo)) return;
        for (com.bytedance.crash.monitor.d_2 session : com.bytedance.crash.monitor.d_2.o) {
            com.bytedance.crash.m0_2 callbacks = session.c;
            List<ICrashCallback> list;
            // Fetched under the lock on callbacks.e and iterated outside it; each callback's
            // exception is ignored.
            synchronized (callbacks.e) {
                list = callbacks.e.getList(CrashType.ANR);
            }
            for (ICrashCallback callback : list) {
                try {
                    callback.onCrash(CrashType.ANR, crashInfo, null);
                } catch (Throwable ignored) {
                }
            }
        }
    }
}
