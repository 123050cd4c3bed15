/*
 * Runs the home feature guide as a task in the dialog queue: when the queue reaches it, it checks
 * again that the guide may still show, opens the guide pager, and settles a suspended caller with
 * a CandidateSnapshot result. State is held in Ref holders (finished, presented, controller and
 * the two jobs) and passed on to FeatureGuidePresenter.finishGuide, so this item and finishGuide
 * work on the same flags. The finished flag guards every step. Exits before mount, on a show error
 * and on dismissal remove the task from PopManager and then call finishGuide. A discard before
 * mount calls only finishGuide. While the guide shows, the listener passes page, click and
 * presentation events to event tracking and diagnostics.
 */
package com.ss.android.business.guide.feature

import androidx.activity.ComponentActivity
import com.welsato.common.track.EventTracker
import com.fenrozo.common.simple.dialogmanager.DialogTask
import com.ss.android.business.guide.HomeGuidePagerHost
import com.ss.android.business.pop.PopManager
import com.ss.android.common.utility.extension.safeLaunch
import com.ss.android.service.guide.CandidateSnapshot
import com.ss.android.service.guide.FeatureGuideController
import com.ss.android.service.guide.FeatureGuideListener
import com.ss.android.service.guide.GuidePage
import com.ss.android.service.guide.recordFeatureGuideDiagnostic
import com.ss.commonbusiness.context.BaseFragment
import com.ss.commonbusiness.context.track.TrackReporter
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Job

/**
 * Each Ref parameter is a shared holder rather than a value: writes here, such as setting
 * presented or storing the controller, are seen by any code holding the same Ref, including
 * finishGuide, which receives all of them.
 */
