/*
 * Builds a CommonLogData from named arguments, all optional except itemType, and emits it on the
 * view model's continueFlow. Callers pass only the fields they know and the rest stay null.
 */
package com.pribelor.business.glivetutor.bizui.viewmodel

suspend fun ElsaZoTutorViewModel.emitCommonLog(
    itemType: String,
    taskType: String? = null,
    failType: String? = null,
    errorMsg: String? = null,
    errorCode: Int? = null,
    imageInfo: String? = null,
    textInfo: String? = null,
    duration: Long? = null,
    status: Int? = null
) {
    continueFlow.emit(
        CommonLogData(
            itemType = itemType,
            taskType = taskType,
            failType = failType,
            errorMsg = errorMsg,
            errorCode = errorCode,
            imageInfo = imageInfo,
            textInfo = textInfo,
            duration = duration,
            status = status
        )
    )
}
