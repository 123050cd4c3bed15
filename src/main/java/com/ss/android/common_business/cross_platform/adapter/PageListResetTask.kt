/*
 * Runnable that replaces the adapter's page entry in WebConfig.eventsByPage with a new empty list.
 */
package com.ss.android.common_business.cross_platform.adapter

import com.ss.android.business.web.wrapper.WebConfig

class PageListResetTask(
    @JvmField val adapter: EhiSparkCommonAdapter
) : Runnable {
    override fun run() {
        WebConfig.eventsByPage[adapter.pageKey] = ArrayList()
    }
}
