package com.ss.android.business.community.detail

import android.view.View
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.community.chat.ChatItem
import com.ss.android.business.community.widget.ChatSendStatusView
import com.ss.android.common.utility.ext.setClickListener

/** The row's time line, its reactions and its long press, on every kind of chat row. */
private fun <T : ChatItem> ChatBaseItemViewHolder<T>.bindCommon(item: T) {
    itemView.findViewById<TextView>(R.id.chat_time)?.run {
        text = item.timeText
        visibility = if (item.timeText == null) View.GONE else View.VISIBLE
    }
    showReactionLayout(itemView.findViewById(R.id.reaction_layout), item)
    bindLongClickListener(item, itemView.findViewById(R.id.chat_bubble))
    item.bindCallback?.onBind(item)
}

/** The user's own message: its send state, and a tap on a failed one sends it again. */
private fun <T : ChatItem> ChatBaseItemViewHolder<T>.bindSendStatus(item: T) {
    itemView.findViewById<ChatSendStatusView>(R.id.send_status)?.run {
        setStatus(item.chatContentInfo?.msgStatus ?: 2)
        setClickListener { item.bindCallback?.reSend(item) }
    }
}

private fun SimpleDraweeView.bindImage(item: ChatItem, onClick: (View) -> Unit) {
    setImageURI(item.chatContentInfo?.imageData?.thumbUrl)
    setClickListener(onClick)
}

class ChatContentLeftItemViewHolder(view: View) : ChatBaseItemViewHolder<ChatContentLeftItem>(view) {
    override fun bind(item: ChatContentLeftItem?) {
        item ?: return
        bindAuthorLayout(item, item.selected)
        itemView.findViewById<TextView>(R.id.chat_content)?.text = item.chatContentInfo?.content
        bindCommon(item)
    }
}

class ChatContentRightItemViewHolder(view: View) : ChatBaseItemViewHolder<ChatContentRightItem>(view) {
    override fun bind(item: ChatContentRightItem?) {
        item ?: return
        itemView.findViewById<TextView>(R.id.chat_content)?.text = item.chatContentInfo?.content
        bindSendStatus(item)
        bindCommon(item)
    }
}

class ChatImageLeftItemViewHolder(view: View) : ChatBaseItemViewHolder<ChatImageLeftItem>(view) {
    override fun bind(item: ChatImageLeftItem?) {
        item ?: return
        bindAuthorLayout(item, item.selected)
        itemView.findViewById<SimpleDraweeView>(R.id.chat_image)
            ?.bindImage(item, ChatImageLeftPreviewClick(item, this, item))
        bindCommon(item)
    }
}

class ChatImageRightItemViewHolder(view: View) : ChatBaseItemViewHolder<ChatImageRightItem>(view) {
    override fun bind(item: ChatImageRightItem?) {
        item ?: return
        itemView.findViewById<SimpleDraweeView>(R.id.chat_image)
            ?.bindImage(item, ChatImageRightPreviewClick(item, this, item))
        bindSendStatus(item)
        bindCommon(item)
    }
}