private class FeatureGuideQueueItem(
    private val finished: Ref.BooleanRef,
    private val canPresent: () -> Boolean,
    private val checkId: Long,
    private val fragment: BaseFragment,
    private val fromPushProvider: () -> Boolean,
    private val controller: Ref.ObjectRef<FeatureGuideController?>,
    private val activity: ComponentActivity,
    private val pages: List<GuidePage>,
    private val timeoutJob: Ref.ObjectRef<Job?>,
    private val presented: Ref.BooleanRef,
    private val presentJob: Ref.ObjectRef<Job?>,
    private val presenter: FeatureGuidePresenter,
    private val resultChannel: CancellableContinuation<CandidateSnapshot>,
    private val onFinished: suspend () -> Unit,
    private val onPresentedCallback: suspend (List<String>, Long) -> Unit
) : DialogTask {
    /**
     * The PopManager.remove calls below pass this value as the key that identifies this task.
     */
    override val type: String = "homeFeatureGuide"

    // Position of the guide in the configured pop list, or -1 when it is not configured.
    override val priority: Int = PopManager.popConfigs.indexOfFirst { it.type == "homeFeatureGuide" }

    /**
     * Checked at dequeue time because finished may have been set, or canPresent may have turned
     * false, while the item waited in the queue. The decision is logged whether it allows or
     * rejects the item.
     */
    override fun shouldShow(): Boolean {
        val current = !finished.element && canPresent()
        recordFeatureGuideDiagnostic(
            stage = "queue",
            eventName = if (current) "dequeue_allowed" else "dequeue_rejected",
            checkId = checkId,
            details = shouldShowDetails(finished, current)
        )
        return current
    }

    override fun mount() {
        try {
            // The same check is repeated at mount because state can change between shouldShow and
            // mount. If it fails, nothing is shown and the caller is settled with Failed.
            if (finished.element || !canPresent()) {
                recordFeatureGuideDiagnostic(
                    stage = "queue",
                    eventName = "invalidated_before_mount",
                    checkId = checkId
                )
                PopManager.remove(type)
                FeatureGuidePresenter.finishGuide(
                    finished,
                    timeoutJob,
                    controller,
                    presented,
                    presentJob,
                    presenter,
                    checkId,
                    resultChannel,
                    onFinished,
                    CandidateSnapshot.Failed
                )
                return
            }

            // fromPushProvider is called here, at mount, so the push flag used in tracking
            // reflects the moment the guide is shown, not the moment it was queued.
            val tracker = FeatureGuideBusinessTracker(
                fragment = fragment,
                previousPageName = fragment.fromPageInfo?.pageName,
                fromPush = fromPushProvider()
            )
            // The returned controller is stored in the shared Ref so that finishGuide can reach
            // the guide that is on screen.
            controller.element = HomeGuidePagerHost.show(
                activity = activity,
                pages = pages,
                listener = object : FeatureGuideListener {
                    override fun onPageVisible(featureId: String) {
                        EventTracker.logImpression(
                            tracker.fragment,
                            tracker.previousPageName,
                            "gauth_main_page",
                            "gauth_feature_popup_card",
                            FeatureGuideBusinessTracker.buildTrackParams(listOf(featureId), tracker.fromPush)
                        )
                        recordFeatureGuideDiagnostic(
                            stage = "interaction",
                            eventName = "page_visible",
                            checkId = checkId,
                            pageId = featureId
                        )
                    }

                    override fun onPresented(featureIds: List<String>) {
                        // This guard lets the callback, impressions, stability event and report
                        // run only on the first onPresented call, even if the pager reports
                        // presentation more than once.
                        if (presented.element) return
                        presented.element = true
                        // The timestamp is taken once, so the launched callback and the diagnostic
                        // below record the same value.
                        val presentedAtMs = System.currentTimeMillis()
                        // onPresentedCallback is a suspend function, so it is launched in the
                        // presenter's scope. Its job is kept in presentJob, which is passed to
                        // finishGuide with the other state.
                        presentJob.element = presenter.scope.safeLaunch {
                            onPresentedCallback(featureIds, presentedAtMs)
                        }
                        EventTracker.logImpression(
                            tracker.fragment,
                            tracker.previousPageName,
                            "gauth_main_page",
                            "gauth_feature_popup_container",
                            FeatureGuideBusinessTracker.buildTrackParams(featureIds, tracker.fromPush)
                        )
                        presenter.onGuidePresented()
                        TrackReporter.logDevFeatureStability("feature_guide_show") {
                            put("scene", "feature_guide_popup")
                            put("status", 0)
                        }
                        FeatureGuideTracker.report(
                            candidateSnapshotId = checkId,
                            state = "presented",
                            failure = false,
                            detail = "presented_keys=$featureIds"
                        )
                        recordFeatureGuideDiagnostic(
                            stage = "presented",
                            eventName = "presented",
                            checkId = checkId,
                            details = {
                                mapOf(
                                    "page_ids" to featureIds,
                                    "presented_at_ms" to presentedAtMs
                                )
                            }
                        )
                    }

                    override fun onAction(featureId: String, reason: CandidateSnapshot) {
                        // Only "tutor_skills" is tracked under the card area. Any other id, for
                        // example a lesson page id, is tracked under "gauth_ai_lesson_guide".
                        val area = if (featureId == "tutor_skills") {
                            "gauth_feature_popup_card"
                        } else {
                            "gauth_ai_lesson_guide"
                        }
                        // Any reason other than CandidateSnapshot.TryIt is tracked as "close".
                        tracker.trackClick(
                            featureId,
                            if (reason is CandidateSnapshot.TryIt) "try_it" else "close",
                            area
                        )
                        recordFeatureGuideDiagnostic(
                            stage = "interaction",
                            eventName = if (reason is CandidateSnapshot.TryIt) {
                                "try_clicked"
                            } else {
                                "close_clicked"
                            },
                            checkId = checkId,
                            pageId = featureId,
                            details = interactionDetails(reason)
                        )
                    }

                    override fun onNextClicked(featureId: String) {
                        tracker.trackClick(featureId, "next", "gauth_ai_lesson_guide")
                        recordFeatureGuideDiagnostic(
                            stage = "interaction",
                            eventName = "next_clicked",
                            checkId = checkId,
                            pageId = featureId
                        )
                    }

                    override fun onDismissed(reason: CandidateSnapshot) {
                        // Without this guard, a dismissal arriving after the guide has already
                        // finished would remove the task and call finishGuide a second time.
                        if (finished.element) return
                        PopManager.remove(type)
                        // The dismissal reason becomes the caller's result, unlike the other
                        // exits, which always pass Failed.
                        FeatureGuidePresenter.finishGuide(
                            finished,
                            timeoutJob,
                            controller,
                            presented,
                            presentJob,
                            presenter,
                            checkId,
                            resultChannel,
                            onFinished,
                            reason
                        )
                    }
                },
                canPresent = { !finished.element && canPresent() },
                onCompatibilityIssue = { reason, details ->
                    recordFeatureGuideDiagnostic(
                        stage = "media",
                        eventName = reason,
                        checkId = checkId,
                        details = { mapOf("error" to details) }
                    )
                }
            )
            // If the guide finished while show was still running, the assignment above happens
            // after finishGuide has run. Clearing the controller here keeps a finished guide from
            // holding one.
            if (finished.element) {
                controller.element = null
            }
        } catch (e: Exception) {
            // Any exception raised while building the tracker or showing the pager ends up here.
            // It is reported, logged, and the caller is settled with Failed.
            FeatureGuideTracker.report(checkId, "error", true, "stage=show_pop error=${e.javaClass.simpleName} message=${e.message}")
            recordFeatureGuideDiagnostic(
                stage = "queue",
                eventName = "mount_failed",
                checkId = checkId,
                details = { mapOf("error" to e.javaClass.simpleName) }
            )
            PopManager.remove(type)
            FeatureGuidePresenter.finishGuide(
                finished,
                timeoutJob,
                controller,
                presented,
                presentJob,
                presenter,
                checkId,
                resultChannel,
                onFinished,
                CandidateSnapshot.Failed
            )
        }
    }

    /**
     * Only an item discarded before mount is settled here. A mounted item is left to its
     * listener's onDismissed.
     */
    override fun onQueueDiscarded(isMounted: Boolean) {
        if (!isMounted) {
            recordFeatureGuideDiagnostic(
                stage = "queue",
                eventName = "queue_discarded",
                checkId = checkId
            )
            FeatureGuidePresenter.finishGuide(
                finished,
                timeoutJob,
                controller,
                presented,
                presentJob,
                presenter,
                checkId,
                resultChannel,
                onFinished,
                CandidateSnapshot.Failed
            )
        }
    }
}
