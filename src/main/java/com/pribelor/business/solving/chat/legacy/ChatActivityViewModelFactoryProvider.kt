/*
 * Supplies the activity's default ViewModelProvider.Factory, read from the activity on each invoke
 * rather than stored at construction.
 */
package com.pribelor.business.solving.chat.legacy

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

import kotlin.jvm.functions.Function0

class ChatActivityViewModelFactoryProvider(
    private val activity: ComponentActivity
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
