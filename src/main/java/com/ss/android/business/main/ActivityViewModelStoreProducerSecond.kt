/*
 * Returns the activity's ViewModelStore when invoked, so created ViewModels live in that store.
 */
package com.ss.android.business.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProducerSecond(private val activity: ComponentActivity) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
