package com.pribelor.business.solving.machine.bookmark.dialog

import android.content.Context
import com.ss.android.ui_standard.dialog.CenterDialog
import com.ss.android.ui_standard.textview.FlatButton
import shared.base.common.ui.view.extension.ViewUtils
import shared.res.generated.solving.module.R

class RemoveBookMarkItemConfirmDialog(context: Context) : CenterDialog(context) {
    init {
        setContentView(R.layout.solving_dialog_remove_book_mark_confirm)
        // Cancel only dismisses, and the confirm button does not dismiss on its own.
        ViewUtils.setClickListener(findViewById<FlatButton>(R.id.ticketCancel)) {
            dismiss()
        }
    }

    /**
     * The listener alone decides what confirm does, so it must dismiss the dialog itself if that
     * is wanted.
     */
    fun setOnConfirmListener(listener: () -> Unit) {
        ViewUtils.setClickListener(findViewById<FlatButton>(R.id.ticketConfirm)) {
            listener()
        }
    }
}
