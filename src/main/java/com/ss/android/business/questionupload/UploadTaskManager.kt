package com.ss.android.business.questionupload

object UploadTaskManager {
  val tasks = mutableMapOf<String, QuestionUploadTask>()
  // 当前正在上传的任务id
  @Volatile
  var currentTaskId = ""

  /**
   * currentTaskId is cleared only when the caller flags the task as current and the ids match. The
   * map entry is removed if present.
   */
  @Synchronized
  fun removeTask(taskId: String, isCurrentTaskId: Boolean) {
    if (isCurrentTaskId && taskId == currentTaskId) {
      currentTaskId = ""
    }
    if (tasks[taskId] != null) {
      tasks.remove(taskId)
    }
  }

  /** The running task is the current one: its page still waits for its events. */
  fun isTaskRunning(taskId: String) = taskId == currentTaskId

  @Synchronized
  fun finishTask(taskId: String) = removeTask(taskId, false)
}
