/*
 * Builds and reveals the model-switch guide. It first takes the anchor's left padding from the
 * copilot view and swaps in free-trial text for the FREE_TRIAL type. It then fades and scales the
 * guide container in. The animation's start action makes the container visible, plays the Lottie
 * animation and attaches ModelGuideLayoutListener, which starts the offset animation after the
 * next layout. The container is returned at once, while the reveal is still pending.
 */
package com.pribelor.business.fullpage.query.view

import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.common.utility.UIUtils
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.fullpage.query.viewmodel.handler.ModelGuideHelper
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.getQuantityString
import com.ss.android.common.utility.extension.gone
import com.ss.android.common.utility.extension.visible
import com.ss.android.common.utility.ui.PaddingUtils
import com.ss.android.infrastructure.settings.bizsetting.UserSettingsPreferences
import copilot.CopilotPreferences

/**
 * 展示模型引导：免费体验类型时切换引导文案，随后播放缩放渐显动画
 */
internal class ModelGuideShowLambda(
    private val resultView: QueryResultView,
    private val guideType: ModelGuideHelper.GuideType,
) : () -> ConstraintLayout {
    override fun invoke(): ConstraintLayout {
        // The anchor's left padding is taken from the copilot view's guide padding.
        PaddingUtils.setLeftPadding(resultView.copilotView.getGuidePadding(), resultView.binding.modelGuideAnchor)

        // 免费体验引导：记录已展示，并修改引导文案
        if (guideType == ModelGuideHelper.GuideType.FREE_TRIAL) {
            // The shown flag is stored as soon as this runs, before the reveal animation has
            // started or finished.
            CopilotPreferences.modelFreeTrialGuideHasShownPref = true

            resultView.binding.tvModelGuide.gone()
            resultView.binding.lottieModelGuide.gone()
            resultView.binding.freeTryTextGroup.visible()
            resultView.binding.ivGuide.visible()

            // Cycle values 1, 2 and 3 select the per-day, per-week and per-month plurals, with the
            // cycle count as quantity; for example, cycle 2 with count 3 uses the per-week plural
            // for 3. Any other cycle leaves the text empty.
            resultView.binding.tvFreeTry.text = when (UserSettingsPreferences.getLimitedAMTrialCycle2()) {
                1 -> getQuantityString(R.plurals.common_free_try_pre_day, UserSettingsPreferences.getLimitedAMTrialCycleCount2())
                2 -> getQuantityString(R.plurals.common_free_try_pre_week, UserSettingsPreferences.getLimitedAMTrialCycleCount2())
                3 -> getQuantityString(R.plurals.common_free_try_pre_month, UserSettingsPreferences.getLimitedAMTrialCycleCount2())
                else -> ""
            }
        }

        // These offsets are handed to the layout listener: 20 dp at the start and 4 dp at the end,
        // both converted to pixels for the device density.
        val startOffset = UIUtils.dip2Px(BaseApplication.getAppContext(), 20).toFloat()
        val endOffset = UIUtils.dip2Px(BaseApplication.getAppContext(), 4).toFloat()

        val guideCl = resultView.binding.changeModelGuideView
        // Starting state for the reveal is invisible at half size, so the animation grows the
        // container to full size while it fades in.
        guideCl.alpha = 0f
        guideCl.scaleX = 0.5f
        guideCl.scaleY = 0.5f

        // The reveal waits 500 ms and then runs for 333 ms, using the same decelerate factor as
        // the offset animation.
        guideCl.animate()
            .scaleX(1f)
            .scaleY(1f)
            .alpha(1f)
            .setDuration(333L)
            .setStartDelay(500L)
            .setInterpolator(DecelerateInterpolator(1.5f))
            .withStartAction {
                resultView.binding.changeModelGuideView.visible()
                resultView.binding.lottieModelGuide.playAnimation()
                // The listener is added after visible(), so the layout pass that follows can
                // trigger the one-shot offset animation.
                resultView.binding.changeModelGuideView.addOnLayoutChangeListener(
                    ModelGuideLayoutListener(resultView, startOffset, endOffset))
            }
            .start()
        return resultView.binding.changeModelGuideView
    }
}
