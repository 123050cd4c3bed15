package com.ss.android.business.main

import com.pribelor.business.explore.ExploreFragment
import com.ss.commonbusiness.context.BaseFragment

object ExploreTabFragmentFactory : () -> BaseFragment {
    /**
     * Every call returns a new ExploreFragment; nothing is cached here.
     */
    override fun invoke(): BaseFragment {
        return ExploreFragment()
    }

}
