/*
 * Shows the model guide on the query result screen. It first sets the guide container's visibility
 * from modelGuideHelper, and for the free-trial type swaps the text and animation guide for the
 * free-try text and icon. It then fades and scales in the change-model bubble; when that animation
 * starts, the bubble is made visible, its animation plays and a layout listener is attached with
 * two pixel offsets.
 */
package com.pribelor.business.ppl.query.view

import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.common.utility.DensityUtils
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.ppl.query.viewmodel.handler.ModelGuideHelper
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.getPluralString
import com.ss.android.common.utility.extension.gone
import com.ss.android.common.utility.extension.visible
import com.ss.android.common.utility.ui.ViewUtils
import com.ss.android.infrastructure.settings.bizsetting.BizSettings
import guide.ModelGuideSettings

class ShowModelGuideCallback(
    private val queryResultView: QueryResultView,
    private val guideType: ModelGuideHelper.GuideType?
) : Function0<ConstraintLayout> {
    override fun invoke(): ConstraintLayout {
        // 1、更新引导容器可见性
        ViewUtils.setVisibility(
            queryResultView.modelGuideHelper.getGuideVisibility(),
            queryResultView.binding.guideContainer
        )
        if (guideType == ModelGuideHelper.GuideType.FREE_TRIAL) {
            // Records in ModelGuideSettings that the guide has been shown, before any view is
            // updated.
            ModelGuideSettings.modelGuideShown = true
            queryResultView.binding.tvModelGuide.gone()
            queryResultView.binding.lottieModelGuide.gone()
            queryResultView.binding.freeTryTextGroup.visible()
            queryResultView.binding.ivGuide.visible()
            // freeTrialType picks the day, week or month plural for freeTrialCount; any other
            // value leaves the text empty.
            queryResultView.binding.tvFreeTryText.text = when (BizSettings.freeTrialType) {
                1 -> getPluralString(R.plurals.common_free_try_pre_day, BizSettings.freeTrialCount)
                2 -> getPluralString(R.plurals.common_free_try_pre_week, BizSettings.freeTrialCount)
                3 -> getPluralString(R.plurals.common_free_try_pre_month, BizSettings.freeTrialCount)
                else -> ""
            }
        }

        // 2、展示切换模型气泡
        val topOffset = DensityUtils.dpToPx(BaseApplication.getApp(), 30)
        val minTop = DensityUtils.dpToPx(BaseApplication.getApp(), 4)
        // Starting transparent at half size lets the animation below grow it to full size while
        // fading it in.
        queryResultView.binding.changeModelGuideView.alpha = 0f
        queryResultView.binding.changeModelGuideView.scaleX = 0.5f
        queryResultView.binding.changeModelGuideView.scaleY = 0.5f
        // The bubble waits 500 ms, then animates for 333 ms with a decelerating curve.
        queryResultView.binding.changeModelGuideView.animate()
            .scaleX(1f)
            .scaleY(1f)
            .alpha(1f)
            .setDuration(333)
            .setStartDelay(500)
            .setInterpolator(DecelerateInterpolator(1.5f))
            .withStartAction {
                // Runs only when the animation starts, after the 500 ms delay, not during invoke.
                onGuideStart(queryResultView, topOffset, minTop)
            }
            .start()
        // Returned right away, before the animation has run.
        return queryResultView.binding.changeModelGuideView
    }

    private fun onGuideStart(queryResultView: QueryResultView, topOffset: Float, minTop: Float) {
        queryResultView.binding.changeModelGuideView.visible()
        queryResultView.binding.lottieModelGuide.playAnimation()
        // Each call adds another ModelGuideLayoutListener; earlier ones are not removed here.
        queryResultView.binding.changeModelGuideView.addOnLayoutChangeListener(
            ModelGuideLayoutListener(queryResultView, topOffset, minTop)
        )
    }
}
