/*
 * Marks the take-photo entry in the chat list. It holds no data of its own, and PRESENTER_CREATOR
 * supplies chat_item_take_photo_layout and a ChatTakePhotoPresenter for it.
 */
package com.ss.android.business.flutter.solution.chat.item

import android.view.View
import androidx.annotation.Keep
import com.fenrozo.commonbusiness.feed.allfeed.AllPresenterCreator
import shared.feed.ui.list.adapter.presenter.Presenter
import shared.solution.business.page.chat.LayoutRes
import shared.solution.business.page.chat.detail.list.item.ChatBaseViewItem
import shared.solution.business.page.chat.detail.list.item.ChatTakePhotoPresenter

/**
 * 拍照item
 */
class ChatTakePhotoViewItem : ChatBaseViewItem() {
    /**
     * With no fields of its own, whether two instances match after the type check depends solely
     * on the equals behavior this type has.
     */
    override fun isSameItem(other: Any?): Boolean = other is ChatTakePhotoViewItem && other == this

    companion object {
        @Keep
        val PRESENTER_CREATOR: AllPresenterCreator<ChatTakePhotoViewItem> = object : AllPresenterCreator<ChatTakePhotoViewItem> {
            override fun layoutId(): Int {
                return LayoutRes.chat_item_take_photo_layout
            }

            override fun create(view: View): Presenter<ChatTakePhotoViewItem> {
                return ChatTakePhotoPresenter(view)
            }
        }
    }
}
