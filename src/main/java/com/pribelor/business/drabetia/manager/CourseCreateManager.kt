/*
 * Keeps a process-wide registry of course-creation task managers, keyed by local id, and uses it
 * to gate retries. A task counts as active while its state flow holds SourceSnapshot or
 * InProgress. Both retry paths first scan the registry and refuse to start a new upload while an
 * active task exists. retry restarts an already registered manager, while retryByTaskId builds and
 * registers a fresh manager and then calls toUpload on it.
 */
package com.pribelor.business.drabetia.manager

import coursecreate.CourseCreateState
import coursecreate.LanguageStudyWsEvent
import logging.Logger
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * Retry paths refuse to start while any task is taking sources, uploading or creating.
 */
object CourseCreateManager {

    // key: localId
    val managers: ConcurrentHashMap<String, OneCourseCreateManager> = ConcurrentHashMap()

    /**
     * 是否存在任意处于 Bad 或 Dispatch 状态的任务。
     */
    fun hasActiveTask(): Boolean = findActiveLocalId() != null

    /**
     * 找到当前处于 Bad 或 Dispatch 状态的任务 localId。
     */
    fun findActiveLocalId(): String? {
        // ConcurrentHashMap has no defined iteration order, so with several active tasks the
        // returned localId is not fixed. Each state read is a snapshot and may change right after.
        return managers.entries.firstOrNull { (_, manager) ->
            val state = manager.stateFlow.value
            state is CourseCreateState.SourceSnapshot || state is CourseCreateState.InProgress
        }?.key
    }

    /**
     * 根据 localId 触发一次重试。
     */
    fun retry(localId: String) {
        if (hasActiveTask()) {
            val activeId = findActiveLocalId()
            Logger.w("CourseCreateManager", "retry: already has active task, localId=$localId, activeLocalId=$activeId")
            return
        }
        // An unknown localId is only logged: nothing is created, and the caller gets no signal
        // because the method returns Unit.
        val manager = managers[localId]
        if (manager == null) {
            Logger.w("CourseCreateManager", "retry: manager not found, localId=$localId, managerSize=${managers.size}")
            return
        }

        val state = manager.stateFlow.value
        Logger.i(
            "CourseCreateManager",
            "retry: dispatch retry, localId=$localId, state=${state.name}, retryCount=${state.retryCount}"
        )
        manager.toUpload()
    }

    /**
     * 根据 retryTaskId / courseId 创建一个仅用于重试的任务管理器并发起上传，返回其 localId。
     * 已有活跃任务时直接返回该任务的 localId。
     */
    fun retryByTaskId(retryTaskId: String?, courseId: String?): String? {
        // At least one id must be non-blank. For example, (null, " ") returns null, while ("t1",
        // null) continues.
        if (retryTaskId.isNullOrBlank() && courseId.isNullOrBlank()) {
            Logger.w("CourseCreateManager", "retryByTaskId: retryTaskId and courseId are both blank")
            return null
        }

        if (hasActiveTask()) {
            val activeId = findActiveLocalId()
            Logger.w(
                "CourseCreateManager",
                "retryByTaskId: already has active task, retryTaskId=$retryTaskId, courseId=$courseId, activeLocalId=$activeId"
            )
            // Here the caller receives the running task's localId instead of a new one, and no
            // manager is created.
            return activeId
        }

        Logger.i(
            "CourseCreateManager",
            "retryByTaskId: create retry-only task, retryTaskId=$retryTaskId, courseId=$courseId"
        )

        val createParams = ConcurrentHashMap<String, LanguageStudyWsEvent>()
        // The task starts as a snapshot with no sources, so from now on it counts as active and blocks
        // further retries.
        val bad = CourseCreateState.SourceSnapshot(sources = createParams, startMillis = System.currentTimeMillis())
        val localId = UUID.randomUUID().toString()
        val manager = OneCourseCreateManager(
            localCourseId = localId,
            sourceCourseId = courseId,
            init = bad,
            inputText = retryTaskId
        )
        // Registering before toUpload means the new task is already visible to findActiveLocalId
        // and retry(localId) while its upload starts.
        managers[localId] = manager

        Logger.i(
            "CourseCreateManager",
            "retryByTaskId: created retry-only task, localId=$localId, retryTaskId=$retryTaskId"
        )
        manager.toUpload()
        return localId
    }
}
