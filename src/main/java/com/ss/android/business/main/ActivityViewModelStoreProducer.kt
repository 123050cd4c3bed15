/*
 * Yields the activity's ViewModelStore on each call, scoping ViewModels to the activity.
 */
package com.ss.android.business.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProducer(private val activity: ComponentActivity) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
