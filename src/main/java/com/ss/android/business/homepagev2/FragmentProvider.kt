/*
 * Function object that returns the fragment it was given.
 */
package com.ss.android.business.homepagev2

import androidx.fragment.app.Fragment

internal class FragmentProvider(private val thisViewModels: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = thisViewModels
}
