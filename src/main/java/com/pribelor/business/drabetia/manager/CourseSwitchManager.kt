/*
 * Holds the current course selection for the whole process and tracks the creation progress of one
 * bound local ID. courseIdData, courseTypeData and bindState start from DrabeTiaSP and are
 * reloaded from it whenever the login state listener fires. bindLocalId attaches a local ID to the
 * current course through setupObservation, which cancels any earlier collector and launches a
 * main-thread collector on that ID's creation StateFlow, folding each state into bindState via
 * mapStatus. The initial status that setupObservation returns lets bindState be filled before the
 * collector first runs.
 */
package com.pribelor.business.drabetia.manager

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.pribelor.business.drabetia.debug.DrabeTiaLog
import com.ss.android.service.account.AccountServiceProxy
import coursecreate.CourseCreateState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

object CourseSwitchManager {
    private const val TAG = "CourseSwitchManager"

    /**
     * The single active collector; setupObservation and the login listener cancel it before
     * starting over.
     */
    private var observeJob: Job? = null

    /**
     * Set only when a collector is launched and cleared on login change; a null or unknown localID
     * leaves it unchanged.
     */
    @Volatile internal var observeStarted: Boolean = false

    /** True once a creation's state is observed; until then the state is synced from prefs. */
    val initialized: Boolean get() = observeStarted

    /** Set once the user has seen the page. */
    @Volatile var userInteracted: Boolean = false

    // LiveData to hold the latest courseID
    val courseIdData: MutableLiveData<String?> = MutableLiveData(
        DrabeTiaSP.initialCourseID.ifEmpty { null }
    )
    val courseIdAlias: LiveData<String?> = courseIdData

    // LiveData to hold the latest course type
    val courseTypeData: MutableLiveData<Int?> = MutableLiveData(
        DrabeTiaSP.initialCourseTypeInt
    )
    val courseTypeAlias: LiveData<Int?> = courseTypeData

    /**
     * Seeded from the same stored values as the LiveData; localID, taskID, createStatus and
     * errorType start at CourseSwitchState's defaults.
     */
    val bindState: MutableStateFlow<CourseSwitchState> = MutableStateFlow(
        CourseSwitchState(
            courseID = DrabeTiaSP.initialCourseID.ifEmpty { null },
            courseTypeInt = DrabeTiaSP.initialCourseTypeInt
        )
    )

    /**
     * On account change, stops observation and reloads course ID and type from DrabeTiaSP so the
     * previous account's in-memory state is dropped; an empty stored ID becomes null. Assigning
     * LiveData.value requires the main thread.
     */
    private val loginStateListener: (Boolean) -> Unit = {
        DrabeTiaLog.debug(TAG, "loginStateChangeListener: account changed, reset in-memory state")
        observeStarted = false
        observeJob?.cancel()
        observeJob = null
        val latestCourseID = DrabeTiaSP.initialCourseID.ifEmpty { null }
        val latestCourseTypeInt = DrabeTiaSP.initialCourseTypeInt
        bindState.value = CourseSwitchState(
            courseID = latestCourseID,
            courseTypeInt = latestCourseTypeInt
        )
        courseIdData.value = latestCourseID
        courseTypeData.value = latestCourseTypeInt

        DrabeTiaLog.debug(
            TAG,
            "resetForAccountChange: latestCourseID=${latestCourseID}, latestCourseTypeInt=${latestCourseTypeInt}"
        )
    }

    init {
        // Runs on first access of this object, so the listener is active from then on.
        AccountServiceProxy.registerLoginStateChangeListener(loginStateListener, true)
    }

