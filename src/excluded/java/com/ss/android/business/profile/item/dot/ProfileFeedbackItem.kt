/*
 * Builds the profile-page feedback entry, which shows a red dot while the profile view model
 * reports a reply and opens the feedback page on click. The click reads the feedback settings'
 * params map to choose a page. One choice is a full-screen Lynx launch with the configured url,
 * channel and bundle. The other is the in-app webview route loaded with the feedback web URL.
 * After either, each click records an item click and a feedback_click event.
 */
package com.ss.android.business.profile.item.dot

import com.welsato.common.track.EventLogger
import com.ss.android.business.profile.ProfileFragmentViewModel
import com.ss.android.business.profile.ProfileItemView
import com.ss.android.business.profile.item.IProfileProvider
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.components_api.lynx_api.LynxDelegate
import com.ss.android.infrastructure.settings.IAppSettings
import shared.core.app.common.profile.item.base.BaseProfileItem
import shared.core.app.common.res.IconRes
import shared.core.app.common.res.StringRes
import shared.core.app.common.ui.view.ViewUtils
import shared.core.app.common.web.url.WebUrls
import shared.core.app.logging.impl.AppLogger
import shared.core.app.settings.feedback.FeedbackSetting
import shared.service.locator.api.core.ServiceLocator
import shared.service.router.api.core.builder.impl.RouteBuilder
import shared.tracking.event.builder.EventBuilder

/**
 * 我的反馈
 */
internal class ProfileFeedbackItem : BaseProfileItem(
    title = StringRes.flutter_feedback,
    iconId = IconRes.icon_feedback,
    false
) {
    override fun observerLiveData(profileProvider: IProfileProvider, view: ProfileItemView) {
        super.observerLiveData(profileProvider, view)

        // The view model and its reply LiveData may both be absent; if either is, no reply
        // observer is registered.
        profileProvider.viewModel(ProfileFragmentViewModel::class.java)
            ?.hasReplyLiveData()?.observe(profileProvider.lifecycleOwner(), FeedbackReplyObserver(view))

        ViewUtils.onClick(view) {
            val settings: FeedbackSetting = ServiceLocator.getService(IAppSettings::class.java).feedbackSetting()
            // The settings are fetched again on every click rather than once when the item is
            // bound.
            val isOpenByLynx = settings.params()["openByLynx"] as Boolean
            val url = settings.params()["url"] as String
            val bundle = settings.params()["bundle"] as String
            AppLogger.Companion.e(
                "ProfileFeedbackItem",
                "isOpenByLynx开关: $isOpenByLynx \n url: $url \n channel: ${settings.channel()} \n bundle: $bundle"
            )
            if (isOpenByLynx) {
                LynxDelegate.launchFullScreen(view.context, url, settings.channel(), bundle, "")
            } else {
                // Fallback path: the webview route is built from the application context, turns
                // the toolbar off and passes the current page name as from_page.
                val route = RouteBuilder.buildRoute(BaseApplication.Companion.getApp(), "studyhelper://webview")
                route.intent.putExtra("url", WebUrls.Companion.getUrl(WebUrls.FEEDBACK, false))
                route.intent.putExtra("from_page", profileProvider.pageName())
                route.intent.putExtra("intent_key_show_toolbar", false)
                route.open()
            }
            profileProvider.tracker().trackItemClick("feedback")
            // Report through the page's track handler when there is one
            val trackHandler = profileProvider.tracker().trackHandler
            val event = EventBuilder.create("feedback_click")
            // Without a page handler the event goes through the global logger instead.
            if (trackHandler != null) {
                EventLogger.Companion.logWithHandler(trackHandler, event)
            } else {
                EventLogger.log(event)
            }
        }
    }
}
