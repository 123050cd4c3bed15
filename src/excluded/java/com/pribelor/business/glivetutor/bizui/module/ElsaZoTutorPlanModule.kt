/*
 * Shows or hides a plan page and its two Lottie animations according to the business state.
 * changeUIByBusinessStatus sends BusinessGuide, IDLE and Loading states to tryShowPlanPage, and
 * any other state cancels the animations and hides the plan container. tryShowPlanPage shows the
 * plan only after the loading animation has ended or the model is already loaded; otherwise it
 * shows the guide container. renderContent applies the current state first, then collects two view
 * model flows whose collectors call back into these methods.
 */
package com.pribelor.business.glivetutor.bizui.module

import androidx.fragment.app.o_2
import bizstate.BizState
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.glivetutor.basecore.state.LiveTutorBizState
import com.pribelor.business.glivetutor.bizui.view.LottieLoadedListener
import com.ss.android.common.utility.extension.getDrawable
import com.ss.android.common.utility.extension.gone
import com.ss.android.common.utility.extension.visible
import kotlinx.coroutines.Dispatchers
import logging.AppLogger
import app.viewbinding.LiveTutorBinding

/**
 * 子模块，Plan加载页面完毕之前
 */
class ElsaZoTutorPlanModule(context: o_2, val binding: LiveTutorBinding) :
    ElsaZoTutorBaseModule(context) {

    /**
     * Set when the plan animations start and cleared by cancelPlanLottie, so repeated refreshes
     * don't restart them.
     */
    var planLottiePlaying = false

    fun cancelPlanLottie() {
        // Returns without doing anything when nothing was started, so callers can cancel without
        // checking first.
        if (!planLottiePlaying) return
        AppLogger.d("tutor plan module cancelPlanLottie")
        planLottiePlaying = false
        val planView = binding.planContainer
        planView.binding.modelLoadingLottie.cancelAnimation()
        planView.binding.speakLottie.cancelAnimation()
        // Clears the view's own flag as well, otherwise the next show would skip setting up the
        // animations.
        planView.isLottiePlaying = false
    }

    fun tryShowPlanPage(status: BizState) {
        AppLogger.d("tutor plan module tryShowPlanPage $status, " +
                "viewModel.modelLoadingLottieEnd= ${viewModel.modelLoadingLottieEnd}")
        val isModelLoadedAlready = viewModel.isModelLoadedAlready()
        // Both parts must hold. For example, in Loading with the animation not ended and the model
        // not loaded, the guide container is shown instead.
        if ((viewModel.modelLoadingLottieEnd || isModelLoadedAlready) && (status is LiveTutorBizState.BusinessGuide || status is LiveTutorBizState.Loading || status is LiveTutorBizState.IDLE)) {
            binding.planContainer.visible()
            if (!planLottiePlaying) {
                AppLogger.d("tutor plan module playPlanLottie")
                planLottiePlaying = true
                val planView = binding.planContainer
                // The view keeps a separate flag, so the animations are set up only when the view
                // isn't already playing them.
                if (!planView.isLottiePlaying) {
                    planView.isLottiePlaying = true
                    // The frame passed to the listener depends on whether the model was already
                    // loaded: 707 if so, 763 otherwise.
                    val lottieFrame = if (isModelLoadedAlready) 707 else 763
                    val loadingLottie = planView.binding.modelLoadingLottie
                    loadingLottie.useHardwareAcceleration()
                    loadingLottie.setAnimation("g_live_tutor/normal_model_loading/normalModelLoading.json")
                    loadingLottie.setImageAssetsFolder("g_live_tutor/normal_model_loading/images")
                    // The loading animation is handed to a composition-loaded listener with the
                    // frame, while the speak animation below is played directly.
                    loadingLottie.addLottieOnCompositionLoadedListener(LottieLoadedListener(loadingLottie, lottieFrame))
                    val speakLottie = planView.binding.speakLottie
                    speakLottie.setAnimation("g_live_tutor/putong_AiShuoHua.json")
                    speakLottie.useHardwareAcceleration()
                    speakLottie.playAnimation()
                }
            }

            // The plan and guide containers are shown one at a time, never together.
            binding.guideContainer.gone()
            binding.bottomContainer.bottomView.background =
                getDrawable(null, R.drawable.ic_g_live_tutor_bottom_bg)
        } else {
            binding.guideContainer.visible()
        }
    }

    override fun renderContent() {
        changeUIByBusinessStatus(viewModel.uiState.currentState)
        // Both collectors run on the main dispatcher because each emission changes views through
        // this module.
        launchOn(Dispatchers.Main) {
            viewModel.planStatus.collect(PlanStateCollector(this@ElsaZoTutorPlanModule))
        }

        launchOn(Dispatchers.Main) {
            viewModel.planViewRefreshFlow.collect(PlanRefreshCollector(this@ElsaZoTutorPlanModule))
        }
    }

    fun changeUIByBusinessStatus(status: BizState) {
        AppLogger.d("tutor plan module changeUIByBusinessStatus $status")
        if (status is LiveTutorBizState.BusinessGuide
            || status is LiveTutorBizState.IDLE
            || status is LiveTutorBizState.Loading
        ) {
            tryShowPlanPage(status)
        } else {
            cancelPlanLottie()
            binding.planContainer.gone()
        }
    }

    override fun onDetach() {
        cancelPlanLottie()
        reloadWebView()
        // Resets the view model flags to false so that the next attach starts from a not-loaded
        // state.
        viewModel.updateModelLoadingLottieEndState(false)
        viewModel.updateHasSetContentState(false)
        viewModel.updateInitOricState(false)
    }

    override fun releaseWebView() {
        // Stops the animations before the base class releases the web view.
        cancelPlanLottie()
        super.releaseWebView()
    }
}
