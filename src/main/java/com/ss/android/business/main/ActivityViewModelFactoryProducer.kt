/*
 * Hands out the activity's default ViewModelProvider.Factory whenever invoked, serving as a
 * factory producer.
 */
package com.ss.android.business.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class ActivityViewModelFactoryProducer(private val activity: ComponentActivity) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
