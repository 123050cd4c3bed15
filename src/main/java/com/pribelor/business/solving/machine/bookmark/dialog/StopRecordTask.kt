package com.pribelor.business.solving.machine.bookmark.dialog

import androidx.viewpager2.widget.ViewPager2
import com.ss.android.common.utility.ui.KeyBoardUtils

/** Hides the soft keyboard whenever the dialog's pager turns to another page. */
class StopRecordTask(private val dialog: BaseTagScrollDialog) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        KeyBoardUtils.hideKeyboard(dialog.context, dialog.view)
    }
}
