/*
 * Turns one ApplicationExitInfo into a PROCESS_DIED exception event, gathers diagnostic files for
 * it and uploads both. handleExitInfo fills an ExitRecord, resolves the reason and sub-reason, and
 * looks up the dead process's start time through TimestampFilter; without a start time the exit is
 * dropped. USER REQUESTED exits end as an app_exit APM event. Other exits get a JSON event
 * reported through ExitRecord.report, then a folder under baseDir/custom_data filled by
 * recordProcessTrack, collectLogcat and collectOsMemory, whose flags land in one map that is
 * reported again before uploadExitInfo sends the event with the folder. The static logcat field
 * carries text from collectLogcat to uploadExitInfo, so they must run in that order.
 */
package app.exitinfo;

import android.app.ApplicationExitInfo;
import android.icu.text.SimpleDateFormat;

import com.bytedance.crash.CrashType;
import com.bytedance.crash.entity.Header;
import com.bytedance.crash.jni.NativeBridge;
import com.bytedance.crash.p_2;
import com.bytedance.crash.q_2;
import com.bytedance.crash.upload.CrashUploader;
import com.bytedance.crash.util.o_2;
import com.bytedance.services.apm.api.IApmAgent;

import crashlog.AlogCollector;
import app.timing2.EventLog;
import runtime.DebugFlags;
import runtime.GlobalConfig;
import service.registry.ServiceManager;
import track.ProcessTrackStore;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ExitInfoCollector {
    /**
     * Written by collectLogcat and read by uploadExitInfo. collectLogcat clears it for each exit.
     */
    public static String logcat = null;
    public static boolean enabled;
    /**
     * Read by ExitInfoProcessor: when true, exits are handled whatever their importance.
     */
    public static boolean importantOnly;

    /**
     * CustomDataCleaner prunes this folder to its 20 newest entries whose names have two '_'
     * separated parts.
     */
    public static File customDataDir = null;
    /**
     * Holds one folder per process name, with '.' turned into '_' and ':' into '-'; each entry
     * name there gives a pid and a start time.
     */
    public static File tracksDir = null;
    /**
     * Root under which custom_data holds one folder per exit, named after its timestamp and pid.
     */
    public static File baseDir = null;
    public static final ConcurrentLinkedQueue<p_2> pendingCrashes = new ConcurrentLinkedQueue<>();
    public static final ConcurrentLinkedQueue<q_2> pendingUploads = new ConcurrentLinkedQueue<>();
    public static boolean cleanupScheduled = false;
    public static boolean cleanupDone = false;

    /**
     * Looks up the track file for the process name and start time j; if there is none,
     * has_process_track is false and nothing else happens. Otherwise g_2.a is given the track file
     * and process_track.txt in the exit folder, and that file is read to its end so that str keeps
     * the last line containing onResume.
     */
    public static void recordProcessTrack(File file, Map<String, String> map, ExitRecord exitRecord, long j) {
        try {
            boolean z = ProcessTrackStore.debug;
            File b2 = ProcessTrackStore.findTrackFile(j, exitRecord.processName);
            if (b2 == null || !b2.exists()) {
                map.put("has_process_track", "false");
                return;
            }
            File trackFile = new File(file, "process_track.txt");
            String str = null;
            BufferedReader bufferedReader = null;
            try {
                com.bytedance.crash.util.g_2.a(b2, trackFile, true);
                map.put("has_process_track", "true");
                bufferedReader = new BufferedReader(new FileReader(trackFile));
                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine == null) {
                        break;
                    } else if (readLine.contains("onResume")) {
                        str = readLine;
                    }
                }
                // The last resumed activity names the scene
                if (str != null) {
                    // With limit 3, "t1 MainActivity.onResume x y" splits into "t1",
                    // "MainActivity.onResume" and "x y", so scene becomes "MainActivity".
                    String[] split = str.split(" ", 3);
                    if (split.length > 1) {
                        String str2 = split[1];
                        int indexOf = str2.indexOf(".onResume");
                        // At least one character must come before .onResume; a field that starts
                        // with it yields no scene.
                        if (indexOf > 0) {
                            map.put("scene", str2.substring(0, indexOf));
                        }
                    }
                }
            } finally {
                com.bytedance.crash.util.h_2.a(bufferedReader);
            }
        } catch (Throwable th) {
            // A failure after the lookup but before the true flag leaves the map with no
            // has_process_track key.
            EventLog.logError("dumpActivityInfo", th);
        }
    }

    /**
     * Clears logcat and has NativeBridge.k run on the exit folder's path. It then reads logcat.txt
     * into logcat when the file looks usable, and sets has_logcat only for text longer than 10
     * characters.
     */
    public static void collectLogcat(File file, Map map) {
        // Clearing first keeps an earlier exit's text out of this upload when this exit's
        // logcat.txt is missing or too small.
        logcat = null;
        boolean z = true;
        try {
            NativeBridge.k(file.getAbsolutePath(), true);
        } catch (Throwable unused) {
        }
        try {
            File file2 = new File(file, "logcat.txt");
            // Missing files, directories and files under 50 bytes are skipped; if this check
            // itself throws, z stays true and the read is still tried.
            if (!file2.exists() || file2.isDirectory() || file2.length() < 50) {
                z = false;
            }
        } catch (Throwable unused2) {
        }
        try {
            // logcat keeps the text even when it is empty or too short for has_logcat, so it is
            // still uploaded.
            if (z && !(logcat = com.bytedance.crash.util.g_2.c(new File(file, "logcat.txt"))).isEmpty() && logcat.length() > 10) {
                map.put("has_logcat", "true");
            }
        } catch (Throwable th) {
            th.toString();
            boolean debug = DebugFlags.enabled;
        }
    }

    /**
     * Has NativeBridge.l run on the exit folder's path. has_os_memory becomes true only when
     * os_memory.txt exists, is over 10 bytes and its text contains "kB"; otherwise it is false.
     */
    public static void collectOsMemory(File file, Map map) {
        try {
            NativeBridge.l(file.getAbsolutePath());
            File file2 = new File(file, "os_memory.txt");
            if (file2.exists() && file2.length() > 10) {
                String c2 = com.bytedance.crash.util.g_2.c(file2);
                if (c2 != null && c2.contains("kB")) {
                    map.put("has_os_memory", "true");
                    return;
                }
            }
            map.put("has_os_memory", "false");
        } catch (IOException e) {
            e.toString();
            boolean debug = DebugFlags.enabled;
        }
    }

    /**
     * Builds the body {data: [event], header, logcat: [text]} and returns the result of
     * CrashUploader.g(...).a() for it, with the exit folder attached; any Exception gives false.
     * The header is built with NATIVE_CUSTOMIZE and the running process's pid, and the URL comes
     * from m_2.d with the configured uploadUrl and that header.
     */
    public static boolean uploadExitInfo(com.bytedance.crash.monitor.a_2 monitor, long j, JSONObject jSONObject, File file) {
        int myPid = android.os.Process.myPid();
        try {
            JSONObject header = Header.b(monitor, j, CrashType.NATIVE_CUSTOMIZE, myPid).a;
            JSONObject jSONObject3 = new JSONObject();
            JSONArray jSONArray = new JSONArray();
            jSONArray.put(jSONObject);
            jSONObject3.put("data", jSONArray);
            jSONObject3.put("header", header);
            if (logcat != null) {
                JSONArray jSONArray2 = new JSONArray();
                jSONArray2.put(logcat);
                jSONObject3.put("logcat", jSONArray2);
            }
            String d2 = com.bytedance.crash.upload.m_2.d(GlobalConfig.settings.uploadUrl, header);
            String jSONObject4 = jSONObject3.toString();
            File[] fileArr = {file};
            ArrayList<File> arrayList = new ArrayList<>();
            arrayList.add(fileArr[0]);
            return CrashUploader.g("ensure_zip", d2, jSONObject4, arrayList).a();
        } catch (Exception unused) {
            return false;
        }
    }

    public static void handleExitInfo(com.bytedance.crash.monitor.a_2 monitor, ApplicationExitInfo applicationExitInfo) {
        HashMap<String, String> hashMap = new HashMap<>();
        ExitRecord exitRecord = new ExitRecord();
        exitRecord.processName = applicationExitInfo.getProcessName();
        exitRecord.timestamp = applicationExitInfo.getTimestamp();
        exitRecord.pid = applicationExitInfo.getPid();
        exitRecord.importance = applicationExitInfo.getImportance();
        int reason = applicationExitInfo.getReason();
        boolean formatterDebug = ExitFormatter.debug;
        String reasonName;
        // Codes match the platform's REASON_ constants 1 to 14; 0 (REASON_UNKNOWN) and any code
        // not listed map to UNKNOWN.
        switch (reason) {
            case 1:
                reasonName = "EXIT_SELF";
                break;
            case 2:
                reasonName = "SIGNALED";
                break;
            case 3:
                reasonName = "LOW_MEMORY";
                break;
            case 4:
                reasonName = "APP CRASH(EXCEPTION)";
                break;
            case 5:
                reasonName = "APP CRASH(NATIVE)";
                break;
            case 6:
                reasonName = "ANR";
                break;
            case 7:
                reasonName = "INITIALIZATION FAILURE";
                break;
            case 8:
                reasonName = "PERMISSION CHANGE";
                break;
            case 9:
                reasonName = "EXCESSIVE RESOURCE USAGE";
                break;
            case 10:
                reasonName = "USER REQUESTED";
                break;
            case 11:
                reasonName = "USER STOPPED";
                break;
            case 12:
                reasonName = "DEPENDENCY DIED";
                break;
            case 13:
                reasonName = "OTHER KILLS BY SYSTEM";
                break;
            case 14:
                reasonName = "FREEZER";
                break;
            default:
                reasonName = "UNKNOWN";
                break;
        }
        exitRecord.reason = reasonName;
        exitRecord.status = applicationExitInfo.getStatus();
        exitRecord.pss = applicationExitInfo.getPss();
        exitRecord.rss = applicationExitInfo.getRss();
        // getPss and getRss are in kB, and integer division truncates, so 150000 kB becomes
        // "146M".
        exitRecord.pssText = (applicationExitInfo.getPss() / 1024) + "M";
        exitRecord.rssText = (applicationExitInfo.getRss() / 1024) + "M";
        exitRecord.description = applicationExitInfo.getDescription();
        try {
            Object subReason;
            try {
                // getSubReason is called by reflection; if it can't be found or called, a null
                // subReason is still passed to formatSubReason.
                subReason = ReflectInvoker.invokeHidden(applicationExitInfo, new Object[0]);
            } catch (Exception e) {
                Objects.toString(applicationExitInfo);
                boolean debug = DebugFlags.enabled;
                subReason = null;
            }
            exitRecord.subReason = ExitFormatter.formatSubReason((Integer) subReason);
        } catch (Throwable unused) {
            exitRecord.subReason = "UNKNOWN";
        }
        // Find the start time of this process recorded before the exit
        long[] jArr = {0};
        try {
            File file = tracksDir;
            // For example, process "com.app:push" maps to folder "com_app-push". A missing folder
            // or a failed listing leaves jArr[0] at 0.
            new File(file, exitRecord.processName.replace(".", "_").replace(":", "-")).listFiles(new TimestampFilter(exitRecord, jArr));
        } catch (Throwable unused2) {
        }
        long j = jArr[0];
        // Without a start time the exit is dropped: no event, no APM call and no folder.
        if (j == 0) {
            return;
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
        // alive_time is the exit time minus the start time in ms, e.g. 61000 - 1000 = 60000. The
        // whole text becomes the event's stack and the input for crash_md5.
        String formatToString = exitRecord.reason + "\npid:" + exitRecord.pid + " process:" + exitRecord.processName
                + " alive_time:" + (exitRecord.timestamp - j) + " last_alive_time:" + (exitRecord.timestamp - j)
                + "\n#exitInfo\n" + simpleDateFormat.format(new Date(exitRecord.timestamp)) + "\nimportance=" + exitRecord.importance
                + "\nsub_reason=" + exitRecord.subReason + "\nstatus=" + exitRecord.status + "\ndescription=" + exitRecord.description
                + "\npss=" + exitRecord.pssText + "\nreason=" + exitRecord.reason + "\nprocess=" + exitRecord.processName
                + "\nrss=" + exitRecord.rssText + "\n";
        // This map later gains has_process_track, has_logcat, has_os_memory and has_alog before
        // the second report.
        hashMap.put("exit_reason", exitRecord.reason);
        hashMap.put("exit_sub_reason", exitRecord.subReason);
        hashMap.put("exit_description", exitRecord.description);
        hashMap.put("exit_status", String.valueOf(exitRecord.status));
        hashMap.put("exit_pss", ExitFormatter.formatMemory(exitRecord.pss));
        hashMap.put("exit_rss", ExitFormatter.formatMemory(exitRecord.rss));
        hashMap.put("importance", String.valueOf(exitRecord.importance));
        hashMap.put("has_exit_info", "true");
        String str = hashMap.get("exit_reason");
        boolean z = str.equals("not obtained") || str.equals("USER REQUESTED");
        // Such exits are only reported as an APM event
        if (z) {
            try {
                IApmAgent iApmAgent = ServiceManager.getService(IApmAgent.class);
                JSONObject jSONObject = new JSONObject();
                if (iApmAgent != null) {
                    jSONObject.put("reason", hashMap.get("exit_reason"));
                    iApmAgent.monitorEvent("app_exit", jSONObject, null, null);
                }
            } catch (Throwable unused3) {
            }
            return;
        }
        long j2 = jArr[0];
        // A smaller map, without description or importance, feeds the event's custom block;
        // hashMap3 is a separate copy passed to the first report.
        HashMap<String, String> hashMap2 = new HashMap<>();
        hashMap2.put("exit_status", String.valueOf(exitRecord.status));
        hashMap2.put("exit_pss", ExitFormatter.formatMemory(exitRecord.pss));
        hashMap2.put("exit_rss", ExitFormatter.formatMemory(exitRecord.rss));
        hashMap2.put("has_exit_info", "true");
        hashMap2.put("exit_reason", exitRecord.reason);
        hashMap2.put("exit_sub_reason", exitRecord.subReason);
        HashMap<String, String> hashMap3 = new HashMap<>(hashMap2);
        JSONObject jSONObject2 = new JSONObject();
        try {
            // Fixed values present the exit as a native exception event: crash_time is the exit
            // time, app_start_time the start time found above, and timestamp the moment of
            // reporting.
            jSONObject2.put("event_type", "exception");
            jSONObject2.put("crash_time", exitRecord.timestamp);
            jSONObject2.put("log_type", "PROCESS_DIED");
            jSONObject2.put("timestamp", System.currentTimeMillis());
            jSONObject2.put("message", "PROCESS_DIED");
            jSONObject2.put("crash_thread_name", "UNKNOW");
            jSONObject2.put("crash_md5", com.bytedance.crash.util.c_2.a(formatToString));
            jSONObject2.put("process_name", exitRecord.processName);
            jSONObject2.put("app_start_time", j2);
            jSONObject2.put("exception_type", 1);
            jSONObject2.put("pid", exitRecord.pid);
            jSONObject2.put("class_ref", "Native");
            jSONObject2.put("method", "Native");
            jSONObject2.put("is_core", 1);
            jSONObject2.put("line_num", -1);
            jSONObject2.put("ensure_type", "EnsureNotReachHere");
            jSONObject2.put("stack", formatToString);
            jSONObject2.put("has_dump", "true");
            jSONObject2.put("java_data", "DiedProcess.unknownReason: App was killed, please see logcat.\n");
            try {
                JSONObject jSONObject3 = new JSONObject();
                for (Map.Entry<String, String> entry : hashMap2.entrySet()) {
                    jSONObject3.put(entry.getKey(), entry.getValue());
                }
                // custom is attached only when i_2.g returns false for the built object.
                if (!com.bytedance.crash.util.i_2.g(jSONObject3)) {
                    jSONObject2.put("custom", jSONObject3);
                }
            } catch (Throwable unused4) {
            }
            // This first report runs before any file is collected; if building the event throws,
            // the report is skipped but the folder step below still runs.
            ExitRecord.report(hashMap3, jSONObject2);
        } catch (Throwable unused5) {
        }
        try {
            File file2 = new File(baseDir, "custom_data");
            file2.mkdirs();
            // Folder names have two '_' separated parts, e.g. "61000_4321", the shape that
            // PairNameFilter accepts.
            String timestamp = exitRecord.timestamp + "_" + exitRecord.pid;
            File file3 = new File(file2, timestamp);
            if (!file3.exists()) {
                file3.mkdirs();
            }
            // These three calls add their flags to hashMap. collectLogcat must come before
            // uploadExitInfo because it sets the logcat field that the upload reads.
            recordProcessTrack(file3, hashMap, exitRecord, jArr[0]);
            collectLogcat(file3, hashMap);
            collectOsMemory(file3, hashMap);
            try {
                // has_alog is set only when this call returns without throwing.
                AlogCollector.collect(applicationExitInfo.getProcessName(), 0L, applicationExitInfo.getTimestamp(), CrashType.NATIVE_CUSTOMIZE);
                hashMap.put("has_alog", "true");
            } catch (Throwable th) {
                th.toString();
                boolean z2 = DebugFlags.enabled;
            }
            // The second report sends the same event with the full map, including the collected
            // flags.
            ExitRecord.report(hashMap, jSONObject2);
            boolean uploadExitInfo = uploadExitInfo(monitor, exitRecord.timestamp, jSONObject2, file3);
            if (uploadExitInfo) {
                o_2.e("upload success:" + uploadExitInfo);
                com.bytedance.crash.util.f_2.e(file3);
            }
            // f_2.e is given the folder after every upload attempt, whatever the result.
            com.bytedance.crash.util.f_2.e(file3);
        } catch (Throwable th2) {
            th2.toString();
            boolean z3 = DebugFlags.enabled;
        }
    }
}
