package photo.question

/**
 * The question upload service, looked up as "com/ss/android/service/takephoto/IQuestionUploadService":
 * whether the upload queue is full, and whether questions are created over SSE.
 */
interface CardDisplayType {
    fun checkTaskBusy(): Boolean

    fun setupSSEOrCreate(withSSE: Boolean)
}
