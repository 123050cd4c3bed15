/*
 * Base for history activities: requires view setup, loading and refreshing, plus a shared loaded
 * flag.
 */
package com.ss.android.business.history

import com.ss.commonbusiness.context.BaseActivity

/**
 * 历史记录base Activity，方法归一
 */
abstract class BaseHistoryActivity : BaseActivity() {
    var isLoaded = false
    abstract fun initViews()

    abstract fun refreshData()
    abstract fun loadData()
}
