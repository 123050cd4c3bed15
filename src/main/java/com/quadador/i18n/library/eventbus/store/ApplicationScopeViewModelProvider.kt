package com.quadador.i18n.library.eventbus.store

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Keeps view models for the whole process, one per class, such as the event bus.
 */
object ApplicationScopeViewModelProvider : ViewModelStoreOwner {
    override val viewModelStore = ViewModelStore()

    fun <T : ViewModel> getApplicationScopeViewModel(modelClass: Class<T>): T =
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())[modelClass]

    fun <T : ViewModel> getViewModel(modelClass: Class<T>): T = getApplicationScopeViewModel(modelClass)
}
