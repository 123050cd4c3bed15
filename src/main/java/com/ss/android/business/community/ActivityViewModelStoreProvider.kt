/*
 * Gives the host activity's view-model store, letting fragments of that activity share view
 * models.
 */
package com.ss.android.business.community

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke() = fragment.requireActivity().viewModelStore

}
