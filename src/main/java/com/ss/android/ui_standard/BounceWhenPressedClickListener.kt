/*
 * Handles a click by scaling the target to 0.8 over 100, posting a scale reset 100 ms later on the
 * main handler, forwarding the click and then calling performHaptic.
 */
package com.ss.android.ui_standard

import android.view.View
import com.ss.android.business.main.tab.TabClickListener
import com.ss.android.common.utility.context.BaseApplication

class BounceWhenPressedClickListener(
    delegate: TabClickListener?,
    private val target: View,
) : View.OnClickListener {

    private val delegate: View.OnClickListener? = delegate

    private val scale = 0.8f

    override fun onClick(v: View?) {
        val view = target
        val scale = scale
        val delegate = delegate
        view.scaleView(scale, 100L)
        val mainHandler = BaseApplication.mainHandler
        mainHandler.postDelayed(BounceResetRunnable(view), 100)
        // The delegate receives the target view, not the clicked view v.
        delegate?.onClick(view)
        target.performHaptic()
    }

}
