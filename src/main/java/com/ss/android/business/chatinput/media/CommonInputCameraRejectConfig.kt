/*
 * Builds the image detection switches for chat input cropping, fixing three flags and taking the
 * blur/dark pass flag from a runtime switch.
 */
package com.ss.android.business.chatinput.media

import app.crop.model.ImageDetectSwitchConfig
import com.ss.android.infrastructure.settings.RejectSwitchConfig

fun buildCommonInputImageDetectSwitchConfig(): ImageDetectSwitchConfig {
    // If evaluating the switch throws, the settings flag is used instead.
    val dialogRejectEnabled = runCatching { CommonInputRejectSdkSwitch() }
        .getOrElse { RejectSwitchConfig().cameraRejectOcrBypassEnable }
    return ImageDetectSwitchConfig(
        forceDisableScene = false,
        forceNoServerCrop = true,
        forceDisableOrientation = false,
        forcePassBlurSceneDark = dialogRejectEnabled,
    )
}
