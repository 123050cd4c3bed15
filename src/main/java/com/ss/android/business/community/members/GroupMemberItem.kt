/*
 * Wraps one group member's UserInfo as a feed row. Its getters read that user, and isPostUser
 * compares the user's id with the post author's id given at construction. The companion creator
 * inflates the member layout and binds it through HistoryItemViewHolder, and a tap hands the
 * wrapped user to clickListener.
 */
package com.ss.android.business.community.members

import android.view.View
import android.view.ViewGroup

import androidx.annotation.Keep

import com.renvenia.android.h.intelligence.R
import feed.holder.BaseViewHolder
import feed.list.FeedItem

import com.fenrozo.commonbusiness.feed.allfeed.AllPresenterCreator
import com.ss.common.ehiaccount.provider.UserInfo

class GroupMemberItem(
    private val user: UserInfo,
    private val postUserId: Long,
    private val clickListener: (UserInfo) -> Unit
) : FeedItem() {

    val grade: String get() = user.gradeString()

    val avatar: String? get() = user.avatar

    /**
     * A missing nick name becomes an empty string, so callers always get a non-null String.
     */
    val nickName: String get() = user.nickName ?: ""

    val userId: Long get() = user.userId

    val isPostUser: Boolean get() = user.userId == postUserId

    fun onItemClick() {
        clickListener(user)
    }

    override fun contentSameWith(other: Any?): Boolean {
        // Always answering false means no two items ever count as having equal content.
        return false
    }

    companion object {
        @Keep
        @JvmField
        val PRESENTER_CREATOR: AllPresenterCreator<GroupMemberItem> = object : AllPresenterCreator<GroupMemberItem> {
            override fun customInflateView(parentViewGroup: ViewGroup): View? {
                return null
            }

            override fun layoutId(): Int {
                return R.layout.community_group_member_item_layout
            }

            override fun create(view: View): BaseViewHolder<GroupMemberItem> {
                return HistoryItemViewHolder(view)
            }
        }
    }
}
