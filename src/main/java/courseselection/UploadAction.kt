package courseselection

import app.dispatch.ViewAction
import kotlinx.coroutines.Deferred

/**
 * Both variants carry a Deferred<UploadResult> that may not have completed yet.
 */
sealed class UploadAction : ViewAction {
    data class UploadTextbook(val courseId: String, val deferred: Deferred<UploadResult>) :
        UploadAction()

    /**
     * A retry may lack a localId or a taskId, so both are nullable.
     */
    data class Retry(
        val courseId: String,
        val localId: String?,
        val taskId: String?,
        val deferred: Deferred<UploadResult>
    ) : UploadAction()
}
