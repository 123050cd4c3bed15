/*
 * Runs a two- or three-page onboarding dialog. A ViewPager2 has swiping turned off, so pages
 * change only when the bottom button sets `currentItem`. On each click the button reads the step
 * from `GauthAIGuideViewModel` and then moves to the next page, closes the guide, or asks
 * `GauthAIInterestsPickViewModel` to submit the chosen interests. Both view models are scoped to
 * this fragment. Three observers take the fragment itself, and each accepted click also sends one
 * analytics event with the step and the button type.
 */
package com.pribelor.business.gauth_ai.guide

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import app.analytics.event.report.EventReporter
import com.ss.commonbusiness.context.BaseDialogFragment
import shared.foundation.kit.system.device.util.StatusBarUtils
import shared.foundation.kit.system.device.util.VibratorHelper
import com.ss.android.common.utility.extension.formatStringRes
import app.common.ui.setOnClick
import app.common.ui.setScaleClickListener
import app.common.ui.setTopOffset
import app.common.ui.widget.toast.view.ToastFactory
import app.gauthai.business.ai.guide.CurrentStepObserver
import app.gauthai.business.ai.guide.GuidePageChangeCallback
import app.gauthai.business.ai.guide.GuidePagerAdapter
import app.gauthai.business.ai.guide.SelectedIdsObserver
import app.gauthai.business.ai.guide.SubmitStateObserver
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.gauth_ai.GauthAIUserSP
import com.ss.commonbusiness.context.BaseActivity
import kotlinx.android.synthetic.main.gauth_ai_guide_fragment.*

class GauthAIGuideFragment : BaseDialogFragment() {
    companion object {
        fun newInstance(): GauthAIGuideFragment {
            return GauthAIGuideFragment()
        }
    }

    val viewModel: GauthAIGuideViewModel by viewModels()
    val interestsViewModel: GauthAIInterestsPickViewModel by viewModels()

    override fun fragmentLayoutId(): Int {
        return R.layout.gauth_ai_guide_fragment
    }

    override fun onBackPressed(): Boolean {
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setTopOffset(StatusBarUtils.getStatusBarHeight(view.context))
        view.findViewById<ViewPager2>(R.id.vpGuide)?.apply {
            // With user input off, the only page changes are the `currentItem` assignments in
            // `onNextClicked`.
            isUserInputEnabled = false
            adapter = GuidePagerAdapter(
                childFragmentManager,
                lifecycle,
                viewModel.createPages()
            )
            registerOnPageChangeCallback(GuidePageChangeCallback(this@GauthAIGuideFragment))
        }
        view.findViewById<View>(R.id.bottomButton)?.apply {
            this.setOnClick {
                onNextClicked()
            }
        }
        viewModel.currentGuideStep.observe(viewLifecycleOwner, CurrentStepObserver(this))
        interestsViewModel.selectedIdsLive.observe(viewLifecycleOwner, SelectedIdsObserver(this))
        interestsViewModel.submitStateLive.observe(viewLifecycleOwner, SubmitStateObserver(this))
    }

    /**
     * 点击底部按钮
     */
    fun onNextClicked() {
        // While a submit is in flight, the click is fully ignored: no vibration, no navigation and
        // no analytics event.
        if (interestsViewModel.isSubmitting()) return

        VibratorHelper.vibrate()
        // A null or unknown step matches no branch, but the analytics event below is still sent,
        // with empty strings.
        when (viewModel.currentGuideStep.value) {
            0 -> {
                vpGuide.currentItem = 1
            }

            1 -> {
                // The interests page sits at index 2 only when this same cached flag let
                // `createPages` add it, so the two checks always agree.
                if (viewModel.shouldShowInterests()) {
                    vpGuide.currentItem = 2
                } else {
                    dismissGuide()
                }
            }

            2 -> {
                // If too few interests are picked, a toast shows the required minimum
                // (`pickMinCount`) and a separate error event is reported, and the step stays the
                // same.
                if (interestsViewModel.isSelectionComplete()) {
                    interestsViewModel.submit()
                } else {
                    ToastFactory.create(activity).show(
                        formatStringRes(
                            R.string.gauth_ai_interests_pick_error,
                            interestsViewModel.pickMinCount
                        )
                    )
                    EventReporter.report(
                        activity as? BaseActivity,
                        params = mapOf(
                            "item_type" to "select_interest_point_error_toast"
                        )
                    )
                }
            }
        }
        // 事件打点
        val params = hashMapOf(
            "item_type" to when (viewModel.currentGuideStep.value ?: -1) {
                // The step is read again after the navigation above, so these labels show whatever
                // `currentGuideStep` holds at this point.
                0 -> "gauth_ai_first_step_guide"
                1 -> "gauth_ai_second_step_guide"
                2 -> "gauth_ai_interest_point_guide"
                else -> "" // ignore
            },
            "button_type" to when (viewModel.currentGuideStep.value ?: -1) {
                0 -> "next"
                1 -> "next"
                2 -> "confirm_interest"
                else -> "" // ignore
            }
        )
        // On step 2 with a non-null selection, the IDs are added as a bracketed list; for example,
        // the IDs 3 and 7 become "[3,7]".
        viewModel.currentGuideStep.value?.takeIf {
            it == 2
        }?.let {
            interestsViewModel.selectedIdsLive.value
        }?.let {
            params["interest_point"] = it.joinToString(
                separator = ",",
                prefix = "[",
                postfix = "]",
            )
        }
        EventReporter.report(activity as? BaseActivity, params = params)
    }

    // Both states keep a click handler that calls `onNextClicked`, so a grey button still responds
    // and leads to the error toast; only the style and the press scale (0.92 versus 1.0) change.
    fun updateBottomButton(enabled: Boolean) {
        bottomButton?.let {
            it.applyStyle(
                if (enabled) {
                    R.style.gauth_ai_common_btn_without_press_state
                } else {
                    R.style.gauth_ai_common_btn_grey_clickable
                }
            )
            it.setScaleClickListener(
                it,
                if (enabled) {
                    0.92f
                } else {
                    1.0f
                }
            ) {
                onNextClicked()
            }
        }
    }

    // After the dialog closes, the completion flag is stored in `GauthAIUserSP`.
    fun dismissGuide() {
        dismiss()
        GauthAIUserSP.hadFinishedGauthAIGuide = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
