package com.ss.android.business.main

import com.ss.android.business.homepagev2.HomeGridFragment
import com.ss.commonbusiness.context.BaseFragment

/**
 * Factory that creates the appropriate home tab fragment based on configuration.
 *
 * @property activity The host main activity.
 */
internal class HomeTabFragmentFactory(
    private val activity: MainActivity
) : Function0<BaseFragment> {

    /**
     * Builds a new fragment on every call; the config check picks the grid home page over the
     * plain one.
     */
    override fun invoke(): BaseFragment = if (MainActivity.isHomePageConfigEnabled()) {
        HomeGridFragment()
    } else {
        HomeFragment()
    }
}
