/*
 * Drives two Lottie views in copilotView.binding when a UIState.Normal arrives. It compares the
 * new stage with the stage oldUIState held for its own selected model. On a qualifying switch into
 * a loading stage, radiateLottie is moved onto the selected model's item and played once.
 * changeModelStage2Lottie is faded in or out over 300 ms to match the new stage. Nothing happens
 * when no model is selected.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.view

import android.view.View
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIState
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIState.Normal.ModelStageUIState.Answered
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIState.Normal.ModelStageUIState.ModelStageLoadingBase
import com.ss.android.common.utility.extension.ExtensionUtils
import com.ss.android.ui_standard.changeVisibilityWithAlpha
import logging.Logger

class BindLottieStateLambda(val copilotView: CopilotView, val oldUIState: UIState) :
    (UIState.Normal) -> Unit {
    override fun invoke(normal: UIState.Normal) {
        // Null when oldUIState is not a UIState.Normal; otherwise this is the stage the old state
        // held for its own selected model, which may differ from the new selection.
        val oldSelectModelStage =
            oldUIState.run { this as? UIState.Normal }?.let { it1 -> oldUIState.run { it1.modelStages[it1.selectedModel] } }
        normal.selectedModel?.let { select ->
            val newUIStage = normal.modelStages[select]
            if (newUIStage is ModelStageLoadingBase) {
                // 切换到加载中的阶段时播放扩散动画
                if (!(oldSelectModelStage is ModelStageLoadingBase &&
                            (oldSelectModelStage !is Answered.DeepThinkingInProgress ||
                                    !(oldSelectModelStage.needRadiate && !oldSelectModelStage.showStage2Lottie()))) &&
                    newUIStage !is Answered.DeepThinkingInProgress
                ) {
                    // Reached only when the new stage is loading but not DeepThinkingInProgress.
                    // The old stage must also be null or non-loading, or else a
                    // DeepThinkingInProgress with needRadiate true and showStage2Lottie() false.
                    // Two loading stages in a row, neither of them DeepThinkingInProgress, do not
                    // replay.
                    Logger.d(
                        "CopilotView",
                        "showChangeModelRadiateAnimation model:" + select
                    )
                    val radiateViewStartTime =
                        System.currentTimeMillis()
                    val radiateView = copilotView.binding.radiateLottie.apply {
                        useHardwareAcceleration()
                    }
                    val lottiEndCallback =
                        HideLottieOnEndListener(lottieAnimationView = radiateView)
                    radiateView.addAnimatorListener(lottiEndCallback)
                    val statController =
                        LottieCostTimeListener(
                            lottieAnimationView = radiateView,
                            startTime = radiateViewStartTime,
                            statTag = select,
                            statPathHelper = copilotView
                        )
                    radiateView.addAnimatorListener(statController)
                    // The lookup targets the selected model (select); a null result leaves the
                    // view unmoved, hidden and not playing.
                    ExtensionUtils.safeCall(FindProAIPosV2Lambda(copilotView,select),null)?.let { selPos ->
                        // 计算优质版AI模型中心坐标
                        val modelCenterX = (selPos.first + selPos.third) / 2
                        val modelCenterY = (selPos.second + selPos.fourth) / 2

                        // 获取特效视图在窗口中的坐标
                        val progressBarWindowLoc = IntArray(2)
                        radiateView.getLocationInWindow(progressBarWindowLoc)
                        val progressBarCenterX = progressBarWindowLoc[0] + radiateView.width / 2
                        val progressBarCenterY = progressBarWindowLoc[1] + radiateView.height / 2

                        // 计算动画终点所需的平移量
                        val translationX = modelCenterX - progressBarCenterX
                        val translationY = modelCenterY - progressBarCenterY

                        // Puts the view's center on the item's center. Example: item (100, 40,
                        // 300, 120) has center (200, 80), and a 160×160 view at (20, 500) has
                        // center (100, 580), giving translation (100, −500).
                        radiateView.translationX = translationX.toFloat()
                        radiateView.translationY = translationY.toFloat()
                        radiateView.repeatCount = 0
                        radiateView.visibility = View.VISIBLE
                        radiateView.playAnimation()
                    }
                }
            } else {
                // For a non-loading stage, the stage-2 view fades out if it is shown, and
                // return@let skips the block below, which only handles loading stages.
                if (copilotView.binding.changeModelStage2Lottie.visibility == View.VISIBLE) {
                    Logger.d(
                        "CopilotView",
                        "bindLottieState hide 2"
                    )
                    copilotView.binding.changeModelStage2Lottie.cancelAnimation()
                    changeVisibilityWithAlpha(
                        copilotView.binding.changeModelStage2Lottie,
                        show = false,
                        duration = 300L
                    )
                }
                return@let
            }

            // The visibility checks keep repeated binds from restarting a visible animation or
            // fading out an already hidden one.
            if (!newUIStage.showStage2Lottie()) {
                if (copilotView.binding.changeModelStage2Lottie.visibility == View.VISIBLE) {
                    Logger.d(
                        "CopilotView",
                        "bindLottieState hide 1"
                    )
                    copilotView.binding.changeModelStage2Lottie.cancelAnimation()
                    changeVisibilityWithAlpha(
                        copilotView.binding.changeModelStage2Lottie,
                        show = false,
                        duration = 300L
                    )
                }
            } else {
                if (copilotView.binding.changeModelStage2Lottie.visibility != View.VISIBLE) {
                    Logger.d(
                        "CopilotView",
                        "bindLottieState show"
                    )
                    copilotView.binding.changeModelStage2Lottie.playAnimation()
                    changeVisibilityWithAlpha(
                        copilotView.binding.changeModelStage2Lottie,
                        show = true,
                        duration = 300L
                    )
                }
            }
        }
    }
}
