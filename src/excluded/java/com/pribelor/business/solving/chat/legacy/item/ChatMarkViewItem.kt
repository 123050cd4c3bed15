package com.pribelor.business.solving.chat.legacy.item

import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import com.google.android.gms.internal.measurement.zzh
import com.fenrozo.commonbusiness.feed.allfeed.AllPresenterCreator
import app.res.LayoutRes
import app.chat.item.BaseItem
import app.chat.item.ChatMarkViewHolder
import app.list.BaseViewHolder

/**
 * Item holding only markNum, drawn from chat_item_mark_layout.
 */
class ChatMarkViewItem(
  val markNum: Int
) : BaseItem() {

  /**
   * Other types cast to null and never match. Otherwise matching follows equals, which this class
   * does not override.
   */
  override fun matches(other: Any?): Boolean = other as? ChatMarkViewItem == this

  companion object {
    @Keep
    @JvmField
    val PRESENTER_CREATOR: AllPresenterCreator<ChatMarkViewItem> =
      object : AllPresenterCreator<ChatMarkViewItem> {

        override fun layoutId(): Int = LayoutRes.chat_item_mark_layout

        override fun create(view: View): BaseViewHolder<ChatMarkViewItem> =
          ChatMarkViewHolder(view)

        override fun customInflateView(parentViewGroup: ViewGroup): View? {
          zzh.a(parentViewGroup)
          return null
        }
      }
  }
}
