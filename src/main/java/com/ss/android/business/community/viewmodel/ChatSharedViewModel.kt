package com.ss.android.business.community.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** What the chat page's parts share: a change that redraws every row and whether a sheet is up. */
class ChatSharedViewModel : ViewModel() {
    val chatUpdated = MutableLiveData<Unit>()

    val dialogShowing = MutableLiveData<Boolean>()

    fun setDialogShowing(showing: Boolean) {
        dialogShowing.value = showing
    }
}
