/*
 * reportCreateEvent flattens a ConvertCreateTechEvent into a key map and logs it as a
 * "create_convert" stability event. reportCreateResult maps a final UploadState to a CREATE_FINISH
 * event with status, error details and duration. It passes the event through reportCreateEvent.
 */
package com.pribelor.business.galrotro.convertentry.createprocess.util

import com.welsato.common.track.LogParams
import com.ss.android.common.utility.extension.runTask
import com.ss.android.common.utility.requester.RequestError
import com.ss.android.service.study_converter.ConvertSourceType
import com.ss.commonbusiness.context.track.EventLogger
import java.util.LinkedHashMap
import upload.state.UploadState

fun reportCreateEvent(
    event: ConvertCreateTechEvent
) {
    // Building the map and logging both happen inside the block given to runTask, not in the
    // caller's body.
    runTask({
        val params = LogParams()
        params.put("type", "create_convert")
        // Optional fields are only reported when set
        val map = LinkedHashMap<String, Any>()
        map["local_note_id"] = event.localNoteId
        map["from_source"] = event.fromSource
        map["scene"] = event.scene
        event.totalCount?.let { map["total_count"] = it }
        event.failCount?.let { map["fail_count"] = it }
        event.duration?.let { map["duration"] = it }
        event.status?.let { map["status"] = it }
        event.errorCode?.let { map["error_code"] = it }
        event.errorMessage?.let { map["error_message"] = it }
        event.noteId?.let { map["note_id"] = it }
        event.retryCount?.let { map["retry_count"] = it }
        params.putMap(map)
        EventLogger.logEvent("dev_feature_stability", params, false)
    }, null)
}

fun reportCreateResult(
    event: UploadState, fromSource: ConvertSourceType?,
    localConvertId: String
) {
    // Only CreateFailState and SuccessState get a status. Any other state, such as other
    // FailedState subtypes, ends as null, and then nothing is reported.
    val status = when (event) {
        is UploadState.FailedState.CreateFailState -> 0
        is UploadState.SuccessState -> 1
        else -> null
    }
    // For a create failure whose error is a RequestError.BizCode, that code is used. Other errors
    // and successes report 0.
    val errCode = when (event) {
        is UploadState.FailedState.CreateFailState -> (event.err as? RequestError.BizCode)?.code
            ?: 0

        else -> 0
    }
    // The message comes from the error's describe(). Successes get an empty string.
    val errMessage = when (event) {
        is UploadState.FailedState.CreateFailState -> event.err.describe()

        else -> ""
    }

    // Both a status and a source type are required. A null fromSource drops the event even for a
    // success or create failure.
    if (status != null && fromSource != null) {
        reportCreateEvent(
            ConvertCreateTechEvent(
                localNoteId = localConvertId,
                fromSource = fromSource.str,
                scene = NoteScene.CREATE_FINISH.value,
                duration = System.currentTimeMillis() - event.initTime,
                status = status,
                errorCode = errCode,
                errorMessage = errMessage,
                noteId = if (event is UploadState.SuccessState) event.convertId else "",
                retryCount = event.retryCount

            )
        )
    }
}
