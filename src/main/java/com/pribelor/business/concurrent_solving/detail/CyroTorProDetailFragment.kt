/*
 * Hosts a detail page as a fragment on an MVI base and feeds its view model with actions built
 * from lifecycle, keyboard, screenshot and share callbacks. Route arguments are read once from
 * DetailCache under a key passed in the fragment arguments; a missing entry reports a load failure
 * and finishes the activity. Screenshots are only handled between onPageStart and onPageEnd, where
 * the shared listener is added and removed. Custom events from the view model are turned into
 * activity results, finishing, feedback launches, shares and dialogs. onDestroyView cancels share
 * work and detaches the view's observers, dialogs and scopes before the base class releases the
 * view.
 */
package com.pribelor.business.concurrent_solving.detail

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import abtest.ScreenshotTipsAbTest
import com.ss.android.common.utility.lifecycle.ActivityStack
import com.pribelor.business.concurrent_solving.contract.CyroTorScreenshotShareTarget
import com.pribelor.business.concurrent_solving.interaction.ChatDialogOpener
import com.pribelor.business.concurrent_solving.interaction.CyroTorFeedbackLauncher
import com.pribelor.business.concurrent_solving.interaction.CyroTorSolutionShareController
import com.pribelor.business.concurrent_solving.tracker.CyroTorProDetailLoadScene
import com.pribelor.common.business.chatinput.core.ChatInputVoiceHostState
import com.pribelor.common.business.utility.capture.ScreenCaptureMonitor
import com.ss.android.common.utility.edgetoedge.imeHeightMapper
import com.ss.android.common.utility.keyboard.KeyBoardDetectorCompat
import com.ss.android.common.utility.keyboard.KeyboardHeightListener
import com.ss.android.common.utility.keyboard.KeyboardVisibilityListener
import com.ss.android.share.ShareManger
import com.ss.android.ui_standard.loading.GlobalLoadingHelper
import com.ss.commonbusiness.context.mvi.MVIView as BaseMVIView
import com.ss.commonbusiness.context.mvi.shellimpl.BaseMVIFragment
import app.cyrotor.action.CyroTorAction as CyroTorUiEvent
import track.EventSink as EventUITrackerOwner
import com.welsato.common.track.TrackEventHandler
import kotlinx.coroutines.cancel
import app.dispatch.ViewAction as UiAction
import app.dispatch.UiEvent
import com.ss.android.ui_standard.bottomsheet.PagerPopupFragment as PopupFragment
import oblelia.PPLServiceProxy

internal class CyroTorProDetailFragment : BaseMVIFragment<CyroTorProDetailUiState, CyroTorProDetailView, CyroTorDetailViewModel>(), KeyboardVisibilityListener, KeyboardHeightListener {
    /**
     * Gives null when the argument is absent or blank or the cache has no entry for the key;
     * computed without synchronization on first read, so later cache changes are not seen.
     */
    private val routeArgs by lazy(LazyThreadSafetyMode.NONE) {
        val key = arguments?.getString("concurrent_solving_pro_detail_route_cache")?.takeIf { it.isNotBlank() }
            ?: return@lazy null
        DetailCache.cache[key]
    }
    /**
     * Created in onViewCreated and cleared in onDestroyView; while it is null a
     * CreateSolutionShare event is answered with Cancelled instead.
     */
    private var solutionShareController: CyroTorSolutionShareController? = null

    /**
     * Kept as one instance so the remove in onPageEnd matches the add in onPageStart; screenshots
     * are ignored unless this fragment's activity is the top one.
     */
    private val screenCaptureListener: (String) -> Unit = listener@{ screenshotPath ->
        val activity = this.activity
        if (activity == null || ActivityStack.getTopActivity() !== activity) {
            return@listener
        }
        // The A/B result both enables the share feature in the action and, when hit, records the
        // path on the proxy before the action is sent.
        val shouldShowConcurrentTips = ScreenshotTipsAbTest.instance.hitABTest().also { hit ->
            if (hit) {
                PPLServiceProxy.lastScreenshotInResultPage = screenshotPath
            }
        }
        // Root insets are null while the decor view is not attached; comparing with true treats
        // that as keyboard hidden.
        val isImeVisible = ViewCompat.getRootWindowInsets(activity.window.decorView)
            ?.isVisible(WindowInsetsCompat.Type.ime()) == true
        // Blocking UI means a share in progress, a visible keyboard or any PopupFragment added
        // directly to the activity's fragment manager; fragments in child managers are not in that
        // list.
        val shouldShowObleLia = if (ShareManger.isSharing || isImeVisible) {
            true
        } else {
            activity.supportFragmentManager.fragments.any { it is PopupFragment }
        }
        (viewModel as CyroTorDetailViewModel?)?.handleAction(
            ProDetailAction.ScreenshotTaken(
                shareFeatureEnabled = shouldShowConcurrentTips,
                hasBlockingUi = shouldShowObleLia,
            ),
        )
    }

