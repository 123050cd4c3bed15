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
internal class LessonSegmentPage(
    val pageIndex: Int,
    val segment: LessonSegment,
    val pageView: View,
    val refreshContainer: RefreshContainer,
    val recyclerView: SwipeRecyclerView,
    val adapter: FeedAdapter,
    val loadingView: ShimmerLayout,
    val loadingContentView: ComposeView,
    val stateView: ComposeView
) {
    /**
     * Backs the page's Compose UI; replaced as a whole on updates.
     */
    val pageState = mutableStateOf(LessonSegmentUiState(0))
    val exposureTracker = ExposureTracker()
    var exposureTargets: Map<Int, CourseExposureTarget> = emptyMap()
    var loaded = false
    var requestId: String? = null

    init {
        // Compositions are kept across detach and reattach and disposed only when the view tree
        // lifecycle is destroyed.
        listOf(loadingContentView, stateView).forEach {
            it.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        }
    }
}
