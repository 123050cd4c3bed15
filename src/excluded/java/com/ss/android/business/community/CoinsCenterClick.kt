package com.ss.android.business.community

import app.core.business.community.page.PointsAccountObserver
import app.core.business.service.points.CoinsPageParams
import app.core.business.service.points.CoinsSwitch
import app.core.common.data.PointsAccount
import app.track.log.event.EventBuilder
import com.welsato.common.track.EventLogger

/**
 * The coin count is taken from the account given at construction, not read again at click time.
 */
class CoinsCenterClick(private val observer: PointsAccountObserver, private val account: PointsAccount) :
        () -> Unit {
    override fun invoke() {
        val fragment = observer.fragment
        val event = EventBuilder.create("coins_center_click")
        arrayOf<Pair<String, Any?>>("coins_left" to account.coins.toString()).forEach { (key, value) ->
            if (value != null) {
                event.params.put(key, value)
            }
        }
        // Falls back to logging without page context when the observer holds no fragment.
        if (fragment != null) {
            EventLogger.log(fragment, event)
        } else {
            EventLogger.logEvent(event)
        }
        CoinsSwitch.pointsService.openCoinsPage(
            CoinsPageParams(
                pagePosition = "pugc_list_page"
            )
        )
    }
}
