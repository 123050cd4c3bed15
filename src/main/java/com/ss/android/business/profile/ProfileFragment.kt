package com.ss.android.business.profile

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.profile.item.AboutUsItem
import com.ss.android.business.profile.item.LogoutItem
import com.ss.android.business.profile.item.ProfileLanguageSwitchItem
import com.ss.android.business.profile.item.ProfileReminderItem
import com.ss.android.business.profile.item.base.ProfileProvider
import com.ss.android.business.profile.item.dot.ProfileBlockListItem
import com.ss.android.business.profile.item.dot.ProfileMyPostItem
import com.ss.commonbusiness.context.BaseFragment

/**
 * The profile tab: a scrolling list of the profile rows (reminder, language switch, about us, log out,
 * block list, my posts), each bound through a [ProfileProvider] on this fragment.
 */
class ProfileFragment : BaseFragment() {
    override fun fragmentLayoutId(): Int = R.layout.profile_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val provider = ProfileProvider(this, ProfileTracker(this))
        val itemList = view.findViewById<LinearLayout>(R.id.profile_item_list)
        val noAction = Runnable {}
        listOf(ProfileReminderItem(), ProfileLanguageSwitchItem(), AboutUsItem(noAction), LogoutItem(noAction))
            .forEach { it.addToLayout(provider, itemList) }
        listOf(ProfileBlockListItem(), ProfileMyPostItem()).forEach { item ->
            itemList.addView(ProfileItemView(view.context).also { item.observerLiveData(provider, it) })
        }
    }
}
