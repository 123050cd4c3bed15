/*
 * Holds the demo list's items and load state as LiveData. The activity and the response callback
 * write the mutable versions, and trackParams supplies tracking values when asked.
 */
package com.pribelor.business.galrotro.demoList

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ss.commonbusiness.context.load.CommonLoadState
import feed.list.FeedItem

class GalroTroDemoListViewModel(val trackParams: () -> Map<String, Any?>) : ViewModel() {

    val mutableItems = MutableLiveData<List<FeedItem>>()
    val items: LiveData<List<FeedItem>> = mutableItems

    val mutableLoadState = MutableLiveData<CommonLoadState>()
    val loadState: LiveData<CommonLoadState> = mutableLoadState
}
