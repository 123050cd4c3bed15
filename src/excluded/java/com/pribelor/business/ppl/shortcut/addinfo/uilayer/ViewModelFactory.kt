/*
 * Creates an AddInfoShortcutViewModel from the panel's input whatever class is requested, so it
 * must run after the panel's onCreate has set input.
 */
package com.pribelor.business.ppl.shortcut.addinfo.uilayer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.pribelor.business.ppl.shortcut.addinfo.uilayer.viewmodel.AddInfoShortcutViewModel

class ViewModelFactory(private val panel: AddInfoShortcutPanelFragment) : ViewModelProvider.Factory {
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return AddInfoShortcutViewModel(input = panel.input) as T
    }
}
