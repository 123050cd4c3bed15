/*
 * Builds the panel's view model and hands it the fragment's input at the moment the view model is
 * first requested.
 */
package com.pribelor.business.fullpage.shortcut.addinfo.uilayer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.pribelor.business.fullpage.shortcut.addinfo.uilayer.viewmodel.AddInfoShortcutViewModel

class ViewModelFactory(private val fragment: AddInfoShortcutPanel) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        with(fragment) {
            // modelClass is ignored, and the unchecked cast holds only when an
            // AddInfoShortcutViewModel is requested.
            return AddInfoShortcutViewModel(input) as T
        }
    }
}
