/*
 * Abstract base for ask-online fragments. It shares the activity-scoped MachineSolvingViewModel,
 * builds a ticket payment dialog once it is attached to a BaseActivity host, and offers two UI
 * helpers. The grade-picker helper reports a Boolean through its callback on every path it
 * handles: confirm goes through the view model, while a dismissal without confirming or a missing
 * host reports false.
 */
package com.pribelor.business.solving.machine.partitions

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.Keep
import androidx.fragment.app.activityViewModels
import app.base.ui.page.fragment.BaseSolvingFragment
import app.core.business.grade.dialog.ChooseGradeDialogHelper
import app.core.ui.widget.toast.builder.SnackbarContext
import app.solving.module.res.android.R
import com.pribelor.business.solving.machine.MachineSolvingViewModel
import com.ss.android.common.utility.lifecycle.ActivityStack
import com.ss.common.interpay.service.TicketPayDialog
import com.ss.commonbusiness.context.BaseActivity
import com.ss.commonbusiness.context.selector.ChooseGradePage
import com.ss.commonbusiness.context.selector.OnConfirmListener

@Keep
abstract class BaseAskOnlineFragment : BaseSolvingFragment() {

    /**
     * activityViewModels scopes this to the host activity, so sibling fragments of that activity
     * get the same instance.
     */
    val solvingViewModel: MachineSolvingViewModel by activityViewModels()
    /**
     * Stays null when the host is not a BaseActivity, so callers must use safe calls.
     */
    var ticketsDialog: TicketPayDialog? = null

    companion object {
        const val CODE_TICKETS_IS_EMPTY = 39010001
        const val CODE_AD_TIMES_OUT = 390112004
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val activity = lifecycleActivity
        if (activity is BaseActivity) {
            ticketsDialog = TicketPayDialog(activity)
            ticketsDialog?.init()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun showAdTimesOutToast() {
        // Uses ActivityStack's top activity rather than this fragment's host. When the stack has
        // no top activity, nothing is shown.
        ActivityStack.getTopActivity()?.let {
            SnackbarContext.toastBuilder(it)
                .show(it.getString(R.string.solving_watch_ads_times_out))
        }
    }

    fun showGradeChooseDialog(callback: (gradeId: Boolean) -> Unit) {
        val activity = lifecycleActivity
        if (activity != null) {
            val dialogLocal = ChooseGradeDialogHelper.createDialog(activity,
                ChooseGradePage.Profile,
                object : OnConfirmListener {
                    override fun onConfirmCallback(currentValue: String) {
                        // A value that does not parse becomes grade 0. For example, "7" passes 7
                        // and "abc" passes 0.
                        solvingViewModel.onChooseGradeResult(currentValue.toIntOrNull() ?: 0, callback)
                        ChooseGradeDialogHelper.dialog?.dismiss()
                        // Clears the helper's shared dialog field so a later show cannot reopen
                        // this confirmed dialog.
                        ChooseGradeDialogHelper.dialog = null
                    }
                })
            dialogLocal?.apply {
                setOnDismissListener {
                    // Confirming does not call back here. Only a dismissal without confirming
                    // reports false.
                    if (!isConfirmed)
                        callback.invoke(false)
                }
            }
            // Shows the dialog held in the helper's shared field. If that field is null, nothing
            // appears and the callback is never invoked.
            ChooseGradeDialogHelper.dialog?.show()
        } else {
            // With no host activity there is nothing to show, so the caller gets false at once.
            callback.invoke(false)
        }
    }
}
