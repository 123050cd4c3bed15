/*
 * Returns the host activity's default view-model factory, and requireActivity throws when the
 * fragment is detached.
 */
package com.ss.android.business.community

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityViewModelFactoryProvider(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}
