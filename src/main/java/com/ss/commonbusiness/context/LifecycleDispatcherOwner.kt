package com.ss.commonbusiness.context

import com.ss.android.business.takephoto.utils.LifecycleEventDispatcher

/** A page that hands its lifecycle events on to the observers of its dispatcher. */
interface LifecycleDispatcherOwner {
    fun lifecycleEventDispatcher(): LifecycleEventDispatcher
}
