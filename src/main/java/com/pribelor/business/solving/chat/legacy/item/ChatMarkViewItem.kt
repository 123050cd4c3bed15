/*
 * Represents a chat row that carries only a mark count. A static creator supplies its layout and
 * ChatMarkViewHolder.
 */
package com.pribelor.business.solving.chat.legacy.item

import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import com.fenrozo.commonbusiness.feed.allfeed.AllPresenterCreator
import com.renvenia.android.h.intelligence.R.layout as LayoutRes
import app.chat.legacy.solving.view.base.item.BaseItem
import app.chat.item.ChatMarkViewHolder
import feed.holder.BaseViewHolder

class ChatMarkViewItem(
  val markNum: Int
) : BaseItem() {

  /**
   * Any other type casts to null and never matches. This class declares no equals, so same-type
   * items are compared with the inherited equals.
   */
  override fun equalsItem(other: Any?): Boolean = other as? ChatMarkViewItem == this

  companion object {
    @Keep
    @JvmField
    val PRESENTER_CREATOR: AllPresenterCreator<ChatMarkViewItem> =
      object : AllPresenterCreator<ChatMarkViewItem> {

        override fun layoutId(): Int = LayoutRes.chat_item_mark_layout

        override fun create(view: View): BaseViewHolder<ChatMarkViewItem> =
          ChatMarkViewHolder(view)

        // Returns null, so this creator supplies no custom view.
        override fun customInflateView(parentViewGroup: ViewGroup): View? {
          return null
        }
      }
  }
}
