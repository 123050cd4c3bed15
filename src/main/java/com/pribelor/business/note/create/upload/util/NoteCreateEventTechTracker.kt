/*
 * Sends create-note stability events. Both the stage reports and reportCreateStateTech go through
 * _innerReportTech, which builds one dev_feature_stability event and passes it to runTask.
 * toNoteSource decides whether anything is reported: every caller shown here drops the report when
 * it returns null.
 */
package com.pribelor.business.note.create.upload.util

import com.welsato.common.track.LogParams
import com.ss.android.common.utility.extension.runTask
import com.ss.android.common.utility.requester.RequestError
import com.ss.android.service.idladdtionaldef.fe.note.NotePageSource
import com.ss.commonbusiness.context.track.EventLogger
import notestate.NoteCreateState

/**
 * Every event has type create_note, local_note_id, from_source and scene. Other fields are added
 * only when non-null, so a stage report that fills only those three sends only them.
 */
fun _innerReportTech(data: NoteCreateEventTechData) {
    runTask(
        {
            EventLogger.logEvent(
                "dev_feature_stability",
                LogParams().apply {
                    put("type", "create_note")
                    putMap(mutableMapOf<String, Any>().apply {
                        put("local_note_id", data.localNoteId)
                        put("from_source", data.fromSource)
                        put("scene", data.scene)
                        data.totalCount?.let { put("total_count", it) }
                        data.failCount?.let { put("fail_count", it) }
                        data.duration?.let { put("duration", it) }
                        data.status?.let { put("status", it) }
                        data.errorCode?.let { put("error_code", it) }
                        data.errorMessage?.let { put("error_message", it) }
                        data.noteId?.let { put("note_id", it) }
                        data.retryCount?.let { put("retry_count", it) }
                    })
                },
                false
            )
        },
        null
    )
}

fun reportCreateStateTech(state: NoteCreateState, source: NotePageSource, localNoteId: String) {
    var errorCode = 0
    var errorMessage = ""
    // status is 0 for CreateFailedState and 1 for SuccessState. Any other state gives null, and
    // then nothing is sent.
    val status = when (state) {
        is NoteCreateState.UploadingState.CreateFailedState -> {
            // errorCode stays 0 unless the error is RequestError.BizCode; errorMessage is filled for
            // every failure.
            if (state.error is RequestError.BizCode) {
                errorCode = (state.error as RequestError.BizCode).code
            }
            errorMessage = state.error.describe()
            0
        }

        is NoteCreateState.SuccessState -> 1
        else -> null
    }

    // A null source (Unknown or FromHistory) also skips the report. On success the default
    // errorCode and errorMessage are still sent, because only null fields are left out.
    val noteSource = source.toNoteSource()
    if (status != null && noteSource != null) {
        // Measured from state.startTime(). For example, a start at 10000 and a finish read at
        // 12500 give 2500.
        val duration = System.currentTimeMillis() - state.startTime()
        val noteId = if (state is NoteCreateState.SuccessState) state.noteId else ""
        _innerReportTech(
            NoteCreateEventTechData(
                localNoteId = localNoteId,
                fromSource = noteSource.value,
                scene = NoteScene.CREATE_FINISH.value,
                duration = duration,
                status = status,
                errorCode = errorCode,
                errorMessage = errorMessage,
                noteId = noteId,
                retryCount = state.retryCount
            )
        )
    }
}

/**
 * The when has no else branch, so each NotePageSource case must be listed here. Mapping a case to
 * null silences every tech report for that source.
 */
fun NotePageSource.toNoteSource(): NoteSource? = when (this) {
    NotePageSource.Unknown,
    NotePageSource.FromHistory -> null

    NotePageSource.FromCreateEmpty -> NoteSource.BLANK_NOTE
    NotePageSource.FromScanPhotos -> NoteSource.SCAN_PHOTOS
    NotePageSource.FromLocalDoc -> NoteSource.LOCAL_DOC
}
