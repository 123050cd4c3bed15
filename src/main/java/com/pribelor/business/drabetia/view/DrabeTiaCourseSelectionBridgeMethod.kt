/*
 * Serves asynchronous JS bridge calls by parsing the JSON parameter string and branching on the
 * call type. Course switching writes the chosen course into DrabeTiaSP and CourseSwitchManager's
 * shared state and replies at once. Retry and textbook upload pass the view's reduce an action
 * that carries a CompletableDeferred, suspend until the view completes it, then turn the
 * UploadResult into the reply. Every branch, unknown types included, answers with a success
 * result, and outcomes travel in the body's status field.
 */
package com.pribelor.business.drabetia.view

import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.pribelor.business.drabetia.debug.DrabeTiaLog
import com.pribelor.business.drabetia.manager.CourseSwitchManager
import com.pribelor.business.drabetia.manager.DrabeTiaSP
import com.ss.android.business.web.bridge.single.AsyncBridgeMethod
import courseselection.UploadAction
import courseselection.UploadResult
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.update
import org.json.JSONObject

// ── 课程选择页 JSBridge 异步事件处理器 ───────────────────────────────────────
//   "switch_course"              → 切换课程，更新 CourseSwitchManager 状态
//   "lang_study_retry"           → 重试上传并等待结果
//   "lang_study_upload_textbook" → 上传教材并等待结果

internal class DrabeTiaCourseSelectionBridgeMethod(
    private val delegate: DrabeTiaCourseSelectionView,
) : AsyncBridgeMethod {

    override suspend fun handle(
        bridgeContext: IBridgeContext,
        type: String,
        params: String
    ): BridgeResult {
        DrabeTiaLog.debug("CourseSelectionView", "handleAsyncLocalEvent type: $type, data: $params")

        // 解析失败时按空 JSON 处理
        val paramsObj = runCatching { JSONObject(params) }.getOrElse { JSONObject() }
        return when (type) {
            "switch_course" -> {
                val courseType    = if (paramsObj.has("courseType"))    paramsObj.optString("courseType")    else null
                val tabType       = if (paramsObj.has("tabType"))       paramsObj.optString("tabType")       else null
                val courseID      = if (paramsObj.has("courseID"))      paramsObj.optString("courseID")      else null
                val taskID        = if (paramsObj.has("taskID"))        paramsObj.optString("taskID")        else null
                val localID       = if (paramsObj.has("localID"))       paramsObj.optString("localID")       else null
                // 未携带 courseTypeInt 时默认为 0
                val courseTypeInt = if (paramsObj.has("courseTypeInt")) paramsObj.optInt("courseTypeInt")  else 0
                DrabeTiaLog.debug("CourseSwitchManager", "switchCourse: courseType=${courseType}, tabType=${tabType}, courseID=${courseID}, taskID=${taskID}, localID=${localID}, courseTypeInt = ${courseTypeInt}")
                CourseSwitchManager.observeStarted = true
                // courseID overwrites the stored value only when present, while courseTypeInt is
                // always written: {"courseID":"c1"} stores "c1" and resets the type to 0.
                if (courseID != null) DrabeTiaSP.initialCourseID = courseID
                DrabeTiaSP.initialCourseTypeInt = courseTypeInt
                // Must run before the state update, because its returned pair becomes the new
                // createStatus and errorType.
                val (initialCreateStatus, initialErrorType) = CourseSwitchManager.setupObservation(localID)
                // Every listed field is replaced, so a key absent from params clears the old
                // value; without "tabType", tabType becomes null.
                CourseSwitchManager.bindState.update {
                    it.copy(
                        courseType    = courseType,
                        tabType       = tabType,
                        courseID      = courseID,
                        taskID        = taskID,
                        localID       = localID,
                        createStatus  = initialCreateStatus,
                        errorType     = initialErrorType,
                        courseTypeInt = courseTypeInt,
                    )
                }
                // Guarded so these values are assigned only when they actually change.
                if (CourseSwitchManager.courseIdData.value != courseID) {
                    CourseSwitchManager.courseIdData.value = courseID
                }
                if (CourseSwitchManager.courseTypeData.value != courseTypeInt) {
                    CourseSwitchManager.courseTypeData.value = courseTypeInt
                }
                BridgeResult.createSuccessResult(JSONObject())
            }
            "lang_study_retry" -> {
                // Unlike switch_course, missing keys become empty strings, not null.
                val courseID = paramsObj.optString("courseID", "")
                val localID  = paramsObj.optString("localID", "")
                val taskID   = paramsObj.optString("taskID", "")
                // handle stays suspended until the view completes this deferred; the reply waits
                // for the view's result.
                val deferred = CompletableDeferred<UploadResult>()
                delegate.reduce(UploadAction.Retry(courseID, localID, taskID, deferred))
                deferred.await().toBridgeResult()
            }
            "lang_study_upload_textbook" -> {
                val selectedCourseId = paramsObj.optString("selectedCourseId", "")
                val deferred = CompletableDeferred<UploadResult>()
                delegate.reduce(UploadAction.UploadTextbook(selectedCourseId, deferred))
                deferred.await().toBridgeResult()
            }
            else -> BridgeResult.createSuccessResult(JSONObject())
        }
    }

    /**
     * Success maps to "success" with its localId, Failed to "cancelled", Pending to "busy".
     * Success(localId = "L1") gives {"status":"success","localID":"L1"}.
     */
    private fun UploadResult.toBridgeResult(): BridgeResult {
        val (status, localID) = when (this) {
            is UploadResult.Success   -> Pair("success", localId)
            UploadResult.Failed       -> Pair("cancelled", null)
            UploadResult.Pending      -> Pair("busy", null)
        }
        val body = JSONObject().apply {
            put("status", status)
            // JSONObject.NULL keeps the localID key present with a JSON null, whereas put with
            // null would drop the key.
            put("localID", localID ?: JSONObject.NULL)
        }
        return BridgeResult.createSuccessResult(body)
    }
}
