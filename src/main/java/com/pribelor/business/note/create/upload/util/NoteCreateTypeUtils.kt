package com.pribelor.business.note.create.upload.util

import com.pribelor.business.galrotro.convertentry.createprocess.util.ConvertCreateTechEvent
import com.ss.android.service.idladdtionaldef.fe.note.NotePageSource

/** One stage report of a note creation: the same event the converter's creation reports. */
typealias NoteCreateEventTechData = ConvertCreateTechEvent

object NoteCreateTypeUtils {
    /** The create_type a page source is tracked under, null where it has none. */
    fun createType(source: NotePageSource): String? = source.toNoteSource()?.value
}
