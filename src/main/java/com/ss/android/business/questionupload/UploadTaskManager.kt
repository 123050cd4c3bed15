package com.ss.android.business.questionupload

import java.util.UUID
import photo.question.QuestionUploadParams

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

  /** Registers a task for [params] as the current one and starts its upload; returns its id. */
  @Synchronized
  fun startUpload(params: QuestionUploadParams): String {
    val task = QuestionUploadTask(UUID.randomUUID().toString(), params)
    tasks[task.taskId] = task
    currentTaskId = task.taskId
    task.startUpload(false)
    return task.taskId
  }

  /** The running task is the current one: its page still waits for its events. */
  fun isTaskRunning(taskId: String) = taskId == currentTaskId

  @Synchronized
  fun finishTask(taskId: String) = removeTask(taskId, false)
}
