/*
 * Models the whole upload as Init, Fail or Success, each carrying a concurrent map of per-source
 * results plus a retry count.
 */
package review.upload

import java.util.concurrent.ConcurrentHashMap

sealed interface UploadState {
    /**
     * A ConcurrentHashMap lets per-source results be read and replaced from several threads
     * without external locking.
     */
    val sourceStates: ConcurrentHashMap<String, SourceResult>
    val retryCount: Int
    /**
     * Each state sets a fixed label here rather than deriving it from the class name.
     */
    val name: String

    // 上传失败
    data class Fail(
        override val sourceStates: ConcurrentHashMap<String, SourceResult>,
        override val retryCount: Int,
        val beginUploadTime: Long,
    ) : UploadState {
        override val name: String = "Fail"
    }

    // 上传成功
    data class Success(
        override val sourceStates: ConcurrentHashMap<String, SourceResult>,
        override val retryCount: Int,
        val beginUploadTime: Long,
    ) : UploadState {
        override val name: String = "Success"
    }

    /**
     * Init defaults retryCount to 0 and, unlike Fail and Success, has no beginUploadTime.
     */
    data class Init(
        override val sourceStates: ConcurrentHashMap<String, SourceResult>,
        override val retryCount: Int = 0,
    ) : UploadState {
        override val name: String = "Init"
    }

}
