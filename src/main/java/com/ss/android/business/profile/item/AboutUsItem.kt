/*
 * Defines the About Us row of the profile list. It is a ProfileItem with a fixed title and icon
 * and no red dot or right arrow. When bound, it sends taps to AboutUsClickHandler together with
 * itself and the provider.
 */
package com.ss.android.business.profile.item

import ui.click.setOnClickBlock
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.profile.item.base.ProfileItem
import com.ss.android.business.profile.item.base.ProfileProvider
import com.ss.android.ui_standard.widgets.ActionItemView

class AboutUsItem(val onClickAction: Runnable): ProfileItem(
        titleRes = R.string.flutter_about_us,
        iconRes = R.drawable.flutter_profile_item_ic_about_us,
        toggleState = false,
        enabledState = false) {

    override fun bindView(profileProvider: ProfileProvider, itemView: ActionItemView) {
        itemView.setOnClickBlock(AboutUsClickHandler(this, profileProvider))
    }

}
