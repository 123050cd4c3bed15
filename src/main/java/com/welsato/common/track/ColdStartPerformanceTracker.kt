package com.welsato.common.track

import com.ss.android.common.utility.utils.ThreadManager
import app.lifecycle3.ActivityStackManager

/**
 * 冷启动会话控制器，负责登记初始化任务、更新场景与结束会话。
 */
object ColdStartPerformanceTracker {
    private val sessionManager = ColdStartSessionManager(reporter = ::reportColdStartPerformance)

    /**
     * The cold-start session and its milestones, set by the app process as it starts.
     */
    @JvmStatic
    internal val timeline: ColdStartSessionManager
        get() = sessionManager

    val lock = Any()

    /**
     * Set with the listener's registration, under lock.
     */
    var isListening = false

    /**
     * Registered with ActivityStackManager when the session starts; going to the background ends it.
     */
    val listener: ActivityStackManager.ForegroundListener = ColdStartSessionListener()

    /**
     * 结束当前活跃会话并注销前后台监听。
     */
    @JvmStatic
    fun endSession() {
        // The session is invalidated first, so tasks that end from here on cannot trigger a
        // report. The background listener also calls this.
        sessionManager.invalidateActiveSession()
        synchronized(lock) {
            if (isListening) {
                ActivityStackManager.removeForegroundListener(listener)
                isListening = false
            }
        }
    }

    /**
     * 把冷启动期间的操作登记为一个初始化任务，无法登记时返回 -1。
     */
    @JvmStatic
    fun startTask(name: String, isMainThread: Boolean): Long {
        return sessionManager.startTask(name, isMainThread)
    }

    /**
     * 更新当前会话的场景标识。
     */
    @JvmStatic
    fun setScene(scene: String) {
        sessionManager.setScene(scene)
    }

    /**
     * 结束冷启动期间的任务，统计完整时上报结果。
     */
    @JvmStatic
    fun endTask(taskId: Long) {
        sessionManager.endTask(taskId)
    }

    /**
     * 应用退到后台时，结束当前会话。
     */
    private class ColdStartSessionListener : ActivityStackManager.ForegroundListener() {
        override fun onBackground() {
            // Going to the background ends the session, so an interrupted cold start is never
            // reported.
            endSession()
        }
    }

    /**
     * 冷启动统计交给线程池执行上报。
     */
    private fun reportColdStartPerformance(snapshot: ColdStartPerformanceSnapshot) {
        // The thread that ended the last task calls this, so the report runs on the executor
        // instead.
        ThreadManager.getExecutor().execute(StabilityReportTask(snapshot))
    }
}
