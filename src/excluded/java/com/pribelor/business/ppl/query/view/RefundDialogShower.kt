/*
 * Deferred callback that runs a BackStackRecord on the dialog, then passes the view's refundDialog
 * to n0 under the "refundDialog" tag.
 */
package com.pribelor.business.ppl.query.view

import androidx.fragment.app.BackStackRecord
import androidx.fragment.app.FragmentManager
import com.bytedance.android.ehi.ui.view.dialog.GDialog

class RefundDialogShower(
    private val manager: FragmentManager,
    private val dialog: GDialog,
    private val queryResultView: QueryResultView
) : Function0<Unit> {
    override fun invoke() {
        val beginTransaction = BackStackRecord(manager)
        beginTransaction.o(dialog)
        beginTransaction.h()
        // A null refundDialog turns both safe-call checks into null rather than false, so nothing
        // happens; a fragment already holding the tag also blocks it.
        if (manager.findFragmentByTag("refundDialog") == null && queryResultView.refundDialog?.isAdded == false && queryResultView.refundDialog?.isVisible == false) {
            queryResultView.refundDialog?.n0(manager, "refundDialog")
        }
    }
}
