package notestate

import localsource.LocalNoteSource

/** Where one source of a note stands; only an uploaded one has the uri it was stored under. */
sealed class NoteSourceResult {
    abstract val source: LocalNoteSource

    data class NoteSourcePending(override val source: LocalNoteSource) : NoteSourceResult()

    data class NoteSourceFailed(override val source: LocalNoteSource) : NoteSourceResult()

    data class NoteSourceUploaded(override val source: LocalNoteSource, val uri: String) : NoteSourceResult()
}
