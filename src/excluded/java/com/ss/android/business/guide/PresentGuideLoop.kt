/*
 * Presents the guide at most once per run. It returns early unless resumed and unfinished, and
 * records Failed and destroys the pager pages when presentation is refused. Otherwise it polls
 * once per frame while the lifecycle stays RESUMED. onPresented is attempted after the content is
 * visible on two consecutive frames. finishReason acts as the shared stop signal checked between
 * frames.
 */
package com.ss.android.business.guide

import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.geometry.Rect
import androidx.lifecycle.Lifecycle
import com.ss.android.service.guide.CandidateSnapshot

/**
 * Drives guide presentation: while the host stays RESUMED, waits until the popup content has been visible on two
 * consecutive frames, then invokes [onPresented] and notifies the pager adapter. Finishes with a failure reason
 * when presentation is refused.
 */
internal class PresentGuideLoop(
    private val canPresent: () -> Boolean,
    private val lifecycle: Lifecycle,
    private val popupView: View,
    private val onPresented: () -> Boolean,
    private val resumed: MutableState<Boolean>,
    private val finishReason: MutableState<CandidateSnapshot?>,
    private val onFinished: (CandidateSnapshot) -> Unit,
    private val pagerAdapter: MutableState<HomeGuidePagerAdapter?>,
    private val contentBounds: MutableState<Rect?>,
) {
    suspend fun run() {
        if (!resumed.value) return
        if (finishReason.value != null) return
        if (!canPresent()) {
            finishReason.value = CandidateSnapshot.Failed
            pagerAdapter.value?.destroyAll()
            onFinished(CandidateSnapshot.Failed)
            return
        }
        if (finishReason.value != null) return
        var wasVisible = false
        // One frame passes before the first visibility check.
        withFrameNanos {}
        // If the lifecycle drops below RESUMED, the loop exits without setting a finish reason.
        while (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            val bounds = contentBounds.value
            // Bounds must have positive size and overlap the popup vertically, e.g. top 900 with
            // popup height 800 fails.
            val visible =
                popupView.isShown &&
                        bounds != null &&
                        bounds.right - bounds.left > 0f &&
                        bounds.bottom - bounds.top > 0f &&
                        bounds.bottom > 0f &&
                        bounds.top < popupView.height
            // A frame that is not visible resets the streak, so the two visible frames must be
            // consecutive.
            if (!visible) {
                wasVisible = false
            } else if (wasVisible) {
                if (onPresented()) {
                    pagerAdapter.value?.let { adapter ->
                        adapter.hasFocus = true
                        adapter.updateLifecycleStates()
                        // Page visibility is reported only when not dragging and the adapter's
                        // host is resumed, while focus and lifecycle states are updated
                        // regardless.
                        if (!adapter.isDragging && adapter.hostLifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                            adapter.onPageVisible(adapter.getCurrentContent().page)
                        }
                    }
                } else {
                    // A false result from onPresented is handled like a refused presentation.
                    finishReason.value = CandidateSnapshot.Failed
                    pagerAdapter.value?.destroyAll()
                    onFinished(CandidateSnapshot.Failed)
                }
                return
            } else {
                wasVisible = true
            }
            if (finishReason.value != null) return
            withFrameNanos {}
        }
    }
}
