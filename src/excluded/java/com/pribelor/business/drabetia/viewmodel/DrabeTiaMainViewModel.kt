package com.pribelor.business.drabetia.viewmodel

import activity.context.IntentContextResolver
import android.app.Activity
import androidx.lifecycle.viewModelScope
import app.dispatch.ViewAction
import com.pribelor.business.drabetia.debug.DrabeTiaLog
import com.pribelor.business.drabetia.manager.CourseCreateManager
import com.pribelor.business.drabetia.manager.CourseSwitchManager
import com.pribelor.business.drabetia.manager.CourseSwitchState
import com.pribelor.business.drabetia.manager.DrabeTiaSP
import com.ss.android.common.utility.context.ActivityResult
import com.ss.android.common.utility.context.BaseApplication
import com.ss.commonbusiness.context.mvi.BaseMVIViewModel
import courseselection.CourseSelectionAction
import courseselection.UIState
import courseselection.UploadResult
import router.SchemeRouter.buildRoute
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
负责 CourseSwitchManager 与 Fragment 之间的状态传递。
*/
class DrabeTiaMainViewModel : BaseMVIViewModel<UIState>() {

    // MVI: 返回初始 UiState
    override fun createInitialState(): UIState {
        return UIState(null)
    }

    /**
     * Stays false until an OnPageVisible(true) action arrives; while false, manager states are
     * stored instead of pushed to the UI.
     */
    private var isReady = false

    /**
     * Keeps only the most recent state seen while hidden; earlier ones are overwritten, not
     * queued.
     */
    private var pendingState: CourseSwitchState? = null

    /**
     * Each action's result reaches the caller only through its deferred, completed on
     * viewModelScope.
     */
    override fun handleAction(action: ViewAction) {
        if (action is CourseSelectionAction.UploadTextbook) {
            viewModelScope.launch {
                action.deferred.complete(handleUploadTextbook(action.courseId))
            }
        }

        if (action is CourseSelectionAction.Retry) {
            viewModelScope.launch {
                action.deferred.complete(handleRetry(action.courseId, action.localId, action.taskId))
            }
        }

        if (action is CourseSelectionAction.OnPageVisible) {
            // A hidden page (false) switches later states back to being stored.
            isReady = action.isVisible
            if (isReady) {
                // 页面变为可见时，输出存储的状态
                pendingState?.let { saved ->
                    innerUIState.update { UIState(courseSwitchState = saved) }
                    // Cleared so the same stored state is not emitted again on the next visible
                    // event.
                    pendingState = null
                }
            }
        }
    }

    private suspend fun handleUploadTextbook(courseId: String): UploadResult {
        DrabeTiaLog.debug(TAG, "handleUploadTextbook start: courseId=$courseId")
        // Only one creation task at a time: returns Pending without opening the photo page.
        if (CourseCreateManager.hasActiveTask()) {
            DrabeTiaLog.debug(TAG, "handleUploadTextbook busy: already has active task")
            return UploadResult.Pending
        }
        val resolver = buildRoute(BaseApplication.getApplication(), "pribelor://language_study_take_photo_page")
        resolver.intent.putExtra("course_id", courseId)
        // Suspends until the photo page returns.
        val res: ActivityResult? = IntentContextResolver.resolveContext(resolver, 1001)
        // A null result, a non-OK code or a missing extra all end as null.
        val uploadedLocalId = if (res != null && res.resultCode == Activity.RESULT_OK) {
            res.intent?.getStringExtra("local_id")
        } else {
            null
        }
        DrabeTiaLog.debug(TAG, "handleUploadTextbook end: got localId=$uploadedLocalId")
        // An empty id counts as failure too, so nothing is bound.
        if (uploadedLocalId.isNullOrEmpty()) {
            return UploadResult.Failed
        }
        // Binding happens only on success, so a cancelled upload leaves the course's binding
        // untouched.
        CourseSwitchManager.bindLocalId(courseId, uploadedLocalId)
        return UploadResult.Success(uploadedLocalId)
    }

    private fun handleRetry(courseId: String?, localId: String?, taskId: String?): UploadResult {
        DrabeTiaLog.debug(TAG, "handleRetry start: courseId=$courseId, localId=$localId, taskId=$taskId")
        if (CourseCreateManager.hasActiveTask()) {
            DrabeTiaLog.debug(TAG, "handleRetry busy: already has active task")
            return UploadResult.Pending
        }

        // taskId or courseId takes priority; localId is used only when both are blank.
        val restartId = when {
            !taskId.isNullOrBlank() || !courseId.isNullOrBlank() -> {
                DrabeTiaLog.debug(TAG, "handleRetry: trigger retryByTaskId")
                // 默认按 task 恢复，拿不到稳定的身份时立即取消，有身份时直接绑定 localId
                CourseCreateManager.retryByTaskId(taskId, courseId)
            }

            !localId.isNullOrBlank() -> {
                DrabeTiaLog.debug(TAG, "handleRetry: trigger retry by localId")
                CourseCreateManager.retry(localId)
                // On the localId path the same id is reused as the restart id.
                localId
            }

            else -> null
        }
        DrabeTiaLog.debug(TAG, "handleRetry end: bind new localId=$restartId")
        if (restartId.isNullOrBlank()) {
            DrabeTiaLog.warn(
                TAG,
                "handleRetry cancelled: missing retry identity, " +
                        "courseId=$courseId, localId=$localId, taskId=$taskId"
            )
            return UploadResult.Failed
        }
        // courseId may still be null here when the localId path was taken.
        CourseSwitchManager.bindLocalId(courseId, restartId)
        return UploadResult.Success(restartId)
    }

    init {
        // SP sync runs before collection in the same coroutine, so the first collected state
        // already holds the SP values.
        viewModelScope.launch {
            // 尚未初始化时，先从 SP 同步最近一次的课程信息
            if (!CourseSwitchManager.initialized) {
                // An empty stored id is treated as null so it matches an unset state.
                val latestCourseId = DrabeTiaSP.initialCourseID.takeIf { it.isNotEmpty() }
                val latestCourseType = DrabeTiaSP.initialCourseTypeInt
                val stateFlow = CourseSwitchManager.bindState
                // Writes only when SP differs from the current state.
                if (latestCourseId != stateFlow.value.courseID ||
                    latestCourseType != stateFlow.value.courseTypeInt
                ) {
                    DrabeTiaLog.debug(
                        "CourseSwitchManager",
                        "state getter: sync latestCourseID from SP: $latestCourseId, latestCourseTypeInt: $latestCourseType"
                    )
                    stateFlow.update {
                        it.copy(courseID = latestCourseId, courseTypeInt = latestCourseType)
                    }
                }
            }
            // 观察 CourseSwitch 管理的状态，传递给 UI 显示
            CourseSwitchManager.bindState.asStateFlow().collect { state ->
                if (isReady) {
                    innerUIState.update { UIState(courseSwitchState = state) }
                } else {
                    // Fragment 尚未显示，暂存状态
                    pendingState = state
                }
            }
        }
    }

    companion object {
        private const val TAG = "DrabeTiaMainViewModel"
    }
}
