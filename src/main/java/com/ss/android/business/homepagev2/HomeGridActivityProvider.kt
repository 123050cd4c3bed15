/*
 * Returns the fragment's activity at each call, which is null while the fragment is detached.
 */
package com.ss.android.business.homepagev2

import androidx.fragment.app.FragmentActivity

internal class HomeGridActivityProvider(
    private val fragment: HomeGridFragment
) : () -> FragmentActivity? {
    override fun invoke(): FragmentActivity? = fragment.activity
}
