/*
 * Records feature-guide telemetry (candidate lists, presentations and uses) as pending reports in
 * FeatureGuideStore and sends them through FeatureGuideTransport. recordPresented and recordUsed
 * take the mutex, initialize the store, build a report stamped with the install identity, write a
 * state update, and then launch sendRound on the given scope outside the lock. Candidate reports
 * are saved by reportReminderCandidates and then handed to retry coroutines by retryPending. The
 * mutex serializes store access together with the in-memory bookkeeping in reportedIds,
 * retryCounts and hasPendingReports.
 */
package com.ss.android.business.guide.feature

import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.service.guide.FeatureGuideDefinition
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import logging.Logger

class FeatureGuideReporter(private val scope: CoroutineScope) {
    /**
     * Each collaborator is held as a function value bound to the store, the system clock or
     * installIdentity, so every call reads fresh values rather than a snapshot.
     */
    private val transport: FeatureGuideTransport = FeatureGuideTransport.Idl
    private val now: () -> Long = System::currentTimeMillis
    private val identity: suspend () -> Identity = ::installIdentity
    private val initialize: suspend () -> Boolean = FeatureGuideStore::initialize
    private val current: () -> FeatureGuideInstallState? = FeatureGuideStore::getCachedState
    private val update: suspend ((FeatureGuideInstallState) -> FeatureGuideInstallState) -> Boolean = FeatureGuideStore::update
    private val save: suspend () -> Boolean = FeatureGuideStore::save
    private val ready: suspend () -> List<FeatureGuidePendingReport<FeatureGuideReport.Candidates>> = FeatureGuideStore::reportsReadyToSend
    private val waitForRetry: suspend (Long) -> Unit = { delay(it) }

    /**
     * Guards store reads and updates and the three bookkeeping fields below. Sends run outside it,
     * so network time never blocks other callers.
     */
    internal val mutex = Mutex()

    /**
     * Ids of pending reports that already got a retry coroutine from retryPending. Set.add returns
     * false for a known id, so each id is launched at most once for this reporter's lifetime.
     */
    internal val reportedIds = mutableSetOf<String>()

    /**
     * Counted candidate send attempts per report id. These persist across rounds, so a report
     * stops once it reaches MAX_CANDIDATE_RETRY_ATTEMPTS in total. The map is pruned to ids still
     * pending whenever candidates are saved.
     */
    private val retryCounts = mutableMapOf<String, Int>()

    /**
     * Cleared by clearPendingFlag. While it is false, retryPending skips every report and
     * sendRound stops candidate sends before calling the transport.
     */
    private var hasPendingReports = false

    /**
     * withLock is inline, so the return on a null state exits the whole function, and retryPending
     * is not reached in that case.
     */
    suspend fun reportReminderCandidates(selector: GuideSelector, policy: FeatureGuidePolicy) {
        mutex.withLock {
            initialize()
            val state = current() ?: return
            val featureKeys = selector.eligibleCandidates(state).map(FeatureGuideDefinition::guideId)
            // The policy is consulted only when there is at least one eligible key. With an empty
            // list, eligibleAt stays null and the report's earliestShowAtMillis falls back to the
            // generation time.
            val eligibleAt = featureKeys.firstOrNull()?.let { policy.earliestShowAtMillis(state, now(), false, null) }
            saveCandidates(featureKeys, eligibleAt, false)
        }
        retryPending()
    }

    fun clearPendingFlag() {
        hasPendingReports = false
    }

    /**
     * Nothing is recorded when the list is empty or when every key is already marked introduced.
     * If any single key is not yet introduced, the whole list is reported.
     */
    suspend fun recordPresented(featureKeys: List<String>, eligibleAtMillis: Long, policy: FeatureGuidePolicy) {
        if (featureKeys.isEmpty()) return
        val report = mutex.withLock {
            initialize()
            val state = current() ?: return
            if (featureKeys.all { state.features[it]?.introduced == true }) return
            val identity = identity()
            createPendingReport(
                identity,
                FeatureGuideReport.Presented(
                    featureKeys = featureKeys.toList(),
                    presentedAtMillis = eligibleAtMillis,
                ),
            ).also { update(PresentedStateUpdate(featureKeys, policy, eligibleAtMillis)) }
        }
        // The send runs in its own coroutine, so this function returns once the report and state
        // update are written, without waiting for the network.
        scope.launch { sendRound(report) }
    }

