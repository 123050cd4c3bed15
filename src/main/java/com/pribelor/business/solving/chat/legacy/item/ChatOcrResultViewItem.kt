/*
 * Carries one OCR result row: the recognised text, its image and an optional chart list, all
 * read-only and nullable. The companion creator binds it to the OCR result layout and
 * ChatOcrResultViewHolder. That is the same holder type that ShowAttachImagesCallback fills with
 * bitmaps.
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
import app.chat.item.ChatOcrResultViewHolder
import feed.holder.BaseViewHolder

class ChatOcrResultViewItem(
  val ocrContent: String?,
  val chatImage: TosImage?,
  val charts: List<MODEL_QUESTION.Chart>?
) : BaseItem() {

  /**
   * Any other type casts to null and never matches. Same-type items are compared with the
   * inherited equals, since this class declares none.
   */
  override fun equalsItem(other: Any?): Boolean = other as? ChatOcrResultViewItem == this

  companion object {

    @Keep
    @JvmField
    val PRESENTER_CREATOR: AllPresenterCreator<ChatOcrResultViewItem> =
      object : AllPresenterCreator<ChatOcrResultViewItem> {

        override fun layoutId(): Int = LayoutRes.chat_item_ocr_result_layout

        override fun create(view: View): BaseViewHolder<ChatOcrResultViewItem> =
          ChatOcrResultViewHolder(view)

        // Returns null, so this creator supplies no custom view.
        override fun customInflateView(parentViewGroup: ViewGroup): View? {
          return null
        }
      }
  }
}
