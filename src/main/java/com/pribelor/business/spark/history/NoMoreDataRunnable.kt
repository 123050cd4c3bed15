package com.pribelor.business.spark.history

import com.renvenia.android.h.intelligence.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/** Ends the load-more with the list's no-more-data footer. */
class NoMoreDataRunnable(private val activity: SparkHistoryActivity) : Runnable {
    override fun run() {
        activity.findViewById<SmartRefreshLayout?>(R.id.refresher)?.finishLoadMoreWithNoMoreData()
    }
}
