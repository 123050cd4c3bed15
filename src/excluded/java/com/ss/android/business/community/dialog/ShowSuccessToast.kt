package com.ss.android.business.community.dialog

import com.ss.android.business.community.R
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.lifecycle.ActivityStack
import com.ss.android.ui_standard.floattoast.DialogStyle
import com.ss.android.ui_standard.floattoast.FloatToast

/**
 * Stateless and shared. It looks up the top activity when run, so the toast shows on the current
 * screen.
 */
object ShowSuccessToast : Runnable {
    override fun run() {
        FloatToast.Builder(
            ActivityStack.getTopActivity(),
            null
        ).show(
            BaseApplication.instance.getString(R.string.community_selected_as_best),
            DialogStyle.GREEN
        )
    }
}
