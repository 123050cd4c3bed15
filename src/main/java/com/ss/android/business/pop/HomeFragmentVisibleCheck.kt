/*
 * Reports whether the home screen is visible by asking HomeFragment.isHomeVisible. A fragment of
 * any other type yields false, because the default is then never overwritten.
 */
package com.ss.android.business.pop

import com.ss.android.business.main.HomeFragment
import com.ss.commonbusiness.context.BaseFragment

class HomeFragmentVisibleCheck(private val homeFragment: BaseFragment) : () -> Boolean {

    override fun invoke(): Boolean {
        var isVisible = false
        homeFragment.let { f ->
            if (f is HomeFragment) {
                isVisible = f.isHomeVisible()
            }
        }
        return isVisible
    }
}
