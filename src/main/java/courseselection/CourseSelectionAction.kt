/*
 * Actions the course-selection screen dispatches: upload or retry a textbook, each carrying a
 * deferred UploadResult, or report whether the page is visible.
 */
package courseselection

import app.dispatch.ViewAction
import kotlinx.coroutines.CompletableDeferred

sealed class CourseSelectionAction : ViewAction {
    data class UploadTextbook(val courseId: String, val deferred: CompletableDeferred<UploadResult>) :
        CourseSelectionAction()

    /**
     * localId and taskId may both be null.
     */
    data class Retry(
        val courseId: String,
        val localId: String?,
        val taskId: String?,
        val deferred: CompletableDeferred<UploadResult>
    ) : CourseSelectionAction()

    data class OnPageVisible(val isVisible: Boolean) : CourseSelectionAction()
}
