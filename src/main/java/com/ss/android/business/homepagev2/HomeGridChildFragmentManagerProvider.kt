/*
 * Returns the fragment's child FragmentManager at each call rather than once at construction.
 */
package com.ss.android.business.homepagev2

import androidx.fragment.app.FragmentManager

internal class HomeGridChildFragmentManagerProvider(
    private val fragment: HomeGridFragment
) : () -> FragmentManager {
    override fun invoke(): FragmentManager = fragment.childFragmentManager
}
