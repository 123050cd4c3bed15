/*
 * Turns upload and retry actions from the course selection screen into an UploadResult, which is
 * sent back through each action's deferred, and mirrors the progress of one course-creation task
 * into the UI state. An upload opens the take-photo page and reads a local id from its result,
 * while a retry asks CourseCreateManager to start the task again. Whenever a local id comes back,
 * observeUploadState collects that task's state flow and maps each state to a CourseUploadState.
 * The uploadJob field holds that collection, so only the most recently observed local id drives
 * the UI.
 */
package com.pribelor.business.drabetia.viewmodel

import android.app.Activity
import androidx.lifecycle.viewModelScope
import com.pribelor.business.drabetia.debug.DrabeTiaLog
import com.pribelor.business.drabetia.manager.CourseCreateManager
import com.ss.android.common.utility.context.BaseApplication
import com.ss.commonbusiness.context.mvi.BaseMVIViewModel
import courseselection.CourseSelectionUIState
import courseselection.CourseUploadState
import courseselection.UploadAction
import courseselection.UploadResult
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.dispatch.ViewAction
import activity.context.IntentContextResolver
import coursecreate.CourseCreateState
import router.SchemeRouter

class DrabeTiaCourseSelectionViewModel : BaseMVIViewModel<CourseSelectionUIState>() {

    /**
     * The single running collection of a manager's state flow. Each observeUploadState call
     * cancels it and may replace it.
     */
    var uploadJob: Job? = null

    init {
        // If the manager already has an active task, observation resumes with no initial ids.
        // Course and task ids then stay null until a CourseCreated state supplies them.
        val activeLocalId = CourseCreateManager.findActiveLocalId()
        DrabeTiaLog.debug("CourseSelectionViewModel", "init check active task: localId=$activeLocalId")
        
        if (activeLocalId != null) {
            observeUploadState(activeLocalId, null, null)
        }
    }

    /**
     * With no upload state at the start, the fallback ids in observeUploadState are null until the
     * first emission.
     */
    override fun createInitialState() = CourseSelectionUIState(null)

    override fun handleAction(action: ViewAction) {
        when (action) {
            is UploadAction.UploadTextbook -> {
                // Runs in a coroutine because handleUploadTextbook suspends. The caller gets its
                // answer only when the deferred completes.
                viewModelScope.launch {
                    val result = handleUploadTextbook(action.courseId)
                    action.deferred.complete(result)
                }
            }

            is UploadAction.Retry -> {
                DrabeTiaLog.debug(
                    "CourseSelectionViewModel",
                    "handleRetry start: courseId=${action.courseId}, localId=${action.localId}, taskId=${action.taskId}"
                )
                // Unlike upload, retry runs on the calling thread with no coroutine. A busy
                // manager gives Pending and leaves the current observation untouched.
                val result = if (CourseCreateManager.hasActiveTask()) {
                    DrabeTiaLog.debug("CourseSelectionViewModel", "handleRetry busy: already has active task")
                    UploadResult.Pending
                } else {
                    // A task id or course id wins over localId. For example, taskId null, courseId
                    // "c1" and localId "l1" call retryByTaskId(null, "c1") and observe whatever
                    // local id it returns. localId is used only when both others are null or
                    // blank, and that same id is then observed again.
                    val hasTaskIdOrCourseId = !action.taskId.isNullOrBlank() || !action.courseId.isNullOrBlank()
                    val localIdResult = if (hasTaskIdOrCourseId) {
                        DrabeTiaLog.debug("CourseSelectionViewModel", "handleRetry: trigger retryByTaskId")
                        CourseCreateManager.retryByTaskId(action.taskId, action.courseId)
                    } else {
                        val lid = action.localId
                        if (!lid.isNullOrBlank()) {
                            DrabeTiaLog.debug("CourseSelectionViewModel", "handleRetry: trigger retry by localId")
                            CourseCreateManager.retry(lid)
                            lid
                        } else null
                    }
                    DrabeTiaLog.debug("CourseSelectionViewModel", "handleRetry end: bind new localId=$localIdResult")
                    // A null or blank id from either path is reported as Failed. Nothing new is
                    // observed, so any earlier observation keeps running.
                    if (localIdResult.isNullOrBlank()) {
                        DrabeTiaLog.warn("CourseSelectionViewModel", "handleRetry end: localIdResult is null/blank, treat as cancelled")
                        UploadResult.Failed
                    } else {
                        observeUploadState(localIdResult, action.courseId, action.taskId)
                        UploadResult.Success(localIdResult)
                    }
                }
                action.deferred.complete(result)
            }
        }
    }

