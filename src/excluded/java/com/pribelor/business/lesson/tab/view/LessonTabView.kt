package com.pribelor.business.lesson.tab.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.lesson.tab.compose.LessonForYouLoadingSkeletonContent
import com.pribelor.business.lesson.tab.compose.LessonHeaderContent
import com.pribelor.business.lesson.tab.compose.LessonHeaderTab
import com.pribelor.business.lesson.tab.compose.LessonMyCourseLoadingSkeletonContent
import com.pribelor.business.lesson.tab.compose.LessonStateContent
import com.pribelor.business.lesson.tab.model.LessonItem
import com.pribelor.business.lesson.tab.model.LessonMyLessonStatus
import com.pribelor.business.lesson.tab.model.LessonSegment
import com.pribelor.business.lesson.tab.model.LessonSegmentUiState
import com.pribelor.business.lesson.tab.model.LessonTabUiState
import com.pribelor.business.lesson.tab.model.toLessonSegment
import com.pribelor.business.lesson.tab.viewitem.LessonBottomHintViewItem
import com.pribelor.business.lesson.tab.viewitem.LessonBottomSpacerViewItem
import com.pribelor.business.lesson.tab.viewitem.LessonCourseViewItem
import com.pribelor.business.lesson.tab.viewitem.LessonMyCourseViewItem
import com.pribelor.business.lesson.ugc.LessonUgcEntryLauncher
import com.welsato.common.track.CommonEventTracker
import com.fenrozo.commonbusiness.feed.allfeed.UpdateDataMode
import com.ss.android.common.utility.extension.ViewExtensions
import com.ss.android.common.utility.extension.safeGet
import com.ss.android.common.utility.extension.setVisible
import com.ss.android.common.utility.utils.ScreenUtils
import com.ss.android.ui_standard.loading.RefreshContainer
import com.ss.android.ui_standard.shimmerlayout.ShimmerLayout
import com.ss.commonbusiness.context.load.CommonLoadState
import com.ss.commonbusiness.context.mvi.ModelMVIView
import com.yanzhenjie.recyclerview.SwipeMenuLayout
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import feed.list.FeedAdapter
import feed.list.FeedItem as FeedViewItem
import lessontab.LessonCreateEvent
import lessontab.LessonExposureResetEvent
import lessontab.LessonTabAction
import app.lesson.track.LessonTrackingHelper
import app.dispatch.ViewAction
import app.dispatch.UiEvent
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToLong

/**
 * Lesson tab 的 View 层。
 */
