package com.pribelor.business.lesson.tab.viewitem

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.scene.LessonCourseViewHolder
import com.pribelor.business.lesson.tab.model.LessonItem
import com.renvenia.android.h.intelligence.R
import feed.holder.BaseViewHolder
import feed.list.FeedItem
import feed.list.PresenterCreator

/**
 * A course card of the lesson list; a click hands the course to [onCourseClick].
 */
class LessonCourseViewItem(
    val data: LessonItem.CourseItem,
    val onCourseClick: (LessonItem.CourseItem) -> Unit,
) : FeedItem() {
    @JvmField
    val itemSegment: LessonItem.CourseItem = data

    override fun areItemsTheSame(other: Any?): Boolean =
        other is LessonCourseViewItem && other.data.stableId == data.stableId

    override fun contentSameWith(other: Any?): Boolean = other is LessonCourseViewItem && other.data == data

    companion object {
        @JvmField
        val PRESENTER_CREATOR = object : PresenterCreator<FeedItem> {
            override fun getLayoutId(): Int = R.layout.lesson_item_course

            override fun prepare(parentViewGroup: RecyclerView) {}

            override fun createViewHolder(view: View): BaseViewHolder<FeedItem> = LessonCourseViewHolder(view)
        }
    }
}
