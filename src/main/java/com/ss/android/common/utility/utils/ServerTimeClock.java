/*
 * Keeps a clock that follows server time once synced and local wall time before that.
 * setRemoteTime records the server timestamp together with the monotonic elapsedRealtime at which
 * it arrived. getCurrentTimeMillis adds the time elapsed since that base to either the server time
 * or the wall time captured at class load. Each accepted sync also restarts the time tick and runs
 * every registered listener. All state is static and shared by every caller.
 */
package com.ss.android.common.utility.utils;

import android.os.SystemClock;

import java.util.concurrent.CopyOnWriteArraySet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import logging.Logger;

import com.ss.android.infrastructure.utils.TimeTickHelper;

import org.jetbrains.annotations.NotNull;

/**
 * 优先使用服务端时间的时钟，未同步服务端时间时使用本地时间。
 */
public final class ServerTimeClock {

    /**
     * 服务端时间的时间戳，单位毫秒
     */
    public static Long remoteTimeMillis;

    /**
     * 添加校准后，保存的当前记录的参考的本地时间
     */
    public static long localElapsedBase = SystemClock.elapsedRealtime();

    /**
     * Wall-clock time captured at class load and paired with the initial localElapsedBase. It is
     * used only while no server time has been stored.
     */
    public static final long localTimeBase = System.currentTimeMillis();

    public static boolean remoteTimeSynced;

    /**
     * 同步服务端时间后依次回调的监听
     */
    @NotNull
    public static final CopyOnWriteArraySet<Function0<Unit>> listeners = new CopyOnWriteArraySet<>();

    public static void setRemoteTime(long remoteTimeInSeconds) {
        //基于服务器返回的时间戳，乘1000，换成毫秒；不大于该阈值的时间戳被忽略
        if (remoteTimeInSeconds > 1636036589) {
            // The server time and the local base are stored together, so later reads only add the
            // time elapsed since this point.
            ServerTimeClock.remoteTimeMillis = remoteTimeInSeconds * 1000;
            ServerTimeClock.localElapsedBase = SystemClock.elapsedRealtime();
            remoteTimeSynced = true;

            MainThreadHandler.removeCallbacks("tick_token");
            TimeTickHelper.tickTask.invoke();
            Logger.INSTANCE.d("RemoteClock", "Get remote time: " + remoteTimeMillis + " at local time: " + localElapsedBase);
            for (Function0<Unit> listener : listeners) {
                // Each listener gets its own try block, so one that throws does not stop the rest.
                // CopyOnWriteArraySet also lets listeners be added or removed during the loop
                // without a ConcurrentModificationException.
                try {
                    listener.invoke();
                } catch (Throwable t) {
                    // 单个监听的异常被忽略
                }
            }
        }
    }

    /**
     * 优先使用服务端时间，如果没有服务端时间，则使用本地时间
     */
    public static long getCurrentTimeMillis() {
        long timeElapsed;
        // elapsedRealtime is monotonic, so changing the device clock does not shift the result.
        // Example: with server time 1,000,000 ms stored at elapsed 5,000 and now elapsed 8,000,
        // the result is 1,003,000.
        if (remoteTimeMillis != null) {
            timeElapsed = SystemClock.elapsedRealtime() - localElapsedBase;
            return remoteTimeMillis + timeElapsed;
        } else {
            timeElapsed = SystemClock.elapsedRealtime() - localElapsedBase;
            return localTimeBase + timeElapsed;
        }
    }

    public static long getCurrentTimeSeconds() {
        // Integer division truncates, so 12,999 ms gives 12 s.
        return getCurrentTimeMillis() / 1000L;
    }
}
