package reading

import app.servicelocator.ServiceLocator
import reading.book.ReadingBookService

/**
 * Forwards the reading history and book calls to the reading service that ServiceLocator finds,
 * loaded once when this object is first used.
 */
object ReadingBookHistory : ReadingBookService by ServiceLocator.loadFirst(
    ReadingBookService::class.java,
    "com/ss/android/service/reading/IReadingService",
)
