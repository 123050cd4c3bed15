/*
 * Builds an action sheet with two items, clear context and report, shown over a host sheet.
 * Confirming a clear closes the confirm dialog and this sheet, then sends a "clearMessage" event
 * to the host's web page. Reporting shows a toast and closes the sheet. Both clicks log a tracked
 * button event with the host's question id, key and extra params, and the sheet's dim is derived
 * from the host sheet's dim.
 */
package com.pribelor.business.ppl.oblelia

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import app.toast.ToastManager
import ui.click.setOnClickBlock
import com.bytedance.android.ehi.ui.view.dialog.GDialogTemplates
import com.renvenia.android.h.intelligence.R
import com.welsato.common.track.CommonEventTracker
import com.ss.android.common.utility.extension.dimenPixelSize
import com.ss.android.common.utility.extension.getStringRes
import com.ss.android.common.utility.utils.JsonConvertUtils
import com.ss.android.ui_standard.actionsheet.DefaultGActionSheet
import com.ss.android.ui_standard.bottomsheet.BaseBottomSheetDialogFragment
import com.ss.android.ui_standard.widgets.ActionItemView
import org.json.JSONObject

class ObleLiaActionDialog : DefaultGActionSheet(true) {

    /**
     * Returns one vertical container holding both items, so the base sheet receives a single child
     * with null layout params.
     */
    override fun generalChildViews(context: Context): List<Pair<View, LinearLayout.LayoutParams?>> {
        // Null when the host is not a ObleLiaDialog; confirming a clear then only closes the
        // dialogs, and the tracked ids are null.
        val parent = (mParentFragment as? ObleLiaDialog)
        val container = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
        }
        container.setPadding(
            0,
            0,
            0,
            R.dimen.ui_standard_action_item_bottom_margin.dimenPixelSize(),
        )

        val clearItemView = ActionItemView(context).apply {
            rightArrowVisible = false
            setTitle(R.string.ppl_oblelia_clear_context)
            setIconResource(R.drawable.ic_chat_clear_context)
        }
        container.addView(clearItemView)
        clearItemView.setOnClickBlock {
            GDialogTemplates.createDialog(
                GDialogTemplates.Template.TitleMessageDualButtonTemplate(
                    title = getString(R.string.ppl_oblelia_clear_context_title),
                    message = getString(R.string.ppl_oblelia_clear_context_des),
                    leftBtnText = getString(R.string.flutter_cancel),
                    leftBtnAction = {
                        it.animateDismiss()
                    },
                    rightBtnText = getString(R.string.ui_standard_confirm),
                    rightBtnAction = {
                        it.animateDismiss()
                        dismissSheet()
                        parent?.sendEventToWeb("clearMessage", JSONObject())
                    }
                )
            ).show(childFragmentManager, "")

            // This runs as soon as the confirm dialog is shown, before the user chooses, so a
            // cancelled clear is still logged as "clear".
            CommonEventTracker.logClickButton(
                type = "clear",
                extraParams = hashMapOf(
                    "question_id" to parent?.questionId,
                    "question_key" to parent?.getQuestionKey(),
                ).apply {
                    // Entries parsed from extraParams are added after the two fixed keys, so a
                    // JSON key named question_id or question_key replaces them; a null map adds
                    // nothing.
                    JsonConvertUtils.jsonToMap(parent?.extraParams)?.let { putAll(it) }
                }
            )
        }
        val reportItemView = ActionItemView(context).apply {
            rightArrowVisible = false
            setTitle(R.string.gauth_free_report_title)
            setIconResource(R.drawable.ic_chat_report)
        }
        container.addView(reportItemView)
        reportItemView.setOnClickBlock {
            ToastManager.showPositive(
                ToastManager.Config.create(),
                R.string.gauth_free_report_received.getStringRes()
            )
            // The sheet closes only when a parent fragment with a child fragment manager exists;
            // otherwise the toast and tracking still happen and the sheet stays open.
            if (mParentFragment?.childFragmentManager != null) {
                dismissSheet()
            }
            CommonEventTracker.logClickButton(
                type = "report",
                extraParams = hashMapOf(
                    "question_id" to parent?.questionId,
                    "question_key" to parent?.getQuestionKey(),
                ).apply {
                    JsonConvertUtils.jsonToMap(parent?.extraParams)?.let { putAll(it) }
                }
            )
        }
        return listOf(Pair(container, null))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Example: a host sheet dimmed 0.5 gives this sheet 0.3, and with no bottom-sheet host the
        // amount is 0.6.
        val dialog = super.onCreateDialog(savedInstanceState)
        // Dim relative to the parent sheet's dim amount (0.8 when there is no such parent)
        setDimAmount(
            (mParentFragment as? BaseBottomSheetDialogFragment)?.dimAmount?.minus(0.2f) ?: (0.8f - 0.2f)
        )
        return dialog
    }

    companion object
}
