/*
 * Dumps JaCoCo coverage data for the current process to a cache file at a fixed interval, uploads
 * each dump and reports it as a trace through BitsSla. getInstance builds the one shared monitor
 * and derives the file path from the process name, host app details, version, device ID, build
 * mode and an optional UUID. It then wipes that process's folder so dumps from earlier runs are
 * gone. startPeriodicUpload starts a single background thread that, every TimeInterval seconds,
 * recreates the folder and calls dataWriteNow. dataWriteNow writes, uploads, reports, then renames
 * the file with a running index.
 */
package com.bytedance.test.codecoverage;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.test.codecoverage.utils.BitsSla;
import com.bytedance.test.codecoverage.utils.appMessageLoad;
import com.bytedance.test.codecoverage.utils.dataUploadUtils;
import com.bytedance.test.codecoverage.utils.jacocoDataCollect;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.util.Map;

public class CodeCoverageMonitor {

    /**
     * Picks in dataWriteNow whether the upload carries the plugin JSON or an empty object;
     * getInstance starts it as false and setMiraMonitorStatus can change it later.
     */
    private  boolean MiraMonitorStatus;
    /**
     * 覆盖率数据缓存Sd卡路径
     */
    private String SDCardCachePath;
    /**
     * JaCoCo插桩状态, 仅用于发生错误，JaCoCo插桩失败时，置为false
     */
    private static boolean InstrumentStatus = true;
    /**
     * 覆盖率数据缓存Sd卡文件
     */
    private String originalFilePath;
    /**
     * Full path of the next dump, rebuilt by setDataCacheFilePath; originalFilePath is set to the
     * same string each time, and dataWriteNow works on that copy.
     */
    private String DataCacheFilePath = "";
    /**
     * dataWriteNow触发时间间隔 默认60s
     */
    public static int TimeInterval = 60;
    /**
     * 进程名称
     */
    private static String sCurProcessName;
    // 用于上报SLA数据
    private BitsSla bitsSla;
    // 存储上下文
    private Context context;

    /**
     * 设备标签、用于覆盖率数据上传
     */
    private String DeviceID = "";

    /**
     * 应用版本号: 用于覆盖率数据上传
     */
    private String AppVersion = "001";

    /**
     * Picks the "release" or "debug" segment of the file name; getInstance always passes true.
     */
    private boolean ReleaseMode = true;

    /**
     * Set inside the synchronized startPeriodicUpload, so a second call returns without starting
     * another thread.
     */
    private volatile boolean isUploadThreadStarted; // 用于跟踪是否已经启动过上传线程

    private appMessageLoad pluginMessage;

    /**
     * Volatile so the unsynchronized first check in getInstance sees a fully built monitor; the
     * upload thread also calls through this field, not through the monitor it was started on.
     */
    public static volatile CodeCoverageMonitor instance = null;

    /**
     * Number of dumps since the upload thread started; dataWriteNow increments it before use, so
     * the first renamed file ends in _1.
     */
    public int ec_file_index;

    public CodeCoverageMonitor(String sdcardCachePath, boolean releaseMode, Context context, boolean MiraMonitorActiviated) {

        SDCardCachePath = sdcardCachePath;
        ReleaseMode = releaseMode;
        MiraMonitorStatus = MiraMonitorActiviated;
        pluginMessage = new appMessageLoad(context, MiraMonitorActiviated);
        String timeInterval = pluginMessage.getTimeInterval();

        // A missing or non-integer interval leaves TimeInterval as it was, 60 seconds unless set
        // earlier; the field is static, so each new monitor can overwrite it for all.
        if (timeInterval != null && !timeInterval.isEmpty()) {
            try {
                CodeCoverageMonitor.TimeInterval = Integer.parseInt(timeInterval);

            } catch (NumberFormatException e) {
                // Handle the case when the timeInterval is not a valid integer
            }
        }

        // 存储接收到的上下文
        this.context = context;

        bitsSla = new BitsSla("","","","", "", 0, "", 0, 0);

        // Must come last: it reads the process name through context and host details through
        // pluginMessage, and writes into bitsSla, so all three have to exist first.
        setDataCacheFilePath();

    }

