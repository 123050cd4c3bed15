package noteservice

import com.welsato.h.ei_note.proto.PB_EI_NOTE.NoteConfig
import com.ss.android.service.idladdtionaldef.fe.note.NotePageSource

/**
 * The note module's service, looked up as "com/ss/android/service/note/INoteService".
 */
interface INoteService {
    fun saveNoteConfig(config: NoteConfig)

    fun launchNoteDetailsPage(
        serverNoteId: String,
        localNoteId: String,
        notePageSource: NotePageSource,
        historySourceType: String
    )
}
