/*
 * Model for a left-side image chat row. It adds a selected flag to ChatItem and carries a
 * presenter factory that pairs it with ChatImageLeftItemViewHolder and the
 * community_chat_image_left layout.
 */
package com.ss.android.business.community.detail

import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import feed.holder.BaseViewHolder as PresenterViewHolder
import com.fenrozo.commonbusiness.feed.allfeed.AllPresenterCreator
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.community.chat.ChatItem
import com.ss.android.business.community.utils.UserInfoUtils
import com.ss.android.service.im.IIMMessage

class ChatImageLeftItem(
    chatContentInfo: IIMMessage?,
    bindCallback: ItemBindCallback?,
    userInfoUtils: UserInfoUtils
) : ChatItem(chatContentInfo, bindCallback, userInfoUtils) {
    var selected = false

    companion object {
        /**
         * Keep retains this field through code shrinking, and JvmField exposes it as a static
         * field.
         */
        @Keep
        @JvmField
        val PRESENTER_CREATOR = object : AllPresenterCreator<ChatImageLeftItem> {
            override fun create(view: View): PresenterViewHolder<ChatImageLeftItem> = ChatImageLeftItemViewHolder(view)

            override fun layoutId() = R.layout.community_chat_image_left

            // Returns null after the parameter check, so no custom view is supplied.
            override fun customInflateView(parentViewGroup: ViewGroup): View? {
                ViewStateHelper.requireParam(parentViewGroup)
                return null
            }
        }
    }
}
