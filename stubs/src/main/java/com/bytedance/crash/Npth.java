// Stand-in for the crash SDK's entry com.bytedance.crash.Npth (outside SDK, not served by any
// registry). There is no crash server here and no native crash or ANR catcher on the JVM: init with
// Java crash catching installs an uncaught-exception handler that hands each Java crash to the
// callbacks registered for JAVA or ALL, adds the registered user data, writes the report with the
// common parameters to the log and then passes the crash on to the handler that was there before.
// Business exceptions are written to the log the same way.
package com.bytedance.crash;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import map.provider.MapProvider;

public final class Npth {
    private static final String TAG = "Npth";

    private static final List<Object[]> CRASH_CALLBACKS = new CopyOnWriteArrayList<>();
    private static final List<Object[]> USER_DATA = new CopyOnWriteArrayList<>();
    private static volatile ICommonParams commonParams;
    private static volatile boolean initialized;
    private static volatile boolean useLocalDomain;
    private static volatile String domainName;
    private static volatile MapProvider requestHeaderProvider;

    private Npth() {
    }

    public static synchronized void init(Context context, ICommonParams params, boolean javaCrash,
                                         boolean nativeCrash, boolean anr) {
        if (initialized) {
            return;
        }
        initialized = true;
        commonParams = params;
        if (javaCrash) {
            final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
                onJavaCrash(thread, throwable);
                if (previous != null) {
                    previous.uncaughtException(thread, throwable);
                }
            });
        }
    }

    public static boolean isInit() {
        return initialized;
    }

    public static void registerCrashCallback(ICrashCallback callback, CrashType type) {
        CRASH_CALLBACKS.add(new Object[]{callback, type});
    }

    public static void registerCrashInfoCallback(AttachUserData callback, CrashType type) {
        USER_DATA.add(new Object[]{callback, type});
    }

    public static void setUseLocalDomain(boolean local) {
        useLocalDomain = local;
    }

    public static void setDomainName(String domain) {
        domainName = domain;
    }

    public static void setRequestHeaderProvider(MapProvider provider) {
        requestHeaderProvider = provider;
    }

    public static void reportBizException(String logType, Throwable throwable, String message,
                                          Map<String, String> filters, boolean isHigh) {
        Map<String, Object> report = new HashMap<>();
        report.put("log_type", logType);
        report.put("message", message);
        report.put("filters", filters);
        report.put("is_high", isHigh);
        report.put("common", commonParams());
        Log.w(TAG, "biz exception " + report, throwable);
    }

    static void onJavaCrash(Thread thread, Throwable throwable) {
        String message = Log.getStackTraceString(throwable);
        for (Object[] entry : CRASH_CALLBACKS) {
            if (matches((CrashType) entry[1], CrashType.JAVA)) {
                try {
                    ((ICrashCallback) entry[0]).onCrash(CrashType.JAVA, message, thread);
                } catch (Throwable ignored) {
                    // a failing callback must not stop the others or the crash itself
                }
            }
        }
        List<Object> userData = new ArrayList<>();
        for (Object[] entry : USER_DATA) {
            if (matches((CrashType) entry[1], CrashType.JAVA)) {
                try {
                    userData.add(((AttachUserData) entry[0]).getUserData(CrashType.JAVA));
                } catch (Throwable ignored) {
                    // same as above
                }
            }
        }
        Log.e(TAG, "java crash, common " + commonParams() + ", user data " + userData
                + ", domain " + (useLocalDomain ? domainName : null) + "\n" + message);
    }

    private static boolean matches(CrashType registered, CrashType type) {
        return registered == CrashType.ALL || registered == type;
    }

    private static Map<String, Object> commonParams() {
        ICommonParams params = commonParams;
        return params == null ? null : params.getCommonParams();
    }
}