    /**
     * Gives Pending if a task is active. Gives Failed if the photo page does not return RESULT_OK
     * or returns no local_id. Otherwise it starts observing that id and gives Success with it.
     */
    suspend fun handleUploadTextbook(courseId: String): UploadResult {
        DrabeTiaLog.debug("CourseSelectionViewModel", "handleUploadTextbook start: courseId=$courseId")
        if (CourseCreateManager.hasActiveTask()) {
            DrabeTiaLog.debug("CourseSelectionViewModel", "handleUploadTextbook busy: already has active task")
            return UploadResult.Pending
        }
        // Builds the take-photo route with the course id as an extra and request code 1001.
        // resolveContext may return null, which leads to Failed.
        val resultIntent = IntentContextResolver.resolveContext(SchemeRouter.buildRoute(
            BaseApplication.getAppContext(),
            "pribelor://language_study_take_photo_page"
        ).apply {
            intent.putExtra("course_id", courseId)
        }, 1001)

        val activityResult = resultIntent?.takeIf { it.resultCode == Activity.RESULT_OK }
        val localIdAfter = activityResult?.intent?.getStringExtra("local_id")
        
        DrabeTiaLog.debug("CourseSelectionViewModel", "handleUploadTextbook end: got localId=$localIdAfter")
        
        return if (localIdAfter.isNullOrEmpty()) {
            UploadResult.Failed
        } else {
            observeUploadState(localIdAfter, courseId, null)
            UploadResult.Success(localIdAfter)
        }
    }

    /**
     * Cancels the old job before the lookup. If the new local id has no manager, nothing is
     * observed afterwards and the UI keeps its last state.
     */
    fun observeUploadState(localId: String, initialCourseId: String?, initialTaskId: String?) {
        DrabeTiaLog.debug(
            "CourseSelectionViewModel",
            "observeUploadState start: localId=$localId, initialCourseId=$initialCourseId, initialTaskId=$initialTaskId"
        )
        uploadJob?.cancel()
        val stateFlow = CourseCreateManager.managers[localId]?.stateFlow
        if (stateFlow == null) {
            DrabeTiaLog.warn("CourseSelectionViewModel", "observeUploadState: failed to get stateFlow for localId=$localId")
            return
        }

        uploadJob = viewModelScope.launch {
            stateFlow.collect { s ->
                DrabeTiaLog.debug("CourseSelectionViewModel", "observeUploadState collected state: localId=$localId, rawState=${s.name}")
                // Maps SourceSnapshot and InProgress to ongoing, CourseCreated to success and any
                // Failed state to error.
                val stateStr = when (s) {
                    is CourseCreateState.SourceSnapshot, is CourseCreateState.InProgress -> "ongoing"
                    is CourseCreateState.CourseCreated -> "success"
                    is CourseCreateState.Failed -> "error"
                }
                // Only the two named Failed subtypes get an error type. Any other failure shows
                // "error" with a null errorType.
                val errorTypeStr = when (s) {
                    is CourseCreateState.Failed.ImageUploadFailed -> "uploadError"
                    is CourseCreateState.Failed.RequestFailed -> "createError"
                    else -> null
                }
                // Ids from a successful state win, then the initial ids, then the ones already shown
                val courseId = (s as? CourseCreateState.CourseCreated)?.remoteCourseId
                    ?: initialCourseId
                    ?: innerUiState.value.courseUploadState?.courseId
                // Uses the same order as courseId: the created state's id, then the initial id,
                // then the one already shown.
                val taskId = (s as? CourseCreateState.CourseCreated)?.createTaskId
                    ?: initialTaskId
                    ?: innerUiState.value.courseUploadState?.taskId
                val uploadState = CourseUploadState(
                    courseId = courseId,
                    taskId = taskId,
                    localId = localId,
                    createStatus = stateStr,
                    errorType = errorTypeStr,
                    type = 1
                )
                DrabeTiaLog.debug("CourseSelectionViewModel", "observeUploadState update UIState: uploadState=$uploadState")
                
                // Every emission replaces the whole UI state, not just its changed fields.
                innerUiState.value = CourseSelectionUIState(
                    courseUploadState = uploadState
                )
            }
        }
    }

    companion object {

    }
}
