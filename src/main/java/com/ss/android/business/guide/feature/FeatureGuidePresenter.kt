/*
 * Runs one home feature-guide check. It confirms the host is the main activity, that home is
 * visible and that install state is loaded, then picks eligible candidates and lets
 * evaluateDecision decide whether they may be queued. When they are queued, showGuide builds their
 * pages and adds a pop to the "home" queue; the pop's dismiss callback opens the pager, and finish
 * resolves the suspended check once. captureState is shared across checks: startCheck hands out an
 * id, finishCheck closes it in finally, and retryPending is set when a check could not start. The
 * caller gets back an action that opens the chosen candidate's introduction, or null.
 */
package com.ss.android.business.guide.feature

import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import com.fenrozo.common.simple.dialogmanager.EhiSimplePopManager
import com.fenrozo.common.simple.dialogmanager.PopDialog
import com.ss.android.business.main.MainActivity
import com.ss.android.business.pop.HomePopManager
import com.ss.android.common.utility.extension.launchSafely
import com.ss.android.service.guide.CandidateSnapshot
import com.ss.android.service.guide.FeatureGuideController
import com.ss.android.service.guide.FeatureGuideDefinition
import com.ss.android.service.guide.traceFeatureGuide
import com.ss.commonbusiness.context.BaseFragment
import com.ss.commonbusiness.context.HomeTabPage
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The scope runs the reporting and invalidation jobs, and onGuidePresented fires only once a pager
 * has actually been shown.
 */
