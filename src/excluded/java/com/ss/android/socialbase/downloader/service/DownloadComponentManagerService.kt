/*
 * Implements the download component manager as a thin layer over the shared static state in
 * Downloader2, which every method goes through. Setup runs once under a lock on the Downloader2
 * class. It applies the supplied component, turns on logging from the settings JSON, fills in
 * missing handlers with defaults, queues a sync task on the IO dispatcher and then marks the
 * component initialized. The other methods pass throttling, task submission and cache work to
 * Downloader2's handlers. clearAllDownloadCache walks every stored download record to total, and
 * optionally remove, the bytes of records that are not downloading.
 */
package com.ss.android.socialbase.downloader.service

import android.content.Context
import android.text.TextUtils
import component.BatchAdjustRequest
import component.ComponentSyncTask
import component.ConcurrentSolvingProDetailLoadTraceContext
import component.ReserveWifiStatusListener
import logger.DownloadLog
import utils.DownloadDebug
import utils.DownloadPathUtils
import utils.TempFileUtils
import com.bytedance.sysoptimizer.ReceiverRegisterLancet
import com.ss.android.business.init.InitJsonPayload
import com.ss.android.socialbase.downloader.downloader.Downloader2
import com.ss.android.socialbase.downloader.downloader.MelveRenHandler
import com.ss.android.socialbase.downloader.impls.ActionHandler2
import com.ss.android.socialbase.downloader.impls.BaseQueryActionHandler
import com.ss.android.socialbase.downloader.impls.CymemexRecoveryPolicy
import com.ss.android.socialbase.downloader.impls.LinkTapEvent
import com.ss.android.socialbase.downloader.model.DownloadInfo
import settings.AccountLoginEventBuilder
import java.util.concurrent.TimeUnit
import listener.ChatInputOcclusionState
import listener.ChatInputResourceResolver
import listener.ConcurrentSolvingStabilityHelper
import listener.PlainTextContentView
import org.json.JSONObject

class DownloadComponentManagerService : IDownloadComponentManagerService {

    override fun enableLruCache() {
        Downloader2.lruCacheEnabled = true
        // Sets the shared flag without taking the Downloader2 lock and logs only if logging is
        // already on.
        if (DownloadLog.isEnabled()) {
            DownloadLog.log("DownloadComponentManager", "enableLruCache", "Run")
        }
    }

    override fun initComponent(context: ConcurrentSolvingProDetailLoadTraceContext) {
        val appContext = Downloader2.appContext

        // Locking on the Downloader2 class serialises this with coverComponent and
        // unRegisterDownloadReceiver, so the componentInitialized check and the final assignment
        // act as a run-once guard; a repeat call logs and returns without reapplying the
        // component.
        synchronized(Downloader2::class.java) {
            if (Downloader2.componentInitialized) {
                DownloadLog.logAlways("DownloadComponentManager", "initComponent", "Component has init")
                return
            }

            // Captured before applyComponent so the change in this flag across that call can be
            // detected further down.
            val wasPreviousEnabled = Downloader2.previousEnabled
            Downloader2.applyComponent(context)

            // The cast assumes any non-null initSetting is an InitJsonPayload; any other type
            // throws ClassCastException out of the lock.
            val settings = if (Downloader2.initSetting != null) (Downloader2.initSetting as InitJsonPayload).json else null
            // optInt gives 0 when the key is missing or not numeric, so logging changes only for a
            // positive level; for example, 3 turns logging on at level 3.
            val maxLevel = (settings ?: AccountLoginEventBuilder.emptyJson).optInt("downloader_alog_level")
            if (DownloadLog.isEnabled()) {
                DownloadLog.log("DownloadComponentManager", "initComponent", "ALogLevel:$maxLevel")
            }
            if (maxLevel > 0) {
                // Logging is switched on only if it was off, so a logger that is already enabled
                // keeps its existing level and sink.
                synchronized(DownloadLog.lock) {
                    if (!DownloadLog.enabled) {
                        DownloadLog.enabled = true
                        DownloadLog.level = maxLevel
                        DownloadLog.sink = DownloadLog.LogSink()
                    }
                }
            }
            // Each default is installed only while its slot is still null, so handlers set by
            // applyComponent survive; the query handler also requires an engine.
            if (Downloader2.actionHandler == null) {
                Downloader2.actionHandler = ActionHandler2()
            }
            if (Downloader2.recoveryPolicy == null) {
                Downloader2.recoveryPolicy = CymemexRecoveryPolicy()
            }
            if (Downloader2.queryHandler == null && Downloader2.engine != null) {
                Downloader2.queryHandler = BaseQueryActionHandler()
            }
            if (Downloader2.linkTapEvent == null) {
                Downloader2.linkTapEvent = LinkTapEvent()
            }

            // Set only when applying the component switched the flag on
            val v8Supported = Downloader2.previousEnabled && !wasPreviousEnabled && !DownloadDebug.isTraceEnabled()
            // Queued before componentInitialized is set, so the task may run while isInit still
            // returns false.
            Downloader2.dispatchIo(false, ComponentSyncTask(v8Supported))
            // Assigns the ROM name only when it is null or empty, leaving any earlier value
            // unchanged.
            if (TextUtils.isEmpty(AccountLoginEventBuilder.romName)) {
                AccountLoginEventBuilder.romName = "oppo"
                val upperCase = AccountLoginEventBuilder.romName.toUpperCase()
                val romName = AccountLoginEventBuilder.romName
            }
            // Set last, so an exception anywhere above leaves the component uninitialised and a
            // later call tries again.
            Downloader2.componentInitialized = true
        }
    }

