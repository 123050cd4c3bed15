/*
 * Picker and upload failures, each with a numeric code and a user-facing message; codes follow
 * declaration order from 0 to 5, and userCancel has an empty message.
 */
package com.ss.common.imageupload

enum class ImagePickerError(
    var code: Int,
    var message: String,
) {
    userCancel(0, "",),
    cameraDeny(1, "Camera Authorization required. Please give permission at Settings.",),
    libraryDeny(2, "Album Authorization required. Please give permission at Settings.",),
    tosAuthFailed(3, "Failed tos auth. Please try again later.",),
    uploadFailed(4, "Failed to upload images. Please try again later.",),
    uploadTimeout(5, "Upload timeout. Please try again later.",),
}
