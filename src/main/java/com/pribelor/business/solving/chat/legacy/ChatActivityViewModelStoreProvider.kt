/*
 * Supplies the activity's ViewModelStore, looked up on every invoke rather than stored when
 * constructed.
 */
package com.pribelor.business.solving.chat.legacy

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

import kotlin.jvm.functions.Function0

class ChatActivityViewModelStoreProvider(
    private val activity: ComponentActivity
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
