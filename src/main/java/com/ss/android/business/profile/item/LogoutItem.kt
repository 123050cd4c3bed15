/*
 * Defines the log-out row of the profile list. The row is hidden when no account is signed in at
 * bind time. Otherwise taps go to LogoutClickHandler together with this item and the provider.
 */
package com.ss.android.business.profile.item

import android.view.View.GONE
import ui.click.setOnClickBlock
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.profile.item.base.ProfileItem
import com.ss.android.business.profile.item.base.ProfileProvider
import com.ss.android.common.utility.extension.getColor
import com.ss.android.ui_standard.widgets.ActionItemView
import com.ss.common.ehiaccount.provider.AccountProvider
import kotlinx.coroutines.Job

class LogoutItem(val onClickAction: Runnable): ProfileItem(
        titleRes = R.string.flutter_log_out,
        iconRes = R.drawable.flutter_profile_item_ic_logout,
        toggleState = false,
        endIconRes = getColor(R.color.ui_standard_color_primary_text),
        enabledState = false) {

    var observerJob: Job? = null

    override fun bindView(profileProvider: ProfileProvider, itemView: ActionItemView) {
        // Sign-in state is read once, when the row is bound.
        if (!AccountProvider.isLoggedIn()) {
            itemView.setVisibility(GONE)
            return
        }
        itemView.setOnClickBlock(LogoutClickHandler(this, profileProvider))
    }

    class LogoutItemExtras

}
