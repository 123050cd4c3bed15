package com.pribelor.business.solving.history

import com.ss.commonbusiness.context.BaseActivity

abstract class BaseHistoryActivity : BaseActivity(){

    /**
     * Hooks a list fragment calls on its host to report its own state.
     */
    abstract fun onListShown(fragment: BaseHistoryListFragment<*>)
    abstract fun onListRefreshed(fragment: BaseHistoryListFragment<*>)
    abstract fun onListEmpty(fragment: BaseHistoryListFragment<*>)

   var isSelecting: Boolean = false
}
