/*
 * Profile list entry that opens the deadline-reminder page when tapped and changes its look
 * whenever the reminder view model's red-dot LiveData emits. onBind sets up the click handler and
 * the observer together. The click logs the tap, pushes false into the red-dot LiveData and then
 * navigates. Each emission sets the dot, the icon and the title colour, and then notifies
 * ProfileItemsViewModel.
 */
package com.ss.android.business.profile.item.dot

import androidx.lifecycle.Observer
import app.navigation.router.api.route.builder.core.RouteBuilder
import app.shared.main.feature.base.ext.colorOf
import app.shared.main.feature.base.ext.onClickAction
import app.shared.main.feature.profile.ProfileItemsViewModel
import app.shared.main.feature.profile.item.basic.BaseProfileItem
import app.shared.main.feature.res.ColorRes
import app.shared.main.feature.res.IconRes
import app.shared.main.feature.res.StringRes
import com.ss.android.business.profile.ProfileItemView
import com.ss.android.business.profile.item.IProfileProvider
import com.ss.android.business.takephoto.ReminderViewModel

class ProfileReminderItem() : BaseProfileItem(StringRes.flutter_reminder_ddl, IconRes.flutter_icon_ddl_reminder_normal, false) {

    /**
     * Does nothing when the provider has no context, so a tap without a context neither navigates
     * nor fails.
     */
    private fun openReminderPage(profileProvider: IProfileProvider) {
        profileProvider.context()?.let {
            RouteBuilder.buildRoute(it, "sampleapp://ddl_remind_page").open()
        }
    }

    override fun onBind(profileProvider: IProfileProvider, view: ProfileItemView) {
        super.onBind(profileProvider, view)
        val reminderViewModel = profileProvider.activityViewModel(ReminderViewModel::class.java)
        val viewModel = profileProvider.viewModel(ProfileItemsViewModel::class.java)
        view.onClickAction {
            profileProvider.tracker().logItemClick("ddl_reminder")
            reminderViewModel?.redDotLiveData()?.b(false)
            openReminderPage(profileProvider)
        }
        // The observer is tied to the provider's lifecycle owner, so it stops receiving updates
        // when that owner is destroyed.
        reminderViewModel?.redDotLiveData()?.observe(profileProvider.lifecycleOwner(),object : Observer<Boolean>{
            override fun onChanged(t: Boolean?) {
                // A null emission throws here, because the value is forced to non-null.
                val isRed = t!!
                view.setRedDotVisible(isRed)
                if(isRed) {
                    // 红点
                    view.setIconResource(IconRes.flutter_icon_ddl_reminder_red)
                    view.setTitleColor(colorOf(ColorRes.red_01_FF2D2D))
                } else {
                    // 非红点
                    view.setIconResource(IconRes.flutter_icon_ddl_reminder_normal)
                    view.setTitleColor(colorOf(ColorRes.gray_01_000000))
                }
                // Called after every emission, whether the dot was set or cleared.
                viewModel?.onItemStateChanged()
            }
        })
    }
}
