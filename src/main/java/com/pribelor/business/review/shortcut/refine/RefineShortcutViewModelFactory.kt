/*
 * Builds RefineShortcutViewModel from the fragment's input, read when create runs. It returns this
 * one type whatever class is requested.
 */
package com.pribelor.business.review.shortcut.refine

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.pribelor.business.review.shortcut.refine.uilayer.viewmodel.RefineShortcutViewModel

class RefineShortcutViewModelFactory(
    private val fragment: RefineShortcutPanelFragment
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return RefineShortcutViewModel(fragment.input) as T
    }
}
