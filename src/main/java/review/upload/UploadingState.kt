/*
 * UploadingSource is the in-progress UploadState, keeping per-source results, retries and when the
 * upload began.
 */
package review.upload

import java.util.concurrent.ConcurrentHashMap

data class UploadingSource(
    override val sourceStates: ConcurrentHashMap<String, SourceResult>,
    override val retryCount: Int,
    val beginUploadTime: Long,
) : UploadState {
    override val name: String = "Uploading"
}