    /**
     * Deletes the folder that holds the cache file, the per-process folder under SDCardCachePath,
     * along with every earlier dump in it; recreateSdcardCachePath builds it again before each
     * dump.
     */
    private void cleanSdcardPath() {
        // 提取目录
        File file = new File(DataCacheFilePath);
        File directory = file.getParentFile();

        // 检查目录是否存在
        if (directory.exists()) {
            // 递归删除目录和其所有内容
            deleteDirectory(directory);
        }
    }

    // 添加递归方法重建缓存目录
    private boolean createParentDirectories(File file) {
        // Walks up until an existing ancestor is found, then creates each missing level on the way
        // back down with mkdir; if one level fails, false is returned and the levels below it are
        // not attempted.
        boolean success = false;
        if(file.exists()){
            success = true;
            file.getAbsolutePath();
        }else{
            if(createParentDirectories(file.getParentFile())){
                success = file.mkdir();
                file.getAbsolutePath();
            }

        }
        return success;
    }

    // 添加递归方法用于删除目录
    private boolean deleteDirectory(File dir) {
        // Depth-first, because File.delete fails on a non-empty directory; only the result for dir
        // itself is returned, so a missing dir or an undeletable child shows up as false.
        if (dir.exists()) {
            File[] files = dir.listFiles();
            if (files != null) {
                for (File file : files) {
                    if (file.isDirectory()) {
                        deleteDirectory(file);
                    } else {
                        file.delete();
                    }
                }
            }
        }
        return dir.delete();
    }

