/*
 * Hides the old content view once a transition ends by making it GONE and fully transparent, then
 * logs the next URI together with the header's active and standby content views.
 */
package com.pribelor.business.fullpage.query.view.fullpage

import android.view.View
import com.facebook.drawee.view.SimpleDraweeView
import logging.Logger

internal class OldContentHideTask(
    private val oldContentView: SimpleDraweeView,
    private val header: FullPageResultHeaderView,
    private val nextUri: String
) : Runnable {
    override fun run() {
        oldContentView.visibility = View.GONE
        oldContentView.alpha = 0f
        // The header's views are read when the task runs, not when it is created, so the log shows
        // whatever is active and standby at that moment.
        Logger.i(
            "FullPageResultHeader",
            "completeTransition oldEnd next=" + FullPageResultHeaderView.formatUriForLog(nextUri) +
                ", active=" + header.describeContentView(header.activeContentView) +
                ", standby=" + header.describeContentView(header.standbyContentView)
        )
    }
}
