/*
 * Each invocation returns the activity's default ViewModelProvider.Factory, so ViewModels are
 * built by the activity's factory.
 */
package com.ss.android.business.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class ActivityViewModelFactoryProducerSecond(private val activity: ComponentActivity) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
