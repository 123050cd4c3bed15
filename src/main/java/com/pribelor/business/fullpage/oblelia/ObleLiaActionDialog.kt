/*
 * Builds the sheet's content as one vertical container holding two items. Clearing takes two
 * steps: a tap opens a confirm dialog, and only that dialog's right button closes the sheet and
 * sends clearMessage to the parent dialog's web page. Reporting shows a toast and closes the sheet
 * at once. Both taps log a click event that carries the parent's question data.
 */
package com.pribelor.business.fullpage.oblelia

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import ui.click.setOnClickBlock
import com.bytedance.android.ehi.ui.view.dialog.GDialogTemplates
import com.renvenia.android.h.intelligence.R
import com.welsato.common.track.CommonEventTracker
import com.ss.android.common.utility.extension.dimenPx
import com.ss.android.common.utility.extension.getResString
import com.ss.android.common.utility.utils.JsonConvertUtils
import com.ss.android.ui_standard.actionsheet.DefaultGActionSheet
import com.ss.android.ui_standard.bottomsheet.BaseBottomSheetDialogFragment
import com.ss.android.ui_standard.widgets.ActionItemView
import org.json.JSONObject
import app.toast.ToastManager

/**
 * Sheet with clear-context and report items, meant to be opened as a child of ObleLiaDialog.
 */
class ObleLiaActionDialog : DefaultGActionSheet(alwaysExpand = true, dismissType = 2) {

    companion object {}
    override fun generalChildViews(context: Context): List<Pair<View, LinearLayout.LayoutParams?>> {
        // Null when the parent is not a ObleLiaDialog; then clearing sends nothing and both
        // tracked ids are null.
        val obleLiaDialog = parentFragment as? ObleLiaDialog
        val container = LinearLayout(context)
        container.orientation = LinearLayout.VERTICAL
        // Only the bottom padding is set, which spaces the last item from the sheet edge by the
        // standard action-item margin.
        container.setPadding(
            0,
            0,
            0,
            dimenPx(R.dimen.ui_standard_action_item_bottom_margin)
        )

        val clearContext = ActionItemView(context)
        clearContext.setRightArrowVisible(false)
        clearContext.setTitle(R.string.ppl_oblelia_clear_context)
        ActionItemView.setIconResource(clearContext, R.drawable.ic_chat_clear_context)
        container.addView(clearContext)
        // Runs only from the confirm button. The sheet is dismissed first, and then the empty
        // clearMessage payload goes to the web page.
        val confirmClear: () -> Unit = {
            dismiss()
            obleLiaDialog?.sendToWeb("clearMessage", JSONObject())
        }
        clearContext.setOnClickBlock {
            // The left button only closes the confirm dialog. The right button closes it and then
            // runs confirmClear.
            val dialog = GDialogTemplates.createDialog(
                GDialogTemplates.Template.TitleMessageDualButtonTemplate(
                    title = getString(R.string.ppl_oblelia_clear_context_title),
                    message = getString(R.string.ppl_oblelia_clear_context_des),
                    leftBtnMessage = getString(R.string.flutter_cancel),
                    onLeftBtnClick = { gDialog -> gDialog.animateDismiss() },
                    rightBtnMessage = getString(R.string.ui_standard_confirm),
                    onRightBtnClick = { gDialog ->
                        gDialog.animateDismiss()
                        confirmClear.invoke()
                    }
                )
            )
            // The dialog is shown through this sheet's child fragment manager. The click event is
            // logged as soon as the dialog opens, whether or not the user later confirms.
            dialog.show(childFragmentManager, "")
            // The extra map starts with the question id and key, and then the parent's extraJson,
            // converted to a map, is merged in. A same-named key from extraJson overwrites those
            // two entries. If the conversion yields null, only the two question entries are sent.
            CommonEventTracker.logClickButton(
                buttonType = "clear",
                extra = hashMapOf<String, Any?>(
                    "question_id" to obleLiaDialog?.questionId,
                    "question_key" to obleLiaDialog?.questionKey()
                ).apply { JsonConvertUtils.jsonToMap(obleLiaDialog?.extraJson?.let { JSONObject(it) })?.let { putAll(it) }  }
            )
        }
        val report = ActionItemView(context)
        report.setRightArrowVisible(false)
        report.setTitle(R.string.gauth_free_report_title)
        ActionItemView.setIconResource(report, R.drawable.ic_chat_report)
        container.addView(report)
        report.setOnClickBlock {
            ToastManager.ToastBuilderFactory.create().showPositive(getResString(R.string.gauth_free_report_received))
            // The sheet is dismissed only when a parent fragment exists. Without one, the sheet
            // stays open, but the toast has already shown and the event is still logged.
            parentFragment?.childFragmentManager?.let {
                dismiss()
            }
            CommonEventTracker.logClickButton(
                buttonType = "report",
                extra = hashMapOf<String, Any?>(
                    "question_id" to obleLiaDialog?.questionId,
                    "question_key" to obleLiaDialog?.questionKey()
                ).apply { JsonConvertUtils.jsonToMap(obleLiaDialog?.extraJson?.let { JSONObject(it) })?.let { putAll(it) }  }
            )
        }
        // The whole content is returned as a single pair with null layout params.
        return listOf(Pair(container, null))
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val bottomSheet = parentFragment as? BaseBottomSheetDialogFragment
        // The sheet dims 0.2 less than its parent. A parent dim of 0.8 gives 0.6, and a parent
        // that is not a BaseBottomSheetDialogFragment falls back to 0.8, which also yields 0.6.
        dimAmount =  (bottomSheet?.dimAmount ?: 0.8f) - 0.2f
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
