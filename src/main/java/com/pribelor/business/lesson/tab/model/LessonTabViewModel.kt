/*
 * Drives a lesson tab screen whose subject tabs map to the For You and My Course segments. It
 * loads pages per tab through listDataSource and applies every state change through the reducer
 * and updateState. A late result is dropped if the view model was cleared (requestGeneration) or
 * the tab was requested again (requestVersions). UI actions, login changes, UGC status updates,
 * lesson player returns and pending open requests all feed the same state. My Course status items
 * from loaded pages are kept per tab and pushed to LessonUgcStatusManager. A locate request waits
 * in pendingLocate until the target tab's page has settled.
 */
package com.pribelor.business.lesson.tab.model

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.melsatro.ailesson.api.v1.AiLessonUgc
import com.pribelor.business.lesson.config.LessonSubjectTabResolver
import com.pribelor.business.lesson.player.LessonPlayerBuildResult
import com.pribelor.business.lesson.player.LessonPlayerListenerHolder
import com.pribelor.business.lesson.player.LessonPlayerOpenContext
import com.pribelor.business.lesson.player.LessonPlayerRouter
import com.pribelor.business.lesson.player.LessonPlayerUrlBuilder
import com.pribelor.business.lesson.tab.LessonTabOpenRequest
import com.pribelor.business.lesson.tab.LessonTabStrings
import com.pribelor.business.lesson.tab.LessonTabState
import com.pribelor.business.lesson.ugc.LessonUgcCreatePendingResult
import com.pribelor.business.lesson.ugc.LessonUgcEventBus
import com.pribelor.business.lesson.ugc.status.LessonUgcMyCourseListStatus
import com.pribelor.business.lesson.ugc.status.LessonUgcMyCourseStatusItem
import com.pribelor.business.lesson.ugc.status.LessonUgcStatusManager
import com.pribelor.business.lesson.ugc.status.LessonUgcStatusRuntimeObserver
import com.welsato.common.track.CommonEventTracker
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.service.account.AccountServiceProxy
import com.ss.commonbusiness.context.load.CommonLoadState
import com.ss.commonbusiness.context.mvi.BaseMVIViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lessontab.LessonCreateEvent
import lessontab.LessonTabAction
import lessontab.LessonTabEvent
import lessontab.LessonTabRefreshEvent
import app.lesson.track.LessonTrackingHelper
import app.dispatch.ViewAction
import router.SchemeRouter
import flutter.service.FlutterServiceDelegate
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger

/**
 * Both dependencies are constructor parameters with defaults, so a caller can substitute the list
 * source and the tab list. All other state below belongs to one instance, apart from the shared
 * singletons it calls.
 */
