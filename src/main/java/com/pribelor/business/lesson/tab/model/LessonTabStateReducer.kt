/*
 * Pure functions that compute each lesson tab's page state inside LessonTabUiState: they merge,
 * deduplicate and order page results, set load, refresh and error flags, remove course items, and
 * fold UGC generation status into my-course pages. Most per-tab changes go through updateSegment,
 * which reads a tab's state via pageStateAt, runs a reducer on it and writes the result back into
 * nativePageStates under the same index. An index with no tab leaves the state unchanged.
 * switchTab only changes the selection, and applyUgcStatus maps over nativePageStates directly.
 * None of the functions mutates its input; callers must keep the returned state.
 */
package com.pribelor.business.lesson.tab.model

import com.pribelor.business.lesson.ugc.status.LessonUgcStatusSnapshot
import com.pribelor.business.lesson.ugc.status.LessonUgcStatusType
import com.ss.commonbusiness.context.load.CommonLoadState

/**
 * 将课程列表更新为 UI 状态的纯函数集合，只负责列表状态计算与规范化。
 */
internal object LessonTabStateReducer {

    /**
     * 从课程项中提取唯一标识键。
     */
    fun extractKeys(course: LessonItem.CourseItem): Set<String> =
        listOf(course.stableId, course.lessonId, course.requestId, course.displayId)
            .mapNotNull { it?.trim()?.takeIf(String::isNotEmpty) }
            .toSet()

    /**
     * 把课程项统一移动到列表尾部；“我的课程”中没有课程项时返回空列表。
     */
    fun moveMyCourseItemsLast(
        segment: LessonSegment,
        items: List<LessonItem>,
    ): List<LessonItem> {
        // Filtering is stable, so each group keeps its relative order: [C1, O1, C2, O2] becomes
        // [O1, O2, C1, C2].
        val courseItems = items.filterIsInstance<LessonItem.CourseItem>()
        // For MY_COURSE with no course items, the non-course items are dropped as well: [O1] gives
        // an empty list. Other segments return their non-course items unchanged.
        if (courseItems.isEmpty() && segment == LessonSegment.MY_COURSE) return emptyList()
        val others = items.filterNot { it is LessonItem.CourseItem }
        return others + courseItems
    }

    /**
     * 按 segmentIndex 写入课程内容。
     *
     * 1. 校验 `segmentIndex -> LessonSegment`
     * 2. 将新 items 与当前页已有 items（applyToPage 时）拼接，保持拼接顺序
     * 3. 课程项按 displayId 去重（重复课程项仅保留最后一个），其他项按 stableId 去重（保留第一个）
     * 4. 调用 `moveMyCourseItemsLast` 将课程项移动到列表末尾
     * 5. 空结果写 `Empty`，非空写 `Content`，并更新 `cursor/hasMore`
     */
    fun setContent(
        state: LessonTabUiState,
        segmentIndex: Int,
        items: List<LessonItem>,
        cursor: String?,
        hasMore: Boolean,
        applyToPage: Boolean,
    ): LessonTabUiState {
        // With applyToPage the items already on the page are merged in; otherwise the new page
        // replaces them.
        val pending = if (applyToPage) state.pageStateAt(segmentIndex).items else emptyList()
        // An index with no tab returns the input state untouched, so no content is written.
        val segment = state.subjectTabs.getOrNull(segmentIndex)?.toLessonSegment() ?: return state
        // 1) 合并新 items + 已有项，保持原拼接顺序。
        val boundItems = items + pending
        // 2) 去重：课程项按 displayId 保留最后一个，其他项按 stableId 保留第一个。
        val lastCourseIndexByStableId = linkedMapOf<String, Int>()
        // Records the index of the last occurrence of each course displayId. Later indexes
        // overwrite earlier ones, so duplicates resolve to the last.
        boundItems.forEachIndexed { index, item ->
            if (item is LessonItem.CourseItem) {
                lastCourseIndexByStableId[item.displayId] = index
            }
        }
        // Tracks the stableIds already emitted for non-course items. Only the first item with a
        // given stableId passes.
        val seenKeys = linkedSetOf<String>()
        val deduplicated =
            boundItems.mapIndexedNotNull { index, item ->
                val isLast =
                    if (item is LessonItem.CourseItem) {
                        // A course item survives only at its recorded last index. With [A(d1),
                        // X(s), B(d1), Y(s)], d1 maps to index 2, so the result is [X, B].
                        lastCourseIndexByStableId[item.displayId] == index
                    } else {
                        if (!seenKeys.contains(item.stableId)) {
                            seenKeys.add(item.stableId)
                            true
                        } else {
                            false
                        }
                    }
                // Returning null drops the item, because mapIndexedNotNull skips nulls.
                if (isLast) item else null
            }
        // 3) 课程项后置。
        val displayItems = moveMyCourseItemsLast(segment = segment, items = deduplicated)
        // 4) 写入页面状态：空结果 Empty，非空 Content；cursor/hasMore 统一在同一处写入。
        return updateSegment(state, segmentIndex) { segmentState ->
            segmentState.copy(
                loadStatus = if (displayItems.isEmpty()) CommonLoadState.Empty else CommonLoadState.Content,
                items = displayItems,
                cursor = cursor,
                hasMore = hasMore && !cursor.isNullOrBlank(),
                isRefreshing = false,
                isLoadingMore = false,
                lastErrorMessage = null,
            )
        }
    }

