/*
 * Binds a GroupMemberItem to one member row: avatar, nick name, formatted grade, a tag shown only
 * for the post author and a tag shown only when the member is blocked. Child views are found
 * lazily from the root view, and a click anywhere on the row goes to the bound item's onItemClick.
 */
package com.ss.android.business.community.members

import android.view.View
import android.widget.TextView

import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.extension.setVisibleOrGone
import feed.holder.BaseViewHolder

import com.facebook.drawee.view.SimpleDraweeView
import com.ss.common.ehiaccount.provider.relations.BlockUserRepository

class HistoryItemViewHolder(private val rootView: View) : BaseViewHolder<GroupMemberItem>(rootView) {

    private val avatarView: SimpleDraweeView by lazy {
        this@HistoryItemViewHolder.rootView.findViewById<SimpleDraweeView>(R.id.member_icon)
    }

    /**
     * Reads item when the click happens, so the tap reaches the item bound most recently; while
     * item is null nothing happens.
     */
    private val clickListener: View.OnClickListener = View.OnClickListener {
        item?.onItemClick()
    }

    private val nameView: TextView by lazy {
        this@HistoryItemViewHolder.rootView.findViewById<TextView>(R.id.member_name)
    }

    private val gradeView: TextView by lazy {
        this@HistoryItemViewHolder.rootView.findViewById<TextView>(R.id.member_grade)
    }

    private val memberTags: View by lazy {
        this.rootView.findViewById<View>(R.id.member_tags)
    }

    private val memberBlockTags: View by lazy {
        this.rootView.findViewById<View>(R.id.member_block_tags)
    }

    init {
        rootView.setOnClickListener(clickListener)
    }

    override fun bindWithPayloads(item: GroupMemberItem?, payloads: List<Any>) {
        super.bindWithPayloads(item, payloads)
        item?.let {
            // Stored so the click listener can reach this item.
            this.item = item
            avatarView.setImageURI(item.avatar)
            nameView.text = item.nickName
            gradeView.text = String.format(
                context.getString(R.string.community_author_grade), item.grade
            )
            memberTags.setVisibleOrGone(item.isPostUser)
            // Block state is read on each bind, not held in the item, which is why a full adapter
            // refresh updates this tag.
            val isBlocked = BlockUserRepository.isBlocked(item.userId)
            memberBlockTags.setVisibleOrGone(isBlocked)
        }
    }
}
