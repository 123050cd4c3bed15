package writing

import app.servicelocator.ServiceLocator
import com.ss.android.service.writing.IWritingService

/** Forwards the writing config calls to the writing service that ServiceLocator finds. */
object WritingConfigProxy : IWritingService by ServiceLocator.loadFirst(
    IWritingService::class.java,
    "com/ss/android/service/writing/IWritingService",
) {
    val instance: WritingConfigProxy
        get() = this
}
