package com.ss.android.business.tiangong.report

import api.response.ResponseChecker
import com.ss.android.common.utility.extension.launchJob
import com.ss.android.service.account.AccountServiceProxy
import com.ss.commonbusiness.context.track.logDevFeatureWithDefaults
import com.welsato.common.track.LogParams
import com.welsato.h.bmw.proto.PB_Bmw.ReportResourceUserInfoReq
import com.welsato.h.bmw.proto.PB_Bmw.ReportResourceUserInfoResp
import com.welsato.h.bmw.proto.Model_Bmw
import com.welsato.h.service.proto.Pb_I_Service
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import logging.Logger

/**
 * Reports the start of the user's count-down activity to the server, retrying a failed report up
 * to [MAX_ATTEMPTS] times. A report that still fails is kept and sent again by [retryPending]; a
 * login change drops it ([SolraNiaResourceUserInfoLoginListener]).
 */
object SolraNiaResourceUserInfoReporter {
    private const val TAG = "HBResourceUserInfoReporter"
    private const val MAX_ATTEMPTS = 3
    private const val RETRY_DELAY_MILLIS = 2_000L

    class ActivityStartInfo(val activityId: String, val startTimeMillis: Long, val durationSeconds: Long)

    internal val lock = Any()
    internal var session = 0
    internal var initialized = false
    internal var retryJob: Job? = null

    /** The latest activity start not yet reported, sent by the calls that pass none. */
    internal var pendingInfo: ActivityStartInfo? = null

    /** A start whose report failed, waiting for [retryPending]. */
    internal var pendingReport: ActivityStartInfo? = null

    fun ensureInitialized() {
        synchronized(lock) {
            if (initialized) return
            initialized = true
        }
        AccountServiceProxy.registerLoginStateChangeListener(SolraNiaResourceUserInfoLoginListener, true)
    }

    /** Reports the given start, or, when null, the latest one not yet reported. */
    fun report(info: ActivityStartInfo?) {
        val pending = synchronized(lock) {
            info?.let { pendingInfo = it }
            pendingInfo
        } ?: return
        start(pending, persistOnFailure = true)
    }

    fun reportUserInfo(info: ActivityStartInfo?) = report(info)

    /** Sends again the report that failed, or the given start in its place. */
    fun retryPending(info: ActivityStartInfo?) {
        val pending = synchronized(lock) {
            info?.let { pendingReport = it }
            pendingReport
        } ?: return
        start(pending, persistOnFailure = false)
    }

    private fun start(pending: ActivityStartInfo, persistOnFailure: Boolean) {
        ensureInitialized()
        val session = Ref.IntRef()
        val job: Job
        synchronized(lock) {
            session.element = this.session
            retryJob?.cancel()
            job = GlobalScope.launchJob(Dispatchers.IO) {
                SolraNiaResourceUserInfoStartReportTask(session, pending, persistOnFailure).invoke(this)
            }
            retryJob = job
        }
    }

    internal suspend fun runRetryLoop(session: Int, pending: ActivityStartInfo, persistOnFailure: Boolean) {
        val req = ReportResourceUserInfoReq().apply {
            resourceUserInfo = Model_Bmw.ResourceUserInfo().apply {
                activityID = pending.activityId
                activityStartTimeMills = pending.startTimeMillis
                countDownSec = pending.durationSeconds
            }
        }
        for (attempt in 1..MAX_ATTEMPTS) {
            // A login change during the loop ends it without a record.
            if (synchronized(lock) { this.session != session }) return
            val succeeded = runCatching { ReportResourceUserInfoSyncCall(req) }
                .getOrNull()?.baseResp?.let { ResponseChecker.isSuccess(it) } == true
            if (succeeded) {
                synchronized(lock) {
                    if (pendingReport === pending) pendingReport = null
                    if (pendingInfo === pending) pendingInfo = null
                }
                logDevFeatureWithDefaults(TAG, SolraNiaResourceUserInfoRetrySuccessLog(attempt, pending))
                return
            }
            if (attempt < MAX_ATTEMPTS) delay(RETRY_DELAY_MILLIS)
        }
        synchronized(lock) {
            if (persistOnFailure && this.session == session) pendingReport = pending
        }
        logDevFeatureWithDefaults(TAG, SolraNiaResourceUserInfoRetryFailureLog(pending))
        Logger.instance.info(TAG, "report failed activityId=${pending.activityId}")
    }
}

/**
 * Adapts the synchronous report request to a plain function type and returns its response
 * unchanged.
 */
private object ReportResourceUserInfoSyncCall :
    (ReportResourceUserInfoReq) -> ReportResourceUserInfoResp {
    override fun invoke(req: ReportResourceUserInfoReq): ReportResourceUserInfoResp =
        Pb_I_Service.reportResourceUserInfoSync(req)
}

private class SolraNiaResourceUserInfoRetryFailureLog(
    private val pending: SolraNiaResourceUserInfoReporter.ActivityStartInfo
) : (LogParams) -> Unit {
    override fun invoke(params: LogParams) {
        params.put("status", 0)
        // The failure record always logs 2 retries, however many attempts ran.
        params.put("retry_count", 2)
        params.put("timestamp", System.currentTimeMillis())
        params.put("activity_start_time", pending.startTimeMillis)
        params.put("trace_id", pending.activityId)
    }
}

private class SolraNiaResourceUserInfoRetrySuccessLog(
    private val attempt: Int,
    private val pending: SolraNiaResourceUserInfoReporter.ActivityStartInfo
) : (LogParams) -> Unit {
    override fun invoke(params: LogParams) {
        params.put("status", 1)
        // The first attempt counts as zero retries. Example: attempt 3 logs 2, and attempt 0 logs
        // 0.
        params.put("retry_count", (attempt - 1).coerceAtLeast(0))
        params.put("timestamp", System.currentTimeMillis())
        params.put("activity_start_time", pending.startTimeMillis)
        params.put("trace_id", pending.activityId)
    }
}

// Runs the retry loop for the session value current at the time the task starts.
private class SolraNiaResourceUserInfoStartReportTask(
    private val session: Ref.IntRef,
    private val pending: SolraNiaResourceUserInfoReporter.ActivityStartInfo,
    private val persistOnFailure: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The session is read when the task runs, not when it is built. A change in between
        // reaches the loop.
        SolraNiaResourceUserInfoReporter.runRetryLoop(session.element, pending, persistOnFailure)
    }
}