    /**
     * 获取当前进程名
     *
     * @param context
     * @return 进程名
     */
    public static String getCurProcessName(Context context) {

        // Cached in a static field after the first successful lookup; if both lookups give null
        // the cache stays empty and the next call tries again.
        String curProcName = sCurProcessName;
        if (!TextUtils.isEmpty(curProcName)) {
            return curProcName;
        }

        try {
            int pid = android.os.Process.myPid();
            ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // Matches this process by pid among the running app processes; any exception, such as
            // a null list, falls through to reading /proc.
            for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {
                if (appProcess.pid == pid) {
                    sCurProcessName = appProcess.processName;
                    return sCurProcessName;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        sCurProcessName = getCurProcessNameFromProc();
        return sCurProcessName;
    }

    private static String getCurProcessNameFromProc() {
        BufferedReader cmdlineReader = null;
        try {
            cmdlineReader = new BufferedReader(new InputStreamReader(
                    new FileInputStream("/proc/" + android.os.Process.myPid() + "/" + "cmdline"),
                    "iso-8859-1"));
            int c;
            StringBuilder processName = new StringBuilder();
            // cmdline separates arguments with NUL bytes, so reading stops at the first NUL (read
            // returns 0) or at end of file (-1), leaving just the process name; ISO-8859-1 maps
            // each byte to one char.
            while ((c = cmdlineReader.read()) > 0) {
                processName.append((char) c);
            }
            return processName.toString();
        } catch (Throwable e) {
            // ignore
        } finally {
            if (cmdlineReader != null) {
                try {
                    cmdlineReader.close();
                } catch (Exception e) {
                    // ignore
                }
            }
        }
        // Reached only when opening or reading the file throws.
        return null;
    }

    public static CodeCoverageMonitor getInstance(Context context, String deviceId) {
        if (instance == null) {
            synchronized (CodeCoverageMonitor.class) {
                if (instance == null) {
                    // Double-checked locking: only the first caller builds the monitor, and it
                    // stores the application context rather than the caller's.
                    Context appContext = context.getApplicationContext();
                    // use getExternalCacheDir to setup sdcard path.
                    File externalCacheDir = appContext.getExternalCacheDir();
                    // External cache storage can be unavailable, in which case the internal cache
                    // directory is used.
                    if (externalCacheDir == null) {
                        externalCacheDir = appContext.getCacheDir();
                    }
                    String sdcardExternalCacheDirPath = externalCacheDir.getAbsolutePath();
                    instance = new CodeCoverageMonitor(
                            sdcardExternalCacheDirPath, true, appContext, false);
                    // setDeviceID rebuilds the path before cleanSdcardPath runs, so the folder
                    // wiped is the one later dumps use; an empty deviceId leaves "null" in the
                    // file name.
                    instance.setDeviceID(deviceId);
                    instance.cleanSdcardPath();
                }
            }
        }
        return instance;
    }

    /**
     * Empty versions are ignored, keeping "001"; a new version rebuilds the path and the BitsSla
     * fields, so the next dump goes to a different file.
     */
    public void setAppVersion(String version) {
        if (!TextUtils.isEmpty(version)) {
            AppVersion = version;
            setDataCacheFilePath();
        }
    }

    public void setDeviceID(String labelID) {
        if (!TextUtils.isEmpty(labelID)) {
            DeviceID = labelID;
            setDataCacheFilePath();
        }
    }
    /**
     * 当前进程是否为主进程
     */
    public static boolean isMainProcess(Context context) {
        String curProcName = getCurProcessName(context);
        // A colon marks a secondary process such as "app:remote"; only a name equal to the package
        // name counts as main, and an unknown name counts as not main.
        if (curProcName != null && curProcName.contains(":")) {
            return false;
        } else if (curProcName != null && curProcName.equals(context.getPackageName())) {
            return true;
        }
        return false;
    }

    public boolean getInstrumentStatus() {
        return InstrumentStatus;
    }

    public boolean getMiraMonitorStatus() {
        return MiraMonitorStatus;
    }

    /**
     * Rebuilds the dump path and copies the same identifiers into bitsSla so traces match the
     * file; it runs from the constructor and whenever the device ID or version changes.
     */
    private void setDataCacheFilePath() {
        // The slash is added once; later calls find it already there.
        if (!SDCardCachePath.endsWith("/")) {
            SDCardCachePath += "/";
        }
        String strProcessName = getCurProcessName(context);
        // Slashes in the branch become dashes so it stays one path segment. Example: cache "/c",
        // process "p", host app "A", version "001", branch "feat/x", commit "abc", no device ID,
        // release mode and no UUID give "/c/p/A___001___feat-x___abc___null___release.ec".
        String git_branch = pluginMessage.getHostGitBranch().replaceAll("/", "-");
        String did = DeviceID.equals("") ? "null" : DeviceID;
        String ReleaseMode_str = ReleaseMode ? "release" : "debug";
        // With a UUID it is added as one more ___ segment before ".ec".
        if (TextUtils.isEmpty(appMessageLoad.getUUID())) {
            DataCacheFilePath = SDCardCachePath + strProcessName
                    + "/" + pluginMessage.getHostAppName()//项目名称
                    + "___" + AppVersion + "___" + git_branch //代码分支
                    + "___" + pluginMessage.getHostGitCommit()//commit
                    + "___" + did //设备唯一标识
                    + "___" + ReleaseMode_str
                    + ".ec";
        }
        else{
            DataCacheFilePath = SDCardCachePath + strProcessName
                    + "/" + pluginMessage.getHostAppName()//项目名称
                    + "___" + AppVersion + "___" + git_branch//代码分支
                    + "___" + pluginMessage.getHostGitCommit()//commit
                    + "___" + did//设备唯一标识
                    + "___" + ReleaseMode_str
                    + "___" + appMessageLoad.getUUID()
                    + ".ec";

        }
        originalFilePath = DataCacheFilePath;
        // 初始化bitssla成员
        bitsSla.projectId = pluginMessage.getHostAppName();
        bitsSla.commitId = pluginMessage.getHostGitCommit();
        bitsSla.taskId = appMessageLoad.getUUID();
        bitsSla.did = did;
    }

    /**
     * 数据日志上传
     */

    public boolean dataUpload() {
        return true;
    }

    /**
     * 立刻触发覆盖率sd卡文件的生成
     */
     public synchronized void dataWriteNow() {
        // Synchronized so the index increment, dump, upload and rename of one call never
        // interleave with another call; a fresh log id per call gives this dump's traces their own
        // request id.
        ec_file_index++;
        this.bitsSla.update_x_tt_logid();
        // The flag is static, so once it turns false every later call on any monitor skips the
        // whole body.
        if (InstrumentStatus) {
            try {
                jacocoDataCollect.writeCoverageData(originalFilePath);
                new File(originalFilePath).length();
                BitsSla.SlaData slaData = new BitsSla.SlaData("dump", "dump_ec", 0, 0, 0, "", "");
                this.bitsSla.sendTraceReport(slaData);
            } catch (Throwable t) {
                String caErr = this.bitsSla.getStackTraceAsString(t);
                BitsSla.SlaData slaData = new BitsSla.SlaData("dump", "dump_ec", 0, 0, 11002, caErr, "");
                this.bitsSla.sendTraceReport(slaData);

                // Only ClassNotFoundException or InvocationTargetException turn the flag off;
                // other failures, such as I/O errors, keep it true so the next interval tries
                // again.
                InstrumentStatus = !(t instanceof ClassNotFoundException) && !(t instanceof InvocationTargetException);
            }
            String pluginJsonString = "{}";

            // The upload runs even when the dump just failed; the two branches differ only in the
            // JSON argument, plugin data or "{}".
            if (MiraMonitorStatus) {
                pluginJsonString =  appMessageLoad.getPluginMessage2JSONString();
                dataUploadUtils.dataFileUpload(
                        originalFilePath,
                        pluginJsonString,
                        this.bitsSla
                );
            } else {
                dataUploadUtils.dataFileUpload(
                        originalFilePath,
                        pluginJsonString,
                        this.bitsSla
                );
            }


            String ecfile = originalFilePath;

            try {
                // 分割文件名和扩展名，以便正确地重命名
                String baseName = ecfile;
                String extension = "";
                // Example: ".../A___001___main___abc___null___release.ec" with index 3 becomes
                // ".../A___001___main___abc___null___release_3.ec"; without a dot after the first
                // character the index goes at the end.
                int dotIndex = ecfile.lastIndexOf(".");
                if (dotIndex > 0) {
                    baseName = ecfile.substring(0, dotIndex);
                    extension = ecfile.substring(dotIndex);
                }

                // 生成带有当前索引的新文件名
                String erecfile = baseName + "_" + ec_file_index + extension;

                // 使用新生成的文件名初始化 erec 文件
                File sourceFile = new File(ecfile);
                File destinationFile = new File(erecfile);

                // Moving the dump aside lets the next call write to a fresh originalFilePath; a
                // missing file, for example after a failed dump, is skipped.
                if (sourceFile.exists()) {
                    sourceFile.renameTo(destinationFile);

                }
            } catch (Exception e) {
                this.bitsSla.getStackTraceAsString(e);

            }
        }
    }


    public Map<String, Integer> getCoveragePluginList() {
        // 返回插件版本信息
        return pluginMessage.getCoveragePluginMessage();
    }

    public String getDeviceID() {

        return DeviceID;
    }

    /**
     * Returns false only when there is no parent or an exception is thrown, and true otherwise,
     * whether or not the folders were made; mkdirs covers any level the recursive walk left out.
     */
    public boolean recreateSdcardCachePath() {
        File mSdcardCachePath = new File(DataCacheFilePath);
        File parentDir = mSdcardCachePath.getParentFile();
        boolean success = false;
        if (parentDir != null) {
            try {
                // Use getAbsolutePath() to get the path
                parentDir.getAbsolutePath();
                if (!parentDir.exists()) {
                    success = createParentDirectories(parentDir);
                    mSdcardCachePath.getParentFile().mkdirs();
                }
                success = true;
            } catch (Exception e) {
                e.getMessage();
            }
        }
        return success;
    }


    public void setMiraMonitorStatus(boolean status) {
        MiraMonitorStatus = status;

    }

    public synchronized void startPeriodicUpload() {
        if (isUploadThreadStarted) {
            // 上传线程已经启动过，不再重复启动
            return;}
        isUploadThreadStarted = true;
        Thread uploadThread = new Thread() {
            @Override
            public void run() {
                try {
                    // The loop calls through the static instance, so getInstance must have set it;
                    // the index restarts at 0 each time the thread starts.
                    ec_file_index = 0;
                    // TimeInterval is read each round, so a change takes effect after the current
                    // sleep; the seconds are multiplied by 1000 as an int, so 60 gives 60000 ms.
                    while (true) {
                        instance.recreateSdcardCachePath();
                        instance.dataWriteNow();
                        // 每上传一次数据后，线程进入休眠状态，休眠时间为TimeInterval
                        Thread.sleep(TimeInterval * 1000);
                    }
                } catch (Throwable t) {
                    // Any exception, including an interrupt during sleep, ends the loop for good;
                    // isUploadThreadStarted stays true, so startPeriodicUpload will not start it
                    // again.
                    t.printStackTrace();
                }
            }
        };
        uploadThread.start();
    }

}
