/*
 * A centred dialog that asks the user to confirm removing a bookmark item.
 */
package com.pribelor.business.solving.machine.bookmark.dialog

import android.content.Context
import com.ss.android.ui_standard.dialog.CenterDialog
import com.ss.android.ui_standard.textview.FlatButton
import com.ss.android.ui_standard.setClickListener
import com.renvenia.android.h.intelligence.R

class RemoveBookMarkItemConfirmDialog(context: Context) : CenterDialog(context) {
    init {
        setContentView(R.layout.solving_dialog_remove_book_mark_confirm)
        setClickListener(findViewById<FlatButton>(R.id.ticketCancel)) {
            dismiss()
        }
    }

    /**
     * Unlike cancel, the confirm button does not dismiss the dialog itself, so the listener
     * decides whether to close it.
     */
    fun setOnConfirmListener(listener: () -> Unit) {
        setClickListener(findViewById<FlatButton>(R.id.ticketConfirm)) {
            listener()
        }
    }
}
