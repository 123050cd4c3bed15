/*
 * Handles the outcome of one normal attempt. It updates a sticky failed-photo flag, and on local
 * test or update channels it saves this attempt's detection state as JSON, both in
 * PhotoSearchPreferences so they outlast the attempt. It then settles the feedback task, whose
 * finalActionCommitted flag is shared between callbacks, so only the first callback commits the
 * final action, on a background dispatcher.
 */
package com.ss.android.business.takephoto

import com.ss.android.business.takephoto.TakePhotoProcess.SDKRecognizeFeedbackTask
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.launchTask
import com.ss.android.common.utility.utils.ChannelUtils
import com.ss.android.common.utility.utils.ThreadManager
import com.ss.android.infrastructure.storage.PhotoSearchPreferences
import com.ss.common.ehiphoto.PhotoDetectState
import kotlinx.coroutines.GlobalScope
import org.json.JSONObject

private class NormalAttemptResultCallback(
    private val pass: Boolean,
    private val feedbackTask: SDKRecognizeFeedbackTask?,
    private val resultMap: PhotoDetectState
) : Function1<Boolean, Unit> {

    override fun invoke(isError: Boolean) {
        // 标记一旦为true就不再被覆盖.
        val prefs = PhotoSearchPreferences
        // Example: a call with pass false sets the flag to true; a later call with pass true skips
        // this block, so it stays true.
        if (!prefs.hasUnpassedPhoto) {
            prefs.hasUnpassedPhoto = !pass
        }

        // 在后台保存本次算法结果.
        if (ChannelUtils.isLocalTestOrUpdate(BaseApplication.getInstance())) {
            // The JSON is built off the calling thread, and the whole record is replaced as one
            // string, so only the latest attempt is kept.
            GlobalScope.launchTask(ThreadManager.backgroundDispatcher()) {
                val sp = PhotoSearchPreferences
                val detectResultJson = JSONObject()
                detectResultJson.put("imagePrePath", resultMap.imagePath)
                detectResultJson.put("imageResultPath", resultMap.outputPath)
                val resultMapJson = JSONObject(
                    mapOf(
                        "width" to resultMap.minFaceSize,
                        "height" to resultMap.maxFaceCount,
                        "pre_sdk_image" to resultMap.imagePath,
                        "result_image" to resultMap.outputPath,
                        "status" to resultMap.errorCode,
                        "orientation" to resultMap.detectMode,
                        "device_orientation" to resultMap.flags,
                        "pass" to resultMap.enabled,
                        "type" to resultMap.message,
                        "error" to resultMap.resultCode,
                        "duration" to resultMap.startTime,
                        "local_image_process_ms" to resultMap.createTime,
                        "local_algorithm_ms" to resultMap.endTime,
                        "server_algorithm_ms" to resultMap.uploadTime,
                        "image_post_process_ms" to resultMap.finishTime,
                        "capture_id" to resultMap.url,
                        "traceId" to resultMap.token,
                        "photo_take_time" to resultMap.sequence,
                        "predictResult" to resultMap.result
                    )
                )
                detectResultJson.put("resultMap", resultMapJson)
                sp.lastAlgorithmResultPref = detectResultJson.toString()
            }
        }

        // 反馈任务的最终动作只提交一次.
        if (feedbackTask != null) {
            // On error the task runs before the commit, so anything it records happens before
            // hasFeedback is read below.
            if (isError) {
                feedbackTask()
            }
            // compareAndSet turns false into true for one caller only; any later callback on the
            // same task sees true and skips the commit.
            if (feedbackTask.finalActionCommitted.compareAndSet(false, true)) {
                // Read here on the calling thread, so the background commit uses this moment's
                // value, not a later one.
                val hasFeedback = feedbackTask.hasFeedback.get()
                GlobalScope.launchTask(ThreadManager.backgroundDispatcher()) {
                    feedbackTask.commitFinal(hasFeedback)
                }
            }
        }
    }
}
