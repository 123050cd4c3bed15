package com.ss.android.business.profile.item.dot

import com.welsato.common.track.EventLogger
import com.ss.android.business.profile.ProfileItemView
import com.ss.android.business.profile.item.IProfileProvider
import com.ss.android.common.utility.context.BaseApplication
import app.core.base.common.res.R
import app.core.base.common.ui.view.onClick
import app.core.base.common.profile.item.base.BaseProfileItem
import app.navigation.router.api.base.builder.impl.RouteBuilder
import app.tracking.common.event.EventBuilder

class ProfileAboutusItem : BaseProfileItem(R.string.flutter_about_us, R.drawable.flutter_profile_icon_about_us, false) {

    override fun bindView(profileProvider: IProfileProvider, view: ProfileItemView) {
        super.bindView(profileProvider, view);
        view.onClick {
            profileProvider.tracker().trackClick("about_us")
            val trackHandler = profileProvider.tracker().trackHandler
            val event = EventBuilder.create("aboutus_click")
            // When the provider's tracker has a track handler, the event is logged through that
            // handler; when the handler is null, it falls back to the plain EventLogger.log call.
            if (trackHandler != null) {
                EventLogger.logWithHandler(trackHandler, event)
            } else {
                EventLogger.log(event)
            }
            // The route is built with the application context, not the row's view context.
            RouteBuilder.create(BaseApplication.context, "pribelor://aboutUs").open()
        }
    }
}
