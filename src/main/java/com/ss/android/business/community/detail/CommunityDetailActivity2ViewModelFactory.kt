/*
 * Supplies the given activity's default ViewModelProvider.Factory, read from the activity each
 * time invoke is called.
 */
package com.ss.android.business.community.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class CommunityDetailActivity2ViewModelFactory(val activity: ComponentActivity) :
    Function0<ViewModelProvider.Factory> {

    override fun invoke() = activity.defaultViewModelProviderFactory
}
