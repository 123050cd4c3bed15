/*
 * Runs a BackStackRecord transaction built with the passed dialog, then shows the view's
 * refundPointsDialog under the tag "refundDialog". The dialog is not shown if a fragment with that
 * tag already exists or if the dialog is already added or visible.
 */
package com.pribelor.business.fullpage.query.view

import androidx.fragment.app.BackStackRecord
import androidx.fragment.app.FragmentManager
import com.bytedance.android.ehi.ui.view.dialog.GDialog

internal class RefundFragmentShowLambda(
    private val fragmentManager: FragmentManager,
    private val dialog: GDialog,
    private val resultView: QueryResultView,
) : () -> Unit {

    override fun invoke() {
        BackStackRecord(fragmentManager).apply {
            o(dialog)
            h()
        }
        // Both guards prevent a second copy: a tagged fragment already in the manager, or a dialog
        // instance that is added or visible.
        if (fragmentManager.findFragmentByTag("refundDialog") != null) return
        if (resultView.refundPointsDialog?.isAdded == true || resultView.refundPointsDialog?.isVisible == true) return
        resultView.refundPointsDialog?.m0(fragmentManager, "refundDialog")
    }

}
