/*
 * Error kinds for the native image picker, each with a numeric code and a user-facing message;
 * userCancel has an empty message, and the two upload failures share the same text.
 */
package com.ss.android.business.web.bridge

/**
 * 原生图片选择试图异常类型
 */
enum class ImagePickerError(var code: Int, var message: String) {
    userCancel(0, ""),
    cameraDeny(1, "Camera Authorization required. Please give permission at Settings."),
    libraryDeny(2, "Album Authorization required. Please give permission at Settings."),
    tosAuthFailed(3, "Failed to upload images. Please try again later."),
    uploadFailed(4, "Failed to upload images. Please try again later.")
}
