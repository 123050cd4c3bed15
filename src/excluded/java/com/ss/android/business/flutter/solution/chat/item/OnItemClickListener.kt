/*
 * Defines a single callback that reports a clicked chat item together with the clicked view.
 */
package com.ss.android.business.flutter.solution.chat.item

import android.view.View
import shared.solution.business.page.chat.detail.list.item.ChatBaseViewItem

/**
 * item的通用点击回调
 */
interface OnItemClickListener {
    fun onItemClicked(item: ChatBaseViewItem, view: View)
}
