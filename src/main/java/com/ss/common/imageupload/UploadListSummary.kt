/*
 * Pairs the overall result of a list upload with each file's result.
 */
package com.ss.common.imageupload

class UploadListSummary(
    val finalResult: UploadResult,
    val singleFileListResult: List<UploadResult>
) {

}
