package com.ss.android.business.main

import com.ss.commonbusiness.context.BaseFragment

/**
 * Holds one tab's fragment. factory succeeds at most once, and onCreated runs once, when a value
 * first appears.
 */
class LazyTabHolder<T>(
    val tag: String,
    existingFragment: BaseFragment?,
    waitForCreation: Boolean,
    var factory: (() -> T?)?,
    val onCreated: (T) -> Unit,
) {
    var value: T? = null

    init {
        value = existingFragment as? T
        if (value != null) {
            factory = null
            onCreated(requireNotNull(value))
        }
        // waitForCreation builds the fragment now instead of waiting for the first getOrCreate
        // call.
        if (waitForCreation) {
            getOrCreate()
        }
    }

    fun getOrCreate(): T? {
        if (value != null) return value
        // If factory returns null, it is kept so a later call can retry.
        value = factory?.invoke()
        if (value != null) {
            factory = null
            onCreated(requireNotNull(value))
        }
        return value
    }
}
