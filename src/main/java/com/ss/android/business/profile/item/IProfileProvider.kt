package com.ss.android.business.profile.item

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.ss.android.business.profile.ProfileTracker

/**
 * What a profile row reads from its page: the page's context, view lifecycle, tracker and name, and
 * the view models of the page and of its activity (null when one can't be made).
 */
interface IProfileProvider {
    fun context(): Context?

    fun lifecycleOwner(): LifecycleOwner

    fun tracker(): ProfileTracker

    fun pageName(): String

    fun <T : ViewModel> viewModel(clazz: Class<T>): T?

    fun <T : ViewModel> activityViewModel(clazz: Class<T>): T?
}
