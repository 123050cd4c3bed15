package com.pribelor.business.lesson.tab.viewitem

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.scene.MyCourseViewHolder
import com.pribelor.business.lesson.tab.model.LessonItem
import com.renvenia.android.h.intelligence.R
import feed.holder.BaseViewHolder
import feed.list.FeedItem
import feed.list.PresenterCreator

/**
 * A my-course card that is generating or whose generation failed; a click on it hands the course
 * to [onRetryClick].
 */
class LessonMyCourseViewItem(
    val data: LessonItem.CourseItem,
    val onRetryClick: (LessonItem.CourseItem) -> Unit,
) : FeedItem() {
    @JvmField
    val itemSegment: LessonItem.CourseItem = data

    override fun areItemsTheSame(other: Any?): Boolean =
        other is LessonMyCourseViewItem && other.data.stableId == data.stableId

    override fun contentSameWith(other: Any?): Boolean = other is LessonMyCourseViewItem && other.data == data

    companion object {
        @JvmField
        val PRESENTER_CREATOR = object : PresenterCreator<FeedItem> {
            override fun getLayoutId(): Int = R.layout.lesson_item_my_course

            override fun prepare(parentViewGroup: RecyclerView) {}

            override fun createViewHolder(view: View): BaseViewHolder<FeedItem> = MyCourseViewHolder(view)
        }
    }
}
