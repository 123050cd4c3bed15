package com.pribelor.business.lesson.ugc.status

import com.pribelor.business.lesson.tab.model.LessonItem
import com.pribelor.business.lesson.tab.model.LessonMyLessonStatus
import com.ss.android.service.account.AccountServiceProxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * The state of the user's own (UGC) lessons: which are generating, finished but not yet studied,
 * or failed. It polls the server while a lesson is generating, and the lesson tab and its red dot
 * read the result. An account change starts a new generation and drops the old user's state.
 */
internal object LessonUgcStatusManager {
    const val POLL_INTERVAL_MS = 5_000L
    private const val TAG = "LessonUgcStatusManager"

    val stateFlow = MutableStateFlow(LessonUgcStatusState())
    val statusFlow: StateFlow<LessonUgcStatusState> = stateFlow.asStateFlow()

    private val updates = MutableSharedFlow<LessonUgcStatusSnapshot>(extraBufferCapacity = 1)

    /** Each snapshot a query brings, for the lesson tab to merge into its list. */
    val statusUpdates: SharedFlow<LessonUgcStatusSnapshot> = updates.asSharedFlow()

    @Volatile
    var coldStartHandled = false

    val createSuccessPending = AtomicBoolean(false)
    val generationCounter = AtomicInteger(0)

    @Volatile
    var pollingJob: Job? = null

    @Volatile
    private var started = false
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val watchedLessonIds: MutableSet<String> = ConcurrentHashMap.newKeySet()
    private val myCourseItems = ConcurrentHashMap<String, LessonUgcMyCourseStatusItem>()

    private fun currentUserKey(): String = AccountServiceProxy.userInfo?.userId?.toString().orEmpty()

    fun start() {
        started = true
    }

    fun refresh(reason: String) {
        reportEvent(reason)
    }

    /**
     * Starts a polling run for [reason] unless one is running; a running one picks up a pending
     * create success itself.
     */
    fun reportEvent(reason: String) {
        if (reason == "create_success") {
            createSuccessPending.set(true)
        }
        synchronized(this) {
            if (pollingJob?.isActive == true) return
            val generation = generationCounter.get()
            val userKey = currentUserKey()
            stateFlow.update { it.copy(isPolling = true) }
            pollingJob = scope.launch { startPollingJob(reason, generation, userKey, this@LessonUgcStatusManager) }
        }
    }

    /**
     * Queries the status once. Returns whether polling should go on: only while a lesson is
     * generating, and never for a result of an older generation or another user.
     */
    suspend fun queryOnce(generation: Int, eventType: String, requestUserKey: String): Boolean {
        val result = runCatching { LessonUgcStatusRemoteDataSource.queryStatus() }
        if (generation != generationCounter.get() || requestUserKey != currentUserKey()) {
            return false
        }
        val snapshot = result.getOrElse { error ->
            Logger.w(TAG, "query failed reason=$eventType error=${error.message}")
            stateFlow.update {
                it.copy(hasLoaded = true, lastFailType = "query_failed", lastErrorMessage = error.message)
            }
            LessonUgcStatusTracker.trackStatusQuery(eventType, false, stateFlow.value.snapshot, "query_failed", error.message)
            return false
        }
        updateSnapshot(snapshot)
        LessonUgcStatusTracker.trackStatusQuery(eventType, true, snapshot, null, null)
        return snapshot.hasGenerating
    }

    suspend fun updateSnapshot(snapshot: LessonUgcStatusSnapshot) {
        stateFlow.update { it.copy(snapshot = snapshot, hasLoaded = true, lastFailType = null, lastErrorMessage = null) }
        updates.emit(snapshot)
    }

    /** An opened lesson that may still change its state is queried again. */
    fun watchLesson(lessonId: String) {
        if (watchedLessonIds.add(lessonId.trim())) {
            reportEvent("watch_lesson")
        }
    }

    /** Stops the running poll, if any; the next reportEvent starts a new one. */
    fun cancelPolling() = synchronized(this) {
        pollingJob?.cancel()
        pollingJob = null
    }

    fun onAccountChanged() {
        generationCounter.incrementAndGet()
        cancelPolling()
        createSuccessPending.set(false)
        watchedLessonIds.clear()
        myCourseItems.clear()
        stateFlow.value = LessonUgcStatusState()
        if (started) {
            reportEvent("account_changed")
        }
    }

    /** Asks the server to generate a failed lesson again, then queries the status anew. */
    suspend fun retryGeneration(lessonId: String, requestId: String? = null): LessonUgcRetryResult {
        val clientEventId = UUID.randomUUID().toString()
        val result = runCatching { LessonUgcRegenerateRemoteDataSource.regenerate(lessonId, clientEventId) }
        val failType = result.exceptionOrNull()?.let { error ->
            if (error is LessonUgcRegenerateException) "server_error" else "request_failed"
        }
        LessonUgcStatusTracker.trackRegenerate(
            "retry", lessonId, requestId, clientEventId, result.isSuccess, failType, result.exceptionOrNull()?.message,
        )
        if (result.isSuccess) {
            reportEvent("retry_generation")
        }
        return LessonUgcRetryResult(accepted = result.isSuccess, failType = failType, errorMessage = result.exceptionOrNull()?.message)
    }

    /** The course with the status the last query gave for it, if it is one of the user's lessons. */
    fun applyCachedStatus(item: LessonItem.CourseItem): LessonItem {
        val status = stateFlow.value.snapshot.items.lastOrNull { it.lessonId == item.lessonId.trim() } ?: return item
        return when (status.statusType) {
            LessonUgcStatusType.GENERATING -> item.copy(
                myLessonStatus = LessonMyLessonStatus.GENERATING,
                generationProgress = status.progressPercent ?: item.generationProgress,
                generatingWords = status.generatingWords ?: item.generatingWords,
            )
            LessonUgcStatusType.FAILED -> item.copy(myLessonStatus = LessonMyLessonStatus.GENERATION_FAILED)
            LessonUgcStatusType.SUCCEEDED_UNLEARNED -> when (item.myLessonStatus) {
                LessonMyLessonStatus.GENERATING, LessonMyLessonStatus.GENERATION_FAILED ->
                    item.copy(myLessonStatus = LessonMyLessonStatus.NOT_STARTED)
                else -> item
            }
        }
    }

    /** The my-course items the tab shows; one still generating keeps the status polled. */
    fun syncMyCourseItems(items: List<LessonUgcMyCourseStatusItem>) {
        myCourseItems.clear()
        items.forEach { myCourseItems[it.lessonId] = it }
        if (items.any { it.listStatus == LessonUgcMyCourseListStatus.GENERATING }) {
            reportEvent("sync_my_course")
        }
    }
}