    /**
     * Fragment manager and trace handler are passed as lambdas and resolved on each call;
     * requireActivity throws if the fragment is detached then.
     */
    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        onUiAction: (UiAction) -> Unit,
    ): BaseMVIView<CyroTorProDetailUiState> = CyroTorProDetailView(
        inflater = inflater,
        container = container,
        lifecycle = lifecycle,
        reduce = onUiAction,
        fragmentManager = { childFragmentManager },
        eventTraceHandler = { requireActivity() as TrackEventHandler },
        answerExperienceEnabled = routeArgs?.debugEmbeddedChatForceEnabled == true,
    )

    /**
     * Shown and changed heights pass through unchanged, while a hidden keyboard always reports 0
     * whatever height the detector gives.
     */
    override fun onHeightChanged(height: Int) {
        (boundView as CyroTorProDetailView?)?.onKeyboardHeightChanged(height)
    }

    override fun onKeyboardShown(height: Int) {
        (boundView as CyroTorProDetailView?)?.onKeyboardHeightChanged(height)
    }

    override fun onKeyboardHidden(height: Int) {
        (boundView as CyroTorProDetailView?)?.onKeyboardHeightChanged(0)
    }

    /**
     * Order matters: share work is cancelled first, then the view's resources, and super runs last
     * so boundView is still available here.
     */
    override fun onDestroyView() {
        val shareController = solutionShareController
        if (shareController != null) {
            shareController.shareJob?.cancel()
            shareController.shareJob = null
            // The global loading popup is only hidden when this fragment had a share controller
            // and a popup exists.
            if (GlobalLoadingHelper.loadingPopup != null) {
                GlobalLoadingHelper.hideLoading()
            }
        }
        solutionShareController = null
        val detailView = boundView as CyroTorProDetailView?
        if (detailView != null) {
            // Release listeners, animations, dialogs and jobs still held by the detail view
            val heightObserver = detailView.bindStateLayoutCoordinator
            // The pre-draw listener is removed only while a layout is still awaited, and only on a
            // live tree because a dead ViewTreeObserver throws IllegalStateException.
            if (heightObserver.awaitingLayout) {
                heightObserver.awaitingLayout = false
                val viewTreeObserver = heightObserver.rootView.viewTreeObserver
                if (viewTreeObserver.isAlive) {
                    viewTreeObserver.removeOnPreDrawListener(heightObserver.preDrawListener)
                }
            }
            // The gate is released even when no observation was active, and its height is
            // cleared so a pending ready can no longer fire.
            val heightGate = heightObserver.heightGate
            heightGate.ready = true
            heightGate.pendingReady = false
            heightGate.availableHeight = null
            // Voice input is told it is destroyed before its listener is cleared, so that last
            // state change can still reach the listener.
            detailView.binding.chatInputView.dispatchVoiceState(ChatInputVoiceHostState.DESTROYED)
            detailView.binding.answerSkeleton.animate().cancel()
            detailView.binding.answerShimmer.stopShimmer(true)
            detailView.binding.chatInputView.setListener(null)
            val moreMenuController = detailView.moreMenuController
            // The sheet is dismissed and its reference dropped so a later controller call cannot
            // reach a sheet from the destroyed view.
            moreMenuController.actionSheet?.dismissSheet()
            moreMenuController.actionSheet = null
            detailView.pendingInputBinding?.clearAll()
            detailView.pendingInputBinding = null
            detailView.mediaJobManager.cancelAll()
            val screenshotShareController = detailView.screenshotShareController
            screenshotShareController.saveJob?.cancel()
            screenshotShareController.saveJob = null
            screenshotShareController.shareJob?.cancel()
            screenshotShareController.shareJob = null
            // Cancelling the scope after its jobs means any coroutine launched in it later starts
            // already cancelled.
            screenshotShareController.scope.cancel()
            detailView.scrollController.reset()
            detailView.feedbackDialogController.dismiss()
        }
        super.onDestroyView()
    }

    /**
     * ViewModelProvider scoped to this fragment returns the same instance on every read, so
     * repeated casts and calls all reach one view model.
     */
    override val viewModel: CyroTorDetailViewModel
        get() = ViewModelProvider(this).get(CyroTorDetailViewModel::class.java)

    /**
     * No action is intercepted; every action goes on to the base handling.
     */
    override fun interceptAction(action: UiAction): Boolean = false

    override fun onPageEnd() {
        (boundView as CyroTorProDetailView?)
            ?.binding
            ?.chatInputView
            ?.dispatchVoiceState(ChatInputVoiceHostState.HIDDEN)
        // Removed after the voice state is set to hidden, so screenshots are no longer handled
        // once the page has ended.
        ScreenCaptureMonitor.listeners.remove(screenCaptureListener)
        super.onPageEnd()
    }

    override fun onPageStart() {
        super.onPageStart()
        // Added after super so screenshots are only handled once the base page start has run.
        ScreenCaptureMonitor.listeners.add(screenCaptureListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = this.activity
        // When the keyboard hides, the scroll controller checks again whether to follow the content
        // and the chat input menu is closed. Without an activity, heights pass through unmapped.
        KeyBoardDetectorCompat.observeHeightChangeByVersion(
            activity?.window,
            this,
            this,
            { visible ->
                if (!visible) {
                    // On keyboard hide the scroll controller refreshes its layout listener and the
                    // input menu closes; nothing happens when no view is bound.
                    val detailView = boundView as CyroTorProDetailView?
                    if (detailView != null) {
                        val scrollController = detailView.scrollController
                        scrollController.updateLayoutListener()
                        detailView.binding.chatInputView.hideMenu()
                    }
                }
            },
            activity?.let { imeHeightMapper(it) } ?: { height: Int -> height },
        )
        // Its coroutines use the view lifecycle scope, so they end with the view even without the
        // explicit cancel in onDestroyView.
        solutionShareController = CyroTorSolutionShareController(
            scope = viewLifecycleOwner.lifecycleScope,
            onPanelShown = {
                (viewModel as CyroTorDetailViewModel?)?.handleAction(ProDetailAction.Reset)
            },
            onFinished = {
                (viewModel as CyroTorDetailViewModel?)?.handleAction(ProDetailAction.Cancelled)
            },
            onSaveImage = { shareTarget, shareLogParams ->
                val detailView = boundView as CyroTorProDetailView?
                if (detailView != null) {
                    // Always saves with the PRO_DETAIL target; only the question id is taken from
                    // the share target, and nothing is saved once the view is gone.
                    detailView.screenshotShareController.saveSolutionImage(
                        target = CyroTorScreenshotShareTarget.PRO_DETAIL,
                        questionId = shareTarget.questionId,
                        shareLogParams = shareLogParams,
                    )
                }
            },
            // The panel copies the text itself; it offers no feedback item.
            onCopyText = {},
        )
        // The share controller is already created when this check fails; failure is reported only
        // when the host is CyroTorProDetailActivity, and InitAction is skipped.
        if (routeArgs == null) {
            (this.activity as? CyroTorProDetailActivity)?.completeDetailLoadFailure(
                CyroTorProDetailLoadScene.ROUTE_MISSING,
                null,
            )
            this.activity?.finish()
            return
        }
        (viewModel as CyroTorDetailViewModel?)?.handleAction(
            ProDetailAction.InitAction(requireNotNull(routeArgs)),
        )
    }

    /**
     * Returns true for events handled here and false for the rest so the base class can handle
     * them.
     */
    override fun handleCustomEvent(event: UiEvent): Boolean {
        when (event) {
            is DetailSingleton, is CyroTorUiEvent.Dismiss -> {
                // DetailSingleton and Dismiss both just finish the activity.
                activity?.finish()
            }
            is CyroTorUiEvent.OpenFeedbackPage -> {
                // A detached fragment has no context, so the feedback page is not launched then.
                context?.let {
                    CyroTorFeedbackLauncher.launchFeedbackSubmitPage(
                        context = it,
                        questionId = event.questionId,
                    )
                }
            }
            is CyroTorUiEvent.CreateSolutionShare -> {
                val shareController = solutionShareController
                // Without a controller the view model still gets Cancelled, so a started share is
                // ended rather than left open.
                if (shareController != null) {
                    shareController.share(
                        target = event.target,
                        shareLogParams = event.shareLogParams,
                    )
                } else {
                    (viewModel as CyroTorDetailViewModel?)?.handleAction(
                        ProDetailAction.Cancelled,
                    )
                }
            }
            is ContentReadyEffect -> {
                (activity as? CyroTorProDetailActivity)?.reportDetailContentReady()
            }
            is WebStartFailed -> {
                (activity as? CyroTorProDetailActivity)?.completeDetailLoadFailure(
                    CyroTorProDetailLoadScene.WEB_START_FAILED,
                    event.errorMessage,
                )
            }
            is BindFailedEffect -> {
                (activity as? CyroTorProDetailActivity)?.completeDetailLoadFailure(
                    CyroTorProDetailLoadScene.BIND_FAILED,
                    event.errorMessage,
                )
            }
            is OpenObleLiaEffect -> {
                // Opened in the child fragment manager, so the dialog belongs to this fragment
                // rather than the activity.
                ChatDialogOpener.openRecommendQuestionDialog(
                    fragmentManager = childFragmentManager,
                    request = event.request,
                )
            }
            is FeedbackStatusChangedEffect -> {
                (activity as? CyroTorProDetailActivity)?.let { pageActivity ->
                    val update = event.update
                    // Each feedback change replaces the activity result, so the caller gets the
                    // ids and type of the last change only.
                    pageActivity.setResult(
                        android.app.Activity.RESULT_OK,
                        Intent().apply {
                            putExtra("concurrent_solving_feedback_question_id", update.questionId)
                            putExtra("concurrent_solving_feedback_solution_id", update.solutionId)
                            putExtra("concurrent_solving_feedback_answer_id", update.answerId)
                            putExtra("concurrent_solving_feedback_type", update.feedbackType)
                        },
                    )
                }
            }
            else -> return false
        }
        // Reached by every matched branch, including those that did nothing because the activity
        // or context was missing.
        return true
    }

    /**
     * The activity serves as tracker owner only when it implements EventSink; otherwise null.
     */
    override fun asEventUITrackerOwner(): EventUITrackerOwner? = (activity as? EventUITrackerOwner)
}