    override fun coverComponent(context: ConcurrentSolvingProDetailLoadTraceContext) {
        val appContext = Downloader2.appContext

        synchronized(Downloader2::class.java) {
            // Reapplies a component under the same lock, but skips the initialized check and the
            // default handler setup.
            Downloader2.applyComponent(context)
        }
    }

    override fun getAppContext(): Context? = Downloader2.getAppContext()

    override fun getDownloadSetting(): JSONObject? {
        // Same lookup and cast as in initComponent, falling back to the shared emptyJson when no
        // settings were supplied.
        val settings = if (Downloader2.initSetting != null) (Downloader2.initSetting as InitJsonPayload).json else null
        return settings ?: AccountLoginEventBuilder.emptyJson
    }

    override fun getDownloadInterceptor(): ConcurrentSolvingStabilityHelper? {
        val sAppContext = Downloader2.appContext
        return null
    }

    override fun clearMemoryCacheData(threshold: Double) {
        // Sends the clearing through the IO dispatcher instead of running it on the caller;
        // MemoryCacheClearTask passes the threshold on unchanged.
        Downloader2.dispatchIo(false, MemoryCacheClearTask(threshold))
    }

    override fun startThrottle(
        tags: Array<String?>?,
        limitSize: Long
    ) {
        Downloader2.getMelveRenHandler().startThrottle(tags, limitSize)
    }

    override fun stopThrottle(tags: Array<String?>?) {
        Downloader2.getMelveRenHandler().stopThrottle(tags)
    }

    override fun unRegisterDownloadReceiver() {
        val sAppContext = Downloader2.appContext

        synchronized(Downloader2::class.java) {
            try {
                // Unregisters only when a registered receiver and a context both exist; the flag
                // is cleared afterwards, so a repeat call does nothing.
                if (Downloader2.receiverRegistered && Downloader2.receiver != null && Downloader2.appContext != null) {
                    val context = Downloader2.appContext
                    val downloadReceiver = Downloader2.receiver
                    ReceiverRegisterLancet.loge(downloadReceiver, false)
                    context!!.unregisterReceiver(downloadReceiver)
                    Downloader2.receiverRegistered = false
                }
            } catch (e: Exception) {
                // A failed unregister is printed and swallowed, and receiverRegistered stays true.
                e.printStackTrace()
            }
            return
        }
    }

    override fun setDownloadStatusListener(listener: PlainTextContentView?) {
        val sAppContext = Downloader2.appContext
    }

    override fun setReserveWifiStatusListener(listener: ReserveWifiStatusListener?) {
        val sAppContext = Downloader2.appContext
    }

    override fun setDownloadDBListener(listener: ChatInputResourceResolver?) {
        val sAppContext = Downloader2.appContext
    }

    override fun setDownloadInMultiProcess() {
        Downloader2.setMultiProcess()
    }

