/*
 * Shows an end-of-session rating sheet with two answers and reports the user's choice back through
 * the fragment result API. createContentViews inflates the layout and fills binding, onViewCreated
 * then uses it to set texts, click handlers and a title and icon variant chosen from arguments,
 * and onDestroyView clears it. The positive click, the negative click and a cancel each post one
 * Int under KEY_RATE in the result keyed KEY_DIALOG_RESULT_BUNDLE. The click paths also call
 * rateListener before dismissing.
 */
package com.pribelor.business.glivetutor.bizui.rate

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope

import ui.click.setOnClickBlock

import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.extension.hide
import com.ss.android.common.utility.extension.show
import com.ss.android.service.glivetutor.RateDialogType
import com.ss.android.service.glivetutor.TutorPageListener
import com.ss.android.ui_standard.actionsheet.DefaultGActionSheet

import viewbinding.AppGLiveTutorSessionEndedLayoutBinding

/**
 * 课程结束后的评价dialog
 */
class LiveTutorSessionEndedDialog : DefaultGActionSheet(false) {

    /**
     * Optional callback; every call on it is null-safe, so the sheet still works when none is set.
     */
    var rateListener: TutorPageListener? = null

    /**
     * Non-null only from createContentViews until onDestroyView, so onViewCreated relies on
     * inflation having happened first.
     */
    private var binding: AppGLiveTutorSessionEndedLayoutBinding? = null

    /**
     * Returns the whole layout as a single entry with no layout params.
     */
    override fun createContentViews(context: Context): List<Pair<View, LinearLayout.LayoutParams?>> {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_live_tutor_session_ended, null, false)
        binding = AppGLiveTutorSessionEndedLayoutBinding.bind(view)
        return listOf(view to null)
    }

    /**
     * A parent listening on KEY_DIALOG_RESULT_BUNDLE reads res from KEY_RATE, for example 2 for
     * the positive answer.
     */
    private fun sendRateResult(res: Int) {
        setFragmentResult(
            KEY_DIALOG_RESULT_BUNDLE,
            Bundle().apply { putInt(KEY_RATE, res) })
    }

    /**
     * Cancelling reports RESULT_RATE_CANCEL (0), so the parent also gets a value when neither
     * button is pressed.
     */
    override fun onCancel(dialog: DialogInterface) {
        sendRateResult(RESULT_RATE_CANCEL)
    }

    /**
     * Drops the binding before the view goes away so it holds no reference to the destroyed views.
     */
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With a null binding nothing below runs, and the sheet shows without texts or handlers.
        val localBinding = binding ?: return
        rateListener?.onHide()

        localBinding.ratingTwoStatusContainer.helpText.setText(R.string.g_live_tutor_rate_dialog_yes)
        // Positive path: listener onShow, result 2, then dismiss, with the result set before
        // dismiss() is called.
        localBinding.ratingTwoStatusContainer.helpfulGroup.setOnClickBlock {
            rateListener?.onShow()
            sendRateResult(RESULT_RATE_POSITIVE)
            dismiss()
        }
        localBinding.ratingTwoStatusContainer.unHelpText.setText(R.string.g_live_tutor_rate_dialog_not_really)
        // Negative path: listener onDestroy, result 1, then dismiss.
        localBinding.ratingTwoStatusContainer.unHelpfulGroup.setOnClickBlock {
            rateListener?.onDestroy()
            sendRateResult(RESULT_RATE_NEGATIVE)
            dismiss()
        }
        // Bundle.getInt yields 0 for a missing key, so a missing style matches whichever
        // RateDialogType has ordinal 0. Null arguments give null, and the else branch runs.
        val argument = arguments?.getInt(KEY_RATE_DIALOG_STYLE)
        if (argument == RateDialogType.ROUND_END.ordinal) {
            localBinding.ivIcon.hide()
            localBinding.ivAnimate.show()
            localBinding.tvTitle.setText(R.string.g_live_tutor_session_end_dialog_round_end_title)
            // The animation starts only once the lifecycle reaches STARTED.
            lifecycleScope.launchWhenStarted {
                localBinding.ivAnimate.playAnimation()
            }
        } else {
            localBinding.tvTitle.setText(R.string.live_tutor_evaluate_popup_title)
            localBinding.ivAnimate.hide()
            localBinding.ivIcon.show()
        }
    }

    companion object {
        const val KEY_DIALOG_RESULT_BUNDLE = "key_dialog_result_bundle"
        const val KEY_RATE = "key_rate"
        const val KEY_RATE_DIALOG_STYLE = "key_rate_dialog_style"

        /**
         * Result codes sent under KEY_RATE.
         */
        const val RESULT_RATE_CANCEL = 0
        const val RESULT_RATE_NEGATIVE = 1
        const val RESULT_RATE_POSITIVE = 2
    }
}
