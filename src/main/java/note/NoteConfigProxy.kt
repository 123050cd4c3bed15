package note

import app.servicelocator.ServiceLocator
import noteservice.INoteService

/** Forwards the note config to the note service that ServiceLocator finds. */
object NoteConfigProxy : INoteService by ServiceLocator.loadFirst(
    INoteService::class.java,
    "com/ss/android/service/note/INoteService",
) {
    val instance: NoteConfigProxy
        get() = this
}
