/*
 * Extends the shared chat input item for the user's own message by adding a local picture path.
 * The text and image are passed up to ChatInputViewItem, and a static creator binds the item to
 * its layout and ChatMyInputViewHolder.
 */
package com.pribelor.business.solving.chat.legacy.item

import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import com.fenrozo.commonbusiness.feed.allfeed.AllPresenterCreator
import com.ss.android.service.model.TosImage
import com.renvenia.android.h.intelligence.R.layout as LayoutRes
import lib.math.app.business.solving.chat.item.ChatInputViewItem
import app.chat.item.ChatMyInputViewHolder
import feed.holder.BaseViewHolder

class ChatMyInputViewItem(
  content: String?,
  chatImage: TosImage?,
  val keyQuestionLocalPic: String?
) : ChatInputViewItem(content, chatImage) {

  /**
   * Only ChatMyInputViewItem instances can match. This class adds no equals, so
   * keyQuestionLocalPic affects the result only if the inherited equals reads it.
   */
  override fun equalsItem(other: Any?): Boolean = other as? ChatMyInputViewItem == this

  companion object {
    @Keep
    @JvmField
    val PRESENTER_CREATOR: AllPresenterCreator<ChatMyInputViewItem> =
      object : AllPresenterCreator<ChatMyInputViewItem> {

        override fun layoutId(): Int = LayoutRes.chat_item_my_input_layout

        override fun create(view: View): BaseViewHolder<ChatMyInputViewItem> =
          ChatMyInputViewHolder(view)

        // Returns null, so this creator supplies no custom view.
        override fun customInflateView(parentViewGroup: ViewGroup): View? {
          return null
        }
      }
  }
}
