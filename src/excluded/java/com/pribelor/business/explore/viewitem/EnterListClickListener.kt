/*
 * Handles a tap that enters the reading list: it vibrates if allowed, opens the reading-list route
 * with the holder's context, and then logs an enter_list_page click.
 */
package com.pribelor.business.explore.viewitem

import android.view.View
import com.welsato.common.track.CommonEventTracker
import com.ss.android.common.utility.utils.VibratorUtils
import com.ss.android.common.utility.utils.ViewContextUtils
import com.ss.commonbusiness.context.BaseActivity
import ds.SchemeRouter

class EnterListClickListener(private val holder: BookSummaryViewHolder) : View.OnClickListener {
    override fun onClick(v: View) {
        VibratorUtils.vibrateIfPermitted()
        SchemeRouter.buildRoute(
            holder.context,
            "pribelor://reading_list"
        ).open()
        // Logging comes after navigation here, so the activity is looked up from the root view
        // only after the route has been opened.
        CommonEventTracker.logClick(
            ViewContextUtils.findActivity(holder.rootView) as? BaseActivity,
            buttonType = "enter_list_page",
            itemType = "reading_entrance"
        )
    }
}
