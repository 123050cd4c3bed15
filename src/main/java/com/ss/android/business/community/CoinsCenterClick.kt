/*
 * Logs a coins_center_click event carrying the account's remaining coins, then opens the coins
 * page with pugc_list_page as the source page.
 */
package com.ss.android.business.community

import app.core.business.community.page.PointsAccountObserver
import app.common.base.coins.page.CoinsPageParams
import com.ss.android.service.points.CoinsSwitch
import app.common.points.model.PointsAccountInfo as PointsAccount
import com.welsato.common.track.TrackEvent as EventBuilder
import com.welsato.common.track.EventLogger

class CoinsCenterClick(private val observer: PointsAccountObserver, private val account: PointsAccount) :
        () -> Unit {
    override fun invoke() {
        val fragment = observer.fragment
        val event = EventBuilder.create("coins_center_click")
        // The null check skips only null values, and the coins string cannot be null, so
        // coins_left is always added.
        arrayOf<Pair<String, Any?>>("coins_left" to account.coins.toString()).forEach { (key, value) ->
            if (value != null) {
                event.params.put(key, value)
            }
        }
        // With a fragment the event is tracked against that page; without one it is reported with
        // no page attached.
        if (fragment != null) {
            EventLogger.trackEvent(fragment, event)
        } else {
            EventLogger.reportEvent(event)
        }
        CoinsSwitch.openCoinsPage(
            CoinsPageParams(
                fromPage = "pugc_list_page"
            )
        )
    }
}
