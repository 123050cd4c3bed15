/*
 * Reports a quit click, dismisses the dialog and clears the view's refundPointsDialog reference,
 * then dispatches a RefundPoints action for the question and solution ids given at construction.
 */
package com.pribelor.business.ppl.query.view

import base.solver.app.ppl.query.viewmodel.action.QueryActions
import com.bytedance.android.ehi.ui.view.dialog.GDialog

class RefundPointsConfirmListener(
    private val view: QueryResultView,
    private val questionId: String,
    private val solutionId: String,
) : Function1<GDialog, Unit> {
    override fun invoke(it: GDialog) {
        view.actionHandler(
            QueryActions.RefundDialogClick(
                "",
                "quit"
            )
        )
        it.dismiss()
        view.refundPointsDialog = null
        // The refund request goes out only after the dialog is dismissed and its reference
        // cleared.
        view.actionHandler(
            QueryActions.RefundPoints(
                questionId,
                solutionId
            )
        )
    }
}
