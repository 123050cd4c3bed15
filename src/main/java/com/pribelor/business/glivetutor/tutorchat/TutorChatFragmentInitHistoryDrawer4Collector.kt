/*
 * Applies each history drawer UI state from the flow to the chat screen's views. It compares the
 * new phase with the fragment's stored drawerState to detect opening and closing, and stores the
 * new state before touching any view. Progress drives the main layer's slide and the top spacer's
 * dimming. The phase decides visibility, clickability, accessibility, outline clipping and whether
 * back presses are intercepted. Opening refreshes the history fragment's delete state, logs a page
 * show and requests a retry, while every CLOSED state posts any pending history open.
 */
package com.pribelor.business.glivetutor.tutorchat

import android.view.View
import com.pribelor.business.glivetutor.tutorchat.history.HistoryEvent
import com.pribelor.business.glivetutor.tutorchat.history.TutorChatHistoryDrawerPhase
import com.pribelor.business.glivetutor.tutorchat.history.TutorChatHistoryDrawerRenderer
import com.pribelor.business.glivetutor.tutorchat.history.TutorChatHistoryDrawerUiState
import com.welsato.common.track.CommonEventTracker
import kotlinx.coroutines.flow.FlowCollector
import ranges.RangeUtils
import app.viewbinding.TutorChatBinding

class TutorChatFragmentInitHistoryDrawer4Collector(
    private val fragment: TutorChatFragment,
    private val renderer: TutorChatHistoryDrawerRenderer,
    private val binding: TutorChatBinding,
    private val backCallback: BackPressCallback,
) : FlowCollector<TutorChatHistoryDrawerUiState> {
    override suspend fun emit(value: TutorChatHistoryDrawerUiState) {
        // Read before drawerState is overwritten below, so transitions are computed against the
        // prior phase.
        val previous = fragment.drawerState
        val wasOpening =
            previous.phase != TutorChatHistoryDrawerPhase.OPEN && value.phase == TutorChatHistoryDrawerPhase.OPEN
        val isClosing =
            previous.phase == TutorChatHistoryDrawerPhase.OPEN && value.phase != TutorChatHistoryDrawerPhase.OPEN
        fragment.drawerState = value
        // Leaving OPEN for any other phase clears the history list's delete state.
        if (isClosing) {
            fragment.findHistoryFragment()?.clearDeleteState()
        }

        // Out-of-range progress is clamped, e.g. 1.3 becomes 1 and -0.2 becomes 0.
        val progress = RangeUtils.clamp(value.progress, 0.0f, 1.0f)

        // The main layer slides left by the width not covered by the drawer content
        val trackWidth =
            (renderer.drawerContent.left.coerceAtLeast(0)).let { leftBoundary -> renderer.mainLayer.width - leftBoundary }
                .coerceAtLeast(0)
        // Example: a 1080 px main layer with drawer content at left 200 gives an 880 px track, so
        // progress 0.5 shifts the main layer to -440 px.
        val shiftPx = -(trackWidth.toFloat()) * progress

        renderer.historyLayer.translationX = 0f
        renderer.historyLayer.visibility = if (value.phase ==
            TutorChatHistoryDrawerPhase.CLOSED
        ) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }
        renderer.historyLayer.isClickable = value.phase == TutorChatHistoryDrawerPhase.OPEN
        // The blocker is hidden only when the phase is fully OPEN, the same condition that makes
        // the history layer clickable.
        renderer.interactionBlocker.visibility = if (value.phase ==
            TutorChatHistoryDrawerPhase.OPEN
        ) {
            View.GONE
        } else {
            View.VISIBLE
        }
        // Outside OPEN, the history layer and its children are hidden from accessibility services,
        // even while partly visible.
        renderer.historyLayer.importantForAccessibility = if (value.phase ==
            TutorChatHistoryDrawerPhase.OPEN
        ) {
            View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
        } else {
            View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
        }
        renderer.mainLayer.translationX = shiftPx

        // CLOSED restores the main layer's saved clipping and outline provider; any other phase
        // clips it to the rounded outline with the current corner radius.
        if (value.phase == TutorChatHistoryDrawerPhase.CLOSED) {
            renderer.mainLayer.clipToOutline = renderer.originalClipToOutline
            renderer.mainLayer.outlineProvider = renderer.originalOutlineProvider
            renderer.mainLayer.invalidateOutline()
        } else {
            renderer.outlineProvider.radius =
                renderer.getCornerRadiusPx()
            if (renderer.mainLayer.outlineProvider !== renderer.outlineProvider) {
                renderer.mainLayer.outlineProvider = renderer.outlineProvider
            }
            renderer.mainLayer.clipToOutline = true
            renderer.mainLayer.invalidateOutline()
        }

        renderer.host?.onOffsetChanged(
            shiftPx,
            renderer.getCornerRadiusPx(),
            value.phase != TutorChatHistoryDrawerPhase.CLOSED
        )

        val interactionEnabled = value.phase == TutorChatHistoryDrawerPhase.OPEN
        // Dimming reaches 0.75 at full progress; e.g. progress 0.4 gives alpha 0.3.
        binding.topSpacer.alpha = RangeUtils.clamp(value.progress, 0.0f, 1.0f).times(0.75f)
        binding.topSpacer.visibility = if (value.phase ==
            TutorChatHistoryDrawerPhase.CLOSED
        ) {
            View.GONE
        } else {
            View.VISIBLE
        }
        binding.topSpacer.isEnabled = interactionEnabled
        // Back presses are intercepted only while the drawer is fully open.
        backCallback.isEnabled = interactionEnabled

        if (wasOpening) {
            fragment.findHistoryFragment()?.let { fragment ->
                val selection = fragment.selectionState
                val loadingId =
                    fragment.viewModel.uiState.value.deletingParentChatId
                // If the row being deleted is also the selected one, its dismissedId is reset
                // before the loading visibility is refreshed.
                if (loadingId != null) {
                    if (selection.selectedId == loadingId) {
                        selection.dismissedId = null
                    }
                }
                fragment.updateDeleteLoadingVisibility(
                    fragment.viewModel.uiState.value.deletingParentChatId
                )
                val trackingHandler = fragment.trackingHandler
                if (trackingHandler != null) {
                    CommonEventTracker.logShow(trackingHandler, pageName = "chat_history")
                }
                // Each opening transition asks the history list to reload.
                fragment.dispatchAction(HistoryEvent.RetryRequested)
            }
        }

        // Runs on every CLOSED emission, not only on the transition into CLOSED.
        if (value.phase == TutorChatHistoryDrawerPhase.CLOSED) {
            fragment.postPendingHistoryOpen()
        }
    }

}
