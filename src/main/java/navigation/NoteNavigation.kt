package navigation

import com.ss.android.service.idladdtionaldef.fe.note.NotePageSource
import note.NoteConfigProxy

/** Opens note pages through the note service. */
object NoteNavigation {
    fun launchNoteDetailsPage(
        serverNoteId: String,
        localNoteId: String,
        notePageSource: NotePageSource,
        historySourceType: String
    ) = NoteConfigProxy.launchNoteDetailsPage(serverNoteId, localNoteId, notePageSource, historySourceType)
}