    /**
     * 使用指定 reducer 更新当前 Tab 的页面状态并写回状态树。
     */
    fun updateSegment(
        state: LessonTabUiState,
        segmentIndex: Int,
        reducer: (LessonSegmentUiState) -> LessonSegmentUiState,
    ): LessonTabUiState {
        // Only checks that the index has a tab; an index outside subjectTabs returns the state
        // unchanged and the reducer never runs.
        state.subjectTabs.getOrNull(segmentIndex)?.toLessonSegment() ?: return state
        val segmentState = state.pageStateAt(segmentIndex)
        // Map plus adds the entry or replaces the existing one for this index, building a new map;
        // the original map is left as is.
        val nextNativePageStates = state.nativePageStates + (segmentIndex to reducer(segmentState))
        return state.copy(nativePageStates = nextNativePageStates)
    }

    /**
     * 仅切换当前 Tab，并清理仅用于单次导航消费的临时状态。
     */
    fun switchTab(
        state: LessonTabUiState,
        segmentIndex: Int,
    ): LessonTabUiState {
        // An out-of-range index or the tab that is already selected returns the same state. The
        // pending scroll values are kept in that case and cleared only on a real switch.
        if (segmentIndex !in state.subjectTabs.indices || state.selectedTabIndex == segmentIndex) return state
        return state.copy(
            selectedTabIndex = segmentIndex,
        ).let { updated ->
            updated.copy(
                pendingUgcCreateScrollToTopKey = null,
                pendingLessonScroll = null,
            )
        }
    }

    /**
     * “我的课程”移除课程项。
     */
    fun removeItem(
        state: LessonTabUiState,
        segmentIndex: Int,
        item: LessonItem.CourseItem,
    ): LessonTabUiState {
        // targetKeys is computed outside the lambda because the filter parameter shadows item. If
        // every key of item is null or blank, the set is empty and nothing is removed.
        val targetKeys = extractKeys(item)
        return updateSegment(state, segmentIndex) { segmentState ->
            val nextItems =
                segmentState.items.filterNot { item ->
                    item is LessonItem.CourseItem &&
                        extractKeys(item).any(targetKeys::contains)
                }
            // A course matches when any trimmed non-blank key is shared, so equal lessonIds alone
            // are enough. The segment is always MY_COURSE, so a page left without course items
            // becomes empty, and then cursor is cleared and hasMore is false.
            val finalItems = moveMyCourseItemsLast(segment = LessonSegment.MY_COURSE, items = nextItems)
            segmentState.copy(
                items = finalItems,
                loadStatus = if (finalItems.isEmpty()) CommonLoadState.Empty else CommonLoadState.Content,
                cursor = if (finalItems.isEmpty()) null else segmentState.cursor,
                hasMore = finalItems.isNotEmpty() && segmentState.hasMore,
                isRefreshing = false,
                isLoadingMore = false,
                lastErrorMessage = null,
            )
        }
    }

    /**
     * A page request starts: appending marks the tab as loading more; otherwise the whole tab
     * shows as refreshing.
     */
    fun requestLoading(state: LessonTabUiState, tabIndex: Int, append: Boolean): LessonTabUiState =
        if (append) setLoadingMore(state, tabIndex) else setRefreshing(state, tabIndex)

