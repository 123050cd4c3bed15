package com.pribelor.business.fullpage.oblelia

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import oblelia.ObleLiaHandler

class ObleLiaViewModelFactory(private val obleLiaHandler: ObleLiaHandler) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Builds a ObleLiaViewModel for any requested class; the unchecked cast fails at the
        // caller otherwise.
        return ObleLiaViewModel(obleLiaHandler) as T
    }
}
