/*
 * Upload task state while sources upload, recording beginUploadTime, the same field
 * UploadSourceFailState keeps.
 */
package upload.state

import java.util.concurrent.ConcurrentHashMap

data class UploadingState(
    override val sourceStates: ConcurrentHashMap<String, SourceState>,
    override val retryCount: Int,
    override val initTime: Long,
    val beginUploadTime: Long,
) : UploadState