    /**
     * A page request failed. The message is null when there is no exception; hasData is always
     * passed as true, so a tab that already shows items keeps them.
     */
    fun requestError(state: LessonTabUiState, tabIndex: Int, error: Throwable?): LessonTabUiState =
        setError(state = state, tabIndex = tabIndex, errorMessage = error?.message, hasData = true)

    /**
     * Only sets the load-more flag and clears the error. loadStatus, items and isRefreshing are
     * kept, so a refresh already in progress stays flagged.
     */
    fun setLoadingMore(state: LessonTabUiState, tabIndex: Int): LessonTabUiState =
        updateSegment(state, tabIndex) {
            it.copy(
                isLoadingMore = true,
                lastErrorMessage = null,
            )
        }

    /**
     * Only a page without items drops to Loading. A page with items keeps its status and shows
     * them while refreshing, and any load-more in progress is cancelled.
     */
    fun setRefreshing(state: LessonTabUiState, tabIndex: Int): LessonTabUiState =
        updateSegment(state, tabIndex) {
            it.copy(
                loadStatus = if (it.items.isEmpty()) CommonLoadState.Loading else it.loadStatus,
                isRefreshing = true,
                isLoadingMore = false,
                lastErrorMessage = null,
            )
        }

    /**
     * With data to keep, the page stays on its content and only records the message. Otherwise
     * everything is wiped and paging stops; isNetworkError only selects which error status is
     * shown.
     */
    fun setError(
        state: LessonTabUiState,
        tabIndex: Int,
        errorMessage: String?,
        hasData: Boolean,
        isNetworkError: Boolean = false,
    ): LessonTabUiState =
        updateSegment(state, tabIndex) {
            // Both conditions are needed. requestError passes hasData = true, but on a page with
            // no items it still falls through to the wipe branch and shows Error.
            if (hasData && it.items.isNotEmpty()) {
                it.copy(
                    isRefreshing = false,
                    isLoadingMore = false,
                    loadStatus = CommonLoadState.Content,
                    lastErrorMessage = errorMessage,
                )
            } else {
                // The page is reset and paging stops: cursor is null and hasMore is false, so
                // load-more cannot continue from a stale cursor.
                it.copy(
                    loadStatus = if (isNetworkError) CommonLoadState.NetworkError else CommonLoadState.Error,
                    items = emptyList(),
                    cursor = null,
                    hasMore = false,
                    isRefreshing = false,
                    isLoadingMore = false,
                    lastErrorMessage = errorMessage,
                )
            }
        }