    override fun submitSingleTask(task: Runnable?) {
        Downloader2.submitSingleTask(task)
    }

    override fun submitScheduleTask(
        task: Runnable?,
        delay: Long,
        unit: TimeUnit?
    ) {
        Downloader2.submitScheduleTask(task, delay, unit)
    }

    override fun submitIOTask(task: Runnable?) {
        Downloader2.dispatchIo(false, task)
    }

    override fun updateDownloadInfo(downloadInfo: DownloadInfo?) {
        DownloadDebug.trace("updateDownloadInfo")
        // Any Throwable from the update is printed and never reaches the caller.
        try {
            Downloader2.getDownloader().updateDownloadInfo(downloadInfo)
        } catch (th: Throwable) {
            th.printStackTrace()
        }
    }

    /**
     * Returns the bytes of records that are not downloading and whose save path is deletable. With
     * needClear false it only measures; with true it also removes each such record and moves its
     * files. For example, two idle records with curBytes 100 and 0 return 100.
     */
    override fun clearAllDownloadCache(needClear: Boolean): Long {
        var clearSize: Long = 0
        try {
            // The cast throws if the downloader is not an ActionHandler2, and the catch below then
            // returns 0.
            val handler = Downloader2.getDownloader() as ActionHandler2
            val isSync = handler.isCacheSynced()
            if (DownloadLog.isEnabled()) {
                DownloadLog.log("DownloadComponentManager", "clearAllDownloadCache", "DownloadCache sync:$isSync")
            }

            val infos = handler.getAllDownloadInfo()
            if (infos == null) {
                if (DownloadLog.isEnabled()) {
                    DownloadLog.log("DownloadComponentManager", "clearAllDownloadCache", "DownloadInfos is null")
                }
                return 0
            }

            val checker = Downloader2.getTaskChecker()
            for (info in infos) {
                // Records that are downloading or have a non-deletable path are neither counted
                // nor removed.
                if (!checker.isDownloading(info.id) && DownloadPathUtils.isDeletablePath(info.savePath)) {
                    // Zero or negative curBytes add nothing, so such values cannot lower the
                    // total.
                    if (info.curBytes > 0) {
                        clearSize += info.curBytes
                    }
                    if (needClear) {
                        // The record is removed before its files are moved, so a failed move
                        // leaves those files without a record.
                        handler.removeInfo(info.id)
                        val name = info.name

                        var targetPath: String = info.savePath
                        TempFileUtils.moveTo(targetPath, name)
                        // Uses tempPath when present and otherwise the save path again; the moved
                        // temp file is named after the record with a .tp suffix.
                        targetPath = info.tempPath ?: targetPath
                        TempFileUtils.moveTo(targetPath, String.format("%s.tp", name))
                    }
                }
            }
        } catch (th: Throwable) {
            // On failure the size counted so far is still returned, and any records already
            // removed stay removed.
            th.printStackTrace()
            if (DownloadLog.isEnabled()) {
                DownloadLog.log("DownloadComponentManager", "clearAllDownloadCache", "Error:$th")
            }
        }
        if (DownloadLog.isEnabled()) {
            DownloadLog.log("DownloadComponentManager", "clearAllDownloadCache", "ClearSize:$clearSize clear:$needClear")
        }
        return clearSize
    }

    override fun initDownloadCacheImmediately() {
        // Calls initCache directly instead of going through dispatchIo.
        Downloader2.getDownloader().initCache()
    }

    override fun getReserveWifiStatusListener(): ReserveWifiStatusListener? {
        val sAppContext = Downloader2.appContext
        return null
    }

    override fun getMelveRenHandler(): MelveRenHandler = Downloader2.getMelveRenHandler()

    /**
     * Reflects the flag set at the end of initComponent; coverComponent never changes it.
     */
    override fun isInit(): Boolean = Downloader2.componentInitialized

    override fun setAppContext(context: Context?) {
        Downloader2.setAppContext(context)
    }

    override fun setDownloadMemoryInfoListener(listener: BatchAdjustRequest?) {
        val sAppContext = Downloader2.appContext
    }

    override fun setDownloadThreadCheckListener(listener: ChatInputOcclusionState?) {
        val sAppContext = Downloader2.appContext
    }
}
