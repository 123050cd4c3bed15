/*
 * Handles a tap on the add-book tile: it logs an add_book click for the holder's activity,
 * vibrates if allowed, then opens the reading-list route with the holder's context.
 */
package com.pribelor.business.explore.viewitem

import android.view.View
import com.welsato.common.track.CommonEventTracker
import com.ss.android.common.utility.utils.VibratorUtils
import com.ss.android.common.utility.utils.ViewContextUtils
import com.ss.commonbusiness.context.BaseActivity
import ds.SchemeRouter

class AddBookClickListener(private val holder: AddBookViewHolder) : View.OnClickListener {
    override fun onClick(v: View) {
        // The as? cast yields null when the found activity is not a BaseActivity, so the click is
        // still logged without throwing.
        CommonEventTracker.logClick(
            ViewContextUtils.findActivity(holder.rootView) as? BaseActivity,
            buttonType = "add_book",
            itemType = "reading_entrance_history"
        )
        VibratorUtils.vibrateIfPermitted()
        SchemeRouter.buildRoute(
            holder.context,
            "pribelor://reading_list"
        ).open()
    }
}
