/*
 * A function object that calls the wrapped supplier on every invocation, so the FragmentManager,
 * which may be null, is fetched fresh each time.
 */
package com.pribelor.business.concurrent_solving.result

import androidx.fragment.app.FragmentManager

internal class MoreMenuFragmentManagerProvider(
    private val fragmentManager: () -> FragmentManager?,
) : () -> FragmentManager? {
    override fun invoke(): FragmentManager? {
        return fragmentManager()
    }
}
