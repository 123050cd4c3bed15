/*
 * Describes a chat list row that holds a single mutable score, which starts at 0. A static creator
 * supplies the layout and the view holder that show it.
 */
package com.pribelor.business.solving.chat.legacy.item

import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import com.google.android.gms.internal.measurement.zzh
import com.fenrozo.commonbusiness.feed.allfeed.AllPresenterCreator
import app.res.LayoutRes
import app.chat.item.BaseItem
import app.chat.item.ChatMyScoreViewHolder
import app.list.BaseViewHolder

class ChatMyScoreViewItem() : BaseItem() {

  var myScore: Int = 0

  /**
   * Any other type casts to null, and null == this is false, so only ChatMyScoreViewItem instances
   * can match.
   */
  override fun matches(other: Any?): Boolean = other as? ChatMyScoreViewItem == this

  companion object {
    @Keep
    @JvmField
    val PRESENTER_CREATOR: AllPresenterCreator<ChatMyScoreViewItem> =
      object : AllPresenterCreator<ChatMyScoreViewItem> {

        override fun layoutId(): Int = LayoutRes.chat_item_my_score_layout

        override fun create(view: View): BaseViewHolder<ChatMyScoreViewItem> =
          ChatMyScoreViewHolder(view)

        // Hands the parent to zzh.a and then returns null instead of a view of its own.
        override fun customInflateView(parentViewGroup: ViewGroup): View? {
          zzh.a(parentViewGroup)
          return null
        }
      }
  }
}
