/*
 * Returns the fragment's child FragmentManager fresh on each call instead of holding one instance.
 */
package com.pribelor.business.concurrent_solving.result

import androidx.fragment.app.FragmentManager

internal class ChildFragmentManagerProvider(
    private val fragment: CyroTorFragment,
) : () -> FragmentManager {
    override fun invoke(): FragmentManager = fragment.childFragmentManager
}
