package com.ss.android.business.main

import com.ss.commonbusiness.context.BaseFragment

/**
 * This is a stateless singleton, so any number of callers may share it.
 */
object MainTabFragmentEntryCallback : (BaseFragment) -> Unit {
    // Default callback: does nothing with the created fragment
    override fun invoke(it: BaseFragment) {
    }

}
