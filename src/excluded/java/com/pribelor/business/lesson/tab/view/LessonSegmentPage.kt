package com.pribelor.business.lesson.tab.view

import android.view.View
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import exposure.ExposureTracker
import com.pribelor.business.lesson.tab.model.LessonSegment
import com.pribelor.business.lesson.tab.model.LessonSegmentUiState
import com.ss.android.ui_standard.loading.RefreshContainer
import com.ss.android.ui_standard.shimmerlayout.ShimmerLayout
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import feed.list.FeedAdapter

/**
 * Holds the views and per-page state for one segment page.
 */
class LessonSegmentPage(
    val pageIndex: Int,
    val segment: LessonSegment,
    val pageView: View,
    val refreshContainer: RefreshContainer,
    val recyclerView: SwipeRecyclerView,
    val adapter: FeedAdapter,
    val shimmerLayout: ShimmerLayout,
    val skeletonView: ComposeView,
    val stateView: ComposeView
) {
    /**
     * Backs the page's Compose UI; replaced as a whole on updates.
     */
    val uiState = mutableStateOf(LessonSegmentUiState())
    val exposureRecorder = ExposureTracker()
    var exposureTargets: Map<Int, CourseExposureTarget> = emptyMap()
    var exposureReported = false
    var trackedStateKey: String? = null

    init {
        // Compositions are kept across detach and reattach and disposed only when the view tree
        // lifecycle is destroyed.
        listOf(skeletonView, stateView).forEach {
            it.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        }
    }
}
