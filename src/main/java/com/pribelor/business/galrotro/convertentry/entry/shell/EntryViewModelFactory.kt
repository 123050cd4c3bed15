package com.pribelor.business.galrotro.convertentry.entry.shell

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.pribelor.business.galrotro.convertentry.entry.viewmodel.EntryViewModel
import com.ss.android.service.study_converter.OpenEntryPanelType

class EntryViewModelFactory(
    private val fragment: EntryViewFragment
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Reads the fragment's fields when the model is created, so the viewModel getter must have
        // parsed the arguments first. modelClass is ignored, and an EntryViewModel is always
        // returned.
        return EntryViewModel(
            fragment.openEntryPanelType ?: OpenEntryPanelType.FROM_BANNER,
            fragment.arguments?.getBoolean("is_first") ?: false,
        ) as T
    }
}
