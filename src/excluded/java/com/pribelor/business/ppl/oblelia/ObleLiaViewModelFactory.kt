/*
 * Builds the ObleLiaViewModel for a ViewModelProvider, wrapping the handler given to the factory.
 */
package com.pribelor.business.ppl.oblelia

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import oblelia.ObleLiaHandler

class ObleLiaViewModelFactory(private val handler: ObleLiaHandler) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored, so every request yields an ObleLiaViewModel cast to T.
        return ObleLiaViewModel(handler) as T
    }
}
