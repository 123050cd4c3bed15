/*
 * Routes consent work to PNSConsentManager, either directly or through a single ordered job queue.
 * Calls made before PNSConsentManager reports it is initialised are parked in delayJobList until
 * init() launches the queue collector, then replayed after an Init job. Each job is checked
 * against the region list again when it is collected. Status updates suspend the collector until
 * their upload callback finishes, so later jobs wait behind them.
 */
package com.ss.android.consent

import adid.IdUtils
import android.os.Bundle
import androidx.annotation.Keep
import com.welsato.common.track.LogParams
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.infrastructure.region.RegionResolver
import com.ss.android.infrastructure.settings.SettingManagerDelegator
import com.ss.android.service.consent.IConsentService
import com.ss.android.ugc.aweme.pns.consentapi.data.ConsentRecordRequestBody
import com.ss.android.ugc.aweme.pns.consentcore.ConsentRecordCallback
import com.ss.android.ugc.aweme.pns.consentcore.SerializeRecordsTask
import com.ss.android.ugc.aweme.pns.consentcore.UploadResponseHandler
import com.ss.commonbusiness.context.track.TrackEvents
import app.consent.ConsentRecord
import app.consent3.ConsentReporter
import bolts.Task
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import logging.Logger

/**
 * Wraps [PNSConsentManager]: jobs issued before it has been initialised are kept and replayed on init,
 * and queued jobs are only forwarded where the current region needs a consent check.
 */
@Keep
class PNSConsentManagerWithChecker : IConsentService {
    companion object {
        private const val TAG = "PNSConsentManagerWithChecker"
    }

    /**
     * Holds jobs issued before init() sets started. A shared flow with no replay drops values
     * emitted while nothing collects it, so jobs cannot be emitted before the collector exists.
     */
    val delayJobList = mutableListOf<Job>()

    /**
     * Set once, only in init(), just before the collector is launched; after that, calls made
     * before initialisation finishes are emitted at once instead of parked.
     */
    @Volatile
    private var started = false

    /**
     * Beyond 12 buffered jobs, emit suspends, but each emit runs in its own coroutine, so callers
     * of emitJob never block.
     */
    val taskQueue = MutableSharedFlow<Job>(
        extraBufferCapacity = 12,
        onBufferOverflow = BufferOverflow.SUSPEND
    )

    sealed class Job {
        class UpdateStatus(val status: IConsentService.ConsentStatusEnum, val enterFrom: String) : Job()
        object Init : Job()
        class FetchRecord(val enterFrom: String): Job()
    }

    private fun checkHasInit(
        onHasInit: () -> Unit,
        onHasNotInit: (() -> Unit)? = null
    ) {
        // Reads PNSConsentManager's own flag, so this wrapper's started state plays no part in the
        // choice.
        if (PNSConsentManager.hasInit.get()) {
            onHasInit.invoke()
        } else {
            onHasNotInit?.invoke()
        }
    }

    override fun updateConsentStatus(
        status: IConsentService.ConsentStatusEnum,
        enterFrom: String,
        needQuickReportToFirebase: Boolean
    ) {
        // In regions outside the consent list, the status goes straight to PNSConsentManager with
        // a quick-report tag, skipping the queue whether or not init has happened.
        if (!getNeedConsentCheck()) {
            PNSConsentManager.updateConsentStatus(
                status.status, "[Quick Report $enterFrom]"
            )
            return
        }

        checkHasInit(
            onHasInit = {
                Logger.d(
                    TAG,
                    "updateConsentStatus $status $enterFrom : $delayJobList"
                )
                if (needQuickReportToFirebase) {
                    // When requested, the quick report goes out right away and the queued upload
                    // still follows.
                    PNSConsentManager.updateConsentStatus(
                        status.status, "[Quick Report $enterFrom]"
                    )
                }
                emitJob(Job.UpdateStatus(status, enterFrom))
            },
            onHasNotInit = {
                Logger.d(
                    TAG,
                    "updateConsentStatus delayJob $status $enterFrom $delayJobList"
                )
                if (started) {
                    // Between init() and PNSConsentManager finishing its own init, the collector
                    // already runs, so the job is queued directly, still tagged as delayed.
                    emitJob(Job.UpdateStatus(status, "[DelayJob : $enterFrom]"))
                } else {
                    delayJobList.add(Job.UpdateStatus(status, "[DelayJob : $enterFrom]"))
                }
            }
        )
    }

    override fun init() {
        // A second init() after initialisation only logs; no Init job is queued again.
        checkHasInit(
            onHasInit = { Logger.e(TAG, "init return for hasInit is ${PNSConsentManager.hasInit.get()}") },
            onHasNotInit = {
                Logger.i(TAG, "init delayJobList: $delayJobList")
                if (!started) {
                    started = true
                    // The collector is launched before any emit so that Init and the replayed jobs
                    // reach a subscriber. Init goes first, then parked jobs in the order they were
                    // added.
                    observeTaskQueue()
                }
                emitJob(Job.Init)

                delayJobList.forEach { emitJob(it) }
                delayJobList.clear()
            }
        )
    }

    override fun fetchConsentRecord(enterFrom: String) {
        checkHasInit(
            onHasInit = {
                Logger.i(TAG, "fetchConsentRecord")
                emitJob(Job.FetchRecord(enterFrom))
            },
            onHasNotInit = {
                Logger.d(
                    TAG,
                    "fetchConsentRecord delayJob $enterFrom $delayJobList"
                )
                if (started) {
                    emitJob(Job.FetchRecord("[DelayJob: $enterFrom]"))
                } else {
                    delayJobList.add(Job.FetchRecord("[DelayJob: $enterFrom]"))
                }
            }
        )
    }

