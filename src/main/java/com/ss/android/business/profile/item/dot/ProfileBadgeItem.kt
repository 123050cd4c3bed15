/*
 * Adds a profile row for community badges. It shows the user's badge icon beside the label and, on
 * click, hands opening the badge list to the account service's login check. Badge state comes from
 * the MyBadgeInfoProvider.userInfo LiveData, observed with the provider's lifecycle owner, so the
 * icon follows each change while that owner is active. The observer draws through the badgeView
 * field that bindView fills in, using loadImage to set a new Fresco controller on it.
 */
package com.ss.android.business.profile.item.dot

import android.app.Activity
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.ss.android.business.community.profile.BadgeListActivity
import com.ss.android.business.profile.ProfileItemView
import com.ss.android.business.profile.item.IProfileProvider
import com.ss.android.service.account.IAccountService
import com.ss.android.service.model.TosImage
import com.ss.commonbusiness.community.badge.MyBadgeInfoProvider
import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.renvenia.android.h.intelligence.R
import ui.click.setOnClickBlock
import app.core.base.common.profile.item.base.BaseProfileItem
import app.core.base.image.fresco.ImageLoader
import kotlinx.coroutines.launch

class ProfileBadgeItem : BaseProfileItem(R.string.community_profile_badge, R.drawable.community_profile_badge, false) {

    /**
     * Holds the view so the observer callback can reach it. It stays null until bindView looks it
     * up, and every access to it is null-checked.
     */
    private var badgeView: SimpleDraweeView? = null
    /**
     * Resolved on first access, which happens in the click handler, by taking the first
     * IAccountService implementation the loader returns.
     */
    private val accountService by lazy {
        ClaymoreServiceLoader.loadFirst(
            IAccountService::class.java
        )
    }

    override fun bindView(profileProvider: IProfileProvider, view: ProfileItemView) {
        super.bindView(profileProvider, view)

        badgeView = view.findViewById(R.id.profile_extra_image)
        MyBadgeInfoProvider.userInfo.observe(profileProvider.lifecycleOwner()){
            // A null value, or one without a badge, hides the image with GONE so it takes no
            // space. Otherwise the icon URL is built from badgeIcon through TosImage, with a
            // default drawable as placeholder.
            if (it != null && it.isHasBadge) {
                badgeView?.visibility = View.VISIBLE
                badgeView?.let { targetView ->
                    loadImage(targetView, TosImage(it.badgeIcon).getImageUrl(),
                        R.drawable.community_default_small)
                }
            } else {
                badgeView?.visibility = View.GONE
            }
        }

        view.setOnClickBlock {
            profileProvider.tracker().trackPage("me_page")
            // The check runs in the lifecycle owner's coroutine scope, so the launched work is
            // cancelled when that owner is destroyed.
            profileProvider.lifecycleOwner().lifecycleScope.launch {
                // The badge list is started only inside the block passed here; whether and when
                // that block runs is up to the account service.
                accountService.checkLoginStatusBeforeAction(view.context, "me_page", "pugc", 0) {
                    (profileProvider.context() as? Activity)?.let {
                        BadgeListActivity.start(it)
                    }
                }
            }
        }
    }

    private fun loadImage(targetView: SimpleDraweeView, url: String, placeholderRes: Int) {
        val controllerBuilder = Fresco.newDraweeControllerBuilder()
        controllerBuilder.setControllerListener(ImageLoader.LoadListener(url, null))
        // A resource id of zero means no placeholder is set, leaving the hierarchy's current one
        // in place.
        if (placeholderRes != 0) {
            targetView.hierarchy.setPlaceholderImage(placeholderRes)
        }
        controllerBuilder.setUri(url)
        // Handing over the current controller lets Fresco reuse it when the view is bound again.
        controllerBuilder.setOldController(targetView.controller)
        // Animated badge images are not started automatically.
        controllerBuilder.setAutoPlayAnimations(false)
        targetView.controller = controllerBuilder.build()
    }

}
