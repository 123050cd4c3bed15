/*
 * Confirm handler for the refund dialog: it reports a close action, dismisses the dialog, clears
 * the view's stored dialog, then sends RefundPoints for the question and solution ids.
 */
package com.pribelor.business.ppl.query.view

import com.bytedance.android.ehi.ui.view.dialog.GDialog
import com.pribelor.business.ppl.query.uilayer.contract.UIAction

class RefundPointsDialogConfirm(
    private val queryResultView: QueryResultView,
    private val questionId: String,
    private val solutionId: String
) : Function1<GDialog, Unit> {
    override fun invoke(dialog: GDialog) {
        queryResultView.actionHandler.invoke(
            UIAction.DialogClose(
                null,
                "quit",
                5
                )
        )
        dialog.dismissWithAnimation()
        // While refundDialog is null, RefundDialogShower's guard fails until a new dialog is
        // assigned.
        queryResultView.refundDialog = null
        queryResultView.actionHandler.invoke(UIAction.RefundPoints(questionId,solutionId))
    }
}
