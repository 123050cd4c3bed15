/*
 * Shows an action sheet asking whether a live tutoring session helped and sends the answer back as
 * a fragment result under KEY_DIALOG_RESULT_BUNDLE with the value stored under KEY_RATE. Tapping
 * the helpful group sends 2, tapping the unhelpful group sends 1, and cancelling sends 0. The
 * header is chosen from the KEY_RATE_DIALOG_STYLE argument. The ROUND_END style shows the animated
 * view and the round-end title. Any other style, or no arguments, shows the static icon and the
 * evaluate title.
 */
package com.pribelor.business.ppl.glivetutor.bizui.rate

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope

import com.bytedance.android.ehi.ui.view.GTextView
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.ppl.glivetutor.bizui.RateDialogType
import com.ss.android.common.utility.extension.gone
import com.ss.android.common.utility.extension.inflate
import com.ss.android.common.utility.extension.visible
import com.ss.android.ui_standard.actionsheet.DefaultGActionSheet

import kotlinx.android.synthetic.main.dialog_live_tutor_session_ended.*

import viewclick.click

class LiveTutorSessionEndedDialog : DefaultGActionSheet(false, 2) {

    override fun createContentViews(context: Context): List<Pair<View, LinearLayout.LayoutParams?>> {
        // The `!!` makes a null inflate result throw here rather than later, when onViewCreated
        // reads the synthetic views.
        val contentView = inflate(R.layout.dialog_live_tutor_session_ended, context, 2)!!
        // The content view is passed with null layout params, so it gets no layout params of its
        // own.
        return listOf(contentView to null)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        val rating2StatusContainer = rating_two_status_container
        rating2StatusContainer.findViewById<GTextView>(R.id.helpText).setText(R.string.g_live_tutor_rate_dialog_yes)

        // 2 = helpful
        rating2StatusContainer.findViewById<LinearLayout>(R.id.helpfulGroup)
            .click {
                sendRateResult(2)
                Q()
            }

        rating2StatusContainer.findViewById<GTextView>(R.id.unHelpText).setText(R.string.g_live_tutor_rate_dialog_not_really)

        // 1 = not helpful
        rating2StatusContainer.findViewById<LinearLayout>(R.id.unHelpfulGroup)
            .click {
                sendRateResult(1)
                Q()
            }

        // With null arguments the comparison sees null and takes the else branch. A missing key
        // reads as 0, which matches whichever RateDialogType has ordinal 0.
        if (arguments?.getInt(KEY_RATE_DIALOG_STYLE) == RateDialogType.ROUND_END.ordinal) {
            ivIcon?.gone()
            ivAnimate?.visible()
            tvTitle?.setText(R.string.g_live_tutor_session_end_dialog_round_end_title)
            lifecycleScope.b {
                ivAnimate?.playAnimation()
            }
        } else {
            tvTitle?.setText(R.string.live_tutor_evaluate_popup_title)
            ivAnimate?.gone()
            ivIcon?.visible()
        }
    }

    // 0 = dismissed without rating
    override fun onCancel(dialog: DialogInterface) {
        // This is the only path that reports 0, so a rating sent by a tap is not overwritten
        // unless the sheet is later cancelled.
        sendRateResult(0)
    }

    fun sendRateResult(rateResult: Int) {
        // If no listener is started yet, each call replaces any pending result for this key, so
        // the listener gets only the latest rating.
        setFragmentResult(
            KEY_DIALOG_RESULT_BUNDLE,
            bundleOf(
                KEY_RATE to rateResult
            )
        )
    }

    companion object {
        const val KEY_RATE = "key_rate"
        const val KEY_DIALOG_RESULT_BUNDLE = "key_dialog_result_bundle"
        const val KEY_RATE_DIALOG_STYLE = "key_rate_dialog_style"
    }
}
