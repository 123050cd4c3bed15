/*
 * Shows a list of guide pages in a modal bottom sheet, with a snapping RecyclerView for the pages
 * and a call-to-action button beneath it. The RecyclerView and its HomeGuidePagerAdapter are built
 * once in the AndroidView factory and kept in pagerAdapter, so the close paths can reach the
 * current page. Scrolling and recomposition keep selectedPosition current and feed it back to the
 * adapter. Each close path (swipe, Done, adapter feedback, external request) goes through
 * finishReason, so the first reason recorded is kept. The sheet then hides, every page is
 * destroyed, and onFinished receives that reason.
 */
package com.ss.android.business.guide

import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.SecureFlagPolicy
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.service.guide.CandidateSnapshot
import kotlinx.coroutines.launch
import theme.GuideSheetColors

/**
 * A dismissRequested value of true closes the sheet with DISMISS and reports no page interaction.
 */
@kotlin.OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun HomeGuidePagerSheet(
    pages: List<GuidePage>,
    dismissRequested: Boolean,
    canPresent: () -> Boolean,
    onPresented: () -> Boolean,
    onPageVisible: (String) -> Unit,
    onInteraction: (String, CandidateSnapshot) -> Unit,
    onNext: (String) -> Unit,
    onFinished: (CandidateSnapshot) -> Unit,
) {
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    val scope = rememberCoroutineScope()
    // This is null until the AndroidView factory runs, which is why every use goes through a safe
    // call.
    val pagerAdapter = remember { mutableStateOf<HomeGuidePagerAdapter?>(null) }
    // Last known visible item index, written by the scroll listener and the update block and
    // passed to the adapter as currentPosition.
    val selectedPosition = remember { mutableStateOf(0) }
    // Read as the reason for swipe and Done closes; when it is null, UNKNOWN is used instead.
    val dismissSource = remember { mutableStateOf<CandidateSnapshot?>(null) }
    // Written at most once: the first close path to set it wins, and later paths see it non-null
    // and skip their reporting.
    val finishReason = remember { mutableStateOf<CandidateSnapshot?>(null) }
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        confirmValueChange = { target ->
            if (target == SheetValue.Hidden) {
                // A programmatic hide from dismiss() also reaches this callback, but finishReason
                // is already set by then, so the interaction is not reported twice.
                if (finishReason.value == null) {
                    val reason = dismissSource.value ?: CandidateSnapshot.UNKNOWN
                    finishReason.value = reason
                    pagerAdapter.value?.getCurrentContent()?.let { currentPage ->
                        onInteraction(currentPage.key, finishReason.value ?: error("Required value was null."))
                    }
                }
                // Before the sheet hides, the adapter is marked as dragging and refreshes its
                // pages' lifecycle states.
                pagerAdapter.value?.let { adapter ->
                    adapter.isDragging = true
                    adapter.updateLifecycleStates()
                }
            }
            true
        }
    )

    // Steps run in a fixed order: record the reason, optionally report it, refresh the adapter's
    // page lifecycle states, animate the hide, then destroy the pages and notify onFinished.
    fun dismiss(reason: CandidateSnapshot, reportInteraction: Boolean) {
        if (finishReason.value != null) return
        finishReason.value = reason
        if (reportInteraction) {
            pagerAdapter.value?.getCurrentContent()?.let { currentPage ->
                onInteraction(currentPage.key, reason)
            }
        }
        pagerAdapter.value?.let { adapter ->
            adapter.isDragging = true
            adapter.updateLifecycleStates()
        }
        // Because of the finally block, destroyAll and onFinished still run when hide() is
        // cancelled, for example when the coroutine scope leaves composition.
        scope.launch {
            try {
                sheetState.hide()
            } finally {
                pagerAdapter.value?.destroyAll()
                onFinished(reason)
            }
        }
    }

    fun dismissAndReport(reason: CandidateSnapshot) {
        dismiss(reason, reportInteraction = true)
    }

    // This effect is keyed on the flag, so it reruns whenever the flag changes and does nothing
    // while the flag is false.
    LaunchedEffect(dismissRequested) {
        if (dismissRequested) {
            dismiss(CandidateSnapshot.DISMISS, reportInteraction = false)
        }
    }

    MaterialTheme {
        // The back press is set not to dismiss the sheet. This callback falls back to UNKNOWN when
        // no close path has recorded a reason.
        ModalBottomSheet(
            onDismissRequest = {
                pagerAdapter.value?.destroyAll()
                onFinished(finishReason.value ?: CandidateSnapshot.UNKNOWN)
            },
            sheetState = sheetState,
            dragHandle = null,
            containerColor = GuideSheetColors.Container,
            scrimColor = Color.Black.copy(alpha = 0.6f),
            shape = RoundedCornerShape(
                topStart = 32.dp,
                topEnd = 32.dp,
                bottomEnd = 0.dp,
                bottomStart = 0.dp
            ),
            tonalElevation = 0.dp,
            windowInsets = WindowInsets(0, 0, 0, 0),
            properties = ModalBottomSheetProperties(
                securePolicy = SecureFlagPolicy.Inherit,
                isFocusable = true,
                shouldDismissOnBackPress = false
            )
        ) {
            Box(
                modifier = Modifier.fillMaxWidth()
            ) {
                // The factory runs once, so getPages keeps returning the pages list from that
                // first composition.
                AndroidView(
                    modifier = Modifier.fillMaxWidth(),
                    factory = { context ->
                        val adapter = HomeGuidePagerAdapter(
                            getPages = { pages },
                            lifecycle = lifecycle,
                            getCurrentPageKey = { pagerAdapter.value?.getCurrentContent()?.key },
                            onFeedbackGiven = { snapshot -> dismissAndReport(snapshot) },
                            canExecute = canPresent,
                            onExecuted = onPresented,
                            currentPosition = selectedPosition.value
                        )
                        pagerAdapter.value = adapter
                        RecyclerView(context).apply {
                            // No clipping, no layout transitions and no overscroll effect, so
                            // neighbouring pages and the edges draw plainly.
                            clipToPadding = false
                            clipChildren = false
                            layoutTransition = null
                            overScrollMode = View.OVER_SCROLL_NEVER
                            setPadding(0, 0, 0, 0)
                            // Predictive animations, the item animator and saved view state are
                            // all turned off, so pages change without animation and scroll
                            // position is not restored.
                            layoutManager = object : LinearLayoutManager(context) {
                                override fun supportsPredictiveItemAnimations(): Boolean = false
                            }
                            itemAnimator = null
                            isSaveEnabled = false
                            this.adapter = adapter
                            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                                override fun onScrolled(
                                    recyclerView: RecyclerView,
                                    dx: Int,
                                    dy: Int
                                ) {
                                    val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
                                        ?: return
                                    // Uses the last visible item, so a page counts as visible as
                                    // soon as it starts to enter. With items 0 and 1 both partly
                                    // shown, the position is 1. onPageVisible can fire many times
                                    // for the same key during one scroll.
                                    val position = layoutManager.findLastVisibleItemPosition()
                                    selectedPosition.value = position
                                    // getOrNull covers NO_POSITION (-1), which is returned when
                                    // nothing is laid out.
                                    pages.getOrNull(position)?.let { page ->
                                        onPageVisible(page.key)
                                    }
                                }
                            })
                            // Turned off so the list's scrolls are not dispatched as nested scroll
                            // to the enclosing sheet.
                            ViewCompat.setNestedScrollingEnabled(this, false)
                            // Snaps the list so that one page settles in place after each fling.
                            PagerSnapHelper().attachToRecyclerView(this)
                        }
                    },
                    update = { view ->
                        (view.layoutManager as? LinearLayoutManager)?.let { manager ->
                            val completelyVisiblePosition = manager.findFirstCompletelyVisibleItemPosition()
                            // A fully visible index above 0 is used as is, for example 2 gives 2.
                            // A value of 0 or -1 (no page fully visible) falls back to the first
                            // partly visible page, for example 1.
                            val visiblePosition = if (completelyVisiblePosition > 0) {
                                completelyVisiblePosition
                            } else {
                                manager.findFirstVisibleItemPosition()
                            }
                            selectedPosition.value = visiblePosition
                        }
                        (view.adapter as? HomeGuidePagerAdapter)?.currentPosition = selectedPosition.value
                    }
                )

                // The button shares the adapter holder with the pager. Done closes through
                // dismissAndReport, using dismissSource or else UNKNOWN.
                HomeGuideCtaButton(
                    pages = pages,
                    pagerAdapter = pagerAdapter,
                    onNext = onNext,
                    onDone = {
                        val reason = dismissSource.value ?: CandidateSnapshot.UNKNOWN
                        dismissAndReport(reason)
                    }
                )
            }
        }
    }
}
