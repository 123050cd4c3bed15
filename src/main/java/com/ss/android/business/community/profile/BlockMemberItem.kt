/*
 * Wraps one blocked user's UserInfo as a feed list item, carrying callbacks for unblock and item
 * clicks plus a selection flag. Its companion creator builds a BlockItemViewHolder from
 * community_block_item_layout.
 */
package com.ss.android.business.community.profile

import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import com.fenrozo.commonbusiness.feed.allfeed.AllPresenterCreator
import com.ss.common.ehiaccount.provider.UserInfo
import com.renvenia.android.h.intelligence.R
import feed.holder.BaseViewHolder
import feed.list.FeedItem

class BlockMemberItem(val userInfo: UserInfo,
                      val unBlockListener: (BlockMemberItem)->Unit,
                      val itemClickListener: (BlockMemberItem)->Unit,
                      val callback: BlockItemCallback,
                      var isSelected: Boolean = false):
  FeedItem() {
  val gradeText: String
    get() = userInfo.gradeString()


  val avatar : String
    get() = userInfo.avatar

  val nickName : String
    get() = userInfo.nickName?:""

  override fun contentSameWith(other: Any?): Boolean {
    // Reports the content as different from every other item, whatever it is compared to.
    return false
  }

  companion object {
    /**
     * JvmField exposes the creator as a static field on BlockMemberItem, and Keep keeps it through
     * code shrinking.
     */
    @Keep
    @JvmField
    val PRESENTER_CREATOR = object :
      AllPresenterCreator<BlockMemberItem> {
      override fun create(
        view: View
      ): BaseViewHolder<BlockMemberItem> {
        return BlockItemViewHolder(view)
      }

      override fun layoutId(): Int {
        return R.layout.community_block_item_layout
      }

      override fun customInflateView(parentViewGroup: ViewGroup): View? {
        return null
      }
    }
  }

}
