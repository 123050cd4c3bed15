/*
 * Static helpers for device and process facts, some of which keep caches in static fields.
 * getPushTimestamp reads a timestamp system property once and afterwards advances it by elapsed
 * wall-clock time. getCurrentProcessName and isMainProcess keep their results after the first
 * lookup. The other helpers are not cached: they resolve the launcher activity, append query
 * parameters to a URL, check notification permission with a reflective fallback, start the push
 * channel, and read a version property through a getprop child process, which isHuaweiDevice also
 * uses.
 */
package app.utils;

import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.Pair;

import app.push.PushChannelManager;
import app.push.PushState;
import app.sysprop.SystemPropertiesReflector;

import com.bytedance.common.utility.Logger;
import com.bytedance.common.utility.NetworkUtils;
import com.bytedance.common.utility.l_2;
import com.bytedance.common.utility.reflect.Reflect;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import model.Threshold;

public final class SystemUtils2 {
    public static boolean emuiResolved = false;
    /**
     * Stays null until isMainProcess caches a result; a name containing ':' never gets cached
     * here.
     */
    public static Boolean mainProcessCache = null;

    /**
     * A value of 0 means the property has not been read yet, and -1 means it was empty or
     * unreadable. Any other value is the property's timestamp as it was when read at
     * pushTimestampTime.
     */
    public static long pushTimestamp = 0 ;
    public static long pushTimestampTime;

    public static String processName;

    public static boolean timestampFromSettings = false;


    /**
     * Returns the property's timestamp advanced by the time elapsed since it was read, or
     * System.currentTimeMillis() once the property is known to be empty or unreadable. For
     * example, a property of 1000 read at wall clock 5000 makes a call at 5300 return 1000 + 300 =
     * 1300.
     */
    public static long getPushTimestamp() {
        if (pushTimestamp == 0) {
            if (SystemPropertiesReflector.instance == null) {
                synchronized (SystemPropertiesReflector.class) {
                    if (SystemPropertiesReflector.instance == null) {
                        SystemPropertiesReflector.instance = new SystemPropertiesReflector();
                    }
                }
            }
            SystemPropertiesReflector utils = SystemPropertiesReflector.instance;
            String timestampStr = "";
            try {
                Object properties = utils.getPropertiesObject();
                // Calls get reflectively on the object from getPropertiesObject. Reflection
                // failures leave the string empty, but an IllegalArgumentException is rethrown to
                // the caller.
                timestampStr = (String) properties.getClass().getMethod("get", String.class)
                        .invoke(properties, "log.tag.push.timestamp");
            } catch (IllegalArgumentException e) {
                throw e;
            } catch (Throwable e) {
                //Ignore
            }
            if (!TextUtils.isEmpty(timestampStr)) {
                try {
                    // A parsed value of 0 leaves pushTimestamp looking unread, so the next call
                    // reads the property again.
                    pushTimestamp = Long.parseLong(timestampStr);
                } catch (Throwable e) {
                    pushTimestamp = -1;
                }
                pushTimestampTime = System.currentTimeMillis();
                return pushTimestamp;
            }
            // -1 marks that no usable timestamp property exists
            pushTimestamp = -1;
        } else if (pushTimestamp != -1){
            return pushTimestamp + (System.currentTimeMillis() - pushTimestampTime);
        }
        return System.currentTimeMillis();
    }

