package com.pribelor.business.note.create.upload

import com.ss.android.service.idladdtionaldef.fe.note.NotePageSource
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import localsource.LocalNoteSource
import notestate.NoteCreateMetadata
import notestate.NoteCreateState
import notestate.NoteSourceResult

/** The notes being created, by local note id. */
object NoteCreateManagerRegistry {
    val managers = ConcurrentHashMap<String, OneNoteCreateManager>()

    /**
     * Registers a new note made of the given sources, each pending upload, starts its creation and
     * returns its local id. Sources with the same path are one source.
     */
    fun createLocalNoteId(sources: List<LocalNoteSource>, from: NotePageSource): String {
        val localNoteId = "note-" + System.currentTimeMillis() + "-" + UUID.randomUUID()
        val pending = ConcurrentHashMap<String, NoteSourceResult>()
        sources.forEach { pending[it.path] = NoteSourceResult.NoteSourcePending(it) }
        val manager = OneNoteCreateManager(
            localNoteId,
            from,
            NoteCreateState.InitState(pending, 0, NoteCreateMetadata(System.currentTimeMillis()))
        )
        managers[localNoteId] = manager
        manager.toUpload()
        return localNoteId
    }
}
