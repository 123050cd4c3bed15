/*
 * Listens to decision events and, after each execution, hands the event to DecisionEventReport on
 * the shared worker thread so that reporting stays off the caller.
 */
package ixnevik.decision

import com.bytedance.helios.common.utils.WorkerThread
import pdp.request.DecisionEvent
import pdp.request.DecisionListener

object DecisionMonitor : DecisionListener {

    /**
     * 记录所有的埋点合并组
     */
    private val apiGroupA = setOf(
        102600,
        102601
    )

    private val apiGroupB = setOf(
        240004,
        240034
    )

    private val apiGroupC = setOf(
        100100,
        100206
    )

    private val apiGroupD = setOf(
        100201,
        100101
    )

    /**
     * A request batch whose API id set equals one of these groups is reported as the same API.
     */
    val apiGroups = setOf(apiGroupA, apiGroupB, apiGroupC, apiGroupD)

    private val sensitivePermissions = listOf(
        "location",
        "video",
        "audio",
        "clipboard",
        "contact"
    )

    override fun onBeforeExecute(event: DecisionEvent) {
    }

    override fun onRequest(event: DecisionEvent) {

    }

    override fun onAfterExecute(event: DecisionEvent) {
        // Created here, so it holds the executing thread's stack, not the worker's.
        val stack = Throwable()
        WorkerThread.ensureStarted()
        WorkerThread.executor.execute(DecisionEventReport(event, stack))
    }
}
