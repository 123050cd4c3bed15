/*
 * Shows a green floating dialog with the "selected as best" text over the topmost activity, and
 * does nothing when there is none.
 */
package com.ss.android.business.community.dialog

import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.lifecycle.ActivityStack
import com.ss.android.ui_standard.floattoast.DialogStyle
import com.ss.android.ui_standard.floattoast.EHIFloatDialog

object ShowSuccessToast : Runnable {
    override fun run() {
        val activity = ActivityStack.getTopActivity() ?: return
        EHIFloatDialog(activity, BaseApplication.instance.getString(R.string.community_selected_as_best), DialogStyle.GREEN).show()
    }
}
