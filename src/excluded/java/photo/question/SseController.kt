package photo.question

import app.servicelocator.ServiceLocator

/**
 * Holds the question upload service (IQuestionUploadService) that decides whether questions are
 * created over SSE; resolved once, the first time it is used.
 */
object SseController {
    val sseHelper: CardDisplayType by lazy {
        ServiceLocator.loadFirst(CardDisplayType::class.java, "com/ss/android/service/takephoto/IQuestionUploadService")
    }
}
