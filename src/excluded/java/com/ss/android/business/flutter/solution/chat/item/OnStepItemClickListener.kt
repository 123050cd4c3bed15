/*
 * Declares a click callback for ChatDetailViewItem that also passes the view and an Int position.
 */
package com.ss.android.business.flutter.solution.chat.item

import android.view.View
import shared.solution.business.page.chat.detail.list.item.ChatDetailViewItem

/**
 * 带有步骤的item通用点击回调
 */
interface OnStepItemClickListener {
    fun onItemClicked(item: ChatDetailViewItem, view: View, position: Int)
}
