package courseselection

import app.dispatch.ViewAction
import kotlinx.coroutines.CompletableDeferred

/**
 * Both variants carry a CompletableDeferred<UploadResult> that may not have completed yet.
 */
sealed class UploadAction : ViewAction {
    data class UploadTextbook(val courseId: String, val deferred: CompletableDeferred<UploadResult>) :
        UploadAction()

    /**
     * A retry may lack a localId or a taskId, so both are nullable.
     */
    data class Retry(
        val courseId: String,
        val localId: String?,
        val taskId: String?,
        val deferred: CompletableDeferred<UploadResult>
    ) : UploadAction()
}
