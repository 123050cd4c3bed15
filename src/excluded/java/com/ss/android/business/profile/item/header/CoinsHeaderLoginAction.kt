/*
 * Header click callback that checks AccountProvider.isLogin() on every call, not when it is built,
 * and routes to the header's logged-in or logged-out handler.
 */
package com.ss.android.business.profile.item.header

import app.shared.main.feature.profile.item.header.ProfileHeaderItem
import com.ss.android.business.profile.item.IProfileProvider
import com.ss.common.ehiaccount.provider.AccountProvider

class CoinsHeaderLoginAction(private val header: ProfileHeaderItem, private val profileProvider: IProfileProvider): () -> Unit {
    override fun invoke() {
        if(AccountProvider.isLogin()) {
            header.handleLoggedInClick(profileProvider)
        } else {
            header.handleLoggedOutClick(profileProvider)
        }
    }
}
