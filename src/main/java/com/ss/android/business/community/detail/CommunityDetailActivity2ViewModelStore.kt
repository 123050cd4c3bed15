/*
 * Returns the given activity's ViewModelStore, read from the activity on each invoke call.
 */
package com.ss.android.business.community.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class CommunityDetailActivity2ViewModelStore(val activity: ComponentActivity) :
    Function0<ViewModelStore> {

    override fun invoke() = activity.viewModelStore
}
