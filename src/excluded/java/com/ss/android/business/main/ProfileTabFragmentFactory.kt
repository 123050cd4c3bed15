package com.ss.android.business.main

import com.ss.android.business.profile.ProfileFragment
import com.ss.commonbusiness.context.BaseFragment

/**
 * Factory that creates the profile tab fragment.
 */
internal object ProfileTabFragmentFactory : Function0<BaseFragment> {
    /**
     * Each call returns a new ProfileFragment instance.
     */
    override fun invoke(): BaseFragment = ProfileFragment()
}
