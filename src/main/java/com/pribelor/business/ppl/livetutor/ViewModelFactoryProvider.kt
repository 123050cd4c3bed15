/*
 * Supplies the hosting activity's default ViewModel factory. requireActivity throws if the
 * fragment has no activity.
 */
package com.pribelor.business.ppl.livetutor

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
