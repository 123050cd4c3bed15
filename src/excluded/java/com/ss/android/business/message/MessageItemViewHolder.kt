/*
 * Binds a message feed row: it shows the unread marker straight away, then passes the unread state
 * to MessageViewDataBinder in a coroutine tied to the view's lifecycle owner.
 */
package com.ss.android.business.message

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import com.bytedance.common.utility.UIUtils
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.setVisible
import com.ss.android.common.utility.utils.ViewContextUtils
import feed.holder.BaseViewHolder
import feed.list.FeedItem
import kotlinx.coroutines.launch

class MessageItemViewHolder(val view: View) : BaseViewHolder<FeedItem>(view) {

    override fun bind(feedItem: FeedItem?) {
        // The cast throws if a non-null item is not a MessageItem, so only a null item or a null
        // message returns early.
        val item = feedItem as MessageItem? ?: return
        val msg = item.message ?: return
        view.findViewById<ImageView>(R.id.message_unread)?.setVisible(!msg.isRead)
        // With no lifecycle owner, the coroutine binding is skipped and only the marker set above
        // applies.
        val lifecycleOwner = ViewContextUtils.findLifecycleOwnerOfView(view) ?: return
        lifecycleOwner.lifecycleScope.launch {
            MessageViewDataBinder.bindUnreadState(this@MessageItemViewHolder, msg, item)
        }
    }

    companion object {
        /**
         * Row size of 40dp, converted to pixels once with the application context.
         */
        val itemSize = UIUtils.dip2Px(BaseApplication.appContext, 40F).toInt()

        init {
            UIUtils.dip2Px(BaseApplication.appContext, 32F)
        }
    }

}
