/*
 * Describes a profile list entry with an arrow, a divider and no switch. The block handed to
 * h.d0.a.B0 vibrates unless isSilent is set, opens the about_us route, runs the optional caller
 * Runnable and then reports the click to the provider's tracker.
 */
package com.ss.android.business.profile.item

import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.utils.VibratorUtils

import platform.app.core.feature.profile.item.base.ProfileItem
import platform.app.core.feature.profile.item.base.ProfileProvider
import platform.app.core.ui.widget.ItemView
import platform.infra.router.Router

class ProfileAboutUsItem(onClickListener: Runnable?) : ProfileItem(
    R.string.flutter_about_us,
    R.drawable.flutter_profile_item_ic_about_us,
    false,
    showArrow = true,
    showSwitch = false,
    showDivider = true,
    switchChecked = false
) {

    val clickListener: Runnable? = onClickListener

    override fun bindItem(profileProvider: ProfileProvider, itemView: ItemView) {
        h.d0.a.B0(itemView) {
            // isSilent only skips the vibration; the same flag is still passed to trackClick.
            if (!isSilent) {
                VibratorUtils.vibrate()
            }
            Router
                .buildRoute(BaseApplication.getApp(), "pribelor://about_us")
                .open()
            // The safe call makes a null listener a no-op, and it runs only after the route has
            // been opened.
            clickListener?.run()
            // 打点
            profileProvider.getTracker().trackClick("about_us", isSilent)
        }
    }

}
