/*
 * A bottom sheet offering a free premium-model trial, which logs its show event and fills its
 * title and trial count text when the view is created. Tapping claim logs a click, shows a
 * cancellable loading indicator and sends a participation request for the claim activity. On
 * success the trial is marked claimed in FreeTrailConfig, the sheet closes and onClaimSuccess
 * runs. On failure a toast is shown, and for two error codes the trial is also marked claimed and
 * the sheet closes.
 */
package com.pribelor.business.ppl.question.model

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.ppl.question.ParticipateActivityCallback
import com.pribelor.business.ppl.question.QuestionFragment
import com.pribelor.business.ppl.question.QuestionViewModel
import com.kit.common.ui.findFragment
import com.kit.common.ui.highlightText
import com.welsato.h.ei_activity.proto.PB_EI_Activity.ParticipateCommonActivityReq
import com.module.analytics.event.EventTracker
import com.module.backend.api.rpc.RpcService
import com.shared.base.infra.helper.Md5Util
import com.shared.base.infra.helper.res.getStringFormat
import com.shared.base.infra.helper.res.getStringRes
import com.shared.base.infra.helper.res.inflateView
import com.shared.base.settings.store.trial.FreeTrailConfig
import com.shared.base.ui.toast.ToastHelper
import com.ss.android.ui_standard.actionsheet.DefaultGActionSheet
import com.ss.android.ui_standard.loading.GlobalLoadingHelper
import com.ss.commonbusiness.context.BaseActivity
import kotlinx.android.synthetic.main.dialog_super_model_free_trail.*
import java.util.UUID

class SuperModelFreeTrailDialog : DefaultGActionSheet(true) {

    /**
     * Scoped to the enclosing QuestionFragment when one is found, otherwise to this dialog, so
     * event params come from the question screen's state when it is present.
     */
    val solvingViewModel: QuestionViewModel by viewModels(ownerProducer = { findFragment(QuestionFragment::class) ?: this })
    /**
     * Set by the caller; runs only after a successful claim, after the sheet is dismissed.
     */
    var onClaimSuccess: (() -> Unit)? = null

    override fun createContentViews(context: Context): List<Pair<View, LinearLayout.LayoutParams?>> {
        // Fails with an exception if inflation returns null.
        val panelView = inflateView(R.layout.dialog_super_model_free_trail, context)!!
        return listOf(panelView to null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventTracker.logPopupShow(
                activity = (requireActivity() as? BaseActivity),
                eventName = "gauth_plus_popup",
                params = solvingViewModel.buildEventParams().apply {
                    // Params are built fresh on each call, so setting from_source here does not
                    // leak into other events.
                    this["from_source"] = "change_model"
                }
        )
        tvTitle.text = highlightText(
                fullText = getStringRes(R.string.ppl_try_premium_models_title),
                colorfulText = getStringRes(R.string.ppl_try_premium_models_title_hightlight_part),
                colorRes = R.color.ui_standard_color_primary_text
        )
        // The trial count is converted to Int to fill the format argument, so the text always
        // matches the shared FreeTrailConfig value.
        tvItem2.text = getStringFormat(
                formatStringRes = R.string.ppl_try_premium_models_item_2,
                FreeTrailConfig.freeTrialCount.toInt()
        )
        j.c0.a.x0(btnClaimNow) {
            // The click is logged before the request, so it is counted even when the claim fails.
            EventTracker.logPopupClick(
                    activity = (requireActivity() as? BaseActivity),
                    eventName = "gauth_plus_popup",
                    position = "enter",
                    params = solvingViewModel.buildEventParams().apply {
                        this["from_source"] = "change_model"
                    }
            )
            // Cancelling the loading indicator dismisses the sheet.
            GlobalLoadingHelper.showLoading(onCancel = { dismiss() }, cancelable = true)
            val req = ParticipateCommonActivityReq()
            req.activityCode = "advance_model_claim"
            // Hashing the current millis joined with a random UUID gives each tap a distinct
            // request ID; if the hash returns null the ID is empty.
            req.requestID = Md5Util.md5("${System.currentTimeMillis()}${UUID.randomUUID()}") ?: ""
            RpcService.get().participateCommonActivity(req, ParticipateActivityCallback(
                    { // success
                        GlobalLoadingHelper.hideLoading()
                        // Marking claimed before dismiss and the callback means anything the
                        // callback triggers already sees the trial as claimed.
                        FreeTrailConfig.markClaimed(true)
                        dismiss()
                        onClaimSuccess?.invoke()
                    },
                    { errorCode ->
                        GlobalLoadingHelper.hideLoading()
                        // for these two error codes the trial is marked as claimed and the dialog closes
                        when (errorCode) {
                            103000004 -> {
                                ToastHelper.make().show(
                                    getStringRes(R.string.toast_claim_failed)
                                )
                                FreeTrailConfig.markClaimed(true)
                                dismiss()
                            }
                            103000007 -> {
                                ToastHelper.make().show(
                                    getStringRes(R.string.gauth_tutor_connection_unstable)
                                )
                                FreeTrailConfig.markClaimed(true)
                                dismiss()
                            }
                            else -> {
                                // Other codes leave the trial unclaimed and the sheet open, so the
                                // user can tap claim again.
                                ToastHelper.make().show(getStringRes(R.string.gauth_tutor_connection_unstable))
                            }
                        }
                    }
            ))
        }
    }
}
