/*
 * Forwards a click on a course card to the view item's onRetryClick, with the course data captured
 * when the listener was built.
 */
package app.scene

import com.pribelor.business.lesson.tab.model.LessonItem
import com.pribelor.business.lesson.tab.viewitem.LessonMyCourseViewItem

class LessonMyCourseClickListener(
    private val viewItem: LessonMyCourseViewItem,
    private val data: LessonItem.CourseItem
) : android.view.View.OnClickListener {
    override fun onClick(view: android.view.View) {
        viewItem.onRetryClick(data)
    }
}
