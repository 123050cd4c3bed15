/*
 * Appends chat items to a MarqueeListView's data without going past its maxDataSize: with a limit
 * of 20 and 18 items held, only the first 2 of 5 new items are added.
 */
package com.ss.android.business.community.widget

import com.ss.android.business.community.detail.ChatItem

class AppendDataAction(private val listView: MarqueeListView, private val data: List<ChatItem>) : () -> Unit {
    override fun invoke() {
        val remaining = listView.maxDataSize - listView.data.size
        if (remaining > 0) {
            if (data.size > remaining) {
                // 填充到后面
                listView.data.addAll(data.subList(0, remaining))
            } else {
                listView.data.addAll(data)
            }
        }
    }
}
