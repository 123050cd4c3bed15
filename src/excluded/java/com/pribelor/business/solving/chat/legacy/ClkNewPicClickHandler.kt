/*
 * Opens the take-photo route on tab "home_fragment" with entry 3. Then it logs
 * take_photo_button_click with the same entry as a string and finishes the chat activity.
 */
package com.pribelor.business.solving.chat.legacy

import android.view.View

import app.infra.router.api.core.route.builder.RouteBuilder
import app.kit.track.event.TrackEvent
import com.welsato.common.track.EventLogger
import com.ss.android.common.utility.context.BaseApplication

import kotlin.jvm.functions.Function1

class ClkNewPicClickHandler(
    private val activity: ChatActivity
) : Function1<View, Unit> {
    override fun invoke(it: View): Unit {
        val route = RouteBuilder.buildRoute(BaseApplication.getApplication(), "pribelor://takePhoto")
        route.intent.putExtra("key_tab_id", "home_fragment")
        // Entry 3 here must match the "3" sent in the event; the photo-panel handler uses 4 for
        // both.
        route.intent.putExtra("entry", 3)
        route.open()

        val event = TrackEvent.create("take_photo_button_click")
        event.params.put("entry", "3")
        EventLogger.onEvent(activity, event)
        activity.finish()
        return Unit
    }
}
