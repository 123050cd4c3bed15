package com.bytedance.privacy.basics

/**
 * Called back once an SDK manager of this package has finished its init.
 */
interface ISdkInitObserver {
    fun onInitialized()
}
