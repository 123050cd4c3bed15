package com.ss.commonbusiness.context.tab

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ss.commonbusiness.context.load.CommonLoadState

/**
 * Base of a paged tab's view model: the page's load state and whether the server has more pages.
 */
open class TabViewModel : ViewModel() {
    val loadState = MutableLiveData<CommonLoadState>()

    var hasMore = true
}
