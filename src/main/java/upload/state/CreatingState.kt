/*
 * Upload task state while course creation runs, adding beginCreateTime to the shared fields.
 */
package upload.state

import java.util.concurrent.ConcurrentHashMap

data class CreatingState(
    override val sourceStates: ConcurrentHashMap<String, SourceState>,
    override val retryCount: Int,
    override val initTime: Long,
    val beginCreateTime: Long,
) : UploadState
