/*
 * Runs one solution share flow at a time. share shows a global loader and builds a share panel
 * through createShare in a coroutine, routing panel callbacks to the constructor lambdas. The
 * isSharing flag and shareJob together reject overlapping requests. The job reference is cleared
 * once creation ends, but isSharing stays set until finishSharing runs, either when the panel
 * closes or when creation fails.
 */
package com.pribelor.business.concurrent_solving.interaction

import com.pribelor.business.concurrent_solving.tracker.CyroTorStabilityTracker
import com.pribelor.business.concurrent_solving.tracker.ShareTargetTracker
import com.pribelor.common.business.utility.share.createShare
import com.welsato.common.track.LogParams
import com.ss.android.share.ShareManger
import com.ss.android.ui_standard.loading.GlobalLoadingHelper
import app.cyrotor.action.CyroTorSolutionShareTarget
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class CyroTorSolutionShareController(
    private val scope: CoroutineScope,
    private val onPanelShown: () -> Unit,
    private val onFinished: () -> Unit,
    private val onSaveImage: (CyroTorSolutionShareTarget, Map<String, Any?>) -> Unit,
    private val onCopyText: () -> Unit
) {
    private val stabilityTracker: CyroTorStabilityTracker = ShareTargetTracker.shareTracker
    var shareJob: Job? = null
    private var isSharing = false

    fun share(
        target: CyroTorSolutionShareTarget,
        shareLogParams: Map<String, Any?>
    ) {
        // A new call is ignored while a share is running, whether creation is still in progress or
        // the panel is still open.
        if (isSharing || shareJob?.isActive == true) {
            return
        }
        isSharing = true
        shareJob = scope.launch {
            val startTime = System.currentTimeMillis()
            var createSuccess = false
            try {
                GlobalLoadingHelper.showLoading()
                val responseAction = object : ShareManger.ShareActionListener {
                    override fun onShareStart() {
                        onPanelShown()
                    }

                    override fun onShareSuccess() = Unit

                    override fun onCopyTextClicked() {
                        onCopyText()
                    }

                    override fun onImageShare() {
                        onSaveImage(target, shareLogParams)
                    }

                    override fun onShareClosed(shareType: String?) {
                        finishSharing()
                    }
                }
                // createSuccess stays false if createShare returns false or throws, and the
                // finally block then ends sharing itself.
                createSuccess = createShare(
                    sourceIdCommon = target.answerId,
                    extraIdCommon = target.solutionId,
                    params = LogParams().apply { shareLogParams.forEach { put(it.key, it.value) } },
                    shareType = 1003,
                    listener = responseAction,
                    config = ShareManger.CustomPanelConfig(4, true, target.enableCopyText)
                )
            } finally {
                // The inner finally still clears the job and ends a failed share even if
                // cancelling the loader or tracking throws.
                try {
                    GlobalLoadingHelper.cancelLoading()
                    // The duration is clamped at zero in case the wall clock moves backwards.
                    stabilityTracker.trackSolutionShareLink(
                        scene = target.scene,
                        success = createSuccess,
                        duration = (System.currentTimeMillis() - startTime).coerceAtLeast(0L)
                    )
                } finally {
                    shareJob = null
                    if (!createSuccess) {
                        finishSharing()
                    }
                }
            }
        }
    }

    /**
     * Only the first call after a share starts resets the flag and invokes onFinished, so a later
     * panel close or repeated call does nothing.
     */
    fun finishSharing() {
        if (!isSharing) {
            return
        }
        isSharing = false
        onFinished()
    }
}
