/*
 * Outcome of an upload: a tosKey with image size, or an optional code and message.
 */
package com.pribelor.common.business.chatinput.media

sealed class UploadResult {
    data class Success(val tosKey: String, val width: Int, val height: Int) : UploadResult()
    data class Failure(val code: Int? = null, val message: String? = null) : UploadResult()
}
