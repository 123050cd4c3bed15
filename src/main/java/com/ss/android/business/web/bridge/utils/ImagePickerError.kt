/*
 * Error codes 0 to 4 with user-facing messages for the bridge's image picking and upload steps;
 * userCancel carries an empty message.
 */
package com.ss.android.business.web.bridge.utils

enum class ImagePickerError(var code: Int, var message: String) {
    //组图被取消
    userCancel(0, ""),

    //用户拒绝开启摄像头权限
    cameraDeny(1, "Camera Authorization required. Please give permission at Settings."),

    //用户拒绝访问相册
    libraryDeny(2, "Album Authorization required. Please give permission at Settings."),

    //未获得tos合规授权
    tosAuthFailed(3, "Failed tos auth. Please try again later."),

    //图片上传tos失败
    uploadFailed(4, "Failed to upload images. Please try again later.")
}
