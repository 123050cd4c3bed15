/*
 * Hosts the concurrent-solving result page as an MVI fragment: it inflates the page binding into
 * CyroTorView, starts the view model with an Init event built from its arguments, and turns custom
 * UI events into a feedback dialog or a pro detail launch. Detail arguments reach the activity
 * through a shared cache under a random key, and feedback returns in the activity result. After a
 * purchase, a coroutine brings the host back to the top, cancels the pending confirmation job and
 * replays the reopen action once the page is resumed, guarded by the two fields it shares.
 */
package com.pribelor.business.concurrent_solving.result

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStateAtLeast
import app.cyrotor.action.CyroTorAction
import app.cyrotor.action.CyroTorInitialContent
import app.cyrotor.action.CyroTorProDetailContent
import app.cyrotor.action.CyroTorUiState
import app.cyrotor.action.SolvingEvent
import app.dispatch.UiEvent
import app.dispatch.ViewAction
import app.lifecycle3.ActivityStackManager
import com.pribelor.business.concurrent_solving.debug.CyroTorLogger
import com.pribelor.business.concurrent_solving.detail.CyroTorProDetailActivity
import com.pribelor.business.concurrent_solving.detail.CyroTorProDetailRouteArgs
import com.pribelor.business.concurrent_solving.detail.DetailCache
import com.pribelor.business.concurrent_solving.interaction.CyroTorCymemexFeedbackController
import com.pribelor.business.concurrent_solving.interaction.CyroTorCymemexPurchaseHandler
import com.renvenia.android.h.intelligence.R
import com.ss.android.service.concurrent_solving.CyroTorLaunchScene
import com.ss.commonbusiness.context.BaseActivity
import com.ss.commonbusiness.context.mvi.MVIView
import com.ss.commonbusiness.context.mvi.shellimpl.BaseMVIFragment
import databinding.ConcurrentSolvingPageBinding
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import spark.bridge.SparkServiceDelegate

/**
 * 并行求解结果页片段
 */
internal class CyroTorFragment : BaseMVIFragment<CyroTorUiState, CyroTorView, CyroTorViewModel>() {

    /**
     * Each read builds a new ViewModelProvider, which returns the one instance kept in this
     * fragment's ViewModelStore.
     */
    override val viewModel: CyroTorViewModel
        get() = ViewModelProvider(this)[CyroTorViewModel::class.java]

    override fun createView(inflater: LayoutInflater, container: ViewGroup?, uiAction: (ViewAction) -> Unit): MVIView<CyroTorUiState> =
        CyroTorView(ConcurrentSolvingPageBinding.inflate(inflater, container, false), ChildFragmentManagerProvider(this), uiAction)

    override fun interceptAction(uiAction: ViewAction): Boolean = false

    /**
     * Actions from the feedback dialog go to the view model and are dropped while viewModelOrNull
     * is null.
     */
    private val cymemexFeedbackController = CyroTorCymemexFeedbackController { viewModelOrNull?.handleAction(it) }

    /** Opens the pro detail page; the feedback given there comes back in its result. */
    private val proDetailLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CyroTorFeedbackResultCallback(this))

    /**
     * Returns true when the event is consumed here; OpenCymemexFeedback counts as consumed even
     * when the activity is not a BaseActivity and no dialog is shown.
     */
    override fun handleCustomEvent(event: UiEvent): Boolean = when (event) {
        is CyroTorAction.OpenCymemexFeedback -> {
            (activity as? BaseActivity)?.let { cymemexFeedbackController.show(it, childFragmentManager, event.request) }
            true
        }
        is CyroTorAction.RouteToProDetail -> {
            openProDetail(event.content)
            true
        }
        else -> false
    }

    /** The detail page reads its content from the route cache under the key the intent carries. */
    private fun openProDetail(content: CyroTorProDetailContent) {
        // A fresh key for each launch keeps one launch's arguments apart from another's in the
        // shared cache.
        val key = UUID.randomUUID().toString()
        DetailCache.cache[key] = with(content) {
            CyroTorProDetailRouteArgs(
                model, solution, questionId, solutionId, subjectType, questionStructureType, questionFromSource, isRecommend,
                ocrSubject, searchType, questionStemSnapshotPath, shortcutEntries, debugEmbeddedChatForceEnabled,
                embeddedChatEnabled, viewModelOrNull?.occasionSource,
            )
        }
        proDetailLauncher.launch(
            Intent(requireContext(), CyroTorProDetailActivity::class.java)
                .putExtra("concurrent_solving_pro_detail_route_cache", key),
        )
    }

    // The page starts from the extras its opener put in the intent.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments an empty Bundle is used, so every getString below returns null.
        val args = arguments ?: Bundle()
        viewModelOrNull?.handleAction(
            SolvingEvent.Init(
                CyroTorInitialContent(
                    questionTitle = getString(R.string.flutter_question),
                    bottomContent = getString(R.string.home_search_input_placeholder),
                    requesterId = args.getString("requesterID"),
                    questionId = args.getString("question_id"),
                    questionFromSource = EntryModeResolver.resolveSource(
                        args.getString("concurrent_solving_entry_mode"), args.getString("from_source")
                    ),
                    searchType = args.getString("search_type"),
                    launchScene = CyroTorLaunchScene.fromValue(args.getString("concurrent_solving_launch_scene")),
                )
            )
        )
    }

    /**
     * resumeCymemexAfterPurchase compares both fields by identity to tell whether they were
     * replaced while it was suspended.
     */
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
                // The job is captured before any suspension so the later check can see whether it
                // was swapped in the meantime.
                val purchasePage = cymemexConfirmJob
                ActivityStackManager.finishActivitiesAbove(host)
                SparkServiceDelegate.instance.closeAllSparkPopupInActivity(host)

                // Waits until the old confirmation job has finished cancelling; a null job skips
                // this.
                purchasePage?.cancelAndJoin()
                // If the handler or the job changed during the suspension, this resume is stale
                // and stops without touching state.
                if (cymemexPurchaseHandler !== handler || cymemexConfirmJob !== purchasePage) return@launch
                cymemexConfirmJob = null
                // Suspends until the lifecycle is at least RESUMED; the checks inside run again
                // because the wait may be long.
                owner.lifecycle.whenStateAtLeast(Lifecycle.State.RESUMED) {
                    if (cymemexPurchaseHandler !== handler) return@whenStateAtLeast
                    // Replays only while this host is still the top valid activity.
                    if (ActivityStackManager.getTopValidActivity() !== host) return@whenStateAtLeast

                    // The handler maps returnToken to an action to dispatch; a null result
                    // dispatches nothing.
                    handler.takeReopenAction(returnToken)
                        ?.let { viewModelOrNull?.handleAction(it) }
                }
            } catch (e: CancellationException) {
                // Cancellation is rethrown so that stopping the coroutine is not caught and logged
                // as a failure.
                throw e
            } catch (e: Exception) {
                // Any other failure clears the pending entry for returnToken and is logged.
                handler.clearPending(returnToken)
                CyroTorLogger.errorWithThrowable(
                    "CyroTorPurchase", "restore Real Tutor confirmation failed", e
                )
            }
        }
    }
}