    /**
     * Returns true only when a new Used report was created, and false when there is no state or
     * the feature is already marked used.
     */
    suspend fun recordUsed(featureKey: String): Boolean {
        val report = mutex.withLock {
            initialize()
            val state = current() ?: return false
            if (state.features[featureKey]?.used == true) return false
            val identity = identity()
            createPendingReport(
                identity,
                FeatureGuideReport.Used(featureKey),
            ).also { update(UsedFeatureUpdate(featureKey)) }
        }
        scope.launch { sendRound(report) }
        return true
    }

    fun retryPending() {
        scope.launch {
            if (!initialize()) return@launch
            if (!save()) return@launch
            // The forEach lambda's return@forEach acts as a continue, so clearing the flag
            // mid-loop skips the remaining reports instead of aborting the coroutine.
            ready().forEach { report ->
                if (!hasPendingReports) return@forEach
                val shouldLaunch = mutex.withLock {
                    reportedIds.add(report.id)
                }
                if (shouldLaunch) {
                    launch {
                        RetryPendingCandidates(this@FeatureGuideReporter, report)()
                    }
                }
            }
        }
    }

    /**
     * Returns false when the identity or state is unusable, and true without saving when the
     * report falls outside the sampling window; otherwise it returns the store update's result.
     * Callers must hold the mutex.
     */
    private suspend fun saveCandidates(
        featureKeys: List<String>,
        eligibleAtMillis: Long?,
        showedToUser: Boolean,
    ): Boolean {
        val identity = identity()
        val currentTime = now()
        val installedAtMillis = identity.installedAtMillis
        if (installedAtMillis <= 0 || currentTime < installedAtMillis) return false
        // Non-empty candidate lists are only recorded during the first day after install.
        val sampleWindow =
            installedAtMillis > 0 && currentTime >= installedAtMillis && (featureKeys.isEmpty() || currentTime - installedAtMillis < DEFAULT_TELEMETRY_SAMPLE_MILLIS)
        // Empty lists always pass. For example, a non-empty list generated 25 hours after install
        // exceeds 86,400,000 ms and is skipped.
        if (!sampleWindow) return true
        val state = current() ?: return false
        val firstHomeVisitedAtMillis = state.firstHomeVisitedAtMillis ?: return false
        val previousCurrentGenerationAtMillis = state.lastCandidatesGeneratedAtMillis
        val previousPendingGenerationAtMillis = state.pendingReports.map { it.report.candidatesGeneratedAtMillis }.lastOrNull() ?: 0L
        // Keeps generation times strictly increasing. With now 1000, last generated 1000 and the
        // last pending at 999, the result is 1001.
        val candidatesGeneratedAtMillis = currentTime.coerceAtLeast(
            maxOf(previousCurrentGenerationAtMillis, previousPendingGenerationAtMillis) + 1,
        )
        val report = createPendingReport(
            identity,
            FeatureGuideReport.Candidates(
                featureKeys = featureKeys.toList(),
                earliestShowAtMillis = eligibleAtMillis ?: candidatesGeneratedAtMillis,
                homeTimeMillis = firstHomeVisitedAtMillis,
                candidatesGeneratedAtMillis = candidatesGeneratedAtMillis,
            ),
        )
        val saved =
            update(SavedCandidatesUpdate(candidatesGeneratedAtMillis, report, identity))
        // The store update may not keep the new report, so the flag reflects whether it is
        // actually pending.
        hasPendingReports = current()?.pendingReports?.any { pending -> pending.id == report.id } ?: false
        current()?.pendingReports?.map { it.id }?.let(retryCounts.keys::retainAll)
        return saved
    }

