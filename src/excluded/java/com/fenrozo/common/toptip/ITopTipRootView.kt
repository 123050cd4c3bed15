/*
 * Host for top tips: supplies the container tips join and displays tip data.
 */
package com.fenrozo.common.toptip

import android.view.ViewGroup
import lib.ui.common.toptip.TopTip

interface ITopTipRootView {
    /**
     * 获取视图，需要将topTip添加到视图中
     */
    fun getRootView(): ViewGroup

    /**
     * 执行tip数据的展示
     */
    fun showTip(tip: TopTip)
}
