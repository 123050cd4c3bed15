/*
 * Forwards each call to the given lambda, so the fragment manager, which may be null, is looked up
 * only when it is asked for.
 */
package com.pribelor.business.concurrent_solving.detail

import androidx.fragment.app.FragmentManager

private class FragmentManagerProvider(
    private val fragmentManager: () -> FragmentManager?
) : () -> FragmentManager? {
    override fun invoke(): FragmentManager? = fragmentManager()
}
