package com.pribelor.business.solving.machine

import android.content.DialogInterface
import androidx.fragment.app.activityViewModels
import base.common.business.user.grade.GradePickerHelper
import base.common.business.user.grade.OnItemPickedListener
import base.track.page.manager.PageTrackManager
import com.welsato.common.track.PageInfo
import com.ss.commonbusiness.context.BaseActivity
import com.ss.commonbusiness.context.mvRx.BaseMvRxFragment
import com.ss.commonbusiness.context.selector.ChooseGradePage
import com.ss.commonbusiness.context.selector.ItemPickerDialog
import java.util.Deque

abstract class BaseSolvingFragment : BaseMvRxFragment() {

    override var pageTrackManagerList: Deque<PageTrackManager>? = null
    override var currentPageInfo: PageInfo? = (activity as? BaseActivity)?.currentPageInfo
    override var fromPageInfo: PageInfo? = (activity as? BaseActivity)?.fromPageInfo

    /**
     * Shared with the host activity, so other fragments see the same grade state.
     */
    val solvingViewModel: MachineSolvingViewModel by activityViewModels()

    fun showGradeChooseDialog(callback: (Boolean) -> Unit) {
        val act = activity
        if (act != null) {
            val dialog = GradePickerHelper.createGradePicker(act, ChooseGradePage.Profile,  object : OnItemPickedListener {
                override fun onItemPicked(currentValue: String) {
                    // A non-numeric pick becomes grade 0.
                    val grade = currentValue.toIntOrNull() ?: 0
                    solvingViewModel.updateGrade(grade, callback)
                    GradePickerHelper.currentDialog?.dismiss()
                    GradePickerHelper.currentDialog = null
                }
            })
            dialog?.setOnDismissListener(GradeDismissListener(dialog, callback))
            // Shows the helper's current dialog. If that is null, nothing appears and the callback
            // is never invoked.
            GradePickerHelper.currentDialog?.show()
        } else {
            // Without an activity, report failure at once.
            callback.invoke(false)
        }
    }

    private class GradeDismissListener(
        private val dialog: ItemPickerDialog,
        private val callback: (Boolean) -> Unit
    ) : DialogInterface.OnDismissListener {
        /**
         * Reports false only when isItemSelected() is false, so a pick is reported through
         * updateGrade alone.
         */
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
