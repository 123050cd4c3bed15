/*
 * Adds spacing to the lesson list. The first adapter position gets the top spacing dimension, and
 * course and my-course cards get a bottom gap. The item is found by adapter position in the list
 * the provider returns on every call, so that list must line up with the adapter's positions.
 */
package com.pribelor.business.lesson.tab.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.common.utility.UIUtils
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.lesson.tab.viewitem.LessonCourseViewItem
import com.pribelor.business.lesson.tab.viewitem.LessonMyCourseViewItem
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.getOrNull
import feed.list.FeedItem

class LessonListItemDecoration(
    private val itemProvider: () -> List<FeedItem?>
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val pos: Int = parent.getChildAdapterPosition(view)
        val item = getOrNull(pos, itemProvider())
        if (pos == 0) {
            outRect.top = parent.resources.getDimensionPixelSize(R.dimen.lesson_list_top_spacing)
        }
        // Course cards get a fixed 10dp gap below them
        if (item is LessonCourseViewItem || item is LessonMyCourseViewItem) {
            // The dp value is converted on each call with the application context rather than the
            // parent's context.
            outRect.bottom =
                UIUtils.dpToPx(BaseApplication.getAppContext(), 10f).toInt()
        }
    }
}
