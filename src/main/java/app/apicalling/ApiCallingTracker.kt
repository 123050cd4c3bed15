/*
 * Wraps a tracked API call so that a sampled event is reported locally after the call runs.
 * ApiCallingScope.runTracked calls prepare, which sets the ApiCallingActionInvoker guard and makes
 * the sampling decisions, then runs the task, then calls report. Report builds the event and
 * clears the guard in every case. The scope's fields carry the decisions from prepare to report,
 * so prepare must run first.
 */
package app.apicalling

import com.bytedance.bpea.transmit.StackManager
import com.bytedance.helios.common.utils.StackLogger
import com.bytedance.pumbaa.inventory.ApiCallingActionInvoker
import com.bytedance.pumbaa.inventory.ApiCallingServiceImpl
import com.bytedance.pumbaa.inventory.ReportManager

/**
 * ApiCallingTracker：围绕 API 调用埋点的入口。
 * 通过 ApiCallingScope.runTracked 自动处理采样、guard 位、堆栈收集、数据上报。
 */
object ApiCallingTracker {
    /** 默认的扩展 ID。 */
    const val defaultId = 0

    /**
     * One scope holds the state of one tracked call. Prepare writes api_sample into extras, and
     * the same map becomes the event's callingExtra.
     */
    class ApiCallingScope(
        private val extras: MutableMap<String, Any>,
        private val api: Int
    ) {
        private val extraId: Int = defaultId
        /**
         * Read only when report builds the event, so the task can change it through the scope it
         * receives.
         */
        var action: String = "normal"
        private var sampled = false
        private var collectStack = false

        /**
         * 运行带有 API Calling 采样逻辑的任务。
         * - 自动设置/清理 guard；
         * - 根据全局采样率决定是否采样；
         * - 需要时抓取堆栈再上报；
         * - finally 里保证上报与清理。
         */
        fun <T> runTracked(task: (ApiCallingScope) -> T): T {
            try {
                prepare()
                // If the task throws, report still runs and the exception then propagates.
                return task(this)
            } finally {
                report()
            }
        }

        /**
         * prepare：
         * 1) 设置 ApiCallingActionInvoker.guard；
         * 2) 判断是否采样（feature enabled + 采样率命中）；
         * 3) 记录采样率到 callingExtra；
         * 4) 决定是否需要采集堆栈。
         */
        fun prepare() {
            ApiCallingActionInvoker.guard.set(true)
            val enabled = ApiCallingServiceImpl.enabled
            // Sampling needs both the service flag and a hit in the api namespace. With only the
            // default rate of 0.001, about one call in a thousand is sampled.
            sampled = enabled && SamplingRates.shouldSample("api", api.toString())
            extras["api_sample"] = SamplingRates.getRate("${api}")
            // Decided separately from the api decision, but it only matters when sampled is true.
            collectStack = SamplingRates.shouldSample("stack", api.toString())
        }

        /**
         * report：
         * - 若采样命中，则构造 ApiCallingEvent 并通过 ReportManager.reportLocal 上报；
         * - 若需要堆栈，且 StackManager 返回非空堆栈，则格式化这些堆栈，否则用当前 throwable 提取；
         * - finally 清理 guard。
         */
        fun report() {
            try {
                // An unsampled call reports nothing, and the finally block still clears the guard.
                if (!sampled) return
                val evt = if (collectStack) {
                    val fallback = Throwable().stackTraceToString()
                    val stacks = StackManager.getStacks(true)
                    val stackStr = when {
                        // With no stacks from StackManager, the current thread's trace is used.
                        stacks == null -> fallback
                        stacks.isEmpty() -> Throwable().stackTraceToString()
                        else -> StackLogger.formatStacks(stacks)
                    }
                    ApiCallingEvent(
                        apiId = api,
                        extraId = extraId,
                        action = action,
                        timestamp = System.currentTimeMillis(),
                        callingExtra = extras,
                        stack = stackStr
                    )
                } else {
                    ApiCallingEvent(
                        apiId = api,
                        extraId = extraId,
                        action = action,
                        timestamp = System.currentTimeMillis(),
                        callingExtra = extras,
                        stack = ""
                    )
                }
                ReportManager.reportLocal(evt)
            } finally {
                ApiCallingActionInvoker.guard.set(false)
            }
        }
    }
}
