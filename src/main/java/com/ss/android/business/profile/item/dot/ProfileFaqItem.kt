/*
 * Builds the profile-page FAQ entry. A click records the item click and a faq_click event. It then
 * opens the FAQ web URL in the in-app webview route, passing the page name and hiding the toolbar.
 */
package com.ss.android.business.profile.item.dot

import com.welsato.common.track.EventLogger
import com.ss.android.business.profile.ProfileItemView
import com.ss.android.business.profile.item.IProfileProvider
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.business.web.page.WebUrls
import com.welsato.common.track.TrackEvent
import app.core.base.common.profile.item.base.BaseProfileItem
import shared.core.app.common.res.IconRes
import shared.core.app.common.res.StringRes
import shared.core.app.common.ui.view.ViewUtils
import router.RouteBuilder

/**
 * 常见问题
 */
internal class ProfileFaqItem : BaseProfileItem(
    title = StringRes.flutter_faq,
    iconId = IconRes.icon_faq,
    false
) {
    override fun observerLiveData(profileProvider: IProfileProvider, view: ProfileItemView) {
        super.observerLiveData(profileProvider, view)
        ViewUtils.onClick(view) {

            profileProvider.tracker().trackItemClick("faq")
            // Report through the page's track handler when there is one
            val trackHandler = profileProvider.tracker().trackHandler
            // Tracking runs before the route opens, so the event is already recorded if opening
            // the page fails.
            val event = TrackEvent.create("faq_click")
            if (trackHandler != null) {
                EventLogger.trackEvent(trackHandler, event)
            } else {
                EventLogger.trackEvent(null, event)
            }
            // Unlike the course item, this route is built from the application context, so it does
            // not depend on the provider having a context.
            val route = RouteBuilder.buildRoute(BaseApplication.Companion.getApp(), "studyhelper://webview")
            route.intent.putExtra("url", WebUrls.resolveUrl(WebUrls.FAQ))
            route.intent.putExtra("from_page", profileProvider.pageName())
            route.intent.putExtra("intent_key_show_toolbar", false)
            route.open()
        }
    }
}
