/*
 * Models an update to an OCR result in the chat list. It has the same shape as
 * ChatOcrResultViewItem, except that text is a var and can be replaced after the item is built.
 * PRESENTER_CREATOR maps it to chat_item_ocr_update_layout and ChatOcrUpdatePresenter.
 */
package com.ss.android.business.flutter.solution.chat.item

import android.view.View
import androidx.annotation.Keep
import com.welsato.h.model_question.proto.MODEL_QUESTION
import com.fenrozo.commonbusiness.feed.allfeed.AllPresenterCreator
import shared.feed.ui.list.adapter.presenter.Presenter
import shared.solution.business.page.chat.LayoutRes
import shared.solution.business.page.chat.detail.list.item.ChatBaseViewItem
import shared.solution.business.page.chat.detail.list.item.ChatOcrUpdatePresenter
import shared.solution.business.page.chat.detail.list.model.ChatImageItem

/**
 * ocr识别结果更新对象
 */
class ChatOcrUpdateViewItem(
        var text: String?,
        val source: ChatImageItem?,
        val charts: MutableList<MODEL_QUESTION.Chart>?
) : ChatBaseViewItem() {
    /**
     * The type check comes first, so null, or a ChatOcrResultViewItem with identical fields, never
     * counts as the same item.
     */
    override fun isSameItem(other: Any?): Boolean = other is ChatOcrUpdateViewItem && other == this

    companion object {
        @Keep
        val PRESENTER_CREATOR: AllPresenterCreator<ChatOcrUpdateViewItem> = object : AllPresenterCreator<ChatOcrUpdateViewItem> {
            override fun layoutId(): Int {
                return LayoutRes.chat_item_ocr_update_layout
            }

            override fun create(view: View): Presenter<ChatOcrUpdateViewItem> {
                return ChatOcrUpdatePresenter(view)
            }
        }
    }
}
