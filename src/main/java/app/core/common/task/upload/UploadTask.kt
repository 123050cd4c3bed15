package app.core.common.task.upload

/** An upload that can be started again; a retry reuses what the first run already uploaded. */
interface UploadTask {
    fun startUpload(isRetry: Boolean)
}
