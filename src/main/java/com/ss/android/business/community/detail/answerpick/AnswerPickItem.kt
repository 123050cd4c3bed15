/*
 * A feed list item that holds one community comment, the user info helper and an optional callback
 * for an answer pick row. Its static presenter creator supplies the row layout and builds an
 * AnswerPickItemViewHolder for each inflated view. Since contentSameWith always returns false, the
 * list never treats this item's content as equal to another's.
 */
package com.ss.android.business.community.detail.answerpick

import android.view.View
import android.view.ViewGroup

import androidx.annotation.Keep

import feed.holder.BaseViewHolder
import feed.list.FeedItem as BaseItem
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY
import com.fenrozo.commonbusiness.feed.allfeed.AllPresenterCreator
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.community.utils.UserInfoUtils

/**
 * Description: 须知选中回复显示样式
 */
class AnswerPickItem(
    val comment: PB_H_EI_COMMUNITY.Comment,
    val userInfoUtils: UserInfoUtils,
    val callback: AnswerPickCallback?
): BaseItem() {
    override fun contentSameWith(other: Any?): Boolean = false

    companion object {
        @Keep
        @JvmField
        val PRESENTER_CREATOR = object : AllPresenterCreator<AnswerPickItem> {
            // Returns null, so this creator inflates no view of its own.
            override fun customInflateView(parentViewGroup: ViewGroup): View? {
                return null
            }

            override fun layoutId(): Int {
                return R.layout.community_detail_answer_pick_item
            }

            override fun create(itemView: View): BaseViewHolder<AnswerPickItem> {
                return AnswerPickItemViewHolder(itemView)
            }
        }
    }
}
