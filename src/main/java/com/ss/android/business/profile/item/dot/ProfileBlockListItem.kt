/*
 * Adds a profile row for the community block list. A click records a "block_list" tracker click.
 * Then, in the lifecycle owner's coroutine scope, it asks the account service to run its login
 * check with an action that starts BlockListActivity.
 */
package com.ss.android.business.profile.item.dot

import android.app.Activity
import androidx.lifecycle.lifecycleScope
import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.ss.android.business.community.profile.BlockListActivity
import com.ss.android.business.profile.ProfileItemView
import com.ss.android.business.profile.item.IProfileProvider
import com.ss.android.service.account.IAccountService
import com.renvenia.android.h.intelligence.R
import ui.click.setOnClickBlock
import app.core.base.common.profile.item.base.BaseProfileItem
import kotlinx.coroutines.launch

class ProfileBlockListItem : BaseProfileItem(R.string.community_block_list, R.drawable.icon_block_list, false) {
    /**
     * Lazy, so the service lookup happens on first click and not when the row is created.
     */
    private val accountService by lazy {
        ClaymoreServiceLoader.loadFirst(
            IAccountService::class.java
        )
    }

    override fun bindView(profileProvider: IProfileProvider, view: ProfileItemView) {
        super.bindView(profileProvider, view)
        view.setOnClickBlock {
            profileProvider.tracker().trackClick("block_list")
            profileProvider.lifecycleOwner().lifecycleScope.launch {
                // Passes the same "me_page", "pugc" and 0 arguments as the badge row; the activity
                // start sits in the action block given to the service.
                accountService.checkLoginStatusBeforeAction(view.context, "me_page", "pugc", 0) {
                    (profileProvider.context() as? Activity)?.let {
                        BlockListActivity.start(it)
                    }
                }
            }
        }
    }
}
