package com.pribelor.business.concurrent_solving.result

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStateAtLeast
import app.lifecycle3.ActivityStackManager
import com.pribelor.business.concurrent_solving.debug.CyroTorLogger
import com.pribelor.business.concurrent_solving.interaction.CyroTorCymemexPurchaseHandler
import com.ss.commonbusiness.context.BaseActivity
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import spark.bridge.SparkServiceDelegate

/**
 * 并行求解结果页片段
 */
class CyroTorFragment {

    private var viewModel: CyroTorViewModel? = null

    private var cymemexPurchaseHandler: CyroTorCymemexPurchaseHandler? = null
    private var cymemexConfirmJob: Job? = null

    // 购买返回后回到宿主页面并关闭其 Spark 弹窗，取消未完成的确认任务，待页面恢复且仍在前台时重新提交求解事件
    protected fun resumeCymemexAfterPurchase(
        host: BaseActivity,
        handler: CyroTorCymemexPurchaseHandler,
        owner: LifecycleOwner,
        returnToken: String
    ) {
        owner.lifecycleScope.launch {
            try {
                // Snapshot the job so a reassignment made while this coroutine is suspended can be
                // detected after the join.
                val purchasePage = cymemexConfirmJob
                ActivityStackManager.finishActivitiesAbove(host)
                SparkServiceDelegate.get().closeAllSparkPopupInActivity(host)

                // Wait for the old confirmation job to stop completely. If the handler or the job
                // changed meanwhile, a newer flow owns the state and this one quits.
                purchasePage?.cancelAndJoin()
                if (cymemexPurchaseHandler !== handler || cymemexConfirmJob !== purchasePage) return@launch
                cymemexConfirmJob = null
                // Suspends until RESUMED, so the handler and the top activity are checked again
                // here because either may change while waiting.
                owner.lifecycle.whenStateAtLeast(Lifecycle.State.RESUMED) {
                    if (cymemexPurchaseHandler !== handler) return@whenStateAtLeast
                    if (ActivityStackManager.getTopValidActivity() !== host) return@whenStateAtLeast

                    handler.takeSolvingEvent(returnToken)
                        ?.let { viewModel?.handleAction(it) }
                }
            } catch (e: CancellationException) {
                // Rethrown so that scope cancellation propagates instead of being logged as a
                // failure.
                throw e
            } catch (e: Exception) {
                // Any other failure gives the return token back to the handler.
                handler.cancelReturn(returnToken)
                CyroTorLogger.errorWithThrowable(
                    "CyroTorPurchase", "restore Real Tutor confirmation failed", e
                )
            }
        }
    }
}
