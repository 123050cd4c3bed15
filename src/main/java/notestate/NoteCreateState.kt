package notestate

import com.ss.android.common.utility.requester.RequestError

/**
 * The stages of creating one note. Every stage carries the per-source results, the retry count
 * and the metadata fixed when the creation began.
 */
sealed class NoteCreateState {
    abstract val sources: MutableMap<String, NoteSourceResult>
    abstract val retryCount: Int
    abstract val metadata: NoteCreateMetadata

    /** When the whole creation began, kept across every stage and retry. */
    fun startTime(): Long = metadata.initTimeMillis

    data class InitState(
        override val sources: MutableMap<String, NoteSourceResult>,
        override val retryCount: Int,
        override val metadata: NoteCreateMetadata,
    ) : NoteCreateState()

    /** A stage that failed and waits for a retry; beginTimeMillis is when the first attempt began. */
    sealed class UploadingState : NoteCreateState() {
        data class CreateFailedState(
            override val sources: MutableMap<String, NoteSourceResult>,
            override val retryCount: Int,
            val error: RequestError,
            override val metadata: NoteCreateMetadata,
            val beginTimeMillis: Long,
        ) : UploadingState()

        data class SourceUploadFailedState(
            override val sources: MutableMap<String, NoteSourceResult>,
            override val retryCount: Int,
            override val metadata: NoteCreateMetadata,
            val beginTimeMillis: Long,
        ) : UploadingState()
    }

    data class SuccessState(
        override val sources: MutableMap<String, NoteSourceResult>,
        override val retryCount: Int,
        override val metadata: NoteCreateMetadata,
        val noteId: String,
    ) : NoteCreateState()
}

/** Fixed when a creation begins. */
data class NoteCreateMetadata(val initTimeMillis: Long)
