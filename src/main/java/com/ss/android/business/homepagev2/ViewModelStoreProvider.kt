/*
 * Supplies a ViewModelStore lazily: each call runs the owner producer and returns that owner's
 * store.
 */
package com.ss.android.business.homepagev2

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreProvider(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
