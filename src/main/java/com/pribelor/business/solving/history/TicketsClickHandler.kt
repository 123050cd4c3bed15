/*
 * Opens the tickets page when clicked: it uses the URL from app settings when one is set,
 * otherwise a fixed built-in route.
 */
package com.pribelor.business.solving.history

import android.view.View
import app.common.config.settings.AppSettings
import router.Router
import com.ss.android.common.utility.context.BaseApplication

class TicketsClickHandler(val activity: HistoryDetailActivity) : (View) -> Unit {

    override fun invoke(it: View) {
        val ticketsUrl = AppSettings.instance.ticketsUrl()
        // A null or empty setting falls back to the built-in route, opened without any extras.
        if (ticketsUrl.isNullOrEmpty()) {
            Router
                .buildRoute(BaseApplication.Companion.getApplication(), "exampleapp://myTickets")
                .open()
        } else {
            val route = Router.buildRoute(BaseApplication.Companion.getApplication(), AppSettings.instance.ticketsUrl())
            // Passes the current page name as the origin, which is null when there is no page
            // info, and asks the target to hide its toolbar.
            route.intent.putExtra("from_page", activity.currentPageInfo?.pageName)
            route.intent.putExtra("intent_key_show_toolbar", false)
            route.open()
        }
    }
}
