package com.ss.android.business.web.page

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import logging.Logger

internal class BackStackChangeListener(private val activity: BrowserActivity) :
    FragmentManager.OnBackStackChangedListener {
    override fun onBackStackChanged() {
        val fm: FragmentManager = activity.supportFragmentManager
        Logger.d(
            "web-BrowserActivity",
            "OnBackStackChanged, backEntryCount:" + fm.backStackEntryCount
                .toString() + ", fragments count:" + fm.fragments.size
        )
        // The current page is marked hidden first; only a BrowserFragment found at the top becomes
        // visible again.
        activity.browserFragment?.onVisibleChanged(false)
        if (fm.backStackEntryCount > 0 && fm.backStackEntryCount <= fm.fragments.size) {
            val fragmentList: List<Fragment> = fm.fragments
            // Assumes fragment order follows back stack depth: with 2 entries, index 1 is taken as
            // the top. The bounds check keeps the index in range.
            val fragment: Fragment = fragmentList[fm.backStackEntryCount - 1]
            if (fragment is BrowserFragment) {
                fragment.onVisibleChanged(true)
                activity.browserFragment = fragment
            }
        }
    }
}
