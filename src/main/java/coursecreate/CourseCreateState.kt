package coursecreate

import com.ss.android.common.utility.requester.RequestError
import java.util.concurrent.ConcurrentHashMap

/**
 * Where the creation of one course stands: its sources taken, uploading or creating, failed (and
 * retryable), or created. Each state carries the sources by path, the retry count and the time
 * the flow started; each change is a new state object.
 */
sealed class CourseCreateState {
    abstract val sources: ConcurrentHashMap<String, LanguageStudyWsEvent>
    abstract val retryCount: Int
    abstract val startMillis: Long

    val name: String
        get() = javaClass.simpleName

    class SourceSnapshot(
        override val sources: ConcurrentHashMap<String, LanguageStudyWsEvent>,
        override val startMillis: Long,
        override val retryCount: Int = 0,
    ) : CourseCreateState()

    sealed class InProgress : CourseCreateState() {
        abstract val timestamp: Long

        class UploadingSource(
            override val sources: ConcurrentHashMap<String, LanguageStudyWsEvent>,
            override val retryCount: Int,
            override val startMillis: Long,
            override val timestamp: Long,
        ) : InProgress()

        class CreatingCourse(
            override val sources: ConcurrentHashMap<String, LanguageStudyWsEvent>,
            override val retryCount: Int,
            override val startMillis: Long,
            override val timestamp: Long,
        ) : InProgress()
    }

    sealed class Failed : CourseCreateState() {
        abstract val timestamp: Long
        abstract val endMillis: Long
        abstract val elapsedMillis: Long

        class ImageUploadFailed(
            override val sources: ConcurrentHashMap<String, LanguageStudyWsEvent>,
            override val retryCount: Int,
            override val startMillis: Long,
            override val timestamp: Long,
            override val endMillis: Long,
            override val elapsedMillis: Long,
        ) : Failed()

        class RequestFailed(
            override val sources: ConcurrentHashMap<String, LanguageStudyWsEvent>,
            override val retryCount: Int,
            val error: RequestError,
            override val startMillis: Long,
            override val timestamp: Long,
            override val endMillis: Long,
            override val elapsedMillis: Long,
        ) : Failed()
    }

    class CourseCreated(
        override val sources: ConcurrentHashMap<String, LanguageStudyWsEvent>,
        override val retryCount: Int,
        override val startMillis: Long,
        val remoteCourseId: String,
        val createTaskId: String,
        val endMillis: Long,
        val elapsedMillis: Long,
    ) : CourseCreateState()
}
