/*
 * Handles a tap on the answer gift entry. It reports a click when the host activity implements
 * ITrackHandler, then opens the gift URL from CoinsSwitch in a transparent web view route, passing
 * the page name and hiding the toolbar.
 */
package com.ss.android.business.community

import android.view.View
import com.welsato.common.track.ITrackHandler
import com.router.smart.core.route.builder.util.RouteBuilder
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.service.points.CoinsSwitch
import com.ss.android.tracking.report.ClickReporter

class AnswerGiftClickListener(private val observer: AnswerGiftObserver): (View) -> Unit {

    override fun invoke(view: View) {
        val activity = observer.fragment.activity
        (activity as? ITrackHandler)?.let {
            // No report is sent when the activity is null or is not an ITrackHandler, but the
            // route still opens.
            ClickReporter.report(
                it,
                null,
                null
            )
        }
        val route = RouteBuilder.buildRoute(BaseApplication.getAppContext(), "pribelor://webviewTransparent")
        route.intent.putExtra(
            "url",
            CoinsSwitch.getAnswerGiftUrl()
        )
        route.intent.putExtra("from_page", observer.fragment.getPageInfo()?.pageName)
        route.intent.putExtra("intent_key_show_toolbar", false)
        route.open()
    }
}
