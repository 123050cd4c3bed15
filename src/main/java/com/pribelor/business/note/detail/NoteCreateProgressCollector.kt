/*
 * Forwards each note-creation state emitted by OneNoteCreateManager to the web page as a progress
 * event. For each state, it derives three things: an upload status, either the in-progress source
 * items or the finished source details, and, on success, the note id. These are wrapped with the
 * manager's sceneType and reportRef into a NoteEventMessage and sent over the JS bridge. States
 * that arrive while no WebView is available are dropped, not queued.
 */
package com.pribelor.business.note.detail

import com.bytedance.sdk.bridge.js.spec.JsbridgeEventHelper
import com.pribelor.business.note.create.upload.OneNoteCreateManager
import com.ss.android.common.utility.GsonUtils
import com.ss.android.components_api.gecko_api.GeckoDelegate
import com.ss.android.service.idladdtionaldef.fe.UploadingStatus
import com.ss.android.service.idladdtionaldef.fe.note.NoteEventType
import notestate.CreatingNoteState
import notestate.NoteCreateState
import notestate.NoteSourceResult
import notestate.UploadingSourceState
import noteevent.NoteEventMessage
import noteevent.NoteProgressData
import notesource.SourceDetail
import notesource.SourceItem
import org.json.JSONObject

/**
 * Suspends until the state flow completes or the collecting coroutine is cancelled.
 */
internal suspend fun NoteCreateProgressManager.collectNoteState(manager: OneNoteCreateManager) {
    manager.state.collect { state ->
        val webView = webViewProvider() ?: return@collect
        val isSuccess = state is NoteCreateState.SuccessState
        // onSuccess runs before the event is sent, so it sees the success before the page does.
        if (isSuccess) onSuccess()
        val isFail = state is NoteCreateState.UploadingState
        val isLoading = state is NoteCreateState.InitState || state is CreatingNoteState
        val isUploadingSource = state is UploadingSourceState
        // A state matching none of the four checks throws NoWhenBranchMatchedException, which ends
        // the collection.
        val curSts: UploadingStatus = when {
            isFail -> UploadingStatus.Fail
            isLoading -> UploadingStatus.Uploading
            isUploadingSource -> UploadingStatus.Uploading
            isSuccess -> UploadingStatus.Success
            else -> throw NoWhenBranchMatchedException()
        }

        val curUploading = when {
            isSuccess || isFail -> null
            isLoading || isUploadingSource -> state.sources.map { (_, curr) ->
                SourceItem(
                    source = GeckoDelegate.toLocalImageResourceUrl(curr.source.path),
                    title = curr.source.name,
                    sourceLocal = "file:///" + curr.source.path,
                    type = curr.source.fileType.value
                )
            }
            else -> throw NoWhenBranchMatchedException()
        }

        // 完成上传
        val sources = if (isSuccess) state.sources.map { (_, curr) ->
            val uploadedState = curr as? NoteSourceResult.NoteSourceUploaded
            // Sources not in the uploaded result state become null and are removed by
            // filterNotNull. For example, two sources with one uploaded yield a one-item list.
            uploadedState?.let {itemState ->
                SourceDetail(
                    source = GeckoDelegate.toLocalImageResourceUrl(curr.source.path),
                    title = curr.source.name,
                    sourceLocal = "file:///" + curr.source.path,
                    url = itemState.uri
                )
            }
        }?.filterNotNull() else null

        // Null for every state except success.
        val noteId = (state as? NoteCreateState.SuccessState)?.noteId
        val params = NoteProgressData(
            uploadStatus = curSts.value,
            uploading = curUploading,
            sources = sources,
            eventType = sceneType.value,
            noteId = noteId,
            reportRef = this.reportRef,
            ts = state.startTime(),
        )
        // jsbridge 通信
        val message = NoteEventMessage(eventType = NoteEventType.OpenPageInfo.value, data = params)
        // GsonUtils serializes the message to a JSON string, which is parsed again into a
        // JSONObject for the bridge event.
        JsbridgeEventHelper.sendEvent("app.notifyPageRefresh", JSONObject(GsonUtils.toJson(message)), webView)
    }
}
