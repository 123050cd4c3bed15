/*
 * Drives the title area from successive TitleState values, touching only the views whose inputs
 * differ from the previous state. The icon and wrapper states start animations and may send
 * delayed actions back through reduce. The state from the latest bind is kept in a field, so a
 * delayed coroutine can check when it wakes whether the icon state is still the one that launched
 * it.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.subview

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.ThreeState
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIAction
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIState
import com.ss.android.common.utility.extension.launchCoroutine
import com.ss.android.common.utility.extension.runTask
import com.ss.android.common.utility.extension.setVisible
import com.ss.android.ui_standard.fadeinoutlayout.FadeInOutViewGroup

import app.binding2.LoadingPageBinding

import kotlinx.coroutines.delay

import app.dispatch.ViewAction

internal class CopilotTitle(
    private val binding: LoadingPageBinding,
    private val reduce: (ViewAction) -> Unit,
    private val lifecycleOwner: LifecycleOwner
) {
    /**
     * State from the latest bind, written only after all view updates. Delayed coroutines read it
     * when they wake, so they see whatever was bound most recently.
     */
    private var titleState: UIState.Normal.TitleState? = null

    init {
        // Keeps the wrapper hidden, with no animation, until a wrapper state asks to show it.
        binding.copilotFadeInWrapper.run(FadeInOutViewGroup.State.INVISIBLE, false, 0L)
    }

    fun bindState(titleState: UIState.Normal.TitleState, lastTitleState: UIState.Normal.TitleState?) {
        // Equal states skip everything, including the field write. When lastTitleState is null,
        // every comparison below counts as a change.
        if (titleState == lastTitleState) {
            return
        }
        with(binding) {
            // logo 显隐
            buyPlus.setVisible(titleState.showLogo)
            // 动效
            if (titleState.answer.iconState != lastTitleState?.answer?.iconState) {
                when (titleState.answer.iconState) {
                    ThreeState.INIT -> {
                        lifecycleOwner.lifecycleScope.launchCoroutine {
                            delay(400L)
                            // Pauses only if the icon is still INIT 400 ms later. A bind that
                            // moves the icon to another state in between stops the action by
                            // changing the field.
                            if (this@CopilotTitle.titleState?.answer?.iconState == ThreeState.INIT) {
                                reduce(UIAction.PauseAction)
                            }
                        }
                    }
                    ThreeState.FINISH -> {
                        runTask({
                            loadingAnimation.cancelAnimation()
                            // Finishing jumps the animation to its last frame: it cancels the
                            // animation, then sets progress to 1.
                            loadingAnimation.progress = 1f
                        }, null)
                    }
                    ThreeState.LOADING -> {
                        loadingAnimation.playAnimation()
                        lifecycleOwner.lifecycleScope.launchCoroutine {
                            delay(200L)
                            // Same guard as the INIT case, with a 200 ms wait: a retry is sent
                            // only if no later bind has moved the icon out of LOADING.
                            if (this@CopilotTitle.titleState?.answer?.iconState == ThreeState.LOADING) {
                                reduce(UIAction.RetryAction)
                            }
                        }
                    }
                    else -> {}
                }
            }
            // 标题文本
            titleText.text = titleState.answer.text
            // 包裹框
            if (titleState.answer.wrapperState != lastTitleState?.answer?.wrapperState) {
                when (titleState.answer.wrapperState) {
                    ThreeState.LOADING -> {
                        copilotFadeInWrapper.run(FadeInOutViewGroup.State.VISIBLE, true, 600L)
                        // The expand action comes after the same 600 ms as the fade and is sent
                        // without checking the current state.
                        lifecycleOwner.lifecycleScope.launchCoroutine {
                            delay(600L)
                            reduce(UIAction.ExpandAction)
                        }
                    }

                    ThreeState.FINISH -> {
                        copilotFadeInWrapper.run(FadeInOutViewGroup.State.VISIBLE, false, 0L, true)
                    }
                    else -> {}
                }
            }
            // shimmer
            if (lastTitleState == null || titleState.expanded != lastTitleState.expanded) {
                if (titleState.expanded) {
                    shimmerLayout.startShimmer(true, true)
                } else {
                    shimmerLayout.stopShimmer(false)
                }
            }
        }
        this.titleState = titleState
    }
}
