/*
 * Drives the copilot title header from successive TitleState values. Each bindState call compares
 * the new state with the previous one and updates only the views whose inputs changed. Icon
 * changes start the Lottie animation or snap it to its end, and lifecycle-scoped timers later send
 * elapsed actions through reduce.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.view.subview

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import app.ui.binding2.LoadingStateBinding

import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.ThreeState
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIAction
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIState
import com.ss.android.common.utility.extension.isVisible
import com.ss.android.common.utility.extension.launchTask
import com.ss.android.common.utility.extension.runOnMain
import com.ss.android.ui_standard.fadeinoutlayout.FadeInOutViewGroup

import kotlinx.coroutines.delay

import app.dispatch.ViewAction

class CopilotTitle(
    private val binding: LoadingStateBinding,
    private val reduce: (ViewAction) -> Unit,
    private val lifecycleOwner: LifecycleOwner
) {
    init {
        // Starts the thinking wrapper hidden, without animation, so a later LOADING showThinking
        // can fade it in.
        binding.copilotFadeInWrapper.setStateWithDefaults(FadeInOutViewGroup.State.INVISIBLE, false, 0L)
    }

    /**
     * Last state passed to bindState; the delayed coroutines read it to drop elapsed actions whose
     * state has since changed.
     */
    private var titleState: UIState.Normal.TitleState? = null

    fun bindState(titleState: UIState.Normal.TitleState, preTitleState: UIState.Normal.TitleState?) {
        if (titleState != preTitleState) {
            binding.buyPlus.isVisible = titleState.showAvatar

            // Runs only when the icon state changed; on the first bind preTitleState is null, so
            // any state counts as a change.
            if (titleState.title.state != preTitleState?.title?.state) when (titleState.title.state) {
                ThreeState.INIT -> {
                    lifecycleOwner.lifecycleScope.launchTask {
                        delay(400)
                        // Reads the field rather than the parameter, so if a later bind moved the
                        // state off INIT within 400 ms no action is sent.
                        if (this@CopilotTitle.titleState?.title?.state == ThreeState.INIT)
                            reduce(UIAction.IconInitElapsed)
                    }
                }
                ThreeState.LOADING -> {
                    binding.lottieThird.playAnimation()
                    lifecycleOwner.lifecycleScope.launchTask {
                        delay(200)
                        if (this@CopilotTitle.titleState?.title?.state == ThreeState.LOADING)
                            reduce(UIAction.IconLoadingElapsed)
                    }
                }
                ThreeState.FINISH -> {
                    // Snaps the Lottie icon to its last frame through runOnMain.
                    runOnMain({
                        binding.lottieThird.cancelAnimation()
                        binding.lottieThird.progress = 1f
                    }, null)
                }
                else -> {}
            }

            binding.titleText.text = titleState.title.content

           if (titleState.title.showThinking != preTitleState?.title?.showThinking) when (titleState.title.showThinking) {
                ThreeState.LOADING -> {
                    binding.copilotFadeInWrapper.setStateWithDefaults(
                        FadeInOutViewGroup.State.VISIBLE,
                        true,
                        600L
                    )
                    lifecycleOwner.lifecycleScope.launchTask {
                        delay(600)
                        // Sent once the 600 ms fade should have finished; unlike the icon timers,
                        // it does not recheck the stored state.
                        reduce(UIAction.ThinkingLoadingElapsed)
                    }
                }
                ThreeState.FINISH -> binding.copilotFadeInWrapper.setStateWithDefaults(
                    FadeInOutViewGroup.State.VISIBLE,
                    false,
                    0L,
                    true
                )
                else -> {}
            }

            // A null previous state forces the shimmer to be set on the first bind.
            if (preTitleState == null || titleState.shimmer != preTitleState.shimmer) {
                if (titleState.shimmer) {
                    binding.shimmerLayout.show(true, true)
                } else {
                    binding.shimmerLayout.hide(false)
                }
            }


            // Stored after the timers are launched; they read it only after their delay.
            this.titleState = titleState
        }
    }
}
