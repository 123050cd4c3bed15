package lessontab

import app.dispatch.ViewAction
import com.pribelor.business.lesson.tab.model.LessonItem

/**
 * What the lesson tab's view hands to its view model. Tab actions carry the tab's index.
 */
sealed class LessonTabAction : ViewAction {
    data class Switch(val index: Int) : LessonTabAction()
    data class Load(val index: Int) : LessonTabAction()
    data class Retry(val index: Int) : LessonTabAction()
    data class Refresh(val index: Int) : LessonTabAction()
    data class LoadMore(val index: Int) : LessonTabAction()
    data class OpenItem(val item: LessonItem.CourseItem) : LessonTabAction()
    data class RetryGeneration(val item: LessonItem.CourseItem) : LessonTabAction()
    data class DeleteItem(val index: Int, val item: LessonItem.CourseItem) : LessonTabAction()
    data class CreateLesson(val fromEmptyView: Boolean) : LessonTabAction()
    data class LocateConsumed(val itemKey: String) : LessonTabAction()
    data class UgcCreateResultConsumed(val resultKey: String) : LessonTabAction()
}
