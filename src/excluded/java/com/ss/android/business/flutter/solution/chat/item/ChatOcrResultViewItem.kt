/*
 * Carries an OCR result for the chat list: text, the source image and an optional list of charts,
 * all fixed at construction. The charts list is a MutableList, so its contents can still change
 * even though the reference cannot. PRESENTER_CREATOR ties it to chat_item_ocr_result_layout and a
 * ChatOcrResultPresenter built on the supplied view.
 */
package com.ss.android.business.flutter.solution.chat.item

import android.view.View
import androidx.annotation.Keep
import com.welsato.h.model_question.proto.MODEL_QUESTION
import com.fenrozo.commonbusiness.feed.allfeed.AllPresenterCreator
import shared.feed.ui.list.adapter.presenter.Presenter
import shared.solution.business.page.chat.LayoutRes
import shared.solution.business.page.chat.detail.list.item.ChatBaseViewItem
import shared.solution.business.page.chat.detail.list.item.ChatOcrResultPresenter
import shared.solution.business.page.chat.detail.list.model.ChatImageItem

/**
 * ocr识别结果对象
 */
class ChatOcrResultViewItem(
    val text: String?,
    val source: ChatImageItem?,
    val charts: MutableList<MODEL_QUESTION.Chart>?
) : ChatBaseViewItem() {
    /**
     * True only for another ChatOcrResultViewItem that equals this one; null or another item type
     * returns false.
     */
    override fun isSameItem(other: Any?): Boolean = other is ChatOcrResultViewItem && other == this

    companion object {
        @Keep
        val PRESENTER_CREATOR: AllPresenterCreator<ChatOcrResultViewItem> = object : AllPresenterCreator<ChatOcrResultViewItem> {
            override fun layoutId(): Int {
                return LayoutRes.chat_item_ocr_result_layout
            }

            override fun create(view: View): Presenter<ChatOcrResultViewItem> {
                return ChatOcrResultPresenter(view)
            }
        }
    }
}
