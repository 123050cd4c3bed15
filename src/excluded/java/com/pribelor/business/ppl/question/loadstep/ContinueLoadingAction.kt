/*
 * Runs the third loading step by showing the third step title with its loading indicator. Once the
 * title is shown, it marks thirdStepShown and passes on any solving-done signal already received.
 * After 800 ms it fades the root view out while shrinking its height to 60 dp, then calls
 * doOnFinish. Each callback rechecks isAdded and isDetached because both run after a delay, when
 * the fragment may already be gone.
 */
package com.pribelor.business.ppl.question.loadstep

import android.animation.ObjectAnimator
import android.view.View

import androidx.core.view.animation.PathInterpolatorCompat

import com.ss.android.common.utility.context.BaseApplication

import kotlinx.coroutines.MainScope

import lib.android.ui.util.DisplayUtils
import lib.kit.common.ext.launchDelayed
import lib.kit.common.ext.updateValue
import lib.kit.common.ext.viewHeight
import lib.solve.app.config.step.loading.FinishAnimListener

/**
 * PPLLoadingFragment: 继续loading
 */
class ContinueLoadingAction(
    private val fragment: PPLLoadingFragment
) : () -> Unit {
    override fun invoke() {
        fragment.thirdStepTitle?.showLoading()
        fragment.showStepTitle(fragment.thirdStepTitle) {
            if (!fragment.isAdded) return@showStepTitle
            if (fragment.isDetached) return@showStepTitle
            fragment.solvingViewModel.printLog("loading第三步显示出来")
            fragment.solvingViewModel.thirdStepShown.updateValue(true)
            fragment.solvingViewModel.printLog("loading finish, hasReceivedCacheSolutionSolvingDone: ${fragment.loadingViewModelDelegate.value.hasReceivedCacheSolutionSolvingDone}")
            // notifySolvingDone is sent here only if the cached solving-done flag was already set
            // by the time the third step appeared.
            if (fragment.loadingViewModelDelegate.value.hasReceivedCacheSolutionSolvingDone) {
                fragment.solvingViewModel.notifySolvingDone(true)
            }
            // MainScope is not tied to the fragment's lifecycle, so nothing cancels this block,
            // hence the isAdded and isDetached checks inside it.
            MainScope().launchDelayed(
                delayMillis = 800L
            ) {
                if (!fragment.isAdded) return@launchDelayed
                if (fragment.isDetached) return@launchDelayed
                ObjectAnimator.ofFloat(fragment.rootView, View.ALPHA, 1f, 0f).run {
                    duration = 400
                    // The control points (0,0) and (0.58,1) give an ease-out curve: fast at first,
                    // slowing at the end.
                    interpolator = PathInterpolatorCompat.create(0f, 0f, 0.58f, 1f)
                    addListener(FinishAnimListener(fragment))
                    // Registering the fade in animators lets LoadStateObserver cancel it when
                    // loading ends early.
                    fragment.animators.add(this)
                    start()
                }
                // Runs alongside the fade from the current height to 60 dp. A null rootView starts
                // the height animation from 0.
                fragment.animateHeight(
                    fragment.rootView?.viewHeight() ?: 0,
                    DisplayUtils.dp2px(BaseApplication.getApp(), 60).toInt(),
                    400L,
                    isReverse = false
                )
                // Called right after both animations start, not when they end.
                fragment.doOnFinish()
            }
        }
    }
}
