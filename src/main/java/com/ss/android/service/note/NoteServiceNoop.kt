/*
 * Implements the note service with notes turned off: isNoteEnable and the guide check return
 * false, both fragment factories return null, and saving, launching and guide updates do nothing.
 */
package com.ss.android.service.note

import androidx.annotation.Keep
import com.welsato.h.ei_note.proto.PB_EI_NOTE.NoteConfig
import com.ss.android.service.idladdtionaldef.fe.note.NotePageSource
import com.ss.commonbusiness.context.BaseFragment
import noteservice.INoteService

@Keep
class NoteServiceNoop : INoteService {
    fun createNoteDetailFragment(): BaseFragment? {
        return null
    }

    fun createNoteListFragment(): BaseFragment? {
        return null
    }

    override fun saveNoteConfig(config: NoteConfig) {

    }

    override fun launchNoteDetailsPage(
        serverNoteId: String,
        localNoteId: String,
        notePageSource: NotePageSource,
        historySourceType: String
    ) {

    }

    fun needShowNoteGuideV167(): Boolean {
        return false
    }

    fun hasShowNoteGuideV167() {

    }

    fun resetNoteGuideV167() {

    }

    /**
     * Plain stored flags: unlike the methods, they keep whatever a caller assigns, starting at
     * false.
     */
    var hasFirstTryInitNotePage: Boolean = false

    var needForceNote: Boolean = false

    fun isNoteEnable(): Boolean {
        return false
    }
}
