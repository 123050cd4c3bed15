/*
 * Base fragment for solving screens that share an activity-scoped MachineSolvingViewModel and can
 * show a grade picker reporting through a Boolean callback.
 */
package com.pribelor.business.solving.machine

import android.content.DialogInterface
import androidx.fragment.app.activityViewModels
import com.welsato.common.track.PageVisitTracker
import com.ss.commonbusiness.context.BaseActivity
import com.ss.commonbusiness.context.mvRx.BaseMvRxFragment
import com.ss.commonbusiness.context.selector.ChooseGradePage
import com.ss.commonbusiness.context.selector.ItemPickerDialog
import java.util.Deque
import picker.PickerDialogHolder
import picker.PickerSelectionCallback

abstract class BaseSolvingFragment : BaseMvRxFragment() {

    override fun getPageTrackManagerList(): Deque<PageVisitTracker>? = null

    val solvingViewModel: MachineSolvingViewModel by activityViewModels()

    /**
     * A selection parses the value, turning non-numeric text into 0, and passes it with the
     * callback to updateGrade. It then dismisses the dialog and clears the holder. A dismissal
     * with no selection reports false, and so does a missing activity.
     */
    fun showGradeChooseDialog(callback: (Boolean) -> Unit) {
        val act = activity
        if (act != null) {
            PickerDialogHolder.create(act, ChooseGradePage.Profile,  object : PickerSelectionCallback {
                override fun onSelected(currentValue: String) {
                    val grade = currentValue.toIntOrNull() ?: 0
                    solvingViewModel.updateGrade(grade, callback)
                    PickerDialogHolder.dialog?.dismiss()
                    PickerDialogHolder.dialog = null
                }
            })
            // The dialog is read from the holder after create, and the dismiss listener is
            // attached before it is shown.
            val dialog = PickerDialogHolder.dialog
            dialog?.setOnDismissListener(GradeDismissListener(dialog, callback))
            PickerDialogHolder.dialog?.show()
        } else {
            callback.invoke(false)
        }
    }

    /**
     * Checks isItemSelected so that, after a selection has already handed the callback to
     * updateGrade, dismissal does not also report false.
     */
    private class GradeDismissListener(
        private val dialog: ItemPickerDialog,
        private val callback: (Boolean) -> Unit
    ) : DialogInterface.OnDismissListener {
        override fun onDismiss(dialogInterface: DialogInterface?) {
            if (!dialog.isItemSelected()) {
                callback.invoke(false)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
