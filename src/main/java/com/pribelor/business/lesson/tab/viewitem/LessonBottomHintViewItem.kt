package com.pribelor.business.lesson.tab.viewitem

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.scene.LessonBottomHintViewHolder
import com.pribelor.business.lesson.tab.model.LessonItem
import com.renvenia.android.h.intelligence.R
import feed.holder.BaseViewHolder
import feed.list.FeedItem
import feed.list.PresenterCreator

/** The hint under the last course of a list that has no more pages. */
class LessonBottomHintViewItem(val data: LessonItem.BottomHint) : FeedItem() {
    override fun areItemsTheSame(other: Any?): Boolean =
        other is LessonBottomHintViewItem && other.data.stableId == data.stableId

    override fun contentSameWith(other: Any?): Boolean = other is LessonBottomHintViewItem && other.data == data

    companion object {
        @JvmField
        val PRESENTER_CREATOR = object : PresenterCreator<FeedItem> {
            override fun getLayoutId(): Int = R.layout.lesson_item_bottom_hint

            override fun prepare(parentViewGroup: RecyclerView) {}

            override fun createViewHolder(view: View): BaseViewHolder<FeedItem> = LessonBottomHintViewHolder(view)
        }
    }
}
