/*
 * Records one cold-start session. Milestone timestamps are set on a ColdStartState from outside,
 * and init tasks are registered and ended through startTask and endTask. The endTask that leaves
 * every milestone set and every task ended builds a snapshot and passes it to reporter. The task,
 * scene and invalidation methods take lock. Once a session is invalidated or marked reported,
 * getActiveSession yields null, so these methods stop changing it.
 */
package com.welsato.common.track

/**
 * 冷启动会话管理器，负责记录初始化任务并生成上报快照。
 */
internal class ColdStartSessionManager(
    private val reporter: (ColdStartPerformanceSnapshot) -> Unit,
) {
    val lock = Any()
    private var session: ColdStartState? = null

    /**
     * The session being recorded: the app process sets it when it starts, and its milestones as
     * they pass, holding lock.
     */
    var state: ColdStartState?
        get() = session
        set(value) {
            session = value
        }
    /**
     * It is pre-incremented, so ids start at 1 and never equal the -1 returned for refused tasks.
     * Replacing the session does not reset it.
     */
    private var taskCounter = 0L

    /**
     * 当前是否仍存在可接收阶段及任务打点的会话。
     */
    private fun getActiveSession(): ColdStartState? {
        val currentSession = session ?: return null
        // A session that is invalidated or already reported is treated as absent, though state
        // still returns it.
        if (currentSession.invalidated || currentSession.reported) {
            return null
        }
        return currentSession
    }

    /**
     * The session while it still takes milestones and tasks.
     */
    fun currentState(): ColdStartState? = synchronized(lock) { getActiveSession() }

    /**
     * 手动使当前会话失效，供后台退出等场景复用。
     */
    fun invalidateActiveSession() {
        synchronized(lock) {
            session?.invalidated = true
        }
    }

    /**
     * 在冷启动未上报前，把默认场景 "direct" 更新为指定场景。
     */
    fun setScene(scene: String) {
        synchronized(lock) {
            val currentSession = getActiveSession() ?: return
            // Only the default is overwritten, so the first setScene with another value wins and
            // later calls are ignored.
            if (currentSession.scene == "direct") {
                currentSession.scene = scene
            }
        }
    }

    /**
     * 登记一个冷启动期间的初始化任务；主页面首帧之后不再接收新任务。
     */
    fun startTask(name: String, isMainThread: Boolean): Long {
        // The time is read before waiting on lock, so contention does not shift the task's start.
        val now = System.nanoTime()
        return synchronized(lock) {
            val currentSession = getActiveSession() ?: return -1L
            // Once the main page's first frame is recorded, new tasks are refused with -1.
            if (currentSession.mainFirstFrameNanos != null) {
                return -1L
            }
            val taskId = ++taskCounter
            currentSession.initTasks[taskId] = InitTaskRecord(
                name = name,
                startNanos = now,
                taskType = if (isMainThread) "main_thread" else "background_thread",
            )
            taskId
        }
    }

    /**
     * 完成一个任务登记，并在所有前置条件满足时生成最终快照。
     */
    fun endTask(taskId: Long) {
        val now = System.nanoTime()
        if (taskId == -1L) {
            return
        }
        val snapshot = synchronized(lock) {
            val currentSession = getActiveSession() ?: return
            val task = currentSession.initTasks[taskId] ?: return
            // A second endTask for the same id is ignored, so the first end time stands.
            if (task.endNanos != null) {
                return
            }
            // The end is clamped so it is never earlier than the start.
            task.endNanos = if (now < task.startNanos) task.startNanos else now
            // buildSnapshot returns null until everything is complete, and then endTask returns
            // without reporting.
            buildSnapshot(currentSession)
        } ?: return
        // reporter runs outside lock, so the report does not block other task calls.
        reporter(snapshot)
    }

    companion object {
        /**
         * 把完整的阶段时间和任务汇总成最终上报快照。
         */
        private fun buildSnapshot(session: ColdStartState): ColdStartPerformanceSnapshot? {
            // Any missing milestone yields null without marking the session reported, so a later
            // endTask can still produce the snapshot.
            val attachBaseContextEndNanos = session.attachBaseContextEndNanos ?: return null
            val applicationCreateEndNanos = session.applicationCreateEndNanos ?: return null
            val isNewUser = session.isNewUser ?: return null
            val splashFirstFrameNanos = session.splashFirstFrameNanos ?: return null
            val mainActivityCreateStartNanos = session.mainActivityCreateStartNanos ?: return null
            val mainFirstFrameNanos = session.mainFirstFrameNanos ?: return null
            if (session.initTasks.values.any { it.endNanos == null }) {
                return null
            }

            val tasks = session.initTasks.values.map { task ->
                SlowInitTaskSnapshot(
                    durationMs = durationMs(task.startNanos, task.endNanos ?: task.startNanos),
                    name = task.name,
                    taskType = task.taskType,
                )
            }
            // With tasks at 0–40 ms and 30–90 ms, the wall span is 90 ms while the summed duration
            // is 130 ms.
            val minTaskStart = session.initTasks.values.minOfOrNull { task -> task.startNanos }
            val maxTaskEnd = session.initTasks.values.maxOfOrNull { task ->
                task.endNanos ?: task.startNanos
            }

            // This is set while the caller holds lock, so at most one endTask per session gets a
            // snapshot.
            session.reported = true

            // slowTasks keeps only the 10 longest tasks, while the count and total cover all of
            // them.
            return ColdStartPerformanceSnapshot(
                scene = session.scene,
                isNewUser = isNewUser,
                attachBaseContextDurationMs = durationMs(
                    session.coldStartNanos,
                    attachBaseContextEndNanos,
                ),
                applicationCreateDurationMs = durationMs(
                    attachBaseContextEndNanos,
                    applicationCreateEndNanos,
                ),
                splashFirstFrameDurationMs = durationMs(
                    applicationCreateEndNanos,
                    splashFirstFrameNanos,
                ),
                splashToMainDurationMs = durationMs(
                    splashFirstFrameNanos,
                    mainActivityCreateStartNanos,
                ),
                mainFirstFrameDurationMs = durationMs(
                    mainActivityCreateStartNanos,
                    mainFirstFrameNanos,
                ),
                coldToSplashDurationMs = durationMs(
                    session.coldStartNanos,
                    splashFirstFrameNanos,
                ),
                coldToMainDurationMs = durationMs(
                    session.coldStartNanos,
                    mainFirstFrameNanos,
                ),
                initWallDurationMs = if (minTaskStart != null && maxTaskEnd != null) {
                    durationMs(minTaskStart, maxTaskEnd)
                } else {
                    0L
                },
                totalInitTaskDurationMs = tasks.sumOf { it.durationMs },
                initTaskCount = tasks.size,
                slowTasks = tasks
                    .sortedByDescending { it.durationMs }
                    .take(10),
            )
        }

        /**
         * 把纳秒差值安全转换为毫秒，避免异常乱序时间导致负值上报。
         */
        private fun durationMs(startNanos: Long, endNanos: Long): Long {
            val diff = endNanos - startNanos
            return if (diff < 0L) {
                0L
            } else {
                // Integer division truncates, so 2_999_999 ns becomes 2 ms.
                diff / 1_000_000L
            }
        }
    }
}
