package com.pribelor.business.queryallthings.uilayer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.pribelor.business.queryallthings.uilayer.viewmodel.QueryAllThingsViewModel

/** Builds the page's model from the intent it was opened with. */
class QueryAllThingsViewModelFactory(private val fragment: QueryAllThingsFragment) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val intent = fragment.activity?.intent
        @Suppress("UNCHECKED_CAST")
        return QueryAllThingsViewModel(
            intent?.getStringExtra("requesterID") ?: "",
            intent?.getBooleanExtra("isExample", false) ?: false,
            intent?.getStringExtra("key_pitch_subject") ?: ""
        ) as T
    }
}
