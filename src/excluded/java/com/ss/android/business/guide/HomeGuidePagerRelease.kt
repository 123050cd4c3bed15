package com.ss.android.business.guide

import pager.PagerLayout

/**
 * 释放引导页 Pager：清空翻页监听、清理 Adapter 并解除绑定。
 */
private object HomeGuidePagerRelease : (PagerLayout) -> Unit {
    override fun invoke(pager: PagerLayout) {
        // 清空 Pager 的翻页监听列表。
        pager.pageChangeListeners?.let { keys ->
            (keys as java.util.ArrayList<*>).clear()
        }
        // 先让 Adapter 做清理，再解除绑定。
        (pager.adapter as? HomeGuidePagerAdapter)?.destroyAll()
        pager.adapter = null
    }
}
