/*
 * Removes the given dialog fragment, then shows the view's stored refund dialog under the
 * refundDialog tag.
 */
package com.pribelor.business.ppl.query.view

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import com.bytedance.android.ehi.ui.view.dialog.GDialog

class RefundPointsFragmentAction(
    private val fragmentManager: FragmentManager, private val dialog: GDialog, private val view: QueryResultView
) : Function0<Unit> {
    override fun invoke() {
        fragmentManager.commit {
            remove(dialog)
        }
        // The dialog is skipped if a refundDialog fragment is already registered or the stored
        // dialog is already added or visible. Because commit is asynchronous, the removal above
        // may not have run yet when these checks execute. A null stored dialog passes the checks
        // but shows nothing.
        if (fragmentManager.findFragmentByTag("refundDialog") == null
            && view.refundPointsDialog?.isAdded != true
            && view.refundPointsDialog?.isVisible != true
        ) {
            view.refundPointsDialog?.show(
                fragmentManager, "refundDialog"
            )
        }
    }
}