    internal suspend fun sendRound(report: FeatureGuidePendingReport<*>) {
        // At most four attempts per call. The identity check drops reports made under a different
        // install time or region.
        repeat(4) { attempt ->
            val identity = identity()
            if (identity.region != report.region || report.installedAtMillis <= 0 || identity.installedAtMillis != report.installedAtMillis) {
                return
            }
            val currentReport = report.report
            if (currentReport is FeatureGuideReport.Candidates) {
                val currentInstalledAtMillis = report.installedAtMillis
                val currentTime = now()
                // The same window rule as saveCandidates, re-checked at send time, so a queued
                // non-empty list stops once a day has passed since install.
                val stillAllowed =
                    currentInstalledAtMillis > 0 && currentTime >= currentInstalledAtMillis && (currentReport.featureKeys.isEmpty() || currentTime - currentInstalledAtMillis < DEFAULT_TELEMETRY_SAMPLE_MILLIS)
                if (!stillAllowed) {
                    return
                }
                val shouldContinue = mutex.withLock {
                    if (!hasPendingReports) return@withLock false
                    val stillPending = ready().any { pending -> pending.id == report.id }
                    if (!stillPending) return@withLock false
                    (retryCounts[report.id] ?: 0) < MAX_CANDIDATE_RETRY_ATTEMPTS
                }
                if (!shouldContinue) return
            }
            val result = try {
                when (currentReport) {
                    is FeatureGuideReport.Candidates -> transport.reportCandidates(report as FeatureGuidePendingReport<FeatureGuideReport.Candidates>)
                    is FeatureGuideReport.Presented -> transport.reportPresented(report as FeatureGuidePendingReport<FeatureGuideReport.Presented>)
                    is FeatureGuideReport.Used -> transport.reportUsed(report as FeatureGuidePendingReport<FeatureGuideReport.Used>)
                }
            } catch (e: CancellationException) {
                // Rethrown so coroutine cancellation propagates instead of being logged as a
                // retryable failure.
                throw e
            } catch (e: Exception) {
                Logger.i(TAG, "report fail type=${currentReport::class.java.simpleName} event=${report.id} attempt=${attempt + 1} error=${e::class.java.simpleName} message=${e.message}")
                FeatureGuideTransport.Result.RetryableFailure
            }
            // A candidate attempt counts toward the cap only if it reached the transport (a result
            // other than NotSent) and the report is still in the store.
            if (currentReport is FeatureGuideReport.Candidates && result != FeatureGuideTransport.Result.NotSent) {
                mutex.withLock {
                    val stillPending = current()?.pendingReports?.any { pending ->
                        pending.id == report.id
                    } == true
                    if (stillPending) {
                        retryCounts[report.id] = (retryCounts[report.id] ?: 0) + 1
                    }
                }
            }
            when (result) {
                FeatureGuideTransport.Result.NoRetry -> {
                    if (currentReport is FeatureGuideReport.Candidates) {
                        mutex.withLock {
                            // A NoRetry answer removes a candidate report from the store and from
                            // the counts, so neither retryPending nor a later round sends it
                            // again.
                            update(RemovePendingReport(report))
                            retryCounts.remove(report.id)
                        }
                    }
                    return
                }

                FeatureGuideTransport.Result.RetryableFailure,
                FeatureGuideTransport.Result.NotSent,
                    -> {
                    // Exponential backoff between attempts.
                    if (attempt < 3) {
                        // Waits 1000, 2000 and then 4000 ms after attempts 0 to 2. There is no
                        // wait after the fourth attempt, because the loop ends there.
                        waitForRetry(INITIAL_RETRY_DELAY_MILLIS shl attempt)
                    }
                }

                else -> Unit
            }
        }
    }

    /**
     * Each call gets a fresh random UUID as its id, which the store, retryCounts and reportedIds
     * all key on.
     */
    private fun <T : FeatureGuideReport> createPendingReport(
        identity: Identity,
        report: T,
    ): FeatureGuidePendingReport<T> =
        FeatureGuidePendingReport(
            id = UUID.randomUUID().toString(),
            installedAtMillis = identity.installedAtMillis,
            appVersion = identity.appVersion,
            appVersionCode = identity.appVersionCode,
            region = identity.region,
            timeZoneId = identity.timeZoneId,
            report = report,
        )

    data class Identity(
        val installedAtMillis: Long,
        val appVersion: String,
        val appVersionCode: Long,
        val region: String,
        val timeZoneId: String,
    )

    private companion object {
        const val TAG = "FeatureGuide"
        const val INITIAL_RETRY_DELAY_MILLIS = 1_000L
        // One day in milliseconds. It bounds when non-empty candidate lists are recorded and sent.
        const val DEFAULT_TELEMETRY_SAMPLE_MILLIS = 86_400_000L
        const val MAX_CANDIDATE_RETRY_ATTEMPTS = 10
    }
}

/** The install this app runs as: its install time and version, the region and the time zone. */
private fun installIdentity(): FeatureGuideReporter.Identity {
    val context = BaseApplication.getInst()
    // firstInstallTime supplies the install time that every report is stamped with and that
    // sendRound compares against.
    val info = context.packageManager.getPackageInfo(context.packageName, 0)
    return FeatureGuideReporter.Identity(
        installedAtMillis = info.firstInstallTime,
        appVersion = info.versionName.orEmpty(),
        appVersionCode = info.longVersionCode,
        region = Locale.getDefault().country,
        timeZoneId = TimeZone.getDefault().id,
    )
}
