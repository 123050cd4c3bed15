/*
 * A bottom sheet confirming that the free trial was received. When its view is created it logs a
 * show event and sets the title from the shared trial count. Tapping its button logs a click and
 * then runs onClaimSuccess, which the caller sets.
 */
package com.pribelor.business.ppl.question.model

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.ppl.question.QuestionFragment
import com.pribelor.business.ppl.question.QuestionViewModel
import com.kit.common.ui.findFragment
import com.module.analytics.event.EventTracker
import com.shared.base.infra.helper.res.getStringFormat
import com.shared.base.infra.helper.res.inflateView
import com.shared.base.settings.store.trial.FreeTrailConfig
import com.ss.android.ui_standard.actionsheet.DefaultGActionSheet
import com.ss.commonbusiness.context.BaseActivity
import kotlinx.android.synthetic.main.dialog_super_model_free_trail_got.*

class SuperModelFreeTrailGotDialog : DefaultGActionSheet(true) {
    // Scoped to the enclosing QuestionFragment when one is found, otherwise to this dialog, so
    // event params reflect the question screen when present.
    private val solvingViewModel: QuestionViewModel by viewModels(ownerProducer = { findFragment(QuestionFragment::class) ?: this })
    // Left null unless the caller sets it, in which case a tap only logs the click.
    var onClaimSuccess: (() -> Unit)? = null

    override fun createContentViews(context: Context): List<Pair<View, LinearLayout.LayoutParams?>> {
        val panelView = inflateView(R.layout.dialog_super_model_free_trail_got, context)!!
        return listOf(panelView to null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventTracker.logPopupShow(
                activity = (requireActivity() as? BaseActivity),
                eventName = "successfully_receive_popup",
                params = solvingViewModel.buildEventParams().apply {
                    this["from_source"] = "change_model"
                }
        )
        // Reads the count at view creation, so it shows whatever FreeTrailConfig holds at that
        // moment.
        tvTitle.text = getStringFormat(
                formatStringRes = R.string.common_successfully_received,
                FreeTrailConfig.freeTrialCount.toInt()
        )
        j.c0.a.x0(btnGetAnswerNow) {
            // Uses the same event name as the show event, told apart by the enter position.
            EventTracker.logPopupClick(
                    activity = (requireActivity() as? BaseActivity),
                    eventName = "successfully_receive_popup",
                    position = "enter",
                    params = solvingViewModel.buildEventParams().apply {
                        this["from_source"] = "change_model"
                    }
            )
            // The sheet does not dismiss itself here; any follow-up is up to the callback.
            onClaimSuccess?.invoke()
        }
    }
}
