/*
 * Exposes the camera reject-OCR bypass setting as a Boolean function that is read again on every
 * call.
 */
package com.ss.android.business.chatinput.media

import com.ss.android.infrastructure.settings.SettingManagerDelegator

internal object CommonInputRejectSdkSwitch : () -> Boolean {
    override fun invoke(): Boolean = SettingManagerDelegator.rejectSdkSetting().cameraRejectOcrBypassEnable
}