    /**
     * 设置 StateFlow 观察
     * @param localID 本地课程ID
     * @return 返回当前状态和错误类型，用于回填
     */
    internal fun setupObservation(localID: String?): Pair<String?, String?> {
        // Cancelled even when localID is null or has no manager, so at most one StateFlow is
        // collected at a time.
        observeJob?.cancel()
        
        var newCreateStatus: String? = null
        var newErrorType: String? = null

        if (localID != null) {
            // 获取当前的 stateFlow 并记录初始值
            val currentManager = CourseCreateManager.managers[localID]
            val currentStateFlow = currentManager?.stateFlow
            
            if (currentStateFlow != null) {
                val initialState = currentStateFlow.value
                newCreateStatus = mapStatus(initialState)
                // E.g. a RequestFailed state yields ("error", "createError") for back-filling.
                newErrorType = when(initialState) {
                    is CourseCreateState.Failed.ImageUploadFailed -> "uploadError"
                    is CourseCreateState.Failed.RequestFailed -> "createError"
                    else -> null
                }
                DrabeTiaLog.debug(TAG, "setupObservation init state: localID=$localID, state=${initialState.name}, mappedStatus=$newCreateStatus, mappedError=$newErrorType")

                // 启动协程收集 StateFlow 的变化
                observeStarted = true
                // StateFlow.collect delivers the current value first and never completes, so this
                // job runs until cancelled.
                observeJob = CoroutineScope(Dispatchers.Main).launch {
                    currentStateFlow.collect { state ->
                        DrabeTiaLog.debug(TAG, "setupObservation collected state: localID=$localID, rawState=${state.name}")
                        
                        // Drops states once bindState points at a different localID than the one
                        // this collector was started for.
                        if (bindState.value.localID != localID) {
                            DrabeTiaLog.warn(TAG, "setupObservation collected state but localID changed. Current=${bindState.value.localID}, Ignore state for localID=$localID")
                            return@collect
                        }

                        val mappedStatus = mapStatus(state)
                        var taskID: String? = null
                        var courseID: String? = null
                        var errorType: String? = null

                        // Only CourseCreated carries IDs; any non-failure state leaves errorType
                        // null, clearing an earlier error.
                        when (state) {
                            is CourseCreateState.CourseCreated -> {
                                taskID = state.createTaskId
                                courseID = state.remoteCourseId
                            }

                            is CourseCreateState.Failed.ImageUploadFailed -> {
                                errorType = "uploadError"
                            }

                            is CourseCreateState.Failed.RequestFailed -> {
                                errorType = "createError"
                            }
                            
                            else -> {}
                        }
                        
                        DrabeTiaLog.debug(TAG, "setupObservation update status: mappedStatus=$mappedStatus, taskID=$taskID, courseID=$courseID, errorType=$errorType")

                        if (courseID != null) {
                            DrabeTiaSP.initialCourseID = courseID
                        }

                        // taskID and courseID keep their previous values when this state has none,
                        // while createStatus and errorType are replaced on every emission.
                        bindState.update {
                            it.copy(
                                createStatus = mappedStatus,
                                taskID = taskID ?: it.taskID,
                                courseID = courseID ?: it.courseID,
                                errorType = errorType
                            ).also { next ->
                                DrabeTiaLog.debug(TAG, "updateUploadStatus result: $next")
                            }
                        }
                    }
                }
            } else {
                DrabeTiaLog.warn(TAG, "setupObservation: failed to get stateFlow for localID=$localID")
            }
        }
        return Pair(newCreateStatus, newErrorType)
    }

    fun bindLocalId(courseID: String?, localID: String?) {
        DrabeTiaLog.debug(TAG, "bindLocalId start: try bind courseID=$courseID, localID=$localID. Current courseID=${bindState.value.courseID}")
        // Binding applies only to the course currently held; null matches null, so a null courseID
        // binds only while no course is set.
        if (bindState.value.courseID != courseID) {
            DrabeTiaLog.warn(TAG, "bindLocalId ignored: courseID mismatch")
            return
        }
        
        // Skip rebinding while the same localID is still being observed
        if (bindState.value.localID == localID && observeJob?.isActive == true) {
            DrabeTiaLog.debug(TAG, "bindLocalId ignored: same localID and observeJob is active")
            return
        }

        // Reached with a new localID, or the same one whose collector is no longer active.
        val (newCreateStatus, newErrorType) = setupObservation(localID)
        DrabeTiaLog.debug(TAG, "bindLocalId success: new localID=$localID, newCreateStatus=$newCreateStatus, newErrorType=$newErrorType")

        // Writes the initial status right away; when called on the main thread, the collector
        // launched on Dispatchers.Main runs only after this, so its localID check sees the new ID.
        bindState.update {
            it.copy(
                localID = localID,
                createStatus = newCreateStatus,
                errorType = newErrorType
            )
        }
    }

    /**
     * The when must stay exhaustive over CourseCreateState, and every Failed subtype maps to
     * "error".
     */
    private fun mapStatus(state: CourseCreateState): String {
        return when (state) {
            is CourseCreateState.SourceSnapshot, is CourseCreateState.InProgress -> "ongoing"
            is CourseCreateState.CourseCreated -> "success"
            is CourseCreateState.Failed -> "error"
        }
    }
}
