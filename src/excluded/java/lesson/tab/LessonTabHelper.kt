package lesson.tab

import app.servicelocator.ServiceLocator

/**
 * Forwards every LessonTabApi call to the lesson service that ServiceLocator finds, loaded once
 * when this object is first used.
 */
object LessonTabHelper : LessonTabApi by ServiceLocator.loadFirst(
    LessonTabApi::class.java,
    "com/ss/android/service/lesson/ILessonService",
) {
    /** Callers also reach the object as LessonTabHelper.instance. */
    val instance: LessonTabHelper
        get() = this
}
