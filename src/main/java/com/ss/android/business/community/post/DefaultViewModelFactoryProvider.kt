/*
 * Supplies the held activity's default ViewModelProvider factory, read on each invocation rather
 * than captured at construction.
 */
package com.ss.android.business.community.post

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProvider(private val thisViewModels: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return thisViewModels.defaultViewModelProviderFactory
    }

}
