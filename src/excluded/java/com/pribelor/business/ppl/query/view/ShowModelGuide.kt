/*
 * Prepares and reveals the model guide banner at the top of the result view. It sizes the status
 * bar spacer and switches the banner's contents between the model guide and free trial layouts
 * according to the guide type. It also records in ModelGuideStore that that guide was shown, then
 * fades and scales the banner in. Once the banner animation starts, a one-shot layout listener
 * animates the answer container's top margin to make room for it, and the banner view is returned.
 */
package com.pribelor.business.ppl.query.view

import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import base.core.ui.utils.DpUtils
import base.infra.ui.common.utils.resource.ResourceUtils
import base.infra.ui.purchase.trial.config.FreeTrialSettings
import base.kit.view.ext.gone
import base.kit.view.ext.setViewHeight
import base.kit.view.ext.visible
import base.solver.app.ppl.query.viewmodel.action.QueryActions
import base.solver.app.ppl.storage.ModelGuideStore
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.ppl.query.viewmodel.handler.ModelGuideHelper
import com.ss.android.common.utility.context.BaseApplication

class ShowModelGuide(
    private val resultView: QueryResultView,
    private val guideType: ModelGuideHelper.GuideType,
) : Function0<ConstraintLayout> {
    override fun invoke(): ConstraintLayout {
        val statusBarHeight = resultView.statusBarProvider.getStatusBarHeight()
        resultView.binding.stateBar.setViewHeight(statusBarHeight)
        // Only GUIDE and FREE_TRIAL change contents or stored flags. Any other type keeps the
        // current child visibility and gets only the reveal animation.
        when (guideType) {
            ModelGuideHelper.GuideType.GUIDE -> {
                ModelGuideStore.modelGuideShown = true
                resultView.binding.tvModelGuide.visible()
                resultView.binding.lottieModelGuide.visible()
                resultView.binding.freeTryTextGroup.gone()
                resultView.binding.ivGuide.gone()
                resultView.actionHandler(QueryActions.TrackEvent("switch_model_guide"))
            }

            ModelGuideHelper.GuideType.FREE_TRIAL -> {
                ModelGuideStore.freeTrialGuideShown = true
                resultView.binding.tvModelGuide.gone()
                resultView.binding.lottieModelGuide.gone()
                resultView.binding.freeTryTextGroup.visible()
                resultView.binding.ivGuide.visible()
                val freeTryText = resultView.binding.freeTryText
                // Period values 1, 2 and 3 pick the day, week and month plural resources, each
                // sized by the trial count. Any other value leaves the text empty.
                freeTryText.text = when (FreeTrialSettings.freeTryPeriod) {
                    1 -> ResourceUtils.getQuantityString(
                        R.plurals.common_free_try_pre_day,
                        FreeTrialSettings.freeTryCount()
                    )
                    2 -> ResourceUtils.getQuantityString(R.plurals.common_free_try_pre_week, FreeTrialSettings.freeTryCount())
                    3 -> ResourceUtils.getQuantityString(R.plurals.common_free_try_pre_month, FreeTrialSettings.freeTryCount())
                    else -> ""
                }
            }

            else -> Unit
        }

        // show guide
        val offsetPx = DpUtils.dp2px(BaseApplication.getApp(), 30)
        val paddingPx = DpUtils.dp2px(BaseApplication.getApp(), 4)
        val guideView = resultView.binding.changeModelGuideView
        // Starting fully transparent at half scale, the banner grows to full size and opacity over
        // 333ms after a 500ms delay.
        guideView.alpha = 0.0f
        guideView.scaleX = 0.5f
        guideView.scaleY = 0.5f
        guideView.animate().scaleX(1.0f).scaleY(1.0f).alpha(1.0f).setDuration(333)
            .setStartDelay(500).setInterpolator(DecelerateInterpolator(1.5f))
            .withStartAction {
                guideView.visible()
                resultView.binding.lottieModelGuide.playAnimation()
                // The listener is attached only when the animation starts, so the first layout
                // change after the banner becomes visible triggers the margin animation with the
                // 30dp offset and 4dp padding.
                guideView.addOnLayoutChangeListener(
                    ModelGuideLayoutListener(resultView, offsetPx, paddingPx)
                )
            }.start()
        return guideView
    }
}
