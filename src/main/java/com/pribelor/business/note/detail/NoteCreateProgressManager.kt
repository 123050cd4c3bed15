package com.pribelor.business.note.detail

import android.webkit.WebView
import androidx.lifecycle.LifecycleCoroutineScope
import com.pribelor.business.note.create.upload.NoteCreateManagerRegistry
import com.pribelor.business.note.create.upload.util.NoteScene
import com.ss.android.service.idladdtionaldef.fe.note.NotePageSource
import kotlinx.coroutines.launch

/**
 * What the note page needs to show a note being created here (by its local id): its progress is
 * sent to the page until it is made.
 */
class NoteCreateProgressManager(
    val serverNoteId: String,
    val localNoteId: String,
    val notePageSource: NotePageSource,
    val coroutineScope: LifecycleCoroutineScope,
    val onSuccess: () -> Unit,
    val webViewProvider: () -> WebView?,
) {
    val sceneType = NoteScene.CREATE

    /** The creation's reports are tied to its local id. */
    val reportRef: String get() = localNoteId

    fun onPageReady() {
        val manager = NoteCreateManagerRegistry.managers[localNoteId]
        if (manager != null) {
            coroutineScope.launch { collectNoteState(manager) }
        }
    }
}
