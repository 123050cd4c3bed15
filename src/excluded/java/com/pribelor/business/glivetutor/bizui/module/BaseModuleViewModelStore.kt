package com.pribelor.business.glivetutor.bizui.module

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

// Resolves the view model from the module's hosting context, which must be a ViewModelStoreOwner.
inline fun <reified VM : ViewModel> ElsaZoTutorBaseModule.viewModels(): Lazy<VM> = lazy {
    // Runs on first access only; a context that isn't a ViewModelStoreOwner throws
    // ClassCastException here.
    ViewModelProvider(context as ViewModelStoreOwner).get(VM::class.java)
}
