/*
 * Does the same login-dependent routing as NormalHeaderLoginAction, then logs a header click
 * through the provider's tracker.
 */
package com.ss.android.business.profile.item.header

import app.shared.main.feature.profile.item.header.ProfileHeaderItem
import com.ss.android.business.profile.item.IProfileProvider
import com.ss.common.ehiaccount.provider.AccountProvider

class NormalHeaderLoginTrackAction(private val header: ProfileHeaderItem, private val profileProvider: IProfileProvider): () -> Unit {
    override fun invoke() {
        if(AccountProvider.isLogin()) {
            header.handleLoggedInClick(profileProvider)
        } else {
            header.handleLoggedOutClick(profileProvider)
        }
        // Runs after either branch, so the click is tracked in both login states.
        profileProvider.tracker().logHeaderClick()
    }
}
