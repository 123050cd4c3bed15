package com.pribelor.business.note.detail

import android.webkit.WebView
import androidx.lifecycle.LifecycleCoroutineScope
import com.bytedance.sdk.bridge.js.spec.JsbridgeEventHelper
import com.pribelor.business.note.create.upload.NoteCreateManagerRegistry
import com.pribelor.business.note.create.upload.util.NoteScene
import com.ss.android.common.utility.GsonUtils
import com.ss.android.service.idladdtionaldef.fe.UploadingStatus
import com.ss.android.service.idladdtionaldef.fe.note.NoteEventType
import com.ss.android.service.idladdtionaldef.fe.note.NotePageSource
import kotlinx.coroutines.launch
import noteevent.NoteEventMessage
import noteevent.NoteProgressData
import org.json.JSONObject

/**
 * What the note page needs to show a note: a note being created here (by its local id) sends its
 * progress to the page until it is made; a note from the server is sent as made.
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
            return
        }
        if (serverNoteId.isEmpty()) return
        val webView = webViewProvider() ?: return
        val params = NoteProgressData(
            uploadStatus = UploadingStatus.Success.value,
            uploading = null,
            sources = null,
            eventType = sceneType.value,
            noteId = serverNoteId,
            reportRef = reportRef,
            ts = System.currentTimeMillis(),
        )
        val message = NoteEventMessage(eventType = NoteEventType.OpenPageInfo.value, data = params)
        JsbridgeEventHelper.sendEvent("app.notifyPageRefresh", JSONObject(GsonUtils.toJson(message)), webView)
    }
}
