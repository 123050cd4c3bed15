/*
 * Runs the sandbox activation decision away from the caller's thread. Each call launches a
 * coroutine on the IO dispatcher from a main-dispatcher scope. A shared Mutex makes concurrent
 * triggers run one at a time, in the order they acquire the lock. Inside the lock it checks the
 * sandbox config, forwards the user action to OrbuInitManager and reports the outcome through
 * SandboxTracker.
 */
package com.pribelor.common.sandbox.init

import com.pribelor.common.sandbox.SandboxSettings
import com.pribelor.common.sandbox.SandboxTracker
import com.pribelor.common.sandbox.api.enums.OrbuUserAction
import com.ss.android.common.utility.extension.launchSafely
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import logging.Logger

object OrbuActiveHelper {
    /**
     * The SupervisorJob keeps one failed launch from cancelling the scope and the launches that
     * follow it.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    val mutex = Mutex()

    /**
     * 根据触发点和trigger source进行沙盒的激活判定
     * @param userAction 初始化的触发点
     * @param source 触发初始化的来源
     */
    fun activeOrInActiveOrbu(userAction: OrbuUserAction, source: String) {
        Logger.i("Orbu.ActiveHelper", "[sandbox init] , userAction=$userAction, source=$source, run async")
        scope.launchSafely(Dispatchers.IO) {
            mutex.withLock {
                Logger.i("Orbu.ActiveHelper", "Lock acquired. Executing task for userAction=$userAction")
                // 是否需要执行检查
                if (SandboxSettings.getConfig().isEnabled) {
                    // The manager is notified of the action before the activation decision, and
                    // both calls happen while the lock is held.
                    OrbuInitManager.onUserAction(userAction)
                    val result = OrbuInitManager.activeOrInActive(userAction, source)
                    // A false result sends no report, so only a successful activation or the
                    // disabled branch reach SandboxTracker.
                    if (result) {
                        SandboxTracker.reportInit(
                            actionId = "1",
                            userAction = userAction.name,
                            taskInfo = null,
                            initSuccess = true
                        )
                    }
                } else {
                    val errorMsg = "Skipping task, sandbox is disabled for userAction=$userAction source: $source"
                    Logger.i("Orbu.ActiveHelper", errorMsg)
                    SandboxTracker.reportInit(
                        actionId = "1",
                        userAction = userAction.name,
                        taskInfo = errorMsg,
                        initSuccess = false
                    )
                }
            }
            // This runs after withLock has returned, so the lock is already released when it is
            // logged.
            Logger.i(
                "Orbu.ActiveHelper",
                "Lock released for userAction=$userAction source: $source"
            )
        }
    }
}
