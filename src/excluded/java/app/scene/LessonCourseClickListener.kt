package app.scene

import com.pribelor.business.lesson.tab.model.LessonItem
import com.pribelor.business.lesson.tab.viewitem.LessonCourseViewItem

/**
 * Captures the course at bind time and passes every click to the view item.
 */
class LessonCourseClickListener(
    private val viewItem: LessonCourseViewItem,
    private val data: LessonItem.CourseItem
) : android.view.View.OnClickListener {
    override fun onClick(view: android.view.View) {
        viewItem.onCourseClick(data)
    }
}
