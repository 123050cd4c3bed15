package com.ss.android.business.profile.item

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.ss.android.business.profile.ProfileTracker

/** What a profile row reads from its page: the page's context, view lifecycle and tracker. */
interface IProfileProvider {
    fun context(): Context?

    fun lifecycleOwner(): LifecycleOwner

    fun tracker(): ProfileTracker
}
