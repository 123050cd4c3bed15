/*
 * Implements CardDisplayType with no uploads behind it. startTask yields an empty id, setup,
 * removal, retry and clear calls do nothing, and checkTaskBusy always reports false.
 */
package com.ss.android.service.takephoto

import androidx.annotation.Keep
import photo.question.QuestionUploadParams
import photo.question.CardDisplayType

@Keep
class QuestionUploadNoop : CardDisplayType {
  fun startTask(paramsSet: QuestionUploadParams): String {
    return ""
  }

  override fun setupSSEOrCreate(isSse: Boolean) {
  }

  fun removeTask(taskId: String, manualCancel: Boolean) {
  }

  fun retryTask(taskId: String) {
  }

  fun clearForegroundTask() {
  }

  override fun checkTaskBusy(): Boolean {
    return false
  }
}
