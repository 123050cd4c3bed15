/*
 * Hosts an exercise screen with an SAT tab and an ACT tab on top of the MVI base fragment.
 * createView binds the layout and hands an ExerciseContainerView the binding, the reduce callback
 * and lazy access to the child fragment manager. The ViewModel's selected tab drives both the
 * rendered page and the tracking name from getCurrentPageInfo. pageVisibleState forwards
 * visibility to the ViewModel as an action before the base class runs. When the page becomes
 * visible, it also notifies an ExerciseHost activity and starts web view preloading.
 */
package com.pribelor.business.exerciescontainer.uilayer

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2

import viewbinding.ViewFinder

import com.bytedance.android.ehi.ui.view.GTextView
import com.bytedance.android.ehi.ui.view.constant.UIThemeMode
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.examination.ExamWebviewPreLoader
import com.pribelor.business.exerciescontainer.uilayer.view.ExerciseContainerView
import com.pribelor.business.exerciescontainer.uilayer.viewmodel.ExerciseContainerViewModel
import com.pribelor.business.temp.TestPrepTabSwitcher
import com.welsato.common.track.PageInfo
import com.ss.commonbusiness.context.ActionHandler
import com.ss.commonbusiness.context.mvi.BaseMVIViewModel
import com.ss.commonbusiness.context.mvi.MVIView
import com.ss.commonbusiness.context.mvi.shellimpl.BaseMVIFragment

import containerbinding.FragmentContainerBinding
import containerbinding.TabSwitcherBinding

import containermvi.ExerciseContainerAction
import containermvi.ExerciseContainerState

import flutter.service.ExerciseHost

import app.dispatch.UiEvent
import app.dispatch.ViewAction
import theme.ThemeModeSource

class ExerciseContainerFragment :
    BaseMVIFragment<ExerciseContainerState, ExerciseContainerView, ExerciseContainerViewModel>(), ActionHandler, ThemeModeSource {

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        reduce: (state: ViewAction) -> Unit
    ): MVIView<ExerciseContainerState> {
        // Binds the layout by hand and fails on the first missing view
        val view = inflater.inflate(R.layout.sat_act_tab_fragment_layout, container, false)
        // missingId names the top-level view reported at the final throw. It starts as the
        // guideline and moves to tabSwitcher once the guideline is found.
        var missingId = R.id.switcherBottomGuideline
        // The guideline is only checked for presence and is never passed into a binding.
        if (ViewFinder.findChildViewById(R.id.switcherBottomGuideline, view) as Guideline? != null) {
            missingId = R.id.tabSwitcher
            val tabSwitcherView = ViewFinder.findChildViewById(R.id.tabSwitcher, view)
            if (tabSwitcherView != null) {
                // missingChildId tracks the lookups inside the tab switcher and is resolved
                // against that view's resources. For example, if actSwitcher is found but
                // satSwitcher is missing, the throw below reports satSwitcher.
                var missingChildId = R.id.actSwitcher
                val actSwitcher = ViewFinder.findChildViewById(R.id.actSwitcher, tabSwitcherView) as GTextView?
                if (actSwitcher != null) {
                    missingChildId = R.id.satSwitcher
                    val satSwitcher = ViewFinder.findChildViewById(R.id.satSwitcher, tabSwitcherView) as GTextView?
                    if (satSwitcher != null) {
                        missingChildId = R.id.switcherBg
                        val switcher = ViewFinder.findChildViewById(R.id.switcherBg, tabSwitcherView) as TestPrepTabSwitcher?
                        if (switcher != null) {
                            // The tab switcher root is cast to ConstraintLayout here, so a layout
                            // with a different root type fails with a cast exception rather than
                            // the missing-view message.
                            val tabSwitcherBinding = TabSwitcherBinding(
                                tabSwitcherView as ConstraintLayout,
                                actSwitcher,
                                satSwitcher,
                                switcher
                            )
                            // The pager is looked up from the fragment root, not from inside the
                            // tab switcher.
                            val viewPager = ViewFinder.findChildViewById(R.id.viewPager, view) as ViewPager2?
                            if (viewPager != null) {
                                val binding = FragmentContainerBinding(view as ConstraintLayout, tabSwitcherBinding, viewPager)
                                // The fragment is passed twice: once as the LifecycleOwner and
                                // once as the Fragment that owns the page adapter.
                                // getChildFragmentManager is passed as a function reference, so it
                                // is only read when the view asks for it.
                                return ExerciseContainerView(binding, this, reduce, this,::getChildFragmentManager)
                            }
                            missingId = R.id.viewPager
                            throw NullPointerException(
                                "Missing required view with ID: " + view.resources.getResourceName(missingId)
                            )
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + tabSwitcherView.resources.getResourceName(missingChildId)
                )
            }
        }
        // This throw is reached when the guideline or the tab switcher is missing, and missingId
        // says which one.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun setCurrentPageInfo(pageInfo: PageInfo?) {
    }

    override fun getCurrentPageInfo(): PageInfo? {
        // Returns null while the UI state holds no value. The when has no else branch, so Tab has
        // exactly the SAT and ACT constants that are mapped here.
        return when ((viewModel as ExerciseContainerViewModel?)?.uiState?.value?.selectTab) {
            TestPrepTabSwitcher.Tab.SAT -> PageInfo.create("sat_exercise_page")
            TestPrepTabSwitcher.Tab.ACT -> PageInfo.create("act_exercise_page")
            null -> null
        }
    }

    /**
     * Returning false lets every ViewAction pass through to normal handling.
     */
    override fun interceptAction(uiAction: ViewAction): Boolean {
        return false
    }

    override fun isEnabled(): Boolean = true
    override fun handleCustomEvent(uiEvent: UiEvent): Boolean  = false
    override val themeMode: UIThemeMode
        get() = UIThemeMode.LIGHT

    /**
     * A new provider is built on each access, but it returns the instance kept in this fragment's
     * ViewModelStore, so every caller shares one ViewModel and its state.
     */
    override val viewModel: ExerciseContainerViewModel
        get() = ViewModelProvider(this).get(ExerciseContainerViewModel::class.java)

    /**
     * The ViewModel learns about the visibility change before the base class handles it.
     */
    override fun pageVisibleState(visible: Boolean) {
        (viewModel as ExerciseContainerViewModel?)?.handleAction(
            ExerciseContainerAction.SetPageVisibleAction(visible)
        )
        super.pageVisibleState(visible)
        if (visible) {
            (requireActivity() as? ExerciseHost)?.let {
                it.onExercisePageVisible()
            }
            // Preloading is started on every transition to visible, not just the first one.
            ExamWebviewPreLoader.INSTANCE.startLoadWebView()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