    fun emitJob(job: Job) {
        // Emitting on the main dispatcher in a fresh coroutine lets callers on any thread enqueue
        // without suspending.
        GlobalScope.launch(Dispatchers.Main) {
            taskQueue.emit(job)
        }
    }

    fun observeTaskQueue() {
        GlobalScope.launch(Dispatchers.Main) {
            // Jobs are handled one at a time: a job that suspends here holds back all later jobs.
            taskQueue.collect { job ->
                if (getNeedConsentCheck()) {
                    Logger.i(TAG, "collect ${job.toLogStr()}")
                    when (job) {
                        is Job.Init -> PNSConsentManager.init()
                        is Job.UpdateStatus -> {
                            TrackEvents.logEventWithParams("dev_feature_stability", LogParams().apply {
                                put("type", "pribelor_pns_consent_update")
                                // Logged as true only for APPROVE; every other status is false.
                                put("status", job.status == IConsentService.ConsentStatusEnum.APPROVE)
                            }, false)
                            // Upload the new status and wait until the callback resumes the collector
                            suspendCancellableCoroutine<Unit> { continuation ->
                                Logger.i(
                                    PNSConsentManager.TAG,
                                    "[updateConsentStatus] status: ${job.status} when ${job.enterFrom}"
                                )
                                val service = PNSConsentManager.serviceImpl
                                val records = listOf(ConsentRecord(job.status.status))
                                val callback = ConsentUpdateCallback(job.enterFrom, continuation)
                                // Without config or dependency the upload is skipped and the
                                // collector resumes at once, so the queue moves on.
                                if (service.config != null && service.dependency != null) {
                                    if (records.isEmpty()) {
                                        callback.onFailure(-2, "records list is empty")
                                    } else {
                                        // ConsentUpdateCallback receives the continuation;
                                        // ConsentRecordCallback wraps it for the upload result.
                                        val recordCallback = ConsentRecordCallback(service, records, callback)
                                        val requestBodies = records.map {
                                            ConsentRecordRequestBody(it.businessFlow, it.status.code, it.entityKey)
                                        }
                                        // Serialisation and response handling both run on the
                                        // background executor; this block returns straight after
                                        // scheduling them and the collector stays suspended.
                                        Task.call(SerializeRecordsTask(requestBodies), Task.BACKGROUND_EXECUTOR)
                                            .continueWith(
                                                UploadResponseHandler(recordCallback, service, job.enterFrom, requestBodies),
                                                Task.BACKGROUND_EXECUTOR
                                            )
                                        // The report is sent right after the upload is scheduled,
                                        // without waiting for its result. records holds exactly
                                        // one record, so each joined field equals its
                                        // single-record counterpart.
                                        val bundle = Bundle()
                                        bundle.putString("consent_key", records[0].entityKey)
                                        bundle.putString("consent_status", records[0].status.toString())
                                        bundle.putString("collection_flow", records[0].businessFlow)
                                        bundle.putString("consent_keys", records.map { it.entityKey }.joinToString(","))
                                        bundle.putString("consent_statuses", records.map { it.status }.joinToString(","))
                                        bundle.putString("collection_flows", records.map { it.businessFlow }.joinToString(","))
                                        bundle.putString("enter_from", "uploadThenUpdateConsentStatus")
                                        ConsentReporter.sendEvent("pns_consent_sdk", bundle)
                                    }
                                } else {
                                    continuation.resume(Unit)
                                }
                            }
                        }
                        is Job.FetchRecord -> PNSConsentManager.awaitConsentRecord(job.enterFrom)
                    }
                } else {
                    Logger.i(TAG, "collect ${job.toLogStr()} return for do not needConsentCheck")
                }
            }
        }
    }

    fun Job.toLogStr() = when (this) {
        is Job.UpdateStatus -> "UpdateConsentStatus(status=$status, enterFrom='$enterFrom')"
        // Init is a singleton object, so it is matched by equality rather than by type.
        Job.Init -> "Init"
        is Job.FetchRecord -> "FetchConsentRecord(enterFrom='$enterFrom')"
    }

    private fun getNeedPsnCountryList(): List<String> {
        // Read from settings on each call; getNeedConsentCheck calls this twice.
        val needPsnCountryList = SettingManagerDelegator.commonSetting().needPsnCountryList
        Logger.d(
            TAG,
            "needPsnCountryList: $needPsnCountryList current: ${RegionResolver.getCurrentRegion().code}"
        )
        return needPsnCountryList
    }

    fun getNeedConsentCheck(): Boolean {
        val region = RegionResolver.getCurrentRegion().code
        // Both case forms are tried, so a region code "De" matches a list holding "de" or "DE",
        // but not "De" itself.
        return region.lowercase() in getNeedPsnCountryList() || region.uppercase() in getNeedPsnCountryList()
    }

    override fun getConsentStatusRecord(): List<Pair<String, Long>> {
        // Turns the first element of each history entry into its string form and keeps the second
        // as is.
        return PNSConsentManager.statusHistory.map {
            Pair(
                it.first.toString(),
                it.second
            )
        }
    }

    override fun runDebugTest(): Boolean {
        val firebase = AdvertisingIdHelper.getAdvertisingIdInfo()
        val google = IdUtils.getAdvertisingIdInfo(BaseApplication.instance)
        // True only when both advertising-id sources agree on both the id and the limit flag.
        return firebase.second == google.gidLimit && firebase.first == google.gaid
    }
}
