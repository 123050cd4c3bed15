/*
 * Carries a teacher's avatar URL, name and description, all non-null. PRESENTER_CREATOR pairs the
 * chat_item_teacher_info_layout resource with TeachInfoViewHolder.
 */
package com.pribelor.business.solving.chat.legacy.item

import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import com.fenrozo.commonbusiness.feed.allfeed.AllPresenterCreator
import feed.holder.BaseViewHolder
import app.chat.legacy.solving.view.base.item.BaseItem
import lib.math.app.business.solving.chat.item.TeachInfoViewHolder
import com.renvenia.android.h.intelligence.R

class ChatTeachInfoViewItem(
    val avatarUrl: String,
    val name: String,
    val description: String,
) : BaseItem() {
    companion object {
        @JvmField
        @Keep
        val PRESENTER_CREATOR: AllPresenterCreator<ChatTeachInfoViewItem> = object : AllPresenterCreator<ChatTeachInfoViewItem> {
            override fun layoutId(): Int = R.layout.chat_item_teacher_info_layout

            // Returns null every time, so only layoutId and create carry this creator's choices.
            override fun customInflateView(parentViewGroup: ViewGroup): View? {
                return null
            }

            override fun create(view: View): BaseViewHolder<ChatTeachInfoViewItem> {
                return TeachInfoViewHolder(view)
            }
        }
    }

    /**
     * Matches only another ChatTeachInfoViewItem that equals this one, using the equals this class
     * gets through BaseItem.
     */
    override fun equalsItem(other: Any?): Boolean = other is ChatTeachInfoViewItem && other == this
}