    /**
     * Applies the latest UGC status snapshot to the my-course pages: generation progress, failure
     * and success of each lesson by lessonId, and the red-dot count. contentGeneration is bumped
     * on every snapshot, even when nothing changed.
     */
    fun applyUgcStatus(state: LessonTabUiState, snapshot: LessonUgcStatusSnapshot): LessonTabUiState {
        // Statuses without a usable lessonId are ignored. If two statuses share a lessonId, toMap
        // keeps the last one.
        val snapshotItems = snapshot.items.mapNotNull { item ->
            item.lessonId.takeIf { !it.isNullOrBlank() }?.let { it to item }
        }.toMap()
        return state.copy(
            nativePageStates = state.nativePageStates.mapValues { (tabIndex, segmentState) ->
                if (state.subjectTabs[tabIndex].toLessonSegment() != LessonSegment.MY_COURSE) {
                    // Only my-course pages are touched; other tab states are returned as the same
                    // instance.
                    return@mapValues segmentState
                }
                val oldItems = segmentState.items
                val changedItems = oldItems.map { item ->
                    if (item !is LessonItem.CourseItem) return@map item

                    // A course item with no status entry loses a locally shown new tag when it is
                    // a my-course item and has no remote new-tag state; otherwise it is kept as
                    // is.
                    val status = snapshotItems[item.lessonId] ?: run {
                        return@map if (
                            !item.hasRemoteNewTagState &&
                            item.segment == LessonSegment.MY_COURSE &&
                            item.showNewTag
                        ) {
                            item.copy(showNewTag = false)
                        } else {
                            item
                        }
                    }
                    // Progress is clamped to 0..100: 130 becomes 100 and -5 becomes 0. A null
                    // progress stays null.
                    val statusProgress = status.progressPercent?.coerceIn(0, 100)

                    when (status.statusType) {
                        // GENERATING updates only items that are already generating or whose
                        // generation failed; any other lesson status is left alone.
                        LessonUgcStatusType.GENERATING -> when (item.myLessonStatus) {
                            LessonMyLessonStatus.GENERATING -> {
                                // A GENERATING status without progress leaves a generating item
                                // unchanged.
                                val nextProgress = statusProgress ?: return@map item
                                val currentProgress = item.generationProgress?.coerceIn(0, 100) ?: 0
                                // Progress never goes back. If the current progress is 60 and the
                                // new one is 40, the item is kept; an equal 60 still applies,
                                // which refreshes the text fields.
                                if (currentProgress > nextProgress) {
                                    item
                                } else {
                                    // Null or blank status fields keep the item's current values.
                                    item.copy(
                                        lessonId = status.lessonId?.takeIf(String::isNotBlank) ?: item.lessonId,
                                        title = status.title?.takeIf(String::isNotBlank) ?: item.title,
                                        subtitle = status.subtitle?.takeIf(String::isNotBlank) ?: item.subtitle,
                                        coverUrl = status.coverUrl?.takeIf(String::isNotBlank) ?: item.coverUrl,
                                        myLessonStatus = LessonMyLessonStatus.GENERATING,
                                        generationProgress = nextProgress,
                                        generatingWords = status.generatingWords?.takeIf(String::isNotBlank)
                                            ?: item.generatingWords,
                                    )
                                }
                            }

                            // A failed item that starts generating again is reset. Title and
                            // subtitle become "" instead of keeping the old values, cover and
                            // words become null when blank, badges and timestamps are cleared, and
                            // missing progress starts at 0.
                            LessonMyLessonStatus.GENERATION_FAILED -> item.copy(
                                lessonId = status.lessonId?.takeIf(String::isNotBlank) ?: item.lessonId,
                                title = status.title?.takeIf(String::isNotBlank) ?: "",
                                subtitle = status.subtitle?.takeIf(String::isNotBlank) ?: "",
                                coverUrl = status.coverUrl?.takeIf(String::isNotBlank),
                                showCompletedBadge = false,
                                showNewTag = false,
                                progressText = null,
                                updatedAtMs = null,
                                myLessonStatus = LessonMyLessonStatus.GENERATING,
                                generationProgress = statusProgress ?: 0,
                                generatingWords = status.generatingWords?.takeIf(String::isNotBlank),
                            )

                            else -> item
                        }

                        // FAILED changes only items that are generating. It keeps the old progress
                        // when the status has none and drops the generating words.
                        LessonUgcStatusType.FAILED -> if (item.myLessonStatus == LessonMyLessonStatus.GENERATING) {
                            item.copy(
                                lessonId = status.lessonId?.takeIf(String::isNotBlank) ?: item.lessonId,
                                myLessonStatus = LessonMyLessonStatus.GENERATION_FAILED,
                                generationProgress = statusProgress ?: item.generationProgress,
                                generatingWords = null,
                            )
                        } else {
                            item
                        }

                        // A finished generation moves the item to NOT_STARTED with the new tag
                        // shown and the progress fields cleared; items in any other state are
                        // unchanged.
                        LessonUgcStatusType.SUCCEEDED_UNLEARNED -> if (item.myLessonStatus == LessonMyLessonStatus.GENERATING) {
                            item.copy(
                                lessonId = status.lessonId?.takeIf(String::isNotBlank) ?: item.lessonId,
                                title = status.title?.takeIf(String::isNotBlank) ?: item.title,
                                subtitle = status.subtitle?.takeIf(String::isNotBlank) ?: item.subtitle,
                                coverUrl = status.coverUrl?.takeIf(String::isNotBlank) ?: item.coverUrl,
                                showNewTag = true,
                                myLessonStatus = LessonMyLessonStatus.NOT_STARTED,
                                generationProgress = null,
                                generatingWords = null,
                            )
                        } else {
                            item
                        }
                    }
                }
                // Returning the old list instance lets reference checks treat the page as
                // unchanged.
                if (changedItems == oldItems) segmentState else segmentState.copy(items = changedItems)
            },
            contentGeneration = state.contentGeneration + 1,
            myCourseRedDotCount = snapshot.pendingCount,
        )
    }
}
