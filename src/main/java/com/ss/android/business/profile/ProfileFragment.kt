package com.ss.android.business.profile

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.profile.header.ProfileHeaderAttacher
import com.ss.android.business.profile.item.AboutUsItem
import com.ss.android.business.profile.item.LogoutItem
import com.ss.android.business.profile.item.ProfileLanguageSwitchItem
import com.ss.android.business.profile.item.ProfileReminderItem
import com.ss.android.business.profile.item.ProfileSparkItem
import com.ss.android.business.profile.item.base.ProfileProvider
import com.ss.android.business.profile.item.dot.ProfileBadgeItem
import com.ss.android.business.profile.item.dot.ProfileBlockListItem
import com.ss.android.business.profile.item.dot.ProfileCourseItem
import com.ss.android.business.profile.item.dot.ProfileFaqItem
import com.ss.android.business.profile.item.dot.ProfileHistoryItem
import com.ss.android.business.profile.item.dot.ProfileMyPostItem
import com.ss.android.business.profile.item.dot.ProfileShareItem
import com.ss.android.service.account.AccountServiceProxy
import com.ss.commonbusiness.context.BaseFragment

/**
 * The profile tab: the header with the user's name (or the sign-in prompt) above a scrolling list of
 * the profile rows (reminder, language switch, about us, log out, block list, my posts, badges, my courses, history, sparks (while the spark config is on), share, FAQ), each bound
 * through a [ProfileProvider] on this fragment. The header's model follows the account's login state
 * and user.
 */
class ProfileFragment : BaseFragment() {
    private var itemViewModel: ProfileItemViewModel? = null
    private val loginListener: (Boolean) -> Unit = { updateAccount(it) }
    /** Runs what the page posts; emptied with the page's view. */
    private val mainHandler = Handler(Looper.getMainLooper())
    private val userInfoListener: () -> Unit = { updateAccount(AccountServiceProxy.instance.isLogin) }

    override fun fragmentLayoutId(): Int = R.layout.profile_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val provider = ProfileProvider(this, ProfileTracker(this))
        ProfileHeaderAttacher().attachTo(provider, view.findViewById(R.id.profile_header))
        itemViewModel = provider.getViewModel(ProfileItemViewModel::class.java)
        AccountServiceProxy.instance.registerLoginStateChangeListener(loginListener, true)
        AccountServiceProxy.instance.registerUserInfoChangeListener(userInfoListener, true)
        updateAccount(AccountServiceProxy.instance.isLogin)
        val itemList = view.findViewById<LinearLayout>(R.id.profile_item_list)
        val noAction = Runnable {}
        listOf(ProfileReminderItem(), ProfileLanguageSwitchItem(), AboutUsItem(noAction), LogoutItem(noAction))
            .forEach { it.addToLayout(provider, itemList) }
        listOf(ProfileBlockListItem(), ProfileMyPostItem(), ProfileBadgeItem(), ProfileCourseItem(), ProfileHistoryItem(), ProfileSparkItem(), ProfileShareItem(), ProfileFaqItem()).forEach { item ->
            itemList.addView(ProfileItemView(view.context).also { item.observerLiveData(provider, it) })
        }
    }

    override fun onResume() {
        super.onResume()
        view?.let { mainHandler.post(ProfileNameMarginRunnable(it, this)) }
    }

    override fun onDestroyView() {
        mainHandler.removeCallbacksAndMessages(null)
        AccountServiceProxy.instance.registerLoginStateChangeListener(loginListener, false)
        AccountServiceProxy.instance.registerUserInfoChangeListener(userInfoListener, false)
        super.onDestroyView()
    }

    private fun updateAccount(isLogin: Boolean) {
        AccountServiceProxy.instance.userInfo?.let { itemViewModel?.profileInfoUpdateLiveData?.value = it }
        itemViewModel?.loginStateChangedLiveData?.value = isLogin
    }
}
