/*
 * Builds the profile-page My Content entry. A click records the item click and launches a
 * coroutine in the provider's lifecycle scope, which is cancelled when that owner is destroyed.
 * The coroutine runs a login check through the account service. The action passed to that check
 * opens the community profile route with the current user id.
 */
package com.ss.android.business.profile.item.dot

import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.ss.android.business.profile.ProfileItemView
import com.ss.android.business.profile.item.IProfileProvider
import com.ss.android.service.account.IAccountService
import app.core.base.common.profile.item.base.BaseProfileItem
import shared.core.app.common.res.IconRes
import shared.core.app.common.res.StringRes
import shared.core.app.common.ui.view.ViewUtils
import router.RouteBuilder
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope

/**
 * 我的内容
 */
internal class ProfileMyPostItem : BaseProfileItem(
    title = StringRes.community_tab_my,
    iconId = IconRes.icon_profile_my_post,
    false
) {

    /**
     * The account service is loaded on first access, not when the item is constructed.
     */
    private val accountService by ViewUtils.lazyAndroid { ClaymoreServiceLoader.loadFirst(IAccountService::class.java) }

    override fun observerLiveData(profileProvider: IProfileProvider, view: ProfileItemView) {
        super.observerLiveData(profileProvider, view)
        ViewUtils.onClick(view) {
            profileProvider.tracker().trackItemClick("my_post")
            profileProvider.lifecycleOwner().lifecycleScope.launch {
                accountService.checkLoginStatusBeforeAction(
                    view.context,
                    "me_page",
                    "pugc",
                    0
                ) {
                   val intent = RouteBuilder.buildRoute(
                       view.context, "studyhelper://community_profile"
                   )

                    // The user id is read inside the action, after the login check, and may be
                    // null when there is no user info.
                    val userId = accountService.userInfo?.userId
                    intent.intent.putExtra("key_user_id", userId)
                    intent.open()
                }
            }
        }
    }
}