class LessonTabView(
    rootView: View,
    reduce: (ViewAction) -> Unit,
    val lifecycleOwnerProvider: () -> LifecycleOwner,
    fragmentManager: () -> FragmentManager
) : ModelMVIView.HybridMVIView<LessonTabUiState>(rootView, reduce, fragmentManager) {

    val nativePages = LinkedHashMap<Int, LessonSegmentPage>()
    val pages = LinkedHashMap<Int, SwipeGestureLayout>()

    val pager = ViewPager2(rootView.context).apply {
        orientation = ViewPager2.ORIENTATION_HORIZONTAL
        isUserInputEnabled = true
        // Two pages are kept alive on each side, matching the ±2 preload window below.
        offscreenPageLimit = 2
    }
    val contentContainer = LessonPagerContainer(rootView.context, pager)
    val containerRect = Rect()   // 在 reportExposure 中复用的列表坐标缓存
    val viewRect = Rect()        // 在 reportExposure 中复用的卡片坐标缓存

    var state2: LessonTabUiState? = null
    var pageVisible = false
    var pageSwitching = false
    var dragging = false
    var targetExpanded = false
    var animator: ValueAnimator? = null

    val headerProgress = mutableFloatStateOf(0f)
    /**
     * This is the part of the header that can collapse: full header height minus content height.
     */
    val headerCollapseRange =
        rootView.resources.getDimensionPixelSize(R.dimen.lesson_header_height) -
            rootView.resources.getDimensionPixelSize(R.dimen.lesson_header_content_height)

    val headerStickyOffset = headerCollapseRange -
        rootView.resources.getDimensionPixelSize(R.dimen.ui_standard_main_page_title_vertical_offset)

    init {
        ViewExtensions.setHeight(
            ScreenUtils.getStatusBarHeight(rootView.context),
            rootView.findViewById<View>(R.id.lessonStatusBar)
        )
        // The header composition is disposed when the view tree's lifecycle is destroyed.
        rootView.findViewById<ComposeView>(R.id.cvLessonHeader).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        }
        rootView.findViewById<FrameLayout>(R.id.lessonPageContainer).addView(
            contentContainer,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        pager.registerOnPageChangeCallback(LessonTabPageChangeListener(this))
        rootView.findViewById<FrameLayout>(R.id.lessonPageContainer)
            .addOnLayoutChangeListener(LayoutChangeListener(this))
        // Starting at progress 0 places the pager at its full sticky offset.
        setHeaderProgress(0f)
    }

    override fun handleEffect(uiEvent: UiEvent) {
        if (uiEvent is LessonCreateEvent) {
            LessonUgcEntryLauncher.open(
                rootView.context,
                uiEvent.entrance,
                uiEvent.extra
            )
        }
        // This clears the exposure bookkeeping of the current page and re-runs reporting after the
        // list's next layout pass.
        if (uiEvent is LessonExposureResetEvent) {
            getCurrentPage()?.let { page ->
                page.exposureRecorder.exposedKeys.clear()
                page.exposureReported = false
                page.trackedStateKey = null
            }
            getCurrentPage()?.recyclerView?.post(PostAttachRefresh(this))
        }
    }

    override val composables: Map<ComposeView, @Composable (LessonTabUiState) -> Unit> get() {
        val headerView = rootView.findViewById<ComposeView>(R.id.cvLessonHeader)
        return mapOf(
            headerView to @Composable { state: LessonTabUiState ->
                val headerTabs = state.subjectTabs.map { tab ->
                    LessonHeaderTab(
                        tab.subjectName.orEmpty(),
                        if (tab.toLessonSegment() == LessonSegment.MY_COURSE) state.myCourseRedDotCount else 0
                    )
                }
                LessonHeaderContent(
                    headerTabs,
                    state.selectedTabIndex,
                    { headerProgress.value },
                    { index -> selectPage(index) },
                    { reduce(LessonTabAction.CreateLesson(false)) }
                )
            }
        )
    }

    override fun renderContent(uiState: LessonTabUiState) {
        val previousState = state2
        // 写入当前 State 作为下一次 diff 的 prev 引用。
        state2 = uiState
        val tabsChanged = previousState == null ||
            previousState.subjectTabs != uiState.subjectTabs

        if (tabsChanged) {
            // Old pages must be disposed and cleared first, so the new adapter rebuilds every
            // position from the new tabs.
            resetPages()
            // pageSwitching is true only while the pager is moved from here. The registered
            // page-change callback receives this view and can read the flag.
            pageSwitching = true
            pager.adapter = PageAdapter(::getOrCreatePage, uiState.subjectTabs.size)
            pager.setCurrentItem(uiState.selectedTabIndex, false)
            pageSwitching = false
        }

        // ---- 预热邻页 ----
        // 只在「首次绑定」或「tab 切换」时触发
        if (tabsChanged || previousState?.selectedTabIndex != uiState.selectedTabIndex) {
            // A rebuilt tab set needs no header reset here, because resetPages() already reset the
            // offset.
            if (!tabsChanged) {
                dragging = false
                if (pageVisible) {
                    animateExpanded(expanded = false)
                } else {
                    resetHeaderOffset()
                }
            }
            val currentIndex = uiState.selectedTabIndex
            // The window is up to two tabs on each side, clipped to the tab range, with the
            // selected index placed last. For example, selected 3 of 6 tabs gives [1, 2, 4, 5, 3].
            // An out-of-range selection preloads nothing.
            val nearbyIndexes = if (currentIndex in 0 until uiState.subjectTabs.size) {
                ((maxOf(0, currentIndex - 2)..minOf(uiState.subjectTabs.lastIndex, currentIndex + 2)) - currentIndex) +
                    currentIndex
            } else {
                emptyList()
            }
            nearbyIndexes.forEach { index ->
                val page = getOrCreatePage(index)
                // A Lynx page loads itself only once, from IDLE. Native pages ask the reducer for
                // their segment on every trigger.
                when (val view = page.contentView) {
                    is LessonLynxPageView -> {
                        if (view.loadState == LessonLynxPageView.LoadState.IDLE) {
                            view.load()
                        }
                    }

                    else -> reduce(LessonTabAction.Load(index))
                }
            }
        }

        // ---- 曝光记录清理 ----
        // tab 切换、内容首次就绪，或刷新结束且列表变化时，清空当前页的曝光记录
        val previousSegmentState = previousState?.pageStateAt(uiState.selectedTabIndex)
        val currentSegmentState = uiState.currentPageState()
        val cleanExposure = if (previousState != null && previousState.selectedTabIndex == uiState.selectedTabIndex) {
            // With the same tab still selected, records are cleared only when content has just
            // become ready (previous state not Content, current Content), or when a refresh has
            // just ended (previously refreshing, now not) and the items changed. Any other case
            // keeps the records so courses are not reported twice.
            !((previousSegmentState?.loadStatus == CommonLoadState.Content ||
                currentSegmentState.loadStatus != CommonLoadState.Content) &&
                (previousSegmentState?.isRefreshing != true ||
                    currentSegmentState.isRefreshing ||
                    previousSegmentState?.items == currentSegmentState.items))
        } else {
            true
        }
        if (cleanExposure) {
            getCurrentPage()?.let { page ->
                page.exposureRecorder.exposedKeys.clear()
                page.exposureReported = false
                page.trackedStateKey = null
            }
        }

        // 当前页内容未就绪时复位头部
        val pageState = uiState.currentPageState()
        val isContent = pageState.loadStatus == CommonLoadState.Content
        // When the current page shows no content, the header goes back to progress 0, animated
        // only while the page is visible.
        if (getCurrentPage() != null && !isContent) {
            dragging = false
            if (pageVisible) {
                animateExpanded(expanded = false)
            } else {
                resetHeaderOffset()
            }
        }

        // ---- 更新所有页面 UI ----
        // 将最新 State 分发到各个页面，每个页面内部只更新自己的部分。
        nativePages.values.forEach { page ->
            applyPageState(page, uiState.pageStateAt(page.pageIndex))
        }

        // ---- 空态/错误态埋点 ----
        val loadState = pageState.loadStatus
        trackEmptyState(
            uiState,
            loadState == CommonLoadState.Empty,
            loadState == CommonLoadState.Error || loadState == CommonLoadState.NetworkError
        )
        refreshPageVisibility()

        // ---- ViewPager 对齐 ----
        val currentIndex = uiState.selectedTabIndex
        // This realigns the pager if it drifted from selectedIndex. The switch is flagged as
        // programmatic.
        if (pager.currentItem != currentIndex) {
            pageSwitching = true
            pager.setCurrentItem(currentIndex, false)
            pageSwitching = false
        }

        if (isContent) {
            getCurrentPage()?.recyclerView?.post(PostResumeRefresh(this))
        }

        val scrollCourseId = uiState.pendingUgcCreateScrollToTopKey
        if (scrollCourseId != null &&
            uiState.selectedSegment() == LessonSegment.MY_COURSE &&
            uiState.currentPageState().loadStatus == CommonLoadState.Content
        ) {
            getCurrentPage()?.recyclerView?.let { recyclerView ->
                recyclerView.post(RestoreScrollRunnable(this, scrollCourseId, uiState, recyclerView))
            }
        }

        val pendingPageScroll = uiState.pendingLessonScroll
        if (pendingPageScroll != null) {
            val pageIndex = pendingPageScroll.first
            val courseId = pendingPageScroll.second
            // A pending scroll applies only to a native page that already exists.
            nativePages[pageIndex]?.let { page ->
                page.recyclerView.post(ScrollToPageRunnable(this, pageIndex, page, pendingPageScroll, courseId))
            }
        }
    }

    /**
     * 以动画方式展开或收起头部。
     */
    fun animateExpanded(expanded: Boolean) {
        val end = if (expanded) 1f else 0f
        // A call that repeats the direction of a running animation is ignored, so repeated
        // requests do not restart it from the current value.
        if (targetExpanded == expanded && animator != null) return
        targetExpanded = expanded
        // animator is set to null before cancel(). cancel() still calls onAnimationEnd, and the
        // identity check there then fails, so a superseded animation cannot clear the new one or
        // adjust the layout.
        val a = animator
        animator = null
        a?.cancel()
        if (headerProgress.value == end) {
            updateLayoutHeight()
            pager.post(PostDelayedRefresh(this))
            return
        }

        val animator = ValueAnimator.ofFloat(headerProgress.value, end).apply {
            // The duration scales with the remaining distance. Going from 0.25 to 0 takes 50 ms,
            // and a full 0 to 1 run takes 200 ms.
            duration = (200 * abs(end - headerProgress.value)).roundToLong()
            interpolator = DecelerateInterpolator()
            addUpdateListener(AnimatorUpdateHandler(this@LessonTabView))
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Only the animator that is still current may finish the layout work. An ended
                    // or cancelled older animator is ignored here.
                    if (this@LessonTabView.animator !== animation) return
                    this@LessonTabView.animator = null
                    updateLayoutHeight()
                    pager.post(PostSwitchRefresh(this@LessonTabView))
                }
            })
        }
        this.animator = animator
        // This is called before start() while animator is non-null, so the pager takes the
        // container's full height for the whole animation.
        updateLayoutHeight()
        animator.start()
    }

    /**
     * 获取/创建指定 position 的页面。
     */
    fun getOrCreatePage(position: Int): SwipeGestureLayout {
        // A position is built once and reused until resetPages(). state2 must already be set
        // (checkNotNull throws otherwise), and position must be a valid tab index.
        return pages.getOrPut(position) {
            val state = checkNotNull(state2)
            val item = state.subjectTabs[position]
            val lessonSegment = item.toLessonSegment()
            // A tab with no LessonSegment becomes a Lynx page. Every other tab gets the native
            // list page.
            val content: View = if (lessonSegment == null) {
                LessonLynxPageView(rootView.context, lifecycleOwnerProvider(), item) { expanded ->
                    if (pageVisible && state2?.selectedTabIndex == position) {
                        animateExpanded(expanded)
                    }
                }
            } else {
                val page = LayoutInflater.from(rootView.context)
                    .inflate(R.layout.lesson_native_tab_page, null, false)
                val refreshContainer = page.findViewById<RefreshContainer>(R.id.lessonNativeRefreshContainer)
                val rv = page.findViewById<SwipeRecyclerView>(R.id.rvLessonNativeList)
                val itemAdapter = FeedAdapter()
                val shimmerLayout = page.findViewById<ShimmerLayout>(R.id.viewLessonNativeLoading)
                val loadingSkeletonContainer = page.findViewById<ComposeView>(R.id.cvLessonNativeSkeleton)
                val stateOverlayContainer = page.findViewById<ComposeView>(R.id.cvLessonNativeState)
                val segmentPage = LessonSegmentPage(
                    position,
                    lessonSegment,
                    page,
                    refreshContainer,
                    rv,
                    itemAdapter,
                    shimmerLayout,
                    loadingSkeletonContainer,
                    stateOverlayContainer
                )
                nativePages[position] = segmentPage
                segmentPage.skeletonView.setContent {
                    if (lessonSegment == LessonSegment.MY_COURSE) {
                        LessonMyCourseLoadingSkeletonContent()
                    } else {
                        LessonForYouLoadingSkeletonContent()
                    }
                }
                segmentPage.stateView.setContent {
                    LessonStateContent(
                        lessonSegment,
                        segmentPage.uiState.value,
                        { reduce(LessonTabAction.CreateLesson(true)) },
                        { reduce(LessonTabAction.Retry(position)) }
                    )
                }
                val recyclerView = segmentPage.recyclerView
                val listAdapter = segmentPage.adapter
                recyclerView.layoutManager = LinearLayoutManager(rootView.context)
                if (segmentPage.segment == LessonSegment.MY_COURSE) {
                    recyclerView.itemAnimator = LessonListItemAnimator()
                }
                recyclerView.addItemDecoration(LessonListItemDecoration { listAdapter.items })
                recyclerView.addOnScrollListener(LessonTabScrollListener(this@LessonTabView, segmentPage))
                recyclerView.setSwipeItemMenuEnabled(segmentPage.segment == LessonSegment.MY_COURSE)
                recyclerView.setSwipeMenuCreator(SwipeMenuCreator(segmentPage, listAdapter, this@LessonTabView))
                recyclerView.setOnItemMenuClickListener(SwipeMenuItemClickListener(segmentPage, this@LessonTabView))
                recyclerView.adapter = listAdapter
                val container = segmentPage.refreshContainer
                container.setOnRefreshListener(ScrollToTopListener(this@LessonTabView, segmentPage))
                container.setOnLoadMoreListener(ItemClickListener(this@LessonTabView, segmentPage))
                // Load-more starts disabled. applyPageState() enables it once content with more
                // pages exists.
                container.setEnableLoadMore(false)
                applyPageState(segmentPage, state.pageStateAt(position))
                page
            }
            val segmentPage = nativePages[position]
            val touchLocation = IntArray(2)
            SwipeGestureLayout(
                rootView.context,
                lessonSegment,
                content,
                onDrag@{ delta: Float ->
                    if (segmentPage == null || !isPageActive(segmentPage)) return@onDrag
                    // A positive drag that starts from progress 0 is dropped when the whole list
                    // already fits inside the padded list height. Fitting is measured from the
                    // first item's top to the last content item's bottom, decorations included.
                    if (delta > 0f && headerProgress.value == 0f) {
                        val recyclerView = segmentPage.recyclerView
                        val manager = recyclerView.layoutManager as? LinearLayoutManager
                        var contentFits = false
                        if (manager != null) {
                            val items = segmentPage.adapter.items
                            // A trailing bottom spacer or hint is not counted as content. An empty
                            // list gives -1 and skips the check.
                            val lastContentIndex = items.lastIndex -
                                if (items.lastOrNull() !is LessonBottomSpacerViewItem &&
                                    items.lastOrNull() !is LessonBottomHintViewItem
                                ) 0 else 1
                            if (lastContentIndex >= 0 && recyclerView.height > 0) {
                                val firstView = manager.findViewByPosition(0)
                                if (firstView != null) {
                                    val lastView = manager.findViewByPosition(lastContentIndex)
                                    contentFits = lastView != null &&
                                        lastView.bottom + manager.getBottomDecorationHeight(lastView) -
                                        (firstView.top - manager.getTopDecorationHeight(firstView)) <=
                                        recyclerView.height - recyclerView.paddingTop - recyclerView.paddingBottom
                                }
                            }
                        }
                        // 列表内容可完整显示时忽略该方向的拖动
                        if (contentFits) return@onDrag
                    }
                    // Dragging headerCollapseRange pixels moves progress by 1. With a range of
                    // 200, a delta of 50 adds 0.25. The result is clamped to 0..1.
                    val progress = (headerProgress.value + delta / headerCollapseRange).coerceIn(0f, 1f)
                    // When the clamped progress cannot move and no drag has started, a running
                    // animation is stopped where it is.
                    if (progress == headerProgress.value) {
                        if (!dragging) {
                            val runningAnimator = animator
                            if (runningAnimator != null) {
                                animator = null
                                runningAnimator.cancel()
                                updateLayoutHeight()
                            }
                        }
                    } else {
                        // The first drag step that really moves progress marks dragging and
                        // cancels any animation. updateLayoutHeight then keeps the full pager
                        // height.
                        if (!dragging) {
                            dragging = true
                            val runningAnimator = animator
                            animator = null
                            runningAnimator?.cancel()
                            updateLayoutHeight()
                        }
                        setHeaderProgress(progress)
                    }
                },
                {
                    // On release, the header settles at 1 only if the list is scrolled away from
                    // its top and progress is at least 0.5. Otherwise it settles at 0.
                    if (segmentPage != null && isPageActive(segmentPage) && dragging) {
                        dragging = false
                        animateExpanded(
                            segmentPage.recyclerView.canScrollVertically(-1) && headerProgress.value >= 0.5f
                        )
                    }
                },
                {
                    if (lessonSegment == LessonSegment.MY_COURSE && segmentPage != null) {
                        segmentPage.recyclerView.smoothCloseMenu()
                    }
                },
                {
                    val recyclerView = segmentPage?.recyclerView
                    lessonSegment == LessonSegment.MY_COURSE &&
                        recyclerView != null &&
                        recyclerView.visibility == View.VISIBLE &&
                        (0 until recyclerView.childCount).any { childIndex ->
                            (recyclerView.getChildAt(childIndex) as? SwipeMenuLayout)?.isMenuOpen == true
                        }
                },
                { x: Float, y: Float ->
                    var touchOnSwipeable = false
                    if (lessonSegment == LessonSegment.MY_COURSE &&
                        segmentPage != null &&
                        segmentPage.recyclerView.visibility == View.VISIBLE
                    ) {
                        val recyclerView = segmentPage.recyclerView
                        // x and y are screen coordinates. Subtracting the list's screen position
                        // gives list-local coordinates for findChildViewUnder.
                        recyclerView.getLocationOnScreen(touchLocation)
                        val child = recyclerView.findChildViewUnder(x - touchLocation[0], y - touchLocation[1])
                        val course = LessonTabItemMapper.getItemSegment(
                            safeGet(if (child != null) recyclerView.getChildAdapterPosition(child) else -1, segmentPage.adapter.items)
                        )?.takeIf { it.segment == LessonSegment.MY_COURSE }
                        touchOnSwipeable = course != null && course.isMyCourseLesson
                    }
                    touchOnSwipeable
                }
            )
        }
    }

    /**
     * This releases Compose content, shimmer and Lynx views before the maps are cleared. After
     * that, getOrCreatePage() builds fresh pages.
     */
    fun resetPages() {
        resetHeaderOffset()
        nativePages.values.forEach { page ->
            page.skeletonView.disposeComposition()
            page.stateView.disposeComposition()
            page.shimmerLayout.stopShimmer(true)
        }
        pages.values.forEach { page ->
            (page.contentView as? LessonLynxPageView)?.destroy()
        }
        nativePages.clear()
        pages.clear()
    }

    /**
     * 将最新 State 分发到指定页面。
     */
    fun applyPageState(segmentPage: LessonSegmentPage, lessonSegmentUiState: LessonSegmentUiState) {
        // The previous page state is kept so the list is only rebuilt when it actually changed.
        val ls = segmentPage.uiState.value
        segmentPage.uiState.value = lessonSegmentUiState
        val refreshContainer = segmentPage.refreshContainer
        val loadState = lessonSegmentUiState.loadStatus
        val isLoaded = loadState == CommonLoadState.Content
        refreshContainer.visibility = View.VISIBLE
        // Pull-to-refresh is offered only on my-course, with content shown, and never during a
        // load-more.
        refreshContainer.setEnableRefresh(
            segmentPage.segment == LessonSegment.MY_COURSE && isLoaded && !lessonSegmentUiState.isLoadingMore
        )
        refreshContainer.setEnableAutoLoadMore(false)
        if (!lessonSegmentUiState.isRefreshing) {
            refreshContainer.finishRefresh(true)
        }
        // While a load-more is running, the load-more flag is left as it is. When none is running,
        // load-more is allowed only with content, more pages and no refresh in progress.
        if (!lessonSegmentUiState.isLoadingMore) {
            refreshContainer.finishLoadMore(true)
            refreshContainer.setEnableLoadMore(
                isLoaded &&
                    lessonSegmentUiState.hasMore &&
                    !lessonSegmentUiState.isRefreshing
            )
        }
        // Same items and same hasMore over previous content means the adapter is left untouched.
        val unchanged = ls != null &&
            ls.loadStatus == CommonLoadState.Content &&
            ls.items == lessonSegmentUiState.items &&
            ls.hasMore == lessonSegmentUiState.hasMore
        if (isLoaded && !unchanged) {
            val recyclerView = segmentPage.recyclerView
            val manager = recyclerView.layoutManager as? LinearLayoutManager
            // Whether the list was at its very top is recorded before the update, so new items at
            // the head can be brought into view afterwards.
            val wasScrolledToTop = manager != null &&
                manager.findFirstVisibleItemPosition() == 0 &&
                !recyclerView.canScrollVertically(-1)
            val contentItems: List<FeedViewItem> = lessonSegmentUiState.items.map { lessonItem ->
                when (lessonItem) {
                    is LessonItem.CourseItem -> {
                        // Generating or failed my-course items use the retry card. All other
                        // courses open on click.
                        val showsGenerationState = lessonItem.segment == LessonSegment.MY_COURSE &&
                            when (lessonItem.myLessonStatus) {
                                LessonMyLessonStatus.GENERATING,
                                LessonMyLessonStatus.GENERATION_FAILED -> true

                                LessonMyLessonStatus.NOT_STARTED,
                                LessonMyLessonStatus.LEARNING,
                                LessonMyLessonStatus.COMPLETED -> false
                            }
                        if (!showsGenerationState) {
                            LessonCourseViewItem(lessonItem) { course ->
                                val target = segmentPage.exposureTargets.values.firstOrNull {
                                    it.course.stableId == course.stableId
                                }
                                CommonEventTracker.logClickButton(
                                    buttonType = "learn_lesson",
                                    eventName = "lesson_exposure",
                                    extra = LessonTrackingHelper.buildLessonItemParams(course, target?.pageInnerRank)
                                )
                                reduce(LessonTabAction.OpenItem(course))
                            }
                        } else {
                            LessonMyCourseViewItem(lessonItem) { retryItem ->
                                reduce(LessonTabAction.RetryGeneration(retryItem))
                            }
                        }
                    }

                    is LessonItem.BottomHint -> LessonBottomHintViewItem(lessonItem)
                    is LessonItem.BottomSpacer -> LessonBottomSpacerViewItem(lessonItem)
                }
            }
            val segment = segmentPage.segment
            var displayedItems = contentItems
            // A footer is added only when there are no more pages and the list is non-empty.
            // My-course gets a spacer, other segments a hint. Its id is derived from
            // routeTargetTab.
            if (!lessonSegmentUiState.hasMore && contentItems.isNotEmpty()) {
                val bottomItem: FeedViewItem = if (segment == LessonSegment.MY_COURSE) {
                    LessonBottomSpacerViewItem(
                        LessonItem.BottomSpacer(segment.routeTargetTab + "_bottom_spacer")
                    )
                } else {
                    LessonBottomHintViewItem(
                        LessonItem.BottomHint(
                            segment.routeTargetTab + "_bottom_hint",
                            rootView.context.getString(R.string.lesson_bottom_hint_more_coming)
                        )
                    )
                }
                displayedItems = contentItems + bottomItem
            }
            // Keys are adapter positions and values are 1-based course ordinals, with other items
            // skipped. If only positions 0 and 2 map to courses, the result is {0→1, 2→2}.
            val exposureTargets = LinkedHashMap<Int, CourseExposureTarget>()
            var courseCount = 0
            displayedItems.forEachIndexed { index, item ->
                val course = LessonTabItemMapper.getItemSegment(item)
                if (course != null) {
                    courseCount++
                    exposureTargets[index] = CourseExposureTarget(course, courseCount)
                }
            }
            segmentPage.exposureTargets = exposureTargets
            segmentPage.adapter.updateItems(displayedItems, UpdateDataMode.PartUpdate)
            if (wasScrolledToTop && manager != null) {
                manager.scrollToPositionWithOffset(0, 0)
            }
        }
        // Content shows the list, Loading shows the shimmer, and Empty, Error and NetworkError
        // show the state overlay.
        val loadStateLayer = when (loadState) {
            CommonLoadState.Content -> LessonSegmentPageLayer.CONTENT
            CommonLoadState.Loading -> LessonSegmentPageLayer.LOADING
            CommonLoadState.Empty,
            CommonLoadState.Error,
            CommonLoadState.NetworkError -> LessonSegmentPageLayer.STATE
        }
        segmentPage.recyclerView.setVisible(loadStateLayer == LessonSegmentPageLayer.CONTENT)
        segmentPage.stateView.setVisible(loadStateLayer == LessonSegmentPageLayer.STATE)
        val isLoading = loadStateLayer == LessonSegmentPageLayer.LOADING
        segmentPage.shimmerLayout.setVisible(isLoading)
        if (isLoading) {
            // The shimmer is restarted only if it is not already running, so repeated binds do not
            // reset its animation.
            if (!segmentPage.shimmerLayout.isShimmering) {
                segmentPage.shimmerLayout.stopShimmer(true)
                segmentPage.shimmerLayout.startShimmer(true, true)
            }
        } else {
            segmentPage.shimmerLayout.stopShimmer(false)
        }
    }

    fun resetHeaderOffset() {
        val a = animator
        animator = null
        a?.cancel()
        targetExpanded = false
        dragging = false
        setHeaderProgress(0f)
        updateLayoutHeight()
    }

    /**
     * 上报课程列表中可见面积不低于 70% 的课程曝光，同一课程只上报一次。
     */
    fun reportExposure() {
        val s = state2 ?: return
        if (s.currentPageState().loadStatus != CommonLoadState.Content) return
        val page = getCurrentPage() ?: return
        if (!pageVisible) return
        if (page.recyclerView.visibility != View.VISIBLE) return

        val manager = page.recyclerView.layoutManager as? LinearLayoutManager ?: return
        val firstVisible = manager.findFirstVisibleItemPosition()
        val lastVisible = manager.findLastVisibleItemPosition()
        if (firstVisible == -1 || lastVisible == -1) return

        val exposureTargets = page.exposureTargets
        (firstVisible..lastVisible).forEach { position ->
            val target = exposureTargets[position] ?: return@forEach
            val view = manager.findViewByPosition(position)
            // Visibility is the card's on-screen rect clipped to the list's on-screen rect,
            // compared with the card's full size. A 100×200 card (20000 px²) needs at least 14000
            // px² visible, for example 100×140. A zero-area card never counts.
            val isMostlyVisible = if (view != null &&
                page.recyclerView.getGlobalVisibleRect(containerRect) &&
                view.getGlobalVisibleRect(viewRect)
            ) {
                val left = max(viewRect.left, containerRect.left)
                val top = max(viewRect.top, containerRect.top)
                val right = min(viewRect.right, containerRect.right)
                val bottom = min(viewRect.bottom, containerRect.bottom)
                val width = (right - left).coerceAtLeast(0)
                val height = (bottom - top).coerceAtLeast(0)
                val area = view.width * view.height
                area > 0 && width * height >= area * 0.7f
            } else {
                false
            }
            if (!isMostlyVisible) return@forEach

            val course = target.course
            // The key joins segment, lessonId (or id if lessonId is blank) and position. The same
            // course at another position is reported separately.
            val exposureKey = listOf(
                course.segment.name,
                course.lessonId.ifBlank { course.stableId },
                target.pageInnerRank.toString()
            ).joinToString("|")
            // The event is sent only when the key is newly added, so repeated scrolls report a
            // course once until the records are cleared.
            if (page.exposureRecorder.exposedKeys.add(exposureKey)) {
                CommonEventTracker.trackEvent(
                    eventName = "lesson_exposure",
                    params = LessonTrackingHelper.buildLessonItemParams(target.course, target.pageInnerRank)
                )
            }
        }
    }

    fun refreshPageVisibility() {
        pages.forEach { (position, page) ->
            (page.contentView as? LessonLynxPageView)?.setPageVisible(
                pageVisible && state2?.selectedTabIndex == position
            )
        }
    }

    fun setVisibleToUser(visible: Boolean) {
        // Repeated calls with the same value do nothing. Hiding the page also ends any drag in
        // progress.
        if (pageVisible == visible) return
        pageVisible = visible
        if (!visible) {
            dragging = false
        }
        refreshPageVisibility()
        // On becoming visible, the current empty or error state is tracked again, and a refresh is
        // posted for after layout.
        if (visible) {
            val s = state2
            if (s != null) {
                val loadState = s.currentPageState().loadStatus
                trackEmptyState(
                    s,
                    loadState == CommonLoadState.Empty,
                    loadState == CommonLoadState.Error ||
                        loadState == CommonLoadState.NetworkError
                )
            }
            val page = getCurrentPage()
            page?.recyclerView?.post(PostLayoutRefresh(this))
        }
    }

    fun updateLayoutHeight() {
        var height = contentContainer.height
        if (height <= 0) return
        // The pager is shortened by headerStickyOffset only at rest with progress exactly 0.
        // During a drag, an animation or any expansion it keeps the full height. For example, a
        // container of 1000 px with an offset of 120 px gives 880 px.
        if (!dragging && animator == null && !(headerProgress.value > 0f)) {
            height = (height - headerStickyOffset).coerceAtLeast(0)
        }
        // Returning early when the height is unchanged avoids the scroll compensation below.
        if (pager.layoutParams.height == height) return

        // Each list re-pins its first visible item at its current offset, so changing the pager
        // height does not shift visible content.
        nativePages.values.forEach { base ->
            val recyclerView = base.recyclerView
            val bManager = recyclerView.layoutManager as? LinearLayoutManager ?: return@forEach
            val topPosition = bManager.findFirstVisibleItemPosition()
            val view = bManager.findViewByPosition(topPosition) ?: return@forEach
            bManager.scrollToPositionWithOffset(
                topPosition,
                view.top - bManager.getTopDecorationHeight(view) - recyclerView.paddingTop
            )
        }
        ViewExtensions.setHeight(height, pager)
    }

    fun setHeaderProgress(value: Float) {
        headerProgress.value = value
        // At progress 0 the pager sits headerStickyOffset lower. At 1 it has no offset, and at 0.5
        // it is shifted by half the offset.
        pager.translationY = headerStickyOffset * (1f - value)
    }

    fun getCurrentPage(): LessonSegmentPage? {
        val position = state2?.selectedTabIndex ?: return null
        return nativePages[position]
    }

    fun isPageActive(segmentPage: LessonSegmentPage): Boolean {
        val s = state2 ?: return false
        return pageVisible &&
            s.selectedTabIndex == segmentPage.pageIndex &&
            s.currentPageState().loadStatus == CommonLoadState.Content &&
            segmentPage.recyclerView.visibility == View.VISIBLE
    }

    fun selectPage(position: Int) {
        val ls = state2 ?: return
        // Out-of-range indexes and the already selected index are ignored.
        if (position !in 0 until ls.subjectTabs.size || ls.selectedTabIndex == position) return
        rootView.performHapticFeedback(4)
        reduce(LessonTabAction.Switch(position))
    }

    fun trackEmptyState(
        uiState: LessonTabUiState,
        isEmptyState: Boolean,
        isErrorState: Boolean
    ) {
        val page = getCurrentPage() ?: return
        if (!pageVisible) return

        val itemType: String? = if (uiState.selectedSegment() == LessonSegment.MY_COURSE) {
            if (isEmptyState) {
                "no_lesson"
            } else {
                if (isErrorState) "connection_unstale" else null
            }
        } else {
            null
        }
        // Clearing the key means a later return to the empty or error state is tracked again.
        if (itemType == null) {
            page.trackedStateKey = null
            return
        }
        val stateKey = "${uiState.selectedTabIndex}_$itemType"
        // Each combination of selected index and state type is tracked once until the key is
        // cleared.
        if (page.trackedStateKey == stateKey) return
        page.trackedStateKey = stateKey
        CommonEventTracker.trackEvent(eventName = itemType)
    }
}
