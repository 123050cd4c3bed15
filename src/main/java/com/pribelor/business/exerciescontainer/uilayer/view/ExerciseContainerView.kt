/*
 * Renders ExerciseContainerState into a tab switcher and a two-page ViewPager2, where page 0 is
 * SAT and page 1 is ACT. Taps on either tab are sent to reduce as a SelectTabAction. lastState
 * being null marks the first render, which selects the tab and page without animation. Show and
 * hide effects are forwarded to the fragment on the current page.
 */
package com.pribelor.business.exerciescontainer.uilayer.view

import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.adapter.ExerciseContainerAdapter

import ui.click.setOnClickBlock

import com.bytedance.common.utility.UIUtils
import com.pribelor.business.temp.TestPrepTabSwitcher
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.ui.TouchAreaUtils
import com.ss.android.common.utility.utils.ScreenUtils
import com.ss.commonbusiness.context.mvi.MVIView

import containerbinding.FragmentContainerBinding

import containermvi.ExerciseContainerAction
import containermvi.ExerciseContainerEvent
import containermvi.ExerciseContainerState

import logging.Logger

import app.dispatch.UiEvent
import app.dispatch.ViewAction

class ExerciseContainerView(
    private val binding: FragmentContainerBinding,
    private val lifecycleOwner: LifecycleOwner,
    reduce: (state: ViewAction) -> Unit,
    fragment: Fragment,
    fragmentManager : () -> FragmentManager
) : MVIView<ExerciseContainerState>(fragmentManager, reduce) {

    /**
     * This field is public because PageSelectTask reads it to decide whether to scroll smoothly.
     */
    var lastState: ExerciseContainerState? = null
    /**
     * Pages are created through the host fragment, so they live under its child fragment manager.
     */
    private val adapter: ExerciseContainerAdapter = ExerciseContainerAdapter(fragment)

    override val rootView: View get() {
        return binding.root
    }

    init {
        // Only the top padding changes, to the status bar height. The other three sides keep their
        // layout values.
        binding.root.setPadding(
            binding.root.paddingLeft,
            ScreenUtils.getStatusBarHeight(binding.root.context),
            binding.root.paddingRight,
            binding.root.paddingBottom
        )
        binding.viewPager.apply {
            isUserInputEnabled = true
            // With only two pages, a limit of 2 keeps both page fragments alive.
            offscreenPageLimit = 2
            adapter = this@ExerciseContainerView.adapter
            registerOnPageChangeCallback(TestPrepTabPageChangeListener(this@ExerciseContainerView))
        }
        // 用于处理tab的ui事件
        binding.tabSwitcher.satSwitcher.setOnClickBlock {
            reduce.invoke(ExerciseContainerAction.SelectTabAction(TestPrepTabSwitcher.Tab.SAT))
        }
        // Enlarges the tap target around the tab label by 10dp, converted to pixels.
        TouchAreaUtils.expandTouchArea(
            UIUtils.dpToPx(BaseApplication.getAppContext(), 10f).toInt(),
            binding.tabSwitcher.satSwitcher
        )
        binding.tabSwitcher.actSwitcher.setOnClickBlock {
            reduce.invoke(ExerciseContainerAction.SelectTabAction(TestPrepTabSwitcher.Tab.ACT))
        }
        TouchAreaUtils.expandTouchArea(
            UIUtils.dpToPx(BaseApplication.getAppContext(), 10f).toInt(),
            binding.tabSwitcher.actSwitcher
        )
    }

    override fun render(state: ExerciseContainerState) {
        //选择子tab
        binding.tabSwitcher.switcher.selectTab(state.selectTab, animate = lastState != null)
        //viewpager滑动
        when (state.selectTab) {
            TestPrepTabSwitcher.Tab.SAT -> {
                // Skips posting a task when the pager already shows the selected page.
                if (binding.viewPager.currentItem != 0) {
                    // On the first render lastState is still null, so this task is built with
                    // smoothScroll false and jumps without animation. Later renders build tasks
                    // that animate.
                    binding.viewPager.post(PageSelectTask(binding.viewPager, 0, this))
                }
            }
            TestPrepTabSwitcher.Tab.ACT -> {
                if (binding.viewPager.currentItem != 1) {
                    binding.viewPager.post(PageSelectTask(binding.viewPager, 1, this))
                }
            }
        }
        // Stored after the page task is posted. The task reads this field when it is created.
        lastState = state
    }

    override fun handleEffect(uiEvent: UiEvent) {
        Logger.d("ExerciseContainerView", "#handleUIEvent# $uiEvent")
        // Only ShowHideEvent is handled here, and any other event is just logged. show=true calls
        // onHiddenChanged(false). If the adapter has no fragment for the current position, nothing
        // happens.
        when (uiEvent) {
            is ExerciseContainerEvent.ShowHideEvent -> {
                //页面显示隐藏
                adapter.getFragment(binding.viewPager.currentItem)?.onHiddenChanged(!uiEvent.show)
            }
        }
    }
}
