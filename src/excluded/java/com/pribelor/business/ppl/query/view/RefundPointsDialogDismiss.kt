/*
 * Dismiss handler for the refund dialog: it reports the same close action as the confirm path,
 * dismisses and clears the stored dialog, but sends no refund action.
 */
package com.pribelor.business.ppl.query.view

import com.bytedance.android.ehi.ui.view.dialog.GDialog
import com.pribelor.business.ppl.query.uilayer.contract.UIAction

class RefundPointsDialogDismiss(
    private val queryResultView: QueryResultView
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
        queryResultView.refundDialog = null
    }
}
