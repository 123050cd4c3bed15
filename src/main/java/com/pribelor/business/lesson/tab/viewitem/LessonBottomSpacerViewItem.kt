package com.pribelor.business.lesson.tab.viewitem

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.scene.LessonBottomSpacerViewHolder
import com.pribelor.business.lesson.tab.model.LessonItem
import com.renvenia.android.h.intelligence.R
import feed.holder.BaseViewHolder
import feed.list.FeedItem
import feed.list.PresenterCreator

/** The empty space under the last course of the my-course list. */
class LessonBottomSpacerViewItem(val data: LessonItem.BottomSpacer) : FeedItem() {
    override fun areItemsTheSame(other: Any?): Boolean =
        other is LessonBottomSpacerViewItem && other.data.stableId == data.stableId

    override fun contentSameWith(other: Any?): Boolean = other is LessonBottomSpacerViewItem && other.data == data

    companion object {
        @JvmField
        val PRESENTER_CREATOR = object : PresenterCreator<FeedItem> {
            override fun getLayoutId(): Int = R.layout.lesson_item_bottom_spacer

            override fun prepare(parentViewGroup: RecyclerView) {}

            @Suppress("UNCHECKED_CAST")
            override fun createViewHolder(view: View): BaseViewHolder<FeedItem> =
                LessonBottomSpacerViewHolder(view) as BaseViewHolder<FeedItem>
        }
    }
}
