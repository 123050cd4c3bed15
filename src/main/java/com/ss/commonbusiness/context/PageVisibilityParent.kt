package com.ss.commonbusiness.context

/**
 * A parent fragment that a BaseFragment child tells when its page becomes visible or hidden.
 */
interface PageVisibilityParent {
    fun onPageVisibilityChanged(isVisible: Boolean) {}
}
