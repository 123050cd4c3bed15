/*
 * Collects per-file event maps for a list upload, plus its final event map.
 */
package com.ss.common.imageupload

data class UploadImageListResult(
    val singleFileResultList: MutableList<HashMap<String, Any?>>,
    var finalResult: HashMap<String, Any?>
)