    /**
     * Finds this process's name by pid in the running-process list, or failing that in
     * /proc/<pid>/cmdline, and stores the result in processName.
     */
    public static String getCurrentProcessName(Context context) {
        String pName = processName;
        // When l_2.d gives false for the cached name, that name is returned with no lookup.
        if (!l_2.d(processName)) {
            return pName;
        }
        try {
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
            int pid = android.os.Process.myPid();
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.pid == pid) {
                    if (Logger.debug()) {
                        Logger.d("Process", "processName = " + process.processName);
                    }
                    processName = process.processName;
                    return processName;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        BufferedReader reader = null;
        try {
            // cmdline holds NUL-separated arguments. Reading stops at the first NUL (read returns
            // 0) or at end of file (-1), so only the first argument is kept, e.g. pkg:push.
            reader = new BufferedReader(new InputStreamReader(new FileInputStream("/proc/" + android.os.Process.myPid() + "/cmdline"), "iso-8859-1"));
            StringBuilder load = new StringBuilder();
            int c;
            while ((c = reader.read()) > 0) {
                load.append((char) c);
            }
            if (Logger.debug()) {
                Logger.d("Process", "get processName = " + load.toString());
            }
            pName = load.toString();
        } catch (Throwable throwable) {
            pName = null;
        } finally {
            // The reader is null here only when opening the file failed. pName is then null, and
            // that null is cached and returned from here.
            if (reader == null) {
                processName = pName;
                return pName;
            }
        }
        try {
            reader.close();
        } catch (Exception ignored) {

        }
        processName = pName;
        return pName;
    }

    /**
     * Starts the push channel through PushChannelManager and returns its code, or -1 for a null
     * context or an exception. Code 0 runs Threshold.checkLevel3 and any other code runs
     * Threshold.checkLevel0.
     */
    public static int initPushChannel(Context context) {
        if (context == null) {
            return -1;
        }
        try {
            int code = PushChannelManager.instance.initialize(context);
            if (code == 0) {
                Threshold.checkLevel3();
            } else {
                AtomicBoolean pushFlag = PushState.flag;
                Threshold.checkLevel0();
            }
            return code;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Resolves the app's launch intent to an activity and returns that activity's class name, or
     * null when nothing resolves or a call throws.
     */
    public static String getLauncherActivityName(Context context) {
        try {
            String packageName = context.getPackageName();
            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            if (launchIntent != null) {
                // Before resolving, the launcher category is added if absent, the explicit package
                // is dropped, and the new-task and reset flags are set.
                if (!launchIntent.hasCategory(Intent.CATEGORY_LAUNCHER)) {
                    launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                    Logger.d("ToolUtils", "add category LAUNCHER in launch intent");
                }
                launchIntent.setPackage(null);
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            ComponentName componentName = launchIntent.resolveActivity(context.getPackageManager());
            if (componentName != null) {
                return componentName.getClassName();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Appends NetworkUtils.b's string for the list after '?' when baseUrl has none, else after
     * '&'. For example, /p becomes /p?… and /p?a=1 becomes /p?a=1&….
     */
    public static String buildUrl(String baseUrl, List<Pair<String, String>> paramsList) {
        return new StringBuilder(baseUrl).append(baseUrl.indexOf('?') < 0 ? '?' : '&').append(NetworkUtils.b(paramsList)).toString();
    }

    /**
     * A null map gives an empty list, so the result is baseUrl plus the separator plus
     * NetworkUtils.b's output for no pairs. Pair order follows the map's iteration order.
     */
    public static String buildUrlFromMap(String baseUrl, Map<String, String> params) {
        List<Pair<String, String>> paramsList = new ArrayList<>();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                paramsList.add(new Pair<>(entry.getKey(), entry.getValue()));
            }
        }
        return buildUrl(baseUrl, paramsList);
    }

    /**
     * Returns 1 when notifications are allowed, 0 when they are not, -1 for a null context, and -2
     * when both the reflective areNotificationsEnabled call and the app-ops fallback fail.
     */
    public static int getNotificationPermissionState(Context context) {
        if (context == null) {
            return -1;
        }
        int state = 1;
        int opsBackupValue = -1;
        try {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            state = ((Boolean) Reflect.on(manager).call("areNotificationsEnabled").get()) ? 1 : 0;
            return state;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Fall back to the app-ops check when the notification manager call fails
        try {
            AppOpsManager localAppOpsManager = (AppOpsManager) context.getSystemService("appops");
            ApplicationInfo localApplicationInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int localRan = localApplicationInfo.uid;
            Reflect reflect = Reflect.on(localAppOpsManager);
            int opsCode = (Integer) reflect.field("OP_POST_NOTIFICATION", int.class).get();
            // checkOpNoThrow returns the app-ops mode for this uid and package. Only mode 0,
            // AppOpsManager.MODE_ALLOWED, counts as allowed, so any other mode gives 0.
            opsBackupValue = (Integer) reflect.call("checkOpNoThrow", new Class[]{int.class, int.class, String.class},
                    opsCode, localRan, pkg).get();
        } catch (Throwable e) {
            e.printStackTrace();
            return -2;
        }
        return opsBackupValue != 0 ? 0 : 1;
    }


    /**
     * An empty version argument is replaced by getEmuiVersion's result. The method returns true
     * when that version starts with a fixed prefix, or else when Build.BRAND, then
     * Build.MANUFACTURER, starts with a fixed brand prefix, all compared in lowercase. l_2.d
     * guards both build fields, and any throwable gives false.
     */
    public static boolean isHuaweiDevice(String version) {
        if (TextUtils.isEmpty(version))
            version = getEmuiVersion();
        if (!TextUtils.isEmpty(version) && version.toLowerCase().startsWith("emotionui"))
            return true;

        boolean isHuawei;
        try {
            String brand = Build.BRAND;
            if (!l_2.d(brand) && brand.toLowerCase().startsWith("huawei")) {
                isHuawei = true;
            } else {
                brand = Build.MANUFACTURER;
                if (!l_2.d(brand) && brand.toLowerCase().startsWith("huawei")) {
                    isHuawei = true;
                } else {
                    isHuawei = false;
                }
            }
        } catch (Throwable e) {
            isHuawei = false;
        }
        return isHuawei;
    }

    /**
     * Returns true only when the process name equals the package name. A name containing ':', such
     * as pkg:push, returns false without being cached, so later calls repeat the lookup, while a
     * null name caches false.
     */
    public static boolean isMainProcess(Context context) {
        if (mainProcessCache != null) {
            return mainProcessCache.booleanValue();
        }
        String processName = getCurrentProcessName(context);
        if (processName != null && processName.contains(":")) {
            return false;
        }

        mainProcessCache = Boolean.valueOf(processName != null && processName.equals(context.getPackageName()));
        return mainProcessCache.booleanValue();
    }

    /**
     * Runs getprop for ro.build.version.emui in a child process and returns the first output line,
     * or null if the command or the read fails. The finally block closes the reader and destroys
     * the process.
     */
    public static String getEmuiVersion() {
        String textLine = null;
        BufferedReader bufferedReader = null;
        Process process = null;
        try {
            process = Runtime.getRuntime().exec("getprop ro.build.version.emui");
            bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
            textLine = bufferedReader.readLine();
            bufferedReader.close();
        } catch (Throwable e) {
            Logger.e("ToolUtils", "Unable to read sysprop ro.build.version.emui", e);
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    Logger.e("ToolUtils", "Exception while closing InputStream", e);
                }
            }
            if (process != null) {
                process.destroy();
            }
        }
        return textLine;
    }
}
