package noteservice

import com.welsato.h.ei_note.proto.PB_EI_NOTE.NoteConfig

/**
 * The note module's service, looked up as "com/ss/android/service/note/INoteService".
 */
interface INoteService {
    fun saveNoteConfig(config: NoteConfig)
}
