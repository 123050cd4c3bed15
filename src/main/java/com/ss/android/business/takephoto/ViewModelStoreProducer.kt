/*
 * Calls ownerProducer on each invoke and returns that owner's viewModelStore, so the owner is
 * looked up only when asked.
 */
package com.ss.android.business.takephoto

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

// ViewModel 存储提供者类
class ViewModelStoreProducer(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
