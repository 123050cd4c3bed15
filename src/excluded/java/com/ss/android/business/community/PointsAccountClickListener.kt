/*
 * Handles a tap on the points account entry. When checkLogin returns non-null, it logs
 * coins_center_click with the coin count and opens the coins page with pugc_list_page as the
 * source.
 */
package com.ss.android.business.community

import android.view.View
import com.welsato.common.track.EventLogger
import com.ss.android.service.account.LoginChecker
import com.ss.android.service.points.CoinsPageParams
import com.ss.android.service.points.CoinsSwitch
import com.ss.commonbusiness.points.PointsAccountInfo
import com.tracker.log.event.EventBuilder

class PointsAccountClickListener(
    private val observer: PointsObserver,
    private val pointsAccountInfo: PointsAccountInfo
) : (View) -> Unit {
    override fun invoke(view: View) {
        (LoginChecker.checkLogin(
            observer.fragment.getPageInfo()?.pageName ?: "",
            "pugc",
            20001
        ))?.let {
            val event = EventBuilder.create("coins_center_click")
            // The count comes from the account info passed in at construction, not from a fresh
            // read.
            event.params.put("coins_left", "${pointsAccountInfo.coins}")
            EventLogger.log(observer.fragment, event)
            CoinsSwitch.openCoinsPage(
                CoinsPageParams(
                    fromPageName = "pugc_list_page"
                )
            )
        }
    }
}
