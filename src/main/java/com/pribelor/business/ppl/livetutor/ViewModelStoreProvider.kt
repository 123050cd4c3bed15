/*
 * Supplies the hosting activity's ViewModelStore, so view models kept there are shared with other
 * users of that store.
 */
package com.pribelor.business.ppl.livetutor

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
