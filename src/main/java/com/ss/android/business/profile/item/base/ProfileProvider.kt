/*
 * Wraps the profile fragment and its tracker as the host that items and the header use to reach
 * the activity, lifecycle, tracking and view models. Fragment-scoped and activity-scoped
 * ViewModelProviders are created lazily. Both lookups turn an IllegalArgumentException into null,
 * so callers must handle a missing view model. The view lifecycle owner is read at construction,
 * so the provider must be built after the fragment's view exists.
 */
package com.ss.android.business.profile.item.base

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ss.android.business.profile.ProfileFragment
import com.ss.android.business.profile.ProfileTracker
import com.ss.android.business.community.profile.ProfileViewModel
import app.membership.MembershipServiceProxy
import com.ss.android.business.profile.item.IProfileProvider

class ProfileProvider(val fragment: ProfileFragment, val profileTracker: ProfileTracker) : ProfileItemHost, IProfileProvider {

    override val fragmentManager: FragmentActivity?
        get() = fragment.activity

    /**
     * This returns the view lifecycle owner, not a ViewModelStore.
     */
    override val viewModelStore: LifecycleOwner
        get() = viewLifecycleOwner

    override val profileItemContext: ProfileTracker
        get() = profileTracker

    private val viewModelProvider by lazy { ViewModelProvider(fragment) }

    /**
     * This is null if first read while the fragment has no activity, and lazy keeps that null for
     * later reads.
     */
    val activityViewModelProvider by lazy { fragment.activity?.let { ViewModelProvider(it) } }

    val viewLifecycleOwner: LifecycleOwner = fragment.viewLifecycleOwner

    /**
     * This is null while the fragment is not attached.
     */
    override fun context() = fragment.context

    override fun lifecycleOwner() = viewLifecycleOwner

    override fun tracker() = profileTracker

    override fun pageName() = "me_page"

    override fun <T : ViewModel> viewModel(clazz: Class<T>): T? = getViewModel(clazz)

    override fun <T : ViewModel> activityViewModel(clazz: Class<T>): T? = try {
        activityViewModelProvider?.get(clazz)
    } catch (e: IllegalArgumentException) {
        null
    }

    override fun <T: ViewModel> getViewModel(clazz: Class<T>): T? = try {
        viewModelProvider.get(clazz)
    } catch (e: IllegalArgumentException) {
        null
    }

    /**
     * Creates ProfileViewModel eagerly and calls the membership check only when that view model
     * was obtained.
     */
    init {
        // viewmodel 初始化
        val profileViewModel = getViewModel(ProfileViewModel::class.java)
        if (profileViewModel != null) {
            MembershipServiceProxy.instance.isSubscribeFuncOpen()
        }
    }
}
