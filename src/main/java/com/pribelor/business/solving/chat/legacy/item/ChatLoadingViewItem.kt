/*
 * Holds the state of a chat loading row: its text, a progress flag, tips, timing values and an
 * extra string map. equals, hashCode and toString each cover all ten constructor properties.
 * equalsItem relies on that equals, so two items built from the same values count as the same row.
 * The companion creator binds the item to its layout and to ChatLoadingViewHolder.
 */
package com.pribelor.business.solving.chat.legacy.item

import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import com.fenrozo.commonbusiness.feed.allfeed.AllPresenterCreator
import com.renvenia.android.h.intelligence.R.layout as LayoutRes
import app.chat.legacy.solving.view.base.item.BaseItem
import app.chat.item.ChatLoadingViewHolder
import feed.holder.BaseViewHolder

class ChatLoadingViewItem(
  val loadingContent: String,
  val showProgress: Boolean,
  val timeoutTip: String?,
  val updateTip: String?,
  val totalSecond: Int,
  val create_time: String?,
  val invisible_deadline: Long?,
  val loadingType: Int,
  val refreshToShowTime: Long,
  val ext: MutableMap<String, String>
) : BaseItem() {

  /**
   * Any other type casts to null and never matches, so same-type items are compared through the
   * value equals below.
   */
  override fun equalsItem(other: Any?): Boolean = other as? ChatLoadingViewItem == this

  /**
   * A property added to the constructor must be added here and in hashCode too, or equal items
   * could hash differently.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is ChatLoadingViewItem) return false

    return this.loadingContent == other.loadingContent &&
      this.showProgress == other.showProgress &&
      this.timeoutTip == other.timeoutTip &&
      this.updateTip == other.updateTip &&
      this.totalSecond == other.totalSecond &&
      this.create_time == other.create_time &&
      this.invisible_deadline == other.invisible_deadline &&
      this.loadingType == other.loadingType &&
      this.refreshToShowTime == other.refreshToShowTime &&
      this.ext == other.ext
  }

  /**
   * Folds the fields in the same order as equals, multiplying by 31 at each step. A nullable field
   * contributes 0 when it is null.
   */
  override fun hashCode(): Int {
    var result = loadingContent.hashCode()
    // showProgress adds 1 or 0, so a running result of 5 becomes 31*5+1 = 156 when it is true.
    result = 31 * result + (if (showProgress) 1 else 0)
    result = 31 * result + (timeoutTip?.hashCode() ?: 0)
    result = 31 * result + (updateTip?.hashCode() ?: 0)
    result = 31 * result + totalSecond.hashCode()
    result = 31 * result + (create_time?.hashCode() ?: 0)
    result = 31 * result + (invisible_deadline?.hashCode() ?: 0)
    result = 31 * result + loadingType.hashCode()
    result = 31 * result + refreshToShowTime.hashCode()
    // ext is a MutableMap, so changing its entries after the item is stored in a hash-based
    // collection changes its hash.
    result = 31 * result + ext.hashCode()
    return result
  }

  /**
   * Prints every property, including the whole ext map.
   */
  override fun toString(): String {
    return "ChatLoadingViewItem(" +
      "loadingContent=$loadingContent, " +
      "showProgress=$showProgress, " +
      "timeoutTip=$timeoutTip, " +
      "updateTip=$updateTip, " +
      "totalSecond=$totalSecond, " +
      "create_time=$create_time, " +
      "invisible_deadline=$invisible_deadline, " +
      "loadingType=$loadingType, " +
      "refreshToShowTime=$refreshToShowTime, " +
      "ext=$ext" +
      ")"
  }

  companion object {

    @Keep
    @JvmField
    val PRESENTER_CREATOR: AllPresenterCreator<ChatLoadingViewItem> =
      object : AllPresenterCreator<ChatLoadingViewItem> {

        override fun layoutId(): Int = LayoutRes.chat_loading_layout

        override fun create(view: View): BaseViewHolder<ChatLoadingViewItem> =
          ChatLoadingViewHolder(view)

        // Returns null instead of building a custom view.
        override fun customInflateView(parentViewGroup: ViewGroup): View? {
          return null
        }
      }
  }
}
