/*
 * Immutable inputs for one normal request; resolveSource reads a null createInput as history, and
 * the handle copies these params with fromSource filled in.
 */
package com.pribelor.business.concurrent_solving.requester

import photo.question.QuestionUploadParams

data class CyroTorNormalRequestParams(
    val requesterId: String,
    val createInput: CyroTorRequestInput? = null,
    val questionStartTime: Long = 0,
    val isExample: Boolean = false,
    val cropDevData: QuestionUploadParams? = null,
    val fromSource: String? = null,
    val searchType: String? = null,
    val continueBaseSolver: Boolean = false
)
