/*
 * A click callback that vibrates when permitted, then passes the fixed targetView, not the clicked
 * view, to onProceed.
 */
package com.ss.android.business.guide.content

import android.view.View
import com.ss.android.common.utility.utils.VibratorUtils

internal class ProceedClickListener(
    private val onProceed: (View) -> Unit,
    private val targetView: View,
) : (View) -> Unit {
    override fun invoke(view: View) {
        VibratorUtils.vibrateIfPermitted()
        onProceed(targetView)
    }
}
