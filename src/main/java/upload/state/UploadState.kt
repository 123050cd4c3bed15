/*
 * Sealed hierarchy of upload task states. Every state carries the per-source map, a retry count
 * and the init time, and some add stage timestamps, an error or a convertId. Because these are
 * data classes, copy() passes the same ConcurrentHashMap reference, so states derived by copying
 * share one mutable map.
 */
package upload.state

import com.ss.android.common.utility.requester.RequestError
import java.util.concurrent.ConcurrentHashMap

sealed interface UploadState {
    val sourceStates: ConcurrentHashMap<String, SourceState>
    val retryCount: Int
    val initTime: Long

    data class InitState(
        override val sourceStates: ConcurrentHashMap<String, SourceState>,
        override val retryCount: Int,
        override val initTime: Long,
    ) : UploadState {
        /**
         * Shortcut for a first attempt: retryCount defaults to 0.
         */
        constructor(
            sourceStates: ConcurrentHashMap<String, SourceState>,
            initTime: Long,
        ) : this(sourceStates, 0, initTime)
    }

    /**
     * Create failure keeps the RequestError and beginCreateTime; upload failure keeps
     * beginUploadTime.
     */
    sealed interface FailedState : UploadState {
        data class CreateFailState(
            override val sourceStates: ConcurrentHashMap<String, SourceState>,
            override val retryCount: Int,
            val err: RequestError,
            override val initTime: Long,
            val beginCreateTime: Long,
        ) : FailedState

        data class UploadSourceFailState(
            override val sourceStates: ConcurrentHashMap<String, SourceState>,
            override val retryCount: Int,
            override val initTime: Long,
            val beginUploadTime: Long,
        ) : FailedState

    }

    data class SuccessState(
        override val sourceStates: ConcurrentHashMap<String, SourceState>,
        override val retryCount: Int,
        override val initTime: Long,
        val convertId: String
    ) : UploadState

}
