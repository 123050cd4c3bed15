package com.ss.android.business.profile.item.base

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.ss.android.business.profile.ProfileTracker

/** What a profile row reads from the page that holds it. */
interface ProfileItemHost {
    val fragmentManager: FragmentActivity?

    val viewModelStore: LifecycleOwner

    val profileItemContext: ProfileTracker

    fun <T : ViewModel> getViewModel(clazz: Class<T>): T?
}