class FeatureGuidePresenter(
    val reporter: FeatureGuideReporter,
    val scope: CoroutineScope,
    val onGuidePresented: () -> Unit
) {

    // Runs one home feature-guide opportunity; returns the action to run when the user chose "try".
    suspend fun check(
        activity: ComponentActivity,
        captureState: FeatureGuideCoordinator,
        isHomeVisible: suspend () -> Boolean,
        isIdle: () -> Boolean,
        dismissIfActive: suspend (Long) -> Unit
    ): (() -> Unit)? {
        // A new check decides the candidates again, so earlier candidate sends stop.
        reporter.clearPendingFlag()
        // Stays null until startCheck returns an id; the catch and finally blocks use it to tell
        // whether a check was opened and must be finished.
        var checkId: Long? = null
        try {
            val mainActivity =
                activity as? MainActivity
            if (mainActivity == null) {
                // retryPending takes whether an opportunity is still pending, so it becomes false
                // when nothing is pending.
                captureState.retryPending = captureState.pendingOpportunity != null
                FeatureGuideTracker.log("check_deferred reason=host_unavailable")
                traceFeatureGuide("opportunity", "host_unavailable")
                return null
            }

            // A hidden home ends the check without flagging a retry, unlike the host and state
            // cases.
            if (!isHomeVisible()) {
                traceFeatureGuide("opportunity", "entry_unavailable")
                return null
            }

            // A store that fails to initialise and a state with no first-home-visit time are
            // deferred the same way.
            val state = if (FeatureGuideStore.initialize()) FeatureGuideStore.getCachedState() else null
            if (state == null || state.firstHomeVisitedAtMillis == null) {
                captureState.retryPending = captureState.pendingOpportunity != null
                FeatureGuideTracker.log("check_deferred reason=state_unavailable")
                traceFeatureGuide("opportunity", "state_unavailable")
                return null
            }

            // All three providers return the same main activity.
            val registry = GuideRegistry(
                FeatureGuideDefinitions.create({ mainActivity }, { mainActivity }, { mainActivity })
            )
            val selector = GuideSelector(registry)
            FeatureGuideTracker.beginSelection()
            val candidates = selector.eligibleCandidates(state)
            // The diagnostic text must not break the check, so any failure yields an empty list.
            val candidateChecks = runCatching { describeCandidates(registry, state) }
                .getOrDefault(emptyList())
            val policy = FeatureGuidePolicy()
            // May be null; evaluateDecision then reports home_unavailable and returns false, so
            // checkNotNull below only sees a present fragment.
            val homeFragment = mainActivity.supportFragmentManager.fragments
                .firstOrNull { it is HomeTabPage && it is BaseFragment } as? BaseFragment

            // Visibility is checked again after selection and before an id is taken, so a home
            // that went away meanwhile opens no check.
            if (!isHomeVisible()) {
                traceFeatureGuide("opportunity", "entry_unavailable")
                return null
            }

            val triggerSource = captureState.triggerSource()
            // Returning here leaves checkId null, so finally finishes nothing.
            val id = captureState.startCheck() ?: run {
                traceFeatureGuide("opportunity", "no_pending_opportunity")
                return null
            }
            checkId = id
            FeatureGuideTracker.checkStarted(id, triggerSource, captureState.describe())
            // Evaluated afresh at each use: this id must still be the current check and the caller
            // must report idle.
            val isValid = { captureState.isCurrentCheck(id) && isIdle() }
            val queued = evaluateDecision(
                homeFragment,
                candidateChecks,
                candidates,
                policy,
                id,
                captureState.isFirstNewHome(id)
            )
            // Not queued: the same selection callback that showGuide uses for a guide that was not
            // presented runs directly.
            if (!queued) {
                FeatureGuideSelectSuspend(this, selector, policy)()
                return null
            }

            // evaluateDecision returns true only with a non-null home fragment, so this cannot
            // throw here.
            val fragment = checkNotNull(homeFragment)
            val result = showGuide(
                activity = activity,
                fragment = fragment,
                candidates = candidates,
                checkId = id,
                canShow = { isValid() && registry.candidates.containsAll(candidates) },
                awaitInvalidated = { dismissIfActive(id) },
                isCheckCurrent = { captureState.isCurrentCheck(id) },
                onShown = FeatureGuideRecordSuspend(this, policy, selector),
                onNotPresented = FeatureGuideSelectSuspend(this, selector, policy)
            )

            // The "try" action is only honoured while the check is still valid and home is in front.
            val tryCandidate =
                if (result is CandidateSnapshot.Try &&
                    isValid() &&
                    activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) &&
                    fragment.pageVisible
                ) {
                    // Picks the candidate whose guideId equals the key the pager returned; if none
                    // matches, no action is returned.
                    candidates.firstOrNull { it.guideId == result.key }
                } else {
                    null
                }
            if (result is CandidateSnapshot.Try) {
                traceFeatureGuide(
                    "interaction",
                    if (tryCandidate == null) "try_unavailable" else "try_accepted",
                    id,
                    result.key
                )
            }
            // The caller runs the returned action; it opens the introduction on this activity.
            return tryCandidate?.let { candidate -> { candidate.showIntroduction(activity) } }
        } catch (e: CancellationException) {
            // Cancellation is traced and rethrown without touching retryPending.
            traceFeatureGuide("finished", "check_cancelled", checkId)
            throw e
        } catch (e: Exception) {
            // An error before an id exists flags a retry like the deferral cases; once an id
            // exists, finally closes the check instead.
            if (checkId == null) {
                captureState.retryPending = captureState.pendingOpportunity != null
            }
            FeatureGuideTracker.log("check_error id=$checkId error=${e.javaClass.simpleName}")
            traceFeatureGuide("finished", "check_error", checkId, null) {
                mapOf("error" to e.javaClass.simpleName)
            }
            throw e
        } finally {
            // Runs for every opened check, whether it returned, threw or was cancelled.
            checkId?.let { id ->
                captureState.finishCheck(id)
                FeatureGuideTracker.log("task_finished id=$id ${captureState.describe()}")
                traceFeatureGuide("finished", "check_finished", id)
            }
            // Runs on every exit, including early returns, and pairs with clearPendingFlag at the
            // start.
            reporter.retryPending()
        }
    }

    /**
     * Suspends until the guide ends and returns how it ended: Try with a key, Failed, Destroyed or
     * another close result.
     */
    suspend fun showGuide(
        activity: ComponentActivity,
        fragment: BaseFragment,
        candidates: List<FeatureGuideDefinition>,
        checkId: Long,
        canShow: () -> Boolean,
        awaitInvalidated: suspend () -> Unit,
        isCheckCurrent: () -> Boolean,
        onShown: suspend (List<String>, Long) -> Unit,
        onNotPresented: suspend () -> Unit
    ): CandidateSnapshot {
        // If building any page throws, the whole guide is reported as an error and ends Failed
        // after onNotPresented.
        val requestedPages = try {
            candidates.map { it.buildContent(activity) }
        } catch (e: Exception) {
            FeatureGuideTracker.reportResult(
                checkId,
                "error",
                true,
                "stage=create_pages error=".plus(e.javaClass.simpleName)
            )
            traceFeatureGuide("media", "create_pages_failed", checkId, null) {
                mapOf("error" to e.javaClass.simpleName)
            }
            onNotPresented()
            return CandidateSnapshot.Failed
        }
        // One missing page rejects the whole set; for example, three candidates yielding two pages
        // gives 2 != 3, as does any page with a blank media or cover URL.
        val pages = requestedPages.filterNotNull()
        if (pages.size != requestedPages.size ||
            pages.any { it.mediaUrl.isBlank() || it.coverUrl.isBlank() }
        ) {
            FeatureGuideTracker.reportResult(checkId, "not_presented", true, "stage=missing_page_resources")
            traceFeatureGuide("media", "missing_page_resources", checkId, null) {
                mapOf(
                    "candidates" to candidates.map { it.guideId },
                    "pages" to pages.size
                )
            }
            onNotPresented()
            return CandidateSnapshot.Failed
        }

        traceFeatureGuide("queue", "enqueued", checkId, null) {
            mapOf("pages" to pages.size)
        }
        // Holds the single reporting launch: onShown if the pager showed, otherwise onNotPresented
        // from finish. It is joined before returning.
        var reportJob: Job? = null
        val reason = suspendCancellableCoroutine<CandidateSnapshot> { continuation ->
            var finished = false
            var presented = false
            var pagerHandle: FeatureGuideController? = null
            var invalidationJob: Job? = null

            // Completes the guide once: reports the outcome and resumes the waiting check.
            fun finish(result: CandidateSnapshot) {
                if (finished) return
                finished = true
                // Gives the home pop queue its turn back.
                EhiSimplePopManager.dismissPop("home", POP_TAG)
                // Stops the invalidation wait once the guide has ended.
                invalidationJob?.cancel()
                pagerHandle = null
                // Not-presented reporting runs in the presenter scope, so it outlives this
                // continuation.
                if (!presented) {
                    reportJob = scope.launchSafely {
                        onNotPresented()
                    }
                }
                // For example, a Try result reports try_clicked with its key, and Destroyed
                // reports host_destroyed.
                val status = when (result) {
                    is CandidateSnapshot.Try -> "try_clicked"
                    CandidateSnapshot.Failed -> "not_presented"
                    CandidateSnapshot.Destroyed -> "host_destroyed"
                    else -> "closed"
                }
                FeatureGuideTracker.reportResult(
                    checkId,
                    status,
                    !presented,
                    "finish_reason=".plus(result.javaClass.simpleName)
                )
                traceFeatureGuide(
                    "finished",
                    status,
                    checkId,
                    (result as? CandidateSnapshot.Try)?.key
                ) {
                    mapOf(
                        "finish_reason" to result.javaClass.simpleName,
                        "presented" to presented
                    )
                }
                // After cancellation the continuation is no longer active, so the Destroyed finish
                // only reports and does not resume.
                if (continuation.isActive) {
                    continuation.resume(result)
                }
            }

            // Queued under POP_TAG with priority 0.
            EhiSimplePopManager.addPop("home", object : PopDialog {
                override fun getTag() = POP_TAG

                override fun getPriority() = 0

                override fun compareTo(other: PopDialog) = priority.compareTo(other.priority)

                override fun isDismissed() = !finished

                // The queue ends the guide's turn; a guide that never showed ends as Failed.
                override fun setVisible(visible: Boolean) = finish(CandidateSnapshot.Failed)

                // The pager is opened here, and only while canShow holds, the check is current and
                // the home page is visible; otherwise the guide ends Failed.
                override fun dismiss() {
                    if (finished) return
                    if (!canShow() || !isCheckCurrent() || !fragment.pageVisible) {
                        finish(CandidateSnapshot.Failed)
                        return
                    }
                    // finish is the pager's completion callback, so closing or trying from the
                    // pager resolves the check.
                    val handle = FeatureGuideController.show(activity, pages) { result -> finish(result) }
                    // A pager that ended the guide at once never showed it.
                    if (finished) return
                    pagerHandle = handle
                    presented = true
                    onGuidePresented()
                    reportJob = scope.launchSafely {
                        onShown(pages.map { it.id }, checkId)
                    }
                }
            })
            // When dismissIfActive for this id returns, the guide ends Failed; if it had already
            // been presented, no not-presented report is sent.
            invalidationJob = scope.launchSafely {
                awaitInvalidated()
                finish(CandidateSnapshot.Failed)
            }
            // The cancellation handler may run on any thread, so finish is dispatched to the main
            // dispatcher.
            continuation.invokeOnCancellation {
                scope.launchSafely(Dispatchers.Main.immediate) {
                    finish(CandidateSnapshot.Destroyed)
                }
            }
        }
        // Reporting launched during the guide completes before the result reaches check.
        reportJob?.join()
        return reason
    }

    // Decides whether the selected candidates may be queued and reports the decision.
    fun evaluateDecision(
        homeFragment: BaseFragment?,
        candidateChecks: List<String>,
        candidates: List<FeatureGuideDefinition>,
        policy: FeatureGuidePolicy,
        requestTimestamp: Long,
        isFirstNewHome: Boolean
    ): Boolean {
        // Reads the cached state again; a missing state blocks queueing.
        val state = FeatureGuideStore.getCachedState() ?: run {
            traceFeatureGuide("decision", "state_unavailable", requestTimestamp)
            return false
        }
        val nowMillis = System.currentTimeMillis()
        // Earliest time the highest-priority candidate may be shown.
        val earliestShowAt = candidates.firstOrNull()?.let {
            // The candidate is not passed to the policy; firstOrNull only makes earliestShowAt
            // null when there are no candidates.
            policy.earliestShowAtMillis(state, nowMillis, false, requestTimestamp)
        }
        // The first matching reason wins, so an empty candidate list reports no_candidates even
        // when home is also missing.
        val reason = when {
            candidates.isEmpty() -> "no_candidates"
            isFirstNewHome -> "first_new_home"
            // For example, an earliest time 10,000 ms after now gives frequency_blocked.
            earliestShowAt != null && earliestShowAt > nowMillis -> "frequency_blocked"
            homeFragment == null -> "home_unavailable"
            // Queueing also needs a home pop item whose type equals the POP_TAG value.
            HomePopManager.homePopItems.none { it.type == "homeFeatureGuide" } ->
                "task_not_configured"

            else -> null
        }

        val candidateKeys = candidates.map { it.guideId }
        // Equals candidateKeys when queued and is empty otherwise.
        val displayKeys =
            if (reason == null) {
                candidates.map { it.guideId }
            } else {
                emptyList()
            }
        // The reason, or queued, is logged with the policy limits, the timing values and the
        // per-candidate diagnostics.
        FeatureGuideTracker.decision(
            requestTimestamp,
            candidateKeys,
            displayKeys,
            reason ?: "queued",
            "cooldown_millis=${policy.cooldownMillis} period_days=${policy.periodDays} max_shows=${policy.periodMaxShows} mode=fixed_days" +
                " now=$nowMillis earliest=$earliestShowAt",
            candidateChecks
                .plus("first_new_home=$isFirstNewHome home_present=${homeFragment != null} ")
                .plus(
                    "first_home_visited_at_ms=${state.firstHomeVisitedAtMillis}"
                )
        )

        return reason == null
    }

    // Diagnostic summary of every registered candidate: priority, stored state and last business check.
    fun describeCandidates(
        registry: GuideRegistry,
        state: FeatureGuideInstallState
    ): List<String> {
        // Candidates with no stored feature state fall back to a default FeatureGuideFeatureState.
        return registry.candidates.map { candidate ->
            val featureState =
                state.features[candidate.guideId] ?: FeatureGuideFeatureState()
            val trackerResult =
                FeatureGuideTracker.businessResultForKey(candidate.guideId)
            val trackerBusinessPassed = trackerResult?.first
            val trackerBusinessReason = trackerResult?.second
            // Used or introduced features report not_executed; otherwise the tracker's recorded
            // result is used, or not_recorded when there is none.
            val businessPassed =
                if (featureState.used || featureState.introduced) {
                    "not_executed"
                } else trackerBusinessPassed ?: "not_recorded"
            // Used takes precedence over introduced, and both take precedence over the tracker's
            // reason.
            val businessReason =
                if (featureState.used) "used" else if (featureState.introduced) "introduced" else trackerBusinessReason ?: "business_not_checked"
            "key=${candidate.guideId}" +
                " priority=${candidate.priority}" +
                " used=${featureState.used}" +
                " introduced=${featureState.introduced}" +
                " business=$businessPassed" +
                " reason=$businessReason"
        }
    }

    private companion object {
        /**
         * Used both to add and to dismiss the pop, so finish removes this guide's entry.
         */
        const val POP_TAG = "homeFeatureGuide"
    }
}
