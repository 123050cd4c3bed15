package com.pribelor.business.glivetutor.bizui.viewmodel

import androidx.lifecycle.viewModelScope
import com.ss.android.common.utility.extension.launch

/**
 * Logs one record of the status request or the photo page as common log data; the event is its
 * eventType, or its label.
 */
internal fun ElsaZoTutorViewModel.trackCommonLog(
    eventType: String? = null,
    label: String? = null,
    scene: String? = null,
    imageHash: String? = null,
    beforeImageInfo: String? = null,
    stemText: String? = null,
    latency: Long? = null,
    status: Int? = null,
    errCode: Int? = null,
    errMsg: String? = null
) {
    viewModelScope.launch {
        emitCommonLog(
            itemType = eventType ?: label.orEmpty(),
            taskType = scene,
            errorMsg = errMsg,
            errorCode = errCode,
            imageInfo = imageHash ?: beforeImageInfo,
            textInfo = stemText,
            duration = latency,
            status = status
        )
    }
}

/**
 * Only the hash of an encoded photo is logged, as for the page's own image.
 */
internal fun photoLogTransform(base64: String): CharSequence = base64.hashCode().toString()
