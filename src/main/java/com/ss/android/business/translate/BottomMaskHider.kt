/*
 * Runnable that hides the activity's bottom mask view each time it runs.
 */
package com.ss.android.business.translate

import android.view.View
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.extension.hide

class BottomMaskHider(private val activity: TranslateActivity) : Runnable {
    override fun run() {
        activity.findViewById<View>(R.id.bottomMask).hide()
    }
}
