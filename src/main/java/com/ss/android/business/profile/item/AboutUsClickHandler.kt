package com.ss.android.business.profile.item

import android.view.View
import com.ss.android.business.profile.item.base.ProfileProvider
import router.SchemeRouter

/** The about-us row's click: opens the about-us page, then runs the row's action. */
class AboutUsClickHandler(private val item: AboutUsItem, private val profileProvider: ProfileProvider) : (View) -> Unit {
    override fun invoke(view: View) {
        SchemeRouter.buildRoute(view.context, "pribelor://about_us").open()
        item.onClickAction.run()
        profileProvider.profileTracker.trackButtonClick("about_us", null, false)
    }
}
