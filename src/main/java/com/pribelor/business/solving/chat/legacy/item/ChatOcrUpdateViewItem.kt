/*
 * Mirrors the OCR result row for an updated result. ocrContent is a var, so the text can be
 * replaced on an existing item while the image and charts stay fixed. The companion creator binds
 * the item to its own layout and ChatOcrUpdateViewHolder.
 */
package com.pribelor.business.solving.chat.legacy.item

import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import com.welsato.h.model_question.proto.MODEL_QUESTION
import com.fenrozo.commonbusiness.feed.allfeed.AllPresenterCreator
import com.ss.android.service.model.TosImage
import com.renvenia.android.h.intelligence.R.layout as LayoutRes
import app.chat.legacy.solving.view.base.item.BaseItem
import app.chat.item.ChatOcrUpdateViewHolder
import feed.holder.BaseViewHolder

class ChatOcrUpdateViewItem(
  var ocrContent: String?,
  val chatImage: TosImage?,
  val charts: List<MODEL_QUESTION.Chart>?
) : BaseItem() {

  /**
   * Any other type casts to null and never matches. Same-type items use the inherited equals, so
   * replacing ocrContent changes matching only if that equals reads it.
   */
  override fun equalsItem(other: Any?): Boolean = other as? ChatOcrUpdateViewItem == this

  companion object {

    @Keep
    @JvmField
    val PRESENTER_CREATOR: AllPresenterCreator<ChatOcrUpdateViewItem> =
      object : AllPresenterCreator<ChatOcrUpdateViewItem> {

        override fun layoutId(): Int = LayoutRes.chat_item_ocr_update_layout

        override fun create(view: View): BaseViewHolder<ChatOcrUpdateViewItem> =
          ChatOcrUpdateViewHolder(view)

        // Returns null, so this creator supplies no custom view.
        override fun customInflateView(parentViewGroup: ViewGroup): View? {
          return null
        }
      }
  }
}