class LessonTabViewModel(
    private val listDataSource: LessonTabDataSource = LessonRemoteListDataSource,
    private val subjectTabs: List<AiLessonUgc.AILessonSubjectTab> = LessonSubjectTabResolver.resolve(),
) : BaseMVIViewModel<LessonTabUiState>() {

    override fun createInitialState(): LessonTabUiState {
        val sceneKeys = subjectTabs
        // The pending open request is only read with get() here, not cleared, so
        // consumeLessonTabOpenRequest can still process it later.
        val requestedTab = LessonTabStrings.pendingEntry.get()
        return LessonTabUiState().copy(
            selectedTabIndex = indexOfSceneKey(0, requestedTab?.targetTab, sceneKeys),
            subjectTabs = sceneKeys,
        )
    }

    /**
     * Tab switching, loading, content, error and removal transitions are delegated to this
     * reducer, and each one is applied through updateState.
     */
    internal val stateReducer = LessonTabStateReducer
    private val deleteDataSource: LessonMyCourseDeleteRemoteDataSource = LessonMyCourseDeleteRemoteDataSource
    /**
     * Holds the trimmed ids of lessons with a delete in flight. add() returns false for an id
     * already present, which blocks a second delete until the coroutine removes the id, whether
     * the delete succeeded or failed.
     */
    private val deletingCourseIds = mutableSetOf<String>()
    /**
     * Holds "lessonId:createdAtMs" of the last handled create result, for example "abc:42". The
     * same key delivered again is ignored.
     */
    private var lastUgcCreateResultKey: String? = null
    /**
     * Holds My Course status items per tab index. Appended pages are merged in and a refresh
     * replaces them. The union over all tabs is what gets published to the status manager.
     */
    private val ugcStatusItemsByTab = mutableMapOf<Int, List<LessonUgcMyCourseStatusItem>>()

    /**
     * A per-tab counter, bumped by each page request and by a UGC create insertion. A launched
     * request keeps the value it took and applies its result only if the counter still matches.
     * Example: request A takes 1, a refresh B takes 2, and A's late result is dropped.
     */
    private val requestVersions = mutableMapOf<Int, Int>()
    /**
     * Holds the tab index and open request still waiting for that tab's page to load. It is
     * cleared by a tab switch, a new open request or a UGC insertion.
     */
    private var pendingLocate: Pair<Int, LessonTabOpenRequest>? = null
    /**
     * Incremented only in onCleared. Coroutines capture it at launch and discard their work if it
     * has changed.
     */
    private val requestGeneration = AtomicInteger(0)

    /**
     * Starts as "click_tab" and is replaced by an open request's bizType. It travels with every
     * LessonCreateEvent.
     */
    var trackSource = "click_tab"
        private set

    private var mountDispatched = false

    /**
     * Reloads the currently selected tab without appending on any login state change. The boolean
     * it receives is ignored.
     */
    private val loginStateChangeListener: (Boolean) -> Unit = { _ ->
        requestPage(innerUIState.value.selectedTabIndex, false)
    }

    init {
        // This exact lambda instance is passed again with false in onCleared, so the reference
        // must stay the same.
        AccountServiceProxy.registerLoginStateChangeListener(loginStateChangeListener, true)
        // Both observers run in viewModelScope and stop when that scope is cancelled.
        observeUgcStatus()
        observeUgcCreateResult()
    }

    /**
     * Runs once per view model: selects the requested tab, registers the UGC status observers,
     * starts the status manager on cold start and reports the tab show event.
     */
    fun onLessonTabMounted() {
        // The guard is per instance, so later calls on the same view model do nothing at all,
        // including tracking.
        if (mountDispatched) return
        mountDispatched = true

        val targetTab = LessonTabStrings.pendingEntry.get()?.targetTab
        // The target index is computed inside the update lambda from the latest state, not from a
        // snapshot taken earlier.
        updateState { state ->
            val targetIndex = indexOfSceneKey(state.selectedTabIndex, targetTab, state.subjectTabs)
            stateReducer.switchTab(state, targetIndex)
        }
        // loginStateFlag lives on a shared object. compareAndSet therefore lets the runtime
        // observer's listeners be registered by only the first instance that mounts.
        if (LessonUgcStatusRuntimeObserver.loginStateFlag.compareAndSet(false, true)) {
            AccountServiceProxy.registerLoginStateChangeListener(LessonUgcStatusRuntimeObserver.loginStateChangeListener, true)
            AccountServiceProxy.registerOidChangeListener(LessonUgcStatusRuntimeObserver.odinChangeListener, true)
        }
        // coldStartHandled is stored on the manager, so the start plus the "cold_start" refresh
        // happens for the first mounting instance, not for every one.
        if (!LessonUgcStatusManager.coldStartHandled) {
            LessonUgcStatusManager.coldStartHandled = true
            LessonUgcStatusManager.start()
            LessonUgcStatusManager.refresh("cold_start")
        }
        // Locking on the helper object makes the check and the set of tabShowReported one step, so
        // tab_show is logged once even if two instances mount concurrently.
        synchronized(LessonTrackingHelper) {
            if (!LessonTrackingHelper.tabShowReported) {
                LessonTrackingHelper.tabShowReported = true
                CommonEventTracker.logCustomEvent(eventName = "tab_show", extra = LessonTrackingHelper.buildTabParams())
            }
        }
    }

    private fun observeUgcStatus() {
        viewModelScope.launch {
            // Each status update is folded into the current state by the reducer for as long as
            // the scope is alive.
            LessonUgcStatusManager.statusUpdates.collect { update ->
                updateState { stateReducer.applyUgcStatus(it, update) }
            }
        }
    }

    private fun observeUgcCreateResult() {
        viewModelScope.launch {
            observeUgcCreateResultCoroutine()
        }
    }

    /**
     * Actions that are not LessonTabAction, and subtypes not listed below, are ignored.
     */
    override fun handleAction(action: ViewAction) {
        (action as? LessonTabAction)?.let { lessonAction ->
            when (lessonAction) {
                is LessonTabAction.Switch -> selectTab(lessonAction.index)
                is LessonTabAction.Load -> {
                    // Load fetches only a tab with no page state yet. A tab already present is
                    // reloaded only through Refresh or Retry.
                    if (!innerUIState.value.nativePageStates.containsKey(lessonAction.index)) {
                        loadTabIfIdle(lessonAction.index)
                    }
                }
                is LessonTabAction.Retry -> {
                    val state = innerUIState.value
                    val index = lessonAction.index
                    val tab = state.subjectTabs.getOrNull(index)?.toLessonSegment()
                    // The retry click is tracked only for My Course in an Error or NetworkError
                    // state, but the reload below runs for any tab.
                    if (tab == LessonSegment.MY_COURSE) {
                        val currentState = state.pageStateAt(index).loadStatus
                        if (currentState == CommonLoadState.Error || currentState == CommonLoadState.NetworkError) {
                            CommonEventTracker.logClickButton(
                                action = "retry",
                                reason = "connection_unstale"
                            )
                        }
                    }
                    loadTabIfIdle(index)
                }
                is LessonTabAction.Refresh -> loadTabIfIdle(lessonAction.index)
                is LessonTabAction.OpenItem -> {
                    val item = lessonAction.item
                    // A blank or whitespace jumpUrl counts as absent. Example: "  " trims to "",
                    // becomes null, and the item falls through to the native player path.
                    val containerUrl = item.jumpUrl?.trim()?.takeIf { it.isNotEmpty() }
                    // There are three outcomes. A container URL opens through Flutter. A For You
                    // item, or a My Course item that is not started, learning or completed, opens
                    // the native player. A generating or failed item does nothing, and opened
                    // stays false.
                    val opened = if (containerUrl != null) {
                        FlutterServiceDelegate.open(containerUrl)
                        true
                    } else if (item.segment == LessonSegment.FOR_YOU ||
                        when (item.myLessonStatus) {
                            LessonMyLessonStatus.NOT_STARTED,
                            LessonMyLessonStatus.LEARNING,
                            LessonMyLessonStatus.COMPLETED -> true
                            LessonMyLessonStatus.GENERATING,
                            LessonMyLessonStatus.GENERATION_FAILED -> false
                        }
                    ) {
                        // A Failure from the URL builder leaves opened false, so the lesson is not
                        // watched afterwards.
                        when (val urlResult = LessonPlayerUrlBuilder.buildPlayerUrl(item.lessonId, item.rawCourseStyle)) {
                            is LessonPlayerBuildResult.Failure -> false
                            is LessonPlayerBuildResult.Success -> {
                                // The lesson type is "lessonapp_lesson" for For You items and for
                                // non-UGC items, and "ugc_lesson" only for UGC items outside For
                                // You. A new random UUID gives each open its own session id.
                                val contextResult = LessonPlayerOpenContext(
                                    urlResult.lessonId,
                                    item.title,
                                    item.subtitle,
                                    if (item.segment == LessonSegment.FOR_YOU || item.lessonType != LessonCourseType.UGC) {
                                        "lessonapp_lesson"
                                    } else {
                                        "ugc_lesson"
                                    },
                                    item.segment.name,
                                    null,
                                    UUID.randomUUID().toString(),
                                    item.learningProgress,
                                )
                                // The route is built with the application context, and all extras
                                // are put on its intent before open().
                                val route = SchemeRouter
                                    .buildRoute(BaseApplication.getAppContext(), "lessonapp://ai_lesson_page")
                                route.intent.putExtra("intent_key_show_toolbar", false)
                                route.intent.putExtra("intent_key_show_title", false)
                                route.intent.putExtra("from_page", "lesson_tab")
                                route.intent.putExtra("from_source", "lesson_tab")
                                route.intent.putExtra("lesson_id", urlResult.lessonId)
                                route.intent.putExtra("style", urlResult.style)
                                route.intent.putExtra("source_segment", item.segment.name)
                                route.intent.putExtra("lesson_title", contextResult.lessonTitle)
                                route.intent.putExtra("lesson_subject", contextResult.lessonSubject)
                                route.intent.putExtra("lesson_type", contextResult.lessonType)
                                route.intent.putExtra("from_page", contextResult.fromPage)
                                route.intent.putExtra("lesson_session_id", contextResult.sessionId)
                                // A missing learning progress is sent as -1.
                                route.intent.putExtra(
                                    "lesson_learn_progress",
                                    contextResult.lessonLearnProgress ?: -1,
                                )
                                route.open()
                                true
                            }
                        }
                    } else {
                        false
                    }
                    // Opened UGC or freshly generated lessons are watched for status changes.
                    if (opened && item.lessonId.isNotBlank() &&
                        (item.lessonType == LessonCourseType.UGC || item.showNewTag)
                    ) {
                        LessonUgcStatusManager.watchLesson(item.lessonId)
                    }
                }
                is LessonTabAction.LoadMore -> loadMoreTab(lessonAction.index)
                is LessonTabAction.RetryGeneration -> retryGeneration(lessonAction.item)
                is LessonTabAction.DeleteItem -> {
                    val sourceTabIndex = lessonAction.index
                    val item = lessonAction.item
                    // Deletion is allowed only from a My Course tab and only for items flagged
                    // isMyCourseLesson. The id is trimmed before it is used as the in-flight key.
                    if (innerUIState.value.subjectTabs.getOrNull(sourceTabIndex)?.toLessonSegment() == LessonSegment.MY_COURSE &&
                        item.isMyCourseLesson
                    ) {
                        val lessonId = item.lessonId.trim()
                        if (deletingCourseIds.add(lessonId)) {
                            // This local shadows the field. It is the generation at the time of
                            // the action, which lets the delete coroutine notice that the view
                            // model was cleared in the meantime.
                            val requestGeneration = requestGeneration.get()
                            deleteMyCourseItem(
                                lessonId = lessonId,
                                requestGeneration = requestGeneration,
                                sourceTabIndex = sourceTabIndex,
                                item = item,
                            )
                        }
                    }
                }
                is LessonTabAction.CreateLesson -> {
                    val state = innerUIState.value
                    // This is true only when the action came from the empty view while My Course
                    // is selected and its page is Empty.
                    val isEmptyMyCourse = lessonAction.fromEmptyView &&
                        state.selectedSegment() == LessonSegment.MY_COURSE &&
                        state.currentPageState().loadStatus == CommonLoadState.Empty
                    // A selected tab without a segment is treated as For You, both for tracking
                    // and for the create source.
                    val trackSegment = state.selectedSegment() ?: LessonSegment.FOR_YOU
                    if (trackSegment == LessonSegment.MY_COURSE && isEmptyMyCourse) {
                        CommonEventTracker.logClickButton(action = "no_lesson_create", reason = "no_lesson")
                    } else {
                        CommonEventTracker.logClickButton(action = "lesson_create")
                    }
                    val createSegment = state.selectedSegment() ?: LessonSegment.FOR_YOU
                    // Example: on For You the source is "for_you". From the empty My Course view
                    // it is "no_lesson_create". Any other My Course case gives "my_lesson_create".
                    val createSource = when {
                        createSegment == LessonSegment.FOR_YOU -> "for_you"
                        isEmptyMyCourse -> "no_lesson_create"
                        else -> "my_lesson_create"
                    }
                    autoEmitEvent(LessonCreateEvent(createSource, trackSource))
                }
                is LessonTabAction.LocateConsumed -> updateState { state ->
                    state.clearLocateTarget(lessonAction.itemKey)
                }
                is LessonTabAction.UgcCreateResultConsumed -> updateState { state ->
                    if (state.pendingUgcCreateScrollToTopKey == lessonAction.resultKey) {
                        state.copy(pendingUgcCreateScrollToTopKey = null)
                    } else {
                        state
                    }
                }
                else -> Unit
            }
        }
    }

    private fun selectTab(index: Int) {
        val state = innerUIState.value
        // An out-of-range index or the tab already selected returns early, with no tracking and no
        // event.
        if (index !in state.subjectTabs.indices || state.selectedTabIndex == index) {
            return
        }
        val tab = state.subjectTabs[index]
        val segment = tab.toLessonSegment()

        // Example: a tab with sceneKey "math" logs "switch_math", and a null sceneKey logs
        // "switch_".
        CommonEventTracker.logClickButton(
            action = "switch_" + tab.sceneKey.orEmpty(),
        )

        // A pending locate targets one specific tab, so it is dropped when the user switches tabs.
        pendingLocate = null
        updateState { stateReducer.switchTab(it, index) }
        // The shared current segment becomes null for a tab that has no segment.
        LessonTabState.currentSegment = segment
        autoEmitEvent(LessonTabRefreshEvent)
    }

    fun consumeLessonPlayerReturn() {
        // getAndSet(null) takes the return payload exactly once, so a second call finds nothing
        // and returns.
        val returnPayload = LessonPlayerListenerHolder.listenerRef.getAndSet(null) ?: return
        LessonUgcStatusManager.watchLesson(returnPayload.closePayload.lessonId)
        updateState { state ->
            val payload = returnPayload.closePayload
            // Example: isCompleted gives 100. Otherwise a percent of 0.5 gives 50, 42.0 gives 42,
            // 150.0 is clamped to 100, and null or NaN leaves the progress null.
            val resolvedProgress: Int? = if (payload.isCompleted == true) {
                100
            } else {
                val percent = payload.percent
                if (percent != null && !percent.isNaN()) {
                    // Fractions up to 1.0 are scaled to a percentage.
                    (if (percent <= 1.0) percent * 100 else percent).toInt().coerceIn(0, 100)
                } else {
                    null
                }
            }

            // Every loaded tab is scanned, so the same lesson is updated wherever it appears.
            val nextStates = state.nativePageStates.mapValues { (_, segmentState) ->
                var touched = false
                val nextItems = segmentState.items.map { item ->
                    if (item !is LessonItem.CourseItem || !item.matchesTargetLessonId(payload.lessonId)) {
                        return@map item
                    }

                    // The new tag is cleared on any return, even when no progress was reported.
                    var nextItem = if (item.showNewTag) {
                        item.copy(showNewTag = false)
                    } else {
                        item
                    }
                    if (resolvedProgress != null) {
                        // Items that are generating or whose generation failed keep their status
                        // and progress untouched.
                        if (nextItem.myLessonStatus != LessonMyLessonStatus.GENERATING &&
                            nextItem.myLessonStatus != LessonMyLessonStatus.GENERATION_FAILED
                        ) {
                            // Completion is sticky. An item already COMPLETED stays COMPLETED at
                            // 100% even if the payload reports, say, 0.3.
                            val nextStatus = when {
                                payload.isCompleted == true -> LessonMyLessonStatus.COMPLETED
                                nextItem.myLessonStatus == LessonMyLessonStatus.COMPLETED -> LessonMyLessonStatus.COMPLETED
                                else -> LessonMyLessonStatus.LEARNING
                            }
                            val progress = if (nextStatus == LessonMyLessonStatus.COMPLETED) {
                                100
                            } else {
                                resolvedProgress
                            }
                            nextItem = nextItem.copy(
                                showCompletedBadge = nextStatus == LessonMyLessonStatus.COMPLETED,
                                progressText = "$progress%",
                                learningProgress = progress,
                                myLessonStatus = nextStatus,
                                generationProgress = null,
                            )
                        }
                    }
                    // Data class equality decides whether anything changed, so an item whose copy
                    // has equal values does not count as touched.
                    if (nextItem != item) {
                        touched = true
                    }
                    nextItem
                }

                // A tab with no changed items keeps its original state object.
                if (!touched) {
                    segmentState
                } else {
                    segmentState.copy(items = nextItems)
                }
            }

            state.copy(nativePageStates = nextStates)
        }
        val currentState = innerUIState.value
        // After the update, every My Course tab whose page is Empty is reloaded through
        // loadTabIfIdle.
        val shouldReloadEmptyMyCourse = currentState.nativePageStates.any { (index, segmentState) ->
            currentState.subjectTabs[index].toLessonSegment() == LessonSegment.MY_COURSE &&
                segmentState.loadStatus == CommonLoadState.Empty
        }
        if (shouldReloadEmptyMyCourse) {
            innerUIState.value.nativePageStates
                .filter { (index, segmentState) ->
                    innerUIState.value.subjectTabs[index].toLessonSegment() == LessonSegment.MY_COURSE &&
                        segmentState.loadStatus == CommonLoadState.Empty
                }
                .keys
                .forEach { index -> loadTabIfIdle(index) }
        }
    }

    fun consumeLessonTabOpenRequest() {
        // The request is cleared before it is validated, so a request naming a scene key absent
        // from the tabs is dropped for good. A request with a null targetTab passes the check.
        val request = LessonTabStrings.pendingEntry.getAndSet(null) ?: return
        val state = innerUIState.value
        if (request.targetTab != null && state.subjectTabs.none { it.sceneKey == request.targetTab }) {
            return
        }

        trackSource = request.bizType
        val targetIndex = indexOfSceneKey(state.selectedTabIndex, request.targetTab, state.subjectTabs)
        // Switching for an open request also drops any pending scroll to the top or to a lesson.
        updateState {
            stateReducer.switchTab(it, targetIndex).copy(pendingUgcCreateScrollToTopKey = null, pendingLessonScroll = null)
        }
        LessonTabState.currentSegment = innerUIState.value.selectedSegment()
        autoEmitEvent(LessonTabRefreshEvent)
        // pendingLocate is reset here and is set again only in the lesson id branch below.
        pendingLocate = null

        val redirectUrl = request.redirectUrl
        // A redirect takes priority over everything after it. It is opened only for the lessonapp
        // scheme with a non-blank host, and any other URL is silently dropped.
        if (redirectUrl != null) {
            val uri = Uri.parse(redirectUrl)
            if (uri.scheme == "lessonapp" && !uri.host.isNullOrBlank()) {
                FlutterServiceDelegate.open(redirectUrl)
            }
            return
        }

        // An openLesson request opens the player at once, using the selected segment or For You
        // when the tab has none.
        if (request.openLesson) {
            val openSegment = innerUIState.value.selectedSegment() ?: LessonSegment.FOR_YOU
            LessonPlayerRouter.openAiLessonPage(
                request.lessonId,
                request.style,
                openSegment,
                request.containerUrl,
            )
            return
        }

        // Otherwise a lesson id on a segmented tab is queued and tried at once. If that tab's page
        // is not ready yet, requestPage retries it after its next successful load.
        if (request.lessonId != null && innerUIState.value.selectedSegment() != null) {
            pendingLocate = targetIndex to request
            processPendingLocateRequest()
        }
    }

    private fun processPendingLocateRequest() {
        val (targetIndex, request) = pendingLocate ?: return
        val state = innerUIState.value
        // The request stays pending while its tab is not selected, is refreshing, or is in neither
        // Content nor Empty state.
        if (state.selectedTabIndex != targetIndex) {
            return
        }
        val currentState = state.pageStateAt(targetIndex)
        if (currentState.isRefreshing) {
            return
        }
        if (currentState.loadStatus !in setOf(CommonLoadState.Content, CommonLoadState.Empty)) {
            return
        }

        val targetItem = currentState.items
            .filterIsInstance<LessonItem.CourseItem>()
            .firstOrNull { item ->
                val lessonId = request.lessonId
                lessonId != null && item.matchesTargetLessonId(lessonId)
            }

        // Once the page has settled, the request is consumed whether or not the lesson was found,
        // so each locate is attempted at most once.
        pendingLocate = null
        if (targetItem != null) {
            updateState { state ->
                state.markLocateTarget(targetIndex, targetItem)
            }
        }
    }

    /**
     * Inserts a generating placeholder for a freshly created lesson into the My Course tab,
     * once per lesson id and creation time.
     */
    fun handleUgcCreateResult(result: LessonUgcCreatePendingResult) {
        // A result with a null or blank lesson id is ignored and does not update the dedupe key.
        val lessonId = result.payload.lessonId?.trim()?.takeIf { it.isNotEmpty() } ?: return
        val resultKey = lessonId + ":" + result.createdAtMs
        if (lastUgcCreateResultKey == resultKey) {
            return
        }
        lastUgcCreateResultKey = resultKey
        // The key is recorded before this check, so a repeated result is still ignored even when
        // there is no My Course tab to insert into.
        val myCourseIndex = innerUIState.value.myCourseTabIndex() ?: return
        pendingLocate = null
        // Invalidates any in-flight page request of the My Course tab.
        requestVersions[myCourseIndex] = (requestVersions[myCourseIndex] ?: 0) + 1
        // The placeholder has an empty title and subtitle and starts GENERATING at 0% progress.
        updateState { state ->
            val item = LessonItem.CourseItem(
                stableId = lessonId,
                lessonId = lessonId,
                title = "",
                subtitle = "",
                segment = LessonSegment.MY_COURSE,
                updatedAtMs = result.createdAtMs,
                myLessonStatus = LessonMyLessonStatus.GENERATING,
                generationProgress = 0,
            )
            // The tab index is resolved again inside the lambda, from the latest state.
            val tabIndex = state.myCourseTabIndex() ?: return@updateState state
            val switchedState = stateReducer.switchTab(state, tabIndex)
            val itemKey = item.displayId
            // An existing item with the same key is removed, so the placeholder is inserted once
            // at the top.
            val remainingItems = switchedState.pageStateAt(tabIndex).items.filter { existing ->
                !(existing is LessonItem.CourseItem && existing.displayId == itemKey)
            }
            // The existing cursor and hasMore are kept, and append is false, so the page content
            // is replaced by the placeholder followed by the remaining items.
            stateReducer.setContent(
                switchedState,
                tabIndex,
                listOf(item) + remainingItems,
                switchedState.pageStateAt(tabIndex).cursor,
                switchedState.pageStateAt(tabIndex).hasMore,
                false,
            ).copy(pendingUgcCreateScrollToTopKey = resultKey, pendingLessonScroll = null)
        }
        LessonTabState.currentSegment = LessonSegment.MY_COURSE
    }

    private fun updateState(function: (LessonTabUiState) -> LessonTabUiState) {
        // MutableStateFlow.update may call the function more than once under concurrent updates,
        // so lambdas passed here only compute a new state.
        innerUIState.update { function(it) }
    }

    private fun loadTabIfIdle(index: Int) {
        val state = innerUIState.value.pageStateAt(index)
        // A refresh is skipped while the tab is already refreshing or loading more.
        if (!state.isRefreshing && !state.isLoadingMore) {
            requestPage(tabIndex = index, append = false)
        }
    }

    private fun loadMoreTab(index: Int) {
        val state = innerUIState.value.pageStateAt(index)
        // Loading more needs hasMore, a non-null cursor, and no refresh or load-more in progress.
        if (state.hasMore && !state.isLoadingMore && !state.isRefreshing && state.cursor != null) {
            requestPage(tabIndex = index, append = true)
        }
    }

    private fun requestPage(tabIndex: Int, append: Boolean) {
        val current = innerUIState.value
        // A missing tab, or a tab without a segment, returns before any version bump or loading
        // state.
        val tab = current.subjectTabs.getOrNull(tabIndex) ?: return
        val segment = tab.toLessonSegment() ?: return
        val requestGeneration = requestGeneration.get()
        // The version is bumped and the loading state is set synchronously, before the coroutine
        // starts.
        val version = (requestVersions[tabIndex] ?: 0) + 1
        requestVersions[tabIndex] = version
        // A refresh always starts from a null cursor, and only an append continues from the stored
        // one.
        val cursor = if (append) current.pageStateAt(tabIndex).cursor else null
        updateState { stateReducer.requestLoading(it, tabIndex, append) }

        viewModelScope.launch {
            // runCatching also catches the cancellation exception. The isActive check below then
            // drops that outcome instead of showing it as an error.
            val result = runCatching {
                val scene = when (segment) {
                    LessonSegment.FOR_YOU -> LessonListScene.FOR_YOU
                    LessonSegment.MY_COURSE -> LessonListScene.MY_LESSON
                }
                listDataSource.loadPage(LessonListRequest(scene, tab.scene, cursor))
            }
            // Results of a cleared view model or a superseded request are dropped.
            if (!isActive) {
                return@launch
            }
            if (requestGeneration != this@LessonTabViewModel.requestGeneration.get()) {
                return@launch
            }
            if (requestVersions[tabIndex] != version) {
                return@launch
            }
            val page = result.getOrNull()
            if (page == null) {
                // A failed load passes its exception to the reducer as this tab's error state.
                updateState { stateReducer.requestError(it, tabIndex, result.exceptionOrNull()) }
                return@launch
            }
            // Both conversions switch to Dispatchers.Default, so the staleness checks are repeated
            // after they resume.
            val loadedStatusItems = toLoadedMyCourseStatusItems(segment, page)
            val renderedItems = toRefreshRenderedItems(segment, page)
            if (!isActive) {
                return@launch
            }
            if (requestGeneration != this@LessonTabViewModel.requestGeneration.get()) {
                return@launch
            }
            if (requestVersions[tabIndex] != version) {
                return@launch
            }
            updateState { stateReducer.setContent(it, tabIndex, renderedItems, page.pagination.nextCursor, page.pagination.hasMore, append) }
            if (innerUIState.value.subjectTabs[tabIndex].toLessonSegment() == LessonSegment.MY_COURSE) {
                // A refresh discards the tab's earlier status items, while an append places the
                // new ones before the kept ones. Because deduping keeps the last value, an item
                // from an earlier page wins. Example: "a" GENERATING on page 1 and SUCCEEDED on
                // page 2 stays GENERATING.
                val previousItems = if (append) {
                    ugcStatusItemsByTab[tabIndex] ?: emptyList()
                } else {
                    emptyList()
                }
                ugcStatusItemsByTab[tabIndex] = dedupeStatusItems(loadedStatusItems + previousItems)
                publishUgcStatus()
            }
            // Each successful load gives a waiting locate request another try.
            processPendingLocateRequest()
        }
    }

    private suspend fun toLoadedMyCourseStatusItems(
        segment: LessonSegment,
        page: LessonListPage,
    ): List<LessonUgcMyCourseStatusItem> {
        // Only My Course pages produce status items, and other segments yield an empty list.
        if (segment != LessonSegment.MY_COURSE) {
            return emptyList()
        }
        return withContext(Dispatchers.Default) {
            page.items.filterIsInstance<LessonItem.CourseItem>().mapNotNull { it.toMyCourseStatusItem() }
        }
    }

    private fun LessonItem.CourseItem.toMyCourseStatusItem(): LessonUgcMyCourseStatusItem? {
        // Items outside My Course, or with a blank lesson id, produce no status item.
        if (segment != LessonSegment.MY_COURSE) return null
        val loadedLessonId = lessonId.trim().takeIf { it.isNotEmpty() } ?: return null
        return LessonUgcMyCourseStatusItem(
            lessonId = loadedLessonId,
            listStatus = when (myLessonStatus) {
                LessonMyLessonStatus.GENERATING -> LessonUgcMyCourseListStatus.GENERATING
                LessonMyLessonStatus.GENERATION_FAILED -> LessonUgcMyCourseListStatus.FAILED
                LessonMyLessonStatus.NOT_STARTED,
                LessonMyLessonStatus.LEARNING,
                LessonMyLessonStatus.COMPLETED -> LessonUgcMyCourseListStatus.SUCCEEDED
            },
            generationProgress = generationProgress?.coerceIn(0, 100),
            isUnread = showNewTag,
        )
    }

    private suspend fun toRefreshRenderedItems(
        segment: LessonSegment,
        page: LessonListPage,
    ): List<LessonItem> {
        // For You items are rendered as loaded. My Course course items get the manager's cached
        // status applied first.
        if (segment != LessonSegment.MY_COURSE) {
            return page.items
        }
        return withContext(Dispatchers.Default) {
            page.items.map { item ->
                if (item is LessonItem.CourseItem) LessonUgcStatusManager.applyCachedStatus(item) else item
            }
        }
    }

    private fun publishUgcStatus() {
        // The union of all tabs is deduped again, because the same lesson can appear in more than
        // one My Course tab.
        LessonUgcStatusManager.syncMyCourseItems(dedupeStatusItems(ugcStatusItemsByTab.values.flatten()))
    }

    /** Keeps the last status item per trimmed, non-empty lesson id. */
    private fun dedupeStatusItems(items: List<LessonUgcMyCourseStatusItem>): List<LessonUgcMyCourseStatusItem> {
        // LinkedHashMap keeps the position where an id was first seen, while a later duplicate
        // overwrites its value. Example: " a"(x), "a"(y), "" gives one entry "a" holding y.
        val latestItems = LinkedHashMap<String, LessonUgcMyCourseStatusItem>()
        for (item in items) {
            val lessonId = item.lessonId.trim().takeIf { it.isNotEmpty() } ?: continue
            latestItems[lessonId] = item.copy(lessonId = lessonId)
        }
        return latestItems.values.toList()
    }

    public override fun onCleared() {
        // Bumping the generation makes every pending load and delete coroutine discard its result,
        // and the login listener is unregistered with the same reference.
        requestGeneration.incrementAndGet()
        AccountServiceProxy.registerLoginStateChangeListener(loginStateChangeListener, false)
    }

    private fun retryGeneration(item: LessonItem.CourseItem) {
        viewModelScope.launch {
            // The My Course tab, if present, is refreshed only after the manager's retry call
            // returns, using the trimmed lesson id.
            LessonUgcStatusManager.retryGeneration(item.lessonId.trim())
            innerUIState.value.myCourseTabIndex()?.let { requestPage(it, false) }
        }
    }

    private fun deleteMyCourseItem(
        lessonId: String,
        requestGeneration: Int,
        sourceTabIndex: Int,
        item: LessonItem.CourseItem,
    ) {
        viewModelScope.launch {
            val deleteError = deleteCourseWithRetrySilently(
                lessonId = lessonId,
                requestGeneration = requestGeneration,
            )
            // The id is released before the generation check, so the same lesson can be deleted
            // again even after a discarded result.
            deletingCourseIds.remove(lessonId)
            if (requestGeneration != this@LessonTabViewModel.requestGeneration.get()) {
                return@launch
            }
            // A final error is shown as the source tab's error state. On success, the item is
            // removed only from the tab it was deleted from.
            deleteError?.let {
                updateState { current ->
                    stateReducer.requestError(current, sourceTabIndex, it)
                }
                return@launch
            }
            updateState { current ->
                stateReducer.removeItem(current, sourceTabIndex, item)
            }
        }
    }

    /** Deletes the course, retrying once after five seconds unless the view model was cleared meanwhile. */
    private suspend fun deleteCourseWithRetrySilently(
        lessonId: String,
        requestGeneration: Int,
    ): Throwable? {
        // fold is inline, which is why the failure branch can call the suspending delay. The
        // second attempt's outcome is returned as is, and no further retries follow.
        return runCatching {
            deleteDataSource.deleteCourse(lessonId)
        }.fold(
            onSuccess = { null },
            onFailure = { firstError ->
                delay(5_000)
                if (requestGeneration != this.requestGeneration.get()) {
                    return@fold firstError
                }
                runCatching {
                    deleteDataSource.deleteCourse(lessonId)
                }.fold(
                    onSuccess = { null },
                    onFailure = { secondError -> secondError },
                )
            },
        )
    }
}
