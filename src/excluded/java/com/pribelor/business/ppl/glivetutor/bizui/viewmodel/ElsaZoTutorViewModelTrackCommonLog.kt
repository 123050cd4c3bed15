package com.pribelor.business.ppl.glivetutor.bizui.viewmodel

/**
 * 主动发送通用 log
 * @param itemType 通用 log type
 * @param taskType 通用 log task type
 * @param failType 通用 log fail type
 * @param errorMsg 通用 log error msg
 * @param errorCode 通用 log error code
 * @param imageInfo 通用 log image info
 * @param textInfo 通用 log text info
 */
internal suspend fun ElsaZoTutorViewModel.emitCommonLog(
    itemType: String?,
    taskType: String?,
    failType: String?,
    errorMsg: String?,
    errorCode: Int?,
    imageInfo: String?,
    textInfo: String?
) {
    // Every argument, nulls included, is passed unchanged into one StopRecordTask; emit can
    // suspend, so callers must be in a coroutine.
    commonLogFlow.emit(
        StopRecordTask(
            itemType = itemType,
            taskType = taskType,
            failType = failType,
            errorMsg = errorMsg,
            errorCode = errorCode,
            imageInfo = imageInfo,
            textInfo = textInfo
        )
    )
}
