/*
 * Resolves a ViewModelStore by calling the owner producer on each invocation and returning that
 * owner's store.
 */
package com.pribelor.business.glivetutor.tutorchat

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
