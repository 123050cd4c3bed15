/*
 * Confirm callback for the refund dialog. It reports the same quit click as the cancel path,
 * dismisses the dialog and clears the view's reference. It then requests a points refund for the
 * given question and solution ids.
 */
package com.pribelor.business.fullpage.query.view

import com.bytedance.android.ehi.ui.view.dialog.GDialog
import com.pribelor.business.fullpage.query.uilayer.contract.UIAction

internal class RefundDialogConfirmLambda(
    private val resultView: QueryResultView,
    private val questionId: String,
    private val solutionId: String,
) : (GDialog) -> Unit {
    override fun invoke(dialog: GDialog) {
        resultView.uiActionListener.invoke(
            UIAction.ReportClickButtonAction(null, "quit", 5)
        )
        dialog.animateDismiss()
        resultView.refundPointsDialog = null
        // The refund is requested only after the reference is cleared, so the view no longer
        // points at the closing dialog when the action is handled.
        resultView.uiActionListener.invoke(UIAction.RefundPointsAction(questionId, solutionId))
    }
}
