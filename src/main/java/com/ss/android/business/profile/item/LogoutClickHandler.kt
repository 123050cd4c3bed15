package com.ss.android.business.profile.item

import android.view.View
import com.ss.android.business.community.profile.ProfileViewModel
import com.ss.android.business.profile.item.base.ProfileProvider

/** The log-out row's click: logs the account out through the page's view model, then runs the row's action. */
class LogoutClickHandler(private val item: LogoutItem, private val profileProvider: ProfileProvider) : (View) -> Unit {
    override fun invoke(view: View) {
        item.observerJob?.cancel()
        item.observerJob = profileProvider.getViewModel(ProfileViewModel::class.java)?.logOut()
        item.onClickAction.run()
        profileProvider.profileTracker.trackButtonClick("logout", null, false)
    }
}
