/*
 * Cancel callback for the refund dialog: it reports a quit click, dismisses the dialog with
 * animation and clears the view's dialog reference.
 */
package com.pribelor.business.fullpage.query.view

import com.bytedance.android.ehi.ui.view.dialog.GDialog
import com.pribelor.business.fullpage.query.uilayer.contract.UIAction

internal class RefundDialogCancelLambda(private val resultView: QueryResultView) : (GDialog) -> Unit {

    override fun invoke(dialog: GDialog) {
        resultView.uiActionListener.invoke(
            UIAction.ReportClickButtonAction(null, "quit", 5)
        )
        dialog.animateDismiss()
        // With the reference null, the checks and show call in RefundFragmentShowLambda become
        // no-ops.
        resultView.refundPointsDialog = null
    }
}
