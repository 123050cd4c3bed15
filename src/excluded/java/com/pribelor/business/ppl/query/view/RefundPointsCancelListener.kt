/*
 * Reports a quit click to the action handler, dismisses the given dialog and clears the view's
 * refundPointsDialog reference.
 */
package com.pribelor.business.ppl.query.view

import base.solver.app.ppl.query.viewmodel.action.QueryActions
import com.bytedance.android.ehi.ui.view.dialog.GDialog

class RefundPointsCancelListener(private val view: QueryResultView) : Function1<GDialog, Unit> {
    override fun invoke(it: GDialog) {
        view.actionHandler(
            QueryActions.RefundDialogClick(
                "",
                "quit"
            )
        )
        it.dismiss()
        view.refundPointsDialog = null
    }
}
